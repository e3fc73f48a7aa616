/*
 * Stand-in server paths (see StandInServer) of the after-sales work orders: the logged-in user's
 * orders page by page (newest first, status and title filters), adding one and appraising one.
 * Each server holds its own orders; a test adds some with add(...).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderRoutes {

    public static final int PAGE_SIZE = 10;
    private static final Map<StandInServer, List<JSONObject>> ORDERS = new WeakHashMap<>();

    /** The orders that server s holds, oldest first. */
    public static synchronized List<JSONObject> orders(StandInServer s) {
        return ORDERS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** Adds an order of owner (an accountName) with a new id; status 1 submitted .. 5 finished. */
    public static JSONObject add(StandInServer s, String owner, String title, int status) throws Exception {
        JSONObject order = new JSONObject().put("id", s.nextId()).put("owner", owner).put("title", title).put("status", status);
        orders(s).add(order);
        return order;
    }

    static void install(StandInServer s) {
        s.route("/postServerWorkOrderPage", r -> {
            if (r.user == null) return OssRoutes.answer(0, "Please log in");
            int status = r.intParam("status", -1);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : orders(s)) {
                if (o.getString("owner").equals(r.user.getString("accountName"))
                        && (status == -1 || o.getInt("status") == status) && o.getString("title").contains(r.param("title"))) {
                    found.add(0, o);
                }
            }
            int page = Math.max(1, r.intParam("page", 1));
            JSONArray datas = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                datas.put(found.get(i));
            }
            JSONObject pager = new JSONObject().put("offset", page).put("total", found.size())
                    .put("pages", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE)).put("datas", datas);
            return OssRoutes.answer(1, "").put("obj", new JSONObject().put("pager", pager));
        });
        s.route("/postServerAddWorkOrder", r -> {
            if (r.user == null) return OssRoutes.answer(0, "Please log in");
            JSONObject order = add(s, r.user.getString("accountName"), r.param("title"), 1)
                    .put("serviceType", r.intParam("serviceType", 0)).put("groupId", r.intParam("groupId", 0));
            for (String key : new String[]{"customerName", "contact", "applicationTime", "doorTime", "addressNo", "remarks"}) {
                order.put(key, r.param(key));
            }
            return OssRoutes.answer(1, "Work order added");
        });
        s.route("/postServerOrderEvaluation", r -> {
            for (JSONObject o : orders(s)) {
                if (r.user != null && o.getInt("id") == r.intParam("workOrderId", -1)
                        && o.getString("owner").equals(r.user.getString("accountName"))) {
                    o.put("score", Double.parseDouble(r.param("score"))).put("proposal", r.param("proposal"));
                    return OssRoutes.answer(1, "Appraised");
                }
            }
            return OssRoutes.answer(0, "Work order not found");
        });
    }
}
