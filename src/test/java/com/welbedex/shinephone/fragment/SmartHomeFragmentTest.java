/*
 * Tests the smart-home fragment, using host, tap, rows and offline from SmartHomeScreensTest. The
 * screen sums the user's home device records into totals and shows a fixed row of tiles. Device
 * tiles must pass a cloud login before their screen opens, and the add tile has its own checks.
 * Accounts registered on TuyaUser before a tap decide which cloud login succeeds. initTuyaLogin
 * either links a cloud id to the user record or signs in an existing account.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.tuya.smart.sdk.TuyaUser;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaShineBoostActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaTherMostatActivity;
import com.welbedex.shinephone.util.Cons;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.welbedex.shinephone.activity.smarthome.SmartHomeScreensTest.host;
import static com.welbedex.shinephone.activity.smarthome.SmartHomeScreensTest.offline;
import static com.welbedex.shinephone.activity.smarthome.SmartHomeScreensTest.rows;
import static com.welbedex.shinephone.activity.smarthome.SmartHomeScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SmartHomeFragmentTest extends StandInTest {

    @Test
    public void tilesLogIntoTheCloudAndOpenTheirScreens() throws Exception {
        // Two accounts: tile 0 signs in as the first and tile 1 as the second.
        TuyaUser.addAccount("86", "demo_user_1", "DEMO_PASSWORD");
        TuyaUser.addAccount("86", "demo_user_2", "DEMO_PASSWORD");
        // The totals add up all three records: 1.25 + 1.5 + 0.75 = 3.5 today and 20 + 10 + 10 =
        // 40.0 this month for energy, and 0.5 + 1 + 0.25 = 1.75 and 10 + 5 + 5 = 20.0 for fees.
        logIn("ann", 1).put("homeDevices", new org.json.JSONArray()
                .put(new JSONObject().put("devType", "插座").put("ele", 1.25).put("eleMon", 20).put("cost", 0.5).put("costMon", 10))
                .put(new JSONObject().put("devType", "温控器").put("ele", 1.5).put("eleMon", 10).put("cost", 1).put("costMon", 5))
                .put(new JSONObject().put("devType", "插座").put("ele", 0.75).put("eleMon", 10).put("cost", 0.25).put("costMon", 5)));
        SmartHomeFragment f = host();
        Activity a = f.getActivity();
        assertEquals("($)", String.valueOf(((TextView) a.findViewById(R.id.tv_money_unit)).getText()));
        assertEquals(Arrays.asList("3.5", "40.0", "1.75", "20.0"), Arrays.asList(text(f, R.id.tv_ele_today),
                text(f, R.id.tv_ele_month), text(f, R.id.tv_fees_today), text(f, R.id.tv_fees_month)));
        // Six tiles in a fixed order, not the order of the records; the last one, with an empty
        // name, is the add tile.
        assertEquals(Arrays.asList("Thermostat", "Socket", "ShineBoost", "Charging pile", "Air conditioner", ""),
                rows(a, R.id.rvDevice, R.id.tv_name));
        // Records that share a devType are summed per tile: the two of the first type give 1.25 +
        // 0.75 = 2.0 on the second tile, and the single other record gives 1.5 on the first.
        assertEquals(Arrays.asList("1.5kWh", "2.0kWh"), rows(a, R.id.rvDevice, R.id.tv_ele).subList(0, 2));

        tap(a, R.id.rvDevice, 0);
        assertEquals("86-demo_user_1", TuyaUser.current());
        assertEquals(TuyaTherMostatActivity.class.getName(), nextStarted(a));
        tap(a, R.id.rvDevice, 1);
        assertEquals("86-demo_user_2", TuyaUser.current());
        assertEquals(TuyaPaddleActivity.class.getName(), nextStarted(a));
        tap(a, R.id.rvDevice, 2);
        assertEquals(TuyaShineBoostActivity.class.getName(), nextStarted(a));
        tap(a, R.id.rvDevice, 3);
        assertEquals(SmarthomeChargingActivity.class.getName(), nextStarted(a));
        tap(a, R.id.rvDevice, 4);
        // Tile 4 only toasts that the device is unsupported and starts nothing.
        assertEquals("This device is not supported yet", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
        tap(a, R.id.rvDevice, 5);
        assertEquals(TuyaAddTypeActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void aTileOpensItsScreenOnlyOnceTheCloudLoginSucceeded() throws Exception {
        logIn("ann", 1);
        Activity a = host().getActivity();
        tap(a, R.id.rvDevice, 0);
        // With no account registered, the cloud login fails and no screen opens.
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
        // Registering the account afterwards is enough: the same tile now opens its screen.
        TuyaUser.addAccount("86", "demo_user_1", "DEMO_PASSWORD");
        tap(a, R.id.rvDevice, 0);
        assertEquals(TuyaTherMostatActivity.class.getName(), nextStarted(a));
        offline();
        tap(a, R.id.rvDevice, 1);
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        // Offline, the tile toasts "No network" and leaves no progress dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(a));
    }

    @Test
    public void addTileNeedsAnAccountOutOfDemoModeAndWifi() throws Exception {
        logIn("ann", 1);
        Activity a = host().getActivity();
        // In demo mode the add tile only toasts.
        Cons.isflag = true;
        tap(a, R.id.rvDevice, 5);
        assertEquals("Not available in the demo", ShadowToast.getTextOfLatestToast());
        Cons.isflag = false;
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        tap(a, R.id.rvDevice, 5);
        assertEquals("Please turn on Wi-Fi and connect to it", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    @Test
    public void initTuyaLoginLinksAnAccountOrSignsATuyaUserIn() throws Exception {
        JSONObject ann = logIn("ann", 1);
        SmartHomeFragment f = host();
        f.initTuyaLogin();
        // Confirming the dialog with no matching account stores a cloud id on the user record.
        awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ann.has("tuyaId"));
        assertEquals("123456", ann.getString("tuyaId"));

        // With accounts registered, confirming ends signed in as the first tile's account.
        TuyaUser.addAccount("1", "ann", "pw-ann");
        TuyaUser.addAccount("86", "demo_user_1", "DEMO_PASSWORD");
        f = host();
        f.initTuyaLogin();
        awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "86-demo_user_1".equals(TuyaUser.current()));
        // Idles the main looper so the screen start that follows the login runs before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(TuyaTherMostatActivity.class.getName(), nextStarted(f.getActivity()));
    }

    private static String text(SmartHomeFragment f, int id) {
        return String.valueOf(((TextView) f.getView().findViewById(id)).getText());
    }
}
