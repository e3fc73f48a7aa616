/*
 * Runs Alipay payments off the main thread. AliPayBuilder collects an app ID, an RSA2 private key
 * and an order string, and build() wraps that builder. toAliPayNotSign sends the stored order
 * string through PayTask.payV2 on a new thread. It posts the result map to the caller's Handler as
 * a message whose what is SDK_PAY_FLAG. toAliPayAndSign first builds and signs order parameters
 * with OrderInfoUtil2_0, writes the signed string back into the builder, then delegates to
 * toAliPayNotSign. The instance keeps the builder itself, so later setter calls change what a
 * payment sends.
 */
package com.welbedex.shinephone.util.pay.alipay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.welbedex.shinephone.R;

import java.util.Map;

public class AliPayUtil {

    /**
     * Message what value that identifies payment results arriving at the caller's Handler.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static final int SDK_AUTH_FLAG = 2;

    private AliPayBuilder builder;

    private AliPayUtil(AliPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 不使用签名方式
     * @param context 上下文
     * @param mHandler handler
     */
    public void toAliPayNotSign(final Activity context, final Handler mHandler) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread; the Handler
        // carries the result back to the thread the Handler belongs to.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(builder.getOrderInfo(), true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 使用签名方式
     * @param context 上下文
     * @param mHandler handler
     */
    public void toAliPayAndSign(Activity context, Handler mHandler) {

        // Empty or null app ID or key stops the flow: a dialog is shown and no payment is
        // attempted.
        if (TextUtils.isEmpty(builder.getAppId()) || TextUtils.isEmpty(builder.getRsa2Private())) {
            new AlertDialog.Builder(context).setTitle(context.getString(R.string.reminder))
                    .setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton(context.getString(R.string.all_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                        }
                    }).show();
            return;
        }

        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(builder.getAppId(), true);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = builder.getRsa2Private();
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, true);
        // The signed order string is the parameter string, then '&', then the sign part.
        final String orderInfo = orderParam + "&" + sign;

        // Overwrites any order string set on the builder before, so the payment always uses this
        // freshly signed one.
        builder.setOrderInfo(orderInfo);

        toAliPayNotSign(context, mHandler);
    }

    public static class AliPayBuilder {
        public String orderInfo;

        public String rsa2Private;

        public String getAppId() {
            return appId;
        }

        public AliPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String appId;

        public AliPayUtil build() {
            return new AliPayUtil(this);
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public AliPayBuilder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public String getRsa2Private() {
            return rsa2Private;
        }

        public AliPayBuilder setRsa2Private(String rsa2Private) {
            this.rsa2Private = rsa2Private;
            return this;
        }
    }
}
