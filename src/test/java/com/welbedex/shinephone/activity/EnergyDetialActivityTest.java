/*
 * Starts the energy detail screen and checks that the fields mTvName4 and mTvName1 hold the very
 * views found by their ids. Then checks that DoActivity, once set up, is not already finishing.
 */
package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class EnergyDetialActivityTest extends StandInTest {

    @Test
    public void energyDetailAndDoOpen() {
        EnergyDetialActivity a = Robolectric.buildActivity(EnergyDetialActivity.class).setup().get();
        assertSame(a.findViewById(R.id.tvName4), a.mTvName4);
        assertSame(a.findViewById(R.id.tvName1), a.mTvName1);
        assertFalse(Robolectric.buildActivity(DoActivity.class).setup().get().isFinishing());
    }
}
