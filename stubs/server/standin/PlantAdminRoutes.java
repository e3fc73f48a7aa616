/*
 * Stand-in server paths (see StandInServer) of one plant's screen: getPlant, the plant update
 * (multipart, with the picture image1), the saved pictures (getPlantImageInfo/<account>/<name>) and
 * the two mix-setting paths (server and OSS).
 */
package standin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class PlantAdminRoutes {

    /** Text fields of a plant that getPlant answers and updatePlant stores under the same names. */
    static final String[] TEXTS = {"plantName", "createDateText", "designCompany", "country", "city", "plant_lng",
            "plant_lat", "formulaMoney", "formulaMoneyUnitId", "formulaCoal", "formulaCo2", "formulaSo2", "plantImgName"};

    static void install(StandInServer s) {
        Map<String, byte[]> pictures = new HashMap<>();
        s.route("/getPlantImageInfo/", r -> pictures.get(r.path.substring("/getPlantImageInfo/".length())));
        s.route("/getPlant", r -> {
            JSONObject p = own(s, r);
            if (p == null) return new JSONObject();
            JSONObject answer = new JSONObject().put("id", p.getInt("id")).put("nominalPower", p.optInt("nominalPower"))
                    .put("timezoneText", String.format("GMT%+d", p.optInt("timezone")));
            for (String k : TEXTS) answer.put(k, p.has(k) ? p.get(k) : "");
            return answer;
        });
        s.route("/updatePlant", r -> {
            r.multipart();
            byte[] image = r.files.get("image1");
            JSONObject p = own(s, r);
            if (r.user == null) return status("701");
            if (p == null || r.param("plantName").isEmpty() || r.intParam("nominalPower", -1) < 0
                    || r.intParam("timezone", 99) == 99) return status("501");
            for (JSONObject other : s.plantsOf(p.getString("owner"))) {
                if (other != p && other.optString("plantName").equals(r.param("plantName"))) return status("502");
            }
            if (image != null && image.length == 0) return status("503");
            try {
                if (Math.abs(Double.parseDouble(r.param("plant_lat"))) > 90 || Math.abs(Double.parseDouble(r.param("plant_lng"))) > 180) {
                    return status("504");
                }
            } catch (NumberFormatException e) {
                return status("504");
            }
            for (String k : TEXTS) {
                if (r.params.containsKey(k)) p.put(k, r.param(k));
            }
            p.put("nominalPower", r.intParam("nominalPower", 0)).put("timezone", r.intParam("timezone", 0));
            if (image != null) {
                p.put("plantImgName", r.param("image1"));
                pictures.put(p.getString("owner") + "/" + r.param("image1"), image);
            }
            return status("200");
        });
        s.route("/mixSet", r -> {
            JSONObject d = device(s, r);
            if (d == null || r.user == null || !d.optString("owner").equals(r.user.optString("accountName"))) {
                return new JSONObject().put("success", false).put("msg", "1");
            }
            d.put(r.param("type"), r.param("param1"));
            return new JSONObject().put("success", true).put("msg", "0");
        });
        s.route("/postOssMixSet", r -> {
            JSONObject d = device(s, r);
            if (d == null) return OssRoutes.answer(0, "Device not found");
            d.put(r.param("type"), r.param("param1"));
            return OssRoutes.answer(1, "Set");
        });
    }

    /** The plant "plantId" if the session's account owns it. */
    private static JSONObject own(StandInServer s, StandInServer.Request r) {
        JSONObject p = s.findPlant(r.intParam("plantId", -1));
        return p == null || r.user == null || !p.optString("owner").equals(r.user.optString("accountName")) ? null : p;
    }

    private static JSONObject device(StandInServer s, StandInServer.Request r) {
        for (JSONObject d : s.devices) {
            if (d.optString("sn").equals(r.param("serialNum"))) return d;
        }
        return null;
    }

    private static JSONObject status(String code) throws Exception {
        return new JSONObject().put("success", code.equals("200")).put("msg", code);
    }
}
