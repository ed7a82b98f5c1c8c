// The backend replacement's paths for goods (配件) orders (AppService/Service): the buyer's and the
// seller's order lists and details, the seller's price, shipping, refund handling and reply to an
// evaluation, the buyer's receipt, refund request, evaluation and trade number for payment, and the
// courier list. Tables: "part_orders" (order_state 50 price to confirm, 10 to pay, 20 to ship,
// 30 to receive, 40 received, 0 cancelled; evaluation_state 1 once evaluated), "part_refunds"
// (sys_refund_state 1 waiting for the seller, 2 agreed, 3 refused: both then wait for the platform,
// 4 done), "goods_praises" (evaluations of goods), "express" (couriers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

final class PartOrderRoutes {

    private PartOrderRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppService/Service/getMyOrders.html", p -> list(b, p, "buyer_id"));
        b.route("/AppService/Service/getMySellOrders.html", p -> list(b, p, "seller_id"));
        b.route("/AppService/Service/getMyOrderDetail.html", p -> detail(b, p, "buyer_id"));
        b.route("/AppService/Service/getMySellOrderDetail.html", p -> detail(b, p, "seller_id"));
        b.route("/AppService/Service/doChangeOrderPrice.html", p -> {
            JsonObject order = order(b, p, "seller_id", "50");
            if (order == null) {
                return Backend.fail("当前状态不能修改价格");
            }
            BigDecimal price = new BigDecimal(p.get("price"));
            BigDecimal fee = new BigDecimal(p.get("shippingFee"));
            order.addProperty("goods_price", price.toPlainString());
            order.addProperty("shipping_fee", fee.toPlainString());
            order.addProperty("shipping_pay_method", p.get("shippingPayMethod"));
            order.addProperty("order_amount", price.multiply(new BigDecimal(str(order, "goods_num"))).add(fee).toPlainString());
            order.addProperty("order_state", "10");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/getOutTradeNo.html", p -> {
            JsonObject order = order(b, p, "buyer_id", "10");
            return order == null ? Backend.fail("订单不能支付") : Backend.ok(str(order, "pay_sn") + "-" + System.currentTimeMillis());
        });
        b.route("/AppService/Service/doOrderDeliver.html", p -> {
            JsonObject order = order(b, p, "seller_id", "20");
            if (order == null || NeedOrderRoutes.empty(p.get("shippingName")) || NeedOrderRoutes.empty(p.get("shippingCode"))) {
                return Backend.fail("当前状态不能发货");
            }
            order.addProperty("shipping_name", p.get("shippingName"));
            order.addProperty("shipping_code", p.get("shippingCode"));
            order.addProperty("order_state", "30");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/doSureReceive.html", p -> {
            JsonObject order = order(b, p, "buyer_id", "30");
            if (order == null) {
                return Backend.fail("当前状态不能确认收货");
            }
            order.addProperty("order_state", "40");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/doOrderRefund.html", p -> {
            JsonObject order = order(b, p, "buyer_id", null);
            String state = str(order, "order_state");
            if (order == null || !("20".equals(state) || "30".equals(state)) || refund(b, order) != null) {
                return Backend.fail("当前状态不能申请退款");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("refund_id", Backend.nextId(b, "part_refunds", "refund_id"));
            refund.addProperty("order_id", str(order, "order_id"));
            refund.addProperty("reason", p.get("reason"));
            refund.addProperty("refund_state", "1");
            refund.addProperty("sys_refund_state", "1");
            b.table("part_refunds").add(refund);
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/doCheckOrderRefund.html", p -> {
            JsonObject refund = b.find("part_refunds", "refund_id", p.get("refundId"));
            JsonObject order = refund == null ? null : b.find("part_orders", "order_id", str(refund, "order_id"));
            if (order == null || !str(order, "seller_id").equals(p.get("memberId")) || !"1".equals(str(refund, "sys_refund_state"))) {
                return Backend.fail("当前状态不能处理退款");
            }
            refund.addProperty("refund_state", p.get("sellerState"));
            refund.addProperty("sys_refund_state", "2".equals(p.get("sellerState")) ? "2" : "3");
            refund.addProperty("seller_message", p.get("sellerMessage"));
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/doAddGoodsPraise.html", p -> {
            JsonObject order = order(b, p, "buyer_id", "40");
            if (order == null || "1".equals(str(order, "evaluation_state"))) {
                return Backend.fail("当前状态不能评价");
            }
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            JsonObject praise = new JsonObject();
            praise.addProperty("geval_id", Backend.nextId(b, "goods_praises", "geval_id"));
            praise.addProperty("order_id", str(order, "order_id"));
            praise.addProperty("goods_id", str(order, "goods_id"));
            praise.addProperty("geval_scores", p.get("gevalScores"));
            praise.addProperty("geval_content", p.get("gevalContent"));
            praise.addProperty("geval_frommembername", str(member, "nickname"));
            praise.addProperty("member_avatar", "");
            praise.addProperty("geval_explain", "");
            b.table("goods_praises").add(praise);
            order.addProperty("evaluation_state", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/doExplainGoodsPraise.html", p -> {
            JsonObject praise = b.find("goods_praises", "geval_id", p.get("gevalId"));
            JsonObject order = praise == null ? null : b.find("part_orders", "order_id", str(praise, "order_id"));
            if (order == null || !str(order, "seller_id").equals(p.get("memberId")) || !str(praise, "geval_explain").isEmpty()) {
                return Backend.fail("不能回复该评价");
            }
            praise.addProperty("geval_explain", p.get("explain"));
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/getExpress.html", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("express")) {
                list.add(e.getAsJsonObject());
            }
            list.sort(Comparator.comparing(o -> str(o, "e_letter")));
            JsonArray data = new JsonArray();
            list.forEach(data::add);
            return Backend.ok(data);
        });
    }

    /** The member's orders (as buyer or seller), by state, one page; total_count counts them all. */
    private static JsonObject list(Backend b, Map<String, String> p, String side) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.table("part_orders")) {
            JsonObject order = e.getAsJsonObject();
            String state = p.get("state");
            if (str(order, side).equals(p.get("memberId"))
                    && (NeedOrderRoutes.empty(state) || "100".equals(state) || state.equals(status(order)))) {
                list.add(row(b, order));
            }
        }
        int size = NeedOrderRoutes.empty(p.get("pageSize")) ? 10 : Integer.parseInt(p.get("pageSize"));
        int from = (NeedOrderRoutes.empty(p.get("pageNo")) ? 0 : Integer.parseInt(p.get("pageNo")) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            data.add(list.get(i));
        }
        JsonObject envelope = Backend.ok(data);
        envelope.addProperty("total_count", String.valueOf(list.size()));
        return envelope;
    }

    /** The state a list filters on: a received order not yet evaluated is 90 (to evaluate). */
    private static String status(JsonObject order) {
        String state = str(order, "order_state");
        return "40".equals(state) && !"1".equals(str(order, "evaluation_state")) ? "90" : state;
    }

    private static JsonObject row(Backend b, JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject refund = refund(b, order);
        row.addProperty("refund_id", refund == null ? "" : str(refund, "refund_id"));
        row.addProperty("refund_state", refund == null ? "" : str(refund, "sys_refund_state"));
        row.addProperty("order_state_name", name(status(order)));
        row.addProperty("goods_pay_price", str(order, "goods_price"));
        JsonObject seller = b.find("members", "member_id", str(order, "seller_id"));
        row.addProperty("store_tel", str(seller, "phone"));
        return row;
    }

    private static JsonObject detail(Backend b, Map<String, String> p, String side) {
        JsonObject order = order(b, p, side, null);
        if (order == null) {
            return Backend.fail("订单不存在");
        }
        JsonObject data = row(b, order);
        JsonObject buyer = b.find("members", "member_id", str(order, "buyer_id"));
        data.addProperty("true_name", str(buyer, "nickname"));
        data.addProperty("mob_phone", str(buyer, "phone"));
                JsonObject refund = refund(b, order);
        if (refund != null) {
            data.addProperty("refund_reason", str(refund, "reason"));
            data.addProperty("sys_refund_state", str(refund, "sys_refund_state"));
        }
        JsonObject praise = b.find("goods_praises", "order_id", str(order, "order_id"));
        if (praise != null) {
            data.addProperty("geval_id", str(praise, "geval_id"));
            data.addProperty("geval_content", str(praise, "geval_content"));
            data.addProperty("geval_explain", str(praise, "geval_explain"));
        }
        return Backend.ok(data);
    }

    private static String name(String state) {
        switch (state) {
            case "50": return "待确认价格";
            case "10": return "待付款";
            case "20": return "待发货";
            case "30": return "待确认收货";
            case "90": return "待评价";
            case "40": return "交易成功";
            default: return "交易取消";
        }
    }

    /** The order of the request's orderId when the logged-in member is its buyer or seller (side) and, if given, in that state. */
    private static JsonObject order(Backend b, Map<String, String> p, String side, String state) {
        JsonObject order = b.find("part_orders", "order_id", p.get("orderId"));
        if (order == null || !str(order, side).equals(p.get("memberId")) || (state != null && !state.equals(str(order, "order_state")))) {
            return null;
        }
        return order;
    }

    private static JsonObject refund(Backend b, JsonObject order) {
        return b.find("part_refunds", "order_id", str(order, "order_id"));
    }
}
