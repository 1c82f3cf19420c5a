/*
 * Turns the shared CommentItem list into comment rows with avatar, name, relative time, content, a
 * praise button and a reply button. The adapter owns a CommentHandler and a PraiseController built
 * with that handler, so messages the controller sends to it reach CommentHandler.
 * ReplyClickListener records its row position in index, which CommentHandler reads when marking an
 * item praised, and then forwards the click to the hosting activity.
 */
package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.product.components.interaction.praise.PraiseController;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter
{
    private Context context;
    private PraiseController helper;
    /**
     * The same list object the activity fills; the adapter holds a reference to it.
     */
    private ArrayList<CommentItem> items;
    private Handler handler;
    /**
     * Row position recorded by the latest row listener; CommentHandler marks the item at this
     * position.
     */
    private int index;

    static {
        fixHelper.fixfunc(new int[]{5065, 5066, 5067, 5068, 5069});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Static accessors let the listener and handler classes in this package reach the private
     * fields.
     */
    static int indexOf(CommentAdapter adapter) {
        return adapter.index;
    }

    static int setIndexOf(CommentAdapter adapter, int index) {
        adapter.index = index;
        return index;
    }

    static ArrayList itemsOf(CommentAdapter adapter) {
        return adapter.items;
    }

    static Context contextOf(CommentAdapter adapter) {
        return adapter.context;
    }

    static PraiseController helperOf(CommentAdapter adapter) {
        return adapter.helper;
    }

    @SuppressLint("HandlerLeak")
    public CommentAdapter(Context context, ArrayList<CommentItem> items) {
        this.context = context;
        this.items = items;
        this.handler = new CommentHandler(this);
        this.helper = new PraiseController(context, handler);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    // 一条评论：头像、用户名（未登录的为游客）、时间、内容（回复时带被回复的人）、赞、回复
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every view below is reset for the current item rather than set only
        // when the row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent, false);
        }
        CommentItem item = items.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.comment_avatar);
        // The default avatar goes in first so a reused row never keeps an earlier comment's
        // picture while the new one loads or when there is no URL.
        avatar.setImageResource(R.drawable.product_right_user_avatar);
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            ImageLoader.getInstance().displayImage(item.getAvatarUrl(), avatar, new ImageLoadListener(this, avatar));
        }
        ((TextView) convertView.findViewById(R.id.comment_name)).setText(
                TextUtils.isEmpty(item.getUserName()) ? context.getString(R.string.comment_guest) : item.getUserName());
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(TextUtils.isEmpty(item.getCreateTime())
                ? "" : DateUtils.getRelativeTime(Long.parseLong(item.getCreateTime())));
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(TextUtils.isEmpty(item.getReplyTo())
                ? item.getContent() : context.getString(R.string.comment_reply_content, item.getReplyTo(), item.getContent()));
        // 赞：每条评论只能赞一次，赞过的显示已赞
        TextView praise = (TextView) convertView.findViewById(R.id.comment_praise);
        // Status 1 means already praised: the label switches and the button is disabled, so each
        // comment can be praised once from this list.
        praise.setText(item.getStatus() == 1 ? R.string.comment_praised : R.string.article_praise);
        praise.setEnabled(item.getStatus() != 1);
        // New listeners are attached on every bind so they carry this row's position and comment,
        // not those of an earlier use of the view.
        praise.setOnClickListener(new PraiseClickListener(this, position));
        convertView.findViewById(R.id.comment_reply).setOnClickListener(
                new ReplyClickListener(this, position, item.getCommentId(), item.getUserName()));
        return convertView;
    }
}
