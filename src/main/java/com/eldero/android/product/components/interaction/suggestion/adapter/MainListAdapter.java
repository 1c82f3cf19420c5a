/*
 * Adapts SuggestionFragment's solicitation list to rows showing a title, a start time and an end
 * time. It keeps the fragment's own list reference, so the fragment's adds and clears appear after
 * notifyDataSetChanged.
 */
package com.eldero.android.product.components.interaction.suggestion.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;

import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with its argument.
	 */
	private ArrayList<SuggestionRecord> items = new ArrayList<SuggestionRecord>();
	private Activity activity;

	public MainListAdapter(Activity activity, ArrayList<SuggestionRecord> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SuggestionRecord member = items.get(position);
		View view = convertView;
		// Only an empty recycling slot inflates a new row; reused rows have all three texts
		// overwritten.
		if (view == null) {
			final LayoutInflater inflater = LayoutInflater.from(this.activity);
			view = inflater.inflate(R.layout.suggestion_main_list_item, null);
		}
		final TextView title = (TextView) view.findViewById(R.id.idealevy_title);
		final TextView startTime = (TextView) view
				.findViewById(R.id.idealevy_start_time);
		final TextView endTime = (TextView) view
				.findViewById(R.id.idealevy_end_time);
		title.setText(member.getTitle());
		// The stored times are shown unchanged after Chinese labels for start and end.
		startTime.setText("开始时间:"+member.getStartTime());
		endTime.setText("结束时间:"+member.getEndTime());
		return view;
	}

}
