package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.view.View;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import java.util.ArrayList;

class ColumnGridHandler extends Handler {

	ColumnGridFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4401, 4402});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnGridHandler(ColumnGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ArrayList<ColumnEntity> columns = (ArrayList<ColumnEntity>) msg.obj;
		ColumnGridFragment.access$2100(fragment).setVisibility(View.GONE);
		ColumnGridFragment.access$2400(fragment, false);
		ColumnGridFragment.access$3000(fragment).clear();
		ColumnGridFragment.access$3000(fragment).addAll(columns);
		ColumnGridFragment.access$2300(fragment, columns);
		ColumnGridFragment.access$2900(fragment);
	}
}
