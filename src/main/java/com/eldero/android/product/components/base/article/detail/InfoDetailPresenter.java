/*
 * Loads an article's detail and hands the results to the UI through the Handler passed in. load
 * first tries a cached JSON file at AppConfig.articleDir + resourceId + "/" + the file name made
 * from infoId. A hit is parsed and turned into HTML at once; a miss goes to HttpExecutor, whose
 * reply arrives in onSuccess or onError tagged with the request code. A fresh content reply with a
 * non-empty body is written to that same path, while requestPics fetches the picture list on its
 * own. infoListEntity, set by load, is read later by onSuccess and buildHtml for the cache path,
 * layout type and fallback source name.
 */
package com.eldero.android.product.components.base.article.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.util.InputValidator;
import com.eldero.android.platform.util.ScreenUtils;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.Random;

public class InfoDetailPresenter implements Callback {

    /**
     * Request code for picture lists, also used as Message.what for their result. It must differ
     * from contentRequestCode, because onSuccess tests it first.
     */
    public static int picsRequestCode = 111;

    /**
     * Request code for article bodies and Message.what for content results, whether they come from
     * the cache or the network.
     */
    public static int contentRequestCode = 0;

    // 上个页面传递过来的资源
    private InfoListEntity infoListEntity = new InfoListEntity();

    /**
     * Receives every result: what is contentRequestCode with a Bundle, picsRequestCode with an
     * ArticleEntity, or ApiCallback.failCode with no object.
     */
    private Handler handler;

    private Activity activity;

    public InfoDetailPresenter(Activity activity, Handler handler) {

        this.handler = handler;
        this.activity = activity;
    }

    /**
     * Stores infoList before any request, so that the later onSuccess caches and lays out the
     * reply for this article.
     */
    public void load(InfoListEntity infoList) {
        String infoId = infoList.getInfoId();
        String reaId = infoList.getResourceId();
        infoListEntity = infoList;
        // The same toFileName call in onSuccess names the cache file, so reads and writes hit the
        // same path.
        String htmlUrl = InputValidator.toFileName(infoId);
//		判断是不是有缓存
        String content = FileUtils.readFileToString(AppConfig.articleDir + reaId + "/" + htmlUrl);
        // An empty file counts as a miss. On a hit no request is made, and the message mirrors the
        // network content branch so the UI handles both alike; "content" is "" when the body is
        // empty.
        if (content != null && !"".equals(content)) {
            Message message = new Message();
            ArticleParser parser = new ArticleParser(activity);
            ArticleEntity entity = parser.parse(content);
            String str = "";
            String titlecontent = entity.getTitleContent();
            if (titlecontent != null && !"".equals(titlecontent)) {
                str = buildHtml(titlecontent, entity);
            }
            Bundle bundle = new Bundle();
            bundle.putString("content", str);
            bundle.putSerializable("contentEntity", entity);
            message.obj = bundle;
            message.what = contentRequestCode;
            handler.sendMessage(message);
        } else {
//			url， 请求码， 回调处理
            HttpExecutor.get(NativeApi.getInstance().getContentUrl(infoId, reaId), contentRequestCode, this);
        }

    }

    /**
     * Independent of load and the cache; the reply is parsed by parseWithPics in onSuccess.
     */
    public void requestPics(String infoId, String resId) {
//		请求图片数据
        HttpExecutor.get(NativeApi.getInstance().getPicsUrl(infoId, resId), picsRequestCode, this);
    }

    /**
     * Runs for both request codes; the raw reply is stored under AppConfig.jsonBackTag. A code
     * matching neither branch still sends a message, with what 0 and no object.
     */
    @Override
    public void onSuccess(Bundle data, int requestCode) {
//		返回的数据
        String jsonString = data.getString(AppConfig.jsonBackTag);
        ArticleParser parser = new ArticleParser(activity);
        Message message = new Message();
//		图片取值
        if (requestCode == picsRequestCode) {
            // Here obj is the entity itself, not a Bundle.
            ArticleEntity entity = parser.parseWithPics(jsonString);
            message.what = picsRequestCode;
            message.obj = entity;
//			正文取值
        } else if (requestCode == contentRequestCode) {
            ArticleEntity entity = parser.parse(jsonString);
            String str = "";
            String titlecontent = entity.getTitleContent();
            // Only replies with a body are cached, so error replies (fields null) are fetched
            // again next time. The path uses infoListEntity, that is, the article of the latest
            // load call.
            if (titlecontent != null && !"".equals(titlecontent)) {
                String htmlname = InputValidator.toFileName(infoListEntity.getInfoId());
//				缓存
                FileUtils.writeStringToFile(jsonString, AppConfig.articleDir
                        + infoListEntity.getResourceId() + "/", htmlname);
                str = buildHtml(titlecontent, entity);
            }
            Bundle bundle = new Bundle();
            bundle.putString("content", str);
            bundle.putSerializable("contentEntity", entity);
            message.obj = bundle;
            message.what = contentRequestCode;
        }

        handler.sendMessage(message);

    }

    /**
     * Shows a toast only for the bad-network or server-error tags, then always sends failCode
     * whatever the request code. The UI therefore cannot tell a picture failure from a content
     * failure.
     */
    @Override
    public void onError(Bundle data, int requestCode) {
//		错误处理
        String jsonString = data.getString(AppConfig.jsonBackTag);
        if (AppConfig.badNetworkTag.equals(jsonString)) {
            MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
        } else if (AppConfig.serverErrorTag.equals(jsonString)) {
            MessageToast.getInstance().show(activity.getString(R.string.server_error), activity);
        }
        Message message = new Message();
        message.what = ApiCallback.failCode;
        handler.sendMessage(message);
    }

    // 按列表的显示类型拼接正文页面的HTML
    private String buildHtml(String content, ArticleEntity entity) {
        // Screen width in dp minus 30, matching the 15px left and right padding of the content
        // block, used as the img max-width; for example, a 360 dp screen gives 330.
        int screenWidth = ScreenUtils.px2dp(activity, ScreenUtils
                .getScreenWidth(activity));
        screenWidth = screenWidth - 30;
        // The list item's type picks the layout below. Null or empty means "1", and a value other
        // than 1, 2 or 3 adds no body, so the page is just the head and the script.
        String outShowType = this.infoListEntity.getInfoType();
        if (outShowType == null || "".equals(outShowType)) {
            outShowType = "1";
        }
        // Backslashes are escaped first so that the backslashes added by the later replacements
        // are not doubled. For example, it's becomes it\'s, and < becomes \x3C so the string
        // cannot end the script with </script>.
        String pisBrowseInit = buildKey(entity);
        // 转义后放入脚本的单引号字符串中
        pisBrowseInit = pisBrowseInit.replace("\\", "\\\\").replace("'", "\\'")
                .replace("<", "\\x3C").replace("\n", "\\n").replace("\r", "\\r");

        // Title and source are HTML-encoded below before insertion, unlike content, which goes in
        // as markup.
        String sub_title = entity.getTitleText();
        String from = entity.getSource();
        // An empty source falls back to the list item's resource name.
        if (from == null || "".equals(from)) {
            from = this.infoListEntity.getResName();
        }
        sub_title = encodeText(sub_title);
        from = encodeText(from);
        String time_show = entity.getTime();
        // A non-empty time must parse as a long; otherwise NumberFormatException leaves this
        // method, and nothing here catches it.
        if (time_show != null && !"".equals(time_show)) {
            time_show = DateUtils.formatDate(Long.parseLong(time_show));
        } else {
            time_show = "";
        }
        // doZoom sets the font size of the element with id 'zoom', which each of the three layouts
        // gives to the content block, so calling doZoom resizes the article text.
        String html = "<html><head>"
                + "<meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'>"
                + "<script type=\"text/javascript\">"
                + "function doZoom(fontSize){ "
                + "var divNode = document.getElementById('zoom');"
                + "divNode.style.fontSize=fontSize;}"
                + "</script>" + "<style type=\"text/css\">" + "body {"
                + "margin: 0px;" + "line-height: " + ApiCallback.lineHeight + ";"
                + "font-family: KannadaSangamMN;"
                + "font-color: #333333;word-wrap: break-word;"
                + "overflow: auto;" + "background: #F6F6F6; " + "}"
                + "img {" + "padding: 0px;" + "border: 0px solid #eee;"
                + "max-width: " + screenWidth + ";" + "}" + "a {"
                + "text-decoration: none;" + "}" + "* {"
                + "-webkit-tap-highlight-color: rgba(0,0,0,0);" + "}"
                + "</style>" + "</head>";
        // Layout 1: the title beside a colored bar, then time and source, a divider image and the
        // content.
        if ("1".equals(outShowType)) {
            html += "<body>"
                    + "<br>"
                    + "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"
                    + "<tr>"
                    + "<td width=\"4\" valign=\"middle\" bgcolor=\""
                    + ApiCallback.titleBarColor
                    + "\"></td>"
                    + "<td valign=\"middle\">"
                    + "<div style=\"padding-left:10px;padding-right:10px;font-size: "
                    + ApiCallback.titleFontSize
                    + ";color: #333333;\">"
                    + sub_title
                    + "</div>"
                    + "</td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td width=\"4\"></td>"
                    + "<td valign=\"middle\"><div "
                    + "style=\"padding:10px;font-size: "
                    + ApiCallback.infoFontSize
                    + ";color: #808080;\">"
                    + time_show
                    + "&nbsp" +
                    "&nbsp" + from
                    + "</div></td>" + "</tr></table>"
                    + "<center " + "style='padding-right: 15px; padding-left: 15px;'>"
                    + "<input style=\"width:100%; outline: none;" + "BORDER-BOTTOM: 0px; BORDER-LEFT: 0px;" +
                    "BORDER-TOP: 0px; BORDER-RIGHT: 0px\" type=\"image\" src=\"file:///android_asset/images/line.png\" /></center>"
                    + "<div id='zoom' " + "style='color: #333333;"
                    + "font-size: " + ApiCallback.contentFontSize + "; "
                    + "padding-right: 15px; padding-left: 15px; "
                    + "position: relative;  width: inherit;'>" + "<p>"
                    + content + "</p></div></body></html>";
        } else if ("2".equals(outShowType)) {
            // Layout 2: a thin bar in the source color, with the source at top left and the time
            // at top right, both absolutely positioned. The title and content follow, shifted down
            // 45px.
            html += "<body>"
                    + "<table width='100%' border='0' cellspacing='0' cellpadding='1' height='4' bgcolor='"
                    + ApiCallback.sourceBarColor + "'><tr><td bgcolor='"
                    + ApiCallback.sourceBarColor + "' ></td></tr></table>"
                    + "<div style='background-color:" + ApiCallback.sourceBarColor + "; "
                    + "position:absolute; left:10px ;top:0px; width:inherit; "
                    + "height:30px'>"
                    + "<font style='padding:5px 10px; margin-left:6px; "
                    + "text-align:center;font-size: " + ApiCallback.infoFontSize
                    + ";' " + "color='#fff'>" + from
                    + "</font>" + "</div>"
                    + "<div style='position:absolute; right:10px;top:0px ;width:inherit;"
                    + "height:30px'>"
                    + "<font align='right' style='margin-right:5px; "
                    + "font-size: " + ApiCallback.infoFontSize + "; "
                    + "color: #808080;'>" + time_show
                    + "</font>" + "</div>" + "<div " + "align='left' "
                    + "style='color: #333333;" + "font-size: "
                    + ApiCallback.titleFontSize + "; " + "padding-right: 15px; "
                    + "padding-left: 15px;" + "top:45px; "
                    + "position: relative;  width: inherit;'>"
                    + sub_title + "</div>"
                    + "<div id='zoom' " + "style='color: #333333;"
                    + "font-size: " + ApiCallback.contentFontSize + "; "
                    + "padding-right: 15px; "
                    + "padding-left: 15px;" + "top:45px; "
                    + "position: relative;  width: inherit;'>"
                    + "<p>" + content + "</p></div></body></html>";
        } else if ("3".equals(outShowType)) {
            // Each render picks one of the first five headerColors at random, index 0 to 4, so the
            // array needs at least five entries.
            Random r = new Random();
            int colorIndex = r.nextInt(5);
            html += "<body><div"
                    + " style='background-color:"
                    + ApiCallback.headerColors[colorIndex]
                    + ";padding-top:35px;padding-bottom:30px;"
                    + "padding-left:15px;padding-right:15px;color:white'>"
                    + "<div style='font-size: "
                    + ApiCallback.titleFontSize
                    + ";'>"
                    + sub_title
                    + "</div>"
                    + "<div><span style='font-size: "
                    + ApiCallback.infoFontSize
                    + ";color:white;'>"
                    + time_show
                    + "</span><span>&nbsp;&nbsp;&nbsp;&nbsp;"
                    + "</span><span style='font-size:"
                    + ApiCallback.infoFontSize
                    + ";color:white;'>"
                    + from
                    + "</span></div></div>"
                    + "<div id='zoom' "
                    + "style='font-size: "
                    + ApiCallback.contentFontSize
                    + "; "
                    + "padding-right: 15px; "
                    + "padding-left: 15px; "
                    + "position: relative;  width: inherit;'>"
                    + "<p>" + content + "</p></div></body></html>";
        }

        // Joins every img src with a trailing ';', so a.jpg and b.jpg give "a.jpg;b.jpg;". A click
        // calls window.methods.getUrl with that list, the clicked src and the escaped key, so the
        // WebView must expose an object named methods.
        html += "<script type=\"text/javascript\">"
                + "var picBrowseNeed = '"
                + pisBrowseInit
                + "';"
                + "var list = '';"
                + "var images = document.getElementsByTagName(\"img\");"
                + "for (var k = 0; k < images.length; k++)"
                + "{"
                + "list = list + images[k].src+';';"
                + "}"
                + "c();"
                + "function c()"
                + "{for (var j = 0; j < images.length; j++)"
                + "{images[j].onclick = function test() "
                + "{window.methods.getUrl(list,this.src,picBrowseNeed);}}}"
                + "</script>";
        return html;
    }

    /**
     * Null passes through, and string concatenation then prints it as "null".
     */
    private static String encodeText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    // 图片浏览所需的标识：副标题;标题
    public String buildKey(ArticleEntity entity) {
        // Builds subtext;title, for example "S;T". StringBuffer appends a null subtext as "null",
        // and after a successful parse an empty subtext gives ";T".
        StringBuffer stringBuffer = new StringBuffer();
        String sub_title = entity.getTitleText();
        stringBuffer.append(entity.getTitleSubText()).append(";")
                .append(sub_title);
        return String.valueOf(stringBuffer);
    }

}
