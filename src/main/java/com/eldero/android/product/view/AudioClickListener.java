/*
 * Audio button handler: it closes the dialog, then has the dialog's MediaPicker open the sound
 * recorder, passing TYPE_AUDIO.
 */
package com.eldero.android.product.view;

import android.view.View;

class AudioClickListener implements View.OnClickListener{

    final ChooseMediaDialog dialog;

    AudioClickListener(ChooseMediaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.mediaHelper.openSoundRecorder(ChooseMediaDialog.TYPE_AUDIO);
    }
}
