/* Stand-in for the Baidu Map SDK's ICloudCenter, the interface that class a implements. */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    boolean a(String urlRequest);

    boolean b(String urlRequest);

    boolean c(String urlRequest);

    void a(CloudListener listener);
}
