/*
 * Clears an EditText's hint while the field has focus and restores it when focus leaves. On focus
 * the hint text is parked in the view's tag, so the restore depends on an earlier focus gain
 * having filled that tag.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

class SearchHintFocusListener implements OnFocusChangeListener {
    final StationSearchFragment fragment;

    SearchHintFocusListener(StationSearchFragment stationSearchFragment) {
        this.fragment = stationSearchFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText searchEdit = (EditText) v;
        if (hasFocus) {
            searchEdit.setTag(searchEdit.getHint().toString());
            searchEdit.setHint("");
            return;
        }
        searchEdit.setHint(searchEdit.getTag().toString());
    }
}
