/*
 * Exercises the work-order screens end to end against the test server. ServerOrderMainActivity
 * lists, filters and searches orders; a header click leads to ServerOrderAddActivity, and a row
 * tap leads to ServerOrderDeticalActivity. From the detail screen, the appraise button opens
 * ServerOrderAppraiseActivity for a result. Orders are seeded with OrderRoutes.add, and each
 * screen is built from the intent the previous one started. Requests are checked through
 * server.lastParams, keyed by path. Most tests call logIn first, because without it the list
 * request is answered with "Please log in".
 */
package com.welbedex.shinephone.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.view.MyListView;
import com.welbedex.shinephone.view.RatingBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.OrderRoutes;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerOrderTest extends StandInTest {

    /**
     * String.valueOf turns the CharSequence into a String, so assertEquals compares text and not
     * object types.
     */
    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static ActivityController<ServerOrderMainActivity> openList() {
        return Robolectric.buildActivity(ServerOrderMainActivity.class).setup();
    }

    /**
     * Waits until tvCount reads count, the loaded/total pair, e.g. "10/12" after the first page of
     * twelve orders.
     */
    private void awaitCount(Activity a, String count) {
        await(() -> count.equals(text(a, R.id.tvCount)));
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    private static void scrollToEnd(Activity a) {
        MyListView list = a.findViewById(R.id.listView);
        // Selecting the last row and laying the list out 20000 px tall makes that row visible. The
        // idle scroll state is then taken as reaching the end, and the next page is requested.
        list.setSelection(list.getCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps the first order of the list and opens the screen that the tap starts. */
    private static ServerOrderDeticalActivity openRow(ServerOrderMainActivity list) {
        ((MyListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // The row tap only records the started intent, so the detail screen is built from it here
        // and gets the same extras.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ServerOrderDeticalActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ServerOrderDeticalActivity.class, started).setup().get();
    }

    @Test
    public void listPagesFiltersSearchesAndRefreshes() throws Exception {
        // The eleven orders alternate status 1 (even i) and status 2 (odd i). With "Pump noise",
        // ann has 12 orders, six of each status; bob's order is never counted.
        logIn("ann", 1);
        for (int i = 0; i < 11; i++) OrderRoutes.add(server, "ann", "Order " + i, i % 2 + 1);
        OrderRoutes.add(server, "ann", "Pump noise", 2);
        OrderRoutes.add(server, "bob", "Not hers", 1);
        ServerOrderMainActivity a = openList().get();
        // The first page shows 10 of the 12 and is requested with workOrderStatus -1.
        awaitCount(a, "10/12");
        assertEquals("-1", server.lastParams.get("/postServerWorkOrderPage").get("workOrderStatus"));
        // The session cookies are copied before removeAll so they can be put back. Without them,
        // the page-2 request is answered with "Please log in".
        CookieStore cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> session = new ArrayList<>(cookies.getCookies());
        cookies.removeAll();
        scrollToEnd(a);
        assertEquals("Please log in", awaitToast());
        for (HttpCookie c : session) cookies.add(URI.create(server.base()), c);
        scrollToEnd(a);
        // With the cookies restored, the same scroll loads page 2 and all 12 orders show.
        awaitCount(a, "12/12");
        assertEquals("2", server.lastParams.get("/postServerWorkOrderPage").get("page"));
        // All 12 are loaded, so another scroll sends no new request and the last page parameter
        // stays 2.
        scrollToEnd(a);
        assertEquals("2", server.lastParams.get("/postServerWorkOrderPage").get("page"));

        // The Accepted filter shows six orders, and the search for "Pump" narrows them to one.
        // That shows the filter is status 2: the five odd i plus "Pump noise".
        click(a, R.id.radioGroup3_rb1);
        awaitCount(a, "6/6");
        assertEquals("Accepted", text(a, R.id.tvHeaderText));
        type(a, R.id.etContent, "Pump");
        click(a, R.id.flSearch);
        awaitCount(a, "1/1");

        OrderRoutes.add(server, "ann", "Pump leak", 2);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        // The private mListener is read by reflection and called directly, as a pull gesture would
        // do.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh keeps both the filter and the search text, so the new "Pump leak" makes the
        // count 2/2.
        awaitCount(a, "2/2");
        click(a, R.id.radioGroup3_rb_add01);
        awaitCount(a, "0/0");
    }

    @Test
    public void listShowsTheServerMessageWhenNotLoggedIn() {
        // There is no logIn here, so the first page request gets the login message.
        openList();
        assertEquals("Please log in", awaitToast());
    }

    @Test
    public void addOrderFromTheListHeader() throws Exception {
        logIn("ann", 1);
        ActivityController<ServerOrderMainActivity> list = openList();
        awaitCount(list.get(), "0/0");
        click(list.get(), R.id.ivRight);
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ServerOrderAddActivity.class.getName(), started.getComponent().getClassName());
        ServerOrderAddActivity add = Robolectric.buildActivity(ServerOrderAddActivity.class, started).setup().get();

        type(add, R.id.etTitle, "Inverter off");
        // Type item 4 is saved as serviceType 6 and area item 1 as groupId 2, as the stored order
        // shows below.
        click(add, R.id.llType);
        clickItem(awaitDialog(), 4);
        click(add, R.id.llArea);
        clickItem(awaitDialog(), 1);
        type(add, R.id.etCompany, "Sun Farm");
        type(add, R.id.etPhone, "5550100");
        // Every field but the finish time is set, so the first submit stops at that check.
        click(add, R.id.btnAdd);
        assertEquals("要求达到时间不能为空", awaitToast());

        // The finish time takes two dialogs: the date dialog sets the day, then the time dialog
        // appends " HH:mm:ss".
        click(add, R.id.llFinishTime);
        AlertDialog date = awaitDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String day = text(add, R.id.tvFinishTime);
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(text(add, R.id.tvFinishTime).matches(day + " \\d\\d:\\d\\d:\\d\\d"));
        click(add, R.id.btnAdd);
        assertEquals("Success", awaitToast());
        assertTrue(add.isFinishing());

        JSONObject order = OrderRoutes.orders(server).get(0);
        assertEquals("ann", order.getString("owner"));
        assertEquals(6, order.getInt("serviceType"));
        assertEquals(2, order.getInt("groupId"));
        assertEquals("Sun Farm", order.getString("customerName"));
        // The add request carries the login name in serverNmae.
        assertEquals("ann", server.lastParams.get("/postServerAddWorkOrder").get("serverNmae"));
        // Pausing and resuming the list makes it reload, so the new order appears.
        list.pause().resume();
        awaitCount(list.get(), "1/1");
    }

    @Test
    public void addChecksRunInOrder() {
        ServerOrderAddActivity add = Robolectric.buildActivity(ServerOrderAddActivity.class).setup().get();
        // Demo mode refuses the submit before any field is checked.
        Cons.isflag = true;
        click(add, R.id.btnAdd);
        assertEquals("Not available in the demo", ShadowToast.getTextOfLatestToast());
        Cons.isflag = false;
        // Each click fails at the first unmet check, and after check i the loop fills that field
        // so the next click reaches check i+1. Step 4 also empties tvCreateTime so that the last
        // check fails.
        String[] toasts = {"标题不能为空", "请选择工单类型", "请选择区域", "客户名称不能为空", "联系电话不能为空", "申请时间不能为空"};
        for (int i = 0; i < toasts.length; i++) {
            click(add, R.id.btnAdd);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) type(add, R.id.etTitle, "t");
            if (i == 1) { click(add, R.id.llType); clickItem(awaitDialog(), 0); }
            if (i == 2) { click(add, R.id.llArea); clickItem(awaitDialog(), 0); }
            if (i == 3) type(add, R.id.etCompany, "c");
            if (i == 4) { type(add, R.id.etPhone, "1"); ((TextView) add.findViewById(R.id.tvCreateTime)).setText(""); }
        }
        // No submit ever reached the add path on the server.
        assertFalse(server.lastParams.containsKey("/postServerAddWorkOrder"));
    }

    @Test
    public void detailShowsTheOrderDialsAndReflectsTheAppraisal() throws Exception {
        logIn("ann", 1);
        // Status 5, group 3 and service type 6 are shown as text on the detail screen. There is no
        // score yet, so tvScore4 holds only its prefix.
        OrderRoutes.add(server, "ann", "Meter broken", 5).put("contact", "5550100").put("groupId", 3)
                .put("serviceType", 6).put("engineerName", "Lee").put("authorizedServiceProviderName", "Fixit");
        ServerOrderMainActivity list = openList().get();
        awaitCount(list, "1/1");
        ServerOrderDeticalActivity d = openRow(list);
        assertEquals("Meter broken", text(d, R.id.tvWorkTitle));
        assertEquals("亚洲", text(d, R.id.tvGroupName));
        assertEquals("整改", text(d, R.id.tvServiceType));
        assertEquals("Engineer: Lee", text(d, R.id.tvHeadEngineer));
        assertEquals("Status: Finished", text(d, R.id.tvFinishStatus4));
        assertEquals("Score: ", text(d, R.id.tvScore4));

        // The first click on inTitle0 collapses section 0 and shows its down arrow; the second
        // click expands it again.
        click(d, R.id.inTitle0);
        assertEquals(View.GONE, d.findViewById(R.id.inContent0).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ivDown0).getVisibility());
        click(d, R.id.inTitle0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.inContent0).getVisibility());
        click(d, R.id.llCallPhone);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // The appraisal screen is started for a result, so its intent is kept in order to deliver
        // that result back later.
        click(d, R.id.btnAppraise4);
        ShadowActivity.IntentForResult toAppraise = shadowOf(d).getNextStartedActivityForResult();
        ServerOrderAppraiseActivity ap = Robolectric.buildActivity(ServerOrderAppraiseActivity.class, toAppraise.intent).setup().get();
        assertEquals("Fixit", text(ap, R.id.tvCompany));
        // The rating starts at 5.0; tapping child 3, the fourth star, sets it to 4.0.
        assertEquals("(5.0分)", text(ap, R.id.tvScore));
        ((RatingBar) ap.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        assertEquals("(4.0分)", text(ap, R.id.tvScore));
        type(ap, R.id.etAppraise, "Quick");
        click(ap, R.id.btnAppraise);
        assertEquals("Success", awaitToast());
        assertEquals(Activity.RESULT_OK, shadowOf(ap).getResultCode());
        assertTrue(ap.isFinishing());

        // Handing RESULT_OK back to the detail screen makes it reload the order, now with score
        // 4.0 and the comment.
        shadowOf(d).receiveResult(toAppraise.intent, Activity.RESULT_OK, null);
        await(() -> "Score: 4.0".equals(text(d, R.id.tvScore4)));
        assertEquals("Appraisal: Quick", text(d, R.id.tvAppraise4));
        click(d, R.id.ivLeft);
        assertTrue(d.isFinishing());
    }

    @Test
    public void appraiseFallsBackAndShowsTheServerMessage() throws Exception {
        logIn("ann", 1);
        // The order has no provider name but has an engineerJobId, so the appraisal screen shows
        // ExampleCo and J7. The order's score of 9 does not change the starting rating of 5.0.
        OrderRoutes.add(server, "ann", "Soon gone", 5).put("engineerJobId", "J7").put("score", 9);
        ServerOrderMainActivity list = openList().get();
        awaitCount(list, "1/1");
        ServerOrderDeticalActivity d = openRow(list);
        click(d, R.id.btnAppraise4);
        Intent toAppraise = shadowOf(d).getNextStartedActivityForResult().intent;
        ServerOrderAppraiseActivity ap = Robolectric.buildActivity(ServerOrderAppraiseActivity.class, toAppraise).setup().get();
        assertEquals("ExampleCo", text(ap, R.id.tvCompany));
        assertEquals("J7", text(ap, R.id.tvEngineer));
        assertEquals("(5.0分)", text(ap, R.id.tvScore));
        // Clearing the orders before the submit makes the server refuse it, so the screen stays
        // open and shows the server's message.
        OrderRoutes.orders(server).clear();
        click(ap, R.id.btnAppraise);
        assertEquals("Work order not found", awaitToast());
        assertFalse(ap.isFinishing());
    }
}
