/*
 * Shows one sale article, identified by the "gid" extra: its image, original and current price,
 * stock, sales, deadline, delivery mode, seller, phone and pickup address, plus back, share, buy
 * and one more clickable view. onCreate builds the presenter, views, ShopContentHandler and
 * listeners; onResume then refreshes the logged-in user and asks the presenter for the article
 * until one has been shown. showDetail, the static entry for same-package classes, fills the views
 * and sets loaded, so later resumes skip the request. The listener and handler classes read the
 * private detail, user id and shop id through the other static accessors.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;
import com.eldero.android.R;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.platform.util.ImageUtils;

public class ShopContent extends BaseActivity {
    private RelativeLayout backLayout;
    private ImageView shopImage;
    private TextView titleText, descText, oldPriceText, newPriceText, stockText,
            freightText, sellerText, phoneText, nameText, priceText, countText, totalText;
    private Button buyButton;

    private String shopId, userId, imageUrl, shopName, subtitle, totalPrice;

    /**
     * Static and public, so it holds the "sale" preferences of whichever instance last ran
     * onCreate, and is null until one has.
     */
    public static SharedPreferences preferences;

    private int quantity,stock;

    private SaleApi presenter;
    private ArticleInfo shopDetail;

    private UserInfoEntity userInfo;
    private Handler dataHandler;
    /**
     * False until showShopDetail runs; it gates the article request in onResume.
     */
    private boolean loaded;

    static {
        // Binds the native implementations of this class's methods
        fixHelper.fixfunc(new int[]{6978, 6979, 6980, 6981, 6982, 6983, 6984, 6985});
        // Never true; only keeps a reference to Exists2
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static ArticleInfo shopDetailOf(ShopContent content) {
        return content.shopDetail;
    }

    static void showDetail(ShopContent content, ArticleInfo info) {
        content.showShopDetail(info);
    }

    static String userIdOf(ShopContent content) {
        return content.userId;
    }

    static String shopIdOf(ShopContent content) {
        return content.shopId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_content);
        // Null when the extra is missing; it is passed to loadArticle unchanged.
        shopId = getIntent().getStringExtra("gid");
        preferences = getSharedPreferences("sale", MODE_PRIVATE);
        // Created before the handler, but loadArticle is only called from onResume, which runs
        // after onCreate, so both exist by then.
        presenter = new SaleApi(this);
        initViews();
        initHandler();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录回来后取得登录用户
        userInfo = new UserModel(this).getLocalUserInfo();
        // Null when nobody is logged in; userId then keeps its earlier value, which is null on
        // first resume.
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        // Since only showShopDetail sets loaded, a request that never produces a detail is
        // repeated on every resume.
        if (!loaded) {
            presenter.loadArticle(dataHandler, shopId);
        }
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back);
        shopImage = (ImageView) findViewById(R.id.shop_img);
        titleText = (TextView) findViewById(R.id.title);
        descText = (TextView) findViewById(R.id.subtext);
        oldPriceText = (TextView) findViewById(R.id.price);
        newPriceText = (TextView) findViewById(R.id.new_price);
        stockText = (TextView) findViewById(R.id.stock);
        countText = (TextView) findViewById(R.id.sales);
        totalText = (TextView) findViewById(R.id.end_time);
        freightText = (TextView) findViewById(R.id.freight);
        sellerText = (TextView) findViewById(R.id.seller);
        phoneText = (TextView) findViewById(R.id.phone);
        nameText = (TextView) findViewById(R.id.address);
        buyButton = (Button) findViewById(R.id.buy);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        dataHandler = new ShopContentHandler(this);
    }

    private void loadImage(ImageView view, String url, String title) {
        ImageUtils.loadImage(url, view, new ShopContentImageListener(this));
    }

    private void showShopDetail(ArticleInfo info) {
        // Kept for shopDetailOf and marked loaded so onResume stops requesting.
        shopDetail = info;
        loaded = true;
        shopName = info.getTitle();
        subtitle = info.getSubject();
        imageUrl = info.getPicBig();
        // getStock must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        stock = Integer.parseInt(info.getStock());
        loadImage(shopImage, imageUrl, shopName);
        titleText.setText(shopName);
        descText.setText(subtitle);
        // Labels read original price, current price, stock, sold and deadline; the two prices end
        // in yuan.
        oldPriceText.setText("原价：" + info.getPrice() + "元");
        newPriceText.setText("现价：" + info.getSalePrice() + "元");
        stockText.setText("库存：" + stock);
        countText.setText("已售：" + info.getSalesNum());
        totalText.setText("截止日期：" + info.getEndTime());
        // deliveryType is parsed as an index into sale_delivery_modes: "0" picks the first entry,
        // and the value must lie within the array.
        freightText.setText(getResources().getStringArray(R.array.sale_delivery_modes)[Integer.parseInt(info.getDeliveryType())]);
        sellerText.setText(info.getQyName());
        phoneText.setText(info.getTel());
        // Label means pickup address.
        nameText.setText("自取地址：" + info.getPickupPlace());
    }

    private void initListeners() {
        backLayout.setOnClickListener(new ShopContentDeleteListener(this));
        findViewById(R.id.content_oritext).setOnClickListener(new ShopContentButtonListener(this));
        findViewById(R.id.content_share).setOnClickListener(new ShopContentShareListener(this));
        buyButton.setOnClickListener(new ShopContentSubmitListener(this));
    }
}
