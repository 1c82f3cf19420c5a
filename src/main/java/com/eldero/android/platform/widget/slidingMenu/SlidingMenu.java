/*
 * Stacks two menu containers under a content view and slides the content sideways to uncover the
 * left or the right menu. The showing field says what is uncovered; the show methods, toggle and
 * the touch handlers change it and call update, which sets each menu's visibility and asks for
 * layout, and onLayout turns showing and the offsets into translations. dispatchDraw adds a shadow
 * at the content's edge while a menu is open. Offset, scale, shadow and touch-mode setters only
 * store values, so they take effect at the next layout or draw.
 */
package com.eldero.android.platform.widget.slidingMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：左菜单、右菜单在下层，内容在上层；打开菜单时内容层移开，露出菜单
 */
public class SlidingMenu extends FrameLayout {
	/**
	 * LEFT allows only the left menu, RIGHT only the right one, LEFT_RIGHT both; showMenu and
	 * showSecondaryMenu do nothing when the mode excludes their side.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout menuLayout;
	private final FrameLayout secondaryMenuLayout;
	private View content;
	private int mode = LEFT;
	private int touchMode = TOUCHMODE_MARGIN;
	private boolean slidingEnabled = true;
	/**
	 * Pixels of content left on screen while the left or the right menu is open; onLayout moves
	 * the content by the width minus this value.
	 */
	private int behindOffset;
	private int secondaryOffset;
	private float behindScrollScale;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private Drawable secondaryShadowDrawable;
	/** 0 内容，1 左菜单，2 右菜单 */
	private int showing;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		menuLayout = new FrameLayout(context);
		secondaryMenuLayout = new FrameLayout(context);
		// The menus are added before any content, so content added later by setContent is drawn
		// above them.
		addView(menuLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(secondaryMenuLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		update();
	}

	public void setContent(View view) {
		if (content != null) {
			// Only one content view is kept; the old one is removed before the new one is added on
			// top.
			removeView(content);
		}
		content = view;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		update();
	}

	public View getContent() {
		return content;
	}

	public void setMenu(View view) {
		menuLayout.removeAllViews();
		menuLayout.addView(view);
	}

	public void setSecondaryMenu(int layoutRes) {
		secondaryMenuLayout.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, secondaryMenuLayout, true);
	}

	public void setMode(int mode) {
		this.mode = mode;
		update();
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchMode = touchMode;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setSecondaryMenuOffsetRes(int resId) {
		secondaryOffset = getResources().getDimensionPixelSize(resId);
	}

	/** 菜单随内容移动的比例，0为菜单不动 */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadowDrawable = getResources().getDrawable(resId);
	}

	public void showMenu() {
		if (mode != RIGHT) {
			showing = 1;
			update();
		}
	}

	public void showSecondaryMenu() {
		if (mode != LEFT) {
			showing = 2;
			update();
		}
	}

	public void showContent() {
		showing = 0;
		update();
	}

	public void toggle() {
		if (showing != 0) {
			showContent();
		} else if (mode == RIGHT) {
			showSecondaryMenu();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return showing != 0;
	}

	public boolean isSecondaryMenuShowing() {
		return showing == 2;
	}

	private void update() {
		// With LEFT_RIGHT and nothing open, the left menu is visible and the right one hidden;
		// with showing 2 it is the reverse; in RIGHT mode only the right menu is ever visible.
		menuLayout.setVisibility(mode != RIGHT && showing != 2 ? VISIBLE : INVISIBLE);
		secondaryMenuLayout.setVisibility(mode != LEFT && (showing == 2 || mode == RIGHT) ? VISIBLE : INVISIBLE);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left;
		// For width 1080 and behindOffset 180, opening the left menu moves the content 900 px
		// right, leaving 180 px in view; the right menu with secondaryOffset 180 moves it 900 px
		// left.
		float offset = showing == 1 ? width - behindOffset : showing == 2 ? -(width - secondaryOffset) : 0;
		if (content != null) {
			content.setTranslationX(offset);
		}
		// A closed menu sits shifted by scale times the open distance, e.g. scale 0.5 and 900 px
		// puts it at -450, sliding to 0 when opened; scale 0 keeps it still.
		menuLayout.setTranslationX(showing == 1 ? 0 : -behindScrollScale * (width - behindOffset));
		secondaryMenuLayout.setTranslationX(showing == 2 ? 0 : behindScrollScale * (width - secondaryOffset));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (content == null || showing == 0) {
			return;
		}
		// The edge is the content's left side for the left menu and its right side (translation
		// plus width) for the right menu; the shadow is shadowWidth wide just outside it.
		int edge = (int) content.getTranslationX() + (showing == 2 ? getWidth() : 0);
		Drawable shadow = showing == 1 ? shadowDrawable : secondaryShadowDrawable;
		if (shadow != null) {
			shadow.setBounds(showing == 1 ? edge - shadowWidth : edge, 0, showing == 1 ? edge : edge + shadowWidth, getHeight());
			shadow.draw(canvas);
		}
	}

	/** 横向拖动打开或关闭菜单；TOUCHMODE_MARGIN 时只从边缘开始的拖动有效 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		// Down is never intercepted, so children still get taps; its x is kept for the slop and
		// edge tests.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			return false;
		}
		// A move is taken over only once it has travelled more than the touch slop sideways from
		// the down point, and only if fromEdge allows the gesture.
		return ev.getAction() == MotionEvent.ACTION_MOVE && fromEdge()
				&& Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/** 菜单开着、全屏可拖，或按下处在边缘 */
	private boolean fromEdge() {
		// The edge band is four touch slops wide on each side, e.g. 32 px when the slop is 8 px.
		int margin = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
		return showing != 0 || touchMode == TOUCHMODE_FULLSCREEN || downX < margin || downX > getWidth() - margin;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// The decision is made on ACTION_UP from the total sideways travel: a rightward drag
		// closes the right menu or opens the left, a leftward one closes the left or opens the
		// right, and the mode checks in the show methods still apply.
		if (slidingEnabled && fromEdge() && ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (dx > slop) {
				if (showing == 2) {
					showContent();
				} else {
					showMenu();
				}
			} else if (dx < -slop) {
				if (showing == 1) {
					showContent();
				} else {
					showSecondaryMenu();
				}
			}
		}
		// Returning true keeps the view receiving the rest of the gesture, up to ACTION_UP.
		return true;
	}
}
