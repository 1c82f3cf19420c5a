/*
 * Generic adapter for the spinner popup: it keeps a list of elements and shows each one's toString
 * in a sale_spiner_item_layout row. The inflater is fetched once from the context in the
 * constructor. setItems swaps in a new list, whose size and order then drive getCount, getItem and
 * getView.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基础适配器
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

	/**
	 * Starts as an empty list, so getCount returns 0 until setItems is called.
	 */
	private List<T> items = new ArrayList<T>();

	private LayoutInflater inflater;

	public ItemListAdapter(Context context) {
		super();
		initInflater(context);
	}

	/**
	 * The given list is kept by reference and no refresh is triggered. The caller must call
	 * notifyDataSetChanged or set the adapter afterwards, as SpinnerPopupWindow does.
	 */
	public void setItems(List<T> items, int selectedIndex) {
		this.items = items;

		int index = selectedIndex;
		if (index < 0) {
			index = 0;
		}
		if (index >= this.items.size()) {
			index = this.items.size() - 1;
		}
	}

	private void initInflater(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the element's string form, not the element, so getItem callers receive a String;
		// for SpinnerItem that is its text field.
		return this.items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sale_spiner_item_layout,
					null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.textView);
			holder.divider = convertView.findViewById(R.id.view1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem already returns a String, so the toString here leaves the value unchanged.
		Object item = getItem(position);
		holder.text.setText(item.toString());

		return convertView;
	}

	/**
	 * Callback for the picked index; SpinnerPopupWindow calls it with the clicked row's position
	 * after dismissing itself.
	 */
	public interface OnItemSelectListener {

		void onItemSelected(int position);

	}

	/**
	 * Holds a row's text view and divider view, found once when the row is inflated and reached
	 * later through the view tag.
	 */
	public static class ViewHolder {
		public TextView text;
		public View divider;

		static {
			fixHelper.fixfunc(new int[]{388, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}
	}

}
