/*
 * Caches child views of a list item in a SparseArray stored as the item view's tag, so each id is
 * looked up with findViewById only once per reused view.
 */
package com.eldero.android.platform.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项子控件缓存：把 findViewById 的结果存在 convertView 的 tag 里
 */
public class ViewCache {

    @SuppressWarnings("unchecked")
    public static View getCachedView(View convertView, int id) {
        // The tag must be null or a SparseArray created here. Any other tag, such as one set by
        // ViewHolder, fails the cast.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            // An id that is not found is stored as null, so it is searched for again on every
            // call.
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return child;
    }
}
