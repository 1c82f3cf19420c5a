package com.eldero.android.product.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.eldero.android.R;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

/**
 * 包装界面：按Intent中的"type"与"bundle"显示一条信息对应的Fragment
 */
public class WrapFragmentActivity extends FragmentActivity {

    /**
     * 页面返回回调，由显示在本界面中的Fragment实现
     */
    public interface PageCallback {
        void onBack();
    }

    ActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingmenu_frame_center);
        handler = new ActivityHandler(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (savedInstanceState == null && bundle != null) {
            Object entity = bundle.containsKey("listEntity") ? bundle.getSerializable("listEntity")
                    : bundle.getSerializable("infoListEntity");
            if (entity != null) {
                // 由ActivityHandler经InfoListRouter.buildFragment选出Fragment
                handler.obtainMessage(InfoListModel.MSG_ENTITY_LOADED, entity).sendToTarget();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fram);
        if (fragment instanceof PageCallback) {
            ((PageCallback) fragment).onBack();
        } else {
            super.onBackPressed();
        }
    }
}
