/*
 * Opens the sale section as a FragmentActivity whose first screen is ShopClassifyFragment in the
 * main_fram container.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.sale.control.fragment.ShopClassifyFragment;

public class ShopListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity in BaseActivity's static appContext; this class is not itself a
        // BaseActivity.
        BaseActivity.appContext = this;
        setContentView(R.layout.sale_main);
        // On recreation the FragmentManager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ShopClassifyFragment f1 = new ShopClassifyFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_fram, f1).commit();
        }
    }
}
