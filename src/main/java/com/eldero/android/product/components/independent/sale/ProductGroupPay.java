/*
 * Payment screen for one order. It shows the order's details taken from the launching Intent, lets
 * the user pick WeChat, Alipay or UnionPay, and starts a BeeCloud payment for the displayed price.
 * setupViews runs initView before initListener and loadGoods, because those two use the views,
 * handlers and fields that initView sets. Results go from payCallback through PayResultRunnable
 * either to resultHandler or, after SaleApi notifies the server, to payHandler. The static
 * accessors let the package classes read and write the activity's private state.
 */
package com.eldero.android.product.components.independent.sale;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.independent.sale.api.SaleApi;

/**
 * 支付界面
 */
public class ProductGroupPay extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the Intent in initView and used by loadGoods to request the goods content.
     */
    private String goodsId;
    private String goodsName;
    private String thumbUrl;

    private String userId;
    private String addressId;
    /**
     * Order number sent both to BeeCloud and to the pay-complete notification.
     */
    private String orderNo;
    private SaleApi saleApi;
    /**
     * Wraps PayHandlerCallback; gets 99 and 98 from PayResultRunnable.
     */
    private Handler resultHandler;
    /**
     * PayHandler instance that SaleApi requests report to.
     */
    private Handler payHandler;
    /**
     * Package-visible and passed to every BCPay request; created in initView.
     */
    BCCallback payCallback;
    //展示界面元素
    private TextView priceText;
    private TextView nameText;
    private TextView dateText;
    private TextView standardText;

    /**
     * Replaced on each buy click and dismissed once the payment request starts.
     */
    private MaterialDialog progressDialog;

    private RelativeLayout wechatLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout unionLayout;
    private RelativeLayout balanceLayout;

    private ImageView wechatIcon;
    private ImageView alipayIcon;
    private ImageView unionIcon;

    private float downX;
    private float downY;

    static {
        fixHelper.fixfunc(new int[]{7488, 7489, 7490, 7491, 7492, 7493, 7494, 7495, 7496});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Static accessors return the live fields, so a setProgressDialog call replaces the dialog
     * that showPayDialog later dismisses.
     */
    static MaterialDialog getProgressDialog(ProductGroupPay pay) {
        return pay.progressDialog;
    }

    static MaterialDialog setProgressDialog(ProductGroupPay pay, MaterialDialog dialog) {
        pay.progressDialog = dialog;
        return dialog;
    }

    static Handler getResultHandler(ProductGroupPay pay) {
        return pay.resultHandler;
    }

    static String getUserId(ProductGroupPay pay) {
        return pay.userId;
    }

    static String getAddressId(ProductGroupPay pay) {
        return pay.addressId;
    }

    static String getGoodsId(ProductGroupPay pay) {
        return pay.goodsId;
    }

    static SaleApi getSaleApi(ProductGroupPay pay) {
        return pay.saleApi;
    }

    static Handler getPayHandler(ProductGroupPay pay) {
        return pay.payHandler;
    }

    static String getOrderNo(ProductGroupPay pay) {
        return pay.orderNo;
    }

    /**
     * Returns the price string as shown, which may contain commas, not a parsed number.
     */
    static String getPrice(ProductGroupPay pay) {
        return pay.priceText.getText().toString();
    }

    @Override
    public void setupViews() {
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.sale_pay);
        initView();
        initListener();
        loadGoods();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is added here; the screen setup lives in setupViews.
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        Intent intent = getIntent();
        // 订单详情 startPayActivity 带来的订单
        userId = intent.getStringExtra("userid");
        goodsId = intent.getStringExtra("goodsId");
        addressId = intent.getStringExtra("addressId");
        orderNo = intent.getStringExtra("orderid");
        String standard = intent.getStringExtra("subtext");
        priceText = (TextView) findViewById(R.id.price);
        nameText = (TextView) findViewById(R.id.goodsName);
        dateText = (TextView) findViewById(R.id.goodsDate);
        standardText = (TextView) findViewById(R.id.standard);
        // A missing extra arrives as null, which a TextView shows as empty text.
        standardText.setText(standard);
        priceText.setText(intent.getStringExtra("allprice"));
        nameText.setText(intent.getStringExtra("title"));
        dateText.setText(intent.getStringExtra("date"));
        wechatLayout = (RelativeLayout) findViewById(R.id.wechatLayout);
        alipayLayout = (RelativeLayout) findViewById(R.id.alipayLayout);
        unionLayout = (RelativeLayout) findViewById(R.id.unionLayout);
        balanceLayout = (RelativeLayout) findViewById(R.id.balanceLayout);

        wechatIcon = (ImageView) findViewById(R.id.wechatPay);
        alipayIcon = (ImageView) findViewById(R.id.alipayPay);
        unionIcon = (ImageView) findViewById(R.id.unionPay);
        // WeChat starts selected, matching showPayDialog, which falls back to WeChat when neither
        // other icon is selected.
        wechatIcon.setSelected(true);

        // Handlers and the pay callback are created here, before loadGoods hands payHandler to
        // SaleApi.
        resultHandler = new Handler(new PayHandlerCallback(this));
        payHandler = new PayHandler(this);
        payCallback = new PayCallback(this);

    }

    public void initListener() {
        // Each view gets its own listener instance, all pointing at this activity.
        wechatLayout.setOnClickListener(new PayClickListener(this));
        alipayLayout.setOnClickListener(new PayClickListener(this));
        unionLayout.setOnClickListener(new PayClickListener(this));
        findViewById(R.id.buy).setOnClickListener(new PayClickListener(this));
    }

    public void loadGoods() {
        // saleApi is only created here, so the pay-complete call in PayResultRunnable relies on
        // loadGoods having run.
        saleApi = new SaleApi(this);
        saleApi.loadArticle(payHandler, goodsId);
    }

    public void submitOrder() {
        showPayDialog();
    }

    public void showPayDialog() {
        // Precondition: progressDialog must already be set by a buy click, or this line throws
        // NullPointerException. The fee is the price text with commas removed, times 100 and
        // rounded to cents. For example, "1,299.50" gives 129950, and "19.99" gives 1999 despite
        // the float error. A non-numeric price throws NumberFormatException.
        progressDialog.dismiss();
        // 按选中的支付方式交给 BeeCloud，结果回到 payCallback；金额以分计
        int fee = Math.round(Float.parseFloat(priceText.getText().toString().replace(",", "")) * 100);
        String title = nameText.getText().toString();
        // The channel follows the selected icon, checking Alipay, then UnionPay, then WeChat by
        // default.
        if (alipayIcon.isSelected()) {
            BCPay.getInstance(this).reqAliPaymentAsync(title, fee, orderNo, null, payCallback);
        } else if (unionIcon.isSelected()) {
            BCPay.getInstance(this).reqUnionPaymentAsync(title, fee, orderNo, null, payCallback);
        } else {
            BCPay.getInstance(this).reqWXPaymentAsync(title, fee, orderNo, null, payCallback);
        }
    }


    @Override
    public void onClick(View v) {
        // The buy case matches PayClickListener's; each pay-method case selects its own icon and
        // clears the other two, so exactly one stays selected.
        switch (v.getId()) {

            case R.id.buy: {
                progressDialog = new MaterialDialog.Builder(this)
                        .title(R.string.paying)
                        .cancelable(false)
                        .content(R.string.pay_and_wait)
                        .progress(true, 0).build();
                progressDialog.show();
                submitOrder();
                break;
            }

            case R.id.wechatLayout: {
                wechatIcon.setSelected(true);
                alipayIcon.setSelected(false);
                unionIcon.setSelected(false);
                break;
            }

            case R.id.alipayLayout: {
                wechatIcon.setSelected(false);
                alipayIcon.setSelected(true);
                unionIcon.setSelected(false);
                break;
            }

            case R.id.unionLayout: {
                wechatIcon.setSelected(false);
                alipayIcon.setSelected(false);
                unionIcon.setSelected(true);
                break;
            }

            default:
                break;
        }
    }


}
