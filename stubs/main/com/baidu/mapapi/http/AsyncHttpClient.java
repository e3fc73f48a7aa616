/*
 * Stand-in for the Baidu Map SDK's AsyncHttpClient (the SDK is not served by any registry): a real
 * GET on a background thread; the answer (HTTP 200) or the failure goes to the callback there.
 */
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient {

    /** 请求结果回调: 应答正文, 或失败码 (HTTP 状态码, 连不上时为 -1) */
    public interface ProtoResultCallback {
        void onSuccess(String result);

        void onFailed(int code);
    }

    public void get(final String url, final ProtoResultCallback callback) {
        new Thread(() -> {
            int code = -1;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    callback.onSuccess(out.toString("UTF-8"));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onFailed(code);
        }).start();
    }
}
