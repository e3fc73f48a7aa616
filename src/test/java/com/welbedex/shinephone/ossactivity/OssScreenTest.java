package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the installer screen tests: fields, toasts and the screens started for a result. */
abstract class OssScreenTest extends StandInTest {

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Clicks id and returns the toast it shows. */
    static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the screen that from started for a result. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the result of done back to from. */
    static void back(Activity from, Activity done) {
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Picks row pos of the list screen cls that from started, once the row is there. */
    static void pick(Activity from, Class<? extends Activity> cls, int pos) {
        Activity list = open(from, cls);
        ListView lv = list.findViewById(R.id.listView);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos);
        lv.performItemClick(null, pos, pos);
        back(from, list);
    }
}
