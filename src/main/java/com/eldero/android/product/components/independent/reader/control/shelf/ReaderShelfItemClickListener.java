package com.eldero.android.product.components.independent.reader.control.shelf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.reader.control.activity.ReaderDetailActivity;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;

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
            intent.putExtra("shelfentity", fragment.currentEntity);
            intent.putExtra("position", position);
            intent.setClass(fragment.getActivity(), ReaderDetailActivity.class);
            fragment.startActivityForResult(intent, 33);
        }
    }
}
