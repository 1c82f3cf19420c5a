/*
 * Generic list adapter that keeps the items, context, inflater and row layout id, and builds each
 * row by asking createHolder for a ViewHolder for the position, then passing it and the item to
 * the subclass's bindItem.
 */
package com.eldero.android.platform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldero.android.platform.util.ViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        // With a null or empty list this returns a new plain Object cast to T instead of indexing
        // into the list.
        return items != null && items.size() > 0 ? items.get(i) :  (T) new Object();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = createHolder(i, view, viewGroup);
        bindItem(holder, getItem(i));
        return holder.getRootView();
    }

    public abstract void bindItem(ViewHolder holder, T obj);

    /**
     * Overridable hook; the default passes the stored layoutId and the position to
     * ViewHolder.obtain.
     */
    public ViewHolder createHolder(int i, View view, ViewGroup viewGroup){
        return ViewHolder.obtain(context, view, viewGroup, layoutId, i);
    }

}
