/*
 * Stand-in server paths (see StandInServer) of the installer's plant and device tools: getting and
 * editing a plant (multipart, keeping the names of the uploaded pictures), the device list and
 * the device counts by status.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OssToolRoutes {

    static void install(StandInServer s) {
        s.route("/postOssPlantManageGetPlant", r -> {
            JSONObject plant = s.findPlant(r.intParam("plantId", -1));
            if (plant == null) return OssRoutes.answer(2, "Plant not found");
            return OssRoutes.answer(1, "").put("obj", plant);
        });
        s.route("/postOssPlantManageEdit", r -> {
            r.multipart();
            JSONObject plant = s.findPlant(r.intParam("plantId", -1));
            if (plant == null || !plant.optString("owner").equals(r.param("userName"))) {
                return OssRoutes.answer(2, "Plant not found");
            }
            plant.put("plantName", r.param("plantName")).put("alias", r.param("alias"))
                    .put("createDateText", r.param("addDate")).put("nominalPower", r.intParam("designPower", 0))
                    .put("city", r.param("city")).put("timezone", r.intParam("timezone", 8))
                    .put("plant_lng", r.param("jd")).put("plant_lat", r.param("wd"))
                    .put("formulaMoney", number(r.param("zjsy"))).put("formulaMoneyUnitId", r.param("zjsy_uint"))
                    .put("formulaCoal", number(r.param("coal"))).put("formulaCo2", number(r.param("co2")))
                    .put("formulaSo2", number(r.param("so2"))).put("country", r.param("country"));
            if (!r.param("file1").isEmpty()) plant.put("plantImgName", r.param("file1"));
            if (!r.param("file2").isEmpty()) plant.put("locationImgName", r.param("file2"));
            return OssRoutes.answer(1, "Plant saved");
        });
        s.route("/postOssDeviceList", r -> {
            JSONArray datas = new JSONArray();
            for (JSONObject d : match(s, r)) {
                if (!r.param("status").isEmpty() && !r.param("status").equals(d.optString("status"))) continue;
                JSONObject plant = s.findPlant(d.optInt("plantId"));
                datas.put(new JSONObject().put("sn", d.getString("sn")).put("status", d.optString("status"))
                        .put("owner", d.optString("owner")).put("plantName", plant == null ? "" : plant.optString("plantName")));
            }
            return OssRoutes.answer(1, "").put("obj", new JSONObject().put("count", datas.length()).put("datas", datas));
        });
        s.route("/postOssDeviceStatusCount", r -> {
            JSONObject counts = new JSONObject();
            List<JSONObject> found = match(s, r);
            for (JSONObject d : found) counts.put(d.optString("status"), counts.optInt(d.optString("status")) + 1);
            List<String> codes = new ArrayList<>();
            for (JSONObject d : s.devices) {
                String code = d.optString("azCode");
                if (d.optInt("deviceType", -1) == r.intParam("deviceType", 0) && !code.isEmpty() && !codes.contains(code)) codes.add(code);
            }
            return OssRoutes.answer(1, "").put("obj", counts.put("total", found.size()).put("azCodes", new JSONArray(codes)));
        });
    }

    /** The devices of the asked type that match the access type, install code, city and other field. */
    private static List<JSONObject> match(StandInServer s, StandInServer.Request r) {
        List<JSONObject> list = new ArrayList<>();
        int access = r.intParam("accessType", 0);
        for (JSONObject d : s.devices) {
            JSONObject plant = s.findPlant(d.optInt("plantId"));
            if (plant == null) plant = new JSONObject();
            String other = d.has(r.param("otherType")) ? d.optString(r.param("otherType")) : plant.optString(r.param("otherType"));
            if (d.optInt("deviceType", -1) == r.intParam("deviceType", 0)
                    && (access == 0 || d.optInt("accessType") == access)
                    && (r.param("azCode").isEmpty() || r.param("azCode").equals(d.optString("azCode")))
                    && plant.optString("city").contains(r.param("city"))
                    && other.contains(r.param("otherValue"))) {
                list.add(d);
            }
        }
        return list;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
