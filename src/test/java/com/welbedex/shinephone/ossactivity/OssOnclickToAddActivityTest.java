/*
 * Drives the one-click install screen through its three tabs (new user, new plant, new datalogger)
 * with Robolectric, and then checks what the test server stored. Each test starts from open(),
 * which registers one demo server and logs the installer in before the screen is built. The flow
 * runs in this order: the user tab's save reveals the plant tab, the plant tab's save reveals the
 * device tab, and a successful device save finishes the activity. Sub-screens started for a result
 * (pickers, countries, the scanner) are built and answered by hand, using the helpers inherited
 * from OssScreenTest.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OssOnclickToAddActivityTest extends OssScreenTest {

    /**
     * The demo server must be registered before the activity is built, because pickServer later
     * expects it as row 0 of the server dialog, shown as "Europe(eu)".
     */
    private OssOnclickToAddActivity open() throws Exception {
        server.demoServers.put("Europe", "eu");
        logIn("inst", 6);
        return Robolectric.buildActivity(OssOnclickToAddActivity.class).setup().get();
    }

    /** Picks a day in the install-date calendar, as a tap on it does. */
    private static void installDate(Activity a, int year, int month, int day) {
        // The month is zero-based, as in the platform date picker: installDate(a, 2024, 4, 3) is
        // stored as "2024-05-03".
        click(a, R.id.llInstallation);
        pickDay(year, month, day);
    }

    private static void pickServer(Activity a) {
        click(a, R.id.llSelectServer);
        clickItem(awaitDialog(), 0);
    }

    @Test
    public void addsUserPlantAndDeviceInOneGo() throws Exception {
        OssOnclickToAddActivity a = open();
        pickServer(a);
        assertEquals("Europe(eu)", text(a, R.id.tvServer));
        click(a, R.id.llSelectTimeZone);
        // The asserts fit row i of the time-zone popup showing GMT(i-12): row 21 gives GMT9, and
        // row 12 further down gives GMT0.
        pickPopupRow(21);
        assertEquals("GMT9", text(a, R.id.tvTimeZone1));
        type(a, R.id.etAccount, "newbie");
        type(a, R.id.etPassWord, "pw1");
        type(a, R.id.etConfirmPassword, "pw1");
        type(a, R.id.etPhone, "123");
        click(a, R.id.btnSave);
        // The user is created through a server round trip, so the test waits for the account name
        // to appear on the next tab rather than asserting at once.
        await(() -> "newbie".equals(text(a, R.id.tvUser)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llAddStation).getVisibility());
        // The stored user carries the typed password, the picked server's id and the zone 9 taken
        // from the GMT9 row.
        assertEquals("pw1 1 9", server.findUser("newbie").getString("password") + " " + server.findUser("newbie").get("serverId") + " " + server.findUser("newbie").get("timezone"));

        type(a, R.id.etStationName, "Roof");
        type(a, R.id.etCapacity, "5000");
        installDate(a, 2024, 4, 3);
        click(a, R.id.llCountry);
        pick(a, CountryActivity.class, 3);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(48.5);
        fix.setLongitude(11.5);
        fix.setCity("Munich");
        // The fix is set before tvLocation is tapped, so that dialog row 0 (the device location)
        // reads these coordinates.
        LocationClient.setFix(fix);
        click(a, R.id.tvLocation);
        clickItem(awaitDialog(), 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCodeUtil.PERMISSION_LOCATION);
        // Both grant codes are PackageManager.PERMISSION_GRANTED (0); the location only fills in
        // after this callback, which is why the next line awaits.
        a.onRequestPermissionsResult(11004, PermissionCodeUtil.PERMISSION_LOCATION, new int[]{0, 0});
        await(() -> text(a, R.id.tvLocation).equals("Munich(lat:48.5;lng:11.5)"));
        click(a, R.id.btnSave);
        await(() -> "Roof".equals(text(a, R.id.tvStation_Station)));
        JSONObject plant = server.plantsOf("newbie").get(0);
        assertEquals("2024-05-03 Germany 5000 9 48.5 11.5", plant.get("createDateText") + " " + plant.get("country") + " " + plant.get("nominalPower")
                + " " + plant.get("timezone") + " " + plant.get("plant_lat") + " " + plant.get("plant_lng"));

        // Once the plant is saved, the device tab shows the new user and the save button takes the
        // device tab's label.
        assertEquals("newbie 添加", text(a, R.id.tvStation_User) + " " + text(a, R.id.btnSave));
        type(a, R.id.etSerialNumber, "DL1");
        // The check code is derived from the serial by AppUtils.validateWebbox, so it matches
        // "DL1".
        type(a, R.id.etCheckCode, AppUtils.validateWebbox("DL1"));
        click(a, R.id.btnSave);
        await(a::isFinishing);
        // The device is tied to the plant created two steps earlier, which shows that the tabs
        // share the saved plant's id.
        assertEquals(plant.getInt("id"), server.devices.get(0).getInt("plantId"));
    }

    @Test
    public void plantTabSendsTheZoneAndHandTypedPlaceItShows() throws Exception {
        server.addUser("owner", "x");
        OssOnclickToAddActivity a = open();
        click(a, R.id.llSelectTimeZone);
        pickPopupRow(21);
        // tvPass skips the user tab, so the plant's owner must come from the picker (row 0 is
        // "owner").
        click(a, R.id.tvPass);
        click(a, R.id.llBelongUser);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        type(a, R.id.etStationName, "Quinta");
        installDate(a, 2022, 6, 1);
        type(a, R.id.etCapacity, "8");
        click(a, R.id.llCountry);
        pick(a, CountryActivity.class, 3);
        click(a, R.id.llTimeZone2);
        // The plant tab has its own zone row: row 12 gives GMT0, and the stored plant gets
        // timezone 0, not the user tab's 9.
        pickPopupRow(12);
        assertEquals("GMT9 GMT0", text(a, R.id.tvTimeZone1) + " " + text(a, R.id.tvTimeZone2));
        click(a, R.id.tvLocation);
        // Dialog row 1 is the hand-typed location; the screen reads city, latitude and longitude
        // from Cons.regMap, so the result intent can carry null data.
        clickItem(awaitDialog(), 1);
        Cons.regMap.setRegCity("Porto");
        Cons.regMap.setRegLat("41.15");
        Cons.regMap.setRegLng("-8.61");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        click(a, R.id.btnSave);
        await(() -> "Quinta".equals(text(a, R.id.tvStation_Station)));
        JSONObject plant = server.plantsOf("owner").get(0);
        assertEquals("0 41.15 -8.61", plant.get("timezone") + " " + plant.get("plant_lat") + " " + plant.get("plant_lng"));
    }

    @Test
    public void skipsToDevicesPicksOwnerAndPlantAndScans() throws Exception {
        server.addUser("owner", "x");
        JSONObject plant = server.addPlant("owner", "Barn");
        OssOnclickToAddActivity a = open();
        // The first tap leads to the plant tab, whose bottom prompt is then asserted; the second
        // tap reaches the device tab and hides ll_Bottom.
        click(a, R.id.tvPass);
        assertEquals("已有电站？", text(a, R.id.tv_bottom_text));
        click(a, R.id.tvPass);
        assertEquals(View.GONE, a.findViewById(R.id.ll_Bottom).getVisibility());
        click(a, R.id.ll_addDevice_adduser);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        click(a, R.id.ll_addDevice_addplant);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        assertEquals("owner Barn", text(a, R.id.tvStation_User) + " " + text(a, R.id.tvStation_Station));
        // The scanner is started for a result with FLAG_ACTIVITY_CLEAR_TOP set, as the mask on the
        // next lines checks.
        click(a, R.id.btnScan);
        MipcaActivityCapture scan = open(a, MipcaActivityCapture.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, scan.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        type(scan, R.id.etCode, "SCAN9");
        click(scan, R.id.btnOK);
        // Handing the scanner's result back is enough to add the device: no save tap follows
        // before the screen finishes.
        back(a, scan);
        await(a::isFinishing);
        assertEquals("SCAN9 " + plant.getInt("id"), server.devices.get(0).getString("sn") + " " + server.devices.get(0).getInt("plantId"));
    }

    @Test
    public void eachTabChecksInOrder() throws Exception {
        server.addUser("owner", "x");
        server.addPlant("owner", "Barn");
        server.addUser("amy", "x");
        OssOnclickToAddActivity a = open();
        // Each tap on btnSave with a field still missing yields the next toast, so the asserts pin
        // the order in which the fields are checked.
        assertEquals("未选择服务器", toastOf(a, R.id.btnSave));
        pickServer(a);
        assertEquals("账号不能为空", toastOf(a, R.id.btnSave));
        type(a, R.id.etAccount, "owner");
        assertEquals("密码不能为空", toastOf(a, R.id.btnSave));
        type(a, R.id.etPassWord, "a");
        assertEquals("密码不一致", toastOf(a, R.id.btnSave));
        type(a, R.id.etConfirmPassword, "a");
        assertEquals("手机号不能为空", toastOf(a, R.id.btnSave));
        type(a, R.id.etPhone, "1");
        click(a, R.id.btnSave);
        // "owner" already exists on the server, so the refusal comes back as a dialog message and
        // the user tab stays shown.
        assertEquals("User name taken or empty", String.valueOf(shadowOf(awaitDialog()).getMessage()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llAddUser).getVisibility());

        // The plant tab is reached without a new user, so it needs an owner picked first; the
        // country is never picked here, so the last toast stays the country one.
        click(a, R.id.tvPass);
        assertEquals("请选择所属用户", toastOf(a, R.id.btnSave));
        click(a, R.id.llBelongUser);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        assertEquals("请输入电站名称", toastOf(a, R.id.btnSave));
        type(a, R.id.etStationName, "Shed");
        assertEquals("请选择安装时间", toastOf(a, R.id.btnSave));
        installDate(a, 2023, 0, 9);
        assertEquals("请输入装机容量", toastOf(a, R.id.btnSave));
        type(a, R.id.etCapacity, "10");
        assertEquals("请选择国家", toastOf(a, R.id.btnSave));
        click(a, R.id.tvLocation);
        clickItem(awaitDialog(), 1);
        Cons.regMap.setRegCity("Town");
        Cons.regMap.setRegLat("1.5");
        Cons.regMap.setRegLng("2.5");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("Town(lat:1.5;lng:2.5)", text(a, R.id.tvLocation));

        click(a, R.id.tvPass);
        assertEquals("请选择用户名", toastOf(a, R.id.btnSave));
        // On the device tab, scanning and the plant picker also refuse to act until a user is
        // picked.
        assertEquals("请选择用户", toastOf(a, R.id.btnScan));
        assertEquals("请先选择用户", toastOf(a, R.id.ll_addDevice_addplant));
        click(a, R.id.ll_addDevice_adduser);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        assertEquals("请选择电站", toastOf(a, R.id.btnSave));
        assertEquals("请选择电站", toastOf(a, R.id.btnScan));
        click(a, R.id.ll_addDevice_addplant);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        // Picking another user (row 1, "amy") drops the plant picked for "owner", so save asks for
        // a plant again.
        click(a, R.id.ll_addDevice_adduser);
        pick(a, OssGetUserOrPlantActivity.class, 1);
        assertEquals("请选择电站", toastOf(a, R.id.btnSave));
        click(a, R.id.ll_addDevice_adduser);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        click(a, R.id.ll_addDevice_addplant);
        pick(a, OssGetUserOrPlantActivity.class, 0);
        assertEquals("序列号不能为空", toastOf(a, R.id.btnSave));
        type(a, R.id.etSerialNumber, "DL2");
        assertEquals("采集器验证码不能为空", toastOf(a, R.id.btnSave));
        // A code that does not match the serial is refused with a dialog message, no device is
        // stored and the screen stays open; btnCancel then closes it.
        type(a, R.id.etCheckCode, "0000");
        click(a, R.id.btnSave);
        assertEquals("Wrong check code", String.valueOf(shadowOf(awaitDialog()).getMessage()));
        assertFalse(a.isFinishing());
        assertTrue(server.devices.isEmpty());
        click(a, R.id.btnCancel);
        assertTrue(a.isFinishing());
    }
}
