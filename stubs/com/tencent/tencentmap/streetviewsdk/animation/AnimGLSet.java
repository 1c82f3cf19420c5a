package com.tencent.tencentmap.streetviewsdk.animation;

/** Stand-in for the Tencent street view SDK (a renderer, not served): animations played together. */
public class AnimGLSet {
	public AnimGLSet(TranslateAnimGL translate, ScaleResumeAnimGL scale) {
	}
}
