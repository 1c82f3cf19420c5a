/*
 * Shows one report question, its reply and its comments in a WebView page built as a single HTML
 * string. setupViews reads the report passed in the intent, setupData configures the WebView and
 * exposes a JavaScript bridge named "js1", and setupListeners starts the detail and comment
 * requests on one shared Handler. The static package-level accessors let the handler and listener
 * classes in this package read and write the private state, such as the stored detail, the comment
 * list and the dialog flags. loadHtml reads reportDetail, so storeReportDetail must run before it.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.comment.model.CommentApi;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;
import com.eldero.android.product.components.interaction.comment.model.CommentLoader;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ContentView(R.layout.report_detail)
@SuppressLint("NewApi")
public class ReportDetailActivity extends BaseActivity {
	/**
	 * Set by storeReportDetail to the HTML-escaped reply text, or to the placeholder "暂无回复" when
	 * there is no reply.
	 */
	private String contentHtml;
	private String contentTime;
	private String nickname;
	private String replyText;
	private String avatarUrl;
	/**
	 * Creation time of the question, written raw into the header under the nickname.
	 */
	private String nameTime;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backImage;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.fact_content_webview)
	private WebView webView;
	@ViewInject(R.id.comment_write_linear)
	private LinearLayout commentLayout;
	
	private ReportDataManager reportRequest;
	private ReportDetail listEntity;
	private CommentApi commentRequest;
	private ReportDetail reportDetail;
	/**
	 * Filled through setCommentsOf; buildRepliesHtml renders one block per item.
	 */
	private ArrayList<CommentItem> comments;
	private ReportJsInterface jsBridge;
	private Handler responseHandler;
	private String reportId;
	private String sourceId;
	private UserModel userInfoLoader;
	private UserInfoEntity userInfo;
	private String userId;
	private AlertDialog commentDialog;
	/**
	 * Static, so it is shared by every instance. setupViews resets it and onBackPressed sets it.
	 */
	public static boolean shouldRefreshOnReturn = false;
	private boolean commentDialogShown = false;

	// 供同包的回调类访问私有字段
	static ReportDetail storeReportDetail(ReportDetailActivity activity, ReportDetail detail) {
		// The question time goes to the header, while the reply time and text go to the reply box
		// further down the page.
		activity.reportDetail = detail;
		// 提问时间在头部，回复的时间和内容在回复栏
		activity.nameTime = detail.getCreateTime();
		// A null reply time becomes "" so string concatenation in loadHtml does not print the text
		// "null".
		activity.contentTime = detail.getReplyTime() == null ? "" : detail.getReplyTime();
		// Escaping shows the reply literally, e.g. "a<b" becomes "a&lt;b" instead of opening a
		// tag.
		activity.contentHtml = TextUtils.isEmpty(detail.getReplyContent()) ? "暂无回复" : TextUtils.htmlEncode(detail.getReplyContent());
		return detail;
	}

	static ReportDetail reportDetailOf(ReportDetailActivity activity) {
		return activity.reportDetail;
	}

	/**
	 * Returns its argument so the caller can use the stored list in the same expression.
	 */
	static ArrayList<CommentItem> setCommentsOf(ReportDetailActivity activity, ArrayList<CommentItem> comments) {
		activity.comments = comments;
		return comments;
	}

	static AlertDialog commentDialogOf(ReportDetailActivity activity) {
		return activity.commentDialog;
	}

	static void openCommentDialog(ReportDetailActivity activity) {
		activity.showCommentDialog();
	}

	static boolean commentDialogShownOf(ReportDetailActivity activity) {
		return activity.commentDialogShown;
	}

	/**
	 * Returns the value it stored, in the same way as setCommentsOf.
	 */
	static boolean setCommentDialogShownOf(ReportDetailActivity activity, boolean shown) {
		activity.commentDialogShown = shown;
		return shown;
	}

	static String reportIdOf(ReportDetailActivity activity) {
		return activity.reportId;
	}

	static CommentApi commentRequestOf(ReportDetailActivity activity) {
		return activity.commentRequest;
	}

	@Override
	public void setupViews() {
		super.setupViews();
		shouldRefreshOnReturn = false;
		// The launching intent must carry a ReportDetail under "listEntity"; if it is missing, the
		// next line throws NullPointerException.
		listEntity=(ReportDetail) getIntent().getSerializableExtra("listEntity");
		reportId=listEntity.getId();
		sourceId=listEntity.getClassify();
		nickname=listEntity.getName();
		avatarUrl=listEntity.getHeadUrl();
		// A null or empty name falls back to the guest label "游客".
		if (nickname == null || "".equals(nickname)) {
			nickname = "游客";
		}
		userInfoLoader = new UserModel(
				this, null);
		userInfo = new UserInfoEntity();
		userInfo = userInfoLoader.getLocalUserInfo();
		// userId stays null when no user is stored locally.
		if (userInfo != null) {
			userId = userInfo.getUserId();
		}
	}
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void setupData(){
		super.setupData();
		backImage.setVisibility(View.VISIBLE);
		titleText.setText("提问详情");
		// The bridge receives this report's id and classify value, so calls from the page act on
		// this report. The "更多" link calls window.js1.method() and the video placeholder calls
		// method1().
		jsBridge = new ReportJsInterface(this,reportId,sourceId);
		webView.setVerticalScrollbarOverlay(true);
		WebSettings webSetting = webView.getSettings();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebChromeClient(new WebChromeClient());// 辅助WebView处理Javascript的对话框、网站图标、网站标题等
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
		webSetting.setAllowFileAccess(true);
		webSetting.setLoadWithOverviewMode(true);
		// The name "js1" must match the window.js1 calls written into the HTML by buildRepliesHtml
		// and replaceVideoTags.
		webView.addJavascriptInterface(jsBridge, "js1");
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the WebView together with the activity.
		webView.onPause();
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void setupListeners() {
		super.setupListeners();
		// One handler receives the responses of the detail request and both comment objects.
		responseHandler=new ReportDetailHandler(this);
		reportRequest=new ReportDataManager(this, responseHandler);
		// Asynchronous; its result comes back through responseHandler rather than being returned
		// here.
		reportRequest.loadReportDetail(reportId);
		commentRequest = new CommentApi(this,responseHandler);
		new CommentLoader(this).loadComments(reportId, responseHandler);
		backLayout.setOnClickListener(new ReportDetailClickListener(this));
		commentLayout.setOnClickListener(new ReportDetailActionClickListener(this));
	}

	//显示评论dialog
	private void showCommentDialog() {
		// A new dialog is built each time this runs, and the field is replaced with it.
		commentDialog = new AlertDialog.Builder(this).create();
		commentDialog.setCanceledOnTouchOutside(true);
		Window window = commentDialog.getWindow();
		// The dialog is shown before setContentView, and the views are then looked up through the
		// window, so they exist only after this call.
		commentDialog.show();
		window.setContentView(R.layout.comment_dialog);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.GeneralDialogAnimation); // 添加动画
		// Clearing this flag lets the soft keyboard attach to the EditText inside the AlertDialog.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no show flags this toggles the keyboard, so it opens while the dialog appears.
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		commentDialog.setOnDismissListener(new ReportDetailDismissListener(this));

		Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// Stretches the bottom-aligned dialog to the full screen width.
		p.width = (int) (d.getWidth()); // 宽度设置为屏幕宽度
		window.setAttributes(p); // 设置生效

		final ImageView content_cancel = (ImageView) window
				.findViewById(R.id.cancle);
		final ImageView content_submit = (ImageView) window
				.findViewById(R.id.submit);
		final EditText content_edit = (EditText) window
				.findViewById(R.id.comment_edit);
		TextView content_len = (TextView) window
				.findViewById(R.id.change_text_num);

		// The submit listener gets the EditText so it can read the typed comment.
		content_submit.setOnClickListener(new ReportDetailEditClickListener(this,content_edit));
		
		content_cancel.setOnClickListener(new ReportDetailOnClickListener(this));
		
		// The watcher gets both the edit box and the counter view so it can update the count as
		// the text changes.
		content_edit.addTextChangedListener(new ReportDetailTextWatcher(this,content_edit,content_len));
	}
	
	//填充页面
	public void loadHtml() {
		// Page order is header, question content, reply box, then the comment list.
		// buildHeaderHtml closes the 'top' div, and buildRepliesHtml closes the reply box and the
		// body and html tags.
		String result = "<!DOCTYPE><html><head><meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'><title>报料详情</title><style type='text/css'>body{"
				+ "	padding:0;"
				+ "	margin:0;"
				+ "	background: #EEEEEE;"
				+ "}"
				+ ".top{"
				+ "	margin-top:10px;"
				+ "	margin-left:2%;"
				+ "	margin-right:2%;"
				+ "	height: 40px;"
				+ "	background-color: white;"
				+ "	padding:10px;"
				+ "} "
				+ ".name{"
				+ "	padding-left: 60px; "
				+ "}"
				+ ".left{"
				+ "	float: left; "
				+ "}"
				+ ".time{"
				+ "	color: #7F7F7F;"
				+ "}"
				+ ".body{"
				+ "	margin-top:10px;"
				+ "	margin-left:2%;"
				+ "	margin-right:2%;"
				+ "	padding:10px;"
				+ "	min-height: 60px;"
				+ "	background-color: white; word-break:break-all;"
				+ "}"
				+ ".hf{"
				+ "	margin-left:2%;"
				+ "	margin-right:2%;"
				+ "	padding:10px; "
				+ "	padding-bottom:0px;"
				+ "	background-color: #EEEEEE;"
				+ "}"
				+ ".line{float: top; }"
				+ ".hfc{" + "	line-height: 25px;"
				+ "}"
				+ ".reply{ "
				+ "	margin-top:10px;"
				+ "	margin-left:2%;"
				+ "	margin-right:2%;"
				+ "	background-color: white;"
				+ "	padding:10px; word-break:break-all;} "
				+ ".more{font-family:微软雅黑;float: right; line-height:18px;}</style> </head><body><div class='top'>  " + buildHeaderHtml()+ "<div class='body'>"
				+ replaceVideoTags(reportDetail.getContent())
				+ "</div>"
				+ "<div class='hf'> 	<img src='file:///android_asset/images/4.png' style='height: 20px;'/>  </div><div class='body'>  	<span class='time'>"
				+ contentTime
				+ "</span> 	<div class='hfc'>"
				+ contentHtml
				+ "	</div>" + buildRepliesHtml();
		webView.clearView();
		webView.loadDataWithBaseURL("", result, "text/html", "utf-8", "");
	}

	private String buildHeaderHtml() {
		// A non-empty avatar URL is escaped and used as given; otherwise the bundled default image
		// is used. In both branches the nickname is escaped.
		return avatarUrl!=null&&!"".equals(avatarUrl)?"	<div class='left'><img src='" + TextUtils.htmlEncode(avatarUrl)
				+ "'/ style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'></div>"
				+ "	<div class='name'>"+ TextUtils.htmlEncode(nickname)+ "<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"+nameTime+"</span></div>" + " </div>"
				
				:"	<div class='left'><img src='file:///android_asset/images/moren.png'/ style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'></div>"
				+ "	<div class='name'>" + TextUtils.htmlEncode(nickname)+ "<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"+nameTime+"</span></div>" + " </div>";
	}
	
	private String buildRepliesHtml() {
		String result = "";
		// The comment header and the "更多>>" link are added only when at least one comment exists;
		// otherwise only the closing tags are returned.
		if(comments!=null&&comments.size()>0){
			result = "" + "</div>"
				+ "<div class='hf'> "
				+ "	<img src='file:///android_asset/images/3.png' style='height: 20px;'/><span class='more'><a id='b' data-role='button' onclick='window.js1.method()'>更多>></a><span></div>";
			// This local variable shadows the field of the same name, so the header time is not
			// affected.
			String nameTime;
			for(int i=0;i<comments.size();i++){
				String replyName=comments.get(i).getReplyTo();
				nameTime = "";
				// createTime is parsed as epoch milliseconds by Long.valueOf, so non-numeric text
				// would throw NumberFormatException.
				if(!"".equals(comments.get(i).getCreateTime())  && comments.get(i).getCreateTime() != null){
					nameTime=DateUtils.getRelativeTime(Long.valueOf(comments.get(i).getCreateTime()));
				}
				// An empty or null reply-to name shows as "游客", the same as the header.
				if("".equals(replyName) || replyName == null){
					replyName="游客";
				}
				result+="<div class='reply' style='min-height:60px'> <div class='line' >"
							+ "<div class='left' style='height:40px;'>"
							+avatarImgTag(comments.get(i).getAvatarUrl())+"</div>"
							+ "<div class='name' style='height:40px;'>"+ TextUtils.htmlEncode(replyName) +"<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"+nameTime+"</span></div> </div>"
							+ "<br><div class='hfc' style='padding-left:0px;'>"
							+ TextUtils.htmlEncode(String.valueOf(comments.get(i).getContent()))
						+"</div></div>";
			}
		}
		
		// Runs in every case, so the document is closed even with no comments.
		result+="</body></html>";
		 return result;
	}

	/**
	 * Same fallback rule as buildHeaderHtml: an empty or null URL gives the default asset image,
	 * and any other URL is escaped.
	 */
	private String avatarImgTag(String url) {
        String imgTag = "";
        if (("".equals(url)) || url == null) {
            imgTag = "<img src='file:///android_asset/images/moren.png' style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'>";
        } else {
            imgTag = "<img src='" + TextUtils.htmlEncode(url) + "' style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'>";
        }
        return imgTag;
    }
	
	@Override
	public void onBackPressed() {
		// Any non-empty nickname stored under "LOGIN" sets the static refresh flag before the
		// activity closes.
		SharedPreferences sp = getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
		String userInfo = sp.getString("nickname", "");
		if (!TextUtils.isEmpty(userInfo)) {
			shouldRefreshOnReturn = true;
		}
		finish();
	}
	
	public static String replaceVideoTags(String content) {
		if(!TextUtils.isEmpty(content)){
			// The pattern expects the src value in single quotes and matches lazily up to the
			// first closing video tag.
			Pattern p = Pattern.compile("<video.*?src='[^\"]*'.*?></video>");
			Matcher m = p.matcher(content);
			// Only the first match is searched for, but String.replace swaps every identical copy
			// of it. For example, "<p>x</p><video src='a.mp4'></video>" becomes "<p>x</p>"
			// followed by the clickable placeholder image.
			if(m.find()){
				String matchS = m.group();
				content = content.replace(matchS, "<br/><img src='file:///android_asset/images/video_default.png' onclick='window.js1.method1()' width='100%'/>");
			}
		}
		// Null or empty content is returned unchanged.
		return content;
	}
}
