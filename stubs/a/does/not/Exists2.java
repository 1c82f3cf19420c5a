package a.does.not;

/**
 * Stand-in for the code protector's marker class, named in every protected static block
 * behind a branch that never runs.
 */
public class Exists2 {
}
