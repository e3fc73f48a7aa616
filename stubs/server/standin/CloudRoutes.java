/*
 * Stand-in paths of the map cloud that class com.baidu.platform.comjni.map.cloud.a calls: cloud
 * search, detail search and cloud reverse geocode. Each answers status 0 when the request's sign is
 * the MD5 of its query (and a reverse geocode carries a token), else 211.
 */
package standin;

import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

class CloudRoutes {

    static void install(StandInServer s) {
        s.route("/geosearch/v3/local", r -> answer(r, false));
        s.route("/geosearch/v3/detail", r -> answer(r, false));
        s.route("/cloudrgc/v1", r -> answer(r, true));
    }

    private static JSONObject answer(StandInServer.Request r, boolean needsToken) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (query.length() > 0) query.append('&');
            query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        boolean ok = AppMD5.getSignMD5String(query.toString()).equals(r.param("sign"))
                && (!needsToken || !r.param("token").isEmpty());
        return new JSONObject().put("status", ok ? 0 : 211).put("message", ok ? "ok" : "sn error");
    }
}
