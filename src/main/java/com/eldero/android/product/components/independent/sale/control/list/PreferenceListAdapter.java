/*
 * Lists AddressItem entries in sale_place_item rows showing name, phone and address. A tip view is
 * shown only on the entry that matches the default address stored in the "sale" SharedPreferences
 * under "defaultname" and "defaultplace". A ViewHolder stored as the row's tag saves the id
 * lookups when rows are recycled.
 */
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
import android.view.LayoutInflater;
import com.eldero.android.R;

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
		// The holder is created only with a freshly inflated row and attached by setTag, so a
		// recycled row reaching the else branch already carries one.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.sale_place_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.name);
			holder.timeView = (TextView) convertView.findViewById(R.id.phone);
			holder.sourceView = (TextView) convertView.findViewById(R.id.place);
			holder.countView = (TextView) convertView.findViewById(R.id.tip);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddressItem item = items.get(position);
		holder.titleView.setText(item.getName());
		holder.timeView.setText(item.getPhone());
		holder.sourceView.setText(item.getAddress());
		// 默认地址记在 sale 偏好里
		preferences = activity.getSharedPreferences("sale", Activity.MODE_PRIVATE);
		// An entry counts as the default only when both its name and its address equal the stored
		// pair; the same name with another address leaves the tip hidden. Both getters are
		// dereferenced, so neither may return null.
		boolean isDefault = item.getName().equals(preferences.getString("defaultname", ""))
				&& item.getAddress().equals(preferences.getString("defaultplace", ""));
		// Visibility is set in both directions because a recycled row keeps the previous row's
		// state. GONE also removes the tip from the layout.
		holder.countView.setVisibility(isDefault ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Caches a row's four TextViews: timeView holds the phone view, sourceView the address view
	 * and countView the default-address tip.
	 */
	private class ViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView sourceView;
		private TextView countView;
	}
}
