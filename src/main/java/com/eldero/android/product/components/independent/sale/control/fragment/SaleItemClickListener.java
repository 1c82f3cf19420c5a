/*
 * Opens ShopContent for the tapped goods item. It passes the item's gid and starts the screen from
 * the hosting activity for a result, with request code 3.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;

class SaleItemClickListener implements AdapterView.OnItemClickListener {
    final SaleListFragment fragment;

    SaleItemClickListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,final int position, final long id) {
       Intent intent = new Intent();
       intent.setClass(this.fragment.getActivity(), ShopContent.class);
       // position runs one ahead of saleList, so tapping the first goods row, at position 1, reads
       // saleList.get(0).
       intent.putExtra("gid", this.fragment.saleList.get(position-1).getGid());
       this.fragment.getActivity().startActivityForResult(intent, 3);
    }
}
