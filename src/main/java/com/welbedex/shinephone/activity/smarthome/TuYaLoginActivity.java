/*
 * Offers a login screen with many bound views, but only two buttons do anything: the demo button
 * registers an account and the login button logs in. Both calls pass fixed string literals, not
 * the text typed into the username and password fields. The SDK reports the outcome through a
 * callback, and each outcome is shown only as a toast; no screen change or stored user follows.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

public class TuYaLoginActivity extends DemoBase {

    @BindView(R.id.flMore)
    FrameLayout mFlMore;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.imageView1)
    ImageView mImageView1;
    @BindView(R.id.editText_username)
    EditText mEditTextUsername;
    @BindView(R.id.imageView4)
    ImageView mImageView4;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.editText_pwd)
    EditText mEditTextPwd;
    @BindView(R.id.imageView5)
    ImageView mImageView5;
    @BindView(R.id.button_register)
    Button mButtonRegister;
    @BindView(R.id.button_mimaback)
    Button mButtonMimaback;
    @BindView(R.id.setServer)
    Button mSetServer;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    @BindView(R.id.button_mark)
    Button mButtonMark;
    @BindView(R.id.etServer)
    EditText mEtServer;
    @BindView(R.id.btnServer)
    Button mBtnServer;
    @BindView(R.id.LinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.button_demo)
    Button mButtonDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ya_login);
        ButterKnife.bind(this);
    }

    /**
     * Only the two ids listed here are routed to this method, so the default branch is not reached
     * through these bindings.
     */
    @OnClick({R.id.button_login, R.id.button_demo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_demo:
                register();
                break;
            case R.id.button_login:
                login();
                break;
            default:
                break;
        }
    }

    //注册
    private void register() {
        // The first three arguments are fixed literals, so every press registers the same account;
        // a repeated press reaches onError with the SDK's code and message.
        TuyaUser.getUserInstance().registerAccountWithUid("86", "demo_user_a", "PASSWORD_PLACEHOLDER", new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                // 成功
                Toast.makeText(mContext, "UID注册成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                // For code "X" and message "Y" the toast reads "code: Xerror:Y".
                Toast.makeText(mContext, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录
    private void login() {
        // Uses the same fixed literals as register, so it logs in only the account that register
        // creates.
        TuyaUser.getUserInstance().loginWithUid("86", "demo_user_a", "PASSWORD_PLACEHOLDER", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // 成功
                Toast.makeText(mContext, "登录成功，用户名：", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(mContext, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
