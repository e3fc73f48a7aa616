/*
 * Drives ServerPlantEditorActivity under Robolectric and checks where its taps lead. Each of the
 * four list rows must start its plant screen with the pId extra. The header's right icon must
 * start AddPlantActivity, but when Cons.isflag is set it only toasts. With no pId extra, the rows
 * use Cons.plant instead.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;
import com.welbedex.shinephone.util.Cons;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ServerPlantEditorActivityTest extends StandInTest {

    /**
     * Builds the activity through create, start and resume with the given intent, so its list is
     * ready to tap.
     */
    private static ServerPlantEditorActivity open(Intent intent) {
        return Robolectric.buildActivity(ServerPlantEditorActivity.class, intent).setup().get();
    }

    @Test
    public void rowsOpenThePlantScreensWithItsIdAndAddIsRefusedInDemo() {
        ServerPlantEditorActivity a = open(new Intent().putExtra("pId", "7"));
        Class<?>[] screens = {PlantPowerDataActivity.class, PlantGeographyDataActivity.class,
                PlantCapitalActivity.class, NewPlantImagesActivity.class};
        // Row i must start screens[i], so the order of the array is the order of the rows in the
        // list.
        for (int i = 0; i < screens.length; i++) {
            PlantListCases.tap(a, R.id.recyclerView, i, false);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("7", next.getStringExtra("pId"));
        }
        a.findViewById(R.id.headerView).findViewById(R.id.ivRight).performClick();
        assertEquals(AddPlantActivity.class.getName(), nextStarted(a));
        // The flag turns on demo mode, where the same click gives a toast and starts nothing.
        Cons.isflag = true;
        a.findViewById(R.id.headerView).findViewById(R.id.ivRight).performClick();
        assertEquals(a.getString(R.string.all_experience), awaitToast());
        assertNull(nextStarted(a));

        // An intent without pId makes the rows pass Cons.plant, so the first row sends "9".
        Cons.plant = "9";
        a = open(new Intent());
        PlantListCases.tap(a, R.id.recyclerView, 0, false);
        assertEquals("9", shadowOf(a).getNextStartedActivity().getStringExtra("pId"));
    }
}
