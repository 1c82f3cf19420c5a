/*
 * Shows one contact's details and lets the user dial, text, email or star the contact. initData
 * reads the contact id and name from the intent, then asks ContactsNetwork for the detail with a
 * DetailHandler. That handler fills entity from the reply or falls back to the copy stored in the
 * local database, calls showEntity, and then calls loadData to set the star icon. A starred
 * contact is one saved in the local xUtils database under its id, and onClick toggles that state
 * by deleting or saving. Clicks read whichever of entity or entityFromDb is set, preferring the
 * network copy.
 */
package com.eldero.android.product.components.independent.numList.activity;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.widget.fadingactionbar.TypefaceHolder;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class ContactsDetailActivity extends BaseActivity implements View.OnClickListener{

	private TypefaceHolder actionBar;
	private RelativeLayout headerLayout;
	ImageView avatarView;
	private TextView nameView;
	private RelativeLayout callLayout;
	private RelativeLayout smsLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout addressLayout;
	private TextView phoneView;
	private TextView emailView;
	private RelativeLayout departmentLayout;
	private RelativeLayout mobileLayout;
	private RelativeLayout telLayout;
	private RelativeLayout faxLayout;
	private WebView webView;
	private TextView mobileView;
	private TextView telView;
	TextView faxView;
	private ImageView closeView;
	private View divider;
	
	String contactId;

	private String contactName;
	
	private String headImageUrl;
	
	/**
	 * entity is the copy from the latest network reply; entityFromDb is the starred copy found in
	 * the local database, or null when the contact is not starred.
	 */
	ContactsSingleEntity entity , entityFromDb;
	
	/**
	 * Static and replaced on each initData, so it refers to the handler of the most recently
	 * created detail screen.
	 */
	private static Handler detailHandler;
	
	DbUtils dbManager;
	
	AlertDialog dialog;

	static {
		fixHelper.fixfunc(new int[]{1089, 1090, 1091, 1092, 1093, 1094, 1095, 1096});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_detail_activity);
		initViews();
		initListeners();
		initData();
	}
	
	/**
	 * Each phone or email row whose value is empty is hidden. For the body, non-empty HTML in
	 * detail wins and url is loaded only when detail is empty; when both are empty the web view is
	 * left untouched.
	 */
	void showEntity(ContactsSingleEntity entity) {
		contactName = entity.getClassname();
		headImageUrl = entity.getClasspic();
		nameView.setText(contactName);
		mobileView.setText(entity.getMobilephone());
		telView.setText(entity.getFixedphone());
		emailView.setText(entity.getEmail());
		((TextView) findViewById(R.id.contacts_detail_address)).setText(entity.getLocation());
		mobileLayout.setVisibility(TextUtils.isEmpty(entity.getMobilephone()) ? View.GONE : View.VISIBLE);
		telLayout.setVisibility(TextUtils.isEmpty(entity.getFixedphone()) ? View.GONE : View.VISIBLE);
		emailLayout.setVisibility(TextUtils.isEmpty(entity.getEmail()) ? View.GONE : View.VISIBLE);
		ImageLoaderHelper.displayImage(headImageUrl, avatarView, new DetailImageListener(this));
		if (!TextUtils.isEmpty(entity.getDetail())) {
			webView.loadDataWithBaseURL(null, entity.getDetail(), "text/html", "utf-8", null);
		} else if (!TextUtils.isEmpty(entity.getUrl())) {
			webView.loadUrl(entity.getUrl());
		}
	}
	
	private void initViews() {
		headerLayout = (RelativeLayout) findViewById(R.id.contacts_detail_header);
		avatarView = (ImageView) findViewById(R.id.contacts_detail_avatar);
		nameView = (TextView) findViewById(R.id.contacts_detail_name);
		// 星标按钮
		closeView = (ImageView) findViewById(R.id.contacts_detail_star);
		mobileLayout = (RelativeLayout) findViewById(R.id.contacts_detail_mobile_rl);
		mobileView = (TextView) findViewById(R.id.contacts_detail_mobile);
		telLayout = (RelativeLayout) findViewById(R.id.contacts_detail_tel_rl);
		telView = (TextView) findViewById(R.id.contacts_detail_tel);
		emailLayout = (RelativeLayout) findViewById(R.id.contacts_detail_email_rl);
		emailView = (TextView) findViewById(R.id.contacts_detail_email);
		callLayout = (RelativeLayout) findViewById(R.id.contacts_detail_call);
		smsLayout = (RelativeLayout) findViewById(R.id.contacts_detail_sms);
		webView = (WebView) findViewById(R.id.contacts_detail_web);
		webView.setWebViewClient(new DetailWebViewClient(this));
	}
	
	private void initListeners() {
		closeView.setOnClickListener(this);
		mobileLayout.setOnClickListener(this);
		telLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
	}
	
	/**
	 * The "cateid" extra carries the contact id here, the same key the list screens use for
	 * category ids.
	 */
	private void initData() {
		contactId = getIntent().getStringExtra("cateid");
		// The name from the intent is shown at once, so the header has text before the network
		// reply arrives.
		contactName = getIntent().getStringExtra("title");
		nameView.setText(contactName);
		// Opens the xUtils database that loadData, onClick and DetailHandler query by contactId.
		dbManager = DbUtils.create(this);
		detailHandler = new DetailHandler(this);
		new ContactsNetwork(this, detailHandler).loadDetail(contactId);
	}
	
	// 按本地数据库里有没有这个联系人显示星标
	final void loadData() {
		// A DbException is only printed and leaves entityFromDb as it was, so the icon then
		// follows that previous value.
		try {
			entityFromDb = dbManager.findFirst(Selector.from(ContactsSingleEntity.class).where("id", "=", contactId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		closeView.setImageResource(entityFromDb != null ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}
	
	@Override
	public void onClick(View v) {
		// Until a network or database copy exists, every click is ignored.
		ContactsSingleEntity shown = entity != null ? entity : entityFromDb;
		if (shown == null) {
			return;
		}
		String mobile = shown.getMobilephone();
		switch (v.getId()) {
		case R.id.contacts_detail_star:
			try {
				// entityFromDb decides the toggle. When it is present the row with this id is
				// deleted; when it is absent the shown copy is saved, which also gives
				// DetailHandler's fallback an offline copy.
				if (entityFromDb != null) {
					dbManager.delete(ContactsSingleEntity.class, WhereBuilder.b("id", "=", contactId));
					MessageToast.getInstance().show("取消星标成功", this);
				} else {
					dbManager.saveOrUpdate(shown);
					MessageToast.getInstance().show("已加星标", this);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			// Re-querying updates entityFromDb and the icon, so a second tap toggles back; if the
			// write failed, both stay as they were.
			loadData();
			break;
		case R.id.contacts_detail_tel_rl:
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shown.getFixedphone())));
			break;
		case R.id.contacts_detail_mobile_rl:
		case R.id.contacts_detail_call:
			// The mobile number comes first and an empty one falls back to the fixed line: mobile
			// "" with fixed "12345" dials "tel:12345". ACTION_DIAL only opens the dialer with the
			// number filled in.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(mobile) ? shown.getFixedphone() : mobile))));
			break;
		case R.id.contacts_detail_email_rl:
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + shown.getEmail())));
			break;
		case R.id.contacts_detail_sms:
			dialog = new AlertDialog.Builder(this).create();
			dialog.setCanceledOnTouchOutside(true);
			// show() comes before setContentView on the window because an AlertDialog builds its
			// own content when first shown, which would replace a layout set earlier.
			dialog.show();
			dialog.getWindow().setContentView(R.layout.contacts_alert_dialog);
			// 对话框里显示要发短信的号码
			faxView = (TextView) dialog.getWindow().findViewById(R.id.tv1);
			// Only the mobile number is shown here, with no fall back to the fixed line as in the
			// dial cases, so an empty mobile shows an empty number.
			faxView.setText(mobile);
			dialog.getWindow().findViewById(R.id.rl_selection1).setOnClickListener(new SmsClickListener(this));
			break;
		}
	}
}
