package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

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

    @Override
    public native void onItemClick(AdapterView<?> av, View view, int position, long id);
}
