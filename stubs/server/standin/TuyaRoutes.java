/*
 * Stand-in server paths (see StandInServer) of the smart-home part: linking an account to the
 * Tuya cloud (its "tuyaId").
 */
package standin;

import org.json.JSONObject;

class TuyaRoutes {

    static void install(StandInServer s) {
        s.route("/eic_web/tuya/regist", r -> {
            JSONObject body = new JSONObject(r.body);
            for (JSONObject u : s.users) {
                if (u.getString("id").equals(body.optString("uid"))) {
                    u.put("tuyaId", body.getString("tuyaId"));
                    return OssRoutes.answer(1, "Linked");
                }
            }
            return OssRoutes.answer(0, "User not found");
        });
    }
}
