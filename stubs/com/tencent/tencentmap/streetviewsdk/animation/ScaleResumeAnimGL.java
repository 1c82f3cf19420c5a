package com.tencent.tencentmap.streetviewsdk.animation;

/** Stand-in for the Tencent street view SDK (a renderer, not served): a marker's scale and back. */
public class ScaleResumeAnimGL {
	public ScaleResumeAnimGL(float fromX, float toX, float fromY, float toY, long duration, long resumeDuration) {
	}
}
