/*
 * Robolectric tests of the WeChat and Alipay pay helpers: each test builds an order with its
 * builder, starts a payment from a set-up DoActivity and checks what follows. The WeChat test
 * checks the computed sign and that no activity is launched. The Alipay tests verify the RSA2
 * signature of the order string with the matching public key, and check that a missing app id or
 * key shows a reminder dialog and sends nothing. The shared handler records every message it gets
 * on the main looper as its what and obj joined by a space.
 */
package com.welbedex.shinephone.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.activity.DoActivity;
import com.welbedex.shinephone.util.pay.alipay.AliPayUtil;
import com.welbedex.shinephone.util.pay.wxpay.WXPayUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayUtilsTest extends StandInTest {

    private final List<Object> results = new ArrayList<>();
    /**
     * Storing the message as one string lets the asserts check the what code and the payload
     * together, as in "1 {...}".
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(msg.what + " " + msg.obj));

    /**
     * Each call returns a new builder, so a sign set on one order never reaches another; the fixed
     * nonce and timestamp make the expected sign below repeatable.
     */
    private static WXPayUtils.WXPayBuilder wxOrder() {
        return new WXPayUtils.WXPayBuilder().setAppId("wxa1").setPartnerId("p1").setPrepayId("wx1")
                .setPackageValue("Sign=WXPay").setNonceStr("n1").setTimeStamp("1510729136");
    }

    @Test
    public void weChatPaySignsWithTheKeyAndWithoutWeChatNothingIsSent() {
        Activity activity = Robolectric.buildActivity(DoActivity.class).setup().get();
        WXPayUtils.WXPayBuilder order = wxOrder();
        // The sign is read back from the builder afterwards, so signing with key k1 must write its
        // result into the builder.
        order.build().toWXPayAndSign(activity, "wxa1", "k1");
        assertEquals("36754A9BFE1FD35859FFF99C6C5BE786", order.sign);
        // An order that already carries a sign keeps it unchanged when paid without signing.
        WXPayUtils.WXPayBuilder signed = wxOrder().setSign("S1");
        signed.build().toWXPayNotSign(activity, "wxa1");
        assertEquals("S1", signed.sign);
        // Robolectric records started activities; none here means neither call launched any
        // activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aliPaySignsTheOrderAndEndsUnpaid() throws Exception {
        // A new 2048-bit pair per run: the private half, as Base64 without line wraps, configures
        // the order, and the public half checks the signature later.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair keys = gen.generateKeyPair();
        Activity activity = Robolectric.buildActivity(DoActivity.class).setup().get();
        AliPayUtil.AliPayBuilder order = new AliPayUtil.AliPayBuilder().setAppId("2021001")
                .setRsa2Private(Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP));
        order.build().toAliPayAndSign(activity, handler);
        // The result comes back through the handler; "1 {" is message code 1 with a map payload,
        // and no real payment runs, so the success status 9000 never appears.
        await(() -> !results.isEmpty());
        assertTrue(results.get(0).toString().startsWith("1 {"));
        assertFalse(results.get(0).toString().contains("resultStatus=9000"));

        // the order is signed (SHA256withRSA) over its sorted, decoded params
        String[] parts = order.getOrderInfo().split("&sign=");
        // The TreeMap sorts keys to rebuild the exact content that was signed; the split with
        // limit 2 keeps any '=' inside a value, such as Base64 padding.
        Map<String, String> params = new TreeMap<>();
        for (String kv : parts[0].split("&")) {
            params.put(kv.split("=")[0], URLDecoder.decode(kv.split("=", 2)[1], "UTF-8"));
        }
        assertEquals("2021001", params.get("app_id"));
        assertEquals("RSA2", params.get("sign_type"));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Only pairs after the first get a leading '&', giving a=1&b=2 for two params.
            content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        Signature verify = Signature.getInstance("SHA256withRSA");
        verify.initVerify(keys.getPublic());
        verify.update(content.toString().getBytes("UTF-8"));
        // The value after "&sign=" is URL-encoded Base64; removing both layers yields the raw
        // signature bytes to verify.
        assertTrue(verify.verify(Base64.decode(URLDecoder.decode(parts[1], "UTF-8"), Base64.DEFAULT)));
    }

    @Test
    public void aliPayWithoutAppIdOrKeyShowsTheReminder() {
        Activity activity = Robolectric.buildActivity(DoActivity.class).setup().get();
        // An empty key counts as missing, so the reminder shows even though the app id is set.
        AliPayUtil.AliPayBuilder order = new AliPayUtil.AliPayBuilder().setAppId("2021001").setRsa2Private("");
        order.build().toAliPayAndSign(activity, handler);
        // Robolectric keeps track of shown dialogs; the reminder text sits in the alert's standard
        // message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("需要配置APPID | RSA_PRIVATE", message.getText().toString());
        // The opposite case, a key without an app id, also shows the reminder, which makes two
        // dialogs.
        new AliPayUtil.AliPayBuilder().setRsa2Private("k").build().toAliPayAndSign(activity, handler);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Running all queued main-thread work first shows nothing was posted later: no order
        // string was built and the handler got no message.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(order.getOrderInfo());
        assertTrue(results.isEmpty());
    }
}
