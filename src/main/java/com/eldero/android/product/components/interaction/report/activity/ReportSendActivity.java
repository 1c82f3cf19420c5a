/*
 * Screen for writing and submitting a report: text capped at MAX_LENGTH, an optional extra field,
 * a category chosen from radio buttons, an anonymous checkbox, and image, video and audio
 * attachments. setupViews must run before setupData, because setupData uses reportModel to build
 * the category buttons. Attachments are picked through ChooseMediaDialog and come back in
 * onActivityResult; long-clicking a preview opens a delete prompt handled by
 * ReportSendAttachmentListener. Submitting collects the images, video and recording into one array
 * and starts a ReportSubmitTask, whose result reaches ReportSendHandler. The small listener
 * classes reach private fields through the static accessors.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.data.ReportClass;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.eldero.android.product.view.ChooseMediaDialog;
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

	/**
	 * Selected category id, where 0 means none; a value of 0 is sent as an empty string.
	 */
	public int mediaType;
	/**
	 * Signer name override: null signs with the user's name, while the empty string set by the
	 * anonymous checkbox is sent as it is.
	 */
	public String remark;
	private String videoPath;
	private String audioPath;
	/**
	 * Path where a captured photo is expected; it is set in setupViews.
	 */
	private String filePath;
	private File photoFile, recordFile, videoFile, imageFile;
	private String imagePath;
	/**
	 * hasAudio and recordFile go together: the recording is added to the upload only while
	 * hasAudio is true.
	 */
	private boolean hasAudio;
	private File[] files;
	/**
	 * Selected images; only the first is previewed, but all of them are uploaded.
	 */
	private ArrayList<File> fileList;
	private Bitmap bitmap;
	private MaterialDialog progressDialog;

	private Handler submitHandler;

	private ReportDataManager reportModel;

	private UserModel userModel;
	private UserInfoEntity userInfo;

	/**
	 * Categories passed in from the list screen; never null after setupData.
	 */
	private ArrayList<ReportClass> attachments;

	/** 爆料内容最多字数 */
	static final int MAX_LENGTH = 500;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{2950, 2951, 2952, 2953, 2954, 2955, 2956});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * These static accessors let the listener and handler classes in this package read and write
	 * the private fields; the setters return their argument.
	 */
	static MaterialDialog progressDialogOf(ReportSendActivity activity) {
		return activity.progressDialog;
	}

	static File setVideoFileOf(ReportSendActivity activity, File file) {
		activity.videoFile = file;
		return file;
	}

	static String setVideoPathOf(ReportSendActivity activity, String s) {
		activity.videoPath = s;
		return s;
	}

	static boolean setHasAudioOf(ReportSendActivity activity, boolean z) {
		activity.hasAudio = z;
		return z;
	}

	static EditText contentEditOf(ReportSendActivity activity) {
		return activity.contentEdit;
	}

	static File setRecordFileOf(ReportSendActivity activity, File file) {
		activity.recordFile = file;
		return file;
	}

	static String setAudioPathOf(ReportSendActivity activity, String s) {
		activity.audioPath = s;
		return s;
	}

	static File imageFileOf(ReportSendActivity activity) {
		return activity.imageFile;
	}

	static File setImageFileOf(ReportSendActivity activity, File file) {
		activity.imageFile = file;
		return file;
	}

	static LinearLayout upfileLayoutOf(ReportSendActivity activity) {
		return activity.upfileLayout;
	}

	static ImageView audioViewOf(ReportSendActivity activity) {
		return activity.audioView;
	}

	static ImageView upVideoViewOf(ReportSendActivity activity) {
		return activity.upVideoView;
	}

	static ImageView videoViewOf(ReportSendActivity activity) {
		return activity.videoView;
	}

	static ImageView upAudioViewOf(ReportSendActivity activity) {
		return activity.upAudioView;
	}

	static ImageView upImageViewOf(ReportSendActivity activity) {
		return activity.upImageView;
	}

	static File videoFileOf(ReportSendActivity activity) {
		return activity.videoFile;
	}

	static ImageView imageViewOf(ReportSendActivity activity) {
		return activity.imageView;
	}

	static boolean hasAudioOf(ReportSendActivity activity) {
		return activity.hasAudio;
	}

	static String audioPathOf(ReportSendActivity activity) {
		return activity.audioPath;
	}

	static TextView textCountOf(ReportSendActivity activity) {
		return activity.textCount;
	}

	static ArrayList<File> fileListOf(ReportSendActivity activity) {
		return activity.fileList;
	}

	static String setImagePathOf(ReportSendActivity activity, String s) {
		activity.imagePath = s;
		return s;
	}

	// 标题栏、提交时的进度框、提交爆料的数据管理
	@SuppressLint("HandlerLeak")
	@Override
	public void setupViews() {
		topTitleText.setText(R.string.report_send_title);
		topBackImage.setVisibility(View.VISIBLE);
		topBtnLayout.setVisibility(View.VISIBLE);
		submitButton.setVisibility(View.VISIBLE);
		// The dialog cannot be cancelled, so the user waits until ReportSendHandler dismisses it
		// when the result arrives.
		progressDialog = new MaterialDialog.Builder(this).content(R.string.report_sending).progress(true, 0).cancelable(false).build();
		submitHandler = new ReportSendHandler(this);
		reportModel = new ReportDataManager(this, submitHandler);
		userModel = new UserModel(this);
		fileList = new ArrayList<File>();
		// A photo-capture result is read from this fixed path, not from the returned intent.
		filePath = Environment.getExternalStorageDirectory() + "/pic.jpg"; // MediaPicker.captureImage 拍照存放的位置
	}

	// 爆料列表带来的分类做成分类按钮，默认第一个分类；字数
	@Override
	@SuppressWarnings("unchecked")
	public void setupData() {
		Bundle bundle = getIntent().getBundleExtra("tragetBundle");
		// A missing bundle or list becomes an empty list, which leaves mediaType at 0.
		attachments = bundle == null ? null : (ArrayList<ReportClass>) bundle.getSerializable("sortList");
		if (attachments == null) {
			attachments = new ArrayList<ReportClass>();
		}
		showAttachments(attachments);
		// Example: categories with ids 3 and 5 preselect 3. Each class id must parse as an
		// integer.
		mediaType = attachments.isEmpty() ? 0 : Integer.parseInt(attachments.get(0).getClassId());
		textCount.setText(getString(R.string.comment_count, 0, MAX_LENGTH));
	}

	@Override
	public void setupListeners() {
		topBackLayout.setOnClickListener(this);
		topBtnLayout.setOnClickListener(this);
		upImageView.setOnClickListener(this);
		upVideoView.setOnClickListener(this);
		upAudioView.setOnClickListener(this);
		imageView.setOnLongClickListener(new ReportSendFirstLongClickListener(this));
		videoView.setOnLongClickListener(new ReportSendSecondLongClickListener(this));
		audioView.setOnLongClickListener(new ReportSendThirdLongClickListener(this));
		tabGroup.setOnCheckedChangeListener(new ReportSendTabListener(this));
		contentEdit.addTextChangedListener(new ReportSendTextWatcher(this));
		checkBox.setOnCheckedChangeListener(new ReportSendCheckedListener(this));
	}

	// 选好的附件：照片或相册里的图片（显示第一张），录音，视频；每种选好后收起它的按钮，长按附件可删除
	@Override
	@SuppressLint("SdCardPath")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed picker changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		// picked is used by the audio and video branches. A file URI maps straight to its path,
		// and other URIs go through FileUtils; a missing intent or URI gives null, which those
		// branches then skip.
		File picked = data == null || data.getData() == null ? null
				: "file".equals(data.getData().getScheme()) ? new File(data.getData().getPath()) : FileUtils.getFileFromUri(this, data.getData());
		if (requestCode == ChooseMediaDialog.TYPE_TAKE_PHOTO || requestCode == ChooseMediaDialog.TYPE_ALBUM) {
			// A new image pick replaces the earlier selection rather than adding to it.
			fileList.clear();
			if (requestCode == ChooseMediaDialog.TYPE_TAKE_PHOTO) {
				photoFile = new File(filePath);
				fileList.add(photoFile);
			} else {
				// The album result must carry a non-empty select_result list, because data is read
				// without a null check and get(0) follows.
				for (String path : data.getStringArrayListExtra("select_result")) {
					fileList.add(new File(path));
				}
			}
			imageFile = fileList.get(0);
			imagePath = imageFile.getPath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// An inSampleSize of 4 decodes at a quarter of the width and height, about a sixteenth
			// of the pixels, which is enough for the preview.
			options.inSampleSize = 4;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
			upImageView.setVisibility(View.GONE);
		} else if (requestCode == ChooseMediaDialog.TYPE_AUDIO && picked != null) {
			recordFile = picked;
			audioPath = picked.getPath();
			hasAudio = true;
			audioView.setImageResource(R.drawable.report_audio);
			audioView.setVisibility(View.VISIBLE);
			upAudioView.setVisibility(View.GONE);
		} else if ((requestCode == ChooseMediaDialog.TYPE_LOCAL_VIDEO || requestCode == ChooseMediaDialog.TYPE_TAKE_VIDEO) && picked != null) {
			videoFile = picked;
			videoPath = picked.getPath();
			videoView.setImageResource(R.drawable.audio_channel_start_play);
			videoView.setVisibility(View.VISIBLE);
			upVideoView.setVisibility(View.GONE);
		} else {
			// Unknown request codes, and audio or video results without a file, leave the
			// attachment bar as it is.
			return;
		}
		upfileLayout.setVisibility(View.VISIBLE);
	}

	// 分类按钮：按钮的 id 是分类编号
	private void showAttachments(ArrayList<ReportClass> datas) {
		reportModel.fillClassButtons(tabGroup, this, datas);
	}

	// 返回；提交（要先登录，内容不能为空）；添加图片、视频、录音
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back_rl:
				finish();
				break;
			case R.id.top_btn_rl:
				// The user is read fresh on each submit, so logging in from the prompt below takes
				// effect without reopening this screen.
				userInfo = userModel.getLocalUserInfo();
				// The content is trimmed, so text made only of spaces counts as empty.
				String content = contentEdit.getText().toString().trim();
				if (userInfo == null) {
					MessageToast.getInstance().show(getString(R.string.report_need_login), this);
					startActivity(new Intent(this, UserModel.loginScreen(this)));
				} else if (content.length() == 0) {
					MessageToast.getInstance().show(getString(R.string.report_empty), this);
				} else {
					// Upload order is images first, then the video, then the recording. A copy is
					// made so that fileList keeps only images.
					ArrayList<File> all = new ArrayList<File>(fileList);
					if (videoFile != null) {
						all.add(videoFile);
					}
					if (hasAudio) {
						all.add(recordFile);
					}
					files = all.toArray(new File[all.size()]);
					progressDialog.show();
					// Example: with the anonymous box checked, remark is the empty string and is
					// sent as the name; with it unchecked, remark is null and the user name is
					// sent.
					reportModel.new ReportSubmitTask(factEdit.getText().toString().trim(), content, files,
							mediaType == 0 ? "" : String.valueOf(mediaType), remark != null ? remark : userInfo.getUserName(),
							userInfo.getUserId()).execute();
				}
				break;
			case R.id.revelation_up_img:
				// The int passed to ChooseMediaDialog picks image, audio or video selection, and
				// the result arrives in onActivityResult.
				new ChooseMediaDialog(this, 1).show();
				break;
			case R.id.revelation_up_audio:
				new ChooseMediaDialog(this, 2).show();
				break;
			case R.id.revelation_up_video:
				new ChooseMediaDialog(this, 3).show();
				break;
		}
	}
}
