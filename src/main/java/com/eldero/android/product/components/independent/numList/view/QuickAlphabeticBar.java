/*
 * Draws a vertical strip of 27 index letters, "#" then A to Z, and turns a touch into a list jump.
 * The caller must set the drawn height with setHight, the list with setListView, and the
 * letter-to-row map with setIndexMap. When the height is 0 or less, nothing is drawn and touches
 * jump nowhere.
 */
package com.eldero.android.product.components.independent.numList.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.HashMap;

/**
 * 字母快速索引条：按下某个字母时列表跳到该字母开头的第一项
 */
public class QuickAlphabeticBar extends View {
	private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ImageView positionView;
	private ListView listView;
	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
	private int hight;

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Only the position view is kept; it is shown while a finger is down.
	 */
	public void init(Activity activity, ImageView positionView) {
		this.positionView = positionView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setIndexMap(HashMap<String, Integer> indexMap) {
		this.indexMap = indexMap;
	}

	public void setHight(int hight) {
		this.hight = hight;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hight <= 0) {
			return;
		}
		// Each letter gets an equal cell. For example, a height of 540 gives cells of 20, a text
		// size of 14, and baselines at 16 for "#" and 36 for "A".
		float cell = hight / (float) LETTERS.length;
		paint.setTextSize(cell * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch Y is divided by the cell height. With cells of 20, y=45 gives index 2, which
		// is "B". A cast to int cuts toward zero, so y between -20 and 0 still gives 0.
		int index = hight > 0 ? (int) (event.getY() / (hight / (float) LETTERS.length)) : -1;
		if (index >= 0 && index < LETTERS.length && indexMap.containsKey(LETTERS[index]) && listView != null) {
			// ListView selection positions count header views, so the header count is added to the
			// map's row.
			listView.setSelection(indexMap.get(LETTERS[index]) + listView.getHeaderViewsCount());
		}
		if (positionView != null) {
			int action = event.getAction();
			positionView.setVisibility(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
					? View.GONE : View.VISIBLE);
		}
		// Returning true keeps every event of the gesture, so the MOVE, UP and CANCEL events still
		// reach this view.
		return true;
	}
}
