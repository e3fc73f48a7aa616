/*
 * Sends a WeChat payment request. A WXPayBuilder gathers the order fields and build() wraps it;
 * toWXPayNotSign copies those fields into a PayReq and sends it through the SDK. toWXPayAndSign
 * first derives the sign from the same fields, stores it on the builder and then does the same
 * send. The builder is held by reference, so setter calls made after build() change what the next
 * send uses.
 */
package com.welbedex.shinephone.util.pay.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信支付: 用 WXPayBuilder 的值组成 PayReq, 经微信 SDK 发给微信
 */
public class WXPayUtils {

    private WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 不签名: 用 builder 里已有的签名
     */
    public void toWXPayNotSign(Activity context, String appId) {
        // registerApp uses the appId argument, while the request carries builder.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        api.sendReq(req);
    }

    /**
     * 先用商户密钥签名 (参数按名排序, 空值不参与, 末尾加 key, MD5 大写), 再支付
     */
    public void toWXPayAndSign(Activity context, String appId, String key) {
        // TreeMap sorts the keys alphabetically: appid, noncestr, package, partnerid, prepayid,
        // timestamp.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", builder.appId);
        params.put("noncestr", builder.nonceStr);
        params.put("package", builder.packageValue);
        params.put("partnerid", builder.partnerId);
        params.put("prepayid", builder.prepayId);
        params.put("timestamp", builder.timeStamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null or empty values are skipped, so a missing partnerId leaves out partnerid=;
            // every kept pair ends in &, and key= follows the last one.
            if (!TextUtils.isEmpty(e.getValue())) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        // Stored on the shared builder so that toWXPayNotSign sends it.
        builder.setSign(md5(sb.toString()).toUpperCase());
        toWXPayNotSign(context, appId);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02x on a Byte gives two lowercase digits even when the byte is negative, e.g.
                // -1 gives ff, so the digest becomes 32 characters before toUpperCase.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Public fields with chained setters that return this; build() hands over this same object,
     * not a copy.
     */
    public static class WXPayBuilder {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
