/*
 * Static fields that hold the current device serial, type, mix flag and chart bar data; deviceType
 * starts as "0" and isMix as false.
 */
package com.welbedex.shinephone.util.v2;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Field {
    public static String sn;
    public static String deviceType = "0";

    public static boolean isMix = false;
    public static String mixSn;


    public static List<ArrayList<BarEntry>> barYList;

}
