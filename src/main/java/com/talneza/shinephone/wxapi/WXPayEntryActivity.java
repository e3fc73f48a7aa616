/*
 * Handles WeChat Pay results. onCreate and onNewIntent pass the launching intent to the WeChat
 * API, which calls back onReq or onResp on this activity. onResp logs the error code and
 * broadcasts an "fbPayAction" intent only on success. It finishes the activity for every result
 * and then posts the response on the default EventBus. initRequest wires two buttons that start
 * payments through WXPayUtils.WXPayBuilder: one reads its fields from a JSON order string, the
 * other sets them directly.
 */
package com.talneza.shinephone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.pay.Constants;
import com.welbedex.shinephone.util.pay.wxpay.WXPayUtils;
import com.talneza.shinephone.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends DemoBase implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID_WECHAT);
        // Parses the intent and, if it carries a WeChat message, dispatches it to onReq or onResp
        // on this handler.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Needs a layout containing reg_btn and goto_send_btn; findViewById returns null otherwise and
     * setOnClickListener would throw.
     */
    private void initRequest() {
        View reqBtn = findViewById(R.id.reg_btn);

        reqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result="{\"sign\":\"YOUR_SIGN\",\"partnerid\":\"YOUR_WECHAT_PARTNER_ID\",\"noncestr\":\"QVfVqS1qK6duEoTE\",\"remark\":\"备注/备用\",\"prepayid\":\"wx201711151458599f17da4f1d0046780428\",\"appid\":\"YOUR_WECHAT_APP_ID_2\",\"timestrap\":\"1510729136\"}";
                try {
                    // getString throws JSONException if any of the read keys is missing, including
                    // "timestrap", which is read under that exact spelling; the catch then only
                    // prints the trace and no payment is started.
                    JSONObject json=new JSONObject(result);
                    WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
                    build.setAppId(json.getString("appid")) // 微信开放平台审核通过的应用APPID
                            .setPartnerId(json.getString("partnerid"))  // 微信支付分配的商户号
                            .setPrepayId(json.getString("prepayid"))   // 预支付订单号
                            .setPackageValue("Sign=WXPay")    // 扩展字段,暂填写固定值Sign=WXPay
                            .setNonceStr(json.getString("noncestr")) // 随机字符串
                            .setTimeStamp(json.getString("timestrap"))// 时间戳
                            .setSign(json.getString("sign")) //签名
                            .build()
                            .toWXPayNotSign(WXPayEntryActivity.this, json.getString("appid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        //生成预支付订单并发送支付请求
        View gotoSend = findViewById(R.id.goto_send_btn);
        gotoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
                // Sets no nonce, timestamp or sign, and passes an empty string as the last
                // argument of toWXPayAndSign.
                build.setAppId(Constants.APP_ID_WECHAT) // 微信开放平台审核通过的应用APPID
                        .setPartnerId("YOUR_WECHAT_PARTNER_ID")  // 微信支付分配的商户号
                        .setPrepayId("wx20171114191448d796ab1fcc0091569963")   // 预支付订单号
                        .setPackageValue("Sign=WXPay")    // 扩展字段,暂填写固定值Sign=WXPay
                        .build()
                        .toWXPayAndSign(WXPayEntryActivity.this,Constants.APP_ID_WECHAT,"");
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return the newest one, because the
        // running instance is reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // Only ERR_OK broadcasts; ERR_COMM and every other code just close the screen.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent();
            intent.setAction("fbPayAction");
            sendBroadcast(intent);
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
            finish();
        } else {
            finish();
        }
        // finish() does not stop this method, so subscribers get the response for success,
        // ERR_COMM and every other code alike.
        EventBus.getDefault().post(baseResp);
    }
}
