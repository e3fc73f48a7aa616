/*
 * Stand-in for the Baidu Map SDK's class b: the answer callback of a's requests. It hands the
 * answer to a.f on the main thread. a's own failure report is private, so a failed request goes
 * the same way, as an answer that carries the failure code as its status.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.AsyncHttpClient;

class b implements AsyncHttpClient.ProtoResultCallback {
    private final a center;

    b(a center) {
        this.center = center;
    }

    @Override
    public void onSuccess(String result) {
        center.g.post(() -> center.f(result));
    }

    @Override
    public void onFailed(int code) {
        onSuccess("{\"status\":" + code + "}");
    }
}
