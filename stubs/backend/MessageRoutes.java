// The backend replacement's paths for messages: the buyer's and the seller's system messages (a page
// is marked read once it is sent) and the demands pushed to VIP sellers. Tables: "messages"
// (member_id, side buyer/seller, kind system/push_order/demand_order, is_read; a push_order message
// names its push in vip_push_id; the counts are Routes.messageIndex), "push_orders" (push_id,
// seller_id, demand_id of the "demands" table).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

final class MessageRoutes {

    private static final int PAGE_SIZE = 10;

    private MessageRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getBuyerSystemMsg.html", p -> systemMessages(b, p, "buyer"));
        b.route("/AppBV3/Buyer/getSellerSystemMsg.html", p -> systemMessages(b, p, "seller"));
        b.route("/AppBV3/Buyer/getSellerPushOrder.html", p -> {
            String seller = p.get("memberId");
            if (b.find("members", "member_id", seller) == null) {
                return Backend.fail("请先登录");
            }
            String pushId = p.get("pushId");
            List<JsonObject> demands = new ArrayList<>();
            for (JsonElement e : b.table("push_orders")) {
                JsonObject push = e.getAsJsonObject();
                if (seller.equals(str(push, "seller_id")) && (empty(pushId) || pushId.equals(str(push, "push_id")))) {
                    JsonObject demand = b.find("demands", "demand_id", str(push, "demand_id"));
                    if (demand != null) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"demand_id", "demand_title", "car_brand_name", "car_model_name",
                                "demand_quantity", "area_name", "demand_addtime"}) {
                            row.addProperty(key, str(demand, key));
                        }
                        demands.add(row);
                    }
                }
            }
            for (JsonElement e : b.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (seller.equals(str(m, "member_id")) && "push_order".equals(str(m, "kind"))
                        && (empty(pushId) || pushId.equals(str(m, "vip_push_id")))) {
                    m.addProperty("is_read", "1");
                }
            }
            return page(demands, p.get("pageNo"));
        });
    }

    /** The member's messages of one side, newest first; the sent page becomes read. */
    private static JsonObject systemMessages(Backend b, Map<String, String> p, String side) {
        String memberId = p.get("memberId");
        if (b.find("members", "member_id", memberId) == null) {
            return Backend.fail("请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            String kind = str(m, "kind");
            if (memberId.equals(str(m, "member_id")) && side.equals(str(m, "side"))
                    && ("system".equals(kind) || "push_order".equals(kind))) {
                mine.add(m);
            }
        }
        mine.sort((x, y) -> Long.compare(Long.parseLong(str(y, "add_time")), Long.parseLong(str(x, "add_time"))));
        JsonObject envelope = page(mine, p.get("pageNo"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : envelope.getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("is_read", "1");
            JsonObject row = new JsonObject();
            row.addProperty("message_id", str(m, "message_id"));
            row.addProperty("message_title", str(m, "title"));
            row.addProperty("message_content", str(m, "content"));
            row.addProperty("add_time", str(m, "add_time"));
            row.addProperty("to_member_id", memberId);
            row.addProperty("is_vip_push", "push_order".equals(str(m, "kind")) ? "1" : "0");
            row.addProperty("vip_push_id", str(m, "vip_push_id"));
            rows.add(row);
        }
        envelope.add("data", rows);
        return envelope;
    }

    /** One page (pageNo from 1) of the list, with the whole list's size as total_count. */
    private static JsonObject page(List<JsonObject> all, String pageNo) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageNo));
        } catch (NumberFormatException ignore) {
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject envelope = Backend.ok(rows);
        envelope.addProperty("total_count", all.size());
        return envelope;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
