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

/**
 * 栏目管理listview适配器
 */
public class ColumnListAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<ColumnEntity> columns;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{5570, 5571, 5572, 5573, 5574});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ColumnListAdapter(Activity activity, ArrayList<ColumnEntity> columnList) {
		this.activity = activity;
		this.columns = columnList;
	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int arg0);

	@Override
	public native long getItemId(int arg0);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);
}
