/*
 * Click listener that closes the owning OfflineInfolist screen by calling its finish method.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

class InfolistBackListener
  implements View.OnClickListener
{
  final OfflineInfolist infolist;

  InfolistBackListener(OfflineInfolist infolist)
  {
    this.infolist = infolist;
  }

  @Override
  public void onClick(View v)
  {
    this.infolist.finish();
  }
}
