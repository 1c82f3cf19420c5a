/*
 * Lets the user add a delivery address (name, phone, province, city and district spinners, street
 * and postcode) or edit one passed in as the "placeinfo" extra. setupViews loads the user id, the
 * "sale" preferences and placeInfo. onCreate then binds the views, creates the SaleApi presenter
 * and ShopAddPlaceHandler in initHandler, and asks the presenter for regions with that handler.
 * Clicks and spinner selections go to separate same-package listener classes, which reach the
 * private presenter, handler, user id and place id through the static accessors. updateDefault
 * keeps the stored default address in step when the edited address is that default.
 */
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
import com.eldero.android.R;
import com.eldero.android.product.components.base.user.model.UserModel;

public class ShopAddPlace extends BaseActivity {
    private String placeId, userId, placeName;
    private EditText nameInput, phoneInput, addressInput, zipInput;
    private Button submitButton;
    private RelativeLayout backLayout;
    private TextView hintText;
    private Spinner provinceSpinner, citySpinner, districtSpinner;
    /**
     * Opened in setupViews on the "sale" file, the same file ShopContent opens, so both see the
     * "default..." keys.
     */
    private SharedPreferences preferences;
    private String provinceId, cityId;
    private int provinceIndex, cityIndex, districtIndex;
    private SaleItemListAdapter provinceAdapter, cityAdapter, districtAdapter;
    private ArrayList<Goods> provinces, cities, districts;
    private String regionCode, regionName;
    private UserInfoEntity userInfo;
    private String province, city, district, street, areaCode;

    private SaleApi presenter;

    /**
     * Null when adding; it decides the title and prefilled fields in initViews and whether
     * updateDefault writes anything.
     */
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

    // 供同包的回调类访问私有字段
    static SaleApi presenterOf(ShopAddPlace addPlace) {
        return addPlace.presenter;
    }

    static Handler dataHandlerOf(ShopAddPlace addPlace) {
        return addPlace.dataHandler;
    }

    static String userIdOf(ShopAddPlace addPlace) {
        return addPlace.userId;
    }

    static String placeIdOf(ShopAddPlace addPlace) {
        return addPlace.placeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_addplace);
        initViews();
        initHandler();
        // Must come after initHandler, which creates both presenter and dataHandler; called
        // earlier, presenter would still be null. The handler goes along with the call so
        // responses can be posted to ShopAddPlaceHandler.
        presenter.loadRegions(dataHandler, 1, "");
    }

    @Override
    public void setupViews() {
        // 由 BaseActivity.onCreate 调用：当前用户，编辑时是哪个地址
        preferences = getSharedPreferences("sale", MODE_PRIVATE);
        userInfo = new UserModel(this).getLocalUserInfo();
        userId = userInfo.getUserId();
        // Null when the extra is absent, which puts the screen in add mode.
        placeInfo = (AddressItem) getIntent().getSerializableExtra("placeinfo");
        // "0" marks a new address; same-package callbacks read the value through placeIdOf.
        placeId = placeInfo == null ? "0" : placeInfo.getId();
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back);
        hintText = (TextView) findViewById(R.id.title);
        nameInput = (EditText) findViewById(R.id.et_person);
        phoneInput = (EditText) findViewById(R.id.et_phoness);
        addressInput = (EditText) findViewById(R.id.address);
        zipInput = (EditText) findViewById(R.id.postcode);
        submitButton = (Button) findViewById(R.id.submit);
        provinceSpinner = (Spinner) findViewById(R.id.province);
        citySpinner = (Spinner) findViewById(R.id.city);
        districtSpinner = (Spinner) findViewById(R.id.district);
        // placeInfo comes from setupViews, so that must have run already; in add mode the title
        // keeps its layout text and the inputs stay empty.
        if (placeInfo != null) {
            // 编辑：地区和详细地址重新选填
            hintText.setText(R.string.sale_edit_place);
            nameInput.setText(placeInfo.getName());
            phoneInput.setText(placeInfo.getPhone());
            zipInput.setText(placeInfo.getPostcode());
        }
        backLayout.setOnClickListener(new ShopAddPlaceClickListener(this));
        submitButton.setOnClickListener(new ShopAddPlaceClickListener2(this));
        provinceSpinner.setOnItemSelectedListener(new ShopAddPlaceItemSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new ShopAddPlaceCitySelectedListener(this));
        districtSpinner.setOnItemSelectedListener(new ShopAddPlaceSpinnerListener(this));
    }

    // 改的是默认地址：记下改后的，提交订单时用（地址为省市区加详细地址）
    void updateDefault() {
        // Writes only when editing and both the item's name and address equal the stored
        // "defaultname" and "defaultplace"; adding a new address never touches the defaults.
        if (placeInfo != null && placeInfo.getName().equals(preferences.getString("defaultname", ""))
                && placeInfo.getAddress().equals(preferences.getString("defaultplace", ""))) {
            // Example: selected areas "P", "C", "D" and address text "  No. 5 " give defaultplace
            // "PCDNo. 5". Each spinner must hold a selected Goods item, and commit writes
            // synchronously before returning.
            preferences.edit().putString("defaultname", nameInput.getText().toString().trim())
                    .putString("defaultphones", phoneInput.getText().toString().trim())
                    .putString("defaultplace", ((Goods) provinceSpinner.getSelectedItem()).getArea()
                            + ((Goods) citySpinner.getSelectedItem()).getArea() + ((Goods) districtSpinner.getSelectedItem()).getArea()
                            + addressInput.getText().toString().trim())
                    .putString("defaultpostcode", zipInput.getText().toString().trim()).commit();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The presenter is created here, not in setupViews, so nothing may use it before this
        // runs.
        presenter = new SaleApi(this);
        dataHandler = new ShopAddPlaceHandler(this);
    }
}
