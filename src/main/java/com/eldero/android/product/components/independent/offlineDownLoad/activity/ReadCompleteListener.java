/*
 * Closes the single-article screen with result code 33, handing back "readok" under "result" and
 * the activity's listEntity under "listEntity".
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.view.View;

class ReadCompleteListener implements View.OnClickListener {
    final OfflineSingleContent activity;

    ReadCompleteListener(OfflineSingleContent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("result", "readok");
        intent.putExtra("listEntity", activity.listEntity);
        activity.setResult(33, intent);
        activity.finish();
    }
}
