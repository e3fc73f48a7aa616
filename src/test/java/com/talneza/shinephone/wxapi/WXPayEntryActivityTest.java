/*
 * Starts WXPayEntryActivity under Robolectric with Intents shaped like WeChat's pay answers and
 * checks what it does with them. Every answer's error code must reach EventBus subscribers, only a
 * successful answer sends the fbPayAction broadcast, and each answer closes the activity.
 */
package com.talneza.shinephone.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welbedex.shinephone.StandInTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayEntryActivityTest extends StandInTest {

    private final List<Integer> posted = new ArrayList<>();

    /**
     * The test object subscribes itself and records each error code that is posted.
     */
    @Subscribe
    public void onPayResp(BaseResp resp) {
        posted.add(resp.errCode);
    }

    /**
     * Registered before each test and unregistered after it, so posted sees only events from the
     * current test.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** The Intent with which WeChat answers a pay request, in the OpenSDK's form. */
    private static Intent payAnswer(int errCode) {
        // toBundle writes the response fields into the extras that the activity reads.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same version goes into the extra and into the checksum call, so the two agree.
        int version = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, version, "com.tencent.mm"));
    }

    @Test
    public void paidAnswerBroadcastsPostsAndCloses() {
        // setup() runs the activity through create, start and resume, so it handles the Intent
        // before the checks.
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertEquals("fbPayAction", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(a.isFinishing());
        assertEquals("[0]", posted.toString());
    }

    @Test
    public void unpaidAnswersCloseWithoutBroadcast() {
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class,
                payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(cancelled.isFinishing());

        // not from WeChat: stays open; WeChat's answer then comes as a new Intent
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup();
        assertFalse(c.get().isFinishing());
        // newIntent delivers the answer to the activity that is already running, which then
        // finishes.
        c.newIntent(payAnswer(BaseResp.ErrCode.ERR_COMM));
        assertTrue(c.get().isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        // The order follows delivery: the cancel (-2) first, then the communication error (-1);
        // the Intent that carries no answer posts nothing.
        assertEquals("[-2, -1]", posted.toString());
    }
}
