/*
 * Hosts one fragment chosen from the intent's int extra type and passes it the intent's bundle
 * extra as arguments. Types other than 0, 1 and 4 instead fetch the item's detail through
 * InfoListModel and leave the choice to ActivityHandler. Back presses go to the shown fragment
 * when it implements PageCallback.
 */
package com.eldero.android.product.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.eldero.android.R;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.components.base.column.fragment.ColumnTabFragment;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListAltFragment;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;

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
        // After recreation the fragment manager restores the fragment, so none is added again.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = null;
        // A missing type reads as 0.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                // 我的订阅中的栏目：列表页自己读取 classifyEntity
                if ("classify".equals(getIntent().getStringExtra("from"))) {
                    fragment = new InfoListFragment();
                }
                break;
            case 1:
                fragment = new ColumnTabFragment();
                break;
            case 4:
                fragment = new InfoListAltFragment();
                break;
            default:
                // Any other type needs a non-null bundle that holds the entity under listEntity
                // or, failing that, under infoListEntity.
                InfoListEntity entity = (InfoListEntity) (bundle.containsKey("listEntity") ? bundle.getSerializable("listEntity")
                        : bundle.getSerializable("infoListEntity"));
                // 读取到信息后由ActivityHandler经InfoListRouter.buildFragment选出Fragment，读取失败则关闭
                new InfoListModel(this, handler).requestDetail(entity.getInfoId(), entity.getResourceId());
                return;
        }
        if (fragment == null) {
            finish();
            return;
        }
        // The fragment gets the intent's bundle as it is, which is null when the intent carried
        // none.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.main_fram, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fram);
        // Such a fragment fully owns back handling; the activity does not finish by itself.
        if (fragment instanceof PageCallback) {
            ((PageCallback) fragment).onBack();
        } else {
            super.onBackPressed();
        }
    }
}
