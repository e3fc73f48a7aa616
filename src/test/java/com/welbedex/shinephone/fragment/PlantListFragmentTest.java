/*
 * Runs the shared plant-list cases inherited from PlantListCases with MainActivity as the host
 * that open() builds. The one extra test checks that login leads to MainActivity and that tapping
 * a plant in either list sets Cons.plant, Cons.mPlantBean and the activity's mPlantId to that
 * plant, with a tap in the first list also starting the plant edit screen.
 */
package com.welbedex.shinephone.fragment;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.activity.PlantListCases;
import com.welbedex.shinephone.util.Cons;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
/** The plant list jobs in PlantListFragment, hosted by MainActivity. */
public class PlantListFragmentTest extends PlantListCases {

    @Override
    protected DemoBase open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loginOpensMainAndTappingAPlantKeepsIt() throws Exception {
        assertEquals(MainActivity.class.getName(), afterLogin.getComponent().getClassName());
        plants(2);
        tap(host, R.id.rvDetail, 1, false);
        assertEquals(String.valueOf(id("P1")), Cons.plant);
        assertEquals(Cons.plant, ((MainActivity) host).mPlantId);
        assertEquals("P1", Cons.mPlantBean.getPlantName());
        assertEquals(PlantAdminV2Activity.class.getName(), nextStarted(host));
        // Tapping R.id.fragment brings up the table list, whose row 3 the next assertions show to
        // be the second plant.
        click(host, R.id.fragment);
        tap(host, R.id.rvTable, 3, false);
        assertEquals("P2", Cons.mPlantBean.getPlantName());
        assertEquals(String.valueOf(id("P2")), Cons.plant);
    }
}
