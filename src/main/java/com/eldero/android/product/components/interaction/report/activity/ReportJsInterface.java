package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.ali.fixHelper;

public class ReportJsInterface {
	private Activity activity;
	private String title;
	private String url;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4148, 4149, 4150, 4151});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ReportJsInterface(Activity activity, String title, String url) {
		this.activity = activity;
		this.title = title;
		this.url = url;
	}

	@JavascriptInterface
	public native void method();

	@JavascriptInterface
	public native void method1();

	@JavascriptInterface
	public native void method2();

}
