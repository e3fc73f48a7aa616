/*
 * Drives class a against the local HTTP server started by the base class. Each listener callback
 * is recorded as a kind and status string, so the tests can check the order of answers as well as
 * the query parameters the server received.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.HttpClient;
import com.welbedex.shinephone.StandInTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Runs the map cloud class a against the server stand-in (the README's example). */
public class CloudCenterTest extends StandInTest {

    private final List<String> got = new ArrayList<>();

    private a cloud() {
        a cloud = new a();
        cloud.a(new CloudListener() {
            public void onGetSearchResult(CloudSearchResult result, int status) {
                got.add("search " + status);
            }

            public void onGetDetailSearchResult(DetailSearchResult result, int status) {
                got.add("detail " + status);
            }

            public void onGetCloudRgcResult(CloudRgcResult result, int status) {
                got.add("rgc " + status);
            }
        });
        return cloud;
    }

    @Test
    public void searchDetailAndReverseGeocode() {
        // authToken is static, so each test sets it itself and does not inherit another test's
        // value.
        HttpClient.authToken = "tok/1";
        a cloud = cloud();
        assertTrue(cloud.a(server.base() + "/geosearch/v3/local?ak=k1&q=plant"));
        // Waiting for each callback before the next call keeps got in call order for the final
        // comparison.
        await(() -> got.size() == 1);
        Map<String, String> search = server.lastParams.get("/geosearch/v3/local");
        // The first request is expected to arrive with os=android and without a token, while the
        // third carries the token set above.
        assertFalse(search.containsKey("token"));
        assertEquals("android", search.get("os"));
        assertTrue(cloud.b(server.base() + "/geosearch/v3/detail?ak=k1&uid=7"));
        await(() -> got.size() == 2);
        assertTrue(cloud.c(server.base() + "/cloudrgc/v1?ak=k1&location=30.2%2C120.1"));
        await(() -> got.size() == 3);
        assertEquals("tok/1", server.lastParams.get("/cloudrgc/v1").get("token"));
        System.out.println("map cloud at " + server.base() + ": " + got);
        assertEquals("[search 0, detail 0, rgc 0]", got.toString());
    }

    @Test
    public void withoutTokenNothingIsSentAndStatusIsMinus4() {
        HttpClient.authToken = null;
        a cloud = cloud();
        // With no token, c is expected to return false and report -4 through its callback at once,
        // and b with an empty URL to return false with no callback; the server must have seen no
        // request.
        assertFalse(cloud.c(server.base() + "/cloudrgc/v1?ak=k1&location=30.2%2C120.1"));
        assertFalse(cloud.b(""));
        assertEquals("[rgc -4]", got.toString());
        assertNull(server.lastParams.get("/cloudrgc/v1"));
    }
}
