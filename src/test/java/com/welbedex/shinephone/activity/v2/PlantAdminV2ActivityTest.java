/*
 * Tests the plant edit screen. It loads one plant through /getPlant, shows its fields read-only
 * until Edit, reloads on Cancel, and on Save posts the fields and toasts a message for each kind
 * of answer. Setup clears sticky EventBus events and a static flag, logs in, adds a plant with
 * every field set, and fills the static Cons.plant and Cons.mPlantBean that the screen reads.
 * Further tests cover the date, zone, currency and country pickers; location by automatic fix, by
 * map activity or by hand; the photo from camera or album through the crop step; and tip markers
 * driven by a sticky event.
 */
package com.welbedex.shinephone.activity.v2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.map.BaiduMapActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlantAdminV2ActivityTest extends StandInTest {

    /**
     * Server record the saves write into, so stored values are read back here.
     */
    private JSONObject plant;

    @Before
    public void plant() throws Exception {
        // A sticky event left by another test would otherwise reach the new activity; the tips
        // test posts its own.
        EventBus.getDefault().removeAllStickyEvents();
        // The tips test sets this static flag to true, so it is reset before each test.
        Constant.isEventBusSticky_Loc = false;
        logIn("alice", 1);
        // Several values are chosen to show formatting: "1,234" shows as 1.23, CO2 0.997 as 1.0,
        // an empty SO2 as 0.00 and timezone 8 as GMT+8.
        plant = server.addPlant("alice", "Sunny").put("city", "Hefei").put("country", "China").put("timezone", 8)
                .put("createDateText", "2019-05-01").put("nominalPower", 5000).put("designCompany", "ACME")
                .put("plant_lat", "31.82").put("plant_lng", "117.22").put("formulaMoney", "1,234")
                .put("formulaMoneyUnitId", "RMB").put("formulaCoal", "0.4").put("formulaCo2", "0.997").put("formulaSo2", "")
                .put("plantImgName", "roof.jpg");
        // With no "pId" extra, the screen takes the plant id from this static field.
        Cons.plant = plant.getString("id");
        Cons.mPlantBean = new ServerPlantListBean.Plant();
        // The nominal power label reads this bean (4800w), not the plant's 5000, and the different
        // numbers tell the two sources apart.
        Cons.mPlantBean.setNominalPower(4800);
    }

    private PlantAdminV2Activity open(Intent intent) {
        PlantAdminV2Activity a = Robolectric.buildActivity(PlantAdminV2Activity.class, intent).setup().get();
        // The plant arrives asynchronously, so the helper waits until the name field is filled.
        await(() -> text(a, R.id.etPlantName).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Taps Save and waits for the answer's toast. */
    private static String save(PlantAdminV2Activity a) {
        // Clears earlier toasts so the wait returns this save's toast.
        ShadowToast.reset();
        // Save sits in a bar that stays hidden until Edit is tapped, as the edit test shows.
        click(a, R.id.tvEdit);
        click(a, R.id.tvSave);
        return awaitToast();
    }

    private static void choose(PlantAdminV2Activity a, int id, int item) {
        click(a, id);
        clickItem(awaitDialog(), item);
    }

    @Test
    public void loadsThePlantOfConsPlantWithItsPhoto() {
        PlantAdminV2Activity a = open(null);
        // Opened without extras, so the request's plantId must equal Cons.plant.
        assertEquals(Cons.plant, server.lastParams.get("/getPlant").get("plantId"));
        String[] shown = {text(a, R.id.etPlantName), text(a, R.id.etInstallDate), text(a, R.id.etCompany), text(a, R.id.etPower),
                text(a, R.id.etCountry), text(a, R.id.etCity), text(a, R.id.etTimezone), text(a, R.id.etLat), text(a, R.id.etLng),
                text(a, R.id.etAllIncome), text(a, R.id.etCapacityUtil), text(a, R.id.etCoal), text(a, R.id.etCO2),
                text(a, R.id.etSO2), text(a, R.id.tvNominalPower)};
        // The last value comes from Cons.mPlantBean with a "w" suffix; every other value comes
        // from the plant record.
        assertEquals("Sunny 2019-05-01 ACME 5000 China Hefei GMT+8 31.82 117.22 1.23 RMB 0.4 1.0 0.00 4800w", String.join(" ", shown));
        // Fields stay disabled until Edit.
        assertFalse(a.findViewById(R.id.etPlantName).isEnabled());
        // The photo is requested under a path built from the user and the plant's image name.
        await(() -> server.lastParams.containsKey("/getPlantImageInfo/alice/roof.jpg"));
    }

    @Test
    public void editCancelAndSaveStoreTheChange() throws Exception {
        // Opens by the "pId" extra instead of Cons.plant.
        PlantAdminV2Activity a = open(new Intent().putExtra("pId", plant.getString("id")));
        // With Cons.isflag set, Edit only toasts the demo message and the save bar stays hidden.
        Cons.isflag = true;
        click(a, R.id.tvEdit);
        assertEquals("Not available in the demo", awaitToast());
        assertEquals(View.GONE, a.findViewById(R.id.llSave).getVisibility());
        Cons.isflag = false;
        click(a, R.id.tvEdit);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llSave).getVisibility());
        assertTrue(a.findViewById(R.id.etPlantName).isEnabled());
        set(a, R.id.etPlantName, "Cloudy");
        click(a, R.id.tvCancle);
        // Cancel reloads the stored name; the test waits because the reload is asynchronous.
        await(() -> text(a, R.id.etPlantName).equals("Sunny"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEdit).getVisibility());

        set(a, R.id.etPlantName, "Rainy");
        set(a, R.id.etPower, "6000");
        set(a, R.id.etSO2, "0.03");
        assertEquals("Success", save(a));
        assertEquals("Rainy", plant.getString("plantName"));
        assertEquals(6000, plant.getInt("nominalPower"));
        click(a, R.id.tvEdit);
        click(a, R.id.tvCancle);
        // A reload after a later Cancel shows 0.03, so the SO2 value was stored although no record
        // assertion checks it.
        await(() -> text(a, R.id.etSO2).equals("0.03"));
    }

    @Test
    public void saveAnswersShowTheirStrings() throws Exception {
        // A second plant of the same user makes "Taken" a duplicate name.
        server.addPlant("alice", "Taken");
        PlantAdminV2Activity a = open(null);
        set(a, R.id.etPlantName, "Taken");
        assertEquals("Change failed: the plant name is taken", save(a));
        set(a, R.id.etPlantName, "");
        // An empty name gets the same "no data" toast as a stopped server below.
        assertEquals("Change failed: no data", save(a));
        set(a, R.id.etPlantName, "Sunny");
        set(a, R.id.etLat, "north");
        // A latitude that is not numeric gets the location toast.
        assertEquals("Change failed: location", save(a));
        set(a, R.id.etLat, "31.82");
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        new FileOutputStream(empty).close();
        ShadowToast.reset();
        a.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(empty)));
        // A zero-byte cropped file is answered with the picture toast.
        assertEquals("Change failed: picture", awaitToast());
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        assertEquals("Please log in again", save(a));
        server.stop();
        assertEquals("Change failed: no data", save(a));
        // None of the failed saves changed the stored name.
        assertEquals("Sunny", plant.getString("plantName"));
    }

    @Test
    public void pickersFillDateZoneCurrencyAndCountry() throws Exception {
        PlantAdminV2Activity a = open(null);
        click(a, R.id.tvEdit);
        click(a, R.id.etInstallDate);
        // Tapping the date field and picking nothing keeps the loaded date.
        assertEquals("2019-05-01", text(a, R.id.etInstallDate));
        click(a, R.id.etTimezone);
        // Row 12 of the zone popup is GMT0, which saves as timezone 0.
        pickPopupRow(12);
        assertEquals("GMT0", text(a, R.id.etTimezone));
        // Currency item 1 is stored as USD.
        choose(a, R.id.etCapacityUtil, 1);
        click(a, R.id.etCountry);
        Intent country = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CountryActivity.class.getName(), country.getComponent().getClassName());
        // The country picker is started for a result; the reply with request code 1 and a
        // "country" extra fills the field.
        shadowOf(a).receiveResult(country, 1, new Intent().putExtra("country", "Germany"));
        click(a, R.id.tvSave);
        // optInt defaults to the loaded 8, so the wait ends only once the save has stored 0.
        await(() -> plant.optInt("timezone", 8) == 0);
        assertEquals("USD Germany 2019-05-01",
                plant.getString("formulaMoneyUnitId") + " " + plant.getString("country") + " " + plant.getString("createDateText"));
    }

    @Test
    public void zoneDateAndAPlaceSouthAndWestAreKept() throws Exception {
        // Negative coordinates, a non-ASCII city and timezone 1 must survive a save and a reload
        // unchanged.
        plant.put("timezone", 1).put("city", "São Paulo").put("plant_lat", "-23.55").put("plant_lng", "-46.63");
        PlantAdminV2Activity a = open(null);
        click(a, R.id.tvEdit);
        click(a, R.id.etInstallDate);
        assertEquals("Success", save(a));
        // Opening the date picker and saving changes neither the zone nor the date.
        assertEquals("1 2019-05-01", plant.getInt("timezone") + " " + plant.getString("createDateText"));

        click(a, R.id.tvEdit);
        click(a, R.id.etInstallDate);
        // The month argument counts from zero: 2 shows as 03 after the reload.
        pickDay(2021, 2, 14);
        // Item 1 on a location row starts the map activity for a result.
        choose(a, R.id.tvLatClick, 1);
        Intent map = shadowOf(a).getNextStartedActivityForResult().intent;
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setCity("Lima");
        fix.setLatitude(-12.05);
        fix.setLongitude(-77.04);
        // The fix the location client reports next, which the map activity reads.
        LocationClient.setFix(fix);
        BaiduMapActivity picker = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        // The map activity's own result code and intent are handed back to the screen as its
        // activity result.
        shadowOf(a).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Success", save(a));
        // A fresh screen loads from the server, so these values prove the save.
        PlantAdminV2Activity reloaded = open(null);
        assertEquals("GMT+1 2021-03-14 Lima -12.05 -77.04", text(reloaded, R.id.etTimezone) + " " + text(reloaded, R.id.etInstallDate)
                + " " + text(reloaded, R.id.etCity) + " " + text(reloaded, R.id.etLat) + " " + text(reloaded, R.id.etLng));
    }

    @Test
    public void locationAutomaticFromTheMapOrByHand() throws Exception {
        PlantAdminV2Activity a = open(null);
        click(a, R.id.tvEdit);
        choose(a, R.id.tvCityClick, 0);
        // Automatic location (item 0) first asks for a location permission.
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions[0].contains("LOCATION"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        a.onRequestPermissionsResult(11004, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The first attempt fails, and a dialog titled "Location failed" offers a retry.
        AlertDialog retry = awaitDialog();
        assertEquals("Location failed", shadowOf(retry).getTitle().toString());
        BDLocation fix = new BDLocation();
        // A server-error fix makes the retry fail again; the "Reminder" dialog's OK then opens the
        // app details settings.
        fix.setLocType(BDLocation.TypeServerError);
        LocationClient.setFix(fix);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog settings = awaitDialog();
        assertEquals("Reminder", shadowOf(settings).getTitle().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The same fix object is changed to a network fix, so the next automatic attempt fills
        // city, latitude and longitude.
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setCity("Shenzhen");
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        choose(a, R.id.tvLatClick, 0);
        await(() -> text(a, R.id.etCity).equals("Shenzhen"));
        assertEquals("22.54 114.05", text(a, R.id.etLat) + " " + text(a, R.id.etLng));

        choose(a, R.id.tvLngClick, 1);
        Intent map = shadowOf(a).getNextStartedActivityForResult().intent;
        fix.setCity("Wuhan");
        // Only the city and latitude change; the latitude shows rounded to six places (30.123457)
        // and the longitude keeps 114.05.
        fix.setLatitude(30.12345678);
        BaiduMapActivity picker = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        // The map activity finishes by itself once it has a fix, so its result is read only after
        // that.
        await(picker::isFinishing);
        shadowOf(a).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Wuhan 30.123457 114.05", text(a, R.id.etCity) + " " + text(a, R.id.etLat) + " " + text(a, R.id.etLng));

        // Item 2 opens manual entry; Next finishes it with the typed city and coordinates as its
        // result.
        choose(a, R.id.tvCityClick, 2);
        Intent manual = shadowOf(a).getNextStartedActivityForResult().intent;
        ManualLocationActivity m = Robolectric.buildActivity(ManualLocationActivity.class, manual).setup().get();
        set(m, R.id.etCity, "Lhasa");
        set(m, R.id.etlon, "91.1");
        set(m, R.id.etlat, "29.6");
        click(m, R.id.btnNext);
        assertTrue(m.isFinishing());
        shadowOf(a).receiveResult(manual, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("Lhasa 29.6 91.1", text(a, R.id.etCity) + " " + text(a, R.id.etLat) + " " + text(a, R.id.etLng));
        click(a, R.id.tvSave);
        await(() -> plant.optString("city").equals("Lhasa"));
        // The hand-entered latitude is stored as the string "29.6".
        assertEquals("29.6", plant.getString("plant_lat"));
    }

    /** The media store, which turns the camera's file:// output into a content:// one and has no path for a picture. */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        public boolean onCreate() { return true; }
        /**
         * The row has one value, so it fits only a one-column projection; MatrixCursor rejects a
         * row of another length.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{null});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photoFromCameraOrAlbumIsCroppedAndSaved() throws Exception {
        // Registers the provider under the media store authority, so the activity's media store
        // calls reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        PlantAdminV2Activity a = open(null);
        choose(a, R.id.ivPlantImg, 0);
        // Camera (item 0) first asks for the camera permission; 11001 is the code its answer is
        // sent back with.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(11001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // A camera result (code 22) with no data starts the crop step with a .jpg input file.
        a.onActivityResult(22, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(crop.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).getPath().endsWith(".jpg"));
        File out = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        writePicture(out);
        // A real picture at the crop output is uploaded, and the stored image name becomes that
        // file's name.
        a.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out)));
        assertEquals("Success", awaitToast());
        assertEquals(out.getName(), plant.getString("plantImgName"));
        ImageView photo = open(null).findViewById(R.id.ivPlantImg);
        // The reopened screen loads the photo through Glide, and the wait ends once the fade-in
        // drawable is set.
        await(() -> photo.getDrawable() instanceof TransitionDrawable);
        assertTrue(((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);

        // Storage permissions are granted first, so the album item goes straight to ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(a, R.id.ivPlantImg, 1);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // An album result (code 11) with a file URI is passed to the crop step as it is.
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        assertEquals(Uri.fromFile(out), shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri picked = Uri.parse("content://media/external/images/media/1");
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void tipsMarkTheFieldsAndOpenThePlant() throws Exception {
        // With this flag and the marquee preference set, the screen takes the sticky tip list
        // posted below.
        Constant.isEventBusSticky_Loc = true;
        SharedPreferencesUnit.getInstance(RuntimeEnvironment.getApplication()).putBoolean("marquee_flag", true);
        // A plant with no latitude yields a location tip next to the power tip.
        plant.remove("plant_lat");
        List<TipViewBean> power = new ArrayList<>();
        MyUtils.setPowerErrNote(RuntimeEnvironment.getApplication(), power);
        TipViewList sticky = new TipViewList();
        sticky.setNewList(power);
        EventBus.getDefault().postSticky(sticky);
        PlantAdminV2Activity a = open(null);
        // The screen replaces the posted sticky list with its own, so the wait ends when the event
        // object changes.
        await(() -> EventBus.getDefault().getStickyEvent(TipViewList.class) != sticky);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvPointLocation).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llPowerException).getVisibility());
        // The latitude label turns red while the location tip stands.
        assertEquals(a.getColor(R.color.red), ((TextView) a.findViewById(R.id.tvlat)).getCurrentTextColor());

        ErrDialogActivity tips = Robolectric.buildActivity(ErrDialogActivity.class).setup().get();
        RecyclerView rv = tips.findViewById(R.id.recyclerView);
        // The RecyclerView creates child rows only after measure and layout; before that
        // getChildCount is 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // Two rows, the power tip and then the location tip.
        assertEquals(2, rv.getChildCount());
        assertEquals("The plant's location is not set", ((TextView) rv.getChildAt(1)).getText().toString());
        // Tapping the location tip opens the plant edit screen.
        rv.getChildAt(1).performClick();
        assertEquals(PlantAdminV2Activity.class.getName(), nextStarted(tips));

        set(a, R.id.etLat, "31.8");
        // Saving a latitude clears the tip: the marker turns invisible and the label takes its
        // normal colour again.
        assertEquals("Success", save(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tvPointLocation).getVisibility());
        assertEquals(a.getColor(R.color.note_bg_white), ((TextView) a.findViewById(R.id.tvlat)).getCurrentTextColor());
    }
}
