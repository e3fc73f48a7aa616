/*
 * A cached thread pool runs each call, and a main-looper Handler delivers either success or
 * LoginError. Callers fill parameters synchronously through postListener.Params before the call is
 * queued. encode, request and async are also used by GetUtil, AddCQ and UpdateplantUtil. A
 * process-wide cookie manager is installed once, so cookies set by one reply, such as a login
 * session, go out with later requests.
 */
package com.welbedex.shinephone.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST 请求: 后台线程执行, 主线程回调, 回调前关闭等待框
 */
public class PostUtil {

    public interface postListener {
        void Params(Map<String, String> params);

        void success(String json);

        void LoginError(String error);
    }

    interface Call {
        String run() throws Exception;
    }

    static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int TIMEOUT = 15000;

    static {
        // Installed only when none is set, so an existing handler is kept.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    public static void post(String url, postListener listener) {
        postTimeOut(url, TIMEOUT, listener);
    }

    public static void postTimeOut(String url, int timeout, postListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        // Params runs on the calling thread and the body is encoded before queuing, so later
        // changes to the caller's data do not alter the request.
        listener.Params(params);
        String body = encode(params);
        async(() -> request("POST", url, body, "application/x-www-form-urlencoded", timeout), listener);
    }

    /**
     * JSON 请求体; 发往当前服务器, 路径取自给定地址
     */
    public static void postJson(String url, String json, postListener listener) {
        String path = url.replaceFirst("^[a-z]+://[^/]+", "");
        async(() -> request("POST", new Urlsutil().base + path, json, "application/json;charset=UTF-8", TIMEOUT), listener);
    }

    static void async(Call call, postListener listener) {
        POOL.execute(() -> {
            try {
                String json = call.run();
                MAIN.post(() -> {
                    Mydialog.Dismiss();
                    listener.success(json);
                });
            } catch (Exception e) {
                MAIN.post(() -> {
                    Mydialog.Dismiss();
                    // A null exception message reaches the listener as the text "null".
                    listener.LoginError(String.valueOf(e.getMessage()));
                });
            }
        });
    }

    static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Keys and values are form-encoded as UTF-8, and null values become "null"; e.g.
                // {a:"x y", b:"1&2"} gives "a=x+y&b=1%262".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        return sb.toString();
    }

    static String request(String method, String url, Object body, String contentType, int timeout) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method);
        if (body != null) {
            // byte[] bodies, such as those from the multipart builders, are sent unchanged;
            // anything else is sent as UTF-8 text.
            byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes("UTF-8");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
        }
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            // Any status other than 200 becomes an exception, so the listener receives e.g. "HTTP
            // 404" through LoginError rather than success.
            throw new Exception("HTTP " + code);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
