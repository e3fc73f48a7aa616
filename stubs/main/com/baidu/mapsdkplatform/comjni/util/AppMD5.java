/* Stand-in for the Baidu Map SDK's AppMD5 (the SDK is not served by any registry): URL encoding and MD5. */
package com.baidu.mapsdkplatform.comjni.util;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class AppMD5 {

    public static String encodeUrlParamsValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** 签名: 字符串的 MD5 (十六进制小写) */
    public static String getSignMD5String(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
