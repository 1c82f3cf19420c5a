/*
 * Decides what a tap on a shelf item does. In edit mode it only redraws the grid. Otherwise it
 * records the tapped entity as currentEntity. A downloaded book (flag "1") gets a menu dialog with
 * open, delete and re-download actions, and any other book starts the detail activity with request
 * code 33.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.reader.control.activity.ReaderDetailActivity;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;
import com.eldero.android.product.jni.ApiCallback;

class ReaderShelfItemClickListener implements AdapterView.OnItemClickListener {
    ReaderShelfFragment fragment;
    
    ReaderShelfItemClickListener(ReaderShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ReaderShelfFragment.isEditMode) {
            fragment.adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent();
            fragment.currentEntity = (ReaderShelfEntity) parent.getItemAtPosition(position);
            if ("1".equals(fragment.currentEntity.getDownloaded())) {
                // 已下载的书：阅读、删除或删除后重新下载
                String bookId = fragment.currentEntity.getBookId();
                // The menu listeners read selectedEntity, position, openFilePath and dialog from
                // the fragment, so all of these are set before the dialog is shown.
                fragment.selectedEntity = fragment.currentEntity;
                fragment.position = position;
                fragment.openFilePath = ApiCallback.readerDir + "book_source" + bookId + ".pdf";
                View menu = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.reader_shelf_dialog, null);
                menu.findViewById(R.id.reader_open).setOnClickListener(new ReaderShelfPreviewListener(fragment));
                menu.findViewById(R.id.reader_delete).setOnClickListener(new ReaderShelfDeleteListener(fragment, bookId));
                menu.findViewById(R.id.reader_redownload).setOnClickListener(new ReaderShelfDeleteOpenListener(fragment, bookId));
                // Replaces the fragment's dialog with the shown menu, which is the dialog each
                // menu action dismisses.
                fragment.dialog = new AlertDialog.Builder(fragment.getActivity()).setView(menu).show();
                return;
            }
            // The entity and grid index travel as extras, and onActivityResult later compares the
            // returned ids against currentEntity.
            intent.putExtra("shelfentity", fragment.currentEntity);
            intent.putExtra("position", position);
            intent.setClass(fragment.getActivity(), ReaderDetailActivity.class);
            fragment.startActivityForResult(intent, 33);
        }
    }
}
