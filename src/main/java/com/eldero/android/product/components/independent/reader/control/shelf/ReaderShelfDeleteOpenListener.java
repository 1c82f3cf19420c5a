/*
 * Re-downloads a book. Like the plain delete, it removes the PDF and saves the selected entity as
 * "0". It then opens the detail activity for that entity with request code 33, so the result comes
 * back to the fragment's onActivityResult.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.independent.reader.control.activity.ReaderDetailActivity;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.jni.ApiCallback;

import java.io.File;

class ReaderShelfDeleteOpenListener implements View.OnClickListener {
	final ReaderShelfFragment fragment;
    final String resourceId;
    
	ReaderShelfDeleteOpenListener(ReaderShelfFragment fragment, String resourceId) {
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
        fragment.selectedEntity.setDownloaded("0");
        // Copies the entity's profile value into its time field before saving it.
        fragment.selectedEntity.setTime(fragment.selectedEntity.getProfile());
        new ReaderResDao(fragment.getActivity()).updateResource(fragment.selectedEntity);
        // Registers the fragment's callback handler with the application again before the detail
        // screen starts.
        fragment.application.setReaderCallback(fragment.readerCallback);
        Intent intent = new Intent();
        intent.putExtra("shelfentity", fragment.selectedEntity);
        // position is the grid index that the item-click listener stored when the menu was opened.
        intent.putExtra("position", fragment.position);
        intent.setClass(fragment.getActivity(), ReaderDetailActivity.class);
        fragment.startActivityForResult(intent, 33);
    }
}
