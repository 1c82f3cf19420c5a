/*
 * Hosts the reader shelf by laying out reader_main and placing a ReaderShelfFragment in main_fram.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.reader.control.shelf.ReaderShelfFragment;

/**
 * 颂歌主界面
 */
public class ReaderMainActivity extends FragmentActivity {

    /**
     * 初始化ReaderMainActivity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_main);
        // Only on first creation: after recreation the FragmentManager restores the existing
        // fragment, and adding another would stack a second shelf.
        if (savedInstanceState == null) {
            ReaderShelfFragment shelfFragment = new ReaderShelfFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_fram,shelfFragment).commit();
        }
    }


}
