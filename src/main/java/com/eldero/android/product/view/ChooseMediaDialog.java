/*
 * Bottom sheet dialog that offers image, audio or video sources plus cancel, showing only the
 * section that mode selects. onCreate pins the window to the bottom at full width and calls
 * initViews, which builds the MediaPicker and wires each option to a listener class. Each listener
 * dismisses the dialog, then calls one MediaPicker method with a TYPE_ code. The context must be
 * an Activity, because initViews casts it.
 */
package com.eldero.android.product.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.MediaPicker;

public class ChooseMediaDialog extends AlertDialog {

	private LinearLayout imageLayout, audioLayout, videoLayout;
	private TextView takePhotoText,albumText,audioText,takeVideoText,localVideoText,cancelText;
	private Context context;
	private int mode;

	/**
	 * The listeners pass these codes to MediaPicker; none of them passes TYPE_CANCEL.
	 */
	public static int TYPE_ALBUM = 0;// 相册
	public static int TYPE_TAKE_PHOTO = 1;// 拍照
	public static int TYPE_LOCAL_VIDEO = 2;// 本地视频
	public static int TYPE_TAKE_VIDEO = 3;// 录制视频
	public static int TYPE_CANCEL = 4;// 取消
	public static int TYPE_AUDIO = 5;

	/**
	 * Package-private so the listeners can reach it. It is null until initViews runs inside
	 * onCreate.
	 */
	MediaPicker mediaHelper;


	public ChooseMediaDialog(Context context,int mode) {
		super(context);
		this.context = context;
		this.mode = mode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.submit_choose_bottom_dialog);
		setCanceledOnTouchOutside(true);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.GeneralDialogAnimation);
		WindowManager manager = window.getWindowManager();
		Display display = manager.getDefaultDisplay();
		android.view.WindowManager.LayoutParams windowLP = window.getAttributes();
		int screenWidth = display.getWidth();
		// The window is as wide as the display, so the sheet spans the screen; for example, a
		// 1080-pixel display gives a 1080-pixel window.
		windowLP.width = screenWidth;
		window.setAttributes(windowLP);
		// 初始化相关控件
		initViews();
	}


	/**
	 * 初始化相关控件
	 */
	public void initViews() {
		mediaHelper = new MediaPicker((Activity) context);
		imageLayout = (LinearLayout) findViewById(R.id.image_linear);
		audioLayout = (LinearLayout) findViewById(R.id.audio_linear);
		videoLayout = (LinearLayout) findViewById(R.id.video_linear);
		// 照片
		takePhotoText = (TextView) findViewById(R.id.takephoto);
		albumText = (TextView) findViewById(R.id.album);
		// 音频
		audioText = (TextView) findViewById(R.id.audio_txt);
		// 视频
		takeVideoText = (TextView) findViewById(R.id.take_video);
		localVideoText = (TextView) findViewById(R.id.local_video);
		// 取消
		cancelText = (TextView) findViewById(R.id.cancle);

		// 1：图片，2：音频，3：视频
		if(mode == 1){
			imageLayout.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.GONE);
		}else if(mode == 2){
			imageLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.VISIBLE);
			videoLayout.setVisibility(View.GONE);
		}else if(mode == 3){
			audioLayout.setVisibility(View.GONE);
			imageLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.VISIBLE);
		}

		// All six handlers are attached whatever the mode; options in hidden sections cannot be
		// tapped.
		takePhotoText.setOnClickListener(new TakePhotoClickListener(this));
		albumText.setOnClickListener(new AlbumClickListener(this));
		audioText.setOnClickListener(new AudioClickListener(this));
		takeVideoText.setOnClickListener(new TakeVideoClickListener(this));
		localVideoText.setOnClickListener(new LocalVideoClickListener(this));
		cancelText.setOnClickListener(new CancelClickListener(this));
	}

}
