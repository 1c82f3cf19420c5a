/*
 * Turns a server reply in one of two JSON layouts into BlogEntity objects, writes them to the
 * local cache and posts them to the handler as message 111. parseStatuses reads a top-level
 * statuses array whose items may carry a retweeted_status. parseInfo reads data.info items with
 * image lists, a head url and a timestamp in seconds. Both show the server's message and post
 * requestFailed when modecode and message are present, post requestFailed when the list key is
 * missing, and clear the resource's cached rows when requestType is 0.
 */
package com.eldero.android.product.components.interaction.blog.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微博数据解析
 *
 */
public class BlogResponseParser {
    /** 数据库操作类*/
    private com.lidroid.xutils.DbUtils dbManager;
    /** ModelHandler*/
    private Handler handler;
    /** 上下文*/
    private Context context;
    public BlogResponseParser(Context context,Handler handler, com.lidroid.xutils.DbUtils dbManager){
        this.context=context;
        this.handler=handler;
        this.dbManager = dbManager;
    }

    /**
     * 解析主界面回调数据
     *
     * @param info        json数据
     * @param resId       服务项id
     * @param requestType 当前页
     */
    public void parseStatuses(String info, String resId, int requestType) {
        try {
            JSONObject json = new JSONObject(info);
            // Both keys must be present and non-null, since isNull is true for a missing key too.
            // A reply with only one of them is parsed as data.
            if (!json.isNull("modecode") && !json.isNull("message")) {
                MessageToast.getInstance().show(json.getString("message"),context);
                Message message = new Message();
                message.what = ApiCallback.requestFailed;
                handler.sendMessage(message);
            } else {
                if (!json.isNull("statuses")) {
                    JSONArray feeds = json.getJSONArray("statuses");
                    // For requestType 0 the resource's old cached rows are deleted before the new
                    // ones are saved, so the cache starts over from this reply.
                    if (requestType == 0) {
                        dbManager.delete(
                                BlogEntity.class,
                                WhereBuilder.b("weiboresid", "=", resId));
                    }
                    ArrayList<BlogEntity> blogLists = new ArrayList<BlogEntity>();
                    for (int i = 0; i < feeds.length(); i++) {
                        BlogEntity blogEntity = new BlogEntity();
                        JSONObject feed = feeds.getJSONObject(i);

                        // A repost keeps the reposted text in weibotext and prefers the reposted
                        // post's images. It falls back to the outer post's images when the
                        // reposted one has none.
                        if (!feed.isNull("retweeted_status")) {
                            blogEntity.setIstransform("true");
                            JSONObject statuses = feed
                                    .getJSONObject("retweeted_status");
                            if (!statuses.isNull("text")) {
                                blogEntity
                                        .setWeibotext(statuses.getString("text"));
                            }
                            if (!statuses.isNull("bmiddle_pic")) {
                                blogEntity.setWeibopic(statuses
                                        .getString("bmiddle_pic"));
                            } else {
                                if (!feed.isNull("bmiddle_pic")) {
                                    blogEntity.setWeibopic(feed
                                            .getString("bmiddle_pic"));
                                }
                            }
                            if (!statuses.isNull("original_pic")) {
                                blogEntity.setWeibobigpic(statuses
                                        .getString("original_pic"));
                            } else {
                                if (!feed.isNull("original_pic")) {
                                    blogEntity.setWeibobigpic(feed
                                            .getString("original_pic"));
                                }
                            }
                        } else {
                            blogEntity.setIstransform("false");
                            if (!feed.isNull("bmiddle_pic")) {
                                blogEntity
                                        .setWeibopic(feed.getString("bmiddle_pic"));
                            }
                            if (!feed.isNull("original_pic")) {
                                blogEntity.setWeibobigpic(feed
                                        .getString("original_pic"));
                            }
                        }
                        // Id, source, text, time and user always come from the outer post, even
                        // for a repost.
                        if (!feed.isNull("id")) {
                            blogEntity.setWeiboid(feed.getString("id"));
                        }
                        if (!feed.isNull("source")) {
                            blogEntity.setWeibofrom(feed.getString("source"));
                        }
                        blogEntity.setWeiboresid(resId);
                        if (!feed.isNull("text")) {
                            blogEntity.setWeibosubtext(feed.getString("text"));
                        }
                        if (!feed.isNull("created_at")) {
                            blogEntity.setWeibotime(DateUtils.parseEnglishDate(feed.getString("created_at")));
                        }
                        if (!feed.isNull("user")) {
                            // The user value is read as a string and parsed again into an object.
                            JSONObject user = new JSONObject(feed
                                    .getString("user"));
                            if (!user.isNull("name")) {
                                blogEntity.setUsername(user.getString("name"));
                            }
                            if (!user.isNull("profile_image_url")) {
                                blogEntity.setHeadurl(user
                                        .getString("profile_image_url"));
                            }
                        }
                        blogLists.add(blogEntity);
                    }
                    // parseStatuses saves every page it parses, while parseInfo saves only for
                    // requestType 0.
                    dbManager.saveOrUpdateAll(blogLists);

                    Message message = new Message();
                    message.obj = blogLists;
                    message.what = 111;
                    // The message is sent after the save, so the cache already holds the rows when
                    // the list shows them.
                    handler.sendMessage(message);
                } else {
                    MessageToast.getInstance().show(context.getString(R.string.server_error),context);
                    Message message = new Message();
                    message.what = ApiCallback.requestFailed;
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // Any JSON or database failure is only printed, and no message reaches the handler.
            e.printStackTrace();
        }
    }

    /**
     * 解析更多界面数据
     *
     * @param info        json数据
     * @param resId       服务项id
     * @param requestType 当前页
     */
    public void parseInfo( String info, String resId, int requestType) {
        try {
            JSONObject json = new JSONObject(info);
            if (!json.isNull("modecode") && !json.isNull("message")) {
                MessageToast.getInstance().show(json.getString("message"),context);
                Message message = new Message();
                message.what = ApiCallback.requestFailed;
                handler.sendMessage(message);
            } else {
                // If data is present but has no info array, no message is sent at all.
                if (!json.isNull("data")) {
                    if (requestType == 0) {
                        dbManager.delete(BlogEntity.class, WhereBuilder.b("weiboresid", "=", resId));
                    }
                    ArrayList<BlogEntity> blogLists = new ArrayList<BlogEntity>();
                    JSONObject object = json.getJSONObject("data");
                    if (!object.isNull("info")) {
                        JSONArray feeds = object.getJSONArray("info");
                        for (int i = 0; i < feeds.length(); i++) {
                            BlogEntity blogEntity = new BlogEntity();
                            JSONObject feed = feeds.getJSONObject(i);
                            if (!feed.isNull("text")) {
                                blogEntity.setWeibotext(feed.getString("text"));
                            }
                            if (!feed.isNull("origtext")) {
                                blogEntity
                                        .setWeibosubtext(feed.getString("origtext"));
                            }
                            if (!feed.isNull("from")) {
                                blogEntity
                                        .setWeibofrom(feed.getString("from"));
                            }
                            if (!feed.isNull("nick")) {
                                blogEntity.setUsername(feed.getString("nick"));
                            }
                            if (!feed.isNull("image")) {
                                // Example: with images [u1, u2], weibopic becomes u1/460 and
                                // weibobigpic becomes u1/460;u2/460. The medium picture is always
                                // the first entry, and the large field joins every entry with
                                // semicolons. An empty array leaves both fields empty.
                                StringBuffer image = new StringBuffer();
                                JSONArray images = feed.getJSONArray("image");
                                String largeUrl = "";
                                for (int j = 0; j < images.length(); j++) {
                                    largeUrl = images.get(0) + "/460";
                                    if (j == 0) {
                                        image.append(images.get(0).toString() + "/460");
                                    } else {
                                        image.append(";"
                                                + images.get(j)
                                                .toString() + "/460");
                                    }
                                }
                                blogEntity.setWeibopic(largeUrl);
                                blogEntity.setWeibobigpic(image.toString());
                            }
                            blogEntity.setWeiboresid(resId);
                            if (!feed.isNull("id")) {
                                blogEntity
                                        .setWeiboid(feed.getString("id"));
                            }

                            if (!feed.isNull("head")) {
                                String head = feed.getString("head");
                                // A non-empty head gets /100 appended, and an empty one is stored
                                // as empty.
                                if (head != null && !"".equals(head)) {
                                    blogEntity.setHeadurl(head + "/100");
                                } else {
                                    blogEntity.setHeadurl("");
                                }
                            }
                            if (!feed.isNull("timestamp")) {
                                // Seconds become milliseconds, so a timestamp of 1500 is stored as
                                // 1500000.
                                blogEntity.setWeibotime(Long.valueOf((feed.getLong("timestamp") * 1000)));
                            }
                            // This layout carries no repost data, so every item is marked as not a
                            // repost.
                            blogEntity.setIstransform("false");
                            blogLists.add(blogEntity);
                        }
                        // Only requestType 0 is cached; other pages are shown but not saved.
                        if (requestType == 0) {
                            dbManager.saveOrUpdateAll(blogLists);
                        }
                        Message message = new Message();
                        message.obj = blogLists;
                        message.what = 111;
                        handler.sendMessage(message);
                    }
                } else {
                    MessageToast.getInstance().show(context.getString(R.string.server_error),context);
                    Message message = new Message();
                    message.what = ApiCallback.requestFailed;
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // As in parseStatuses, an exception is only printed and the handler gets no message.
            e.printStackTrace();
        }
    }
}
