/*
 * Holds a context and an xUtils HttpUtils instance for a download method, implemented in native
 * code, that takes a local path, a handler and a message code.
 */
package com.eldero.android.product.components.base.infolist.data;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

public class FileDownloader{
	private Context context;
	private com.lidroid.xutils.HttpUtils httpUtils;

	static {
		fixHelper.fixfunc(new int[]{2497, 2498});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public FileDownloader(Context context,com.lidroid.xutils.HttpUtils httpUtils){
		this.context=context;
		this.httpUtils=httpUtils;
	}

	
	public native void download(String localPath,Handler handler,int readyWhat);
}
