/*
 * Handler owned by CommentAdapter that receives the messages its PraiseController sends.
 */
package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.eldero.android.product.components.interaction.praise.PraiseController;

class CommentHandler extends Handler
{
	CommentAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{5205, 5206});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CommentHandler(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	// 赞成功：赞的那一条（status 为 1）显示已赞
	@Override
	public void handleMessage(Message msg) {
		// On PRAISE_WHAT the item at the adapter's stored index gets status 1 and the list is
		// redrawn, so that row shows the praised label with its button disabled; other what codes
		// are ignored.
		if (msg.what == PraiseController.PRAISE_WHAT) {
			((CommentItem) CommentAdapter.itemsOf(adapter).get(CommentAdapter.indexOf(adapter))).setStatus(1);
			adapter.notifyDataSetChanged();
		}
	}
}
