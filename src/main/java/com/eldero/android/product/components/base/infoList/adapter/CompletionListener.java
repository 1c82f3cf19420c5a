/*
 * Restores a list row after its video finishes: the video view is hidden, the image and play
 * button are shown again, and the adapter's shared playback fields are reset.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final InfoListAdapter adapter;
	final VideoView videoView;
	final ImageView imageView;
	final ImageView playButton;

	CompletionListener(InfoListAdapter adapter, VideoView videoView, ImageView imageView,
			ImageView playButton) {
		this.adapter = adapter;
		this.videoView = videoView;
		this.imageView = imageView;
		this.playButton = playButton;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		videoView.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.VISIBLE);
		videoView.clearFocus();
		
		// These fields live on the adapter and are shared by every row, so clearing them means the
		// adapter no longer holds a playing position or flag.
		adapter.playingPosition = -1;
		adapter.isVideoPlaying = false;
	}
}
