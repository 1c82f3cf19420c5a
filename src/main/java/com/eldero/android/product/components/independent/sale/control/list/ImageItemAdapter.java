package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ali.fixHelper;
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
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	//加载图片
	private native void loadImage(ImageView imageView, String baseUrl, String param);

}
