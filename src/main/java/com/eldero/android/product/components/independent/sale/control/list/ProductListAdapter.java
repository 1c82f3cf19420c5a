package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class ProductListAdapter extends BaseAdapter {

	private ArrayList<NewsItem> items;
	private Activity activity;

	private String imageUrl;
	private String urlText;
	private String titleText;
	private String sourceText;
	private String dateText;

	private String typeText;

	private Handler handler;

	static {
		fixHelper.fixfunc(new int[]{7805, 7806, 7807, 7808, 7809});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ProductListAdapter(ArrayList<NewsItem> items, Activity activity, Handler handler, String typeText) {
		this.items = items;
		this.activity = activity;
		this.handler = handler;
		this.typeText = typeText;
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
		private TextView countView;
		private TextView priceView;
		private TextView sourceView;
		private TextView dateView;
	}

}
