/*
 * Turns a page-load result from SuggestionService into list updates for SuggestionFragment. On the
 * idle state it ends the refresh or load-more indicator and then has the fragment read the stored
 * page through showLoadedPage. Any other state only ends the indicator, and a failed refresh is
 * marked as failed.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;

class FragmentHandler extends Handler {
	final SuggestionFragment owner;

	FragmentHandler(SuggestionFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SuggestionService.STATE_IDLE) {
			if (owner.refreshing) {
				owner.listView.setLoadFailed(false);
				owner.listView.onRefreshComplete();
			} else {
				owner.listView.onLoadMoreComplete();
			}
			owner.showLoadedPage();
		} else {
			// any other result counts as a failed load
			if (owner.refreshing) {
				owner.listView.setLoadFailed(true);
				owner.listView.onRefreshComplete();
			} else {
				owner.listView.onLoadMoreComplete();
			}
		}
	}

}
