/*
 * Stand-in server paths (see StandInServer): the OSS login, the server login, the demo server
 * list and the QQ / WeChat login of a bound uid.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginRoutes {

    static void install(StandInServer s) {
        s.route("/postOssLogin", r -> {
            JSONObject user = s.findUser(r.param("userName"));
            if (user == null || !user.optString("password").equals(r.param("password"))) {
                return new JSONObject().put("result", 0).put("msg", "Wrong user name or password");
            }
            r.login(user);
            JSONArray servers = new JSONArray();
            for (String name : s.demoServers.keySet()) {
                servers.put(new JSONObject().put("id", servers.length() + 1).put("cnName", name)
                        .put("enName", name).put("url", s.demoServers.get(name)));
            }
            JSONObject obj = new JSONObject()
                    .put("user", new JSONObject().put("id", user.getString("id"))
                            .put("userName", user.getString("accountName")).put("role", user.getInt("role")))
                    .put("serverList", servers)
                    .put("userServerUrl", s.base());
            return new JSONObject().put("result", 1).put("obj", obj);
        });
        s.route("/serverLogin", r -> {
            JSONObject user = s.findUser(r.param("userName"));
            if (user == null || !user.optString("password").equals(r.param("password"))) {
                return back(false, null, "Wrong user name or password");
            }
            r.login(user);
            return back(true, user, "");
        });
        s.route("/getServerUrlList", r -> new JSONObject(s.demoServers));
        s.route("/postUrlByuidAndType", r ->
                new JSONObject().put("result", bound(s, r) == null ? 0 : 1));
        s.route("/postQXLogin", r -> {
            JSONObject user = bound(s, r);
            if (user == null) return back(false, null, "502");
            r.login(user);
            return back(true, user, "");
        });
    }

    /** The account bound to this QQ (type 1) or WeChat (type 2) uid: its "uid1" or "uid2". */
    private static JSONObject bound(StandInServer s, StandInServer.Request r) {
        String uid = r.param("uid");
        for (JSONObject u : s.users) {
            if (!uid.isEmpty() && uid.equals(u.optString("uid" + r.param("type")))) return u;
        }
        return null;
    }

    private static JSONObject back(boolean success, JSONObject user, String msg) throws Exception {
        JSONObject back = new JSONObject().put("success", success).put("msg", msg);
        if (user != null) {
            back.put("user", new JSONObject().put("id", user.getString("id"))
                    .put("accountName", user.getString("accountName")).put("password", user.getString("password")));
        }
        return new JSONObject().put("back", back);
    }
}
