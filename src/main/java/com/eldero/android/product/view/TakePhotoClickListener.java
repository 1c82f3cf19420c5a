/*
 * Take-photo button handler: it closes the dialog, then has the dialog's MediaPicker capture an
 * image, passing TYPE_TAKE_PHOTO.
 */
package com.eldero.android.product.view;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    TakePhotoClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.mediaHelper.captureImage(ChooseMediaDialog.TYPE_TAKE_PHOTO);
    }

}
