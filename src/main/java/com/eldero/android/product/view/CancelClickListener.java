/*
 * Cancel button handler: it closes the dialog and starts no media action.
 */
package com.eldero.android.product.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    CancelClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
