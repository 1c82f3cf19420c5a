/*
 * A vertical LinearLayout that hides its first child when a gesture moves up past the touch slop
 * and shows it when the gesture moves down. It decides at most once per gesture and still passes
 * every event on to its children.
 */
package com.eldero.android.platform.widget.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 顶部可收起的布局：第一个子视图是顶部面板，其下是内容；
 * 向上拖动收起顶部面板，向下拖动重新展开。触摸事件照常交给子视图
 */
public class DragTopLayout extends LinearLayout {
	private final int touchSlop;
	private float downY;
	private boolean dragHandled;

	public DragTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// This is the platform's minimum distance for a drag, scaled for this device's density.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragHandled = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragHandled && getChildCount() > 1) {
			float dy = ev.getY() - downY;
			if (Math.abs(dy) > touchSlop) {
				// For example, a down at y=300 and a move to y=280 with a slop of 16 give dy=-20,
				// so the panel is hidden. A move to y=320 shows it again.
				getChildAt(0).setVisibility(dy < 0 ? GONE : VISIBLE);
				dragHandled = true;
			}
		}
		// Events are always passed on, so children still scroll and click while the panel toggles.
		return super.dispatchTouchEvent(ev);
	}
}
