/*
 * Opens a report's video path as video/mp4 in an external player when the video icon of its row is
 * tapped.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoClickListener implements View.OnClickListener{
   	final ReportListAdapter adapter;
    final int position;
    
    VideoClickListener(ReportListAdapter adapter,int position) { 
        this.adapter = adapter;
        this.position=position;
    }
	@Override
	public void onClick(View v){
		// The path is read at click time from the adapter's list at the bound position; an empty
		// path does nothing.
		if(!"".equals(adapter.reports.get(position).getVideoPath())){
			Intent intent = new Intent();
			intent.setAction(android.content.Intent.ACTION_VIEW);
			Uri uri=Uri.parse(adapter.reports.get(position).getVideoPath());
			intent.setDataAndType(uri, "video/mp4");
			// Started without a resolveActivity check, unlike the audio listener.
			adapter.activity.startActivity(intent);
		}
	}

}
