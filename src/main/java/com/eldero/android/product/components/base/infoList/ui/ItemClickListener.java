/*
 * Opens a tapped entry. The first tap marks it read both in memory and through the fragment's data
 * model, then redraws the list; every tap then starts the screen that InfoListRouter builds for
 * the entry.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * InfoListAltFragment 列表项点击监听器
 *
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    InfoListAltFragment owner;

    static {
        fixHelper.fixfunc(new int[]{1607, 1608});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ItemClickListener(InfoListAltFragment owner) {
        this.owner = owner;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
     * android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        // Assumes the adapter holds InfoListEntity items, since the item at the clicked position
        // is cast to that type.
        InfoListEntity entity = (InfoListEntity) parent.getItemAtPosition(position);
        // Entries already marked read skip the write and the redraw, so repeated taps do no extra
        // work.
        if (!entity.isRead()) {
            entity.setRead(true);
            owner.dataModel.markRead(entity.getInfoId());
            owner.listAdapter.notifyDataSetChanged();
        }
        Intent intent = InfoListRouter.buildIntent(owner.getActivity(), entity, "", "");
        // A null intent means no screen is opened and the tap only marks the entry read. Request
        // code 3 is what the fragment receives back with the result.
        if (intent != null) {
            owner.startActivityForResult(intent, 3);
        }
    }

}
