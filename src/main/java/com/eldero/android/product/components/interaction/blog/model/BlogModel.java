package com.eldero.android.product.components.interaction.blog.model;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;

/**
 * 微博Model
 *
 */
public class BlogModel {
    /** 数据库操作类*/
    com.lidroid.xutils.DbUtils dbManager;
    /** ModelHandler*/
    Handler handler;
    /** 上下文*/
    Activity activity;

    public BlogModel(Activity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
        // Opens jmportal.db at version 3 with no upgrade listener. Each BlogModel opens its own
        // DbUtils.
        dbManager =  com.lidroid.xutils.DbUtils.create(activity,"jmportal.db",3,null);
        dbManager.configAllowTransaction(true);
        dbManager.configDebug(true);
    }

    /**
     * 读取本地缓存
     *
     * @param resId 服务项id
     */
    public void loadLocal(String resId) {
        // The database query runs on its own thread. Its result comes back as message 123.
        new BlogLocalQueryThread(this,resId).start();
    }

    /**
     * 加载微博
     *
     * @param resId       服务项id
     * @param currentPage 当前页
     */
    public void loadBlogs(String resId, int currentPage) {
        // The first page uses the statuses URL and parser. Load-more uses a different URL and the
        // info parser, so the two paths read different JSON shapes.
        HttpExecutor.get(NativeApi.getInstance().getBlogListUrl(resId, currentPage), 111,
                new BlogStatusesCallback(this,resId,currentPage));
    }

    /**
     * 加载更多微博详情
     *
     * @param resId        服务项id
     * @param currentIndex 当前页
     * @param sinceId      截止id
     * @param maxId        最大id
     */
    public void loadMoreBlogs(String resId, int currentIndex, String sinceId,
                              String maxId) {
        HttpExecutor.get(NativeApi.getInstance().getMoreBlogListUrl(resId, currentIndex, sinceId, maxId),
                111, new BlogInfoCallback(this,resId,currentIndex));
    }

    /**
     * 根据实体类，构建微博布局
     *
     * @param entity 微博实体类
     */
    public String buildHtml(BlogEntity entity) {
        // Builds the page for the detail WebView. Both scripts call window.methods.getUrl, so the
        // WebView must expose a JavaScript object named methods.
        String istransform = entity.getIstransform();
        String smallstr = entity.getWeibobigpic();
        String htmlHead = "<html><head>" + "<meta name='viewport' "
                + "content='width=device-width, minimum-scale=1.0, maximum-scale=1.0,"
                + " user-scalable=yes??target-densitydpi= device-width'>"
                + "<script type=\"text/javascript\">"
                + "function geturls() {" + "var images = document.getElementsByTagName('img');"
                + "var list = '';" + "for (var i = 0; i < images.length; i++) {"
                + "list += images[i].src + \";\";" + "}" + "window.methods.getUrl(list);" + "}"
                + "</script>"
                + "<style type=\"text/css\">" + "body {" + "margin: 0px;" + "line-height: "
                + ApiCallback.lineHeight + ";" + "font-family: KannadaSangamMN;" + "font-color: #555555;"
                + "word-wrap: break-word;" + "overflow: auto;" + "background: #EEEEEE; }"
                + "img {" + "padding: " + "0px;" + "border: 0px solid #eee;"
                + "-moz-box-shadow: 3px 3px 4px #eee;" + "-webkit-box-shadow: 3px 3px 4px #eee;"
                + "background: #fff;"
                + "filter: progid : DXImageTransform.Microsoft.Shadow ( Strength = 4,"
                + "Direction = 135, Color = '#eee' );" + "}" + "a {"
                + "text-decoration: none;" + "}" + "* {"
                + "-webkit-tap-highlight-color: rgba(0,0,0,0);" + "}"
                + "</style></head>";
        // The user name and source are HTML-escaped. The time is formatted from weibotime.
        String htmlBody = "<body>" + "<br>"
                + "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"
                + "<tr>" + "<td width=\"4\" valign=\"middle\" bgcolor=\""
                + ApiCallback.themeColor + "\"></td>" + "<td valign=\"middle\">"
                + "<div style=\"color: #333333;font-size: " + ApiCallback.nameFontSize
                + ";padding-left:10px;padding-right:10px\">" + escape(entity.getUsername()) + "</div>"
                + "</td>" + "</tr>" + "<tr>" + "<td width=\"4\"></td>"
                + "<td valign=\"middle\">" + "<div style=\"padding:10px; font-size: "
                + ApiCallback.timeFontSize + ";" + "color: #808080;" + "\">"
                + DateUtils.formatDate(entity.getWeibotime()) + "&nbsp&nbsp"
                + "来自:" + escape(entity.getWeibofrom()) + "</div>"
                + "</td>" + "</tr>" + "</table>"
                + "<center style='padding-right: 15px; padding-left: 15px;'>"
                + "<input style=\"width:100%; outline: none;BORDER-BOTTOM: 0px; "
                + "BORDER-LEFT: 0px;" + "BORDER-TOP: 0px; BORDER-RIGHT: 0px\" "
                + "type=\"image\" " + "src=\"file:///android_asset/images/line.png\" />"
                + "</center>";

        // A post marked "false" shows weibosubtext and then the image. Any other post also shows
        // weibotext between them. The image appears only when weibobigpic is not empty, and the
        // whole value becomes one src.
        String body = "<div style='padding-right: 15px; padding-left: 15px; "
                + "font-size: " + ApiCallback.contentFontSize + "; position: "
                + "relative;  width: inherit;" + "'>" + "<p>" + escape(entity.getWeibosubtext())
                + "</p>"
                + "</div>"
                + (("false".equals(istransform)) ? "" + (smallstr == null || "".equals(smallstr) ?
                "" : "<center style='padding-right: 15px; padding-left: 15px;'>"
                + "<img alt=\"\" "
                + "src=\"" + escape(entity.getWeibobigpic()) + "\"" + "" + " style=\"width:100%;\">"
                + "</center>") : ("<div " + "style='padding-right: 15px; padding-left: 15px; "
                + "font-size: " + ApiCallback.contentFontSize + "; position: "
                + "relative;  width: inherit;" + "'>" + "<p>" + escape(entity.getWeibotext()) + "</p>"
                + "</div>" + (smallstr == null || "".equals(smallstr) ? ""
                : "<center style='padding-right: 15px; padding-left: 15px;'>"
                + "<img alt=\"\" "
                + "src=\"" + escape(entity.getWeibobigpic()) + "\"" + "" + " style=\"width:100%;\">"
                + "</center>")));
        String htmlEnd = "</body></html>";
        // This script comes after the body so the img elements exist when it runs. A click on an
        // image passes the full ';'-joined list and that image's src.
        String script = "<script type=\"text/javascript\">"
                + "var picBrowseNeed = '';var list = '';var images = document.getElementsByTagName(\"img\");"
                + "for (var k = 0; k < images.length; k++){list = list + images[k].src+';';}c();"
                + "function c(){for (var j = 0; j < images.length; j++){images[j].onclick = function test() "
                + "{window.methods.getUrl(list,this.src,picBrowseNeed);}}}</script>";
        String htmlDetail = htmlHead + htmlBody + body + htmlEnd
                + script;
        return htmlDetail;
    }

    /**
     * Null passes through unchanged. Other text has HTML special characters encoded, so post text
     * cannot add markup.
     */
    private static String escape(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }
}
