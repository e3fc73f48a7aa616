/*
 * Drives the login screen in Robolectric against the test server that StandInTest supplies. Tests
 * seed saved logins through SqliteUtil, type into the user and password fields and click controls.
 * They then await results in the static Cons fields, toasts, dialogs, the server's recorded
 * request parameters or the next started activity. QQ and WeChat sign-in outcomes are preset
 * through UMShareAPI before the click. The helpers open, type, text and history are shared by all
 * tests.
 */
package com.welbedex.shinephone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.activity.max.MaxMain2Activity;
import com.welbedex.shinephone.activity.v2.QXBindActivity;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Urlsutil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends StandInTest {

    /**
     * setup() runs create, start and resume, so views and any prefill from saved logins are in
     * place before a test reads them.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String text(LoginActivity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void type(LoginActivity a, String user, String pwd) {
        ((EditText) a.findViewById(R.id.etUserName)).setText(user);
        ((EditText) a.findViewById(R.id.etPwd)).setText(pwd);
    }

    /**
     * Lays the history RecyclerView out at 480x2000 so it creates child views, then reads each
     * child's text. Only rows bound as children are returned, and each child must be a TextView or
     * the cast throws.
     */
    private static List<String> history(LoginActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerViewHis);
        // A measure spec of 0 is mode UNSPECIFIED with size 0, so the list measures to its
        // content.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) names.add(String.valueOf(((TextView) rv.getChildAt(i)).getText()));
        return names;
    }

    @Test
    public void opensWithLastLoginAndEnglishToolRow() {
        // The last saved login fills both fields on open. In the default locale the English tool
        // row shows and the Chinese one is INVISIBLE.
        SqliteUtil.login("alice", "pw1");
        LoginActivity a = open();
        assertEquals("alice", text(a, R.id.etUserName));
        assertEquals("pw1", text(a, R.id.etPwd));
        assertEquals("Demo >>", text(a, R.id.tvDemo));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlToolEN).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlToolCN).getVisibility());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseShowsTheChineseToolRow() {
        LoginActivity a = open();
        // The zh qualifier swaps the two tool rows and also shows the guest entry.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlToolCN).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvGuest).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlToolEN).getVisibility());
    }

    @Test
    public void logsInThroughTheOssLoginAndOpensMain() throws Exception {
        server.addUser("bob", "secret");
        LoginActivity a = open();
        // The name is padded with spaces, yet the assertions expect the account "bob". On success
        // the name and password are also stored in the SQLite history.
        type(a, " bob ", "secret");
        click(a, R.id.btnLogin);
        await(() -> Cons.userBean != null);
        assertEquals("bob", Cons.userBean.getAccountName());
        assertEquals(1, Cons.ossUserBean.getRole());
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertEquals("secret", SqliteUtil.inquiryloginAll().get("bob"));
    }

    @Test
    public void imeActionNextLogsIn() throws Exception {
        server.addUser("bob", "secret");
        LoginActivity a = open();
        type(a, "bob", "secret");
        EditText pwd = a.findViewById(R.id.etPwd);
        // onEditorAction must report IME_ACTION_NEXT on the password field as handled, and the
        // login then proceeds as for the button.
        assertTrue(a.onEditorAction(pwd, EditorInfo.IME_ACTION_NEXT, null));
        await(() -> Cons.userBean != null);
    }

    @Test
    public void loginChecksAndFailures() throws Exception {
        server.addUser("bob", "secret");
        LoginActivity a = open();
        // A name of only blanks counts as missing (login_no_user). A password of only blanks
        // likewise gives login_no_pwd.
        type(a, " ", "x");
        click(a, R.id.btnLogin);
        assertEquals(a.getString(R.string.login_no_user), awaitToast());
        type(a, "bob", "  ");
        click(a, R.id.btnLogin);
        assertEquals(a.getString(R.string.login_no_pwd), awaitToast());

        type(a, "bob", "wrong");
        View btn = a.findViewById(R.id.btnLogin);
        // performClick is used directly so the button can be seen disabled while the request runs.
        // It is enabled again once the answer arrives, and the server's error text is shown as the
        // toast.
        btn.performClick();
        assertFalse(btn.isEnabled());
        await(btn::isEnabled);
        assertEquals("Wrong user name or password", awaitToast());
        assertNull(Cons.userBean);

        // With the server stopped the request fails and the generic all_failed toast shows.
        server.stop();
        click(a, R.id.btnLogin);
        await(btn::isEnabled);
        assertEquals(a.getString(R.string.all_failed), awaitToast());
    }

    @Test
    public void historyDropDownAndPick() {
        SqliteUtil.login("zoe", "p1");
        SqliteUtil.login("adam", "p2");
        LoginActivity a = open();
        click(a, R.id.flDown);
        assertEquals(2, history(a).size());
        RecyclerView rv = a.findViewById(R.id.recyclerViewHis);
        // zoe's row is looked up by its text, so the test does not depend on the order of the two
        // entries. Picking it fills both fields and empties the shown list.
        history(a);
        int zoe = history(a).indexOf("zoe");
        rv.getChildAt(zoe).performClick();
        assertEquals("zoe", text(a, R.id.etUserName));
        assertEquals("p1", text(a, R.id.etPwd));
        assertTrue(history(a).isEmpty());
    }

    @Test
    public void historyFilterRules() {
        // Filter examples as asserted: "LPH" finds Alpha regardless of case, and "bta" finds beta
        // with letters in order but gaps between. "zhangs" finds 张三, "atb" with letters out of
        // order finds nothing, and a blank filter lists all three.
        SqliteUtil.login("Alpha", "1");
        SqliteUtil.login("beta", "2");
        SqliteUtil.login("张三", "3");
        LoginActivity a = open();
        EditText user = a.findViewById(R.id.etUserName);
        user.setText("LPH");
        assertEquals(listOf("Alpha"), history(a));
        user.setText("bta");
        assertEquals(listOf("beta"), history(a));
        user.setText("zhangs");
        assertEquals(listOf("张三"), history(a));
        user.setText("atb");
        assertTrue(history(a).isEmpty());
        user.setText(" ");
        assertEquals(3, history(a).size());
    }

    private static List<String> listOf(String... s) {
        return java.util.Arrays.asList(s);
    }

    @Test
    public void clearAndPasswordEyeAreKept() {
        LoginActivity a = open();
        type(a, "u", "p");
        // flCancel clears both fields.
        click(a, R.id.flCancel);
        assertEquals("", text(a, R.id.etUserName));
        assertEquals("", text(a, R.id.etPwd));
        EditText pwd = a.findViewById(R.id.etPwd);
        // The visible-password state carries over to a newly opened screen, until flEye switches
        // back to TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
        click(a, R.id.flHideEye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        assertEquals(View.VISIBLE, a.findViewById(R.id.flEye).getVisibility());
        LoginActivity again = open();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) again.findViewById(R.id.etPwd)).getInputType());
        click(again, R.id.flEye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) again.findViewById(R.id.etPwd)).getInputType());
    }

    @Test
    public void demoLoginChoosesAServer() throws Exception {
        // Each demoServers entry maps a label to a base URL, and dialog item 0 picks it.
        // Cons.isflag marks demo mode as soon as it is chosen.
        server.demoServers.put("Demo server", server.base());
        LoginActivity a = open();
        click(a, R.id.llDemo);
        clickItem(awaitDialog(), 0);
        assertTrue(Cons.isflag);
        // The first demo attempt sends userName guest to /serverLogin. guest is not yet known
        // there, so a toast follows. Registering guest with the password that was sent lets the
        // second attempt log in and open MainActivity.
        await(() -> server.lastParams.containsKey("/serverLogin"));
        assertEquals("guest", server.lastParams.get("/serverLogin").get("userName"));
        awaitToast();
        server.addUser("guest", server.lastParams.get("/serverLogin").get("password"));
        click(a, R.id.llDemo);
        clickItem(awaitDialog(), 0);
        await(() -> Cons.userBean != null);
        assertEquals(MainActivity.class.getName(), nextStarted(a));

        // userBean is cleared so the await sees the next login. An ordinary password login must
        // turn demo mode off again.
        Cons.userBean = null;
        server.addUser("bob", "secret");
        type(a, "bob", "secret");
        click(a, R.id.btnLogin);
        await(() -> Cons.userBean != null);
        assertFalse(Cons.isflag);
    }

    @Test
    public void qqLoginOfABoundUid() throws Exception {
        // The record returned by addUser takes a uid1 value that binds the QQ id qq-42 to carl.
        server.addUser("carl", "pw").put("uid1", "qq-42");
        UMShareAPI.signIn(SHARE_MEDIA.QQ, "qq-42");
        LoginActivity a = open();
        // isflag is set first to show that a QQ login also clears demo mode. QQ logins post type
        // "1".
        Cons.isflag = true;
        click(a, R.id.llQQLogin);
        await(() -> Cons.userBean != null);
        assertFalse(Cons.isflag);
        assertEquals("carl", Cons.userBean.getAccountName());
        assertEquals("1", server.lastParams.get("/postQXLogin").get("type"));
    }

    @Test
    public void weChatLoginPathsAndSecondServer() throws Exception {
        LoginActivity a = open();
        click(a, R.id.llWXLogin);
        // With no WeChat sign-in preset the toast is all_no, and a preset failure gives
        // all_failed.
        assertEquals(a.getString(R.string.all_no), awaitToast());

        UMShareAPI.fail(SHARE_MEDIA.WEIXIN, new RuntimeException("x"));
        click(a, R.id.llWXLogin);
        assertEquals(a.getString(R.string.all_failed), awaitToast());

        UMShareAPI.reset();
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, "wx-unknown");
        // url_host is changed, yet the uid lookup is still recorded by the test server with type
        // "2". An unknown WeChat uid leads to QXBindActivity.
        Urlsutil.url_host = "http://127.0.0.1:1";
        click(a, R.id.llWXLogin);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(QXBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", server.lastParams.get("/postUrlByuidAndType").get("type"));
    }

    @Test
    public void phoneRegisterScansATenCharacterCode() {
        LoginActivity a = open();
        click(a, R.id.llPhoneRegister);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
        // Request code 105 is the scan. A 10-character result such as ABC1234567 opens
        // MobileRegisterActivity with it as "sn", while the 5-character SHORT gives the
        // datalogcheck_code_702 toast.
        assertEquals(105, scan.requestCode);
        a.onActivityResult(105, LoginActivity.RESULT_OK, new Intent().putExtra("result", "ABC1234567"));
        Intent reg = shadowOf(a).getNextStartedActivity();
        assertEquals(MobileRegisterActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals("ABC1234567", reg.getStringExtra("sn"));
        a.onActivityResult(105, LoginActivity.RESULT_OK, new Intent().putExtra("result", "SHORT"));
        assertEquals(a.getString(R.string.datalogcheck_code_702), awaitToast());
    }

    @Test
    public void jumpsAndToolResults() {
        LoginActivity a = open();
        click(a, R.id.tvResetPwd);
        assertEquals(RebackPwdActivity.class.getName(), nextStarted(a));
        click(a, R.id.tvRegister);
        assertEquals(CountryandCityActivity.class.getName(), nextStarted(a));
        click(a, R.id.llWifiConfig);
        assertEquals(ShineWifiSetActivity.class.getName(), nextStarted(a));
        // In the tool dialog, item 0 opens the WiFi setup, and item 1 starts a scan for result
        // 106, as llDebug does.
        click(a, R.id.llTool);
        clickItem(awaitDialog(), 0);
        assertEquals(ShineWifiSetActivity.class.getName(), nextStarted(a));
        click(a, R.id.llTool);
        clickItem(awaitDialog(), 1);
        assertEquals(106, shadowOf(a).getNextStartedActivityForResult().requestCode);
        click(a, R.id.llDebug);
        assertEquals(106, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // A 106 result naming a device asks for confirmation showing that name, and OK starts
        // request 107. A cancelled 107, or a 106 with null data, both open MaxMain2Activity.
        a.onActivityResult(106, LoginActivity.RESULT_OK, new Intent().putExtra("result", "ShineWiFi-1"));
        AlertDialog ask = awaitDialog();
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("ShineWiFi-1"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(107, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(107, LoginActivity.RESULT_CANCELED, null);
        assertEquals(MaxMain2Activity.class.getName(), nextStarted(a));
        a.onActivityResult(106, LoginActivity.RESULT_OK, null);
        assertEquals(MaxMain2Activity.class.getName(), nextStarted(a));
    }

    @Test
    public void backKeyExitsTheApp() {
        // MainActivity is opened first so the test can check that the back key on the login screen
        // sets Cons.isExit and finishes both screens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity a = open();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Cons.isExit);
        assertTrue(a.isFinishing());
        assertTrue(main.get().isFinishing());
    }
}
