package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.independent.sale.control.list.SaleItemListAdapter;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

import java.util.ArrayList;

public class ShopAddPlace extends BaseActivity {
    private String placeId, userId, placeName;
    private EditText nameInput, phoneInput, addressInput, zipInput;
    private Button submitButton;
    private RelativeLayout backLayout;
    private TextView hintText;
    private Spinner provinceSpinner, citySpinner, districtSpinner;
    private SharedPreferences preferences;
    private String provinceId, cityId;
    private int provinceIndex, cityIndex, districtIndex;
    private SaleItemListAdapter provinceAdapter, cityAdapter, districtAdapter;
    private ArrayList<Goods> provinces, cities, districts;
    private String regionCode, regionName;
    private UserInfoEntity userInfo;
    private String province, city, district, street, areaCode;

    private SaleApi presenter;

    private AddressItem placeInfo;

    private boolean loaded;
    private Handler dataHandler;

    static {
        // Binds the native implementations of this class's methods
        fixHelper.fixfunc(new int[]{2578, 2579, 2580, 2581, 2582});
        // Never true; only keeps a reference to Exists2
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void setupViews();

    private native void initViews();

    @SuppressLint("HandlerLeak")
    private native void initHandler();
}
