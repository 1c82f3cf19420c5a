/*
 * An AlertDialog built from a fluent Builder that holds every option. The constructor turns those
 * options into a title, a message, an optional single-choice list or spinner, and positive and
 * negative buttons. The button clicks all go to ButtonListener, which first reports the list
 * choice to ListSelectCallback and then calls ButtonCallback. The Builder also holds the live
 * selection, which the list's click handler updates. When autoDismiss is off, onStart swaps the
 * buttons' click handling so that clicks no longer close the dialog.
 */
package com.eldero.android.platform.widget.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Material风格的对话框
 */
public class MaterialDialog extends AlertDialog {
	private final Builder builder;
	private ListView itemsList;

	protected MaterialDialog(Builder builder) {
		// Only DARK selects the dark device theme, and every other value uses the light one.
		super(builder.context, builder.theme == Theme.DARK ? AlertDialog.THEME_DEVICE_DEFAULT_DARK
				: AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		this.builder = builder;
		// A titleColor of 0 means no color was set. Only a colored title gets a custom TextView.
		// Its padding is in raw pixels and its size is in sp.
		if (builder.titleColor != 0) {
			TextView titleView = new TextView(builder.context);
			titleView.setText(builder.title);
			titleView.setTextColor(builder.titleColor);
			titleView.setTextSize(20);
			titleView.setPadding(40, 30, 40, 10);
			setCustomTitle(titleView);
		} else {
			setTitle(builder.title);
		}
		setMessage(builder.content);
		setCancelable(builder.cancelable);
		// With items set, a single-choice list is used as the dialog's custom view.
		if (builder.items != null) {
			itemsList = new ListView(builder.context);
			itemsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			itemsList.setAdapter(new ArrayAdapter<CharSequence>(builder.context,
					android.R.layout.simple_list_item_single_choice, builder.items));
			// The initial selection is marked only when it is 0 or more. -1 leaves nothing
			// checked.
			if (builder.selectedIndex >= 0) {
				itemsList.setItemChecked(builder.selectedIndex, true);
			}
			itemsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The selection is written into the builder, so the positive button reads it
					// from there. A builder that is used again keeps the last choice.
					MaterialDialog.this.builder.selectedIndex = position;
				}
			});
			setView(itemsList);
		}
		if (builder.progress) {
			ProgressBar progressBar = new ProgressBar(builder.context);
			progressBar.setIndeterminate(true);
			// This runs after the list is set, so when both are configured the spinner's setView
			// replaces the list.
			setView(progressBar);
		}
		if (builder.positiveText != null) {
			// A button exists only when its text was given.
			setButton(BUTTON_POSITIVE, builder.positiveText, new ButtonListener());
		}
		if (builder.negativeText != null) {
			setButton(BUTTON_NEGATIVE, builder.negativeText, new ButtonListener());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// getButton returns views only after the dialog has been created, which is why the color
		// and listener changes wait until onStart.
		Button negative = getButton(BUTTON_NEGATIVE);
		if (negative != null && builder.negativeColor != 0) {
			negative.setTextColor(builder.negativeColor);
		}
		// Setting the button's own OnClickListener bypasses AlertDialog's built-in handler, which
		// would otherwise close the dialog after each click.
		if (!builder.autoDismiss) {
			// 不自动关闭：按钮只回调，由回调决定是否关闭
			for (final int which : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
				Button button = getButton(which);
				if (button != null) {
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new ButtonListener().onClick(MaterialDialog.this, which);
						}
					});
				}
			}
		}
	}

	/** 按钮点击转给ButtonCallback */
	private class ButtonListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The list callback runs only for the positive button, and only when a callback is set
			// and an item is selected. It runs before the button callback.
			if (which == BUTTON_POSITIVE && builder.listCallback != null && builder.selectedIndex >= 0) {
				builder.listCallback.onSelection(MaterialDialog.this, itemsList.getChildAt(builder.selectedIndex),
						builder.selectedIndex, builder.items[builder.selectedIndex]);
			}
			if (builder.callback == null) {
				return;
			}
			// Any button other than positive is reported as negative.
			if (which == BUTTON_POSITIVE) {
				builder.callback.onPositive(MaterialDialog.this);
			} else {
				builder.callback.onNegative(MaterialDialog.this);
			}
		}
	}

	/** 按钮回调 */
	public static abstract class ButtonCallback {
		/**
		 * Both methods do nothing by default, so subclasses override only the buttons they need.
		 */
		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}
	}

	/** 单选列表的选择回调，在点击确定时调用 */
	public interface ListSelectCallback {
		boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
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
		protected boolean autoDismiss = true;
		protected ButtonCallback callback;
		protected CharSequence[] items;
		/**
		 * -1 means no item is chosen. Otherwise it is an index into items.
		 */
		protected int selectedIndex = -1;
		protected ListSelectCallback listCallback;
		/**
		 * 0 means no color was set. titleColorRes converts a resource id to a color. negativeColor
		 * takes a color value directly.
		 */
		protected int titleColor;
		protected int negativeColor;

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

		public Builder titleColorRes(int colorRes) {
			titleColor = context.getResources().getColor(colorRes);
			return this;
		}

		public Builder negativeColor(int color) {
			negativeColor = color;
			return this;
		}

		public Builder items(int itemsRes) {
			items = context.getResources().getTextArray(itemsRes);
			return this;
		}

		/**
		 * Setting this only records the starting index and the callback. items must also be set
		 * for a list to appear.
		 */
		public Builder itemsCallbackSingleChoice(int selectedIndex, ListSelectCallback callback) {
			this.selectedIndex = selectedIndex;
			listCallback = callback;
			return this;
		}

		/** 点击按钮后是否自动关闭 */
		public Builder autoDismiss(boolean autoDismiss) {
			this.autoDismiss = autoDismiss;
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
			// Any call turns on the indeterminate spinner.
			progress = true;
			return this;
		}

		public MaterialDialog build() {
			return new MaterialDialog(this);
		}

		/**
		 * show builds a new dialog each time, so calling it twice shows two dialogs.
		 */
		public MaterialDialog show() {
			MaterialDialog dialog = build();
			dialog.show();
			return dialog;
		}
	}
}
