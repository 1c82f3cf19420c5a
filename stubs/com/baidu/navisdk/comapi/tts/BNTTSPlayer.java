package com.baidu.navisdk.comapi.tts;

/** Stand-in for the Baidu navigation SDK (not served): its own speech engine, silent here. */
public class BNTTSPlayer {
	public static void initPlayer() {
	}
}
