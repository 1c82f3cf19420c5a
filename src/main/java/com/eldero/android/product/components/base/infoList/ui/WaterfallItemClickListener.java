package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.waterfall.PLA_AdapterView;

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
    public native void onItemClick(PLA_AdapterView<?> parent, View view, int position, long itemId);
}
