/*
 * Click handler that starts inline video for one list row. The adapter's playing fields hold the
 * views of the row that is currently playing; a click first stops that player and restores its
 * picture and placeholder. It then hides this row's images, shows its video view and controls,
 * and, when a URL is present, records this row's views and position in the adapter before starting
 * playback.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

class VideoClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
    final ImageView picView;
    final ImageView placeholderView;
    final VideoView videoView;
    final RelativeLayout videoLayout;
    final String videoUrl;
    final int position;
    
    
    VideoClickListener(InfoListAdapter adapter, ImageView picView,
            ImageView placeholderView, VideoView videoView,
            RelativeLayout videoLayout, String videoUrl, int position) {
        super();
        this.adapter = adapter;
        this.picView = picView;
        this.placeholderView = placeholderView;
        this.videoView = videoView;
        this.videoLayout = videoLayout;
        this.videoUrl = videoUrl;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if(adapter.playingVideo != null){//当有视频正在播放时，  先停止和回收
            adapter.playingVideo.stopPlayback();
            adapter.playingPlaceholder.setVisibility(View.VISIBLE);
            adapter.playingPic.setVisibility(View.VISIBLE);
            adapter.playingLayout.setVisibility(View.GONE);
            adapter.playingVideo.clearFocus();
            // With the reference cleared, a later click skips this branch unless a new URL starts
            // playback below.
            adapter.playingVideo = null;
        }
        picView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);//显示videoView和控制条
        videoLayout.setVisibility(View.VISIBLE);
        // With a null or empty URL the video views are still shown, but nothing starts and this
        // row is not recorded as playing.
        if(videoUrl != null && !"".equals(videoUrl)){
            Uri uri = Uri.parse(videoUrl);
            videoView.setVideoURI(uri);
            // All four views are stored together because the stop branch above restores each of
            // them on the next click.
            adapter.playingVideo = videoView;
            adapter.playingPlaceholder = placeholderView;
            adapter.playingPic = picView; 
            adapter.playingLayout = videoLayout;
            videoView.requestFocus();
            videoView.start();
            adapter.playingPosition = position;
            adapter.isVideoPlaying = true;
        }
    }
}
