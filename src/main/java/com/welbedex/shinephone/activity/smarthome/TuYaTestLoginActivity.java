/*
 * Runs a test login screen that finds its views by hand and acts as the click listener for its
 * three buttons. Login sends the typed account and password, each trimmed, and on success opens
 * TuyaMainActivity. The register button opens TuYaRegisterActivity. The third button resets the
 * password of a fixed account given as literals, not taken from the fields. Outcomes of SDK calls
 * are shown as toasts.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.welbedex.shinephone.R;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

public class TuYaTestLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_userName, et_password;
    private Button btnLogin, btnRegister, btnTongbu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ya_test_login);

        btnLogin = findViewById(R.id.bt_login);
        btnRegister = findViewById(R.id.bt_register);
        btnTongbu = findViewById(R.id.bt_tongbudaoyun);
        et_userName = findViewById(R.id.et_userName);
        et_password = findViewById(R.id.et_password);

        // The activity is the listener for all three buttons, so onClick must switch on every id;
        // an id with no case does nothing.
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnTongbu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_login:
                login();
                break;
            case R.id.bt_register:
                Intent intent = new Intent(TuYaTestLoginActivity.this,TuYaRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_tongbudaoyun:
                resetPassword();
                break;
        }
    }


    //重置密码
    private void resetPassword() {
        // The account and new password are fixed literals, so this button always resets the same
        // account whatever the fields hold.
        TuyaUser.getUserInstance().resetUidPassword("86", "demo_user_b", "PASSWORD_PLACEHOLDER", new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                // 成功
                Toast.makeText(TuYaTestLoginActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(TuYaTestLoginActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录
    private void login() {

        // trim removes leading and trailing spaces, so a typed " abc " is sent as "abc"; an empty
        // field is still sent as an empty string.
        String account = et_userName.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        TuyaUser.getUserInstance().loginWithUid("86", account, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // 成功
                Intent intent = new Intent(TuYaTestLoginActivity.this,TuyaMainActivity.class);
                startActivity(intent);
                Toast.makeText(TuYaTestLoginActivity.this, "登录成功，用户名：", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String error) {
                // For code "X" and message "Y" the toast reads "code: Xerror:Y".
                Toast.makeText(TuYaTestLoginActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
