/*
 * Runs the offline-download screen, which lists local resources, checks them for updates, and
 * downloads, unzips and parses one resource package at a time. initData creates mainHandler, fills
 * the list, and starts the background list load and the update check. Pressing update, or getting
 * result 44 back from the settings screen, resets the download state and calls toggleDownload. The
 * inner DownloadTask fetches each zip on a background thread and reports progress and completion
 * to mainHandler, and unzipAndParse expands the zip at currentIndex and passes its json.txt to the
 * parser. The public static flags are shared across instances and outlive the activity, and
 * taskHandler exists only after a DownloadTask has been built.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.util.net.NetworkUtils;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.materialdialogs.Theme;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.OfflineMyListAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.DownloadCallback;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.ResourceListLoader;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.ResourceManager;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.jni.NativeApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;

/**
 * 离线下载界面
 */
public class OfflineMyList extends BaseActivity implements View.OnClickListener {

	private RelativeLayout clearLayout, settingLayout;
	private LinearLayout noDataLayout;
	LinearLayout popWindow;

	private ProgressBar loadingBar;
	private TextView addText, cancelText;

	/**
	 * listResources replaces this list in refreshList and in the cancel branch; only refreshList
	 * rebuilds the adapter around the new list.
	 */
	ArrayList<DownloadRecord> resList = new ArrayList<DownloadRecord>();
	OfflineMyListAdapter adapter;

	private ProgressDialog progressDialog, cancelDialog, downLoadDialog;

	ResourceManager offlineLoader;
	private SharedPreferences prefs;

	/**
	 * Set by every DownloadTask constructor; the stop and cancel branches send 111 or 222 to it,
	 * but only while a task is running.
	 */
	private Handler taskHandler;
	int pageSize;

	private ResourceListLoader offineSyncHelper;
	/**
	 * Static, so these values persist across screens and instances; the update button and the
	 * settings result each reset them, with different values for isFirstLoad, isPaused and
	 * isActive.
	 */
	public static Boolean isFirstLoad = true, isCancelled = false, isPaused = false,
			isActive = false, isStopped = false, isUpdating = false, isLoaded = false;
	Handler mainHandler;
	Timer downTimer, stopTimer;
	private Boolean isWifi;
	public int downIndex = 0;

	private com.eldero.android.product.components.independent.offlineDownLoad.ui.task.DownloadTask jsonParser;
	MaterialDialog materialDialog;

	private String urlsString;
	Button updateBtn;

	private Button topSettingButton;
	ResourceDao FM;
	private RelativeLayout backBtn;
	private AdapterView.OnItemClickListener itemClickListener = new OfflineItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_mylist);

		initViews();
		initData();

	}

	private void initViews() {
		updateBtn = (Button) findViewById(R.id.updatedownload);
		stateLayout = (RelativeLayout) findViewById(R.id.startdownload_state);
		progressBar = (ProgressBar) findViewById(R.id.startdownload_progress);
		statusText = (TextView) findViewById(R.id.startdownload_text);
		noText = (TextView) findViewById(R.id.startdownload_no);
		proText = (TextView) findViewById(R.id.startdownload_pro);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		titleText.setText("离线下载");
		explodeText = (TextView) findViewById(R.id.startdownload_explode);
		explodeText.setVisibility(View.GONE);
		cancelText = (TextView) findViewById(R.id.startdownload_cancel);
		addText = (TextView) findViewById(R.id.my_offline_add);
		backBtn = (RelativeLayout) findViewById(R.id.top_back_btn);
		topSettingButton = (Button) findViewById(R.id.top_offline_set);
		listView = (ListView) findViewById(R.id.my_offline_info_list);
		clearLayout = (RelativeLayout) findViewById(R.id.download_clear);
		settingLayout = (RelativeLayout) findViewById(R.id.download_setting);
		popWindow = (LinearLayout) findViewById(R.id.popwin);
		noDataLayout = (LinearLayout) findViewById(R.id.nodata_layout);
		loadingBar = (ProgressBar) findViewById(R.id.my_offline_progressbar);
		offlineLoader = new ResourceManager(OfflineMyList.this, mainHandler);
		jsonParser = new com.eldero.android.product.components.independent.offlineDownLoad.ui.task.DownloadTask(OfflineMyList.this);
		// The same preferences file OfflineSetting reads issetting_wifi and issetting_all from.
		prefs = getSharedPreferences("Weimenhui", MODE_PRIVATE);
		progressDialog = new ProgressDialog(this);
		cancelDialog = new ProgressDialog(this);
		downLoadDialog = new ProgressDialog(this);
		downLoadDialog.setMessage(getString(R.string.offline_download));
		downLoadDialog.setCancelable(true);

	}

	private void initData() {
		// mainHandler must exist before refreshList and the loaders below, which are all given it.
		mainHandler = new OfflineListHandler(this);
		FM = new ResourceDao(this);
		// refreshList passes isLoaded to the new adapter, so it is set first.
		isLoaded = true;
		refreshList();

		offineSyncHelper = new ResourceListLoader(this, mainHandler);
		offineSyncHelper.loadResourceList();
		// syncDownloadIds reads the resList that refreshList just filled, so it has to run after
		// it.
		syncHelper = new DownloadCallback(OfflineMyList.this, mainHandler);
		syncDownloadIds();
		listView.setOnItemClickListener(itemClickListener);

		backBtn.setOnClickListener(this);
		topSettingButton.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		addText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		listView.setOnTouchListener(new HidePopupTouchListener(this));
		updateBtn.setOnClickListener(this);

	}

	final void refreshList() {
		this.pageSize = 50;
		// A new adapter is built on every call with the current isLoaded value; the loading bar is
		// hidden once the list arrives.
		resList = offlineLoader.listResources();
		Log.i("sa", "resList.size()===" + resList.size());
		loadingBar.setVisibility(View.GONE);
		adapter = new OfflineMyListAdapter(resList, this, mainHandler, isLoaded);
		listView.setAdapter(adapter);

		if (resList.size() > 0) {
			noDataLayout.setVisibility(View.GONE);

		} else {
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}
	
	// 将列表中下载状态为空的条目收集到emptyList里
	public void collectEmptyItems(){
		// Clearing first keeps repeated calls from collecting the same record twice.
		emptyList.clear();
		for(int i=0;i<resList.size();i++){
			if(TextUtils.isEmpty(resList.get(i).getDownloadState())){
				emptyList.add(resList.get(i));
			}
		}
	}

	private ArrayList<String> idList = new ArrayList<String>(); 	
	private ArrayList<String> urlList = new ArrayList<String>(); 

	// 把各条目的编号和地址拼成逗号分隔的字符串后交给syncHelper
	public void syncDownloadIds(){
		// With an empty list nothing is sent, and idsString and urlsString keep their earlier
		// values.
		if(resList.size() > 0){
			idList.clear();
			urlList.clear();

			for(int i=0;i<resList.size();i++){
				idList.add(resList.get(i).getStartTime());
				urlList.add(resList.get(i).getUrl());
			}

			// Example: ids [12, 15] print as "[12, 15]", and removing brackets and spaces gives
			// "12,15". Any space inside an id or URL is removed as well.
			idsString = idList.toString();
			idsString = idsString.replace("[", "");
			idsString = idsString.replace("]", "");
			idsString = idsString.replace(" ", "");

			urlsString = urlList.toString();
			urlsString = urlsString.replace("[", "");
			urlsString = urlsString.replace("]", "");
			urlsString = urlsString.replace(" ", "");

			syncHelper.checkUpdates(idsString, urlsString);
		}
	}

	public void toggleDownload(ArrayList<DownloadRecord> downList_1) {
		// Acts as a start/stop switch: if no download is running it starts one, otherwise it
		// requests a stop, cancels a running task and resets the status text.
		if (isDownloading == false) {
			isStopRequested = false;
			isDownloading = true;
			startDownload(downList_1);

		} else {
			isStopRequested = true;
			progress = 0;
			if (downloadTask != null
					&& downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
				downloadTask.cancel(true);
			}

			statusText.setText("准备下载");
			isDownloading = false;
			stateLayout.setVisibility(View.GONE);

		}

	}

	private String idsString;

	private void startDownload(ArrayList<DownloadRecord> downList) {
		// The data-load thread starts only when isFirstLoad is false, which is the settings-result
		// path; the update button sets it to true.
		if (!isFirstLoad) {
			new OfflineDataLoadThread(this).start();
		}

		updateBtn.setVisibility(View.GONE);
		stateLayout.setVisibility(View.VISIBLE);
		isDownloading = true;
		// Each task fetches only the record at currentIndex, which must be a valid index into
		// downList.
		downloadTask = new DownloadTask(downList.get(currentIndex), null);
		downloadTask.execute(new String[0]);

	}

	// 解压当前条目的资源包，并解析其中的json.txt
	public void unzipAndParse(ArrayList<DownloadRecord> list) {
		// Example: a record with id 12 unzips OFFLINE_ZIP_PATH/res12.zip into
		// OFFLINE_RES_PATH/res12, and the article list is then read from res12/12/json.txt.
		FileUtils.unzipFile(AppConfig.OFFLINE_ZIP_PATH + "res" + list.get(currentIndex).getStartTime() + ".zip",
				AppConfig.OFFLINE_RES_PATH + "/res" + list.get(currentIndex).getStartTime(), mainHandler);
		String jsonPath = AppConfig.OFFLINE_RES_PATH + "/res" + list.get(currentIndex).getStartTime() + "/"
				+ list.get(currentIndex).getStartTime() + "/json.txt";
		String jsonText = FileUtils.readFileToString(jsonPath);
		if (jsonText != null && !"".equals(jsonText)) {
			// The parser gets the package position and the batch size, so it can tell which
			// package in the batch it is handling.
			jsonParser.parse(jsonText, mainHandler, currentIndex, downloadCount);
			isFinished = true;
		} else {
			isFinished = true;
			// 最后一个资源包损坏时没有文章列表可解析，下载也到此结束
			if (currentIndex + 1 == downloadCount) {
				mainHandler.sendEmptyMessage(999);
			}
		}
	}

	/**
	 * The running download, if any; the stop and cancel branches check its status before messaging
	 * taskHandler.
	 */
	DownloadTask downloadTask;
	boolean isDownloading = false;
	boolean isStopRequested = false;
	boolean isFinished = false;
	boolean isRetry = false;
	/**
	 * Bytes written so far for the current package; the copy loop adds to it and reports each step
	 * with message 101.
	 */
	int progress;
	/**
	 * Holds the package's byte length from getContentLength, not a time; the value is -1 when the
	 * server sends no length.
	 */
	long elapsedTime;
	/**
	 * The copy loop checks this on every read, so clearing it stops the download after the current
	 * chunk.
	 */
	boolean isAllowed = true;
	String tempTitle;
	TextView explodeText;
	private TextView titleText;
	RelativeLayout stateLayout;
	ProgressBar progressBar;
	TextView noText, statusText, proText;

	ListView listView;
	ArrayList<DownloadRecord> allList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> downList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> pendingList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> emptyList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> doneList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> wifiList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> recordList = new ArrayList<DownloadRecord>();

	/**
	 * Position in downList of the package being processed; downloadCount is the number of packages
	 * in the batch.
	 */
	int currentIndex = 0;
	public int downloadCount = 0;
	DownloadRecord record = new DownloadRecord();
	String statuCode = "0";
	ArrayList<DownloadRecord> resultList = new ArrayList<DownloadRecord>();
	ArrayList<DownloadRecord> tempList = new ArrayList<DownloadRecord>();
	DownloadRecord selectEntity;
	int count;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back_btn:
				exitActivity();
				break;
			case R.id.top_offline_set:

				if (popWindow.isShown()) {
					popWindow.setVisibility(View.GONE);
				} else {
					popWindow.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.updatedownload:

				// Resets every download flag and counter before restarting, so no state from a
				// stopped batch carries over.
				downTimer = new Timer();

				isLoaded = true;
				isUpdating = true;
				currentIndex = 0;
				isDownloading = false;
				isStopRequested = false;
				isFinished = false;
				isRetry = false;
				isAllowed = true;
				isFirstLoad = true;
				isPaused = true;
				isActive = true;
				isStopped = false;
				statuCode = "0";
				progress = 0;
				downloadCount = 0;

				noText.setText("");
				statusText.setText("");
				proText.setText("");
				stateLayout.setVisibility(View.GONE);
				popWindow.setVisibility(View.GONE);

				if(pendingList.size()>0){
					// isDownloading was just set to false, so toggleDownload always starts here.
					// downloadCount and downList are set after the task is launched and are read
					// later by unzipAndParse.
					toggleDownload(pendingList);
					downloadCount = pendingList.size();
					downList = pendingList;

				}
				break;
			case R.id.startdownload_cancel:
				if (downloadTask != null
						&& downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
					Message msg = taskHandler.obtainMessage();
					msg.what = 222;
					taskHandler.sendMessage(msg);
				}
				isLoaded = true;
				// Reloads the resource list and checks again for updates after a cancel.
				resList = offlineLoader.listResources();
				syncDownloadIds();
				break;
			case R.id.my_offline_add:
				Intent intent_add = new Intent();
				intent_add.setClass(OfflineMyList.this, OfflineSetting.class);
				// Request code 33 is the one onActivityResult matches when the settings screen
				// returns.
				startActivityForResult(intent_add, 33);
				break;
			case R.id.download_clear:

				stopTimer = new Timer();
				if (downloadTask != null
						&& downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
					Message msg = taskHandler.obtainMessage();
					msg.what = 111;
					taskHandler.sendMessage(msg);
				}
				// A non-cancelable, indeterminate progress dialog stays up while the clear
				// operation polls.
				materialDialog = new MaterialDialog
						.Builder(this)
						.theme(Theme.LIGHT)
						.title(R.string.offline_clearnow)
						.progress(true, 0)
						.cancelable(false)
						.show();


				//清除资源状态
				prefs.edit().putBoolean("issetting_all", false).commit();
				// Polling runs on stopTimer and reports back through mainHandler.
				offlineLoader.startPolling(stopTimer, this, mainHandler);
				break;
			case R.id.download_setting:

				if (downloadTask != null
						&& downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
					Message msg = taskHandler.obtainMessage();
					msg.what = 111;
					taskHandler.sendMessage(msg);
				}
				Intent intent_s = new Intent();
				intent_s.setClass(OfflineMyList.this, OfflineSetting.class);
				startActivityForResult(intent_s, 33);

				break;
			default:
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs only when the settings screen, opened with 33, returns result 44.
		if (requestCode == 33 && resultCode == 44) {

			downTimer = new Timer();
			currentIndex = 0;
			
			isUpdating = true;
			isDownloading = false;
			isStopRequested = false;
			isFinished = false;
			isRetry = false;
			isAllowed = true;
			isFirstLoad = false;
			isPaused = false;
			isStopped = false;
			statuCode = "0";
			progress = 0;
			downloadCount = 0;

			noText.setText("");
			statusText.setText("");
			proText.setText("");
			stateLayout.setVisibility(View.GONE);

			loadingBar.setVisibility(View.VISIBLE);


			// isLoaded is false when refreshList builds the adapter on this path, unlike in
			// initData.
			isLoaded = false;
			refreshList();

			popWindow.setVisibility(View.GONE);
			// issetting_wifi defaults to false, so without a saved setting the user is asked
			// before using mobile data.
			isWifi = prefs.getBoolean("issetting_wifi", false);
			downloadCount = resList.size();
			// downList and resList become the same list object.
			downList = resList;
			
			if(resList.size() > 0){

				if(isWifi){
					
					downloadIfWifi(resList);
					
				}else{

					confirmMobileDownload(resList);
				}
				
			}
			
		}

	}

	public void downloadIfWifi(ArrayList<DownloadRecord> downList_1){

		// On Wi-Fi the download starts, on mobile data only a toast is shown, and with no
		// connection nothing happens.
		if(NetworkUtils.isWifiConnected(this)){

			toggleDownload(downList_1);

		}else if(NetworkUtils.isMobileConnected(this)){

			MessageToast.getInstance().show("当前非WiFi网络,请设置！", this);
		}

	}
	
	public void confirmMobileDownload(final ArrayList<DownloadRecord> downList_3){

		wifiList = downList_3;
		if(NetworkUtils.isWifiConnected(this)){

			toggleDownload(wifiList);
			
		}else if(NetworkUtils.isMobileConnected(this)){

			// The positive button, labelled cancel, has no listener and just closes the dialog;
			// the negative continue button runs DeleteConfirmListener.
			new AlertDialog.Builder(this).setPositiveButton(R.string.cancle, null)
					.setNegativeButton("继续下载", new DeleteConfirmListener(this))
					.setMessage("当前非WiFi网络，是否继续下载？").show();  

		}
		
	}

	public void exitActivity() {

		// A running task is asked to stop before the screen finishes, and isActive is cleared so
		// it reads false afterwards.
		if (downloadTask != null&& downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
			Message msg = taskHandler.obtainMessage();
			msg.what = 111;
			taskHandler.sendMessage(msg);
		}

        isActive = false;
        finish();
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is consumed; repeated key events from holding the key go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			exitActivity();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A touch down or up on the screen outside child views hides the settings popup.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			popWindow.setVisibility(View.GONE);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			popWindow.setVisibility(View.GONE);
		}

		return super.onTouchEvent(ev);
	};
	

	

	private DownloadCallback syncHelper;

	
	/**
	 * Each instance downloads one package and is executed once; startDownload creates a new one
	 * for every start.
	 */
	class DownloadTask extends AsyncTask {

		OfflineMyList owner;

		private DownloadRecord entity;

		// 下列本地方法的实现由 fixHelper 在运行时注册
		static {
			fixHelper.fixfunc(new int[]{6563, 6564, 6565, 6566, 6567, 6568});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		private DownloadTask(DownloadRecord entity) {
			this.owner = OfflineMyList.this;
			this.entity = entity;
			// Every new task replaces the owner's taskHandler with one on the main looper, so stop
			// messages reach the newest task.
			owner.taskHandler = new TaskEndHandler(this, Looper.getMainLooper(), owner);
		}

		/**
		 * The handler argument is ignored; startDownload passes null.
		 */
		DownloadTask(DownloadRecord entity,
				OfflineListHandler handler) {
			this(entity);
		}

		// 下载资源包 res<编号>.zip，边下边报进度（101）；停止下载（111/222）时中断
		protected String downloadPackage(String... params) {
			File dir = new File(AppConfig.OFFLINE_ZIP_PATH);
			// Creates the zip directory and any missing parents before the file is opened.
			dir.mkdirs();
			try {
				URLConnection connection = new URL(NativeApi.getInstance().getOfflineZipUrl(entity.getStartTime())).openConnection();
				owner.elapsedTime = connection.getContentLength();
				owner.progress = 0;
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(new File(dir, "res" + entity.getStartTime() + ".zip"));
				byte[] buffer = new byte[4096];
				// Reads at most 4096 bytes at a time and stops on end of stream, on cancellation,
				// or when isAllowed is cleared. For example, a 10,000-byte package gives at least
				// three reads and sends one 101 message per read.
				for (int n; owner.isAllowed && !isCancelled() && (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
					owner.progress += n;
					owner.mainHandler.sendEmptyMessage(101);
				}
				out.close();
				in.close();
				// ok means the loop reached end of stream; stop means it was interrupted by
				// isAllowed or cancellation.
				return owner.isAllowed && !isCancelled() ? "ok" : "stop";
			} catch (IOException e) {
				e.printStackTrace();
				// An IOException from connecting, reading or writing turns into the error result.
				return "error";
			}
		}

		// 下载完成交给界面解压解析（202）；停止或失败时结束这一轮下载
		protected void handleDownloadResult(String result) {
			if ("ok".equals(result)) {
				owner.mainHandler.sendEmptyMessage(202);
				return;
			}
			owner.isDownloading = false;
			// downTimer must be set here; the update button and the settings result both create it
			// before a task starts.
			owner.downTimer.cancel();
			if ("error".equals(result)) {
				owner.mainHandler.sendEmptyMessage(0);
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// The params are ignored; every task downloads the entity given to its constructor.
			return downloadPackage();
		}

		@Override
		protected void onPostExecute(Object result) {
			handleDownloadResult((String) result);
		}

	}

	
}
