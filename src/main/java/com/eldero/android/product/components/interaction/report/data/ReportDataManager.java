/*
 * Loads report data for the report screen and builds its class selector. Each load method gets a
 * URL from NativeApi and issues an HTTP GET with its own request code (111 classes, 123 first
 * page, 234 more, 345 detail). It passes a callback that stores the parsed result in this
 * manager's package fields and posts a Message to the handler given at construction.
 * ReportSubmitTask uploads a new report in the background and reports back through the same
 * handler.
 */
package com.eldero.android.product.components.interaction.report.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.InputValidator;
import com.eldero.android.platform.util.MultipartUploader;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportDataManager {
	private String typeId = "";
	ArrayList<ReportDetail> reportList;
	ReportDetail currentDetail;
	ArrayList<ReportClass> classList = new ArrayList<ReportClass>();
	Activity activity;
	Handler handler;
	public ReportDataManager(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * One shared listener serves every class button that fillClassButtons adds.
	 */
	CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);
	/**
	 * 为顶部RadioGroup动态添加RadioButton
	 */
	public void fillClassButtons(RadioGroup sortListGroup, Activity context,
								 ArrayList<ReportClass> classList) {

		// Child 0 is the default button from the layout and is kept; buttons from an earlier call
		// are removed so classes are not added twice.
		if (sortListGroup.getChildCount() > 1) {
			sortListGroup.removeViews(1, sortListGroup.getChildCount() - 1);
		}
		RadioButton defaultButton = (RadioButton) sortListGroup.getChildAt(0);
		defaultButton.setPadding(8, 0, 8, 0);
		defaultButton.setTextSize(18);

		// Only the first class button starts checked and white, the rest gray, which are the same
		// colours the listener applies on later changes.
		for (int i = 0; i < classList.size(); i++) {
			RadioButton temp = new RadioButton(context);
			if (i == 0) {
				temp.setChecked(true);
				temp.setTextColor(Color.WHITE);
			} else {
				temp.setTextColor(Color.GRAY);
			}
			temp.setText(classList.get(i).getClassName());
			temp.setOnCheckedChangeListener(checkedListener);
			temp.setPadding(8, 0, 8, 0);
			temp.setTextSize(18);
			temp.setButtonDrawable(android.R.color.transparent);
			temp.setBackgroundResource(R.drawable.report_classifybg_selector);
			// classid must be a numeric string or parseInt throws, including when it was missing
			// and left null; for example classid "7" gives view id 7 and tag "7".
			temp.setId(Integer.parseInt(classList.get(i).getClassId()));
			temp.setTag(classList.get(i).getClassId() + "");
			temp.setLayoutParams(defaultButton.getLayoutParams());
			sortListGroup.addView(temp);
		}
	}


	public void loadClassList() {
		String url = NativeApi.getInstance().getReportClassUrl();
		HttpExecutor.get(url, 111, new ClassListCallback(this));
	}

	/**
	 * 获取爆料信息列表
	 */
	public void loadReportList(String listCount, int lastId, String authority) {

		String url = NativeApi.getInstance().getReportListUrl(listCount, lastId, authority);
		HttpExecutor.get(url, 123, new ReportListCallback(this));
	}

	public void loadMoreReports(String listCount, int lastId, String authority) {
		String url = NativeApi.getInstance().getMoreReportListUrl(listCount, lastId, authority);
		HttpExecutor.get(url, 234, new MoreReportsCallback(this));
	}

	public void loadReportDetail(String id) {
		String url = NativeApi.getInstance().getReportDetailUrl(id);
		HttpExecutor.get(url, 345, new ReportDetailCallback(this));
	}

	public class ReportSubmitTask extends AsyncTask<String, String, String> {
		private String title;
		private String content;
		private File[] attachments;
		private String type;
		private String userId;
		private String userName;
		private String token;
		ReportDataManager owner;

		static {
			fixHelper.fixfunc(new int[]{313, 314, 315, 316, 317});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		// 提交的结果交给界面：成功 requestDone，否则 requestFailed，都带着服务器的消息
		@Override
		protected void onPostExecute(String result) {
			// The message starts as requestFailed with the server error text; the parsed reply can
			// only switch it to requestDone or replace the text.
			Message msg = owner.handler.obtainMessage(ApiCallback.requestFailed, owner.activity.getString(R.string.server_error));
			try {
				JSONObject json = new JSONObject(result);
				if ("true".equals(json.optString("result"))) {
					msg.what = ApiCallback.requestDone;
				}
				if (json.optString("message").length() > 0) {
					msg.obj = json.getString("message");
				}
			} catch (JSONException e) {
				// An empty result counts as a network failure and gets the bad-network text; any
				// other unparsable result keeps the server error text.
				if ("".equals(result)) {
					msg.obj = owner.activity.getString(R.string.bad_net);
				}
			}
			owner.handler.sendMessage(msg);
		}

		public ReportSubmitTask(String title, String content, File[] filePath,
								String type, String userName, String userId) {
			this.title = title;
			this.content = content;
			this.attachments = filePath;
			this.type = type;
			this.userName = userName;
			this.userId = userId;
			// Binds the enclosing manager so onPostExecute can reach its handler and activity.
			this.owner = ReportDataManager.this;
		}

		// 以 multipart 表单上传：文字、分类、用户和附件（图片 picfile，录音 audiofile，视频 videofile）
		@Override
		protected String doInBackground(String... arg0) {
			long time = System.currentTimeMillis();
			// The same millisecond time feeds the token, together with a fixed string and
			// ApiCallback.uuid, and is sent again as uniquecode.
			token = InputValidator.encrypt(time + "YOUR_TOKEN_SALT" + ApiCallback.uuid);
			Map<String, String> params = new HashMap<String, String>();
			params.put("title", title);
			params.put("content", content);
			params.put("type", type);
			params.put("userid", userId);
			params.put("username", userName);
			params.put("siteid", ApiCallback.siteId);
			params.put("clienttype", ApiCallback.clientType);
			params.put("uuid", ApiCallback.uuid);
			params.put("uniquecode", String.valueOf(time));
			params.put("tokenuuid", token);
			// The uploader's returned string becomes the result passed to onPostExecute.
			return MultipartUploader.uploadFiles(attachments, NativeApi.getInstance().getReportSubmitUrl(), params);
		}

	}

}
