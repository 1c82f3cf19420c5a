/*
 * Handles clicks on the detail screen's main button. A book whose downloaded flag is "1" is opened
 * from its PDF in the reader directory, and any other state is handed to the activity's download
 * toggle.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.view.View;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.reader.model.FileOpenHelper;
import com.eldero.android.product.jni.ApiCallback;

import java.io.File;

class ReaderDetailClickListener implements View.OnClickListener {
    ReaderDetailActivity activity;
    
    ReaderDetailClickListener(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // 下载好的书直接阅读，同书架上的阅读
        if ("1".equals(activity.shelfEntity.getDownloaded())) {
            // Any exception from building or starting the viewer intent, such as no installed app
            // handling it, ends in a toast instead of a crash.
            try {
                activity.startActivity(FileOpenHelper.openFile(new File(ApiCallback.readerDir + "book_source" + activity.bookId + ".pdf")));
            } catch (Exception e) {
                MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", activity);
            }
            // This return keeps a downloaded book from also toggling a download.
            return;
        }
        activity.toggleDownload();
    }
}
