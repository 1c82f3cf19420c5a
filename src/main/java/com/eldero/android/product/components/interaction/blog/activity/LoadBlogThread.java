/*
 * Fetches one post's JSON from the detail URL on a background thread and maps it into a
 * BlogEntity. The result is then posted back to BlogDetailActivity on the UI thread. On success
 * the post is stored and rendered; on failure a toast is shown.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;

import org.json.JSONObject;

class LoadBlogThread extends Thread {
    BlogDetailActivity activity;
    String url;

    static {
        fixHelper.fixfunc(new int[]{4762, 4763});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    LoadBlogThread(BlogDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }


    // 服务器返回一条新浪式的微博（转发的在 retweeted_status 里），在主线程显示；失败时提示
    @Override
    public void run() {
        BlogEntity blog = null;
        try {
            // HttpUtils.get runs on this thread; any exception from the request, the JSON parse or
            // the mapping below is caught and reported as a failure.
            JSONObject feed = new JSONObject(HttpUtils.get(url));
            // A non-null modecode marks an error reply, so blog stays null and the UI shows the
            // failure toast.
            if (feed.isNull("modecode")) {
                blog = new BlogEntity();
                // For a repost, the pictures and the quoted text come from the nested original,
                // while id, source, text, time and user stay those of the outer post.
                JSONObject status = feed.optJSONObject("retweeted_status");
                blog.setIstransform(status == null ? "false" : "true");
                if (status == null) {
                    status = feed;
                } else {
                    blog.setWeibotext(status.optString("text"));
                }
                // optString falls back to the outer post's picture when the chosen status has
                // none; for a non-repost both lookups read the same object.
                blog.setWeibopic(status.optString("bmiddle_pic", feed.optString("bmiddle_pic")));
                blog.setWeibobigpic(status.optString("original_pic", feed.optString("original_pic")));
                blog.setWeiboid(feed.optString("id"));
                blog.setWeibofrom(feed.optString("source"));
                blog.setWeibosubtext(feed.optString("text"));
                blog.setWeibotime(DateUtils.parseEnglishDate(feed.optString("created_at")));
                // getJSONObject throws when user is missing, which turns the whole result into a
                // failure.
                JSONObject user = feed.getJSONObject("user");
                blog.setUsername(user.optString("name"));
                blog.setHeadurl(user.optString("profile_image_url"));
            }
        } catch (Exception e) {
            blog = null;
        }
        // Copied to a final local so the Runnable can capture it.
        final BlogEntity loaded = blog;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loaded == null) {
                    BlogDetailActivity.notifyLoadFailed(activity);
                    return;
                }
                BlogDetailActivity.setBlogOf(activity, loaded);
                BlogDetailActivity.showBlogHtml(activity, BlogDetailActivity.blogServiceOf(activity).buildHtml(loaded));
            }
        });
    }

}
