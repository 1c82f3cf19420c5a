/*
 * Shows a view as an overlay window through WindowManager for a set time and then removes it. The
 * constructor fixes the layout parameters for a centered, untouchable, unfocusable toast window,
 * and setView, setDuration and setAnimation adjust it. show adds the view and then schedules
 * HideTask on a Handler to call hide after the duration. hide removes the window and cancels the
 * pending task, so a second show before the timer ends restarts the timer.
 */
package com.eldero.android.product.components.interaction.praise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

/**
 * 功能描述： 自定义弹出框
 * <p/>
 * 涉及到的表或字段： 无数据库
 */
public class CustomToast {
    /**
     * Context
     */
    private Context context;
    /**
     * WindowManager
     */
    private WindowManager windowManager;
    /**
     * 位置参数
     */
    private LayoutParams params;
    /**
     * 需要显示的视图
     */
    private View view = null;
    /**
     * 显示的信息
     */
    private String text = "";
    /**
     * 显示的时长
     */
    private int duration = 0;
    /**
     * Handler
     */
    private Handler handler;
    /**
     * 动画样式
     */
    private int animation = android.R.style.Animation_Toast;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CustomToast(Context context) {
        // The application context is kept when available, so the toast does not hold on to the
        // caller's activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        initParams();
    }

    /**
     * 设定参数
     */
    private void initParams() {
        params = new LayoutParams();
        // Touches pass through to the windows below, the toast never takes input focus, and the
        // screen stays on while it is visible.
        params.flags =
                LayoutParams.FLAG_KEEP_SCREEN_ON
                        | LayoutParams.FLAG_NOT_TOUCHABLE
                        | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.alpha = 1.0f;
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = LayoutParams.TYPE_TOAST;
        params.packageName = context.getPackageName();
        // Set here and again by setAnimation; the window uses whatever value params holds when
        // show adds it.
        params.windowAnimations = animation;
    }

    /**
     * 创建默认的文本视图
     */
    @SuppressLint("NewApi")
    private View createView() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        view.setFocusable(false);
        view.setClickable(false);
        view.setFocusableInTouchMode(false);
        view.setTextColor(Color.WHITE);

        Drawable drawable = context.getResources().getDrawable(android.R.drawable.toast_frame);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        return view;
    }

    /**
     * 显示改视图
     */
    public void show() {
        // A default text view is built only when no view has been set.
        if (view == null) view = createView();
        // Removing any current window first prevents addView from being called on a view that is
        // already attached, and cancels its pending hide.
        hide();
        windowManager.addView(view, params);
        // Created on the first show using the calling thread's Looper, so show must be called from
        // a thread that has a Looper, normally the main thread.
        if (handler == null) handler = new Handler();
        // duration is in milliseconds; with the default of 0, the toast is removed on the
        // Handler's next turn.
        handler.postDelayed(this.hideTask, duration);
    }

    /**
     * 到时后隐藏视图
     */
    private final Runnable hideTask = new HideTask(this);

    /**
     * Hide
     */
    public void hide() {
        // Acts only while the view is attached, so a call before show or a second call does
        // nothing.
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
            handler.removeCallbacks(hideTask);
        }
    }

    /**
     * 设定时长
     *
     * @param duration 时长
     */
    public CustomToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 设定动画
     *
     * @param animation 动画
     */
    public CustomToast setAnimation(int animation) {
        this.animation = animation;
        // params is updated in place, so the new animation applies from the next show.
        this.params.windowAnimations = this.animation;
        return this;
    }

    /**
     * 设定视图
     *
     * @param view 视图
     */

    public CustomToast setView(View view) {
        this.view = view;
        return this;
    }

}
