/*
 * Sends the like request and the comment-count request for an item and reports their outcome.
 * praise and loadComments build URLs from NativeApi and hand them to HttpExecutor with PRAISE_WHAT
 * or COMMENT_WHAT. The executor calls back onSuccess or onError with that same code, which routes
 * the reply. A successful like shows an animated toast and sends PRAISE_WHAT to the handler, and
 * comment counts reach the handler as a CommentStats message object. Failed likes show a message,
 * while failed counts are silent.
 */
package com.eldero.android.product.components.interaction.praise;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 点赞
 * - 赞
 * - 加载评论信息数量
 * <p>
 * 涉及到的表或字段： 无数据库
 */
public class PraiseController implements Callback {


    // 点赞消息类型
    public static int PRAISE_WHAT = 111;
    // 评论消息类型
    public static int COMMENT_WHAT = 222;


    private Context context;
    /**
     * Receives PRAISE_WHAT with no object and COMMENT_WHAT with a CommentStats object, delivered
     * on the handler's own thread.
     */
    private Handler handler;


    /**
     * @param context 上下文
     * @param handler 执行结果句柄
     */
    public PraiseController(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }


    /**
     *  点赞
     */
    public void praise(String id, String catid, int siteId) {
        String url = NativeApi.getInstance().getPraiseUrl(id, catid, siteId);
        HttpExecutor.get(url, PRAISE_WHAT, this);
    }


    /**
     *  加载评论信息
     */
    public void loadComments(String id, String catId, int siteId) {
        String url = NativeApi.getInstance().getCommentCountUrl(id, catId, siteId);
        HttpExecutor.get(url, COMMENT_WHAT, this);
    }


    @Override
    public void onSuccess(Bundle bundle, int what) {
        // 返回的数据
        String json = bundle.getString(AppConfig.jsonBackTag);
        // A JSON error in either branch is printed and dropped, so no message reaches the handler.
        if (what == PRAISE_WHAT) {
            try {
                // 获取访问结果
                JSONObject jsonObject = new JSONObject(json);
                // A reply without result, or with a result other than true or false, does nothing.
                if (!jsonObject.isNull("result")) {
                    String result = jsonObject.getString("result");

                    if ("true".equals(result)) {
                        // 弹出动画提示栏
                        showToast("");
                        Message message = new Message();
                        message.what = PRAISE_WHAT;
                        handler.sendMessage(message);
                    } else if ("false".equals(result)) {

                        String msg = "";
                        if(!jsonObject.isNull("message")){
                            msg = jsonObject.getString("message");
                        }
                        // The server's message is preferred; an absent or empty one falls back to
                        // the parise_fail string.
                        if(msg != null && !"".equals(msg)){
                            MessageToast.getInstance().show(msg, context);
                        }else{
                            MessageToast.getInstance().show(context.getString(R.string.parise_fail), context);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == COMMENT_WHAT) {
            try {
                JSONObject dataJson = new JSONObject(json);

                CommentStats stats = new CommentStats();

                // Stats are sent unless the reply carries both a modecode and a message; for
                // example, {visitnum: 5, commentnum: 2} yields the strings 5 and 2, with good
                // empty.
                if (dataJson.isNull("modecode") || dataJson.isNull("message")) {
                    // 评论统计信息
                    stats.setVisitNum(dataJson.optString("visitnum", ""));

                    stats.setCommentNum(dataJson.optString("commentnum", ""));

                    stats.setExtra(dataJson.optString("", ""));


                    stats.setGood(dataJson.optString("isgood", ""));

                    // 发送给handler
                    Message message = new Message();
                    message.what = COMMENT_WHAT;
                    message.obj = stats;
                    handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Bundle bundle, int what) {
        // 网络异常或服务器错误时的访问异常处理
        if (what != COMMENT_WHAT) {
            String json = bundle.getString(AppConfig.jsonBackTag);
            if (AppConfig.badNetworkTag.equals(json)) {
                MessageToast.getInstance().show(context.getString(R.string.bad_net), context);
            } else if (AppConfig.serverErrorTag.equals(json) && what == PRAISE_WHAT) {
                MessageToast.getInstance().show(context.getString(R.string.parise_fail), context);
            }
        }
    }


    /**
     * Replaced on every like; an earlier toast is not hidden here and is removed by its own timer.
     */
    CustomToast toast;

    /**
     * 弹出动画提示栏
     */
    public void showToast(String showText) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own parameters are not applied and the
        // window uses CustomToast's wrap-content parameters.
        View view = inflater.inflate(R.layout.parise_toast_layout, null);
        TextView text = (TextView) view.findViewById(R.id.tip);
        text.setText(showText);
        toast = new CustomToast(this.context);
        toast.setView(view);
        toast.setDuration(2000);
        toast.setAnimation(R.style.PariseToast).show();
    }
}
