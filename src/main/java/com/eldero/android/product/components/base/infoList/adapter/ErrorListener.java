/*
 * Handles a playback error in a list row by pausing the video, hiding the video view and the given
 * layout, and showing the play button. It also shows a toast through the adapter's activity and
 * clears the adapter's playing flag.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.eldero.android.platform.mydefinedview.MessageToast;

class ErrorListener implements MediaPlayer.OnErrorListener {
	final InfoListAdapter adapter;
	final VideoView videoView;
	final RelativeLayout layout;
	final ImageView playButton;

	ErrorListener(InfoListAdapter adapter, VideoView videoView, RelativeLayout layout,
			ImageView playButton) {
		this.adapter = adapter;
		this.videoView = videoView;
		this.layout = layout;
		this.playButton = playButton;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		videoView.pause();
		layout.setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
		playButton.setVisibility(View.VISIBLE);
		MessageToast.getInstance().show("播放失败", adapter.activity);
		adapter.isVideoPlaying = false;
		// Returning false reports the error as unhandled, so MediaPlayer then calls any registered
		// completion listener.
		return false;
	}
}
