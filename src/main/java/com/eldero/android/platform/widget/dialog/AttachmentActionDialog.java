/*
 * A dialog that lists the given strings. Tapping a row closes the dialog and passes that row's
 * string to the listener.
 */
package com.eldero.android.platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 附件操作选择框：列出可选项，点选一项后关闭并回调OnSelectListener
 */
public class AttachmentActionDialog extends Dialog {

	public interface OnSelectListener {
		void onSelected(String data);
	}

	public AttachmentActionDialog(Context context, final List<String> items, final OnSelectListener listener) {
		super(context);
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissing first lets the listener open another dialog or screen without this
				// one still showing.
				dismiss();
				// The adapter was built from the same list, so the row position indexes it
				// directly. The listener must not be null.
				listener.onSelected(items.get(position));
			}
		});
		setContentView(listView);
	}
}
