/*
 * Stand-in server paths (see StandInServer) of the installer (OSS) work orders: the receivers
 * (engineers are the accounts of the asked role, companies a list of this server) and adding an
 * order through the new or the customer endpoint.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OssOrderRoutes {

    private static final Map<StandInServer, List<JSONObject>> COMPANIES = new WeakHashMap<>();
    private static final Map<StandInServer, List<JSONObject>> ORDERS = new WeakHashMap<>();

    /** Receiving companies: "id" (int), "companyName", "engineerType" 2. */
    public static synchronized List<JSONObject> companies(StandInServer s) {
        return COMPANIES.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** Added orders: the fields sent, "creator" and "receivers" (the receivers' JSON). */
    public static synchronized List<JSONObject> orders(StandInServer s) {
        return ORDERS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    static void install(StandInServer s) {
        s.route("/postOssEngineerList", r -> {
            JSONObject obj = new JSONObject().put("userList", new JSONArray(engineers(s, r.intParam("role", -1))))
                    .put("companyList", new JSONArray(companies(s)));
            return OssRoutes.answer(1, "").put("obj", obj);
        });
        s.route("/postOssAddWorkOrder", r -> addOrder(s, r, r.param("selectType"), r.param("workerPd")));
        s.route("/postOssCustomerAddWorkOrder", r -> addOrder(s, r, r.param("type"), r.param("id")));
    }

    private static List<JSONObject> engineers(StandInServer s, int role) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : s.users) {
            if (u.optInt("role") == role) {
                list.add(new JSONObject().put("id", Integer.parseInt(u.getString("id"))).put("name", u.getString("accountName"))
                        .put("jobId", u.optString("jobId")).put("engineerType", u.optInt("engineerType")));
            }
        }
        return list;
    }

    /** Receivers "id_id_" of engineers of role 30 (type 1) or of companies (type 2), all known. */
    private static JSONObject addOrder(StandInServer s, StandInServer.Request r, String type, String ids) throws Exception {
        if (r.user == null) return OssRoutes.answer(0, "Not logged in");
        List<JSONObject> known = "2".equals(type) ? companies(s) : engineers(s, 30);
        JSONArray receivers = new JSONArray();
        for (String id : ids.split("_")) {
            JSONObject found = null;
            for (JSONObject k : known) {
                if (String.valueOf(k.getInt("id")).equals(id)) found = k;
            }
            if (found == null) return OssRoutes.answer(2, "Unknown receiver " + id);
            receivers.put(found);
        }
        orders(s).add(new JSONObject(r.params).put("creator", r.user.getString("accountName")).put("receivers", receivers));
        return OssRoutes.answer(1, "Order added");
    }
}
