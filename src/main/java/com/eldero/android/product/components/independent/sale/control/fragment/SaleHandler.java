/*
 * Receives SaleApi replies for SaleListFragment and writes them into its shared fields and views.
 * A goods-list reply (what 1234) rebuilds the three filter name arrays and popups and hides the
 * loading views. It then either builds a new adapter, replaces the list contents, or appends to
 * them, depending on the isRefresh and isLoadMore flags the caller set. A names reply (what 111)
 * fills classifyNames, rebinds the filters and asks for the goods list again. A failure (what 333)
 * ends any pending refresh or load-more and shows the no-data view.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.components.independent.sale.data.entity.GoodsListResult;
import com.eldero.android.product.components.independent.sale.data.entity.NameListResult;
import com.eldero.android.product.components.independent.sale.control.list.ImageItemAdapter;

class SaleHandler extends Handler {
    final SaleListFragment fragment;

    SaleHandler(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        // 商品列表数据返回
        if (msg.what == 1234) {
        	fragment.listResult = (GoodsListResult) msg.obj;
			
			fragment.classifyView.setVisibility(View.VISIBLE);
			fragment.placeView.setVisibility(View.VISIBLE);
			fragment.orderView.setVisibility(View.VISIBLE);
			
			fragment.classifyItems = fragment.listResult.getClassifyItems();
			fragment.placeItems = fragment.listResult.getAreaItems();
			fragment.orderItems = fragment.listResult.getOrderItems();
			
			fragment.classifyNames = new String[fragment.classifyItems.size()];
			fragment.placeNames = new String[fragment.placeItems.size()];
			fragment.orderNames = new String[fragment.orderItems.size()];
			
			for (int i = 0; i < fragment.classifyItems.size(); i++) {
				fragment.classifyNames[i] = fragment.classifyItems.get(i).getName();
			}
			for (int i = 0; i < fragment.placeItems.size(); i++) {
				fragment.placeNames[i] = fragment.placeItems.get(i).getName();
			}
			for (int i = 0; i < fragment.orderItems.size(); i++) {
				fragment.orderNames[i] = fragment.orderItems.get(i).getName();
			}
			
			fragment.bindFilterViews();
			
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.progressBar.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
			
			// Both flags are false for the first request from loadData and for the request sent
			// after a names reply. saleList is then taken straight from the result, and a new
			// adapter replaces any earlier one.
			if(fragment.isRefresh  == false&&fragment.isLoadMore == false){
				
				fragment.saleList = fragment.listResult.getGoodsItems();
				
				if (fragment.saleList.size() > 0) {
					fragment.noDataLayout.setVisibility(View.GONE);
				} else {
					fragment.noDataLayout.setVisibility(View.VISIBLE);
				}
				
				fragment.saleAdapter = new ImageItemAdapter(fragment.saleList, fragment.getActivity());
				fragment.listView.setAdapter(fragment.saleAdapter);
				
			}
			else if(fragment.isRefresh){
				fragment.listView.onRefreshComplete();
				fragment.newItems = fragment.listResult.getGoodsItems();
				fragment.saleList.clear();
				if(fragment.newItems.size()>0){
					fragment.saleList.addAll(fragment.newItems);
				}
				if (fragment.saleList.size() > 0) {
					fragment.noDataLayout.setVisibility(View.GONE);
				} else {
					fragment.noDataLayout.setVisibility(View.VISIBLE);
				}
				fragment.saleAdapter.notifyDataSetChanged();
				fragment.listView.setSelection(0);
				fragment.isRefresh = false; 
				fragment.isLoadMore = false;
			}
			else if(fragment.isLoadMore){
				fragment.listView.onLoadMoreComplete();
				fragment.isRefresh = false; 
				fragment.isLoadMore = false;
				fragment.newItems = fragment.listResult.getGoodsItems();
				// An empty page undoes LoadMoreListener's increment. At pageNo 3, an empty reply
				// sets it back to 2, so the next load-more asks for page 3 again.
				if(fragment.newItems.size()==0){
					fragment.pageNo-=1;
				}
				else if(fragment.newItems.size()>0){
					fragment.saleList.addAll(fragment.newItems);
					
					if (fragment.saleList.size() > 0) {
						fragment.noDataLayout.setVisibility(View.GONE);
					} else {
						fragment.noDataLayout.setVisibility(View.VISIBLE);
					}
					
					fragment.saleAdapter.notifyDataSetChanged();
				}
			}
        }
        // 分类名称数据返回
        if (msg.what == 111) {
        	// Only classifyNames is filled here. It must already exist with at least as many slots
        	// as there are names, which needs an earlier goods-list reply to have sized it.
        	fragment.nameResult = (NameListResult) msg.obj;
			fragment.pendingNames = fragment.nameResult.getNames();
			
			fragment.classifyView.setVisibility(View.VISIBLE);
			fragment.placeView.setVisibility(View.VISIBLE);
			fragment.orderView.setVisibility(View.VISIBLE);
			for (int i = 0; i < fragment.pendingNames.size(); i++) {
				fragment.classifyNames[i] = fragment.pendingNames.get(i);
			}
			fragment.bindFilterViews();
			// After rebinding, the current page is requested again with the current filters, and
			// the goods-list branch above handles the reply.
			fragment.saleApi.loadGoodsList(fragment.handler, fragment.pageNo, fragment.classifyFilter, fragment.placeFilter, fragment.orderFilter);
        }
        // 请求失败
        if (msg.what == 333) {
        	if (fragment.isRefresh) {
        		fragment.listView.onRefreshComplete();
        	} else if (fragment.isLoadMore) {
        		fragment.listView.onLoadMoreComplete();
        		// A failed load-more gives back the page number it took, just as an empty reply
        		// does.
        		fragment.pageNo -= 1;
        	}
        	fragment.isRefresh = false;
        	fragment.isLoadMore = false;
        	fragment.loadingLayout.setVisibility(View.GONE);
        	fragment.progressBar.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
