/*
 * Builds the server addresses for the app's features as strings and makes no network calls itself.
 * One lazily created instance holds the server base, read once from R.string.server_url and forced
 * to end in "/". Most public methods pass a path plus alternating parameter names and values to
 * url(), which joins them into a query string with the values URL-encoded. getUrl, getSearchUrl
 * and getOfflineZipUrl instead build part of the string directly, and fixed values such as the
 * site id and page size come from ApiCallback.
 */
package com.eldero.android.product.jni;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 门户服务器的接口地址，都由服务器地址 R.string.server_url 拼成
 */
public class NativeApi {
	private static NativeApi instance;
	private final String baseUrl;

	private NativeApi(String baseUrl) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance, which is then kept for
	 * the process. AppConfig.appContext must already be set, since the server address is read
	 * through it on the first call.
	 */
	public static synchronized NativeApi getInstance() {
		if (instance == null) {
			instance = new NativeApi(AppConfig.appContext.getString(R.string.server_url));
		}
		return instance;
	}

	/**
	 * Params are read as name, value pairs: url("news/detail", "id", "12", "resid", "a b") gives
	 * base + "news/detail?id=12&resid=a+b". The first pair gets "?" and later ones "&". With no
	 * params the path is returned bare, and a trailing unpaired element is dropped by the i + 1
	 * bound.
	 */
	private String url(String path, Object... params) {
		StringBuilder url = new StringBuilder(baseUrl).append(path);
		for (int i = 0; i + 1 < params.length; i += 2) {
			// Only values are encoded; names are appended as given, so they must already be
			// URL-safe.
			url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(encode(params[i + 1]));
		}
		return url.toString();
	}

	/**
	 * A null value becomes an empty string, so the parameter is still sent as "name=" rather than
	 * left out. Numbers go through String.valueOf, so a float 4.5f is sent as "4.5".
	 */
	private static String encode(Object value) {
		try {
			return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; wrapping it unchecked keeps callers free of the checked exception.
			throw new IllegalStateException(e);
		}
	}

	// 频道、启动图、版本
	public String getChannelsUrl() {
		return url("channels", "siteid", ApiCallback.siteId);
	}

	/** 带更新标志的数据接口，query 由 ChannelUpdateChecker.buildUrl 生成 */
	public String getUrl(String query) {
		// The query is appended exactly as given, with no encoding, so it must arrive already
		// encoded.
		return baseUrl + "update?" + query;
	}

	public String getVersionCheckUrl() {
		return url("version", "clienttype", ApiCallback.clientType, "version", ApiCallback.version);
	}

	/** 按关键字搜索信息（标题、摘要），分页 */
	public String getInfoSearchUrl(String keyword, int page) {
		// The page size comes from ApiCallback.pageSize, so a search always asks for 20 items per
		// page.
		return url("news/search", "keyword", keyword, "page", page, "count", ApiCallback.pageSize);
	}

	/** 栏目信息列表，分页；不给栏目时是全站头条 */
	public String getInfoListUrl(String resId, int page, int count, String sort, String keyword) {
		// Every name is sent even when its argument is null; for example, a null keyword still
		// produces "&keyword=" at the end.
		return url("news/list", "resid", resId, "page", page, "count", count, "sort", sort, "keyword", keyword);
	}

	/** 单条信息 */
	public String getInfoDetailUrl(String infoId, String resId) {
		return url("news/detail", "id", infoId, "resid", resId);
	}

	/** 卡片列表，分页 */
	public String getCardListUrl(String resId, int page) {
		return url("news/cards", "resid", resId, "page", page);
	}

	// 赞、评论数
	public String getPraiseUrl(String id, String catid, int siteId) {
		return url("praise", "id", id, "catid", catid, "siteid", siteId);
	}

	public String getCommentCountUrl(String id, String catid, int siteId) {
		return url("commentcount", "id", id, "catid", catid, "siteid", siteId);
	}

	// 微博
	public String getBlogListUrl(String resId, int page) {
		return url("blog", "resid", resId, "page", page);
	}

	public String getMoreBlogListUrl(String resId, int page, String sinceId, String maxId) {
		return url("blog", "resid", resId, "page", page, "sinceid", sinceId, "maxid", maxId);
	}

	public String getBlogDetailUrl(String blogId) {
		return url("blog/detail", "id", blogId);
	}

	// 评论：一条信息的评论（最新的在前），某条评论之后的更多评论，发表或回复（POST）
	public String getCommentListUrl(String infoId) {
		// Both comment list methods use the same path: the first passes infoid, the second lastid,
		// and each adds count=20.
		return url("comment/list", "infoid", infoId, "count", ApiCallback.pageSize);
	}

	public String getMoreCommentListUrl(String lastId) {
		return url("comment/list", "lastid", lastId, "count", ApiCallback.pageSize);
	}

	public String getCommentSubmitUrl() {
		return url("comment/submit");
	}

	// 爆料
	public String getReportClassUrl() {
		return url("report/classes");
	}

	public String getReportListUrl(String count, int lastId, String authority) {
		return url("report/list", "count", count, "lastid", lastId, "authority", authority);
	}

	public String getMoreReportListUrl(String count, int lastId, String authority) {
		// Same request as getReportListUrl, with more=1 added as the last parameter.
		return url("report/list", "count", count, "lastid", lastId, "authority", authority, "more", 1);
	}

	public String getReportDetailUrl(String id) {
		return url("report/detail", "id", id);
	}

	/** 提交爆料（multipart 表单） */
	public String getReportSubmitUrl() {
		return url("report/submit");
	}

	// 意见征集：征集列表，一条征集的内容，它收到的意见（都分页），提交意见（POST）
	public String getSuggestionListUrl(int page) {
		return url("suggestion/list", "page", page, "count", ApiCallback.pageSize);
	}

	public String getSuggestionDetailUrl(String id) {
		return url("suggestion/detail", "id", id);
	}

	public String getSuggestionIdeasUrl(String id, int page) {
		return url("suggestion/ideas", "id", id, "page", page, "count", ApiCallback.pageSize);
	}

	public String getSuggestionSubmitUrl() {
		return url("suggestion/submit");
	}

	// 在线调查：问题和选项，调查网页，提交答案（POST），结果
	public String getSurveyUrl(String surveyId) {
		return url("survey", "id", surveyId);
	}

	public String getSurveyPageUrl(String surveyId) {
		return url("survey/page", "id", surveyId);
	}

	public String getSurveySubmitUrl() {
		return url("survey/submit");
	}

	public String getSurveyResultUrl(String surveyId) {
		return url("survey/result", "id", surveyId);
	}

	// 号码通
	public String getClassListUrl(String id) {
		return url("contacts/classes", "id", id);
	}

	public String getContactsListUrl(String cateid, String pageNo) {
		return url("contacts/list", "cateid", cateid, "page", pageNo);
	}

	public String getContactsDetailUrl(String id) {
		return url("contacts/detail", "id", id);
	}

	/** keyword 已经过URL编码 */
	public String getSearchUrl(String keyword, String pageNo) {
		// The keyword bypasses encode so it is not encoded twice, since a pre-encoded "a+b" would
		// otherwise become "a%2Bb". It follows page, giving ...contacts/search?page=2&keyword=a+b.
		return url("contacts/search", "page", pageNo) + "&keyword=" + keyword;
	}

	// 离线下载
	public String getOfflineListUrl() {
		return url("offline/list");
	}

	/** ids、urls 为逗号分隔的资源编号和资源包地址 */
	public String getOfflineCheckUrl(String ids, String urls) {
		// Commas are encoded too, so ids "1,2" go out as "ids=1%2C2".
		return url("offline/check", "ids", ids, "urls", urls);
	}

	public String getOfflineZipUrl(String id) {
		// The id is encoded into the file name: id "12" gives base + "offline/res12.zip".
		return baseUrl + "offline/res" + encode(id) + ".zip";
	}

	// 天气
	public String getWeatherUrl(String cityId) {
		return url("weather", "cityid", cityId);
	}

	// 电商
	public String getGoodsListUrl(int classId, int catId, int sortId, int count, int page) {
		return url("shop/goods", "classid", classId, "catid", catId, "sortid", sortId, "count", count, "page", page);
	}

	/**
	 * The one-argument getContentUrl targets shop/content, while the two-argument overload below
	 * targets content, so the argument count picks the endpoint.
	 */
	public String getContentUrl(String id) {
		return url("shop/content", "id", id);
	}

	public String getOrderCountUrl(String userId) {
		return url("shop/ordercount", "userid", userId);
	}

	public String getRegionUrl(int level, String region) {
		return url("shop/region", "level", level, "region", region);
	}

	public String getAddAddressUrl(String userId, String userName, String phone, String area0, String area1,
			String area2, String area3, String address, String zipCode, String label, String x, String y, int id) {
		// Pairs go out in argument order, thirteen in all, with the int id last; null parts become
		// empty values.
		return url("shop/address/save", "userid", userId, "username", userName, "phone", phone, "area0", area0,
				"area1", area1, "area2", area2, "area3", area3, "address", address, "zipcode", zipCode,
				"label", label, "x", x, "y", y, "id", id);
	}

	public String getSetDefaultAddressUrl(String userId, String addressId) {
		return url("shop/address/default", "userid", userId, "id", addressId);
	}

	public String getDeleteAddressUrl(String userId, String addressId) {
		return url("shop/address/delete", "userid", userId, "id", addressId);
	}

	public String getAddressListUrl(String userId) {
		return url("shop/address/list", "userid", userId);
	}

	public String getOrderListUrl(String userId, String token, int start, int count) {
		return url("shop/orders", "userid", userId, "token", token, "start", start, "count", count);
	}

	public String getOrderDetailUrl(String userId, String orderId) {
		return url("shop/order", "userid", userId, "orderid", orderId);
	}

	public String getCreateOrderUrl(String userId, String gid, int number, String allPrice, String express, String name,
			String phone, String place, String postcode) {
		return url("shop/order/create", "userid", userId, "gid", gid, "number", number, "allprice", allPrice, "express", express,
				"name", name, "phone", phone, "place", place, "postcode", postcode);
	}

	public String getDeleteOrderUrl(String userId, String orderId) {
		return url("shop/order/delete", "userid", userId, "orderid", orderId);
	}

	public String getSubmitEvaluationUrl(String userId, String orderId, int productId, int supid, float comment,
			String commentText, String userName, String contactNum, String suggestion) {
		// commentText goes out under the name text and contactNum under contact; the float rating
		// 5f is sent as "5.0".
		return url("shop/evaluate", "userid", userId, "orderid", orderId, "productid", productId, "supid", supid,
				"comment", comment, "text", commentText, "username", userName, "contact", contactNum,
				"suggestion", suggestion);
	}

	public String getPayCompleteUrl(String userId, String orderId, String price) {
		return url("shop/paid", "userid", userId, "orderid", orderId, "price", price);
	}

	// 正文
	public String getContentUrl(String infoId, String resId) {
		return url("content", "id", infoId, "resid", resId);
	}

	public String getPicsUrl(String infoId, String resId) {
		return url("pics", "id", infoId, "resid", resId);
	}

	// 栏目：某个栏目的下级栏目
	public String getColumnsUrl(String parId) {
		return url("columns", "parid", parId);
	}

	// 订阅
	public String getSubscribeClassifyUrl(String flag) {
		return url("subscribe/classes", "flag", flag);
	}

	public String getSubscribeResourceUrl(String flag) {
		return url("subscribe/resources", "flag", flag);
	}

	public String getMySubscribeUrl(String classId) {
		return url("subscribe/my", "classid", classId);
	}

	public String getSubscribeToggleUrl(String resourceId, String classFlag, int subscribeType) {
		return url("subscribe/toggle", "resourceid", resourceId, "classflag", classFlag, "type", subscribeType);
	}

	// 用户（登录、注册、改密码为POST）
	public String getLoginUrl() {
		return url("user/login");
	}

	public String getRegisterUrl() {
		return url("user/register");
	}

	public String getPlatformLoginUrl() {
		return url("user/platformlogin");
	}

	public String getChangePasswordUrl() {
		return url("user/password");
	}

	public String getPhoneCodeUrl(String phone) {
		return url("user/phonecode", "phone", phone);
	}

	public String getEmailCodeUrl(String email) {
		return url("user/emailcode", "email", email);
	}

	// 意见反馈
	public String getOpinionListUrl(int page) {
		// The site id here is the string from ApiCallback, unlike getPraiseUrl and
		// getCommentCountUrl, which take it as an int argument.
		return url("opinion/list", "siteid", ApiCallback.siteId, "page", page, "count", ApiCallback.pageSize);
	}

	public String getOpinionSubmitUrl(String content) {
		return url("opinion/submit", "siteid", ApiCallback.siteId, "content", content);
	}

	// 电子书架
	public String getReaderBooksUrl(String parId) {
		return url("reader/books", "parid", parId);
	}

	public String getReaderBookUrl(String bookId) {
		return url("reader/book", "id", bookId);
	}

	// VIP直播间
	public String getVipInfoListUrl(String liveId, int offset, int rows) {
		// The VIP lists pass offset and rows through unchanged, rather than the page and count
		// used elsewhere.
		return url("vip/infos", "liveid", liveId, "offset", offset, "rows", rows);
	}

	public String getVipMessagesUrl(String roomId, String keyword, int offset, int rows) {
		return url("vip/messages", "roomid", roomId, "keyword", keyword, "offset", offset, "rows", rows);
	}

	public String getVipSendUrl() {
		return url("vip/send");
	}
}
