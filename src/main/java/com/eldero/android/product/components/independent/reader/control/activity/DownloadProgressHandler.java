/*
 * Turns download events posted to the detail activity into screen updates, database writes and
 * messages on the activity's mainHandler. Code 101 is a progress tick, 102 a failure and 202 the
 * end of a download, and other codes are ignored. The handler reads and writes the activity's byte
 * counters, labels, progress bar and shelf entity directly.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.jni.ApiCallback;

import java.io.File;
import java.text.NumberFormat;

@SuppressLint("HandlerLeak")
class DownloadProgressHandler extends Handler {
    final ReaderDetailActivity activity;
    
    DownloadProgressHandler(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // On a progress tick the static in-progress flag is raised even when the activity is
        // cancelled, but nothing else changes in that case.
        if (msg.what == 101) {
            ReaderDetailActivity.downloadInProgress = true;
            if (!activity.isCancelled) {
                // The percentage is formatted with at most two fraction digits and then cut at the
                // point. For example, 1000 of 3000 bytes gives "33.33" and then "33", and 512 of
                // 2048 gives "25".
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                activity.progressText = numberFormat
                        .format((double) activity.downloadedBytes / (double) activity.totalBytes
                                * 100);
                activity.downloadProgressBar.setMax((int) activity.totalBytes);
                activity.downloadProgressBar.setProgress(activity.downloadedBytes);

                // keep only the integer part of the percentage
                if (activity.progressText.contains(".")) {
                    activity.progressText = activity.progressText.substring(0,
                            activity.progressText.indexOf("."));
                }
                activity.downProgressView.setText(activity.progressText + "%");
                int progressnum = 0;
                // An empty label leaves the number at 0, so parseInt never sees an empty string.
                if (!"".equals(activity.progressText)) {
                    progressnum = Integer.parseInt(activity.progressText);
                }

                // Only the first tick stores downloaded state "2", so the database is written once
                // per download rather than on every tick.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.shelfEntity.setDownloaded("2");
                    activity.dbHelper.updateResource(activity.shelfEntity);
                }
                // Code 103 carries the book id, the parent id and the whole percentage.
                Message pMessage = new Message();
                pMessage.what = 103;
                Bundle b = new Bundle();
                b.putString("resourceId", activity.bookId);
                b.putString("parId", activity.parId);
                b.putInt("progressnum", progressnum);
                pMessage.setData(b);
                activity.mainHandler.sendMessage(pMessage);
            }
        } else if (msg.what == 102) {
            ReaderDetailActivity.downloadInProgress = false;
            activity.isDownloading = false;
            activity.downloadProgressBar.setVisibility(View.GONE);
            activity.downloadButton.setVisibility(View.VISIBLE);
            activity.downProgressView.setText("下载");
            MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
            // A failed download removes its partial PDF, built from readerDir plus "book_source"
            // plus the id plus ".pdf", the same path that the open and delete actions use.
            File file = new File(ApiCallback.readerDir + "book_source"
                    + activity.bookId + ".pdf");
            if(file.exists()){
            	file.delete();
            }

            activity.shelfEntity.setDownloaded("0");
            new ReaderResDao(activity).updateResource(activity.shelfEntity);
            // Code 105 carries only the book's grid position, in arg1.
            Message hMessage = new Message();
            hMessage.what = 105;
            hMessage.arg1 = activity.position;
            activity.mainHandler.sendMessage(hMessage);

        } else if (msg.what == 202) {
            // A finish counts as complete only when every expected byte arrived and the total is
            // positive. A total of 0 falls to the else branch and keeps the download label.
            if (activity.downloadedBytes == activity.totalBytes && activity.totalBytes > 0) {
                activity.downProgressView.setText("阅读");
                activity.shelfEntity.setDownloaded("1");
                new ReaderResDao(activity).updateResource(activity.shelfEntity);
                Message hMessage = new Message();
                hMessage.what = 104;
                hMessage.arg1 = activity.position;
                hMessage.getData().putString("resourceId", activity.bookId);
                activity.mainHandler.sendMessage(hMessage);
            } else {
                activity.downProgressView.setText("下载");
            }
            // The counters are zeroed after the check above, so the next download starts from 0 of
            // 0.
            ReaderDetailActivity.downloadInProgress = false;
            activity.downloadedBytes = 0;
            activity.totalBytes = 0;
            activity.downloadProgressBar.setVisibility(View.INVISIBLE);
            activity.downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
