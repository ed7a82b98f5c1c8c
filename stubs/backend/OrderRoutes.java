// The backend replacement's paths for the member centre's order lists and for refunds and returns of
// need orders (AppBV3/Buyer): the buyer's needs and the needs a seller offered on, by the newer
// screens' state_id (see OfferRoutes; 19 for a seller whose offer lost), the whole-vehicle needs
// (demand_type "1") apart from the others, the buyer's refund request, the seller's answer and the
// refund's progress. "demand_refunds" holds one refund per order: refund_state 0 waits for the seller,
// 1 agreed and 2 refused (both then wait for the platform), 3 to be refunded or returned, 4 cancelled,
// 5 done; is_send "1" when the order had been shipped, which makes it a return. An order with a
// refund has state_id 21 (refund) or 22 (return), 31 or 32 for a whole-vehicle need; the refund
// lists are stateId 20 and 30. The buyer's list shows the needs' new offers, so it makes the buyer's
// demand_order messages (see MessageRoutes) read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.str;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getBuyerCenterDemandList.html", p -> {
            for (JsonElement e : b.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "member_id").equals(p.get("memberId")) && "buyer".equals(str(m, "side"))
                        && "demand_order".equals(str(m, "kind"))) {
                    m.addProperty("is_read", "1");
                }
            }
            return orders(b, p, null, false, p.get("stateId"));
        });
        b.route("/AppBV3/Buyer/getSellerCenterDemandList.html", p -> orders(b, p, p.get("sellerId"), false, p.get("stateId")));
        b.route("/AppBV3/Buyer/getBuyVehiclePartsOrder.html", p -> orders(b, p, null, true, p.get("state")));
        b.route("/AppBV3/Buyer/getSellerVehiclePartsOrder.html", p -> orders(b, p, p.get("sellerId"), true, p.get("state")));
        b.route("/AppBV3/Buyer/applyDemandRefund.html", p -> {
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("订单不存在");
            }
            if (!OfferRoutes.order(b, order).get("out_time_apply_refund").getAsBoolean()) {
                return Backend.fail("当前状态不能申请退款");
            }
            if (empty(p.get("reason"))) {
                return Backend.fail("请填写理由");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("order_id", str(order, "order_id"));
            refund.addProperty("reason", p.get("reason"));
            refund.addProperty("refund_state", "0");
            refund.addProperty("is_send", "1".equals(str(order, "is_send")) ? "1" : "0");
            refund.addProperty("operate_time", now());
            b.table("demand_refunds").add(refund);
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/handleRefund.html", p -> {
            JsonObject refund = b.find("demand_refunds", "order_id", p.get("orderId"));
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            if (refund == null || !sellerOf(b, order).equals(p.get("memberId")) || !"0".equals(str(refund, "refund_state"))) {
                return Backend.fail("当前状态不能处理退款");
            }
            if (!"1".equals(p.get("handleType")) && !"2".equals(p.get("handleType"))) {
                return Backend.fail("处理方式有误");
            }
            if (empty(p.get("sellerReason"))) {
                return Backend.fail("请填写理由");
            }
            refund.addProperty("refund_state", p.get("handleType"));
            refund.addProperty("seller_reason", p.get("sellerReason"));
            refund.addProperty("operate_time", now());
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/getOneApplyRefund.html", p -> {
            JsonObject refund = b.find("demand_refunds", "order_id", p.get("orderId"));
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            if (refund == null || !party(b, order, p.get("memberId"))) {
                return Backend.fail("暂无退款申请");
            }
            JsonObject data = new JsonObject();
            data.addProperty("reason", str(refund, "reason"));
            data.addProperty("refund_state", str(refund, "refund_state"));
            data.addProperty("refund_state_name", refundName(refund));
            data.addProperty("is_refund", "1");
            data.addProperty("is_send", "1".equals(str(refund, "is_send")) ? "1" : "0");
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/getBuyerRefundOrderDetail.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            return refundDetail(b, d != null && str(d, "member_id").equals(p.get("memberId")) ? d : null);
        });
        b.route("/AppBV3/Buyer/getSellerRefundOrderDetail.html", p -> {
            JsonObject order = b.find("demand_orders", "demand_id", p.get("demandId"));
            boolean seller = p.get("memberId") != null && p.get("memberId").equals(p.get("sellerId"))
                    && sellerOf(b, order).equals(p.get("sellerId"));
            return refundDetail(b, seller ? b.find("demands", "demand_id", p.get("demandId")) : null);
        });
    }

    /**
     * An order's refund as the order shows it: while there is one, its state_id (21/22, 31/32) and
     * name; otherwise whether the buyer may ask for one (paid, until commented).
     */
    static void refund(Backend b, JsonObject order, JsonObject data) {
        JsonObject refund = b.find("demand_refunds", "order_id", str(order, "order_id"));
        String state = str(data, "state_id");
        data.addProperty("out_time_apply_refund", refund == null && ("16".equals(state) || "13".equals(state) || "14".equals(state)));
        data.addProperty("refund_state_name", refund != null);
        if (refund != null) {
            JsonObject d = b.find("demands", "demand_id", str(order, "demand_id"));
            data.addProperty("state_id", ("1".equals(str(d, "demand_type")) ? "3" : "2") + ("1".equals(str(refund, "is_send")) ? "2" : "1"));
            data.addProperty("demand_state_name", refundName(refund));
        }
    }

    /**
     * A page of the buyer's needs (seller null) or of the needs the seller offered on, whole-vehicle
     * ones or the others: stateId 0 or none all of them, 20 and 30 those with a refund, else that state.
     */
    private static JsonObject orders(Backend b, Map<String, String> p, String seller, boolean whole, String stateId) {
        String member = p.get("memberId");
        if (b.find("members", "member_id", member) == null || seller != null && !seller.equals(member)) {
            return Backend.fail("请先登录");
        }
        boolean refunds = "20".equals(stateId) || "30".equals(stateId);
        whole = whole || "30".equals(stateId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.table("demands")) {
            JsonObject d = e.getAsJsonObject();
            boolean offered = seller != null && offerOf(b, d, seller);
            if ("1".equals(str(d, "demand_type")) != whole || (seller == null ? !str(d, "member_id").equals(member) : !offered)) {
                continue;
            }
            JsonObject order = b.find("demand_orders", "demand_id", str(d, "demand_id"));
            boolean lost = order != null && seller != null && !sellerOf(b, order).equals(seller);
            JsonObject row = order != null && !lost ? OfferRoutes.order(b, order) : new JsonObject();
            if (order == null || lost) {
                String state = lost ? "19" : OfferRoutes.stateId(b, d);
                for (String key : new String[]{"demand_id", "demand_title", "demand_number"}) {
                    row.addProperty(key, str(d, key));
                }
                row.addProperty("state_id", state);
                row.addProperty("demand_state_name", lost ? "未中标" : OfferRoutes.stateName(state));
            }
            JsonObject refund = order == null || lost ? null : b.find("demand_refunds", "order_id", str(order, "order_id"));
            if (refunds && refund != null) {
                row.addProperty("refund_state", str(refund, "refund_state"));
                row.addProperty("refund_state_name", refundName(refund));
                row.addProperty("refund_price", str(row, "order_price"));
                row.addProperty("is_refund", "1");
                found.add(row);
            } else if (!refunds && (empty(stateId) || "0".equals(stateId) || stateId.equals(str(row, "state_id")))) {
                found.add(row);
            }
        }
        int size = empty(p.get("pageSize")) ? 10 : Integer.parseInt(p.get("pageSize"));
        int from = (empty(p.get("pageNo")) ? 0 : Integer.parseInt(p.get("pageNo")) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            data.add(found.get(i));
        }
        JsonObject envelope = Backend.ok(data);
        envelope.addProperty("total_count", String.valueOf(found.size()));
        return envelope;
    }

    /** The order of the need with its refund and the step the refund is at. */
    private static JsonObject refundDetail(Backend b, JsonObject d) {
        JsonObject order = d == null ? null : b.find("demand_orders", "demand_id", str(d, "demand_id"));
        JsonObject refund = order == null ? null : b.find("demand_refunds", "order_id", str(order, "order_id"));
        if (refund == null) {
            return Backend.fail("暂无退款申请");
        }
        JsonObject data = OfferRoutes.order(b, order);
        JsonObject store = b.find("seller_stores", "member_id", str(data, "seller_id"));
        JsonObject member = b.find("members", "member_id", str(data, "seller_id"));
        data.addProperty("seller_connect_tel", store != null ? str(store, "store_tel") : str(member, "phone"));
        data.addProperty("demand_type", "1".equals(str(d, "demand_type")) ? "1" : "0");
        JsonObject process = new JsonObject();
        process.addProperty("refund_state", str(refund, "refund_state"));
        process.addProperty("refund_state_name", refundName(refund));
        process.addProperty("operate_time", str(refund, "operate_time"));
        data.add("refund_process", process);
        return Backend.ok(data);
    }

    private static String refundName(JsonObject refund) {
        String kind = "1".equals(str(refund, "is_send")) ? "退货" : "退款";
        switch (str(refund, "refund_state")) {
            case "0": return "等待卖家审核";
            case "1":
            case "2": return "等待平台审核";
            case "3": return "待" + kind;
            case "4": return kind + "取消";
            default: return kind + "完成";
        }
    }

    /** The seller whose offer the order took ("" without an order). */
    private static String sellerOf(Backend b, JsonObject order) {
        return order == null ? "" : str(b.find("offers", "offer_id", str(order, "offer_id")), "seller_id");
    }

    private static boolean party(Backend b, JsonObject order, String memberId) {
        JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
        return d != null && (str(d, "member_id").equals(memberId) || sellerOf(b, order).equals(memberId));
    }

    private static boolean offerOf(Backend b, JsonObject d, String seller) {
        for (JsonElement e : b.table("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "demand_id").equals(str(d, "demand_id")) && str(o, "seller_id").equals(seller)) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
