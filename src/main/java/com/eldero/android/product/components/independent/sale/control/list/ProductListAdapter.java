/*
 * Renders NewsItem order records into sale_order_item rows. Each row shows a title, quantity,
 * total price, order id and formatted time, each with a fixed Chinese label. Child views are
 * looked up once per inflated row and kept in a ViewHolder tag, so recycled rows only have their
 * text reset. The constructor keeps a Handler and a type string alongside the list and activity.
 */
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
import android.view.LayoutInflater;
import com.eldero.android.R;
import com.eldero.android.platform.util.DateUtils;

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

	/**
	 * The list is stored by reference, so entries the caller adds appear once the ListView
	 * refreshes, for example after notifyDataSetChanged.
	 */
	public ProductListAdapter(ArrayList<NewsItem> items, Activity activity, Handler handler, String typeText) {
		this.items = items;
		this.activity = activity;
		this.handler = handler;
		this.typeText = typeText;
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
		// The holder exists only on rows inflated here and is attached with setTag, so the else
		// branch can read it back from any recycled row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.sale_order_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.numbers);
			holder.priceView = (TextView) convertView.findViewById(R.id.allprice);
			holder.sourceView = (TextView) convertView.findViewById(R.id.orderid);
			holder.dateView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsItem item = items.get(position);
		holder.titleView.setText(item.getTitle());
		// Labels are prefixed by concatenation: a record with number 3 and total 99 shows "数量：3"
		// and "总价：99元".
		holder.countView.setText("数量：" + item.getNumber());
		holder.priceView.setText("总价：" + item.getAllPrice() + "元");
		holder.sourceView.setText("订单号：" + item.getOrderId());
		// getTime must hold a decimal long. Long.parseLong throws NumberFormatException on
		// anything else, including null, which aborts building the row.
		holder.dateView.setText(DateUtils.formatDate(Long.parseLong(item.getTime())));
		return convertView;
	}

	/**
	 * Holds the five TextViews of an order row; sourceView shows the order id and countView the
	 * quantity.
	 */
	private class ViewHolder {
		private TextView titleView;
		private TextView countView;
		private TextView priceView;
		private TextView sourceView;
		private TextView dateView;
	}

}
