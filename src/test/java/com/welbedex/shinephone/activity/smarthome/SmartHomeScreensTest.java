/*
 * Drives the smart-home screens against TuyaUser and TuyaActivator, which are seeded with
 * accounts, devices and a device waiting to pair. After each control, the test reads the devices'
 * dps maps. Device screens are reached from the tiles of SmartHomeFragment inside MainActivity.
 * The add-device steps run from TuyaAddTypeActivity through the password dialog of
 * TuyaAddConfirmActivity, and the EC steps run from TuYaECActivity to ECBindActivity. Each later
 * screen is built from the intent the previous one started, and Robolectric shadows set Wi-Fi,
 * network loss and the main looper's clock, so Wi-Fi checks, failures and pairing time-outs can be
 * reached.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.fragment.SmartHomeFragment;
import com.welbedex.shinephone.util.Cons;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmartHomeScreensTest extends StandInTest {

    /**
     * Builds a dps map from alternating keys and values, e.g. dps("1", true, "2", 215) gives
     * {1=true, 2=215}. LinkedHashMap keeps the order and compares by content, so the result can be
     * checked against getDps(). An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    public static Map<String, Object> dps(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** SmartHomeFragment in a plain support FragmentActivity, as MainActivity will hold it. */
    /** Opens MainActivity's smart-home page, as a user does, once its totals have loaded. */
    public static SmartHomeFragment host() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.btnSmartHome);
        SmartHomeFragment f = null;
        for (android.support.v4.app.Fragment g : a.getSupportFragmentManager().getFragments()) {
            if (g instanceof SmartHomeFragment) f = (SmartHomeFragment) g;
        }
        // The page counts as loaded once the monthly fees text is filled.
        TextView money = f.getView().findViewById(R.id.tv_fees_month);
        await(() -> money.getText().length() > 0);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return f;
    }

    /** Row pos of a RecyclerView, laid out first. */
    private static View row(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        // The list is measured 1000 px wide and up to 4000 px tall, then laid out so that view
        // holders exist. A position at or past the item count returns null, which ends the loop in
        // rows().
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return pos < rv.getAdapter().getItemCount() ? rv.findViewHolderForAdapterPosition(pos).itemView : null;
    }

    public static void tap(Activity a, int rvId, int pos) {
        row(a, rvId, pos).performClick();
        // Idling runs the work that the click posts to the main thread before the test checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in each row of a RecyclerView. */
    public static List<String> rows(Activity a, int rvId, int id) {
        List<String> texts = new ArrayList<>();
        // The list's size is the next position, so rows are read from 0 until row() returns null.
        for (View row; (row = row(a, rvId, texts.size())) != null; ) {
            texts.add(String.valueOf(((TextView) row.findViewById(id)).getText()));
        }
        return texts;
    }

    /** Starts the activity that a started, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The class is loaded from the intent's component name, so any started screen can be built
        // with that intent's extras.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Opens a device screen through its tile of SmartHomeFragment, as a logged-in user. */
    private <T extends Activity> T openByTile(int tile) throws Exception {
        logIn("ann", 1);
        SmartHomeFragment f = host();
        // Tile 0 opens the thermostat screen and tile 1 opens the socket screen, as the tests
        // below use them.
        tap(f.getActivity(), R.id.rvDevice, tile);
        T a = next(f.getActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The phone is on Wi-Fi network ssid (and tells the screens so). */
    private static void onWifi(Activity a, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // The connection info takes the SSID, and the network-state broadcast lets the screens
        // read it again.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        a.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock so that delayed tasks, such as the pairing time-outs
        // below, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void thermostatListsTheAccountsDevicesAndSendsEachControl() throws Exception {
        TuyaUser.addAccount("86", "demo_user_1", "DEMO_PASSWORD");
        // Key 1 is the switch and key 2 the set temperature in tenths (215 shows as 21.5). Key 3
        // is the mode and key 11 the lock, as the shown texts confirm.
        TuyaUser.addDevice("86", "demo_user_1", "t1", "Hall", dps("1", true, "2", 215, "3", "smart", "11", false));
        DeviceBean bed = TuyaUser.addDevice("86", "demo_user_1", "t2", "Bed", dps("1", false, "2", 180, "3", "hold", "11", true));
        TuyaTherMostatActivity a = openByTile(0);
        // The trailing empty name is the add tile, after the two devices at position 2.
        assertEquals(Arrays.asList("Hall", "Bed", ""), rows(a, R.id.rv_Thermostat, R.id.tv_name));
        assertEquals(Arrays.asList("On", "21.5", "smart", "No"), Arrays.asList(text(a, R.id.tv_switch), text(a, R.id.tvSetting), text(a, R.id.tvModle), text(a, R.id.tvIsLock)));

        // Selecting Bed switches the controls to its dps: off, 18.0, hold, locked.
        tap(a, R.id.rv_Thermostat, 1);
        assertTrue(row(a, R.id.rv_Thermostat, 1).isSelected());
        assertEquals(Arrays.asList("Off", "18.0", "hold", "Yes"), Arrays.asList(text(a, R.id.tv_switch), text(a, R.id.tvSetting), text(a, R.id.tvModle), text(a, R.id.tvIsLock)));
        click(a, R.id.ll_paddle_switch);
        click(a, R.id.ll_current_temp);
        // Row 20 of the temperature list sets 250 (25.0) and row 0 of the mode list sets holiday.
        // Each click writes straight into bed's dps.
        pickPopupRow(20);
        click(a, R.id.ll_model);
        pickPopupRow(0);
        click(a, R.id.ll_isLock);
        assertEquals(dps("1", true, "2", 250, "3", "holiday", "11", false), bed.getDps());
        assertEquals(Arrays.asList("On", "25.0", "holiday", "No"), Arrays.asList(text(a, R.id.tv_switch), text(a, R.id.tvSetting), text(a, R.id.tvModle), text(a, R.id.tvIsLock)));
        // The demo-mode click on the lock must leave key 11 false.
        refusesInDemoAndAddsWithWifi(a, R.id.ll_isLock, R.id.rv_Thermostat, 2);
        assertEquals(false, bed.getDps().get("11"));
    }

    /** In demo mode the control only toasts; the add tile needs Wi-Fi, then opens TuyaAddTypeActivity. */
    private static void refusesInDemoAndAddsWithWifi(Activity a, int control, int strip, int addTile) {
        Cons.isflag = true;
        click(a, control);
        assertEquals("Not available in the demo", ShadowToast.getTextOfLatestToast());
        Cons.isflag = false;
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off, the add tile only toasts and starts nothing.
        wm.setWifiEnabled(false);
        tap(a, strip, addTile);
        assertEquals("Please turn on Wi-Fi and connect to it", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        wm.setWifiEnabled(true);
        tap(a, strip, addTile);
        assertEquals(TuyaAddTypeActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void socketListsTheAccountsDevicesAndSwitches() throws Exception {
        TuyaUser.addAccount("86", "demo_user_2", "DEMO_PASSWORD");
        // The socket has a single dps key, 1, which is its switch.
        DeviceBean plug = TuyaUser.addDevice("86", "demo_user_2", "s1", "Plug", dps("1", false));
        TuyaPaddleActivity a = openByTile(1);
        assertEquals(Arrays.asList("Plug", ""), rows(a, R.id.rv_paddle, R.id.tv_name));
        assertEquals("Off", text(a, R.id.tv_paddle_status));
        click(a, R.id.ll_paddle_switch);
        assertEquals(true, plug.getDps().get("1"));
        assertEquals("On", text(a, R.id.tv_paddle_status));
        refusesInDemoAndAddsWithWifi(a, R.id.ll_paddle_switch, R.id.rv_paddle, 1);
        assertEquals(true, plug.getDps().get("1"));
    }

    @Test
    public void shineBoostAndChargingScreensShowTheirData() throws Exception {
        // logIn returns the user record, and its homeDevices array supplies the ShineBoost device
        // that the screen loads.
        logIn("ann", 1).put("homeDevices", new org.json.JSONArray().put(new org.json.JSONObject().put("devType", "ShineBoost")
                .put("devId", "b1").put("devName", "Roof").put("current", 2.5).put("voltage", 230).put("power", 575)));
        TuyaShineBoostActivity s = Robolectric.buildActivity(TuyaShineBoostActivity.class).setup().get();
        // Waits for the load. Values show one decimal and a unit, so a power of 575 reads 575.0W.
        await(() -> rows(s, R.id.rv_data, R.id.tv_value).contains("575.0W"));
        assertEquals(Arrays.asList("Roof", "ShineBoost", ""), rows(s, R.id.rv_shineboost, R.id.tv_name));
        // subList(1, 4) skips the first data row and keeps current, voltage and power.
        assertEquals(Arrays.asList("2.5A", "230.0V", "575.0W"), rows(s, R.id.rv_data, R.id.tv_value).subList(1, 4));
        SmarthomeChargingActivity c = Robolectric.buildActivity(SmarthomeChargingActivity.class).setup().get();
        // The charging screen's four values are checked at once, without a wait; the two lists it
        // opens are checked by count.
        assertEquals(Arrays.asList("2000W", "0.8$/h", "Fast charge", "20A"), rows(c, R.id.rv_data, R.id.tv_value));
        click(c, R.id.ll_Authorization);
        ChargingAuthorizationActivity auth = next(c);
        assertEquals(4, ((RecyclerView) auth.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(c, R.id.ll_switch_charging);
        SelectChargingActivity select = next(c);
        assertEquals(4, ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Opens the add-device steps for a socket: TuyaAddTypeActivity, then TuyaAddConfirmActivity on Wi-Fi "home". */
    private TuyaAddConfirmActivity addSocket() throws Exception {
        TuyaUser.addAccount("86", "demo_user_3", "DEMO_PASSWORD");
        TuyaAddTypeActivity type = Robolectric.buildActivity(TuyaAddTypeActivity.class).setup().get();
        // Tile 2 is refused. Tile 1 logs the seeded account into the cloud, which makes the
        // current user 86-demo_user_3, and starts the confirm step.
        tap(type, R.id.recyclerView, 2);
        assertEquals("This device is not supported yet", ShadowToast.getTextOfLatestToast());
        tap(type, R.id.recyclerView, 1);
        assertEquals("86-demo_user_3", TuyaUser.current());
        TuyaAddConfirmActivity a = next(type);
        onWifi(a, "home");
        return a;
    }

    /** Types the Wi-Fi password into the dialog of btn_next and goes on. */
    private static void password(TuyaAddConfirmActivity a, String pwd) {
        click(a, R.id.btn_next);
        AlertDialog d = awaitDialog();
        ((EditText) d.findViewById(R.id.et_wifi_password)).setText(pwd);
        d.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addConfirmPairsTheWaitingDeviceIntoTheAccount() throws Exception {
        // The waiting device joins the account only when pairing runs on SSID home with password
        // secret.
        TuyaActivator.setWaiting("home", "secret", new DeviceBean("s9", "New plug", dps("1", false)));
        TuyaAddConfirmActivity a = addSocket();
        // An empty password only toasts and keeps the dialog open, which is then cancelled.
        password(a, "");
        assertEquals("Please enter the Wi-Fi password", ShadowToast.getTextOfLatestToast());
        assertTrue(awaitDialog().isShowing());
        awaitDialog().findViewById(R.id.btnCancel).performClick();
        // The right password pairs at once: a success toast, the screen finishes, and the device
        // is in the account under s9.
        password(a, "secret");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("New plug", TuyaUser.getDeviceInstance().getDev("s9").getName());
        // The progress dialog's tv_device_init is left with a drawable on its left side.
        assertNotNull(((TextView) progress().findViewById(R.id.tv_device_init)).getCompoundDrawables()[0]);
    }

    @Test
    public void addTypeOpensTheConfirmStepOnlyOnceTheCloudLoginSucceeded() throws Exception {
        TuyaAddTypeActivity type = Robolectric.buildActivity(TuyaAddTypeActivity.class).setup().get();
        // No account is seeded yet, so the cloud login fails and nothing is started.
        tap(type, R.id.recyclerView, 1);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(type).getNextStartedActivity());
        TuyaUser.addAccount("86", "demo_user_3", "DEMO_PASSWORD");
        tap(type, R.id.recyclerView, 1);
        assertEquals(TuyaAddConfirmActivity.class.getName(), nextStarted(type));
        // Without a network, the tap toasts and closes its progress dialog instead of starting the
        // next step.
        offline();
        tap(type, R.id.recyclerView, 1);
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(type).getNextStartedActivity());
    }

    /** The phone loses its network. */
    public static void offline() {
        // A null active network means the app sees no connection.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The latest pairing progress dialog. */
    private static android.app.Dialog progress() {
        // Searches the shown dialogs from the newest back for the one holding tv_device_init.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).findViewById(R.id.tv_device_init) != null) return shown.get(i);
        }
    }

    @Test
    public void pairingFailsOnAWrongPasswordStopsOnCancelAndNeedsWifi() throws Exception {
        TuyaActivator.setWaiting("home", "secret", new DeviceBean("s9", "New plug", dps("1", false)));
        TuyaAddConfirmActivity a = addSocket();
        password(a, "wrong");
        // A wrong password never pairs, so after 100 s of looper time the time-out shows its
        // toast.
        idleFor(100);
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());

        password(a, "wrong");
        // Cancelling the progress dialog stops the pairing: the cleared toast count stays 0 even
        // after the time-out span.
        ShadowToast.reset();
        progress().findViewById(R.id.btnCancel).performClick();
        idleFor(100);
        assertEquals(0, ShadowToast.shownToastCount());

        // An empty SSID counts as no Wi-Fi, so even the right password only toasts and s9 is not
        // added.
        onWifi(a, "");
        password(a, "secret");
        assertEquals("Please turn on Wi-Fi and connect to it", ShadowToast.getTextOfLatestToast());
        assertNull(TuyaUser.getDeviceInstance().getDev("s9"));
    }

    @Test
    public void ecScreensPassTheWifiOnAndPairOrCloseOnTimeOut() throws Exception {
        TuyaUser.addAccount("86", "u", "p");
        // The cloud login is done directly here, and its callbacks ignore the result.
        TuyaUser.getUserInstance().loginWithUid("86", "u", "p", new ILoginCallback() {
            public void onSuccess(User user) {
            }

            public void onError(String code, String error) {
            }
        });
        TuyaActivator.setWaiting("home", "secret", new DeviceBean("s9", "New plug", dps("1", false)));
        TuYaECActivity ec = Robolectric.buildActivity(TuYaECActivity.class).setup().get();
        // Without Wi-Fi the bottom button only toasts.
        click(ec, R.id.tv_bottom_button);
        assertEquals("请确定手机已经连上Wi-Fi", ShadowToast.getTextOfLatestToast());
        onWifi(ec, "home");
        ((EditText) ec.findViewById(R.id.et_password)).setText("secret");
        click(ec, R.id.tv_bottom_button);
        // peek leaves the intent queued, so next() can still build ECBindActivity from it. The
        // intent carries the password, the SSID and mode 1.
        Intent i = shadowOf(ec).peekNextStartedActivity();
        assertEquals(Arrays.asList("secret", "home", 1), Arrays.asList(i.getStringExtra("passWord"), i.getStringExtra("ssid"), i.getIntExtra("mode", 0)));
        ECBindActivity bind = next(ec);
        // Binding pairs s9 and finishes, and leaves nothing scheduled on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bind.isFinishing());
        assertEquals("设备配网成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(TuyaUser.getDeviceInstance().getDev("s9"));
        assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // A second bind with the same intent does not finish at once; it closes only after 100 s
        // of looper time.
        ECBindActivity none = Robolectric.buildActivity(ECBindActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(none.isFinishing());
        idleFor(100);
        assertTrue(none.isFinishing());
    }

    @Test
    public void tuyaLoginScreensRegisterLogInAndResetAtTheCloud() throws Exception {
        TuYaLoginActivity l = Robolectric.buildActivity(TuYaLoginActivity.class).setup().get();
        // Before registration the login fails with a code toast. The demo button registers once, a
        // second press fails, and then the login succeeds.
        click(l, R.id.button_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code: "));
        click(l, R.id.button_demo);
        assertEquals("UID注册成功", ShadowToast.getTextOfLatestToast());
        click(l, R.id.button_demo);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code: "));
        click(l, R.id.button_login);
        assertEquals("登录成功，用户名：", ShadowToast.getTextOfLatestToast());

        TuYaTestLoginActivity t = Robolectric.buildActivity(TuYaTestLoginActivity.class).setup().get();
        ((EditText) t.findViewById(R.id.et_userName)).setText(" demo_user_a ");
        ((EditText) t.findViewById(R.id.et_password)).setText("nope");
        // A wrong password gives an error toast and starts nothing.
        click(t, R.id.bt_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code: "));
        assertNull(shadowOf(t).getNextStartedActivity());
        // The reset fails until an account exists, then succeeds.
        click(t, R.id.bt_tongbudaoyun);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code: "));
        TuyaUser.addAccount("86", "demo_user_b", "old");
        click(t, R.id.bt_tongbudaoyun);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        ((EditText) t.findViewById(R.id.et_userName)).setText("demo_user_b");
        ((EditText) t.findViewById(R.id.et_password)).setText("PASSWORD_PLACEHOLDER");
        // After the reset the login opens TuyaMainActivity, and bt_register opens the register
        // screen.
        click(t, R.id.bt_login);
        assertEquals(TuyaMainActivity.class.getName(), nextStarted(t));
        click(t, R.id.bt_register);
        assertEquals(TuYaRegisterActivity.class.getName(), nextStarted(t));
    }
}
