/*
 * Downloads the current picture into the share directory on a worker thread, then opens a system
 * chooser to send it together with the gallery caption.
 */
package com.eldero.android.product.components.base.gallery;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import android.content.Intent;
import android.net.Uri;
import com.eldero.android.R;
import com.eldero.android.platform.util.BitmapSaver;
import java.io.File;

class ShareThread extends Thread {
	GalleryFragment owner;
	String imageUrl;
	String fileName;
	String savePath;

	static {
		fixHelper.fixfunc(new int[]{1662, 1663});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ShareThread(GalleryFragment fragment, String imageUrl, String fileName,
			String savePath) {
		owner = fragment;
		this.imageUrl = imageUrl;
		this.fileName = fileName;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		// 先把图片下载到分享目录，再连同图集标题一起分享
		File file = new File(savePath);
		BitmapSaver.downloadAndSave(imageUrl, file.getParent() + "/", fileName);
		Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, owner.title.getText().toString());
		// If the download left no file at savePath, falls back to sharing the caption text alone
		// as plain text.
		if (file.exists()) {
			intent.setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setType("text/plain");
		}
		owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.article_share)));
	}
}
