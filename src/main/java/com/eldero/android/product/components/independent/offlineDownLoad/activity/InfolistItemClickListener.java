/*
 * Opens a tapped list row in OfflineSingleContent. The row must have a non-empty local json.txt, a
 * list entry and a non-empty column id. Each failed check shows the same deleted-file toast
 * instead of starting the screen.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;
import com.eldero.android.product.config.BaseConfig;

class InfolistItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OfflineInfolist infolist;

  InfolistItemClickListener(OfflineInfolist infolist)
  {
    this.infolist = infolist;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The adapter position is shifted down by one, so the row at position 1 maps to dataList index
    // 0; clicks are expected at position 1 or above.
    infolist.position = (position - 1);
    Intent intent = new Intent();

    // OfflineSingleContent reads these same two extras in setupViews and rebuilds the same json
    // path from them.
    intent.putExtra("listEntity", infolist.dataList.get(infolist.position));

    intent.putExtra("cateid", infolist.columnId);
    // For column id "5" and item id 42 this gives SAVE_PATH + "res5/5/info42/json.txt".
    String json = BaseConfig.SAVE_PATH + "res"+ infolist.columnId + "/"+ infolist.columnId + "/info"+ infolist.dataList.get(infolist.position).getId() + "/json.txt";

    String s = FileUtils.readFileToString(json);
    // A null or empty read is treated as the file being gone.
    if(s != null&&(!"".equals(s))){
      if (infolist.dataList == null)
      {
        MessageToast.getInstance().showMessage("文件已删除！", infolist.getApplicationContext());
      }else
      {
        DownloadItem entity = infolist.dataList.get(infolist.position);
        if (entity == null)
        {
          MessageToast.getInstance().showMessage("文件已删除！", infolist.getApplicationContext());
        }
        else
        {
          if ((infolist.columnId == null) || ("".equals(infolist.columnId)))
          {
            MessageToast.getInstance().showMessage("文件已删除！", infolist.getApplicationContext());
          }
          else
          {
            intent.setClass(infolist, OfflineSingleContent.class);
            // Request code 303 lets OfflineInfolist match the result that OfflineSingleContent
            // sets when the back key is pressed.
            infolist.startActivityForResult(intent, 303);
          }
        }
      }
    }else{
      Log.i("fpp123","json is null");
      MessageToast.getInstance().showMessage("文件已删除！", infolist.getApplicationContext());
    }
  }
}
