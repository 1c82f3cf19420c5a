/*
 * Opens an entry tapped in the waterfall list. It marks the entry read through the data model,
 * then starts the screen that InfoListRouter builds for it, if the router returns one.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.waterfall.PLA_AdapterView;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class WaterfallItemClickListener implements PLA_AdapterView.OnItemClickListener {
    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1543, 1544});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    WaterfallItemClickListener(InfoListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long itemId) {
        // The position is used directly as an index into owner.items, so it must fall within that
        // list. Unlike ItemClickListener, this writes the read mark on every tap and leaves the
        // entity's flag and the adapter untouched.
        InfoListEntity entity = owner.items.get(position);
        owner.dataModel.markRead(entity.getInfoId());
        Intent intent = InfoListRouter.buildIntent(owner.getActivity(), entity, "", "");
        if (intent != null) {
            owner.startActivityForResult(intent, 3);
        }
    }
}
