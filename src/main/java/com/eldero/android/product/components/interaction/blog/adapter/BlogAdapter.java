/*
 * Binds a list of posts to list rows, reusing recycled row views. Each row loads the avatar and
 * the post's picture, and for reposts it also shows the original text. Helper listeners in this
 * package do the follow-up work. AvatarLoadListener and the two picture listeners fill images when
 * downloads finish. LinkClickListener opens the first URL in the text in a browser, and
 * ItemClickListener opens BlogDetailActivity for a tapped picture. The listeners reach the private
 * activity and helpers through the static package-level accessors.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlogAdapter extends BaseAdapter {

    /**
     * Held by reference rather than copied, so the caller must call notifyDataSetChanged after
     * changing the list.
     */
    private ArrayList<BlogEntity> blogs;
    private Activity activity;
    /**
     * Last scale factor computed by scaleToHalfScreen; each call overwrites it.
     */
    private double scale;

    static {
        fixHelper.fixfunc(new int[]{5147, 5148, 5149, 5150, 5151, 5152, 5153, 5154});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    // 供同包的监听类访问私有成员
    static Activity activityOf(BlogAdapter adapter) {
        return adapter.activity;
    }

    static void openLink(BlogAdapter adapter, String url) {
        adapter.openInBrowser(url);
    }

    static Bitmap scaleBitmap(BlogAdapter adapter, Bitmap bitmap) {
        return adapter.scaleToHalfScreen(bitmap);
    }

    public BlogAdapter(Activity activity, ArrayList<BlogEntity> blogs) {
        this.activity = activity;
        this.blogs = blogs;
    }

    @Override
    public int getCount() {
        return blogs.size();
    }

    @Override
    public Object getItem(int position) {
        return blogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    // 一条微博：头像（加载完前是默认头像）、用户名、时间和来源、正文（带链接时点开链接）、转发的原文、图片（点开详情）
    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.blog_list_item, parent, false);
        }
        BlogEntity blog = blogs.get(idx);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.blog_avatar_default);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.blog_avatar);
        // A recycled row may still show the previous post's avatar, so the placeholder is made
        // visible and the avatar is cleared before loading.
        thumbnail.setVisibility(View.VISIBLE);
        avatar.setImageDrawable(null);
        // With no avatar URL no load starts, and the placeholder remains.
        if (!TextUtils.isEmpty(blog.getHeadurl())) {
            ImageLoader.getInstance().displayImage(blog.getHeadurl(), avatar, new AvatarLoadListener(this, thumbnail, avatar));
        }
        ((TextView) convertView.findViewById(R.id.blog_name)).setText(blog.getUsername());
        ((TextView) convertView.findViewById(R.id.blog_time)).setText(blog.getWeibotime() == null ? ""
                : activity.getString(R.string.blog_time_from, DateUtils.formatDate(blog.getWeibotime()), blog.getWeibofrom()));
        TextView text = (TextView) convertView.findViewById(R.id.blog_text);
        text.setText(blog.getWeibosubtext());
        // Only the first http or https URL in the text is tappable. Text without one gets no
        // listener and is made unclickable, which also undoes a recycled row's settings.
        String link = findFirstLink(blog.getWeibosubtext());
        text.setOnClickListener(link == null ? null : new LinkClickListener(this, link));
        text.setClickable(link != null);
        // A post counts as a repost only when istransform is exactly the string true, as
        // LoadBlogThread sets it.
        boolean transform = "true".equals(blog.getIstransform());
        TextView retweet = (TextView) convertView.findViewById(R.id.blog_retweet);
        retweet.setVisibility(transform ? View.VISIBLE : View.GONE);
        retweet.setText(blog.getWeibotext());
        ImageView photo = (ImageView) convertView.findViewById(R.id.blog_photo);
        ImageView image = (ImageView) convertView.findViewById(R.id.blog_retweet_photo);
        // Both picture views are hidden first; at most one is shown again below: the retweet view
        // for reposts, the plain view otherwise.
        photo.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(blog.getWeibopic())) {
            ImageView shown = transform ? image : photo;
            shown.setVisibility(View.VISIBLE);
            shown.setImageDrawable(null);
            // Tapping the picture opens the detail screen for this post's id.
            shown.setOnClickListener(new ItemClickListener(this, blog.getWeiboid()));
            // Repost pictures are shown at their loaded size, while a post's own picture is scaled
            // to half the screen width by PhotoLoadListener.
            ImageLoader.getInstance().displayImage(blog.getWeibopic(), shown,
                    transform ? new ImageLoadListener(this, shown) : new PhotoLoadListener(this, shown));
        }
        return convertView;
    }

    // 用浏览器打开链接
    private void openInBrowser(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // 图片按屏幕宽度的一半等比缩放
    private Bitmap scaleToHalfScreen(Bitmap bitmap) {
        // On a 1080-pixel-wide screen, a 270x180 bitmap gets scale 540 / 270 = 2.0 and becomes
        // 540x360; a 2160x1440 bitmap gets scale 0.25 and also becomes 540x360.
        scale = activity.getResources().getDisplayMetrics().widthPixels / 2.0 / bitmap.getWidth();
        // Math.max keeps each side at least 1 pixel, because createScaledBitmap rejects a zero
        // size; for example, a 4000x2 bitmap at scale 0.135 would otherwise get height 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max((int) (bitmap.getWidth() * scale), 1),
                Math.max((int) (bitmap.getHeight() * scale), 1), true);
    }

    // 正文里的第一个链接，没有时为null
    private String findFirstLink(String text) {
        Matcher matcher = Pattern.compile("https?://[\\w\\-./?%&=#:~+]+").matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group() : null;
    }
}
