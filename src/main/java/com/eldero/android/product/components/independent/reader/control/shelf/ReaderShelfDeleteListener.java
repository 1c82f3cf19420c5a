/*
 * Deletes a downloaded book from the shelf's menu dialog. It removes the PDF named from the
 * resource id if it exists, closes the dialog, redraws the grid and saves the fragment's current
 * entity with downloaded flag "0".
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.view.View;

import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.jni.ApiCallback;

import java.io.File;

class ReaderShelfDeleteListener implements View.OnClickListener {
	final ReaderShelfFragment fragment;
    final String resourceId;
	
    ReaderShelfDeleteListener(ReaderShelfFragment fragment, String resourceId) {
    	this.fragment = fragment;
		this.resourceId = resourceId;
	}

    @Override
    public void onClick(View v) {
        File file = new File(ApiCallback.readerDir + "book_source" + resourceId + ".pdf");
        if (file.exists()) {
            file.delete();
        }
        fragment.dialog.dismiss();
        fragment.adapter.notifyDataSetChanged();
        // currentEntity is the item tapped in the item-click listener, the same book whose id was
        // passed in, so the file and the saved row refer to one book.
        fragment.currentEntity.setDownloaded("0");
        new ReaderResDao(fragment.getActivity()).updateResource(fragment.currentEntity);
    }
}
