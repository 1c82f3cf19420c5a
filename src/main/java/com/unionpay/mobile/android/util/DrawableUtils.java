/*
 * Static builders for Android color state lists, drawable state lists and rounded-rectangle
 * shapes. Both state-list builders rely on first-match order, so entries run from most to least
 * specific. The two shape builders share createCornerRadii, which turns a corner bit mask into the
 * eight radii RoundRectShape takes.
 */
package com.unionpay.mobile.android.util;

import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public final class DrawableUtils {
	private static final int[] STATE_ENABLED = new int[] { android.R.attr.state_enabled, };

	private static final int[] STATE_FOCUSED = new int[] { android.R.attr.state_focused, };

	private static final int[] STATE_DISABLED = new int[] { -android.R.attr.state_enabled, };

	private static final int[] STATE_ENABLED_PRESSED = new int[] {
			android.R.attr.state_enabled, android.R.attr.state_pressed, };

	private static final int[] STATE_ENABLED_FOCUSED = new int[] {
			android.R.attr.state_enabled, android.R.attr.state_focused, };

	private static final int[] STATE_ENABLED_CHECKED = new int[] {
			android.R.attr.state_enabled, android.R.attr.state_checked, };

	/**
	 * Focused reuses the pressed color, and disabled reuses the enabled color.
	 */
	public static ColorStateList createColorStateList(int enabledColor,
			int pressedColor) {
		return createColorStateList(enabledColor, pressedColor, pressedColor,
				enabledColor);
	}

	public static ColorStateList createColorStateList(int enabledColor,
			int pressedColor, int focusedColor, int disabledColor) {
		// Colors pair with states by position. ColorStateList picks the first matching entry, and
		// the empty spec matches everything. So a view without state_enabled gets disabledColor
		// only while its window has focus; otherwise it falls through to enabledColor.
		int[] colors = new int[] { pressedColor, focusedColor, enabledColor,
				focusedColor, disabledColor, enabledColor, };
		int[][] states = new int[][] { { android.R.attr.state_pressed,
				android.R.attr.state_enabled },
				{ android.R.attr.state_enabled, android.R.attr.state_focused },
				{ android.R.attr.state_enabled },
				{ android.R.attr.state_focused },
				{ android.R.attr.state_window_focused }, {} };
		return new ColorStateList(states, colors);
	}

	public static Drawable createGradientDrawable(int cornerRadius,
			int[] colors, float[] pos, float x0, float y0, float x1, float y1) {
		// The corners selected by the mask get a fixed radius of 18. When pos is not null,
		// LinearGradient needs it to be the same length as colors. CLAMP repeats the edge colors
		// beyond the gradient's endpoints.
		final float[] radii = createCornerRadii(cornerRadius, 18f);
		RoundRectShape rr = new RoundRectShape(radii, null, null);
		ShapeDrawable shape = new ShapeDrawable(rr);
		Shader shader = new LinearGradient(x0, y0, x1, y1, colors, pos,
				Shader.TileMode.CLAMP);
		shape.getPaint().setShader(shader);
		return shape;
	}

	public static Drawable createStateListDrawable(Drawable enabled,
			Drawable pressed, Drawable disabled, Drawable checked) {
		StateListDrawable d = new StateListDrawable();
		// StateListDrawable uses the first matching entry, so the enabled-with-pressed and
		// enabled-with-focused entries come before plain enabled, and checked is tried before
		// plain enabled too. A null checked or disabled drawable is simply left out.
		d.addState(STATE_ENABLED_PRESSED, pressed);
		d.addState(STATE_ENABLED_FOCUSED, pressed);
		if (checked != null)
			d.addState(STATE_ENABLED_CHECKED, checked);
		d.addState(STATE_ENABLED, enabled);
		d.addState(STATE_FOCUSED, pressed);
		if (disabled != null)
			d.addState(STATE_DISABLED, disabled);
		return d;
	}

	public static ShapeDrawable createRoundRectDrawable(int strokeColor,
			int cornerRadius, float width) {
		// Here width is the corner radius, not the stroke; the stroke is fixed at 1 and the fill
		// and stroke share one color.
		final float[] radii = createCornerRadii(cornerRadius, width);
		RoundRectShape rr = new RoundRectShape(radii, null, null);
		ShapeDrawable shape = new ShapeDrawable(rr);
		shape.getPaint().setStrokeWidth(1);
		shape.getPaint().setColor(strokeColor);
		shape.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		return shape;
	}

	// Bits 1, 2, 4 and 8 of the mask select the corners that get the radius.
	private static float[] createCornerRadii(int cornerRadius, float width) {
		// Each corner takes an x and y pair in the order top-left, top-right, bottom-right,
		// bottom-left. Mask 3 with width 18 gives {18,18,18,18,0,0,0,0}, and mask 0 leaves every
		// corner square.
		float[] radii = new float[8];
		Arrays.fill(radii, 0);
		if (cornerRadius != 0) {
			if ((cornerRadius & 1) != 0) {
				radii[0] = radii[1] = width;
			}
			if ((cornerRadius & 1 << 1) != 0) {
				radii[2] = radii[3] = width;
			}
			if ((cornerRadius & 1 << 2) != 0) {
				radii[4] = radii[5] = width;
			}
			if ((cornerRadius & 1 << 3) != 0) {
				radii[6] = radii[7] = width;
			}
		}
		return radii;
	}
}
