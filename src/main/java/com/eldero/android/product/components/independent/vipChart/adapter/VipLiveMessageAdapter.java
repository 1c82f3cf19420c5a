/*
 * List adapter for a VIP live message stream. The current user is read once at construction, and
 * messages whose nickname equals that user's name use the "mine" layout, while all others use the
 * normal layout. Each row caches its views in a ViewHolder tag. On bind it sets name, time and
 * text, shows the guest icon for showtype "1" and loads the avatar through ImageLoaderHelper with
 * a VipAvatarLoadListener.
 */
package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.mydefinedview.CircleImageView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipLiveMessageAdapter extends BaseAdapter {

    /**
     * Read directly by getCount and getView, so changes to this list show on the next refresh.
     */
    private ArrayList<VipLiveMessageEntity> liveMessageList;
    private Activity activity;

    /**
     * Fetched once in the constructor; a later login or logout is not seen until a new adapter is
     * made.
     */
    private UserInfoEntity userInfo;
    private UserModel userHelper;

    /**
     * Starts at -1 through clearSelection.
     */
    int selectedPosition;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{6632, 6633, 6634, 6635, 6636, 6637, 6638, 6639});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipLiveMessageAdapter(ArrayList<VipLiveMessageEntity> liveMessageList, Activity activity) {
        this.liveMessageList = liveMessageList;
        this.activity = activity;
        userHelper = new UserModel(activity);
        userInfo = userHelper.getUserself();
        // Runs last, after the user lookup.
        this.clearSelection();
    }

    private void clearSelection() {
        selectedPosition = -1;
    }

    // 当前用户自己发的消息靠右显示
    @Override
    public int getItemViewType(int position) {
        // Type 1 needs a non-null userInfo with a non-null user name; a null userInfo always gives
        // type 0. A nickname that happens to match the user's name is also shown as mine.
        return userInfo != null && userInfo.getUserName().equals(liveMessageList.get(position).getUser_nickname()) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Lets the list keep separate recycle pools, so a convertView always matches the layout
        // chosen below.
        return 2;
    }

    @Override
    public int getCount() {
        return liveMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return liveMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is chosen only on inflation; reuse relies on the type-matched recycling
        // above.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(getItemViewType(position) == 1
                    ? R.layout.vip_message_item_mine : R.layout.vip_message_item, parent, false);
            holder = new ViewHolder();
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_msg_vip);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.vip_msg_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.vip_msg_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.vip_msg_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.vip_msg_content);
            // The holder rides on the view's tag, so the else branch can cast it back without new
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipLiveMessageEntity message = liveMessageList.get(position);
        // showtype为1的是嘉宾的消息
        holder.vipIcon.setVisibility("1".equals(message.getShowtype()) ? View.VISIBLE : View.GONE);
        // Every field is set on each bind, so recycled rows show no stale text.
        holder.nameText.setText(message.getUser_nickname());
        holder.timeText.setText(message.getTime());
        holder.contentText.setText(message.getTitletext());
        // A new listener is made per bind, holding this row's avatar view.
        ImageLoaderHelper.displayImage(message.getUser_headimg(), holder.avatar, new VipAvatarLoadListener(this, holder.avatar));
        return convertView;
    }

    /**
     * Caches the row's child views, filled once when the row is inflated.
     */
    private class ViewHolder {
        private ImageView vipIcon;
        private CircleImageView avatar;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
        private TextView countText;
    }
}
