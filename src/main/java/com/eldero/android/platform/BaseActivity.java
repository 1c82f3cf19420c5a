/*
 * Base activity that injects annotated views through xUtils ViewUtils and then calls the
 * setupViews, setupData and setupListeners hooks in that order, so subclasses override only the
 * hooks they need. Messages sent to the public handler reach dispatchMessage on the UI thread
 * through a handler that holds the activity weakly, and onDestroy drops any that are still queued.
 */
package com.eldero.android.platform;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.ali.fixHelper;
import com.lidroid.xutils.ViewUtils;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends FragmentActivity {
	public BaseActivity.WeakHandler handler;
	public static Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each newly created subclass instance overwrites this static field, so it refers to the
		// most recently created activity.
		appContext = this;
        ViewUtils.inject(this);
        // The handler is created before the hooks run, so setupViews, setupData or setupListeners
        // may already post to it.
        handler = new WeakHandler(this);
        setupViews();
		setupData();
		setupListeners();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none is delivered after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public void setupViews() {}
    public void setupData() {}
    public void setupListeners() {}
    public void dispatchMessage(Message msg){ }

	@Override
	public void onBackPressed() {
		finish();
	}

	public void jumpTo(Activity fromActivity,Class<?> toClazz) {
		Intent intent = new Intent();
		intent.setClass(fromActivity, toClazz);
		fromActivity.startActivity(intent);
	}
	
	public void jumpWithIntent(Activity fromActivity, Intent intent) {
		fromActivity.startActivity(intent);
	}

    public static class WeakHandler extends Handler {
        public WeakReference<BaseActivity> activity;

        static {
            fixHelper.fixfunc(new int[]{8444, 8445});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        public WeakHandler(BaseActivity activity) {
            this.activity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference keeps queued messages from holding the activity alive; once it
            // has been collected, the message is dropped.
            BaseActivity owner = activity.get();
            if (owner != null) {
                owner.dispatchMessage(msg);
            }
        }
    }
}
