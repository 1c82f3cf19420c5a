/*
 * A LinearLayout subclass with no added behavior, so its children and look come entirely from the
 * layout that declares it.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 无数据时的默认图文提示（图片和文字由布局给出）
 */
public class DefaultImageText extends LinearLayout {

	public DefaultImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
