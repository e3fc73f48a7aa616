package com.welbedex.shinephone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plant list jobs, run on both screens that carry the list: PlantListFragment in MainActivity
 * and ServerPlantManagerActivity. Each test logs in as ann, whose plants the test makes first.
 */
public abstract class PlantListCases extends StandInTest {

    protected DemoBase host;

    /** Opens the screen under test and waits for its first page. */
    protected abstract DemoBase open();

    @Before
    public void logInAnn() throws Exception {
        logIn("ann", 1);
    }

    /** Plants "P1".."Pn" of ann: Pi has i kW, i kWh today, a build date that falls with i. */
    protected void plants(int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            server.addPlant("ann", "P" + i).put("nominalPower", i * 1000).put("currentPac", 10 * (n - i) + 0.04)
                    .put("eToday", i).put("eTotal", 100 * i).put("etodayMoney", 0.5 * i).put("etotalMoney", 50 * i)
                    .put("createDateText", String.format("2020-01-%02d", 30 - i)).put("city", "C" + i);
        }
        host = open();
        await(() -> rows(R.id.rvDetail) == Math.min(n, 20));
    }

    /** Lays a list out in full and returns its item count. */
    protected int rows(int id) {
        RecyclerView rv = host.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, 4000);
        return rv.getAdapter().getItemCount();
    }

    protected String text(int listId, int position) {
        rows(listId);
        RecyclerView rv = host.findViewById(listId);
        rv.scrollToPosition(position);
        rows(listId);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return String.valueOf(item instanceof TextView ? ((TextView) item).getText()
                : ((TextView) item.findViewById(R.id.tvName)).getText());
    }

    protected void tap(int listId, int position, boolean longPress) {
        text(listId, position);
        View item = ((RecyclerView) host.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
        if (longPress) item.performLongClick(); else item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String shown(int id) {
        return String.valueOf(((TextView) host.findViewById(id)).getText());
    }

    protected Map<String, String> lastList() {
        return server.lastParams.get("/getAllPlantList");
    }

    /** Taps row position of the header's right-hand popup. */
    protected void popup(int position) {
        host.findViewById(R.id.headerView).findViewById(R.id.ivRight).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.recycleView);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressOk() {
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTotalsAndTheNextPageAtTheEnd() throws Exception {
        plants(25);
        assertEquals("25", shown(R.id.tv_currentNum));
        assertEquals("32500.0", shown(R.id.tv_eTotal));
        assertEquals("325.0", shown(R.id.tv_ele_today));
        assertEquals("162.5/16250.0", shown(R.id.tv_profit_today_data));
        assertEquals("325000", shown(R.id.tv_totalPac_data));
        assertEquals("3001.0", shown(R.id.tv_currentPac_data));
        assertEquals("1", lastList().get("toPageNum"));
        assertEquals("20", lastList().get("pageSize"));
        assertEquals("1", lastList().get("order"));
        assertEquals("P25", text(R.id.rvDetail, 0));
        assertNotEquals(Typeface.DEFAULT, ((TextView) host.findViewById(R.id.tv_eTotal)).getTypeface());

        RecyclerView rv = host.findViewById(R.id.rvDetail);
        rv.scrollToPosition(19);
        rv.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(R.id.rvDetail) == 25);
        assertEquals("2", lastList().get("toPageNum"));
        assertEquals("P1", text(R.id.rvDetail, 24));
    }
}
