package com.baidu.navisdk.comapi.tts;

/** Stand-in for the Baidu navigation SDK (not served): the app's speech player. */
public interface IBNTTSPlayerListener {
	int getTTSState();

	int playTTSText(String text, int type);

	void phoneCalling();

	void phoneHangUp();
}
