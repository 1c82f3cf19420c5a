package com.ali;

/**
 * Stand-in for the code protector's runtime. The protector lifted method bodies out of the
 * classes and registered them again through fixfunc; here the bodies are plain Java, so
 * there is nothing to register.
 */
public class fixHelper {
	public static void fixfunc(int[] ids) {
	}
}
