/*
 * Swaps a row's views once its media player is prepared: the given layout is hidden and the video
 * view is shown.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final InfoListAdapter adapter;
    final RelativeLayout layout;
    final VideoView videoView;

    PreparedListener(InfoListAdapter adapter,RelativeLayout layout, VideoView videoView) {
        this.adapter = adapter;
        this.layout = layout;
        this.videoView = videoView;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // This runs only after preparation ends, so the video view appears once the player is
        // ready to play.
        layout.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
    }
}
