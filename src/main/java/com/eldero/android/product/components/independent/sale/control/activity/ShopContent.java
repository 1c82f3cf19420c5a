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

public class ShopContent extends BaseActivity {
    private RelativeLayout backLayout;
    private ImageView shopImage;
    private TextView titleText, descText, oldPriceText, newPriceText, stockText,
            freightText, sellerText, phoneText, nameText, priceText, countText, totalText;
    private Button buyButton;

    private String shopId, userId, imageUrl, shopName, subtitle, totalPrice;

    public static SharedPreferences preferences;

    private int quantity,stock;

    private SaleApi presenter;
    private ArticleInfo shopDetail;

    private UserInfoEntity userInfo;
    private Handler dataHandler;
    private boolean loaded;

    static {
        // Binds the native implementations of this class's methods
        fixHelper.fixfunc(new int[]{6978, 6979, 6980, 6981, 6982, 6983, 6984, 6985});
        // Never true; only keeps a reference to Exists2
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    private native void initViews();

    @SuppressLint("HandlerLeak")
    private native void initHandler();

    private native void loadImage(ImageView view, String url, String title);

    private native void showShopDetail(ArticleInfo info);

    private native void initListeners();
}
