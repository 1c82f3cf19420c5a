package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

class ReportMyListItemClickListener implements
		AdapterView.OnItemClickListener {
	ReportMyListActivity activity;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{4071, 4072});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ReportMyListItemClickListener(ReportMyListActivity activity) {
		this.activity = activity;
	}

	// 打开点中的爆料（列表的头部不算）
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count the header rows. For example, with one header, position 1 is report 0.
		// The range check ignores clicks on headers and the footer.
		int index = position - ReportMyListActivity.infoListViewOf(activity).getHeaderViewsCount();
		if (index >= 0 && index < ReportMyListActivity.reportListOf(activity).size()) {
			activity.startActivity(new Intent(activity, ReportDetailActivity.class)
					.putExtra("listEntity", (ReportDetail) ReportMyListActivity.reportListOf(activity).get(index)));
		}
	}
}
