/*
 * Feeds a GridView of columns. Each cell is inflated from column_item, shows the column's name and
 * starts an asynchronous image load through BitmapUtils. A ColumnImageLoadListener made for that
 * cell puts the finished bitmap into the cell's ImageView. ColumnGridFragment builds a new adapter
 * each time its data arrives.
 */
package com.eldero.android.product.components.base.column.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.column.model.ColumnEntity;

import java.util.ArrayList;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import com.eldero.android.R;
import com.eldero.android.platform.utils.BitmapUtils;

/**
 * 栏目管理gridview适配器
 */
public class ColumnGridAdapter extends BaseAdapter {

	private Activity activity;

	private ArrayList<ColumnEntity> columns;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{5516, 5517, 5518, 5519, 5520});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ColumnGridAdapter(Activity activity, ArrayList<ColumnEntity> columnList) {
		this.activity = activity;
		this.columns = columnList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid asks for no cells. getItem and getView index
		// the list without a check.
		return columns == null ? 0 : columns.size();
	}

	@Override
	public Object getItem(int arg0) {
		return columns.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so an id stays tied to a column only while the list
		// order does not change.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid offers one, so only a fresh cell is inflated.
		// attachToRoot is false so that the grid itself adds the cell.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.column_item, parent, false);
		}
		ColumnEntity column = columns.get(position);
		((TextView) convertView.findViewById(R.id.column_item_txt)).setText(column.getResourceName());
		ImageView imageView = (ImageView) convertView.findViewById(R.id.column_item_img);
		// A new listener is made for each bind and carries this cell's ImageView, so the bitmap
		// lands in the cell that asked for it.
		BitmapUtils.loadBitmap(activity, column.getCateimgUrl(), null, imageView, new ColumnImageLoadListener(this, imageView));
		return convertView;
	}
}
