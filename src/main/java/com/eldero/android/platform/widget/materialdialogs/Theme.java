/*
 * Selects the color theme that MaterialDialog passes to AlertDialog.
 */
package com.eldero.android.platform.widget.materialdialogs;

/**
 * 对话框主题
 */
public enum Theme {
	LIGHT, DARK
}
