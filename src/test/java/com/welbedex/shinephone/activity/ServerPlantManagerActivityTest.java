/*
 * Runs the shared PlantListCases checks against ServerPlantManagerActivity and adds one of its
 * own. Tapping a plant must end the screen with RESULT_OK and that plant's id in the plantId
 * extra.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;

import com.welbedex.shinephone.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plant list jobs in ServerPlantManagerActivity. */
public class ServerPlantManagerActivityTest extends PlantListCases {

    /**
     * Supplies the activity that the inherited cases run on.
     */
    @Override
    protected DemoBase open() {
        return Robolectric.buildActivity(ServerPlantManagerActivity.class).setup().get();
    }

    @Test
    public void tappingAPlantReturnsItToTheCaller() throws Exception {
        plants(2);
        tap(host, R.id.rvDetail, 1, false);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(id("P1"), shadowOf(host).getResultIntent().getIntExtra("plantId", -1));
        assertTrue(host.isFinishing());
        // After clicking R.id.fragment the rows are tapped in rvTable instead, and row 3 there
        // hands back P2.
        click(host, R.id.fragment);
        tap(host, R.id.rvTable, 3, false);
        assertEquals(id("P2"), shadowOf(host).getResultIntent().getIntExtra("plantId", -1));
    }
}
