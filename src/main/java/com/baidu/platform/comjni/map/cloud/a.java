package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * b holds the kind of the most recent request (10001, 10002 or 10003), and both the response and
 * error paths dispatch on it.
 */
public class a implements ICloudCenter {
    private CloudListener c;
    Handler g = new Handler(Looper.getMainLooper());
    String h;
    private int b;
    protected final Lock a = new ReentrantLock();
    private boolean d = true;
    private boolean e = true;
    private AsyncHttpClient f = new AsyncHttpClient();

    /**
     * Reports a failure with an empty result of the kind named by b. Any other value of b delivers
     * nothing. Runs on the calling thread.
     */
    private void a(int status) {
        switch (this.b) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                this.a.lock();
                try {
                    this.c.onGetSearchResult(searchResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.a.lock();
                try {
                    this.c.onGetDetailSearchResult(detailSearchResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();
                this.a.lock();
                try {
                    this.c.onGetCloudRgcResult(rgcResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            default:
                return;
        }
    }

    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private boolean d(String requestUrl) {
        // Null means e() rejected the request, so nothing is sent and the caller gets false.
        if (requestUrl == null) {
            return false;
        }
        // Only one kind is tracked in b, so starting another request before this one answers
        // changes how its response is dispatched.
        this.f.get(requestUrl, new b(this));
        return true;
    }

    /**
     * Returns null for null or empty input, and also when no auth token exists, after reporting
     * status -4.
     */
    private String e(String urlRequest) {
        if (urlRequest == null || urlRequest.equals("")) {
            return null;
        }
        String phoneInfo;
        String authToken = HttpClient.getAuthToken();
        if (authToken == null) {
            a(-4);
            return null;
        }
        // The token is added only when d is set, which only c(String) does.
        if (this.d) {
            phoneInfo = urlRequest + "&token=" + AppMD5.encodeUrlParamsValue(authToken);
        } else {
            phoneInfo = urlRequest;
        }
        phoneInfo = phoneInfo + HttpClient.getPhoneInfo();
        // The signature covers the encoded query as built so far, so it must be appended last.
        // Anything added after it would be outside the signed part.
        if (this.e) {
            phoneInfo = phoneInfo + "&sign=" + AppMD5.getSignMD5String(Uri.parse(phoneInfo).buildUpon().build().getEncodedQuery());
        }
        return phoneInfo;
    }

    /**
     * Malformed JSON is logged and no callback fires. A result whose own parsing fails is still
     * delivered, carrying whatever status it holds.
     */
    final void f(String response) {
        try {
            JSONObject json = new JSONObject(response);
            switch (this.b) {
                case 10001:
                    CloudSearchResult searchResult = new CloudSearchResult();
                    try {
                        searchResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener runs while the lock is held, so a(CloudListener) waits until
                    // the callback returns.
                    this.a.lock();
                    try {
                        this.c.onGetSearchResult(searchResult, searchResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10002:
                    DetailSearchResult detailSearchResult = new DetailSearchResult();
                    try {
                        detailSearchResult.parseFromJSON(json);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.c.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10003:
                    CloudRgcResult rgcResult = new CloudRgcResult();
                    try {
                        rgcResult.parseFromJSON(json);
                    } catch (JSONException e22) {
                        e22.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.c.onGetCloudRgcResult(rgcResult, rgcResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public boolean a(String urlRequest) {
        // b and d must be set before e() runs, because e() reads d and may call a(int), which
        // reads b.
        this.b = 10001;
        this.d = false;
        return d(e(urlRequest));
    }

    @Override
    public boolean b(String urlRequest) {
        this.b = 10002;
        this.d = false;
        return d(e(urlRequest));
    }

    @Override
    public boolean c(String urlRequest) {
        this.b = 10003;
        this.d = true;
        return d(e(urlRequest));
    }

    @Override
    public void a(CloudListener listener) {
        this.a.lock();
        this.c = listener;
        this.a.unlock();
    }
}
