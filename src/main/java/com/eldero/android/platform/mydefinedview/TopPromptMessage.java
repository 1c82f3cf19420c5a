/*
 * A TextView used as a prompt bar. setTopPromptViewMsg shows a message and makes the bar visible.
 * A click handler set in the constructor forwards each tap to the current OnPromptClickListener
 * with the PROMPTVIEWCLICK constant. The nested interfaces are callbacks for pages that display
 * prompts. TypefaceHolder adds nothing to PromptListener.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.PromptConstants;

/**
 * 列表顶部的提示条：显示一条提示，点击时通知监听者
 */
public class TopPromptMessage extends TextView {
	private OnPromptClickListener onPromptClickListener;

	public TopPromptMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is read at click time, so a listener may be set or replaced after
				// construction, and taps before that are ignored.
				if (onPromptClickListener != null) {
					onPromptClickListener.onPromptClick(PromptConstants.PROMPTVIEWCLICK);
				}
			}
		});
	}

	public void setonPromptClickListener(OnPromptClickListener listener) {
		onPromptClickListener = listener;
	}

	public void setTopPromptViewFocusable() {
		// A view does not need focus to receive clicks. This only makes the bar reachable by
		// keyboard or D-pad focus as well.
		setFocusable(true);
		setClickable(true);
	}

	public void setTopPromptViewMsg(String msg) {
		setText(msg);
		// The view is made visible each time, so a bar hidden earlier appears again with the new
		// text.
		setVisibility(View.VISIBLE);
	}

	/** 提示条点击回调 */
	public interface OnPromptClickListener {
		void onPromptClick(String result);
	}

	/** 由列表页实现：显示一条提示 */
	public interface PromptListener {
		void showPrompt(String message);
	}

	/** 同 PromptListener（部分列表页用这个名字） */
	public interface TypefaceHolder extends PromptListener {
	}
}
