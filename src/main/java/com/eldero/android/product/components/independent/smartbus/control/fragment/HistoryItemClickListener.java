/*
 * Handles a tap on a search-history row in StationSearchFragment. It hides the keyboard and copies
 * that entry's type name into the search box, so the user can run the search again with the search
 * button. It does not start the search itself.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

class HistoryItemClickListener implements OnItemClickListener {
    final StationSearchFragment fragment;

    HistoryItemClickListener(StationSearchFragment stationSearchFragment) {
        this.fragment = stationSearchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new UiUtils().hideKeyboardFor(this.fragment.getActivity());
        this.fragment.searchInput.setText(((BusCategoryEntity) this.fragment.historyItems.get(position)).getTypeName());
    }
}
