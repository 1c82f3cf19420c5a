/*
 * Shows each Goods entry's area as a single line of text, using the platform's simple_list_item_1
 * layout and its text1 view. A one-field ViewHolder is saved as the row tag. The constructor also
 * stores a column count and a multi-select flag with the list.
 */
package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

import java.util.ArrayList;
import android.view.LayoutInflater;

/**
 * 条目列表适配器
 */
public class SaleItemListAdapter extends BaseAdapter {

	private ArrayList<Goods> items;
	private int columns;
	private Activity activity;
	private boolean multiSelect;
	private boolean editable;

	static {
		fixHelper.fixfunc(new int[]{7577, 7578, 7579, 7580, 7581});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public SaleItemListAdapter(ArrayList<Goods> items, int columns, Activity activity, boolean multiSelect) {
		this.items = items;
		this.columns = columns;
		this.activity = activity;
		this.multiSelect = multiSelect;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent and attachToRoot false gives the row layout params from
			// the ListView without adding it; the ListView adds the row itself.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the area is bound, and it is overwritten on every call, so a recycled row keeps no
		// old text.
		holder.titleView.setText(items.get(position).getArea());
		return convertView;
	}

	private class ViewHolder {
		private TextView titleView;
	}

}
