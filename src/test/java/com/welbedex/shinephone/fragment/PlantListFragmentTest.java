package com.welbedex.shinephone.fragment;

import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.PlantListCases;

import org.robolectric.Robolectric;

public class PlantListFragmentTest extends PlantListCases {

    @Override
    protected DemoBase open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
