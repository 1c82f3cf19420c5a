/*
 * Recolours a compound button whenever its checked state changes, white when checked and gray
 * otherwise, so the class buttons built by ReportDataManager show which one is selected.
 */
package com.eldero.android.product.components.interaction.report.data;

import android.graphics.Color;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final ReportDataManager owner;

    CheckedChangeListener(ReportDataManager manager){
        this.owner = manager;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            button.setTextColor(Color.WHITE);

        } else {
            button.setTextColor(Color.GRAY);
        }
    }
}
