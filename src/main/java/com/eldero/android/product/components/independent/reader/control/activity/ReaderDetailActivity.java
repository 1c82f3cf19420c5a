/*
 * Shows the details of one shelf book and downloads its PDF. onCreate reads the shelf entity and
 * grid position from the Intent and asks ReaderDataLoader for the book's detail record.
 * ReaderDetailHandler gets the reply on the UI thread and calls fillBookInfo, which fills the
 * views and attaches the download listener. toggleDownload starts or stops a DownloadTask that
 * streams the file into readerDir, posting progress to downloadHandler and a failure notice to the
 * application's reader callback. The flags isDownloading and isCancelled and the static
 * downloadEnabled are shared between the UI thread and the task's worker thread.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.reader.model.service.ReaderDataLoader;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderBookInfo;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;
import com.eldero.android.product.components.independent.reader.control.shelf.ReaderShelfFragment.ReaderCallback;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ReaderDetailActivity extends BaseActivity {

    //组件
    private RelativeLayout topBackLayout;
    private ImageView bigImageView;
    private RelativeLayout bannerLayout;
    private RelativeLayout frameLayout;
    private RelativeLayout bigImageLayout;
    private ImageView imageView;
    private TextView titleView;
    TextView downloadButton;

    //内容
    private TextView introView;
    private TextView relatedView;
    private TextView nameView;
    private TextView authorView;
    private TextView sizeView;
    private TextView timeView;
    private TextView profileView;
    TextView downProgressView;
    String progressText;
    ProgressBar downloadProgressBar;
    //图片路径
    private String bigImageUrl;
    private String imageUrl;
    private String downloadUrl;

    private Handler uiHandler;
    private ReaderDataLoader presenter;
    /**
     * Replaced as a whole by ReaderDetailHandler when details arrive; fillBookInfo reads only
     * element 0.
     */
    ArrayList<ReaderBookInfo> bookInfos = new ArrayList<ReaderBookInfo>();
    /**
     * Overwritten in initViews by the Intent's "shelfentity" extra; on a network failure
     * handleResult marks it not downloaded and saves it.
     */
    ReaderShelfEntity shelfEntity=new ReaderShelfEntity();
    /*颂歌ID*/
    String parId;
    /*书籍ID*/
    String bookId;
    /*下载状态*/
    String downloadState = "0";

    ReaderCallback mainHandler =null;
    private MyApplication app = null;
    //位置，用于返回时刷新书架
    int position=0;
    //是否正在下载
    boolean isDownloading=false;
    ProgressBar loadingBar;
    /**
     * Set by toggleDownload when stopping; the download loop reads it between chunks.
     */
    boolean isCancelled=false;
    private Handler downloadHandler;
    public static boolean downloadInProgress=false;
    private DownloadTask downloadTask;
    /**
     * Running byte count, increased after each written chunk and reset to 0 when stopping or on a
     * network failure.
     */
    int downloadedBytes;
    /**
     * Content length from the HTTP entity, negative when the server does not send one.
     */
    long totalBytes;
    ReaderResDao dbHelper;
    /**
     * Static and read by the worker thread on every chunk: clearing it makes the loop return
     * "stop".
     */
    public static boolean downloadEnabled=false;
    int screenWidth;
    int screenHeight;
    double density ;
    boolean firstLoad=true;
    private String pdfPath;
    /**
     * initViews must run before initData, because initData requests details for the bookId that
     * initViews reads from the Intent.
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.reader_detail);
        initViews();
        initData();
    }

    private void initViews(){
        topBackLayout=(RelativeLayout)findViewById(R.id.top_back_btn);
        bigImageLayout=(RelativeLayout)findViewById(R.id.reader_detail_bigimgRL);
        bannerLayout=(RelativeLayout)findViewById(R.id.reader_detail_banner);
        frameLayout=(RelativeLayout)findViewById(R.id.reader_detail_frame);
        bigImageView=(ImageView)findViewById(R.id.reader_detail_bigimg);
        imageView=(ImageView)findViewById(R.id.reader_detail_img);
        titleView=(TextView)findViewById(R.id.top_title_txt);
        profileView=(TextView)findViewById(R.id.reader_detail_profile);
        nameView=(TextView)findViewById(R.id.reader_detail_name);
        authorView=(TextView)findViewById(R.id.reader_detail_author);
        sizeView=(TextView)findViewById(R.id.reader_detail_size);
        timeView=(TextView)findViewById(R.id.reader_detail_time);
        introView=(TextView)findViewById(R.id.reader_detail_tip1);
        relatedView=(TextView)findViewById(R.id.reader_detail_tip2);
        loadingBar=(ProgressBar)findViewById(R.id.content_progressbarloading);
        downloadButton=(TextView)findViewById(R.id.reader_detail_download);
        downProgressView=(TextView)findViewById(R.id.reader_detail_downpro);
        downloadProgressBar =(ProgressBar)findViewById(R.id.reader_detail_progress);

        // The caller must supply a "shelfentity" extra; without it shelfEntity becomes null and
        // the next line throws.
        shelfEntity=(ReaderShelfEntity)getIntent().getSerializableExtra("shelfentity");
        // Defaults to 0 when the extra is absent; it is only echoed back in returnToShelf and in
        // the failure message.
        position=getIntent().getIntExtra("position",0);
        titleView.setText(shelfEntity.getName());
        bookId = shelfEntity.getBookId();
        parId=shelfEntity.getParId();
        initScreenMetrics();
        //获取应用程序的全局变量
        app = (MyApplication) getApplication();
        //获取主线程handler
        mainHandler = app.getReaderCallback();
        // Stays visible until ReaderDetailHandler receives either the details or msgNoData.
        loadingBar.setVisibility(View.VISIBLE);

    }

    private void initData(){
        dbHelper=new ReaderResDao(this);
        // uiHandler must exist before the presenter is built, since ReaderDataLoader keeps the
        // handler it is given and posts its reply to it.
        uiHandler = new ReaderDetailHandler(this);
        downloadHandler=new DownloadProgressHandler(this);
        presenter = new ReaderDataLoader(this, uiHandler);
        // Requests the book's detail record, not the PDF; the reply comes back as msgBookList or
        // msgNoData.
        presenter.downloadBook(bookId);
        topBackLayout.setOnClickListener(new ReaderDetailCloseListener(this));
    }

    /**
     * 加载数据
     */
    public void fillBookInfo() {
        // Runs on the UI thread once bookInfos holds at least one entry; only the first entry is
        // shown.
        ReaderBookInfo bookInfo = new ReaderBookInfo();
        bookInfo = bookInfos.get(0);
        introView.setText("内容简介");
        relatedView.setText("相关信息");
        downProgressView.setText("下  载");
        downloadButton.setVisibility(View.VISIBLE);
        downProgressView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        profileView.setText(bookInfo.getProfile());
        nameView.setText("名称：" + bookInfo.getName());
        authorView.setText("作者：" + bookInfo.getAuthor());
        sizeView.setText("大小：" + bookInfo.getSize());
        // time must be a decimal long string such as "12345", or Long.parseLong throws
        // NumberFormatException.
        String time=DateUtils.formatDate(Long.parseLong(bookInfo.getTime().toString()));
        timeView.setText("时间：" + time);
        bigImageUrl = bookInfo.getBigImageUrl();
        imageUrl = bookInfo.getImageUrl();
        downloadUrl = bookInfo.getDownloadUrl();
        // Built the same way as the download target, e.g. bookId "42" gives readerDir +
        // "book_source42.pdf".
        pdfPath=ApiCallback.readerDir+ "book_source"+bookInfo.getBookId()+".pdf";
        // 16:9 banner sized from the screen width with integer division: 1080 px wide gives
        // 1080*9/16 = 607 px tall.
        int height=screenWidth*9/16;
        RelativeLayout.LayoutParams paras = new RelativeLayout.LayoutParams(screenWidth, height);
        bigImageLayout.setLayoutParams(paras);
        loadImage(bigImageView, bigImageUrl,"","");
        loadImage(imageView, imageUrl, "", "");
        // The download listener is attached only here, after downloadUrl has been set.
        downloadButton.setOnClickListener(new ReaderDetailClickListener(this));
    }

    /**
     * 异步加载图片
     * @param imageView
     * @param Path
     * @param emptyPath
     * @param failPath
     */
    private void loadImage(ImageView imageView, String Path, String emptyPath, String failPath) {
        // Loads Path into imageView through ImageLoaderHelper, with a CoverLoadingListener bound
        // to this activity.
        ImageLoaderHelper.displayImage(Path, imageView, new CoverLoadingListener(this));
    }

    /**
     * 下载开关
     */
    public void toggleDownload(){
        // Start/stop switch driven by isDownloading; starting sets downloadEnabled and clears
        // isCancelled before the task exists, so the worker sees the new flags on its first chunk.
        if(!isDownloading) {
            downloadEnabled=true;
            isCancelled=false;
            isDownloading=true;
            startDownload();
        }else{
            // Stopping clears downloadEnabled as well as setting isCancelled; the loop tests
            // downloadEnabled first, so a running task returns "stop" rather than breaking out.
            isCancelled=true;
            downloadEnabled=false;
            downloadedBytes=0;
            // cancel(true) requests interruption of the worker; after it AsyncTask calls
            // onCancelled instead of onPostExecute, so handleResult does not run for this task.
            if (downloadTask!=null&&downloadTask.getStatus()== AsyncTask.Status.RUNNING){
                downloadTask.cancel(true);
            }
            isDownloading=false;
            downloadProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     *下载
     */
    private void startDownload(){
        // The button is hidden while the bar is shown; the badNet branch of handleResult shows it
        // again.
        downloadButton.setVisibility(View.GONE);
        downloadProgressBar.setVisibility(View.VISIBLE);
        isDownloading=true;
        downloadTask=new DownloadTask();
        // THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks instead of queueing it
        // behind them on the serial default executor.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{""});
    }

    /**
     * 屏幕数据初始化
     */
    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // densityDpi over the 160 dpi baseline, e.g. 480 dpi gives 3.0.
        density = dm.densityDpi / 160d;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * 返回shelf刷新下载
     */
    public void returnToShelf(){
        Intent intent=new Intent();
        intent.putExtra("parId",this.parId);
        intent.putExtra("resourceId",this.bookId);
        intent.putExtra("position",this.position);
        // Result code 1, with the book id under the key "resourceId".
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Repeat count 0 reacts to the first press only, not to auto-repeat while the key is held;
        // super still handles back after finish has been called.
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            returnToShelf();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  下载任务
     */
    private class DownloadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // params is the String array passed to executeOnExecutor in startDownload, so the cast
            // holds.
            return download((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread with download's result: null, "stop" or "badNet".
            handleResult((String)result);
        }

        protected String download(String... urls){
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httppost = new HttpGet(downloadUrl);
            HttpParams httpparams = httpclient.getParams();
            // 10 s to connect and 30 s of read inactivity before an IOException, which download
            // turns into "badNet".
            HttpConnectionParams.setConnectionTimeout(httpparams, 10000);
            HttpConnectionParams.setSoTimeout(httpparams, 30000);
            HttpResponse response = null;
            try {
                response = httpclient.execute(httppost);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity resEntity = response.getEntity();
                    InputStream is = resEntity.getContent();
                    totalBytes=response.getEntity().getContentLength();
                    File folder=new File(ApiCallback.readerDir);
                    // Creates readerDir and any missing parents on first use.
                    if(!folder.exists()){
                        folder.mkdirs();
                    }
                    // Path depends on the bookId from the shelf entity; an existing file there is
                    // overwritten from the start.
                    File file=new File(ApiCallback.readerDir
                            + "book_source" + bookId + ".pdf");
                    FileOutputStream fos=new FileOutputStream(file);
                    // Each read returns at most 5120 bytes, so a 12,000-byte body takes at least
                    // three reads.
                    byte[] bytes=new byte[5120];
                    int len=-1;
                    while((len=is.read(bytes))!=-1){
                        // Checked after each read and before writing, so the chunk just read is
                        // dropped when stopping.
                        if(!downloadEnabled){
                            return "stop";
                        }
                        if(isCancelled){
                            break;
                        }
                        fos.write(bytes,0,len);
                        downloadedBytes=downloadedBytes+len;
                        // 通知下载进度
                        Message message=downloadHandler.obtainMessage();
                        // what 101 marks a progress tick; the message carries no payload, progress
                        // lives in downloadedBytes and totalBytes.
                        message.what=101;
                        downloadHandler.sendMessage(message);
                    }
                    if (is != null) {
                        is.close();
                    }
                    if(fos!=null ) {
                        fos.flush();
                        fos.close();
                    }
                }
                // The normal end of the stream falls through to here; handleResult treats null as
                // completion.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return "badNet";
            }finally{
                // Runs on every exit, including the "stop" return inside the loop, releasing the
                // connection.
                httpclient.getConnectionManager().shutdown();
            }
        }

        /**
         * Branches on download's result string; "badNet" rolls the book back to not downloaded.
         */
        protected void handleResult(String result){
            if("badNet".equals(result)){
                downloadInProgress=false;
                isDownloading=false;
                downloadedBytes=0;
                downloadProgressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                downProgressView.setText("下  载");
                MessageToast.getInstance().show(getString(R.string.bad_net),ReaderDetailActivity.this);
                // Removes the partial PDF; the shelf shows a book as downloaded only when its flag
                // is "1" and this file exists.
                File deleteFile = new File(ApiCallback.readerDir + "book_source"+ bookId + ".pdf");
                if(deleteFile.exists()){
                    deleteFile.delete();
                }
                shelfEntity.setDownloaded("0");
                // Saves the "0" flag through a fresh ReaderResDao.
                new ReaderResDao(ReaderDetailActivity.this).updateResource(shelfEntity);
                Message msg=new Message();
                // Message 105 with the grid position in arg1 goes to the reader callback taken
                // from MyApplication.
                msg.what=105;
                msg.arg1=position;
                mainHandler.sendMessage(msg);
            }else if("stop".equals(result)){
                isDownloading=false;
                downloadEnabled=false;
                downloadInProgress=false;
            }else{
                Message message=downloadHandler.obtainMessage();
                // what 202 goes to downloadHandler once download has returned null.
                message.what=202;
                downloadHandler.sendMessage(message);
                super.onPostExecute(result);
            }
        }
    }
}
