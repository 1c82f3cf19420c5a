/*
 * Adapts a list of idea records to rows that show three text fields each. The adapter keeps the
 * caller's list reference, so rows change when SuggestionListActivity edits that list and calls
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

public class IdeaListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list straight away.
     */
    private ArrayList<SuggestionRecord> items = new ArrayList<SuggestionRecord>();
    private Activity activity;

    public IdeaListAdapter(Activity activity, ArrayList<SuggestionRecord> items) {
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
        // Row ids are simply positions, so they do not follow a record when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SuggestionRecord member = items.get(position);
        View view = convertView;
        // A recycled row is only re-bound. A new row is inflated without a parent.
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(this.activity);
            view = inflater.inflate(R.layout.suggestion_list_item, null);
        }
        final TextView idea_content = (TextView) view
                .findViewById(R.id.idea_content);
        final TextView idea_time = (TextView) view
                .findViewById(R.id.idea_time);
        final TextView idea_name = (TextView) view
                .findViewById(R.id.idea_name);
        // Fills the content, time and name views from the record's local tag, note and label.
        idea_content.setText(member.getLocalTag()) ;
        idea_time.setText(member.getLocalNote()) ;
        idea_name.setText(member.getLocalLabel()) ;
        return view;
    }

}
