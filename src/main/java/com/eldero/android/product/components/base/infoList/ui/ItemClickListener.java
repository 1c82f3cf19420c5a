package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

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
    public native void onItemClick(AdapterView<?> parent, View view, int position, long itemId);

}
