/*
 * Builds signed request URLs for three kinds of cloud query, sends each as an asynchronous GET,
 * and reports results to one CloudListener. A public request method records the kind in
 * requestType and sets addToken. buildRequestUrl then appends the token, phone info and signature,
 * and sendRequest hands the URL to httpClient. f turns a JSON response into the result class
 * matching requestType, while reportFailure delivers an empty result of that class. The listener
 * should be set through a(CloudListener) before any request, since every delivery calls it, and
 * lock a orders those calls against listener changes.
 */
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
 * requestType holds the kind of the most recent request (10001, 10002 or 10003), and both the
 * response and error paths dispatch on it.
 */
public class a implements ICloudCenter {
    /**
     * Read by every callback and written by the setter, each time while holding lock a.
     */
    private CloudListener listener;
    Handler g = new Handler(Looper.getMainLooper());
    String h;
    private int requestType;
    /**
     * Held by the listener setter and around each callback, so replacing the listener waits until
     * a delivery in progress has returned.
     */
    protected final Lock a = new ReentrantLock();
    /**
     * The default does not matter in practice: each public request method overwrites it before
     * building a URL.
     */
    private boolean addToken = true;
    /**
     * Nothing here clears this flag, so every URL built here gets a sign parameter.
     */
    private boolean addSign = true;
    /**
     * One client per instance; all three request kinds go through it.
     */
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * Reports a failure with an empty result of the kind named by requestType. Any other value of
     * requestType delivers nothing. Runs on the calling thread.
     */
    private void reportFailure(int status) {
        switch (this.requestType) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                this.a.lock();
                try {
                    this.listener.onGetSearchResult(searchResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.a.lock();
                try {
                    this.listener.onGetDetailSearchResult(detailSearchResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();
                this.a.lock();
                try {
                    this.listener.onGetCloudRgcResult(rgcResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            default:
                return;
        }
    }

    /**
     * True only when called on the main thread; a thread with no looper gets null from myLooper
     * and so false.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private boolean sendRequest(String requestUrl) {
        // Null means buildRequestUrl rejected the request, so nothing is sent and the caller gets
        // false.
        if (requestUrl == null) {
            return false;
        }
        // Only one kind is tracked in requestType, so starting another request before this one
        // answers changes how its response is dispatched.
        this.httpClient.get(requestUrl, new b(this));
        return true;
    }

    private String buildRequestUrl(String urlRequest) {
        // An empty or null request is rejected quietly: no failure is reported, and the caller
        // only sees false.
        if (urlRequest == null || urlRequest.equals("")) {
            return null;
        }
        String url;
        String authToken = HttpClient.getAuthToken();
        // Without a token the listener gets status -4 and the caller also gets false, because null
        // flows on to sendRequest.
        if (authToken == null) {
            reportFailure(-4);
            return null;
        }
        // The token is added only when addToken is set, which only c(String) does.
        if (this.addToken) {
            url = urlRequest + "&token=" + AppMD5.encodeUrlParamsValue(authToken);
        } else {
            url = urlRequest;
        }
        // Phone info is appended after the token and before signing, so the signature covers it
        // too.
        url = url + HttpClient.getPhoneInfo();
        if (this.addSign) {
            url = url + "&sign=" + AppMD5.getSignMD5String(Uri.parse(url).buildUpon().build().getEncodedQuery());
        }
        return url;
    }

    /**
     * If the whole text is not JSON, the error is printed and the listener hears nothing. If only
     * the result's own parsing fails, the partly filled result is still delivered.
     */
    final void f(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // requestType is read when the response arrives, not when the request was sent.
            switch (this.requestType) {
                case 10001:
                    CloudSearchResult searchResult = new CloudSearchResult();
                    try {
                        searchResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        // The status comes from the parsed response, so a server-side error
                        // reaches the listener through this same callback.
                        this.listener.onGetSearchResult(searchResult, searchResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10002:
                    DetailSearchResult detailSearchResult = new DetailSearchResult();
                    try {
                        detailSearchResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.listener.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10003:
                    CloudRgcResult rgcResult = new CloudRgcResult();
                    try {
                        rgcResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean a(String urlRequest) {
        // requestType and addToken must be set before buildRequestUrl runs, because it reads
        // addToken and may call reportFailure, which reads requestType.
        this.requestType = 10001;
        this.addToken = false;
        return sendRequest(buildRequestUrl(urlRequest));
    }

    @Override
    public boolean b(String urlRequest) {
        this.requestType = 10002;
        this.addToken = false;
        return sendRequest(buildRequestUrl(urlRequest));
    }

    @Override
    public boolean c(String urlRequest) {
        this.requestType = 10003;
        this.addToken = true;
        return sendRequest(buildRequestUrl(urlRequest));
    }

    @Override
    public void a(CloudListener listener) {
        // Taking the lock makes the swap wait for any callback running under it.
        this.a.lock();
        this.listener = listener;
        this.a.unlock();
    }
}
