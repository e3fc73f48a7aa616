/*
 * Builds an Alipay app-pay order in three steps. buildOrderParamMap fills a key-sorted parameter
 * map, buildOrderParam turns that map into the URL-encoded order string, and getSign signs the
 * same map with an RSA private key. Each method reads the map as it is at the time of the call, so
 * the signed pairs match the encoded pairs only if the map is not changed between the calls.
 */
package com.welbedex.shinephone.util.pay.alipay;

import android.util.Base64;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付订单: 参数, 订单串, RSA(2) 签名
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单参数 (按名排序)
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        Map<String, String> biz = new TreeMap<>();
        // One Date feeds both out_trade_no and timestamp, so both describe the same instant;
        // Locale.US keeps the digits ASCII.
        Date now = new Date();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", "0.01");
        biz.put("subject", "订单");
        biz.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now));
        Map<String, String> map = new TreeMap<>();
        map.put("app_id", appId);
        // biz_content is nested as a JSON string, so its quotes and braces get URL-encoded in the
        // order string.
        map.put("biz_content", new JSONObject(biz).toString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        map.put("version", "1.0");
        return map;
    }

    /**
     * 订单串: key=URL 编码的值, 以 & 相连
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // A separator goes before every pair except the first, so there is no leading or
            // trailing &; e.g. {a=x y, b=1} gives a=x+y&b=1.
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * 签名: 按名排序的 key=原值 串, 用 PKCS8 私钥做 SHA256WithRSA (rsa2) 或 SHA1WithRSA, 返回 "sign=" + 编码后的 Base64
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap sorts keys even when the caller's map is unordered; values are
        // signed raw, not URL-encoded as in buildOrderParam.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (content.length() > 0) content.append('&');
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // The Base64 signature is URL-encoded because it can contain +, / and =.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            // A bad key or a failed signing gives an empty sign value instead of an exception.
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
