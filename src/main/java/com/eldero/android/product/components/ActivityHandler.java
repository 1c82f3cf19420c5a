/*
 * Turns a handler message into the activity's content: a loaded entity becomes a fragment in the
 * main frame, and any other message closes the activity.
 */
package com.eldero.android.product.components;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.eldero.android.R;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

class ActivityHandler extends Handler {
    final WrapFragmentActivity activity;

    ActivityHandler(WrapFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == InfoListModel.MSG_ENTITY_LOADED) {
            InfoListEntity entity = (InfoListEntity) msg.obj;
            // from and targetName are passed empty. buildFragment returns null for video, for a
            // map without a location and for unknown types, and then nothing is added.
            Fragment fragment = InfoListRouter.buildFragment(activity, entity, "", "");
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().add(R.id.main_fram, fragment)
                        .commit();
            }
        } else{
            activity.finish();
        }
    }

}
