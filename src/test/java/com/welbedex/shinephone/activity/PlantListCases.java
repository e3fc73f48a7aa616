/*
 * Holds the plant-list test cases; each subclass supplies open() for its screen. Before each test
 * ann is logged in. plants(n) then seeds the test server with n plants whose values derive from
 * their index, opens the screen and waits for the first page of at most 20 rows. Helpers lay
 * RecyclerViews out by hand so item views exist, then tap or long-press items, read texts and
 * drive the header popup. The tests cover totals and paging, table and detail views, search, sort
 * codes, saved column choices, adding, entry mode, editing, deleting and refusals in demo mode.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plant list jobs, run on both screens that carry the list: PlantListFragment in MainActivity
 * and ServerPlantManagerActivity. Each test logs in as ann, whose plants the test makes first.
 */
public abstract class PlantListCases extends StandInTest {

    /**
     * Set by show(), and read by shown, text and popup, so show or plants must run before those
     * helpers.
     */
    protected DemoBase host;
    /** What the login screen started. */
    protected Intent afterLogin;

    /** Opens the screen under test. */
    protected abstract DemoBase open();

    @Before
    public void logInAnn() throws Exception {
        // The intent started by the login screen is kept for subclasses to inspect.
        logIn("ann", 1);
        afterLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Plants "P1".."Pn" of ann, then the list opened: Pi has i kW, city Ci, a build date that falls with i. */
    protected void plants(int n) throws Exception {
        // For n = 25, P1 gets 1000 W nominal power, currentPac 240.04 and build date 2020-01-29.
        // P25 gets 25000 W, 0.04 and 2020-01-05. The day stays valid for n up to 29.
        for (int i = 1; i <= n; i++) {
            server.addPlant("ann", "P" + i).put("nominalPower", i * 1000).put("currentPac", 10 * (n - i) + 0.04)
                    .put("eToday", i).put("eTotal", 100 * i).put("etodayMoney", 0.5 * i).put("etotalMoney", 50 * i)
                    .put("createDateText", String.format("2020-01-%02d", 30 - i)).put("city", "C" + i);
        }
        // A page holds 20 plants, so only the first min(n, 20) rows are awaited.
        show(Math.min(n, 20));
    }

    protected void show(int rows) {
        host = open();
        // rows() lays the list out on each poll, so the adapter count is read after any pending
        // layout.
        await(() -> rows(host, R.id.rvDetail) == rows);
    }

    protected int id(String plantName) {
        // A linear scan over the server's plants gives -1 when no plant has that name, for example
        // after a delete.
        for (JSONObject p : server.plants) if (p.optString("plantName").equals(plantName)) return p.optInt("id");
        return -1;
    }

    /** Lays a list out in full and returns its item count. */
    protected static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Width is exactly 480 and height UNSPECIFIED. The 4000-pixel layout leaves room for a
        // page of rows. The count returned is the adapter's, not the number of laid-out children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, 4000);
        return rv.getAdapter().getItemCount();
    }

    /** The item view at position of a list, laid out. */
    protected static View item(Activity a, int id, int position) {
        RecyclerView rv = a.findViewById(id);
        // Scrolling then laying out binds the holder for position. Otherwise
        // findViewHolderForAdapterPosition returns null and .itemView throws.
        rv.scrollToPosition(position);
        rows(a, id);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String text(int listId, int position) {
        View item = item(host, listId, position);
        // Table cells are bare TextViews, while detail rows keep the name in tvName.
        return String.valueOf(((TextView) (item instanceof TextView ? item : item.findViewById(R.id.tvName))).getText());
    }

    /** Taps an item, or presses it for a second and lets go, as a finger does. */
    protected static void tap(Activity a, int listId, int position, boolean longPress) {
        View item = item(a, listId, position);
        if (longPress) {
            // A long press is ACTION_DOWN, then the main looper advanced one second so the
            // long-press timeout fires, then ACTION_UP at time 1000.
            item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            item.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        } else item.performClick();
        // Idling runs posted work, such as showing a dialog, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String shown(int id) {
        return String.valueOf(((TextView) host.findViewById(id)).getText());
    }

    protected String lastOrder() {
        return server.lastParams.get("/getAllPlantList").get("order");
    }

    /** Taps row position of the header's right-hand popup. */
    protected void popup(int position) {
        View icon = host.findViewById(R.id.headerView).findViewById(R.id.ivRight);
        // Fails at once if the header's right icon is not shown on the screen under test.
        assertTrue(icon.isShown());
        icon.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.recycleView);
        // The popup's list is measured UNSPECIFIED and laid out 480x800 so its rows exist as
        // children before one is clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressOk() {
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTotalsAndTheNextPageAtTheEnd() throws Exception {
        // Totals cover all 25 plants, not just page one. eTotal is 100 * (1 + ... + 25) = 32500
        // and eToday is 325. Money is 162.5/16250.0 and nominal power 1000 * 325 = 325000.
        // currentPac is 10 * (0 + ... + 24) + 25 * 0.04 = 3001.0. With order 1, P25, the plant
        // with the earliest build date, comes first.
        plants(25);
        assertEquals("25", shown(R.id.tv_currentNum));
        assertEquals("32500.0", shown(R.id.tv_eTotal));
        assertEquals("325.0", shown(R.id.tv_ele_today));
        assertEquals("162.5/16250.0", shown(R.id.tv_profit_today_data));
        assertEquals("325000", shown(R.id.tv_totalPac_data));
        assertEquals("3001.0", shown(R.id.tv_currentPac_data));
        Map<String, String> sent = server.lastParams.get("/getAllPlantList");
        assertEquals(Arrays.asList("1", "20", "1"), Arrays.asList(sent.get("toPageNum"), sent.get("pageSize"), sent.get("order")));
        assertEquals("P25", text(R.id.rvDetail, 0));
        assertNotEquals(Typeface.DEFAULT, ((TextView) host.findViewById(R.id.tv_eTotal)).getTypeface());

        RecyclerView rv = host.findViewById(R.id.rvDetail);
        // Scrolling to the last row of page one and nudging it, then idling two seconds, brings
        // page 2. The list grows to 25 rows with P1 last.
        rv.scrollToPosition(19);
        rv.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(host, R.id.rvDetail) == 25);
        assertEquals("2", server.lastParams.get("/getAllPlantList").get("toPageNum"));
        assertEquals("P1", text(R.id.rvDetail, 24));
    }

    @Test
    public void switchesBetweenTableAndDetail() throws Exception {
        plants(2);
        click(host, R.id.fragment);
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_table_group).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ivTable).getVisibility());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.rvDetail).getVisibility());
        // 2 plants by 9 columns gives 18 cells, filled row by row. Cell 0 is the name, 1 current
        // power, 2 nominal power and 8 build date. P2's 0.04 shows as 0.0 and P1's 10.04 as 10.0.
        assertEquals(18, rows(host, R.id.rvTable));
        assertEquals(Arrays.asList("P2", "0.0", "2000", "2020-01-28", "P1", "10.0", "2020-01-29"), Arrays.asList(text(R.id.rvTable, 0),
                text(R.id.rvTable, 1), text(R.id.rvTable, 2), text(R.id.rvTable, 8), text(R.id.rvTable, 9), text(R.id.rvTable, 10), text(R.id.rvTable, 17)));
        assertEquals(host.getString(R.string.m513建站日期), text(R.id.rv_title, 8));
        click(host, R.id.fragment);
        assertEquals(View.VISIBLE, host.findViewById(R.id.rvDetail).getVisibility());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.ll_table_group).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ivDetail).getVisibility());
    }

    @Test
    public void searchReloadsPageOneFiltered() throws Exception {
        plants(3);
        click(host, R.id.llSearch);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ServerPlantSearchActivity.class.getName(), started.getComponent().getClassName());
        // The search screen opens with an empty nominalPower filter. Result code 1 returns its
        // filters, and page 1 is reloaded: name "p" and capacity 2000 leave only P2.
        assertEquals("", started.getStringExtra("nominalPower"));
        ServerPlantSearchActivity search = Robolectric.buildActivity(ServerPlantSearchActivity.class, started).setup().get();
        ((EditText) search.findViewById(R.id.etPlantName)).setText("p");
        ((EditText) search.findViewById(R.id.etCapacity)).setText("2000");
        click(search, R.id.btnSearch);
        assertEquals(1, shadowOf(search).getResultCode());
        shadowOf(host).receiveResult(started, 1, shadowOf(search).getResultIntent());
        await(() -> rows(host, R.id.rvDetail) == 1);
        assertEquals("P2", text(R.id.rvDetail, 0));
        Map<String, String> sent = server.lastParams.get("/getAllPlantList");
        assertEquals(Arrays.asList("p", "2000", "1"), Arrays.asList(sent.get("plantName"), sent.get("nominalPower"), sent.get("toPageNum")));

        click(host, R.id.fragment);
        // A table cell is taken before the "none" filter empties the list. Clicking that stale
        // cell afterwards must not finish the screen.
        View cell = item(host, R.id.rvTable, 3);
        click(host, R.id.llSearch);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("plantName", "none"));
        await(() -> rows(host, R.id.rvDetail) == 0);
        cell.performClick();
        assertFalse(host.isFinishing());
    }

    @Test
    public void sortHeaderSendsEachColumnsCodes() throws Exception {
        plants(3);
        String date = host.getString(R.string.m513建站日期);
        // The build-date column starts marked ▲. Tapping it sends order 2, marks it ▼ and puts P1
        // first.
        assertEquals(date + " ▲", text(R.id.rvSort, 8));
        tap(host, R.id.rvSort, 8, false);
        await(() -> "2".equals(lastOrder()) && rows(host, R.id.rvDetail) == 3);
        assertEquals("P1", text(R.id.rvDetail, 0));
        assertEquals(date + " ▼", text(R.id.rvSort, 8));
        // First-tap order codes of columns 1 to 8 in turn. The last tap, on build date, sends 1
        // again and brings P3 back to the top.
        String[] codes = {"7", "5", "9", "13", "11", "15", "3", "1"};
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            tap(host, R.id.rvSort, i + 1, false);
            await(() -> code.equals(lastOrder()) && rows(host, R.id.rvDetail) == 3);
        }
        assertEquals("P3", text(R.id.rvDetail, 0));
        // A column not currently sorted shows ⇅. Tapping current power twice sends 7 then 8,
        // putting P1 first.
        assertEquals(host.getString(R.string.InverterAct_current_power) + " ⇅", text(R.id.rvSort, 1));
        tap(host, R.id.rvSort, 1, false);
        await(() -> "7".equals(lastOrder()) && rows(host, R.id.rvDetail) == 3);
        tap(host, R.id.rvSort, 1, false);
        await(() -> "8".equals(lastOrder()) && rows(host, R.id.rvDetail) == 3);
        assertEquals("P1", text(R.id.rvDetail, 0));
        // Tapping the name column is only checked to leave 3 rows and a label without a mark.
        tap(host, R.id.rvSort, 0, false);
        assertEquals(3, rows(host, R.id.rvDetail));
        assertEquals(host.getString(R.string.powerstation_plantname), text(R.id.rvSort, 0));
    }

    @Test
    public void chosenColumnsAreReturnedSavedAndReadAtTheNextStart() throws Exception {
        plants(2);
        popup(0);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // Default columns are {0,6,7,8,9,10,11,5,4}. The column screen lists 8 chosen columns and
        // 11 available ones.
        assertArrayEquals(new int[]{0, 6, 7, 8, 9, 10, 11, 5, 4}, started.getIntArrayExtra("showCols"));
        ServerParamActivity param = Robolectric.buildActivity(ServerParamActivity.class, started).setup().get();
        assertEquals(8, rows(param, R.id.rvNow));
        assertEquals(11, rows(param, R.id.rvAll));
        tap(param, R.id.rvAll, 1, false);
        tap(param, R.id.rvNow, 0, false);
        tap(param, R.id.rvAll, 2, false);
        tap(param, R.id.rvAll, 2, false);
        click(param, R.id.btnSave);
        assertEquals(Activity.RESULT_OK, shadowOf(param).getResultCode());
        Intent result = shadowOf(param).getResultIntent();
        assertArrayEquals(new int[]{7, 8, 9, 10, 11, 5, 4, 2}, result.getIntArrayExtra("showCols"));
        // The stored preference puts column 0 in front of the returned array.
        assertEquals("[0,7,8,9,10,11,5,4,2]", SharedPreferencesUnit.getInstance(host).get("server_plant_manager_param"));

        shadowOf(host).receiveResult(started, Activity.RESULT_OK, result);
        // The returned choice rebuilds the table with 9 spans, where cell 8 now shows P2's city
        // C2. show(2) reopens the screen to prove the choice is read back at start.
        await(() -> rows(host, R.id.rvTable) == 18);
        assertEquals(9, ((GridLayoutManager) ((RecyclerView) host.findViewById(R.id.rvTable)).getLayoutManager()).getSpanCount());
        assertEquals("C2", text(R.id.rvTable, 8));
        assertEquals(host.getString(R.string.m507城市), text(R.id.rv_title, 8));
        assertEquals(host.getString(R.string.all_powers) + " ⇅", text(R.id.rvSort, 1));
        show(2);
        assertEquals(host.getString(R.string.m507城市), text(R.id.rvSort, 8));
    }

    @Test
    public void addPlantOpensTheAddScreenExceptInDemoMode() throws Exception {
        plants(1);
        popup(1);
        // Popup row 1 opens AddPlantActivity. In demo mode (Cons.isflag) it shows all_experience
        // and starts nothing.
        assertEquals(AddPlantActivity.class.getName(), nextStarted(host));
        Cons.isflag = true;
        popup(1);
        assertEquals(host.getString(R.string.all_experience), awaitToast());
        assertNull(nextStarted(host));
    }

    @Test
    public void entryModeIsSavedAfterTwoConfirmations() throws Exception {
        plants(1);
        popup(2);
        // Popup row 2 asks for the entry mode. After picking item 1, the preference stays empty
        // after the first OK and becomes "1" only after the second.
        clickItem(awaitDialog(), 1);
        pressOk();
        assertEquals("", SharedPreferencesUnit.getInstance(host).get("priority_device_or_plant"));
        pressOk();
        assertEquals("1", SharedPreferencesUnit.getInstance(host).get("priority_device_or_plant"));
    }

    @Test
    public void longPressEditsOrDeletesAPlant() throws Exception {
        plants(3);
        // A long press opens a choice dialog instead of the plant. Item 0 edits the plant, passing
        // P3's id as a string in pId.
        tap(host, R.id.rvDetail, 0, true);
        assertNull(nextStarted(host));
        assertFalse(host.isFinishing());
        clickItem(awaitDialog(), 0);
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(ServerPlantEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id("P3")), edit.getStringExtra("pId"));
        tap(host, R.id.rvDetail, 1, true);
        // Item 1 with OK deletes P2. A success toast shows, two rows remain and the server no
        // longer has P2.
        clickItem(awaitDialog(), 1);
        pressOk();
        assertEquals(host.getString(R.string.all_success), awaitToast());
        assertEquals(2, rows(host, R.id.rvDetail));
        assertEquals("P1", text(R.id.rvDetail, 1));
        assertEquals(-1, id("P2"));
        click(host, R.id.fragment);
        // Cell 9 is the first cell of the table's second row, and a long press there starts
        // nothing and keeps the screen open.
        tap(host, R.id.rvTable, 9, true);
        assertNull(nextStarted(host));
        assertFalse(host.isFinishing());
    }

    @Test
    public void deleteOfAGonePlantFailsAndDemoModeRefusesBoth() throws Exception {
        plants(2);
        // P1 is removed on the server behind the list, so deleting it fails and the list keeps
        // both rows.
        server.plants.remove(server.findPlant(id("P1")));
        tap(host, R.id.rvDetail, 1, true);
        clickItem(awaitDialog(), 1);
        pressOk();
        assertEquals(host.getString(R.string.all_failed), awaitToast());
        assertEquals(2, rows(host, R.id.rvDetail));
        Cons.isflag = true;
        for (int choice = 0; choice < 2; choice++) {
            // The toast record is reset each round so awaitToast reads the toast from this choice.
            // In demo mode both edit and delete are refused.
            ShadowToast.reset();
            tap(host, R.id.rvDetail, 0, true);
            clickItem(awaitDialog(), choice);
            assertEquals(host.getString(R.string.all_experience), awaitToast());
        }
        assertNull(nextStarted(host));
        // P2 is still the server's first plant, so nothing was deleted in demo mode.
        assertEquals(id("P2"), server.plants.get(0).optInt("id"));
    }
}
