/*
 * Album button handler: it closes the dialog, then asks the dialog's MediaPicker to pick an image,
 * passing TYPE_ALBUM.
 */
package com.eldero.android.product.view;

import android.view.View;

class AlbumClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    AlbumClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.mediaHelper.pickImage(ChooseMediaDialog.TYPE_ALBUM);
    }
}
