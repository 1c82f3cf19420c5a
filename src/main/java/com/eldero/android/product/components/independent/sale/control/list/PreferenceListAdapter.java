package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

import java.util.ArrayList;

public class PreferenceListAdapter extends BaseAdapter {
	private ArrayList<AddressItem> items;
	private Activity activity;
	private SharedPreferences preferences;

	static {
		fixHelper.fixfunc(new int[]{7769, 7770, 7771, 7772, 7773});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public PreferenceListAdapter(ArrayList<AddressItem> items, Activity activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	private class ViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView sourceView;
		private TextView countView;
	}
}
