/* Stand-in for MPAndroidChart's BarEntry (not served by Maven Central): only the type is used. */
package com.github.mikephil.charting.data;

public class BarEntry {
}
