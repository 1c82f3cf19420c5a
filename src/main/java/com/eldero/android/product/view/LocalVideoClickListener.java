/*
 * Local video button handler: it closes the dialog, then has the dialog's MediaPicker pick a
 * video, passing TYPE_LOCAL_VIDEO.
 */
package com.eldero.android.product.view;

import android.view.View;

class LocalVideoClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    LocalVideoClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.mediaHelper.pickVideo(ChooseMediaDialog.TYPE_LOCAL_VIDEO);
    }
}
