/*
 * An EditText that shows a clear icon in its right compound-drawable slot whenever it holds text.
 * A TextWatcher keeps the icon in step with the content. A touch released over the icon area
 * empties the field, and then calls the optional OnClearListener. Clearing goes through setText,
 * so the watcher removes the icon again.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框：有内容时右侧显示删除图标，点击清空内容
 */
public class EditTextWithDelete extends EditText {
	private Drawable deleteIcon;
	private OnClearListener onClearListener;

	public interface OnClearListener {
		void onClear();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		deleteIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// Bounds must be set by hand because setCompoundDrawables draws with the drawable's
		// current bounds, and without them the icon would have zero size.
		deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateIcon();
			}
		});
		// Text supplied by XML is set inside the super constructor, before the watcher exists, so
		// the first state is computed here.
		updateIcon();
	}

	public void setOnClearListener(OnClearListener listener) {
		onClearListener = listener;
	}

	private void updateIcon() {
		Drawable[] drawables = getCompoundDrawables();
		// Only the right slot changes, and the left, top and bottom drawables are passed back as
		// they were.
		setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? deleteIcon : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The hit area is measured from the view's left edge. For example, with width 600, right
		// padding 20 and an icon 48 wide, any ACTION_UP with x greater than 532 clears the field,
		// and only while the icon is shown.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - deleteIcon.getIntrinsicWidth()) {
			setText("");
			if (onClearListener != null) {
				onClearListener.onClear();
			}
			// The up event is consumed so that the EditText does not also move the cursor or open
			// the keyboard for this tap.
			return true;
		}
		return super.onTouchEvent(event);
	}
}
