/*
 * Issues Volley JSON requests for a category list, a paged contact list, one contact's details and
 * a keyword search, and reports each outcome to the Handler given by the calling screen. Each load
 * method builds its URL through NativeApi, takes a fresh Message from the handler, resets the
 * result list where one is used, and queues a request whose listeners hold this object. When the
 * reply arrives, those listeners fill message and the lists on this object and send message to
 * handler, so they use whatever the latest load set.
 */
package com.eldero.android.product.components.independent.numList.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldero.android.platform.util.VolleyUtils;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ContactsNetwork {
	Handler handler;
	/**
	 * Replaced on each load so that every request reports through its own Message.
	 */
	Message message;
    private JsonArrayRequest listRequest;
    private JsonObjectRequest detailRequest;
    List<ContactsCategoryEntity> classList;
    List<ContactsSingleEntity> entityList;
	private RequestQueue queue;
    private String url = "";

	public ContactsNetwork(Context context, Handler handler) {
		this.handler = handler;
		this.message = this.handler.obtainMessage();
		this.queue = VolleyUtils.getRequestQueue(context);
	}

	/**
	 * 加载分类列表数据
	 */
	public void loadClassList(String id) {
		url = NativeApi.getInstance().getClassListUrl(id);
		message = handler.obtainMessage();
		// A new list for each load keeps a reply's entries from being added to an earlier result.
		classList = new ArrayList<>();
		listRequest = new JsonArrayRequest(
				url, new ClassListListener(this),	new ClassListErrorListener(this));
		queue.add(listRequest);
	}

	/**
	 * 加载二级分类列表
	 */

	public void loadSubClassList(String cateid, String pageNo) {
		url = NativeApi.getInstance().getContactsListUrl(cateid, pageNo);
		message = handler.obtainMessage();
		entityList = new ArrayList<>();
		listRequest = new JsonArrayRequest(url, new SubClassListListener(this),new SubClassErrorListener(this));
		queue.add(listRequest);
	}

	/**
	 * 加载详情
	 */
	public void loadDetail(String cateid) {
		url = NativeApi.getInstance().getContactsDetailUrl(cateid);
		message = handler.obtainMessage();
		detailRequest = new JsonObjectRequest(url,null,
				new DetailListener(this), new DetailErrorListener(this));
		queue.add(detailRequest);
	}

	/**
	 * 搜索联系方式
	 */

    public void searchContacts(String keyword, String pageNo) {
        //对中文关键字进行重编码
        try {
            // Percent-encodes the keyword as UTF-8 for the URL, so a space becomes +. If encoding
            // throws, the raw keyword is used.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = NativeApi.getInstance().getSearchUrl(keyword, pageNo);
        message = handler.obtainMessage();
        entityList = new ArrayList<>();
        listRequest = new JsonArrayRequest(url, new SearchListListener(this),	new SearchErrorListener(this));
        queue.add(listRequest);
    }

}
