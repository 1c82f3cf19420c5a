/*
 * Binds report summaries to recycled list rows: avatar, display name, title, one media indicator,
 * date, category and reply state. The constructor caches the screen width, which makes the content
 * picture a square of that size, and reads the no-picture setting from config_info once per
 * adapter. getView picks a layout by testing the picture, video and audio paths in that order. It
 * attaches audio and video click listeners bound to the row position, and these read the same
 * reports list through package access.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.CircleImageView;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportListAdapter extends BaseAdapter{
	 /**
	  * Package-visible so the click listeners can start intents and read entries.
	  */
	 Activity activity;
	private SharedPreferences preferences;
	 ArrayList<ReportDetail> reports;
	int screenWidth;
	/**
	 * Read once in the constructor, so a changed setting only applies to a new adapter.
	 */
	private Boolean isOpenNoPicMode;
	 
	public ReportListAdapter(Activity activity,ArrayList<ReportDetail> reports){
		this.activity = activity;
		this.reports = reports;
		initScreenWidth();
		preferences=activity.getSharedPreferences("config_info", Context.MODE_PRIVATE);
		isOpenNoPicMode=preferences.getBoolean("issetting_saveflowopen", false);
	}
	@Override
	public int getCount() {
		return reports.size();
	}

	@Override
	public Object getItem(int position) {
		return reports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder vh;
		// View holder pattern: lookups happen only when a row is first inflated, and later binds
		// reuse the tag.
		if(contentView==null){
			contentView=LayoutInflater.from(activity).inflate(R.layout.report_list_item, null);
			vh=new ViewHolder();
			
			vh.headerImage=(CircleImageView) contentView.findViewById(R.id.item_header);
			vh.avatarImage=(ImageView) contentView.findViewById(R.id.item_img);
			vh.locationText=(TextView) contentView.findViewById(R.id.item_location);
			vh.contentText=(TextView) contentView.findViewById(R.id.item_content);
			vh.timeText=(TextView) contentView.findViewById(R.id.item_time);
			vh.typeText=(TextView) contentView.findViewById(R.id.item_type);
			vh.replyStateText=(TextView) contentView.findViewById(R.id.item_isreply);
			vh.contentAudioImage=(ImageView) contentView.findViewById(R.id.item_content_pic);
			vh.contentImage=(ImageView) contentView.findViewById(R.id.item_content_image);
			// A square of screen width, e.g. 1080 by 1080 pixels on a display 1080 pixels wide.
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
			vh.contentImage.setLayoutParams(para);
			vh.videoImage=(ImageView) contentView.findViewById(R.id.item_video_image);
			vh.videoLayout=(LinearLayout) contentView.findViewById(R.id.report_videoL1);
			
			contentView.setTag(vh);
		}else{
			vh=(ViewHolder) contentView.getTag();
		}
		ReportDetail entity=reports.get(position);	
		final CircleImageView header=vh.headerImage;
		// A non-empty head URL is loaded through the avatar listener, which puts the result on the
		// header view; only the empty string is tested, so null also takes this branch.
		if(!"".equals(entity.getHeadUrl())){
			ImageLoaderHelper.displayImage(entity.getHeadUrl(), vh.avatarImage, new AvatarLoadListener(this,header));
		}else{
			//默认头像
			vh.headerImage.setImageResource(R.drawable.product_right_user_avatar);
		}
		if (TextUtils.isEmpty(entity.getName())) {
			vh.locationText.setText("游客");
		}else {
			String str = entity.getName();
			// Names over 20 characters are cut to 16 plus three dots, so a 25-character name shows
			// as 19 characters, and a name of exactly 20 stays whole.
			if (str.length() > 20) {
				str = str.substring(0, 16) + "...";
			}
			vh.locationText.setText(str);
			
		}
		//判断 图片、音频和视频 地址是否存在，进行布局隐藏
		if(!"".equals(entity.getPicPath())){
			vh.contentImage.setVisibility(View.VISIBLE);
			vh.contentAudioImage.setVisibility(View.GONE);
			vh.contentText.setVisibility(View.VISIBLE);
			vh.videoImage.setVisibility(View.GONE);
			vh.videoLayout.setVisibility(View.GONE);
			vh.contentText.setText(entity.getTitle());
			
			// The audio icon can show alongside the picture.
			if(!"".equals(reports.get(position).getAudioPath())){
				vh.contentAudioImage.setVisibility(View.VISIBLE);
				vh.contentAudioImage.setImageResource(R.drawable.report_audio);
			}
			
			String url="";
			// In no-picture mode the loader still runs, but with an empty URL.
			if(isOpenNoPicMode){
				Log.i("fpp123", "省流量，无图模式");
			}else{
				Log.i("fpp123", "有图模式");
				url=entity.getPicPath();
			}
			ImageLoaderHelper.displayImage(url, vh.contentImage, new ContentImageLoadListener(this));
		}//end_if
		else if(!"".equals(reports.get(position).getVideoPath())){
			vh.contentImage.setVisibility(View.GONE);
			vh.contentAudioImage.setVisibility(View.GONE);
			vh.contentText.setVisibility(View.VISIBLE);
			vh.videoImage.setVisibility(View.VISIBLE);
			vh.videoLayout.setVisibility(View.VISIBLE);
			
			vh.contentText.setText(entity.getTitle());
			vh.videoImage.setImageResource(R.drawable.audio_channel_start_play);
		}else if(!"".equals(reports.get(position).getAudioPath())){
			vh.contentImage.setVisibility(View.GONE);
			vh.contentText.setVisibility(View.VISIBLE);
			vh.videoImage.setVisibility(View.GONE);
			vh.videoLayout.setVisibility(View.GONE);
			
			vh.contentAudioImage.setVisibility(View.VISIBLE);
			vh.contentText.setText(entity.getTitle());
			vh.contentAudioImage.setImageResource(R.drawable.report_audio);
		}else{
			vh.videoImage.setVisibility(View.GONE);
			vh.videoLayout.setVisibility(View.GONE);
			
			vh.contentAudioImage.setVisibility(View.GONE);
			vh.contentImage.setVisibility(View.GONE);
			vh.contentText.setVisibility(View.VISIBLE);
			vh.contentText.setText(entity.getTitle());
		}
		String timeGet=entity.getTime();
		// Expects a time string laid out like yyyy-MM-dd HH:mm and at least 16 characters long:
		// characters 5 to 9 give MM-dd for formatDate, and characters 11 to 15 give HH:mm,
		// appended right after.
		vh.timeText.setText(formatDate(timeGet.substring(5,10))+timeGet.substring(11, 16));
		if(TextUtils.isEmpty(entity.getClassify())){
			vh.typeText.setText("未分类");
		}else{
			vh.typeText.setText(entity.getClassify());
		}

		// Only the exact strings true and false set the label; any other value leaves the recycled
		// view's previous text and color.
		if("true".equals(entity.getIsReply())){
			vh.replyStateText.setTextColor(Color.parseColor("#00D000"));
			vh.replyStateText.setText("回复");
		}else{
			if("false".equals(entity.getIsReply())){
				vh.replyStateText.setTextColor(Color.parseColor("#D00000"));
				vh.replyStateText.setText("未回复");
			}
		}
		// New listeners on each bind capture the current position and replace those from the row's
		// previous use.
		vh.contentAudioImage.setOnClickListener(new AudioClickListener(this,position));	
		vh.videoImage.setOnClickListener(new VideoClickListener(this,position));	
		return contentView;
	}
	
	@SuppressLint("SimpleDateFormat")
	public String formatDate(String inputTime){
		// Returns the today label when the input matches the current MM-dd. Otherwise it turns the
		// dash at index 2 into the month character and appends the day character and a space, so
		// MM-dd becomes MM月dd日 followed by a space.
		String dateTime=new SimpleDateFormat("MM-dd").format(new Date());
		if(inputTime.equals(dateTime)){
			return "今天";
		}else{
			StringBuffer sb=new StringBuffer(inputTime).replace(2, 3, "月");
			sb.append("日 ");
			return sb.toString();
		}
	}
	private class ViewHolder {
		private TextView locationText;
		private CircleImageView headerImage;
		private TextView contentText;
		private TextView timeText;
		private TextView typeText;
		private TextView replyStateText;
		private ImageView contentAudioImage;
		private ImageView contentImage;
		private ImageView videoImage;
		private ImageView avatarImage;
		private LinearLayout videoLayout;
	}
	
	private void initScreenWidth() {
		// Pixel width of the default display, taken once when the adapter is built.
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		this.screenWidth = metric.widthPixels;
	}
}
