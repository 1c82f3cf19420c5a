/*
 * Client for the sale server. Each public method builds a request URL through NativeApi, logs it,
 * and sends an HTTP GET through HttpExecutor with a request code and a callback bound to this
 * SaleApi and the caller's Handler. The callbacks get the package-visible fields below, such as
 * GoodsListCallback writing the goods lists, so these fields are state shared with the callbacks.
 * Several methods replace a field with an empty object or list before the request goes out. The
 * Activity given here is what GoodsListCallback uses for its toasts.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;
import com.eldero.android.product.components.independent.sale.data.entity.AreaItem;
import com.eldero.android.product.components.independent.sale.data.entity.ClassifyItem;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsItem;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsListResult;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;
import com.eldero.android.product.components.independent.sale.data.entity.OrderDetail;
import com.eldero.android.product.components.independent.sale.data.entity.OrderItem;

import java.util.ArrayList;

public class SaleApi {
    private ArrayList<GoodsListResult> orderItems = new ArrayList<>();
    private ArrayList<String> pathListValues = new ArrayList<>();
    /**
     * Working slots and result lists written by GoodsListCallback; goodsList and the other three
     * lists are replaced on each successful goods-list reply.
     */
    GoodsItem goodsItem;
    ArrayList<GoodsItem> goodsList;
    ClassifyItem classifyItem;
    ArrayList<ClassifyItem> classifyList;
    AreaItem areaItem;
    ArrayList<AreaItem> areaList;
    OrderItem sortItem;
    ArrayList<OrderItem> sortList;
    String emptyString="";
    String token;
    String userName;
    String phone;
    String addressText;
    String zipCode;
    ArrayList<AddressItem> addressList;
    AddressItem addressItem;
    NewsItem defaultAddress;
    ArrayList<NewsItem > orderList;
    String detailText;
    String region;
    OrderDetail orderDetail;
    Goods orderInfo;
    ArticleInfo articleInfo;
    /**
     * Context for the callbacks, e.g. the error toasts in GoodsListCallback.
     */
    Activity activity;
    String keyword;
    String orderId;

    public SaleApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取商品列表
     *
     * @param handler   处理器
     * @param start     起始点
     * @param classId   电商分类
     * @param catId     地区Id
     * @param sortId    排序Id
     */
    public void loadGoodsList(Handler handler, int start, int classId, int catId, int sortId) {
        // The page size is fixed at 10, and start is passed unchanged as the page argument.
        int count = 10;
        int page = start;
        String url = NativeApi.getInstance().getGoodsListUrl(classId, catId, sortId, count, page);
        Log.i("fpp123", "电商列表" + url);
        Log.i("fpp123", "pagenum" + start);
        // Request code 113; GoodsListCallback replies to the handler with 1234 or 333.
        HttpExecutor.get(url, 113, new GoodsListCallback(this, handler));
    }

    /**
     * 获取正文
     */
    public void loadArticle(Handler handler, String id) {
        // Replaced with an empty object before each request, so the previous article is dropped
        // even if the request fails.
        articleInfo = new ArticleInfo();
        String url = NativeApi.getInstance().getContentUrl(id);
        Log.i("fpp123", "正文地址" + url);
        // Request code 125, the same code submitEvaluation passes.
        HttpExecutor.get(url, 125, new ArticleCallback(this, handler));
    }

    /**
     * 获取我的订单数量
     *
     * @param handler 处理器
     * @param userId  账户ID
     */

    public void loadOrderCount(Handler handler, String userId) {
        String url = NativeApi.getInstance().getOrderCountUrl(userId);
        Log.i("fpp123", "订单数量" + url);
        HttpExecutor.get(url, 112, new PayNumberCallback(this, handler));
    }

    /**
     * 加载地域数据
     *
     * @param handler     处理器
     * @param level       地域级别
     * @param regionValue 地域号
     */
    public void loadRegions(Handler handler, int level, String regionValue) {
        // Three new lists per call, passed with the level to AreaListCallback.
        final ArrayList regionProvinces = new ArrayList<>();
        final ArrayList regionCities = new ArrayList<>();
        final ArrayList regionArea = new ArrayList<>();
        final String method = NativeApi.getInstance().getRegionUrl(level, regionValue);
        Log.i("fpp123", "请求省市区县接口url===" + method);
        HttpExecutor.get(method, 120, new AreaListCallback(this, level, regionProvinces, regionCities, regionArea, handler));
    }

    /**
     * 添加新地址
     *
     * @param phone    电话
     * @param address  详细地址
     * @param zipCode  邮编
     */
    public void addAddress(Handler handler, String userId, String userName, String phone, String area0, String area1, String area2, String area3, String address, String zipCode, String label, String x, String y, int id) {
        // Every address field and the id go into the URL; the request uses code 118.
        String url = NativeApi.getInstance().getAddAddressUrl(userId, userName, phone, area0, area1, area2,
                area3, address, zipCode, label, x, y, id);
        Log.i("fpp123", "收货地址" + url);
        HttpExecutor.get(url, 118, new KeywordCallback(this, handler));
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(Handler handler, String userId, String addressId) {
        String url = NativeApi.getInstance().getSetDefaultAddressUrl(userId, addressId);
        Log.i("fpp123", "设为默认地址" + url);
        HttpExecutor.get(url, 121, new UserInfoCallback(this, handler));
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(Handler handler, String userId, String addressId) {
        String url = NativeApi.getInstance().getDeleteAddressUrl(userId, addressId);
        Log.i("fpp123", "删除收货地址" + url);
        // Uses code 121, the same as setDefaultAddress; the two differ only in the callback they
        // pass.
        HttpExecutor.get(url, 121, new DeleteAddressCallback(this, handler));
    }

    /**
     * 加载地址列表
     */
    public void loadAddressList(Handler handler, String userId) {
        // Cleared before the request, so the old list is dropped even if the request fails.
        addressList = new ArrayList<>();
        String url = NativeApi.getInstance().getAddressListUrl(userId);
        Log.i("fpp123", "收货地址列表接口" + url);
        HttpExecutor.get(url, 119, new AddressListCallback(this, handler));
    }

    /**
     * 加载订单列表
     */
    public void loadOrderList(Handler handler, String userId, String token, int start, int pageCount) {
        // Cleared before each request, like addressList.
        orderList = new ArrayList<>();
        String url = NativeApi.getInstance().getOrderListUrl(userId, token, start, pageCount);
        Log.i("fpp123", "获取订单列表接口");
        // Code 123 is also passed by loadOrderDetail.
        HttpExecutor.get(url, 123, new OrderListCallback(this, handler));
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetail(Handler handler, String userId, String orderId) {
        // Replaced with an empty object before each request.
        orderDetail = new OrderDetail();
        String url = NativeApi.getInstance().getOrderDetailUrl(userId, orderId);
        Log.i("fpp123", "订单详情接口" + url);
        HttpExecutor.get(url, 123, new OrderDetailCallback(this, handler));
    }

    /**
     * 提交订单
     *
     * @param express 配送方式：0 快递，1 上门自取
     */
    public void createOrder(Handler handler, String userId, String gid, int number, String allPrice, String express, String name, String phone, String place, String postcode) {
        String url = NativeApi.getInstance().getCreateOrderUrl(userId, gid, number, allPrice, express, name, phone, place, postcode);
        Log.i("fpp123", "提交订单" + url);
        // Request code 122 with OrderIdCallback.
        HttpExecutor.get(url, 122, new OrderIdCallback(this, handler));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(Handler handler, String userId, String orderId) {
        String url = NativeApi.getInstance().getDeleteOrderUrl(userId, orderId);
        Log.i("fpp123", "删除订单" + url);
        // Request code 124 with RegionCallback.
        HttpExecutor.get(url, 124, new RegionCallback(this, handler));
    }

    /**
     * 提交评论
     */
    public void submitEvaluation(Handler handler, String userId, String orderId, int productId, int supid, float comment, String commentText, String userName, String contactNum, String suggestion) {
        String url = NativeApi.getInstance().getSubmitEvaluationUrl(userId, orderId, productId, supid, comment, commentText, userName, contactNum, suggestion);
        Log.i("fpp123", "提交判断接口" + url);
        // Shares ResultStringCallback with notifyPayComplete but passes code 125.
        HttpExecutor.get(url, 125, new ResultStringCallback(this, handler));
    }

    /**
     * 通知交易完成
     *
     * @param handler    处理器
     * @param userId 用户ID
     * @param orderId 交易号
     * @param price 交易价格
     */
    public void notifyPayComplete(Handler handler, String userId, String orderId, String price) {
        // Called by PayResultRunnable after a successful payment, with the activity's payHandler,
        // so the reply goes to PayHandler.
        String url = NativeApi.getInstance().getPayCompleteUrl(userId, orderId, price);
        Log.i("fpp123", "支付完成回调接口" + url);
        // Request code 127.
        HttpExecutor.get(url, 127, new ResultStringCallback(this, handler));
    }
}
