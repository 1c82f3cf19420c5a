/*
 * Turns a downloaded article into a full HTML page for the WebView. parseInfo maps an article's
 * JSON onto a ContentInfo, and loadContent takes that content, points relative image paths at the
 * local package folder, wraps it with title, date, author, styles and scripts, and posts the page
 * to the handler as message 101. The page defines doZoom for font changes and wires each image's
 * click to the window.methods bridge. Screen width and density are read on each build to cap image
 * width.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.model.ContentInfo;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析信息，加载内容
 * 
 * 
 */
public class HtmlContentBuilder {

	private Activity activity;
	private Handler handler;
	private int screenWidth;
	private JSONObject json;
	private ContentInfo info;
	private double density;

	public HtmlContentBuilder(Activity activity, Handler handler) {
		this.handler = handler;
		this.activity = activity;
	}

	/**
	 * 解析info
	 */
	public ContentInfo parseInfo(String jsonSource) {
		// Each call replaces the stored info and json; ContentInfo setters receive fields under
		// other names, such as titlecontent into localPath and titleid into fileDir, and
		// poilocation has all spaces removed.
		info = new ContentInfo();
		try {
			json = new JSONObject(jsonSource);
			// Missing or null keys leave the matching field unset; a JSON error returns the fields
			// filled before it.
			if (json.isNull("address") == false) {
				info.setId(json.getString("address"));
			}
			if (json.isNull("author") == false) {
				info.setName(json.getString("author"));
			}
			if (json.isNull("downurl") == false) {
				info.setUrl(json.getString("downurl"));
			}
			if (json.isNull("iscomment") == false) {
				info.setPath(json.getString("iscomment"));
			}
			if (json.isNull("orderid") == false) {
				info.setSize(json.getString("orderid"));
			}
			if (json.isNull("poilocation") == false) {
				info.setState(json.getString("poilocation").replaceAll(" ", ""));
			}
			if (json.isNull("poitype") == false) {
				info.setMd5(json.getString("poitype"));
			}
			if (json.isNull("source") == false) {
				info.setVersion(json.getString("source"));
			}
			if (json.isNull("subtitle") == false) {
				info.setTime(json.getString("subtitle"));
			}
			if (json.isNull("time") == false) {
				info.setType(json.getString("time"));
			}
			if (json.isNull("titlecontent") == false) {
				info.setLocalPath(json.getString("titlecontent"));
			}
			if (json.isNull("titleid") == false) {
				info.setFileDir(json.getString("titleid"));
			}
			if (json.isNull("titlesubtext") == false) {
				info.setRemark(json.getString("titlesubtext"));
			}
			if (json.isNull("titletext") == false) {
				info.setIcon(json.getString("titletext"));
			}
			if (json.isNull("topid") == false) {
				info.setFlag(json.getString("topid"));
			}
			if (json.isNull("url") == false) {
				info.setExtra(json.getString("url"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	public void loadContent(DownloadItem downloadItem, ContentInfo aInfo) {
		// valueOf turns a null resourceid into the text "null", which then ends up in the image
		// path.
		String aIdStr = String.valueOf(downloadItem.getProgress());
		String aIds = String.valueOf(aInfo.getFileDir());
		String content = aInfo.getLocalPath();
		// Only sources written as src=". with a leading space and double quotes are rewritten, and
		// content must not be null because contains dereferences it. Example: resourceid "7" and
		// id "42" turn src="./a.jpg" into resourceRoot followed by res7/7/info42/a.jpg.
		if (contains(content, " src=\".")) {
			String charName = ApiCallback.resourceRoot + "res"+aIdStr+"/" + aIdStr + "/info" + downloadItem.getId();
			content = content.replace(" src=\".", " src=\""+charName );
		}
		Log.i("fpp123","getTitlecontent()"+content);
		String summary = (null != content || !"".equals(content)) ? buildHtml(content, downloadItem):content;
		//发送
		Message msg = new Message();
		msg.obj=summary;
		msg.what = 101;
		handler.sendMessage(msg);
	}

	public static boolean contains(String string1, String string) {
		return string1.contains(string);
	}

	/**
	 * 构造标准的html文件
	 * 
	 */
	private String buildHtml(String html, DownloadItem aItem) {
		computeDisplayMetrics();

		String content = html;
		String title = aItem.getTitle();
		// The summary is escaped because it sits inside a single-quoted JavaScript string in the
		// page script.
		String summary = escapeJs(buildSummary(aItem));

		String author = aItem.getMirror();
		// A null author becomes empty text, so "null" never shows in the byline.
		author = (author == null || "".equals(author)) ? "" : author;
		String timeStamp = aItem.getVersion();
		// time must be the decimal text of a long; an empty or non-numeric value makes parseLong
		// throw NumberFormatException.
		String time = DateUtils.formatDate(Long.parseLong(timeStamp));

		// 将css文件和html分开，圖片去掉邊框
		String head = "<html><head><meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'>" + "<script type=\"text/javascript\">"
				+ "function doZoom(fontSize){ "
				+ "var divNode = document.getElementById('zoom');"
				+ "divNode.style.fontSize=fontSize;"
				+ "}" + "</script>" + "<style type=\"text/css\">body {margin: 0px;line-height: " + ApiCallback.lineHeight + ";font-family: KannadaSangamMN;font-color: #333333;word-wrap: break-word;overflow: auto;background: #F6F6F6; }"
				+ "img {padding: 0px;border: 0px solid #eee;max-width: " + (screenWidth / density - 30) + ";}" + "a {text-decoration: none;}" + "* {-webkit-tap-highlight-color: rgba(0,0,0,0);}" // 手指触碰屏幕时，会出现蓝色的透明遮罩层
				+ "</style>" + "</head>";
		// The div with id zoom wraps the content at fontSizeMedium; doZoom, defined in the head,
		// later changes only that div's font size.
		String content2 = head + "<body>" + "<br><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">" + "<tr>" + "<td width=\"4\" valign=\"middle\" bgcolor=\"" + ApiCallback.titleBarColor + "\"></td>" + "<td valign=\"middle\">" + "<div style=\"padding-left:10px;padding-right:10px;font-size: " + ApiCallback.titleFontSize + ";color: #333333;\">" + title + "</div>"
				+ "</td>" + "</tr>" + "<tr>" + "<td width=\"4\"></td>" + "<td valign=\"middle\">"
				+ "<div style=\"padding:10px;font-size: " + ApiCallback.infoFontSize + ";color: #808080;\">" + time + "&nbsp&nbsp"
				+ author + "</div>" + "</td>" + "</tr>" + "</table>"
				+ "<center style='padding-right: 15px; padding-left: 15px;'><input style=\"width:100%; outline: none;BORDER-BOTTOM: 0px; BORDER-LEFT: 0px;BORDER-TOP: 0px; BORDER-RIGHT: 0px\" type=\"image\" src=\"file:///android_asset/images/line.png\" />"
				+ "</center>" + "<div id='zoom' style='color: #333333;font-size: " + ApiCallback.fontSizeMedium +"; padding-right: 15px; padding-left: 15px; position: relative;  " + "width: inherit;" + "'>" + "<p>" + content + "</p>" + "</div>" + "</body></html>";
		// The script gathers every img source into one string ending in ";" and makes each image
		// call window.methods.getUrl with that list, its own source and the summary. Example: two
		// images a and b give the list "a;b;".
		String content3 = content2 + "<script type=\"text/javascript\">" + "var picBrowseNeed = '" + summary + "';" + "var list = '';" + "var images = document.getElementsByTagName(\"img\");" + "for (var k = 0; k < images.length; k++){"
				+ "list = list + images[k].src+';';" + "}" + "c();" + "function c(){" + "for (var j = 0; j < images.length; j++){" + "images[j].onclick = function test() {"
				+ "window.methods.getUrl(list,this.src,picBrowseNeed);" + "}" + "}" + "}" + "</script>";
		return content3;
	}

	public String buildSummary(DownloadItem aItem) {
		// Produces "fileName;title"; a null part is appended as the text "null".
		StringBuffer id = new StringBuffer();
		String titile = aItem.getTitle();
		id.append(aItem.getFileName()).append(";").append(titile);
		return String.valueOf(id);
	}

	private static String escapeJs(String s) {
		// Backslashes are doubled first; if this ran later, it would also double the backslashes
		// added before quotes and line breaks. Example: it's becomes it\'s.
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * 计算屏幕相关的尺寸
	 */
	@SuppressWarnings("deprecation")
	private void computeDisplayMetrics() {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		// Both operands are ints, so the quotient is whole: 480 dpi over 160 gives 3, while 240
		// dpi gives 1, which the next check raises to 1.5.
		this.density = localDisplayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT; // 获得当前屏幕的屏幕密度(densityDpi)，来计算缩放比(density)
		if (this.density <= 1) {
			this.density = 1.5;
		}
		// screenWidth is in pixels; buildHtml divides it by density and subtracts 30 for the image
		// max-width, so 1080 and 3 give 330.0.
		this.screenWidth = localDisplayMetrics.widthPixels; // 屏幕宽度
	}

}
