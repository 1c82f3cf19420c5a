/*
 * Opens ReportSendActivity for a new report. It passes the fragment's class list as a serializable
 * under the key sortList, inside a bundle stored under the extra key tragetBundle. The class list
 * stays null until message 123 has arrived.
 */
package com.eldero.android.product.components.interaction.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldero.android.product.components.interaction.report.activity.ReportSendActivity;

/**
 * 我要爆料点击事件
 */
class SendClickListener implements View.OnClickListener {
    final ReportFragment owner;

    SendClickListener(ReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), ReportSendActivity.class);
        // 给intent 传递bundle集合
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortList", owner.classList);
        intent.putExtra("tragetBundle", bundle);
        owner.startActivity(intent);
    }
}
