/*
 * Stand-in server paths (see StandInServer) of the smart-home part: linking an account to the
 * Tuya cloud (its "tuyaId"), and the account's smart-home totals, summed from the devices that a
 * test puts in its "homeDevices" ({devType, ele, eleMon, cost, costMon}), in all and by device type;
 * an account's devices of one type (devType sent as the tile's number, 1 to 5), and one device's
 * readings ({devId, devName, current, voltage, power} in "homeDevices").
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class TuyaRoutes {

    static void install(StandInServer s) {
        s.route("/eic_web/tuya/regist", r -> {
            JSONObject body = new JSONObject(r.body);
            JSONObject user = byId(s, body.optString("uid"));
            if (user == null) return OssRoutes.answer(0, "User not found");
            user.put("tuyaId", body.getString("tuyaId"));
            return OssRoutes.answer(1, "Linked");
        });
        s.route("/eic_web/tuya/totalList", r -> {
            JSONObject user = byId(s, new JSONObject(r.body).optString("userId"));
            if (user == null) return OssRoutes.answer(0, "User not found");
            JSONArray devices = homeDevices(user);
            double[] sums = new double[4];
            String[] keys = {"ele", "eleMon", "cost", "costMon"};
            Map<String, JSONObject> byType = new LinkedHashMap<>();
            for (int i = 0; i < devices.length(); i++) {
                JSONObject d = devices.getJSONObject(i);
                for (int k = 0; k < 4; k++) sums[k] += d.optDouble(keys[k], 0);
                JSONObject type = byType.computeIfAbsent(d.getString("devType"), t -> new JSONObject());
                type.put("devType", d.getString("devType")).put("ele", type.optDouble("ele", 0) + d.optDouble("ele", 0)).put("status", true);
            }
            return new JSONObject().put("eleDay", sums[0]).put("eleMon", sums[1]).put("costDay", sums[2])
                    .put("costMon", sums[3]).put("isTuya", user.has("tuyaId")).put("dData", new JSONArray(byType.values()));
        });
        s.route("/eic_web/tuya/devList", r -> {
            JSONObject body = new JSONObject(r.body);
            JSONObject user = byId(s, body.optString("uid"));
            if (user == null) return OssRoutes.answer(0, "User not found");
            String type = TYPES[Integer.parseInt(body.getString("devType")) - 1];
            JSONArray data = new JSONArray();
            JSONArray devices = homeDevices(user);
            for (int i = 0; i < devices.length(); i++) {
                JSONObject d = devices.getJSONObject(i);
                if (type.equals(d.getString("devType"))) {
                    data.put(new JSONObject().put("devId", d.optString("devId")).put("devName", d.optString("devName")));
                }
            }
            return new JSONObject().put("data", data);
        });
        s.route("/eic_web/tuya/socketInfo", r -> {
            String devId = new JSONObject(r.body).optString("devId");
            for (JSONObject user : s.users) {
                JSONArray devices = homeDevices(user);
                for (int i = 0; i < devices.length(); i++) {
                    JSONObject d = devices.getJSONObject(i);
                    if (devId.equals(d.optString("devId"))) {
                        JSONObject data = new JSONObject();
                        for (String k : new String[]{"ele", "current", "voltage", "power"}) data.put(k, d.optDouble(k, 0));
                        return new JSONObject().put("data", data);
                    }
                }
            }
            return OssRoutes.answer(0, "Device not found");
        });
    }

    private static final String[] TYPES = {"温控器", "插座", "ShineBoost", "充电桩", "空调"};

    private static JSONArray homeDevices(JSONObject user) throws Exception {
        return user.has("homeDevices") ? user.getJSONArray("homeDevices") : new JSONArray();
    }

    private static JSONObject byId(StandInServer s, String id) {
        for (JSONObject u : s.users) {
            if (u.optString("id").equals(id)) return u;
        }
        return null;
    }
}
