/*
 * Shows one order, taken from the "orderid" and "from" extras, and offers paying now, paying later
 * or a paid state depending on its pay status. onCreate reads the user and extras, binds views,
 * then initListeners creates queryHandler, payHandler and the SaleApi service and requests the
 * order detail with queryHandler. showOrder stores the result and bindOrder fills the views,
 * recomputes count times unit price and shows a price-change notice when that differs from the
 * stored total. Later resumes request the detail again with payHandler. showDialog builds the
 * price-change and pay-later prompts whose buttons go to same-package listeners.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.ImageUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.ProductGroupPay;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.OrderDetail;

import java.text.DecimalFormat;

public class ShopOrderContent extends BaseActivity {
    private String orderId, userId;

    private UserInfoEntity userInfo;

    private RelativeLayout backLayout;
    private ImageView shopImage;
    private TextView titleText, subtextText, orderIdText, timeText, phoneText, countText, totalText, nameText,
            addressText, newPriceText,  noticeLabel ,newPriceNoticeText;
    private Button payNowButton, paidButton, payLaterButton;

    private OrderDetail orderInfo;

    private String fromPage;

    private SaleApi orderService;

    /**
     * queryHandler serves the first load from initListeners, payHandler the re-queries from
     * onResume.
     */
    private Handler queryHandler, payHandler;

    private String formattedDate, orderPrice, subtext, orderDate;

    private AlertDialog dialog;

    private DecimalFormat priceFormat;

    /**
     * Both are set by bindOrder from the order's strings; before that they are zero and
     * formatCurrentTotal returns "0.00".
     */
    private int count;
    private float unitPrice;

    String note = null;

    // 供同包的回调类访问私有字段
    static OrderDetail orderInfoOf(ShopOrderContent content) {
        return content.orderInfo;
    }

    static void showOrder(ShopOrderContent content, OrderDetail orderInfo) {
        // The field is set first because bindOrder reads this.orderInfo for the expired and
        // payable checks.
        content.orderInfo = orderInfo;
        content.bindOrder(orderInfo);
    }

    static AlertDialog dialogOf(ShopOrderContent content) {
        return content.dialog;
    }

    static String userIdOf(ShopOrderContent content) {
        return content.userId;
    }

    static TextView newPriceNoticeTextOf(ShopOrderContent content) {
        return content.newPriceNoticeText;
    }

    static String formattedDateOf(ShopOrderContent content) {
        return content.formattedDate;
    }

    static String subtextOf(ShopOrderContent content) {
        return content.subtext;
    }

    static String formatCurrentTotal(ShopOrderContent content) {
        // Example: count 3 and unitPrice 19.99f give about 59.969997, formatted "59.97"; 1000
        // times 12.5 gives "12,500.00".
        return content.priceFormat.format(content.count * content.unitPrice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_ordercontent);
        // Always two decimals with grouped thousands; DecimalFormat rounds half-even by default.
        priceFormat = new DecimalFormat("#,##0.00");
        loadArguments();
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从支付界面回来时重新查询订单
        if (orderInfo != null) {
            orderService.loadOrderDetail(payHandler, userId, orderId);
        }
    }

    public void loadArguments() {
        // userInfo may be null, leaving userId null; it is then sent to loadOrderDetail as is.
        userInfo = new UserModel(this, null).getLocalUserInfo();
        if(userInfo != null) {
            userId = userInfo.getUserId();
        }
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        fromPage = intent.getStringExtra("from");
    }

    private void initViews() {
        backLayout = (RelativeLayout) this.findViewById(R.id.back);
        shopImage = (ImageView) this.findViewById(R.id.shop_img);
        titleText = (TextView) this.findViewById(R.id.title);
        subtextText = (TextView) this.findViewById(R.id.subtext);
        orderIdText = (TextView) this.findViewById(R.id.orderid);
        timeText = (TextView) this.findViewById(R.id.time);            //orderTime
        phoneText = (TextView) this.findViewById(R.id.phonenum);
        countText = (TextView) this.findViewById(R.id.numbers);
        totalText = (TextView) this.findViewById(R.id.allprices);
        nameText = (TextView) this.findViewById(R.id.name);
        addressText = (TextView) this.findViewById(R.id.address);
        newPriceText = (TextView) this.findViewById(R.id.new_price);
        noticeLabel=(TextView)this.findViewById(R.id.t6);
        newPriceNoticeText = (TextView) this.findViewById(R.id.new_price_notice);

        payNowButton = (Button) this.findViewById(R.id.pay_now);
        paidButton = (Button) this.findViewById(R.id.paied);
        payLaterButton = (Button) this.findViewById(R.id.pay_latter);
    }

    private void initListeners() {
        queryHandler = new ShopOrderContentHandler(this);

        payHandler = new ShopOrderContentUpdateHandler(this);
        backLayout.setOnClickListener(new ShopOrderContentClickListener(this));
        orderService = new SaleApi(this);
        Log.i("saleorder","userid"+userId+"orderid"+orderId+"from"+fromPage);

        // Must follow the creation of orderService and both handlers just above.
        orderService.loadOrderDetail(queryHandler,userId, orderId);
        payNowButton.setOnClickListener(new ShopOrderContentPayListener(this));
        paidButton.setOnClickListener(new ShopOrderContentCancelListener(this));
        payLaterButton.setOnClickListener(new ShopOrderContentConfirmListener(this));

    }

    /**
     * orderInfo must already be loaded for getGid; orderId and userId come from fields, the other
     * extras from the caller.
     */
    public void startPayActivity(String tittle,String subtext,String allprice,String orderDate){
        Intent intent = new Intent(ShopOrderContent.this, ProductGroupPay.class);
        intent.putExtra("allprice",allprice);
        intent.putExtra("title",tittle);
        intent.putExtra("subtext",subtext);
        intent.putExtra("date",orderDate);
        intent.putExtra("orderid",orderId);
        intent.putExtra("userid",userId);
        intent.putExtra("goodsId",orderInfo.getGid());
        startActivity(intent);
    }

    private void bindOrder(OrderDetail orderInfo) {
        // The order time's string form must parse as a long, which DateUtils then formats.
        String orderDate = orderInfo.getOrderTime().toString();
        formattedDate = DateUtils.formatDate(Long.parseLong(orderDate));
        loadImage(shopImage, orderInfo.getImageUrl(),"");
        subtext = orderInfo.getSubtext();
        titleText.setText(orderInfo.getTitle());
        subtextText.setText(subtext);
        orderIdText.setText(orderInfo.getOrderId());
        timeText.setText(formattedDate);
        newPriceText.setText(orderInfo.getPrice());
        countText.setText(orderInfo.getCount());
        totalText.setText(orderInfo.getTotalPrice());
        nameText.setText(orderInfo.getName());
        phoneText.setText(orderInfo.getPhone());
        addressText.setText(orderInfo.getAddress());

        // Both strings must be numeric, otherwise parsing throws NumberFormatException.
        count = Integer.parseInt(orderInfo.getCount());
        unitPrice = Float.parseFloat(orderInfo.getPrice());

        // Example: count "3", price "19.99", total "59.97": the product formats as "59.97", parses
        // back to 59.97f and equals the total, so the notice is hidden; a total of "55.00" would
        // show it.
        Log.i("saleorder","hhh"+priceFormat.format(count * unitPrice)+"fff"+Float.parseFloat(orderInfo.getTotalPrice()));
        // The format groups thousands with commas, which parseFloat cannot read
        if (Float.parseFloat(priceFormat.format(count * unitPrice).replace(",", "")) == Float.parseFloat(orderInfo.getTotalPrice())){
            newPriceNoticeText.setVisibility(View.GONE);
        }else {
            newPriceNoticeText.setVisibility(View.VISIBLE);
        }

        // Delivery type "0" labels the address as express delivery, any other value as door
        // pickup.
        if("0".equals(orderInfo.getDeliveryType())) {
            noticeLabel.setText("快递收货地址信息:");
        } else {
            noticeLabel.setText("上门取货地址信息:");
        }
        // Pay state "0" is unpaid: from "ShopSubmit" both pay now and pay later appear; elsewhere
        // only pay now, greyed and disabled when expired is "1" (text "order expired") or payable
        // is "0". Any other state shows only the paid button.
        if("0".equals(orderInfo.getPayState())) {
            if("ShopSubmit".equals(fromPage)){
                payNowButton.setVisibility(View.VISIBLE);
                paidButton.setVisibility(View.GONE);
                payLaterButton.setVisibility(View.VISIBLE);
            }else{
                payNowButton.setVisibility(View.VISIBLE);
                paidButton.setVisibility(View.GONE);
                payLaterButton.setVisibility(View.GONE);

                if("1".equals(this.orderInfo.getExpired())){
                    payNowButton.setEnabled(false);
                    payNowButton.setText("订单已过期");
                    payNowButton.setBackgroundColor(Color.GRAY);
                }
                if("0".equals(this.orderInfo.getPayable())){
                    payNowButton.setEnabled(false);
                    payNowButton.setBackgroundColor(Color.GRAY);
                }
            }
        } else {
            payNowButton.setVisibility(View.GONE);
            paidButton.setVisibility(View.VISIBLE);
            payLaterButton.setVisibility(View.GONE);
        }
    }

    private void loadImage(final ImageView approveImage,String url,String title) {
        ImageUtils.loadImage(url,approveImage,new ShopOrderContentImageListener(this));

    }

    public void showDialog(final String dialogcontext){
        Log.i("saleorder","=====dlginfo====="+dialogcontext);
        // A new dialog replaces the field on each call, so dialogOf returns the latest one.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        Window dlgwindow = dialog.getWindow();
        // AlertDialog builds its own content when first shown, so setting the window's content
        // afterwards keeps the custom layout.
        dialog.show();
        dlgwindow.setContentView(R.layout.sale_my_defined_dialog);

        dlgwindow.setGravity(Gravity.CENTER);
        // Clearing this flag lets the dialog's window work with the soft keyboard.
        dlgwindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager m1 = getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m1.getDefaultDisplay().getMetrics(d);
        android.view.WindowManager.LayoutParams p1 = dlgwindow.getAttributes();
        // Example: a 1080 px wide screen gives an 864 px dialog; the cast truncates any fraction.
        p1.width = (int)(d.widthPixels * 0.8);
        dlgwindow.setAttributes(p1);

        TextView dialogcontexttxt=(TextView)dlgwindow.findViewById(R.id.dialog_context);
        TextView dialogsure = (TextView)dlgwindow.findViewById(R.id.dialog_sure);
        TextView dialogcancle = (TextView)dlgwindow.findViewById(R.id.dialog_cancle);
        // "topaynowdlg" reports a price change with the stored and recomputed totals;
        // "topaylatterdld" shows the order number and asks whether to look in unpaid orders; any
        // other key leaves the layout's text.
        if("topaynowdlg".equals(dialogcontext)){
            dialogcontexttxt.setText("商品价格已改变!\n原支付总价为："+ orderInfo.getTotalPrice()+"\n当前需要支付价格:"+ priceFormat.format(count * unitPrice));
        } else if("topaylatterdld".equals(dialogcontext)){
            dialogcontexttxt.setText("订单号为:"+orderId+"\n是否到未支付订单里查询?");
        }
        // The confirm listener receives the key so it can act per dialog; the cancel listener gets
        // only the activity.
        dialogsure.setOnClickListener(new ShopOrderContentItemListener(this,dialogcontext));
        dialogcancle.setOnClickListener(new ShopOrderContentRefundListener(this));
    }


}
