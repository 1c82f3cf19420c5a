/*
 * Opens the downloaded book at the fragment's openFilePath, which the item-click listener sets
 * before showing the menu. The menu dialog is dismissed first. Any exception while building or
 * starting the viewer intent shows a toast instead of crashing.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.content.Intent;
import android.view.View;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.reader.model.FileOpenHelper;

import java.io.File;

class ReaderShelfPreviewListener implements View.OnClickListener {
	final ReaderShelfFragment fragment;
    
	ReaderShelfPreviewListener(ReaderShelfFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(View v) {
    	fragment.dialog.dismiss();
        File file = new File(fragment.openFilePath);
        try {
            Intent intent = FileOpenHelper.openFile(file);
            fragment.startActivity(intent);
        } catch (Exception e) {
            MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", fragment.getActivity());
        }
    }
}
