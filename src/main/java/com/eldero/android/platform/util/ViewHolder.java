/*
 * Inflates a list item layout once and stores the holder in the root view's tag. When the list
 * passes back a recycled convertView, obtain returns that same holder instead of inflating again.
 */
package com.eldero.android.platform.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseListAdapter 的列表项持有者，复用 convertView
 */
public class ViewHolder {
    private View rootView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The parent is passed only for layout params. attachToRoot is false because the list adds
        // the view itself.
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        rootView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A recycled view must carry a ViewHolder tag, so it cannot share its tag with ViewCache.
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }
}
