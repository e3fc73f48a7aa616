/*
 * Base activity for the app's screens. It gives them short toasts, navigation helpers, a
 * Chinese-or-other language flag and setters for a shared header layout. Subclasses call the
 * setHeader methods with a view that holds ivLeft, ivRight, tvTitle and tvRight. Permission
 * results are forwarded to EasyPermissions, which calls back into the empty onPermissionsGranted
 * and onPermissionsDenied hooks for subclasses to override.
 */
package com.welbedex.shinephone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 界面基类: 提示, 跳转, 语言, 标题栏, 权限回调
 */
public class DemoBase extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set to this activity in onCreate and null before then, so subclasses may read it only after
     * calling super.onCreate.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void jumpTo(Class<?> cls, boolean isFinish) {
        jumpTo(new Intent(this, cls), isFinish);
    }

    public void jumpTo(Intent intent, boolean isFinish) {
        startActivity(intent);
        // With isFinish true the current screen finishes right after the start, so pressing back
        // does not return to it.
        if (isFinish) {
            finish();
        }
    }

    /**
     * @return 0: 中文; 1: 其他语言
     */
    public int getLanguage() {
        return getLanguage(this);
    }

    public static int getLanguage(Context context) {
        // Reads the configuration's locale. Only language code "zh" yields 0, so zh-TW also gives
        // 0 while en gives 1.
        Locale locale = context.getResources().getConfiguration().locale;
        return "zh".equals(locale.getLanguage()) ? 0 : 1;
    }

    public void setHeaderImage(View headerView, int resId, Position position, View.OnClickListener listener) {
        // Position.LEFT picks ivLeft; any other value, null included, picks ivRight.
        ImageView iv = headerView.findViewById(position == Position.LEFT ? R.id.ivLeft : R.id.ivRight);
        iv.setImageResource(resId);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(listener);
    }

    public void setHeaderTitle(View headerView, String title) {
        TextView tv = headerView.findViewById(R.id.tvTitle);
        // A null or empty title is shown as empty text.
        tv.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setHeaderTvTitle(View headerView, String text, View.OnClickListener listener) {
        TextView tv = headerView.findViewById(R.id.tvRight);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions route the outcome to the two callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
