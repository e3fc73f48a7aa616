/*
 * Stand-in for the Baidu Map SDK's HttpClient (the SDK is not served by any registry): the auth
 * token is a setting (null until the key is authorised), the phone info is this device's.
 */
package com.baidu.mapapi.http;

import android.net.Uri;
import android.os.Build;

public class HttpClient {

    /** 鉴权令牌 (设置项); null 表示未鉴权 */
    public static String authToken;

    public static String getAuthToken() {
        return authToken;
    }

    /** 手机信息, 以 "&" 开头的查询参数 */
    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT + "&mb=" + Uri.encode(Build.MODEL);
    }
}
