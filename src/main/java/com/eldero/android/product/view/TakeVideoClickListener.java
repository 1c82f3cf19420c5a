/*
 * Record-video button handler: it closes the dialog, then has the dialog's MediaPicker record a
 * video, passing TYPE_TAKE_VIDEO.
 */
package com.eldero.android.product.view;

import android.view.View;

class TakeVideoClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    TakeVideoClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.mediaHelper.recordVideo(ChooseMediaDialog.TYPE_TAKE_VIDEO);
    }
}
