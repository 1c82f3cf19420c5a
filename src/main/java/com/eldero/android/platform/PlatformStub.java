/*
 * Empty abstract class with no members.
 */
package com.eldero.android.platform;

public abstract class PlatformStub {
}
