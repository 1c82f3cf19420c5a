/*
 * Applies the results from ReportDataManager's callbacks to the fragment, dispatching on msg.what;
 * any other code, such as the 111 posted for an empty detail body, is ignored.
 */
package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.report.data.ReportClass;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

import java.util.ArrayList;

class ReportFragmentHandler extends Handler{
    ReportFragment owner;

    static {
        fixHelper.fixfunc(new int[]{8518, 8519});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ReportFragmentHandler(ReportFragment fragment){
        this.owner = fragment;
    }

    // 123 分类，456 一页爆料（刷新时替换，加载更多时接在后面；满10条才有下一页），0 加载失败
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 123) {
            owner.classList = (ArrayList<ReportClass>) msg.obj;
        } else if (msg.what == 456) {
            ArrayList<ReportDetail> page = ReportFragment.setCachedReportsOf(owner, (ArrayList<ReportDetail>) msg.obj);
            // The page is appended after a load-more and replaces the list otherwise; for example,
            // a page of 10 items sets hasNextPage true and enables load more, while a page of 7
            // sets it false.
            if (!owner.isLoadingMore) {
                owner.reportList.clear();
            }
            owner.reportList.addAll(page);
            ReportFragment.hasNextPage = page.size() >= 10;
            ReportFragment.isLoaded = true;
            ReportFragment.infoListViewOf(owner).setCanLoadMore(ReportFragment.hasNextPage);
            ReportFragment.adapterOf(owner).notifyDataSetChanged();
            ReportFragment.finishLoading(owner, false);
        } else if (msg.what == 0) {
            // The toast needs an activity, so it is skipped when the fragment is detached, but the
            // loading state is still reset.
            if (owner.getActivity() != null) {
                MessageToast.getInstance().show(owner.getString(R.string.bad_net), owner.getActivity());
            }
            ReportFragment.finishLoading(owner, true);
        }
    }
}
