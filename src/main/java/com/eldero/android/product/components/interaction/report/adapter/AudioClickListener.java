/*
 * Opens a report's audio path in an external player when the audio icon of its row is tapped.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AudioClickListener implements View.OnClickListener{
   	final ReportListAdapter adapter;
    final int position;
    
    AudioClickListener(ReportListAdapter adapter,int position) { 
        this.adapter = adapter;
        this.position=position;
    }
	@Override
	public void onClick(View v) {
		// The path is read at click time from the adapter's list at the bound position; an empty
		// path does nothing.
		if(!"".equals(adapter.reports.get(position).getAudioPath())){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri=Uri.parse(adapter.reports.get(position).getAudioPath());
			intent.setDataAndType(uri, "audio/*");
			if (intent.resolveActivity(adapter.activity.getPackageManager()) != null) {
				adapter.activity.startActivity(intent);
			}
		}
	}
	
}
