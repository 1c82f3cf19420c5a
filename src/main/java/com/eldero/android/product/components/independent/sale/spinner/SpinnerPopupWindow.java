/*
 * Dropdown popup holding a ListView of SpinnerItem rows. setItems turns a string array into items
 * and a new SpinnerItemAdapter. Tapping a row closes the window and reports the row index to the
 * registered OnItemSelectListener. initView runs in the constructor, so listView exists before
 * setItems uses it.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eldero.android.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerPopupWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {
	private Context context;
	private ListView listView;

	private ItemListAdapter adapter;
	private List<SpinnerItem> items = new ArrayList<SpinnerItem>();

	private ItemListAdapter.OnItemSelectListener listener;

	public SpinnerPopupWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public void setOnItemSelectListener(ItemListAdapter.OnItemSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * The same items list is cleared, refilled and handed to a new adapter by reference on each
	 * call. For example, setItems({"A","B"}) gives two rows, and clicking "B" reports position 1.
	 * itemsStr must not be null, since its length is read.
	 */
	public void setItems(String[] itemsStr) {
		if(items != null) {
			items.clear();
		}
		adapter = new SpinnerItemAdapter(context);
		for (int i = 0; i < itemsStr.length; i++) {
			SpinnerItem item = new SpinnerItem();
			item.text = itemsStr[i];
			items.add(item);
		}
		adapter.setItems(items, 0);

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		this.listView.setAdapter(adapter);
	}

	/**
	 * 布局控件
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.sale_spiner_window_layout, null);
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// 0xE6FFFFFF is white at alpha 0xE6, about 90% opaque. Setting a background drawable also
		// lets the window react to touches outside it.
		ColorDrawable cd = new ColorDrawable(0xE6FFFFFF);
		setBackgroundDrawable(cd);

		listView = (ListView) layout.findViewById(R.id.listview);
		// A transparent selector stops the list from drawing its default highlight on pressed
		// rows.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The window is dismissed before the listener runs, so the listener finds it already
		// closed.
		dismiss();
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}
}
