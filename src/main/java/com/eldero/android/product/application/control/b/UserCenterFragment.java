/*
 * User center panel shown inside SlideMenuActivity. onCreateView binds the annotated views with
 * xUtils ViewUtils.inject, then initViews creates the UserModel and registers this fragment as the
 * click listener of each row. refreshUserInfo runs in every onResume; it reads the stored user and
 * switches between the logged-in and logged-out look. Logout and settings dialogs go through
 * UserCenterDialogCallback, which reaches userModel and userInfo through the static accessors.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.product.application.control.activity.SocialAccountBindActivity;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.list.view.InfoListFragment;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineMyList;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserCenterFragment extends Fragment implements View.OnClickListener {
    public static SharedPreferences preferences;

    private View rootView;

    @ViewInject(R.id.back_rl) private RelativeLayout backLayout;
    @ViewInject(R.id.home_right_logout) private Button logoutButton;
    
    @ViewInject(R.id.user_head_bg) private ImageView headBgImage;
    @ViewInject(R.id.home_right_user_avatar) private ImageView avatarImage;
    @ViewInject(R.id.user_avatar_default) private ImageView defaultAvatarImage;
    @ViewInject(R.id.user_avatar_linear) private LinearLayout avatarLayout;
    @ViewInject(R.id.home_right_user_name) private TextView userNameText;
    
    @ViewInject(R.id.user_avatar_rl) private RelativeLayout avatarContainer;

    @ViewInject(R.id.home_right_search) private LinearLayout searchLayout;

    @ViewInject(R.id.home_right_subscribe) private LinearLayout subscribeLayout;
    @ViewInject(R.id.home_right_message) private LinearLayout messageLayout;
    @ViewInject(R.id.home_right_myfavor) private LinearLayout favorLayout;
    @ViewInject(R.id.home_right_offlinedownload) private LinearLayout offlineLayout;
    
    @ViewInject(R.id.home_right_feedback) private LinearLayout feedbackLayout;
    @ViewInject(R.id.home_right_settings) private LinearLayout settingsLayout;

    private UserModel userModel;
    /**
     * Last user read by refreshUserInfo; it is null when logged out, and the dialog callback reads
     * it through userInfoOf.
     */
    private UserInfoEntity userInfo;
    /**
     * Decides in onClick whether the avatar opens login or account binding; only refreshUserInfo
     * sets it.
     */
    private boolean isLogin ;
    /**
     * Fallback display name, used when the stored user name is null or empty.
     */
    private String userId;

    static {
        fixHelper.fixfunc(new int[]{8025, 8026, 8027, 8028, 8029, 8030});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static UserModel userModelOf(UserCenterFragment fragment) {
        return fragment.userModel;
    }

    static UserInfoEntity userInfoOf(UserCenterFragment fragment) {
        return fragment.userInfo;
    }

    public UserCenterFragment() {

    }

    /**
     * 数据绑定初始化
     */
    private void initViews() {
        // new Handler() binds to the current thread's looper, which here is the main thread since
        // lifecycle calls run on it.
        userModel = new UserModel(getActivity(), new Handler());
        // Every row shares this fragment as its listener; onClick tells the rows apart by view id.
        backLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        avatarContainer.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        favorLayout.setOnClickListener(this);
        offlineLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
    }

    /**
     * 显示本地保存的登录用户
     */
    public void refreshUserInfo() {
        // Null means no stored user and selects the logged-out branch below.
        userInfo = userModel.getLocalUserInfo();
        isLogin = userInfo != null;
        userId = isLogin ? userInfo.getUserId() : null;
        if (isLogin) {
            String name = userInfo.getUserName();
            // A user with an empty name and id u42 is shown as u42.
            userNameText.setText(name == null || "".equals(name) ? userId : name);
            logoutButton.setVisibility(View.VISIBLE);
            // Only a non-empty URL is loaded. UserAvatarLoadListener later shows avatarImage and
            // hides the default; until then visibility is left as it was.
            if (userInfo.getHeadUrl() != null && !"".equals(userInfo.getHeadUrl())) {
                ImageLoaderHelper.displayImage(userInfo.getHeadUrl(), avatarImage, new UserAvatarLoadListener(this));
            }
        } else {
            // Logged-out look: the user_center_login string, no logout button, and only the
            // default avatar.
            userNameText.setText(R.string.user_center_login);
            logoutButton.setVisibility(View.GONE);
            avatarImage.setVisibility(View.GONE);
            defaultAvatarImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 事件监听
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Requires SlideMenuActivity as host; another activity throws ClassCastException.
        SlideMenuActivity activity = (SlideMenuActivity) getActivity();
        switch (v.getId()) {
            case R.id.back_rl:
                activity.backToMain();
                break;
            case R.id.user_avatar_rl:
                // isLogin reflects the last refreshUserInfo call, made on the last resume or
                // logout.
                if (!isLogin) {
                    // UserModel.loginScreen supplies the activity class to open; the tragetName
                    // extra carries SlideMenuActivity's class name under that exact key.
                    Intent login = new Intent(activity, UserModel.loginScreen(activity));
                    login.putExtra("tragetName", SlideMenuActivity.class.getName());
                    startActivity(login);
                } else {
                    startActivity(new Intent(activity, SocialAccountBindActivity.class));
                }
                break;
            case R.id.home_right_logout:
                // Confirming runs UserCenterDialogCallback.onPositive, which clears the stored
                // user and calls refreshUserInfo.
                new MaterialDialog.Builder(activity)
                        .content(R.string.user_logout_confirm)
                        .positiveText(R.string.sure)
                        .negativeText(R.string.cancle)
                        .callback(new UserCenterDialogCallback(this))
                        .show();
                break;
            case R.id.home_right_search:
                // This InfoListFragment is the one imported from components.base.list.view, not
                // the class of the same name in this package.
                activity.switchContent(new InfoListFragment());
                break;
            case R.id.home_right_subscribe:
                startActivity(new Intent(activity, SubscribeMyListActivity.class));
                break;
            case R.id.home_right_myfavor:
                startActivity(new Intent(activity, FavoriteListActivity.class));
                break;
            case R.id.home_right_offlinedownload:
                startActivity(new Intent(activity, OfflineMyList.class));
                break;
            case R.id.home_right_feedback:
                startActivity(new Intent(activity, Opinion.class));
                break;
            case R.id.home_right_settings:
                // 设置：无图模式（勾着现在的状态）、检查更新
                new MaterialDialog.Builder(activity)
                        .items(R.array.user_settings)
                        .itemsCallbackSingleChoice(activity.getSharedPreferences("config_info", Context.MODE_PRIVATE)
                                .getBoolean("issetting_saveflowopen", false) ? 0 : 1, new UserCenterDialogCallback(this))
                        .positiveText(R.string.sure)
                        .negativeText(R.string.cancle)
                        .show();
                break;
            default:
                break;
        }
    }
    /**
     * 视图生成回调
     * @param inflater 布局构建器
     * @param container 容器
     * @param savedInstanceState 保存的状态
     * @return 返回当前视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_center, container, false);
        // Must run before initViews, which calls setOnClickListener on the injected fields.
        ViewUtils.inject(this, rootView);
        // userInfo is not read yet; the first refreshUserInfo happens in onResume.
        initViews();
        return rootView;
    }

    /**
     * view 可见状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume picks up logins and logouts made on other screens.
        refreshUserInfo();
    }
}
