/*
 * Issues GET requests through PostUtil's shared pool and main-thread delivery. adapt lets the
 * simpler GetListener, which AddCQ also uses, run on the postListener path.
 */
package com.welbedex.shinephone.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET 请求: 后台线程执行, 主线程回调
 */
public class GetUtil {

    public interface GetListener {
        void success(String json);

        void error(String msg);
    }

    public static void get(String url, GetListener listener) {
        PostUtil.async(() -> PostUtil.request("GET", url, null, null, PostUtil.TIMEOUT), adapt(listener));
    }

    /** 以 postListener 的形式回调 GetListener */
    static PostUtil.postListener adapt(GetListener listener) {
        return new PostUtil.postListener() {
            // Left empty because requests built through adapt already carry their full address or
            // body.
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                listener.success(json);
            }

            @Override
            public void LoginError(String error) {
                listener.error(error);
            }
        };
    }

    /**
     * 参数拼在地址后的 GET
     */
    public static void getParams(String url, PostUtil.postListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        listener.Params(params);
        String query = PostUtil.encode(params);
        String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        PostUtil.async(() -> PostUtil.request("GET", full, null, null, PostUtil.TIMEOUT), listener);
    }
}
