// The backend replacement's paths for VIP membership, coupons (subsidies) and trade numbers. Tables:
// "vip_levels" (reference: level, title, fee, intro picture), "vip_orders" (order_number, member_id,
// vip_level, vip_fee, state: "new" until the trade of the application, saved with its invoice details,
// is paid, then "0" under review; a member with such an order is 开通中), "subsidies" (a member's
// coupons: state "0" unused, "1" used; recordendtime in seconds ends them), "trades" (out_trade_no
// issued for an order to be paid; the pay service's notice of a paid one marks its order paid).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.str;

final class ValueRoutes {

    private ValueRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getMemberVipOpen.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            JsonObject level = b.find("vip_levels", "vip_level", p.get("type"));
            if (member == null || level == null) {
                return Backend.fail(member == null ? "请先登录" : "没有该会员等级");
            }
            JsonObject memberInfo = new JsonObject();
            memberInfo.addProperty("avatar", str(member, "avatar"));
            memberInfo.addProperty("membername", str(member, "nickname"));
            JsonObject data = new JsonObject();
            data.add("memberinfo", memberInfo);
            data.addProperty("level_title", str(level, "level_title"));
            data.addProperty("level_tilevel_pricetle", str(level, "vip_fee"));
            data.addProperty("pic", str(level, "pic"));
            data.addProperty("vip_end_date", str(member, "vip_end_date"));
            data.addProperty("vipstate", vipState(b, member));
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/getMemberVipRecord.html", p -> {
            String memberId = p.get("memberId");
            JsonObject level = b.find("vip_levels", "vip_level", p.get("type"));
            if (b.find("members", "member_id", memberId) == null || level == null) {
                return Backend.fail("请先登录");
            }
            JsonObject order = null;
            for (JsonElement e : b.table("vip_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (memberId.equals(str(o, "member_id")) && "new".equals(str(o, "state"))) {
                    order = o;
                }
            }
            if (order == null) {
                order = new JsonObject();
                order.addProperty("order_number", "VIP" + Routes.today().replace("-", "") + (b.table("vip_orders").size() + 1));
                order.addProperty("member_id", memberId);
                order.addProperty("vip_level", str(level, "vip_level"));
                order.addProperty("vip_fee", str(level, "vip_fee"));
                order.addProperty("state", "new");
                b.table("vip_orders").add(order);
            }
            JsonObject data = new JsonObject();
            data.addProperty("order_number", str(order, "order_number"));
            data.addProperty("vip_level", str(order, "vip_level"));
            data.addProperty("vip_fee", str(order, "vip_fee"));
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/saveMemberVipRecord.html", p -> {
            JsonObject order = b.find("vip_orders", "order_number", p.get("orderNumber"));
            if (order == null || !str(order, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("订单不存在");
            }
            if (!str(order, "vip_level").equals(p.get("vipLevel")) || !str(order, "vip_fee").equals(p.get("vipFee"))) {
                return Backend.fail("会员等级或费用有误");
            }
            boolean invoice = "1".equals(p.get("isInvoice"));
            for (String key : new String[]{"invoiceTitle", "invoiceAuthor", "mobile", "address"}) {
                order.addProperty(key, invoice ? p.get(key) : "");
            }
            order.addProperty("is_invoice", invoice ? "1" : "0");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/getOutTradeNo.html", p -> {
            if ("need".equals(p.get("orderType"))) {
                return OfferRoutes.needTrade(b, p);
            }
            JsonObject order = "vip".equals(p.get("orderType")) ? b.find("vip_orders", "order_number", p.get("orderId")) : null;
            if (order == null || !str(order, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("订单不存在");
            }
            if (!"new".equals(str(order, "state")) || !order.has("is_invoice")) {
                return Backend.fail("请先提交开通申请");
            }
            JsonObject trade = new JsonObject();
            trade.addProperty("out_trade_no", p.get("orderType") + System.currentTimeMillis() + b.table("trades").size());
            trade.addProperty("order_type", p.get("orderType"));
            trade.addProperty("order_id", p.get("orderId"));
            trade.addProperty("member_id", p.get("memberId"));
            b.table("trades").add(trade);
            return Backend.ok(trade.get("out_trade_no"));
        });
        b.route("/AppBV3/Buyer/payNotify.html", p -> {
            JsonObject trade = b.find("trades", "out_trade_no", p.get("out_trade_no"));
            if (trade == null || !"TRADE_SUCCESS".equals(p.get("trade_status"))) {
                return Backend.fail("交易未支付");
            }
            if ("need".equals(str(trade, "order_type"))) {
                JsonObject order = b.find("demand_orders", "order_id", str(trade, "order_id"));
                JsonObject d = b.find("demands", "demand_id", str(order, "demand_id"));
                if ("2".equals(str(d, "demand_state"))) {
                    OfferRoutes.pay(b, order, d, trade, "wechat".equals(p.get("channel")) ? "微信支付" : "支付宝");
                }
            } else {
                JsonObject order = b.find("vip_orders", "order_number", str(trade, "order_id"));
                if ("new".equals(str(order, "state"))) {
                    order.addProperty("state", "0");
                }
            }
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/getBuyerValidSubsidys.html", p -> subsidies(b, p, "valid"));
        b.route("/AppBV3/Buyer/getBuyerExpireSubsidys.html", p -> subsidies(b, p, "expired"));
        b.route("/AppBV3/Buyer/getBuyerUsedSubsidys.html", p -> subsidies(b, p, "used"));
    }

    /** The member's VIP state as the app reads it: 0 applied (under review), 1 member, 9 expired, -1 never. */
    static String vipState(Backend b, JsonObject member) {
        for (JsonElement e : b.table("vip_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(member, "member_id").equals(str(o, "member_id")) && "0".equals(str(o, "state"))) {
                return "0";
            }
        }
        String end = str(member, "vip_end_date");
        return end.isEmpty() ? "-1" : end.compareTo(Routes.today()) >= 0 ? "1" : "9";
    }

    /** The member's coupons that are still valid (unused, not ended), expired (unused, ended) or used. */
    private static JsonObject subsidies(Backend b, Map<String, String> p, String which) {
        if (b.find("members", "member_id", p.get("memberId")) == null) {
            return Backend.fail("请先登录");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.table("subsidies")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "member_id").equals(p.get("memberId"))) {
                continue;
            }
            boolean used = "1".equals(str(s, "state"));
            boolean ended = s.get("recordendtime").getAsLong() < now;
            String kind = used ? "used" : ended ? "expired" : "valid";
            if (p.get("minPrice") != null && Double.parseDouble(str(s, "minprice")) > Double.parseDouble(p.get("minPrice"))) {
                continue;
            }
            if (kind.equals(which)) {
                rows.add(s);
            }
        }
        return Backend.ok(rows);
    }
}
