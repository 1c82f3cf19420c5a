/*
 * Fetches reader data from the server and delivers it to a Handler. For the shelf, loadBooks first
 * puts the database rows into the caller's list, then requests the book list with code 102;
 * onSuccess merges the reply with the database through parseShelfList, replaces the list's
 * contents and sends the code back. For the detail screen, downloadBook requests one book with
 * code msgBookList, and onSuccess turns the reply into ReaderBookInfo objects sent as msgBookList,
 * or msgNoData if none parsed. onSuccess branches on what: msgBookList means a detail reply, any
 * other code a shelf reply.
 */
package com.eldero.android.product.components.independent.reader.model.service;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderBookInfo;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ReaderDataLoader implements Callback{
    public static int defaultState;
    //书籍列表
    public static int msgBookList;
    private Activity activity;
    private Handler handler;
    private String requestUrl;
    private String accountId;
    //书架列表，服务器返回后更新
    private ArrayList<ReaderShelfEntity> shelfList;

    static{
        fixHelper.fixfunc(new int[]{6682, 6683, 6684, 6685, 6686, 6687});
        // Runs in the static block, so msgBookList is 111 and defaultState 0 before any instance
        // or caller reads them.
        initStaticFields();
        // SDK_INT 不会小于等于0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void initStaticFields() {
        defaultState = 0;
        msgBookList = 111;
    }

    public ReaderDataLoader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Sets neither activity nor handler, and the callbacks post to handler.
     */
    public ReaderDataLoader() {
    }

    /**
     * 先放入数据库中保存的书架，再向服务器请求书籍列表
     */
    public void loadBooks(ArrayList<ReaderShelfEntity> shelfList) {
        // The caller's list is kept and later cleared and refilled in onSuccess, so a shelf reply
        // needs loadBooks to have run on this instance.
        this.shelfList = shelfList;
        // Database rows go in first, so the shelf has content before, or without, a server reply.
        shelfList.addAll(new ReaderResDao(activity).getShelfList());
        requestBookList(ApiCallback.siteId);
    }

    /**
     * 服务器的书籍列表转为书架实体：保留数据库中的下载状态，新书存入数据库
     */
    public ArrayList<ReaderShelfEntity> parseShelfList(String data) {
        ArrayList<ReaderShelfEntity> list = new ArrayList<ReaderShelfEntity>();
        ReaderResDao dao = new ReaderResDao(activity);
        try {
            // A reply with no "books" array throws JSONException here and yields an empty list.
            JSONArray books = new JSONObject(data).getJSONArray("books");
            for (int i = 0; i < books.length(); i++) {
                JSONObject book = books.getJSONObject(i);
                // Stored records are keyed by book id and par id joined with "_", e.g. bookid 7
                // and parid 3 give "7_3".
                ReaderShelfEntity entity = dao.readEntity(book.optString("bookid") + "_" + book.optString("parid"));
                // Only new records get the default downloaded flag and the server time; a stored
                // record keeps both.
                if (entity == null) {
                    entity = new ReaderShelfEntity();
                    entity.setBookId(book.optString("bookid"));
                    entity.setParId(book.optString("parid"));
                    // defaultState + "" turns 0 into the string "0".
                    entity.setDownloaded(defaultState + "");
                    entity.setTime(book.optString("time"));
                }
                entity.setName(book.optString("name"));
                entity.setState(book.optString("state"));
                entity.setImageUrl(book.optString("imageurl"));
                entity.setAuthor(book.optString("author"));
                entity.setSize(book.optString("size"));
                entity.setDownloadUrl(book.optString("downloadurl"));
                entity.setProfile(book.optString("profile"));
                // Every parsed record is written back, not only new ones, so stored display fields
                // follow the server.
                dao.updateResource(entity);
                list.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onSuccess(Bundle bundle, int what) {
        String data = bundle.getString(AppConfig.jsonBackTag);
        // Any code other than msgBookList is treated as a shelf reply and sent back to the handler
        // unchanged.
        if (what != msgBookList) {
            // 书架列表：换成服务器的列表，通知书架刷新
            ArrayList<ReaderShelfEntity> list = parseShelfList(data);
            // An empty result, from no books or a parse failure, leaves the database list in
            // place, yet the message is still sent so the shelf redraws.
            if (!list.isEmpty()) {
                shelfList.clear();
                shelfList.addAll(list);
            }
            handler.sendEmptyMessage(what);
            return;
        }
        // 书籍详情
        ArrayList<ReaderBookInfo> bookInfos = new ArrayList<ReaderBookInfo>();
        try {
            JSONArray books = new JSONObject(data).getJSONArray("books");
            for (int i = 0; i < books.length(); i++) {
                JSONObject book = books.getJSONObject(i);
                ReaderBookInfo info = new ReaderBookInfo();
                info.setBookId(book.optString("bookid"));
                info.setName(book.optString("name"));
                info.setProfile(book.optString("profile"));
                info.setTime(book.optString("time"));
                info.setAuthor(book.optString("author"));
                info.setSize(book.optString("size"));
                info.setBigImageUrl(book.optString("bigimageurl"));
                info.setImageUrl(book.optString("imageurl"));
                info.setDownloadUrl(book.optString("downloadurl"));
                bookInfos.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The detail screen needs at least one entry, since fillBookInfo reads index 0.
        if (bookInfos.isEmpty()) {
            handler.sendEmptyMessage(ApiCallback.msgNoData);
        } else {
            handler.obtainMessage(msgBookList, bookInfos).sendToTarget();
        }
    }

    /**
     * For example, a failed shelf request with what 102 is forwarded as 102, while a failed detail
     * request with what 111 goes out as msgNoData so the spinner is hidden.
     */
    @Override
    public void onError(Bundle bundle, int what) {
        // 书架保留数据库中的列表；详情页没有数据
        handler.sendEmptyMessage(what == msgBookList ? ApiCallback.msgNoData : what);
    }

    /**
     * 请求书籍列表，返回后书架收到刷新消息102
     */
    public void requestBookList(String id) {
        // requestUrl is shared by both request methods and holds whichever was made last.
        requestUrl = NativeApi.getInstance().getReaderBooksUrl(id);
        HttpExecutor.get(requestUrl, 102, this);
    }

    /**
     * 请求一本书的详情，返回后详情页收到msgBookList
     */
    public void downloadBook(String bookId) {
        requestUrl = NativeApi.getInstance().getReaderBookUrl(bookId);
        // Fetches the detail record, not the PDF; the reply reaches onSuccess's detail branch.
        HttpExecutor.get(requestUrl, msgBookList, this);
    }
}
