/*
 * Exposes methods to JavaScript in a WebView page, so the page can open the full comment list for
 * a report or play its video or audio. The title and url given at construction are passed on to
 * CommentListActivity. The media paths are read from the ReportDetail stored under listEntity in
 * the hosting activity's intent.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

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

	// “更多>>”：这条爆料的全部评论
	@JavascriptInterface
	public void method() {
		activity.startActivity(new Intent(activity, CommentListActivity.class).putExtra("infoid", title)
				.putExtra("infotitle", "").putExtra("infourl", url).putExtra("commenttype", "2"));
	}

	// 播放爆料的视频
	@JavascriptInterface
	public void method1() {
		// The hosting intent must carry a ReportDetail under listEntity.
		play(((ReportDetail) activity.getIntent().getSerializableExtra("listEntity")).getVideoPath(), "video/mp4");
	}

	// 播放爆料的录音
	@JavascriptInterface
	public void method2() {
		play(((ReportDetail) activity.getIntent().getSerializableExtra("listEntity")).getAudioPath(), "audio/*");
	}

	private void play(String path, String type) {
		// An empty or null path opens nothing, so a report without that media does nothing when
		// tapped.
		if (!TextUtils.isEmpty(path)) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), type));
		}
	}

}
