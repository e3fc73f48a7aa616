/*
 * Starts Baidu location once and closes on the first callback: a GPS, offline or network fix
 * becomes a MapLoctionBean in a RESULT_OK Intent, and any other result shows a toast and finishes
 * with the default canceled result.
 */
package com.welbedex.shinephone.map;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;

/**
 * 地图选点: 以当前定位为选定位置, 返回 RESULT_OK 与 "map_location"
 */
public class BaiduMapActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationClient client = new LocationClient(getApplicationContext());
        client.registerLocationListener(location -> {
            // Stops the client on the first callback so only one location is taken, whatever its
            // type.
            client.stop();
            int type = location.getLocType();
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeNetWorkLocation) {
                setResult(RESULT_OK, new Intent().putExtra("map_location",
                        new MapLoctionBean(location.getCity(), location.getLatitude(), location.getLongitude())));
            } else {
                toast(R.string.geographydata_obtain_no);
            }
            // finish runs in both branches, so the screen never stays open after the first
            // callback.
            finish();
        });
        client.start();
    }
}
