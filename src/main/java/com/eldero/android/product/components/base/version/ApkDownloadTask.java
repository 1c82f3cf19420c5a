/*
 * Downloads an APK to a fixed file under AppConfig.updateDir, shows progress in a notification,
 * and opens the package installer when it finishes. onPreExecute builds the notification on the UI
 * thread. doInBackground reads the content length through a URLConnection, then streams the body
 * from an HttpClient GET. Meanwhile a DownloadProgressTask timer reads the shared totalLength and
 * downloadedBytes fields every two seconds and calls publishDownloadProgress, and onProgressUpdate
 * redraws the notification. Only the "downover" result makes onPostExecute remove the notification
 * and start the install.
 */
package com.eldero.android.product.components.base.version;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApkDownloadTask extends AsyncTask<Void, Integer, String> {
	private Context context;
	private Notification notification;
	private final int notificationId = 1;
	private NotificationManager notificationManager;
	private String url;
	private NumberFormat percentFormat = NumberFormat.getInstance();
	/**
	 * Package-private so DownloadProgressTask can read it from the timer thread; it is -1 when the
	 * server sends no length.
	 */
	int totalLength;
	int downloadedBytes;
	private Timer timer;
	private String fileName = "weidoor_product.apk";
	private String fileUri;

	public ApkDownloadTask(Context mContext, String url) {
		this.context = mContext;
		this.url = url;
	}

	// task开始执行时触发的事件
	@Override
	protected void onPreExecute() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        // The same file URI is used by the notification's click intent here and by the install
        // intent in onPostExecute.
        fileUri="file://" + AppConfig.updateDir + fileName;
		intent.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");
		PendingIntent pd = PendingIntent.getActivity(context, 0, intent, 0);
		notification = new Notification(R.drawable.version_download, context
				.getResources().getString(R.string.check_version_download_now),
				System.currentTimeMillis()); // 系统状态栏提示新的消息
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		RemoteViews view = new RemoteViews(context.getPackageName(),
				R.layout.version_download_notify);
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// totalLength is still 0 here because doInBackground sets it later, so the bar starts with
		// a maximum of 0.
		view.setProgressBar(R.id.notify_pb, totalLength, 0, false); // 设置通知栏的其它属性
		view.setImageViewResource(R.id.notify_image, R.drawable.icon);
		view.setTextViewText(R.id.notify_tv, context.getResources().getString(
				R.string.check_version_downloaded)
				+ "：" + "0%");
		notification.contentView = view;

		notification.contentView.setOnClickPendingIntent(R.id.update_layout, pd);
		notification.contentIntent = pd;
		notificationManager.notify(notificationId, notification); // 显示到系统通知栏
		// Percentages are shown with at most two decimals, e.g. 30.13.
		percentFormat.setMaximumFractionDigits(2);
	}

	// 将要执行的任务重写到这个方法重
	@Override
	protected String doInBackground(Void... params) {
		try {
			URL Url = new URL(url);
			// This connection is only used to read the length; its 4000 ms connect timeout does
			// not apply to the HttpClient request below.
			URLConnection con = Url.openConnection();
			con.setConnectTimeout(4000);
			totalLength = con.getContentLength();
			timer = new Timer();
			File downloadDir = new File(AppConfig.updateDir, fileName);
			// The first tick comes after 2 s, then one every 2 s until the timer is cancelled.
			timer.schedule(new DownloadProgressTask(this), 2000, 2000);

			HttpGet httpGet = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(httpGet);
			// A non-200 status returns null, so onPostExecute skips the install and the
			// notification stays.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream in = response.getEntity().getContent();
				FileOutputStream out = new FileOutputStream(downloadDir);
				byte[] temp = new byte[8912]; // 每次读的流大小
				int len = 0;
				while ((len = in.read(temp)) != -1) {
					out.write(temp, 0, len);
					downloadedBytes += len;
				}
				// Sets the counter to the header length so that any remaining tick reports the
				// full size.
				downloadedBytes = totalLength;
				timer.cancel();
				out.close();
				in.close();
				// This exact string is the success marker that onPostExecute compares against.
				return "downover";
			}
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs on every exit path, so the timer stops even after an exception; the extra
			// cancel after success has no further effect.
			if (timer != null) {
				timer.cancel();
			}
		}

		return null;
	}

	// 供同包的定时器调用受保护的publishProgress
	void publishDownloadProgress(int progress) {
		publishProgress(progress);
	}

	// 在publishProgress()之后触发
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		notification.contentView.setProgressBar(R.id.notify_pb, totalLength,
				values[0], false);

		// Example: 1234 of 4096 bytes gives 1234/4096*100 = 30.126..., shown as 30.13.
		String downloadPercent = percentFormat.format(((double) values[0])
				/ totalLength * 100);
		notification.contentView.setTextViewText(R.id.notify_tv,
				context.getResources().getString(
						R.string.check_version_downloaded)
						+ "：" + downloadPercent + "%");
		notificationManager.notify(notificationId, notification);
	}

	// 当后台操作结束时调用
	@Override
	protected void onPostExecute(String result) {
		if ("downover".equals(result)) {
			// Pushes a full-size value, then the notification is removed and the installer opened
			// on the downloaded file.
			publishProgress(totalLength);
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(notificationId); // 删除通知栏
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(fileUri),
					"application/vnd.android.package-archive");
			context.startActivity(intent); // 安装
		}
	}
}
