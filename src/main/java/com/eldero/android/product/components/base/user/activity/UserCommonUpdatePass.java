package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;

public class UserCommonUpdatePass extends BaseActivity {

    public static UserCommonUpdatePass instance = null;
    public static CodeCountDownTimer codeTimer;
    //返回按钮
    public RelativeLayout backLayout;
    //返回箭头
    public ImageView backImage;
    //标题栏文本
    public TextView titleText;
    //手机号
    public EditTextWithDelete phoneInput;
    //验证码
    public EditTextWithDelete codeInput;
    //提交按钮
    public Button submitButton;
    // 发送验证码按钮
    public Button codeButton;
    //进度条对话框
    public ProgressDialog progressDialog;
    //消息管理
    public Handler messageHandler;
    public View.OnClickListener submitClickListener;
    public View.OnClickListener codeClickListener;
    //新密码输入框监视
    public TextWatcher passwordWatcher;
    //确认密码输入框监视
    public TextWatcher confirmWatcher;
    com.eldero.android.product.components.base.user.model.UserModel presenter;
    private TextView codeText;
    String phone;
    String code;
    String newPassword;
    String confirmPassword;
    boolean codeSent;
    boolean codeCountingDown;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void bindViews();

    @Override
    public native void setupViews();

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public native void initHandler();

    /**
     * 事件监听注册
     */
    public native void bindListeners();

    @Override
    protected native void onDestroy();

    /**
     * 验证码倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {

        static {
            fixHelper.fixfunc(new int[]{675, 676, 677});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        public CodeCountDownTimer(long millisInFuture,
                                  long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public native void onTick(long millisUntilFinished);

        @Override
        public native void onFinish();
    }

    static {
        fixHelper.fixfunc(new int[]{901, 902, 903, 904, 905, 906, 907});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

}
