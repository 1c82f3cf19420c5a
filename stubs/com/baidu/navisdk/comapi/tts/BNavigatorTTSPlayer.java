package com.baidu.navisdk.comapi.tts;

/** Stand-in for the Baidu navigation SDK (not served): where guidance speech goes. */
public class BNavigatorTTSPlayer {
	private static IBNTTSPlayerListener listener;

	public static void setTTSPlayerListener(IBNTTSPlayerListener playerListener) {
		listener = playerListener;
	}
}
