/*
 * Tests a single-choice setting screen that is opened by an intent carrying a title, a serial, a
 * parameter id, a device type, a type code, an optional default JSON answer and three items. The
 * @Before adds one device record to the server's list, and the sends write their value into it.
 * The send helper drives the whole path: open the chooser, pick an item, tap Finish, check the
 * confirmation text and confirm. The tests cover preselection from the default JSON for each type
 * code, the value stored for each type, the prompt shown when nothing is chosen, an unknown
 * serial, a failure answer, and a device type other than 4, which gets no confirmation.
 */
package com.welbedex.shinephone.activity.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceOneSelectActivityTest extends StandInTest {

    /**
     * Server-side record that the sends write "p1" into, so assertions read the sent value back
     * here.
     */
    private JSONObject device;

    @Before
    public void device() throws Exception {
        // The "sn" value matches the serial the tests open with; "NONE" in the last test has no
        // record.
        device = new JSONObject().put("sn", "MIX1").put("plantId", 1).put("owner", "alice");
        server.devices.add(device);
    }

    private static DeviceOneSelectActivity open(String sn, int deviceType, int type, String defaultJson) {
        Intent intent = new Intent().putExtra("title", "Mode").putExtra("sn", sn).putExtra("paramId", "p1")
                .putExtra("deviceType", deviceType).putExtra("type", type).putExtra("defaultJson", defaultJson)
                .putExtra("items", new String[]{"On", "Off", "Auto"});
        // setup() runs the activity through create, start and resume, so the views are filled
        // before the test reads them.
        return Robolectric.buildActivity(DeviceOneSelectActivity.class, intent).setup().get();
    }

    private static String text(DeviceOneSelectActivity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Chooses item, taps Finish and OK in the confirmation. */
    private static void send(DeviceOneSelectActivity a, int item) {
        click(a, R.id.btnSelect);
        clickItem(awaitDialog(), item);
        click(a, R.id.btnFinish);
        AlertDialog confirm = awaitDialog();
        // The confirmation shows the title and the chosen item's text, for example "Mode:Off".
        assertEquals("Mode:" + text(a, R.id.btnSelect), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void preselectsAndSendsTheChosenMixValue() throws Exception {
        logIn("alice", 1);
        // With type 0, the value "1" under mix.p1 preselects index 1, "Off".
        DeviceOneSelectActivity a = open("MIX1", 4, 0, "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"1\"}}}");
        assertEquals("Off", text(a, R.id.btnSelect));
        assertEquals("Mode Mode:", text(a, R.id.tvTitle) + " " + text(a, R.id.tvLine));
        send(a, 0);
        assertEquals("Success", awaitToast());
        // With type 0, index 0 reaches the device as "0000", which the preselection cases read
        // back as On.
        assertEquals("0000", device.getString("p1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void preselectionReadsTheValueByType() {
        // Each case holds the type, the default JSON and the expected button text. A value outside
        // the items ("5" or "7"), a result other than 1, or no "mix" key leaves the prompt text.
        String[][] cases = {{"0", "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"0000\"}}}", "On"},
                {"2", "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"2\"}}}", "Auto"},
                {"100", "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"0101\"}}}", "Off"},
                {"2", "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"5\"}}}", "Please choose a setting value"},
                {"0", "{\"result\":1,\"obj\":{\"mix\":{\"p1\":\"7\"}}}", "Please choose a setting value"},
                {"2", "{\"result\":0,\"obj\":{\"mix\":{\"p1\":\"1\"}}}", "Please choose a setting value"},
                {"2", "{\"result\":1,\"obj\":{\"max\":{\"p1\":\"1\"}}}", "Please choose a setting value"}};
        for (String[] c : cases) {
            // The JSON is the assertion message, so a failing case names itself.
            assertEquals(c[1], c[2], text(open("MIX1", 4, Integer.parseInt(c[0]), c[1]), R.id.btnSelect));
        }
    }

    @Test
    public void finishNeedsAChoiceAndDeviceType4() throws Exception {
        DeviceOneSelectActivity a = open("MIX1", 4, 100, null);
        // Finish with nothing chosen only toasts the prompt and opens no confirmation.
        click(a, R.id.btnFinish);
        assertEquals("Please choose a setting value", awaitToast());
        send(a, 1);
        AlertDialog answer = awaitDialog();
        // With type 100, index 1 is already stored as "0101" while the "Set" answer dialog is
        // still showing.
        assertEquals("Set", shadowOf(answer).getMessage().toString());
        assertEquals("0101", device.getString("p1"));
        // The screen finishes only after the answer dialog's OK.
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());

        send(open("MIX1", 4, 101, null), 2);
        // With type 101, the index is sent as plain "2"; the test waits because the answer arrives
        // later.
        await(() -> device.optString("p1").equals("2"));
        send(open("NONE", 4, 101, null), 2);
        assertEquals("Device not found", shadowOf(awaitDialog()).getMessage().toString());

        // Clears recorded toasts so the next wait reads this send's toast and not the earlier
        // ones.
        ShadowToast.reset();
        send(open("MIX1", 4, 2, null), 1);
        // With type 2, choosing index 1 gets a failure toast that carries code 1.
        assertEquals("Failed (1)", awaitToast());

        DeviceOneSelectActivity other = open("MIX1", 3, 0, null);
        click(other, R.id.btnSelect);
        clickItem(awaitDialog(), 1);
        click(other, R.id.btnFinish);
        // With device type 3, Finish opens no confirmation, so the latest dialog is still the
        // chooser, which closed after the pick.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
