/*
 * Small UI helpers: a click debounce over one shared static timestamp, two ways to hide the soft
 * keyboard, and decode options that subsample an image file to about 100 pixels on its longest
 * side.
 */
package com.eldero.android.platform.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UiUtils {
	
	private static long lastClickTime;
	
	/**
	 * 在时间间隔500ms内两次点击判定为快速点击
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// A fast click does not update lastClickTime, so the window runs from the last accepted
		// click: clicks at t, t+300 and t+600 ms give false, true, false.
		long timeD = time - lastClickTime;
		// A zero or negative gap, as from two clicks in the same millisecond or a clock set back,
		// counts as not fast.
		if (0< timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		}
	}
	
	/**
	 * 隐藏软键盘(Activity根试图获取INPUT_METHOD_SERVICE)
	 */
	public void hideKeyboardFor(Activity activity) {
		// peekDecorView returns null before the window's decor exists, and then nothing happens.
		View v = activity.getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	/**
	 * 根据图片获取合适的inSampleSize
	 */
	public static BitmapFactory.Options getSampleOptions(String filePath){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(filePath, options);

		float ratio = 100f;
		float realSize = options.outHeight > options.outWidth? options.outHeight :options.outWidth ;
		// The longest side is divided by 100 and truncated: 4000x3000 gives 40, which the decoder
		// rounds down to 32, while sides under 200 px, or an unreadable file reporting -1, end at
		// 1.
		int firstSize = (int) (realSize/ratio);
		options.inSampleSize = firstSize > 0 ? firstSize : 1;

		options.inJustDecodeBounds = false;
		return options;
	}
}
