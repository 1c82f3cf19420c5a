/*
 * Opens the search result the user tapped, using an Intent built by InfoListRouter from the
 * matching InfoListEntity and started only when the router returns one.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{899, 900});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ItemClickListener(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 打开点击的信息（列表第0行是下拉刷新的头部）
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's positions include header views, so the header count is subtracted. With one
        // header, position 1 maps to dataList index 0.
        InfoListEntity entity = fragment.dataList.get(position - fragment.listView.getHeaderViewsCount());
        // Both trailing arguments are passed as empty strings.
        Intent intent = InfoListRouter.buildIntent(fragment.getActivity(), entity, "", "");
        // A null intent means there is nothing to open, and the tap is ignored.
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }

}
