/*
 * Handles the praise tap on one comment row by recording its position in the adapter and asking
 * the adapter's helper to praise that comment's id.
 */
package com.eldero.android.product.components.interaction.comment.adapter;

import android.view.View;

import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.eldero.android.product.jni.ApiCallback;

class PraiseClickListener implements View.OnClickListener
{
	int position;
	CommentAdapter adapter;

	PraiseClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	// 赞：记下这一条，按评论编号去赞（评论没有栏目）
	@Override
	public void onClick(View v) {
		CommentAdapter.setIndexOf(adapter, position);
		CommentItem item = (CommentItem) CommentAdapter.itemsOf(adapter).get(position);
		// The site id is parsed as an int, so a siteId that is not a plain integer throws
		// NumberFormatException.
		CommentAdapter.helperOf(adapter).praise(item.getCommentId(), "", Integer.parseInt(ApiCallback.siteId));
	}
}
