package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.data.ReportClass;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;

@ContentView(R.layout.report_send)
public class ReportSendActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topBtnLayout;

	@ViewInject(R.id.top_title_txt)
	private TextView topTitleText;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout;

	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topBackImage;

	@ViewInject(R.id.top_submit_btn)
	private ImageView submitButton;

	@ViewInject(R.id.rg_tab)
	private RadioGroup tabGroup;

	@ViewInject(R.id.revelation_text)
	private EditText contentEdit;

	@ViewInject(R.id.text_num)
	private TextView textCount;

	@ViewInject(R.id.fact_revelation_deit)
	private EditText factEdit;

	@ViewInject(R.id.upfile)
	private LinearLayout upfileLayout;

	@ViewInject(R.id.img)
	private ImageView imageView;

	@ViewInject(R.id.video)
	private ImageView videoView;

	@ViewInject(R.id.audio)
	private ImageView audioView;

	@ViewInject(R.id.revelation_up_img)
	private ImageView upImageView;

	@ViewInject(R.id.revelation_up_video)
	private ImageView upVideoView;

	@ViewInject(R.id.revelation_up_audio)
	private ImageView upAudioView;

	@ViewInject(R.id.cb)
	private CheckBox checkBox;

	public int mediaType;
	public String remark;
	private String videoPath;
	private String audioPath;
	private String filePath;
	private File photoFile, recordFile, videoFile, imageFile;
	private String imagePath;
	private boolean hasAudio;
	private File[] files;
	private ArrayList<File> fileList;
	private Bitmap bitmap;
	private MaterialDialog progressDialog;

	private Handler handler23;

	private ReportDataManager reportModel;

	private UserModel userModel;
	private UserInfoEntity userInfo;

	private ArrayList<ReportClass> attachments;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{2950, 2951, 2952, 2953, 2954, 2955, 2956});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static MaterialDialog access$2100(ReportSendActivity activity) {
		return activity.progressDialog;
	}

	static File access$2300(ReportSendActivity activity, File file) {
		activity.videoFile = file;
		return file;
	}

	static String access$2400(ReportSendActivity activity, String s) {
		activity.videoPath = s;
		return s;
	}

	static boolean access$2500(ReportSendActivity activity, boolean z) {
		activity.hasAudio = z;
		return z;
	}

	static EditText access$2600(ReportSendActivity activity) {
		return activity.contentEdit;
	}

	static File access$2700(ReportSendActivity activity, File file) {
		activity.recordFile = file;
		return file;
	}

	static String access$2800(ReportSendActivity activity, String s) {
		activity.audioPath = s;
		return s;
	}

	static File access$2900(ReportSendActivity activity) {
		return activity.imageFile;
	}

	static File access$3000(ReportSendActivity activity, File file) {
		activity.imageFile = file;
		return file;
	}

	static LinearLayout access$3100(ReportSendActivity activity) {
		return activity.upfileLayout;
	}

	static ImageView access$3200(ReportSendActivity activity) {
		return activity.audioView;
	}

	static ImageView access$3300(ReportSendActivity activity) {
		return activity.upVideoView;
	}

	static ImageView access$3400(ReportSendActivity activity) {
		return activity.videoView;
	}

	static ImageView access$3500(ReportSendActivity activity) {
		return activity.upAudioView;
	}

	static ImageView access$3600(ReportSendActivity activity) {
		return activity.upImageView;
	}

	static File access$3700(ReportSendActivity activity) {
		return activity.videoFile;
	}

	static ImageView access$3800(ReportSendActivity activity) {
		return activity.imageView;
	}

	static boolean access$3900(ReportSendActivity activity) {
		return activity.hasAudio;
	}

	static String access$4000(ReportSendActivity activity) {
		return activity.audioPath;
	}

	static TextView access$4100(ReportSendActivity activity) {
		return activity.textCount;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public native void setupViews();

	@Override
	public native void setupData();

	@Override
	public native void setupListeners();

	@Override
	@SuppressLint("SdCardPath")
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	private native void showAttachments(ArrayList<ReportClass> datas);

	@Override
	public native void onClick(View v);
}
