/*
 * Stand-in server paths (see StandInServer) of the plant list: one page of the logged-in user's
 * plants (filtered by name and nominal power, sorted by an order code) with the totals of all the
 * user's plants, and deleting a plant of the user.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PlantRoutes {

    /** Sort field of order codes 1..16 by pairs: an odd code sorts ascending, an even one descending. */
    static final String[] ORDER_FIELDS = {"createDateText", "deviceCount", "nominalPower", "currentPac",
            "eToday", "etodayMoney", "eTotal", "etotalMoney"};
    static final String[] TOTALS = {"usereToday", "eToday", "usereTotal", "eTotal", "usereTodayMoney", "etodayMoney",
            "usereTotalMoney", "etotalMoney", "usercurrentPac", "currentPac"};

    static void install(StandInServer s) {
        s.route("/getAllPlantList", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject p : s.plantsOf(r.user == null ? "" : r.user.getString("accountName"))) {
                mine.add(new JSONObject(p.toString()).put("deviceCount", p.has("deviceCount") ? p.getInt("deviceCount") : devices(s, p)));
            }
            JSONObject answer = new JSONObject().put("plantNum", mine.size())
                    .put("moneyUnitText", mine.isEmpty() ? "￥" : mine.get(0).optString("moneyUnitText", "￥"));
            for (int i = 0; i < TOTALS.length; i += 2) {
                double sum = 0;
                for (JSONObject p : mine) sum += p.optDouble(TOTALS[i + 1], 0);
                answer.put(TOTALS[i], sum);
            }
            int power = 0;
            for (JSONObject p : mine) power += p.optInt("nominalPower");
            answer.put("usernominalPower", power);

            String name = r.param("plantName").toLowerCase(), nominal = r.param("nominalPower");
            mine.removeIf(p -> !p.optString("plantName").toLowerCase().contains(name)
                    || !nominal.isEmpty() && !nominal.equals(String.valueOf(p.optInt("nominalPower"))));
            int order = r.intParam("order", 1);
            if (order >= 1 && order <= 16) {
                String field = ORDER_FIELDS[(order - 1) / 2];
                Comparator<JSONObject> by = field.equals("createDateText")
                        ? Comparator.comparing(p -> p.optString(field)) : Comparator.comparingDouble(p -> p.optDouble(field, 0));
                mine.sort(order % 2 == 1 ? by : by.reversed());
            }
            int size = Math.max(1, r.intParam("pageSize", 20)), page = Math.max(1, r.intParam("toPageNum", 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.put(mine.get(i));
            return answer.put("currentPageNum", page).put("totalPageNum", (mine.size() + size - 1) / size).put("PlantList", list);
        });
        s.route("/deletePlant", r -> {
            JSONObject plant = s.findPlant(r.intParam("plantId", -1));
            if (plant == null || r.user == null || !plant.optString("owner").equals(r.user.getString("accountName"))) {
                return OssRoutes.answer(0, "Plant not found");
            }
            s.plants.remove(plant);
            return OssRoutes.answer(1, "Plant deleted");
        });
    }

    private static int devices(StandInServer s, JSONObject plant) {
        int n = 0;
        for (JSONObject d : s.devices) {
            if (d.optInt("plantId") == plant.optInt("id")) n++;
        }
        return n;
    }
}
