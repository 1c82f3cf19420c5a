package com.eldero.android.platform.widget.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * Material风格的对话框
 */
public class MaterialDialog extends AlertDialog {
	private final Builder builder;

	protected MaterialDialog(Builder builder) {
		super(builder.context, builder.theme == Theme.DARK ? AlertDialog.THEME_DEVICE_DEFAULT_DARK
				: AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		this.builder = builder;
		setTitle(builder.title);
		setMessage(builder.content);
		setCancelable(builder.cancelable);
		if (builder.progress) {
			ProgressBar progressBar = new ProgressBar(builder.context);
			progressBar.setIndeterminate(true);
			setView(progressBar);
		}
		if (builder.positiveText != null) {
			setButton(BUTTON_POSITIVE, builder.positiveText, new ButtonListener());
		}
		if (builder.negativeText != null) {
			setButton(BUTTON_NEGATIVE, builder.negativeText, new ButtonListener());
		}
	}

	/** 按钮点击转给ButtonCallback */
	private class ButtonListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (builder.callback == null) {
				return;
			}
			if (which == BUTTON_POSITIVE) {
				builder.callback.onPositive(MaterialDialog.this);
			} else {
				builder.callback.onNegative(MaterialDialog.this);
			}
		}
	}

	/** 按钮回调 */
	public static abstract class ButtonCallback {
		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}
	}

	public static class Builder {
		protected final Context context;
		protected Theme theme = Theme.LIGHT;
		protected CharSequence title;
		protected CharSequence content;
		protected CharSequence positiveText;
		protected CharSequence negativeText;
		protected boolean cancelable = true;
		protected boolean progress;
		protected ButtonCallback callback;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder theme(Theme theme) {
			this.theme = theme;
			return this;
		}

		public Builder title(int titleRes) {
			return title(context.getText(titleRes));
		}

		public Builder title(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder content(int contentRes) {
			return content(context.getText(contentRes));
		}

		public Builder content(CharSequence content) {
			this.content = content;
			return this;
		}

		public Builder positiveText(int textRes) {
			positiveText = context.getText(textRes);
			return this;
		}

		public Builder negativeText(int textRes) {
			negativeText = context.getText(textRes);
			return this;
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		public Builder cancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/** 不确定进度的等待框 */
		public Builder progress(boolean indeterminate, int max) {
			progress = true;
			return this;
		}

		public MaterialDialog build() {
			return new MaterialDialog(this);
		}

		public MaterialDialog show() {
			MaterialDialog dialog = build();
			dialog.show();
			return dialog;
		}
	}
}
