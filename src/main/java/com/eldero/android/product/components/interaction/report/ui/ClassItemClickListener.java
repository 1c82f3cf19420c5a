package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.report.activity.ReportDetailActivity;

class ClassItemClickListener implements AdapterView.OnItemClickListener{
    ReportFragment owner;

    static {
        fixHelper.fixfunc(new int[]{8497, 8498});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ClassItemClickListener(ReportFragment fragment){
        this.owner = fragment;
    }

    // 打开点中的爆料（列表的头部不算）
    @Override
    public void onItemClick(AdapterView<?> av, View view, int position, long id) {
        // Positions include the list's header views, so these are subtracted; e.g. with one
        // header, position 3 opens reportList index 2. The range check drops header and footer
        // clicks.
        int index = position - ReportFragment.infoListViewOf(owner).getHeaderViewsCount();
        if (index >= 0 && index < owner.reportList.size()) {
            Intent intent = new Intent(owner.getActivity(), ReportDetailActivity.class);
            intent.putExtra("listEntity", owner.reportList.get(index));
            owner.startActivity(intent);
        }
    }
}
