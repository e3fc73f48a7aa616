/*
 * Stand-in server paths (see StandInServer) of the installer (OSS) tools: the user and plant lists
 * of the picker, adding a plant (station) for a user, adding a datalogger to a plant and adding a user.
 */
package standin;

import com.welbedex.shinephone.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OssRoutes {

    static void install(StandInServer s) {
        s.route("/postOssGetUserList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : s.users) {
                if (u.optInt("role") == 1) {
                    list.put(new JSONObject().put("userName", u.getString("accountName")).put("serverId", u.optInt("serverId", 1)));
                }
            }
            return new JSONObject().put("result", 1).put("obj", list);
        });
        s.route("/postOssGetPlantList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : s.plantsOf(r.param("userName"))) {
                list.put(new JSONObject().put("plantId", p.getInt("id")).put("plantName", p.getString("plantName")));
            }
            return new JSONObject().put("result", 1).put("obj", list);
        });
        s.route("/postOssAddNewStation", r -> {
            if (s.findUser(r.param("userName")) == null) return answer(2, "User not found");
            JSONObject plant = s.addPlant(r.param("userName"), r.param("plantName"))
                    .put("timezone", r.intParam("timezone", 8)).put("createDateText", r.param("addDate"))
                    .put("country", r.param("country")).put("nominalPower", r.intParam("designPower", 0))
                    .put("plant_lat", r.param("wd")).put("plant_lng", r.param("jd"));
            return answer(1, "Plant added").put("obj",
                    new JSONObject().put("plantId", plant.getInt("id")).put("plantName", plant.getString("plantName")));
        });
        s.route("/postOssAddDevice", r -> {
            JSONObject plant = s.findPlant(r.intParam("pId", -1));
            String sn = r.param("datalog");
            if (plant == null) return answer(2, "Plant not found");
            if (!AppUtils.validateWebbox(sn).equals(r.param("validCode"))) return answer(3, "Wrong check code");
            for (JSONObject d : s.devices) {
                if (d.getString("sn").equals(sn)) return answer(4, "Datalogger already added");
            }
            s.devices.add(new JSONObject().put("sn", sn).put("plantId", plant.getInt("id")).put("owner", plant.getString("owner")));
            return answer(1, "Datalogger added");
        });
        s.route("/postOssAddNewUser", r -> {
            String name = r.param("userName");
            if (name.isEmpty() || s.findUser(name) != null) return answer(2, "User name taken or empty");
            if (!r.param("password").equals(r.param("passwordtwo"))) return answer(3, "Passwords differ");
            s.addUser(name, r.param("password")).put("serverId", r.intParam("serverId", 1))
                    .put("phone", r.param("phone")).put("timezone", r.intParam("timezone", 8));
            return answer(1, "User added").put("obj", new JSONObject().put("userName", name));
        });
    }

    static JSONObject answer(int result, String msg) throws Exception {
        return new JSONObject().put("result", result).put("msg", msg);
    }
}
