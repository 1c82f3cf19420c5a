/*
 * Binds a list of GoodsItem entries to rows of the sale_list_item layout. Each row shows the
 * item's name, company, sale price and a crossed-out market price. Its thumbnail is requested
 * through ImageUtils with an ImageLoadListener, which puts the bitmap into the row's ImageView
 * once loading finishes. The list is held by reference, so the count and rows follow whatever the
 * caller's list holds when the ListView next asks.
 */
package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.ImageUtils;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsItem;

import java.util.ArrayList;

/**
 * 条目列表图片适配器
 */
public class ImageItemAdapter extends BaseAdapter {

	private ArrayList<GoodsItem> items;
	private Activity activity;

	private String imageBaseUrl;

	static {
		fixHelper.fixfunc(new int[]{7857, 7858, 7859, 7860, 7861, 7862});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ImageItemAdapter(ArrayList<GoodsItem> items, Activity activity) {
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
		// A null convertView means there is no row to recycle, so a new one is inflated. Recycled
		// rows are refilled in full below, and each child is looked up by id again because no
		// holder is kept.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.sale_list_item, null);
		}
		GoodsItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.subtext)).setText(item.getCompanyName());
		((TextView) convertView.findViewById(R.id.new_price)).setText(item.getSalePrice() + "元");
		TextView oldPrice = (TextView) convertView.findViewById(R.id.price);
		oldPrice.setText(item.getMarketPrice() + "元");
		// setFlags sets the paint's flags to STRIKE_THRU_TEXT_FLAG, so the market price is drawn
		// crossed out beside the new price.
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		loadImage((ImageView) convertView.findViewById(R.id.shop_img), item.getThumb(), "");
		return convertView;
	}

	//加载图片
	private void loadImage(ImageView imageView, String baseUrl, String param) {
		// The requested URL is baseUrl followed by param. getView passes the thumb value and no
		// extra suffix, so the thumb is requested as it is.
		ImageUtils.loadImage(baseUrl + param, imageView, new ImageLoadListener(this));
	}

}
