/*
 * Stand-in API server (test stand-in, not the real service): the customer map of the older API
 * (jiekou/app_customer_map.ashx; its fields come in the "param" header, its answer is
 * {Code, Result}). A sales rep's customers with their points (table customerPoints, joined with
 * the customer's account), and a customer's point set.
 */
package stubserver;

import java.util.Map;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class MapApi extends Api {
    MapApi(StandInServer server) {
        super(server);
    }

    @Override
    void routes(Map<String, StandInServer.Handler> m) {
        m.put("/jiekou/app_customer_map.ashx", this::customerMap);
    }

    /** type 客户分布: the customers of userid (the rep); type 更新客户经纬度: userid is the customer. */
    private Object customerMap(Req r) {
        if (r.s("type").equals("更新客户经纬度")) {
            ObjectNode point = st.find("customerPoints", "id", r.uid());
            if (point == null) return obj().put("Code", "4002").put("Result", "没有该客户");
            point.put("Latitude", r.s("Latitude")).put("Longitude", r.s("Longitude"));
            return obj().put("Code", "0").put("Result", "更新成功");
        }
        ArrayNode rows = arr();
        for (ObjectNode p : st.where("customerPoints", "_rep", r.uid())) {
            ObjectNode u = st.user(s(p, "id"));
            rows.add(pub(p).put("name", s(u, "BusinessName")).put("address", s(u, "Address"))
                    .put("msg", s(u, "Name") + " " + s(u, "Telphone"))
                    .put("is_place_order", !st.ordersOf(s(p, "id")).isEmpty()));
        }
        ObjectNode o = obj().put("Code", "0");
        o.set("Result", rows);
        return o;
    }
}
