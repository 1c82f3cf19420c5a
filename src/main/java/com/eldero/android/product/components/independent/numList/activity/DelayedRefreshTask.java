/*
 * Runs a delayed pull-to-refresh reload. refreshing must be set before loadData so that
 * ChildListHandler replaces the rows instead of appending to them.
 */
package com.eldero.android.product.components.independent.numList.activity;

class DelayedRefreshTask implements Runnable{
	final ChildListRefreshListener refreshListener;
	DelayedRefreshTask(ChildListRefreshListener refreshListener){
		this.refreshListener = refreshListener;
	}
	@Override
	public void run() {
		refreshListener.activity.refreshing = true;
		refreshListener.activity.loadData();
	}
}
