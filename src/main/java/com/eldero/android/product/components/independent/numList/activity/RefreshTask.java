/*
 * Runnable posted by ListRefreshListener. When it runs, it ends the pull-to-refresh state of the
 * owning activity's list view.
 */
package com.eldero.android.product.components.independent.numList.activity;

class RefreshTask implements Runnable {

    final ListRefreshListener owner;

    RefreshTask(ListRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

}
