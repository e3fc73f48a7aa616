/* Stand-in for the Baidu location SDK's BDLocationListener (GPS, not rebuilt here). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
