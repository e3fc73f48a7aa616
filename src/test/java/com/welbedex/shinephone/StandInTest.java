package com.welbedex.shinephone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CalendarView;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.umeng.socialize.UMShareAPI;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Urlsutil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a new server stand-in, with the app's URL settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        String base = server.start();
        Urlsutil.url_host = base;
        Urlsutil.url_cn_host = base;
        OssUrls.oss_host = base;
        Urlsutil.setUrl_Full(null);
        Cons.isflag = false;
        Cons.userBean = null;
        Cons.ossUserBean = null;
        Cons.mOssLoginBean = null;
        UMShareAPI.reset();
        LocationClient.setFix(null);
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Taps a view and lets the main looper run (ButterKnife re-enables clicks there). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Makes an account with this role in the stand-in and logs in with it through the login
     * screen, as a user does; returns the account.
     */
    protected org.json.JSONObject logIn(String name, int role) throws Exception {
        org.json.JSONObject user = server.addUser(name, "pw-" + name).put("role", role);
        com.welbedex.shinephone.activity.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.welbedex.shinephone.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((android.widget.EditText) login.findViewById(R.id.etPwd)).setText("pw-" + name);
        click(login, R.id.btnLogin);
        await(() -> Cons.userBean != null);
        return user;
    }

    /** Runs the main looper, where the answers of background requests arrive, until done holds. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits until the app's requests have answered, then for a toast, and returns its text. The pool
     * must look idle twice in a row: a task just handed to a pool thread is counted only once that
     * thread has taken it.
     */
    protected static String awaitToast() {
        java.util.concurrent.ThreadPoolExecutor pool;
        try {
            java.lang.reflect.Field f = com.welbedex.shinephone.util.PostUtil.class.getDeclaredField("POOL");
            f.setAccessible(true);
            pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        boolean[] quiet = {false};
        await(() -> {
            boolean was = quiet[0];
            quiet[0] = pool.getTaskCount() == pool.getCompletedTaskCount()
                    && shadowOf(Looper.getMainLooper()).isIdle() && ShadowToast.getLatestToast() != null;
            return was && quiet[0];
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a dialog other than the progress dialog and returns it. */
    protected static AlertDialog awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps row position of a CircleDialog's list. */
    protected static void clickItem(Dialog dialog, int position) {
        ListView list = findList(dialog.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps row pos of the list (listView1) in the popup shown last, such as a time-zone list. */
    protected static void pickPopupRow(int pos) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        list.performItemClick(null, pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a day (month from 0) in the calendar of the popup shown last, as a tap on it does. */
    protected static void pickDay(int year, int month, int day) {
        CalendarView calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.calendarView);
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(calendar, year, month, day);
    }

    /** Writes a small JPEG picture to file, as the camera or uCrop does. */
    protected static void writePicture(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The class name of the next activity that a started. */
    protected static String nextStarted(Activity a) {
        android.content.Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Before
    public void resetTuyaCloud() {
        com.tuya.smart.sdk.TuyaUser.reset();
    }
}
