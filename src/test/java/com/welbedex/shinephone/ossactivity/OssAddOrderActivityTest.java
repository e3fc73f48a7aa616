/*
 * Tests adding a work order and the receiver screens reached from it. An installer picks engineers
 * in OssOrderReceiverActivity through OssSelectReceiverActivity, and the order stores their ids
 * joined by "_". A customer login meets the validation toasts in a fixed order and picks a company
 * as receiver. The grid test covers removing a receiver and an engineer list that fails to load.
 * Saved orders are read from OssOrderRoutes.orders(server).
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welbedex.shinephone.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.OssOrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OssAddOrderActivityTest extends OssScreenTest {

    private static OssOrderReceiverActivity receivers(Activity a) {
        click(a, R.id.llEngineer);
        // Tapping the engineer row starts the receiver screen, which the helper builds and then
        // waits for until its loading dialog has closed.
        OssOrderReceiverActivity r = open(a, OssOrderReceiverActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return r;
    }

    /** Lays out the receiver grid and returns its row pos. */
    private static View row(Activity r, int pos) {
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        // Exact 480x800 specs give the grid room to create its rows; getChildAt returns null for a
        // position with no created row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(pos);
    }

    @Test
    public void installerAddsAnOrderForTheEngineersPicked() throws Exception {
        logIn("inst", 6);
        // Two engineer users with job ids; their ids end up in workerPd.
        int ann = Integer.parseInt(server.addUser("ann", "x").put("role", 30).put("jobId", "J1").getString("id"));
        int bob = Integer.parseInt(server.addUser("bob", "x").put("role", 30).put("jobId", "J2").getString("id"));
        OssAddOrderActivity a = Robolectric.buildActivity(OssAddOrderActivity.class).setup().get();
        type(a, R.id.etTitle, "Inverter down");
        type(a, R.id.etCompany, "ACME");
        type(a, R.id.etPhone, "555");
        click(a, R.id.llType);
        clickItem(awaitDialog(), 4);
        click(a, R.id.llArea);
        clickItem(awaitDialog(), 1);
        click(a, R.id.llFinishTime);
        // Finish time takes two dialogs, date and then time, and shows as yyyy-MM-dd HH:mm:ss.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(text(a, R.id.tvFinishTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        OssOrderReceiverActivity r = receivers(a);
        // Filtering on job id J2 before the search makes the first pick bob.
        type(r, R.id.etTitle, "J2");
        click(r, R.id.ivRight);
        pick(r, OssSelectReceiverActivity.class, 0);
        // Three picks end in two names, so one of them adds nothing; the names show in pick order,
        // bob first.
        for (int i = 0; i < 2; i++) {
            row(r, i + 1).performClick();
            pick(r, OssSelectReceiverActivity.class, 0);
        }
        click(r, R.id.btnOK);
        back(a, r);
        // Each receiver shows as name(jobId) followed by ";".
        assertEquals("整改 欧洲 bob(J2);ann(J1);", text(a, R.id.tvType) + " " + text(a, R.id.tvArea) + " " + text(a, R.id.tvEngineer));

        click(a, R.id.btnAdd);
        assertEquals("Success", awaitToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject order = OssOrderRoutes.orders(server).get(0);
        // workerPd is each receiver id followed by "_" in pick order; here type item 4 gave
        // serviceType 6 and area item 1 gave groupId 2.
        assertEquals(bob + "_" + ann + "_ 1 6 2 inst", order.getString("workerPd") + " " + order.getString("selectType")
                + " " + order.getString("serviceType") + " " + order.getString("groupId") + " " + order.getString("creator"));
    }

    @Test
    public void checksInOrderThenOtherRolesUseTheCustomerPathWithACompany() throws Exception {
        logIn("cust", 2);
        // A company with engineerType 2; the order's type becomes 2 and its id becomes "77_".
        OssOrderRoutes.companies(server).add(new JSONObject().put("id", 77).put("companyName", "SolarFix").put("engineerType", 2));
        OssAddOrderActivity a = Robolectric.buildActivity(OssAddOrderActivity.class).setup().get();
        // The checks run in a fixed order, each shown as a toast until its field is filled: title,
        // type, area and receiver first, then customer name, phone, apply time and finish time.
        assertEquals("标题不能为空", toastOf(a, R.id.btnAdd));
        type(a, R.id.etTitle, "T");
        assertEquals("请选择工单类型", toastOf(a, R.id.btnAdd));
        click(a, R.id.llType);
        clickItem(awaitDialog(), 5);
        assertEquals("请选择区域", toastOf(a, R.id.btnAdd));
        click(a, R.id.llArea);
        clickItem(awaitDialog(), 8);
        assertEquals("请选择接收人", toastOf(a, R.id.btnAdd));

        OssOrderReceiverActivity r = receivers(a);
        // For this login the receiver screen shows a radio group, and its second button lists
        // companies; OK with none picked still wants a receiver.
        assertEquals(View.VISIBLE, r.findViewById(R.id.radioGroup0).getVisibility());
        click(r, R.id.radioGroup0_rb2);
        assertEquals("请选择接收人", toastOf(r, R.id.btnOK));
        row(r, 0).performClick();
        pick(r, OssSelectReceiverActivity.class, 0);
        click(r, R.id.btnOK);
        back(a, r);
        assertEquals("SolarFix;", text(a, R.id.tvEngineer));

        assertEquals("客户名称不能为空", toastOf(a, R.id.btnAdd));
        type(a, R.id.etCompany, "C");
        assertEquals("联系电话不能为空", toastOf(a, R.id.btnAdd));
        type(a, R.id.etPhone, "1");
        // The apply time comes prefilled, so it is cleared to reach its check.
        type(a, R.id.tvCreateTime, "");
        assertEquals("申请时间不能为空", toastOf(a, R.id.btnAdd));
        type(a, R.id.tvCreateTime, "2024-01-01 08:00:00");
        assertEquals("要求达到时间不能为空", toastOf(a, R.id.btnAdd));
        // A finish time with no clock part passes the check.
        type(a, R.id.tvFinishTime, "2024-01-02");
        click(a, R.id.btnAdd);
        await(a::isFinishing);
        JSONObject order = OssOrderRoutes.orders(server).get(0);
        // Area item 8 gave groupId 9 and type item 5 gave serviceType 5.
        assertEquals("77_ 2 5 9", order.getString("id") + " " + order.getString("type") + " " + order.getString("serviceType") + " " + order.getString("groupId"));
    }

    @Test
    public void receiverGridRules() throws Exception {
        logIn("boss", 31);
        server.addUser("ann", "x").put("role", 30);
        OssOrderReceiverActivity r = receivers(Robolectric.buildActivity(OssAddOrderActivity.class).setup().get());
        // For this login the radio group is hidden.
        assertEquals(View.GONE, r.findViewById(R.id.radioGroup0).getVisibility());
        row(r, 0).performClick();
        pick(r, OssSelectReceiverActivity.class, 0);
        assertEquals("ann", String.valueOf(((android.widget.TextView) row(r, 0).findViewById(R.id.tvName)).getText()));
        row(r, 0).findViewById(R.id.flCancel).performClick();
        // The cancel mark removes the picked receiver, leaving one grid item, and OK again wants a
        // receiver.
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("请选择接收人", toastOf(r, R.id.btnOK));

        // The engineer list now answers result 0, and its msg is shown as a toast.
        server.route("/postOssEngineerList", q -> new JSONObject().put("result", 0).put("msg", "busy"));
        OssOrderReceiverActivity failed = receivers(Robolectric.buildActivity(OssAddOrderActivity.class).setup().get());
        assertEquals("busy", awaitToast());
        row(failed, 0).performClick();
        // Tapping a cell without a loaded list shows a dialog whose OK finishes the receiver
        // screen.
        assertEquals("获取接收人失败,请重新进入此页面！", String.valueOf(shadowOf(awaitDialog()).getMessage()));
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(failed.isFinishing());
    }
}
