/*
 * Applies loader results to InfoListFragment2 on the handler's thread. A server page replaces or
 * extends the items, and cached rows fill the list only while it is still empty. A failure shows a
 * prompt, while any other message hides the top prompt, including a cache result that arrives
 * after items exist. The server-page and failure paths then clear isLoading, redraw, reset the
 * refresh and load-more states, and toggle the empty view; the cache path only redraws.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.jni.ApiCallback;
import java.util.ArrayList;

/**
 * 消息处理器
 */
class MessageHandler extends Handler {

    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1557, 1558});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    MessageHandler(InfoListFragment2 owner) {
        this.owner = owner;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == InfoListModel.INFO_LIST_LOADED) {
            ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) msg.getData().getSerializable("infolist");
            // arg1 is the page number: page 1 replaces the list, and later pages append to it.
            // hasMore holds when a page came back full, e.g. 20 rows with pageSize 20, and turns
            // false on any shorter page.
            if (msg.arg1 == 1) {
                owner.items.clear();
            }
            owner.items.addAll(list);
            owner.pageIndex = msg.arg1;
            owner.hasMore = list.size() >= owner.pageSize;
        } else if (msg.what == InfoListModel.INFO_CACHE_LOADED && owner.items.isEmpty()) {
            // 服务器的数据到达之前先显示缓存
            owner.items.addAll((ArrayList<InfoListEntity>) msg.obj);
            owner.listAdapter.notifyDataSetChanged();
            return;
        } else if (msg.what == ApiCallback.REQUEST_FAIL) {
            owner.showPrompt((String) msg.obj);
        } else {
            // 收起顶部提示
            owner.topPromptMessage.setVisibility(View.GONE);
            return;
        }
        owner.isLoading = false;
        owner.listAdapter.notifyDataSetChanged();
        owner.listView.onRefreshComplete();
        owner.listView.onLoadMoreComplete();
        // The empty view shows whenever no items remain after the update.
        owner.noDataLayout.setVisibility(owner.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
