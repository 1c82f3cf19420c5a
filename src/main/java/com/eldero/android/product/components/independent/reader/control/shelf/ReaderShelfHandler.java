/*
 * Handles messages for the handler given to the shelf's data loader. Code 102 redraws the grid,
 * and 104 marks the finished book as downloaded with the current time, saves it and then posts
 * 106. Code 106 clears the static edit and delete flags and exits edit mode, and other codes are
 * ignored.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;

class ReaderShelfHandler extends Handler {
	ReaderShelfFragment fragment;
    
	ReaderShelfHandler(ReaderShelfFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void handleMessage(Message msg) {
        int i = msg.what;
        if (i == 102) {
            fragment.adapter.notifyDataSetChanged();
        } else if (i == 104) {
            long rightNow = System.currentTimeMillis();
            Bundle rBundle = msg.getData();

            String vid = rBundle.getString("resourceId");
            // The dao key is the resource id, an underscore and the current entity's parent id,
            // for example "12_7".
            ReaderShelfEntity entity1 = new ReaderResDao(fragment.getActivity()).readEntity(vid + "_"
                    + fragment.currentEntity.getParId());
            entity1.setDownloaded("1");
            entity1.setTime(rightNow + "");
            new ReaderResDao(fragment.getActivity()).updateResource(entity1);
            fragment.adapter.notifyDataSetChanged();

            // Posting 106 instead of exiting directly lets this message finish first.
            sendEmptyMessage(106);
        } else if (i == 106) {
            ReaderShelfFragment.isEditMode = false;
            ReaderShelfFragment.isDeleting = false;
            fragment.exitEditMode();
        } 
    }
}
