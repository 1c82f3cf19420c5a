package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/** Stand-in for the UnionPay payment plug-in (not served): a digits field that tells its form each change. */
public class InputWidget extends EditText {
	public InputWidget(Context context, final FormWidget.Listener form) {
		super(context);
		setInputType(InputType.TYPE_CLASS_NUMBER);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				form.onInputChanged(InputWidget.this, s.toString());
			}
		});
	}
}
