/*
 * Runnable that CustomToast posts with a delay, so that its hide runs when the display time is
 * over.
 */
package com.eldero.android.product.components.interaction.praise;

class HideTask implements Runnable {
    final CustomToast toast;

    HideTask(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.hide();
    }
}
