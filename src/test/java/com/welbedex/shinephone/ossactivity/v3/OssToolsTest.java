/*
 * Exercises the installer tool screens with Robolectric against the test server: adding a plant,
 * adding a datalogger, the MAX settings menu, editing a plant, and the device list with its search
 * screen. Every sub-screen a screen starts for a result (user, plant and country pickers, the
 * scanner, uCrop, the manual-location screen) is either built from the started intent and run, or
 * answered directly with receiveResult. Tests then read back what the server holds (plantsOf,
 * devices) or the parameters it last received (lastParams), so requests are checked both by what
 * they carried and by what they changed. logIn runs first in every test that talks to the server.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OssToolsTest extends StandInTest {

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so any started screen can be built
        // without naming its type; the cast to T is unchecked, so a caller that asks for the wrong
        // type fails at the assignment.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Runs the list screen (picker, countries) that a started for a result, taps row pos, hands the result back. */
    private static void pick(Activity a, int pos) throws Exception {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = open(started);
        ListView list = picker.findViewById(R.id.listView);
        // The picker fills its adapter asynchronously, so the tap waits until row pos exists; for
        // example, pos 1 needs a count of at least 2.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > pos);
        list.performItemClick(null, pos, pos);
        // The original started intent is passed back so that the result matches the request that
        // opened the picker.
        shadowOf(a).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Answers the manual-location screen that a started as a user who typed these values. */
    private static void typeLocation(Activity a, String city, String lat, String lng) {
        click(a, R.id.llLocation);
        // Dialog row 1 is the hand-typed option; the screen reads the values from Cons.regMap, so
        // the result carries no data.
        clickItem(awaitDialog(), 1);
        Cons.regMap.setRegCity(city);
        Cons.regMap.setRegLat(lat);
        Cons.regMap.setRegLng(lng);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static List<String> rows(RecyclerView rv, int id) {
        // measure(0, 0) is an UNSPECIFIED spec; measuring and laying out are needed for the
        // RecyclerView to create any child views at all.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        // Only children laid out inside the 480x2000 box are read, so the list holds the visible
        // rows, not every adapter item.
        for (int i = 0; i < rv.getChildCount(); i++) texts.add(String.valueOf(((TextView) rv.getChildAt(i).findViewById(id)).getText()));
        return texts;
    }

    @Test
    public void addPlantForAUser() throws Exception {
        logIn("inst", 2);
        server.addUser("bob", "pw");
        // Location permission is granted before the screen is built, so tapping llLocation can use
        // the fix straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCodeUtil.PERMISSION_LOCATION);
        OssAddPlantActivity a = Robolectric.buildActivity(OssAddPlantActivity.class).setup().get();
        click(a, R.id.llUser);
        pick(a, 0);
        assertEquals("bob", text(a, R.id.tvUserName));
        click(a, R.id.llTimeZ);
        // Row 7 of the zone popup reads GMT-5 and is sent as timezone -5, which fits row i
        // standing for GMT(i-12).
        pickPopupRow(7);
        assertEquals("GMT-5", text(a, R.id.tvTimeZ));
        click(a, R.id.llCountry);
        pick(a, 1);
        type(a, R.id.etPlantName, "Roof");
        type(a, R.id.etPower, "5000");
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(22.5);
        fix.setLongitude(114.1);
        fix.setCity("Shenzhen");
        LocationClient.setFix(fix);
        click(a, R.id.llLocation);
        clickItem(awaitDialog(), 0);
        // This screen puts a line break between the city and the coordinates, unlike the one-click
        // screen.
        await(() -> text(a, R.id.tvLocation).equals("Shenzhen\n(lat:22.5;lng:114.1)"));

        click(a, R.id.tvRight);
        assertEquals("Plant added", awaitToast());
        assertTrue(a.isFinishing());
        JSONObject plant = server.plantsOf("bob").get(0);
        assertEquals("Roof", plant.getString("plantName"));
        assertEquals(-5, plant.getInt("timezone"));
        assertEquals("Australia", plant.getString("country"));
        assertEquals(5000, plant.getInt("nominalPower"));
        // No install date is picked, so the plant carries the date that MyUtils.getFormatDate
        // gives for a null date, in yyyy-MM-dd.
        assertEquals(MyUtils.getFormatDate("yyyy-MM-dd", null), plant.getString("createDateText"));
        assertEquals("22.5", plant.getString("plant_lat"));
        assertEquals("114.1", plant.getString("plant_lng"));
    }

    @Test
    public void addPlantChecksInOrderAndSendsAHandTypedLocation() throws Exception {
        logIn("inst", 2);
        // With no user picked, save stops at the first check; nothing else on that screen is
        // needed.
        click(Robolectric.buildActivity(OssAddPlantActivity.class).setup().get(), R.id.tvRight);
        assertEquals("请选择所属用户", ShadowToast.getTextOfLatestToast());

        // The extras preselect server 1 and the user "ghost", so the screen opens with the user
        // already chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OssAddPlantActivity.class)
                .putExtra("serverId", 1).putExtra("userName", "ghost");
        OssAddPlantActivity a = open(intent);
        assertEquals("ghost", text(a, R.id.tvUserName));
        click(a, R.id.tvRight);
        assertEquals("电站名不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPlantName, "Roof");
        click(a, R.id.tvRight);
        assertEquals("装机容量不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPower, "800");
        click(a, R.id.tvRight);
        assertEquals(a.getString(R.string.countryandcity_must_country), ShadowToast.getTextOfLatestToast());
        // None of the three failed checks reached the server, so no add-station parameters were
        // recorded.
        assertFalse(server.lastParams.containsKey("/postOssAddNewStation"));

        click(a, R.id.llCountry);
        pick(a, 0);
        typeLocation(a, "Lyon", "45.7", "4.8");
        assertEquals("Lyon\n(lat:45.7;lng:4.8)", text(a, R.id.tvLocation));
        click(a, R.id.tvRight);
        // "ghost" was never added to the server, so the request fails with this toast and the
        // screen stays open.
        assertEquals("User not found", awaitToast());
        assertFalse(a.isFinishing());
        Map<String, String> sent = server.lastParams.get("/postOssAddNewStation");
        // The hand-typed latitude is sent as wd and the longitude as jd.
        assertEquals("45.7", sent.get("wd"));
        assertEquals("4.8", sent.get("jd"));
        assertEquals("China", sent.get("country"));
        // Country row 0 and the untouched zone give "China" and "8", the values sent when only the
        // first country is picked and no zone row.
        assertEquals("8", sent.get("timezone"));
    }

    /**
     * User row 0 is always picked; the plant (row 0) is picked only if withPlant is true, so
     * callers can test the missing-plant checks.
     */
    private OssJKDeviceAddActivity deviceAdd(boolean withPlant) throws Exception {
        OssJKDeviceAddActivity a = Robolectric.buildActivity(OssJKDeviceAddActivity.class).setup().get();
        click(a, R.id.llUser);
        pick(a, 0);
        if (withPlant) {
            click(a, R.id.llPlant);
            pick(a, 0);
        }
        return a;
    }

    @Test
    public void addDataloggerByHandAndByScan() throws Exception {
        logIn("inst", 2);
        server.addUser("bob", "pw");
        JSONObject plant = server.addPlant("bob", "Roof");
        OssJKDeviceAddActivity a = deviceAdd(true);
        assertEquals("bob", text(a, R.id.tvStation_User));
        assertEquals("Roof", text(a, R.id.tvStation_Station));
        type(a, R.id.etSerialNumber, "SN0001");
        // The code is derived from the serial by AppUtils.validateWebbox; a code made for another
        // serial is refused locally, as addDataloggerChecksInOrder shows.
        type(a, R.id.etCheckCode, AppUtils.validateWebbox("SN0001"));
        click(a, R.id.tvRight);
        AlertDialog dialog = awaitDialog();
        assertEquals("Datalogger added", String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        assertEquals(plant.getInt("id"), server.devices.get(0).getInt("plantId"));
        // Only the positive button on the success dialog finishes the screen; on "already added"
        // the same button leaves it open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());

        OssJKDeviceAddActivity b = deviceAdd(true);
        click(b, R.id.btnScan);
        Intent scan = shadowOf(b).getNextStartedActivityForResult().intent;
        Activity capture = open(scan);
        type(capture, R.id.etCode, "SN0002");
        click(capture, R.id.btnOK);
        shadowOf(b).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The scanner's result fills the check code for the scanned serial, and the device is
        // added without tapping tvRight, hence the await on the device count.
        assertEquals(AppUtils.validateWebbox("SN0002"), text(b, R.id.etCheckCode));
        await(() -> server.devices.size() == 2);
        assertEquals("SN0002", server.devices.get(1).getString("sn"));
    }

    @Test
    public void addDataloggerChecksInOrder() throws Exception {
        logIn("inst", 2);
        server.addUser("bob", "pw");
        server.addUser("amy", "pw");
        server.addPlant("bob", "Roof");
        // A device with this serial already on the server makes the final request fail as a
        // duplicate.
        server.devices.add(new JSONObject().put("sn", "SN0001"));
        OssJKDeviceAddActivity a = Robolectric.buildActivity(OssJKDeviceAddActivity.class).setup().get();
        // With no user picked, save, the plant picker and scan all show the same toast.
        for (int id : new int[]{R.id.tvRight, R.id.llPlant, R.id.btnScan}) {
            ShadowToast.reset();
            click(a, id);
            assertEquals("请选择所属用户", ShadowToast.getTextOfLatestToast());
        }
        a = deviceAdd(false);
        for (int id : new int[]{R.id.tvRight, R.id.btnScan}) {
            ShadowToast.reset();
            click(a, id);
            assertEquals("请选择所属电站", ShadowToast.getTextOfLatestToast());
        }
        a = deviceAdd(true);
        click(a, R.id.llUser);
        // Re-picking a user (row 1, "amy") drops the plant chosen before, so save asks for a plant
        // again.
        pick(a, 1);
        click(a, R.id.tvRight);
        assertEquals("请选择所属电站", ShadowToast.getTextOfLatestToast());
        a = deviceAdd(true);
        click(a, R.id.tvRight);
        assertEquals(a.getString(R.string.ShineWifiSet_sn), ShadowToast.getTextOfLatestToast());
        // The padded serial still passes the local check once the code for "SN0001" is typed,
        // which shows the serial is compared without its spaces.
        type(a, R.id.etSerialNumber, " SN0001 ");
        click(a, R.id.tvRight);
        assertEquals(a.getString(R.string.ShineWifiSet_code), ShadowToast.getTextOfLatestToast());
        // A code made for "SN0002" does not fit serial "SN0001", so the screen refuses it and the
        // next assert shows no request was sent.
        type(a, R.id.etCheckCode, AppUtils.validateWebbox("SN0002"));
        click(a, R.id.tvRight);
        assertEquals(a.getString(R.string.请输入正确采集器校验码), ShadowToast.getTextOfLatestToast());
        assertFalse(server.lastParams.containsKey("/postOssAddDevice"));

        type(a, R.id.etCheckCode, AppUtils.validateWebbox("SN0001"));
        click(a, R.id.tvRight);
        AlertDialog dialog = awaitDialog();
        assertEquals("Datalogger already added", String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void maxSetRowsOpenTheSettingScreens() throws Exception {
        // The extras give the serial and server 3; the serial becomes the title, and both are
        // passed on to each setting screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OssJKMaxSetActivity.class).putExtra("sn", "MAX01").putExtra("serverId", 3);
        OssJKMaxSetActivity a = open(intent);
        RecyclerView rv = a.findViewById(R.id.recycleView);
        assertEquals(Arrays.asList(a.getString(R.string.inverterset_switch), "高级设置"), rows(rv, R.id.tvName));
        assertEquals("MAX01", text(a, R.id.tvTitle));
        // Row 0 opens the on/off screen with paramId "max_cmd_on_off", type 3, deviceType 3 and an
        // empty defaultJson.
        rv.getChildAt(0).performClick();
        Intent on = shadowOf(a).getNextStartedActivity();
        assertEquals("com.welbedex.shinephone.ossactivity.OssDeviceTurnOnOffActivity", on.getComponent().getClassName());
        assertEquals("max_cmd_on_off", on.getStringExtra("paramId"));
        assertEquals(3, on.getIntExtra("type", 0));
        assertEquals(3, on.getIntExtra("deviceType", 0));
        assertEquals("MAX01", on.getStringExtra("sn"));
        assertEquals(3, on.getIntExtra("serverId", 0));
        assertEquals("", on.getStringExtra("defaultJson"));
        // Row 1 opens the advanced-settings screen with paramId "set_any_reg", type 2 and the
        // row's text as its title.
        rv.getChildAt(1).performClick();
        Intent advance = shadowOf(a).getNextStartedActivity();
        assertEquals("com.welbedex.shinephone.ossactivity.OssAdvanceSetActivity", advance.getComponent().getClassName());
        assertEquals("set_any_reg", advance.getStringExtra("paramId"));
        assertEquals(2, advance.getIntExtra("type", 0));
        assertEquals("高级设置", advance.getStringExtra("title"));
        assertEquals(3, advance.getIntExtra("serverId", 0));
    }

    private OssPlantManagerDeticalEditActivity edit(String pId) throws Exception {
        // Gson fills the bean from JSON field names, so the test needs no setters; pId tells the
        // edit screen which plant to load.
        OssPlantManagerBean.Pager.Data bean = new Gson().fromJson(new JSONObject().put("accountName", "bob")
                .put("plantName", "Roof").put("pId", pId).put("alias", "home").toString(), OssPlantManagerBean.Pager.Data.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // actionStart is called on a plain host activity, and the intent it starts is then built
        // as the edit screen.
        OssPlantManagerDeticalEditActivity.actionStart(host, 1, bean);
        return open(shadowOf(host).getNextStartedActivity());
    }

    /** Answers uCrop, started by a, with a cropped file. */
    private static File crop(Activity a) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The crop must be requested with UCrop.REQUEST_CROP; the reply carries the cropped file
        // as UCrop.EXTRA_OUTPUT_URI.
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        File cropped = File.createTempFile("Crop", ".jpg");
        writePicture(cropped);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        return cropped;
    }

    @Test
    public void editPlantRoundTrip() throws Exception {
        logIn("inst", 2);
        server.addUser("bob", "pw");
        JSONObject plant = server.addPlant("bob", "Roof").put("timezone", 8).put("createDateText", "2020-01-02")
                .put("nominalPower", 3000).put("formulaMoney", 1.5).put("formulaMoneyUnitId", "euro").put("country", "Germany")
                .put("city", "Berlin").put("plant_lat", "52.5").put("plant_lng", "13.4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCodeUtil.PERMISSION_CAMERA);
        OssPlantManagerDeticalEditActivity a = edit(String.valueOf(plant.getInt("id")));
        // The plant details load asynchronously, so the field checks wait for the name first.
        await(() -> text(a, R.id.etPlantName).equals("Roof"));
        assertEquals("home", text(a, R.id.etAlias));
        assertEquals("2020-01-02", text(a, R.id.tvInstallTime));
        assertEquals("3000", text(a, R.id.etPower));
        assertEquals("1.5", text(a, R.id.etMoney));
        // The stored unit id "euro" is shown as "EUR(€)"; after the change below, dialog row 1
        // shows "USD($)" and is saved as "dallor".
        assertEquals("EUR(€)", text(a, R.id.tvUnit));
        assertEquals("GMT8", text(a, R.id.tvTimeZ));
        assertEquals("Germany", text(a, R.id.tvCountry));
        assertEquals("Berlin\n(lat:52.5;lng:13.4)", text(a, R.id.tvLocation));

        type(a, R.id.etPlantName, "Roof North");
        type(a, R.id.etAlias, "garden");
        type(a, R.id.etPower, "4000");
        click(a, R.id.llUnit);
        clickItem(awaitDialog(), 1);
        assertEquals("USD($)", text(a, R.id.tvUnit));
        click(a, R.id.llTimeZ);
        // Row 13 reads GMT1, and the plant is later saved with timezone 1.
        pickPopupRow(13);
        click(a, R.id.llCountry);
        // Country row 4 is saved as "India".
        pick(a, 4);
        typeLocation(a, "Pune", "18.5", "73.8");
        assertEquals("Pune\n(lat:18.5;lng:73.8)", text(a, R.id.tvLocation));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCodeUtil.PERMISSION_LOCATION);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        LocationClient.setFix(fix);
        click(a, R.id.llLocation);
        clickItem(awaitDialog(), 0);
        // A GPS fix without a city replaces the typed coordinates, yet the saved city stays "Pune"
        // from the typed location.
        await(() -> text(a, R.id.tvLocation).equals("(lat:18.52;lng:73.85)"));

        click(a, R.id.llPlantImg);
        clickItem(awaitDialog(), 0);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A gallery app row without a file path, as newer Android versions give.
        Uri picked = Uri.parse("content://com.example.photos/picture/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(android.provider.MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{null}});
        shadowOf(a.getContentResolver()).setCursor(picked, row);
        // The gallery row has a null file path; the screen still gets to the crop step with this
        // picture.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // The cursor opened for the picked Uri must be closed.
        assertTrue(row.getCloseWasCalled());
        File plantImg = crop(a);
        // Robolectric has no MediaStore provider to turn the photo's file Uri into a content Uri (done below API 30 targets).
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
        click(a, R.id.llLocationImg);
        clickItem(awaitDialog(), 1);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reply carries no data, because the photo goes to a file the screen chose
        // itself; that file is then sent to the crop.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        File locationImg = crop(a);
        click(a, R.id.ivPlantImg);
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals("com.welbedex.shinephone.activity.BigPictureActivity", big.getComponent().getClassName());
        // Tapping the plant picture opens BigPictureActivity with the path of the cropped file,
        // not the original picture.
        assertEquals(plantImg.getPath(), big.getStringExtra("path"));
        ImageView picture = open(big).findViewById(R.id.ivPicture);
        // Glide loads the picture asynchronously, so the test waits for the drawable to appear.
        await(() -> picture.getDrawable() instanceof GlideBitmapDrawable);

        click(a, R.id.tvRight);
        AlertDialog dialog = awaitDialog();
        assertEquals("Plant saved", String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        // The plant object is checked after saving, so the save must have updated the server's
        // record itself.
        assertEquals("Roof North garden", plant.getString("plantName") + " " + plant.getString("alias"));
        assertEquals(4000, plant.getInt("nominalPower"));
        assertEquals("dallor", plant.getString("formulaMoneyUnitId"));
        assertEquals(1, plant.getInt("timezone"));
        assertEquals("India", plant.getString("country"));
        assertEquals("Pune", plant.getString("city"));
        assertEquals("18.52", plant.getString("plant_lat"));
        assertEquals("73.85", plant.getString("plant_lng"));
        // The saved image names are the names of the files returned by the crop step.
        assertEquals(plantImg.getName(), plant.getString("plantImgName"));
        assertEquals(locationImg.getName(), plant.getString("locationImgName"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void editOfAPlantTheServerLacksShowsItsMessage() throws Exception {
        logIn("inst", 2);
        // The server has no plant 999, so loading fails and shows the server's message in a
        // dialog.
        OssPlantManagerDeticalEditActivity a = edit("999");
        AlertDialog dialog = awaitDialog();
        assertEquals("Plant not found", String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        // After the failed load, the form stays empty.
        assertEquals("", text(a, R.id.etPlantName));
    }

    /**
     * Each device row is tied to a plant by its id and owner; status, accessType and azCode are
     * what the search screen filters on.
     */
    private void device(String sn, JSONObject plant, int type, String status, int access, String azCode) throws Exception {
        server.devices.add(new JSONObject().put("sn", sn).put("plantId", plant.getInt("id")).put("owner", plant.getString("owner"))
                .put("deviceType", type).put("status", status).put("accessType", access).put("azCode", azCode));
    }

    @Test
    public void deviceListFormsStatusAndSearch() throws Exception {
        logIn("inst", 2);
        JSONObject roof = server.addPlant("bob", "Roof").put("city", "Berlin");
        JSONObject barn = server.addPlant("amy", "Barn").put("city", "Lyon");
        device("INV1", roof, 0, "online", 1, "A1");
        device("INV2", barn, 0, "fault", 2, "A2");
        device("BAT1", roof, 1, "charge", 1, "A1");
        device("BAT2", barn, 1, "online", 1, "A2");
        device("BAT3", barn, 1, "online", 2, "A3");
        OssJKDeviceList3Activity a = Robolectric.buildActivity(OssJKDeviceList3Activity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvList);
        // The list first shows only the two type-0 devices (INV1 and INV2), each with its plant's
        // name in column 2.
        await(() -> rows(list, R.id.tvCol1).size() == 2);
        assertEquals(Arrays.asList("Roof", "Barn"), rows(list, R.id.tvCol2));
        assertEquals(View.GONE, a.findViewById(R.id.ll_Main).getVisibility());
        // ivTable switches to the table view: the plain list hides, ll_Main shows, and rvSort
        // numbers the rows 1 and 2.
        click(a, R.id.ivTable);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Main).getVisibility());
        assertTrue(a.findViewById(R.id.ivTable).isSelected());
        assertEquals(Arrays.asList("INV1", "INV2"), rows(a.findViewById(R.id.rvMain), R.id.tvCol1));
        assertEquals(Arrays.asList("1", "2"), rows(a.findViewById(R.id.rvSort), R.id.tvCol1));
        assertEquals(Arrays.asList("Status"), rows(a.findViewById(R.id.rvMainHeader), R.id.tvCol4));
        click(a, R.id.llStatus);
        // Status row 3 filters the list to "Fault", leaving only INV2 and a count of 1.
        clickItem(awaitDialog(), 3);
        await(() -> rows(list, R.id.tvCol1).equals(Arrays.asList("INV2")));
        assertEquals("Fault", text(a, R.id.tvStatusType));
        assertEquals("1", text(a, R.id.tvStatusCount));

        click(a, R.id.llSearch);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        OssJKDeviceSearchActivity s = open(started);
        // The search screen starts on inverters: 2 in total, 1 of them with a fault.
        await(() -> text(s, R.id.tvTotalNum).equals("2"));
        assertEquals("1", text(s, R.id.tvErrNumInv));
        click(s, R.id.llDeviceType);
        // Type row 1 switches to storage: 3 batteries, 2 of them online (BAT2, BAT3) and 1
        // charging (BAT1).
        clickItem(awaitDialog(), 1);
        await(() -> text(s, R.id.tvTotalNum).equals("3"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.storageLayout).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.invLayout).getVisibility());
        assertEquals("2", text(s, R.id.tvOnlineNumStorage));
        assertEquals("1", text(s, R.id.tvChargeNumStorage));
        // The city filter keeps only the devices of plants in Lyon, that is BAT2 and BAT3.
        type(s, R.id.etCity, "Lyon");
        await(() -> text(s, R.id.tvTotalNum).equals("2"));
        click(s, R.id.llAccessType);
        // Access row 2 leaves 1 of the 2 Lyon batteries, and row 0 restores both.
        clickItem(awaitDialog(), 2);
        await(() -> text(s, R.id.tvTotalNum).equals("1"));
        click(s, R.id.llAccessType);
        clickItem(awaitDialog(), 0);
        await(() -> text(s, R.id.tvTotalNum).equals("2"));
        click(s, R.id.llAZCode);
        // AZ row 2 is "A2", which only BAT2 has.
        clickItem(awaitDialog(), 2);
        assertEquals("A2", text(s, R.id.tvAZCode));
        await(() -> text(s, R.id.tvTotalNum).equals("1"));
        click(s, R.id.llOther);
        clickItem(awaitDialog(), 1);
        // The other-field text is matched against the plant name: "Roof" fits no Lyon battery,
        // while "Bar" fits "Barn", a partial match.
        type(s, R.id.etOther, "Roof");
        await(() -> text(s, R.id.tvTotalNum).equals("0"));
        type(s, R.id.etOther, "Bar");
        await(() -> text(s, R.id.tvTotalNum).equals("1") && text(s, R.id.tvOnlineNumStorage).equals("1"));

        // Tapping the online-storage count closes the search; its result sends the list to storage
        // devices that are online, which leaves only BAT2.
        click(s, R.id.ll_onlineStorage);
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        await(() -> rows(list, R.id.tvCol1).equals(Arrays.asList("BAT2")));
        assertEquals("Online", text(a, R.id.tvStatusType));
        assertEquals("1", text(a, R.id.tvStatusCount));
    }
}
