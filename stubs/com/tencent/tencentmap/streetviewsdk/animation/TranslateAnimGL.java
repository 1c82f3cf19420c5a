package com.tencent.tencentmap.streetviewsdk.animation;

/** Stand-in for the Tencent street view SDK (a renderer, not served): a marker's move. */
public class TranslateAnimGL {
	public TranslateAnimGL(float fromX, float toX, float fromY, float toY, long duration) {
	}
}
