/*
 * Makes the keyboard's search action run the same code path as tapping the search text in
 * InfoListFragment.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

class SearchActionListener implements TextView.OnEditorActionListener {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{838, 839});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SearchActionListener(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 键盘上的搜索键同点击搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Other actions return false so the editor keeps its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Going through onClick with searchText reuses its id check, the isSearching guard and
            // the empty-keyword hint.
            fragment.onClick(fragment.searchText);
            return true;
        }
        return false;
    }

}
