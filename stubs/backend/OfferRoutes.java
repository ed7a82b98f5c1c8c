// The backend replacement's paths between a posted need and a finished order (AppBV3/Buyer): a need
// with its offers, a seller's offer (one per seller and need: a second one replaces it), choosing the
// winning offer (which makes the order in "demand_orders"), paying it (a trade number, then either a
// pay service or, when a coupon from "subsidies" covers it all, payDemandOrder with its signature),
// shipping, receipt, the buyer's comment and the seller's reply ("demand_comments"), the seller's page
// ("seller_stores" with "seller_profiles": category, score, pictures, brands and parts) and member
// authentication ("member_auths": card_state 0 under review, 1 passed, 2 refused). "demands" keeps the
// buyer's state as the older paths do (1 quoting, 2 to pay, 3 paid: is_send 0 to ship, 1 to receive,
// 4 to comment, 5 done, -1/-2 closed); the newer screens read it as state_id 10..18.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.str;
import static backend.Backend.nextId;

final class OfferRoutes {

    /** The key the app signs payDemandOrder with (its SignUtils). */
    private static final String APP_KEY = "cheyidao-app-sign-key";

    private OfferRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getDemandDetail.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            if (d == null) {
                return Backend.fail("求购不存在");
            }
            JsonArray offers = new JsonArray();
            for (JsonObject offer : rows(b, "offers", "demand_id", str(d, "demand_id"))) {
                offers.add(offer(b, offer));
            }
            JsonObject data = new JsonObject();
            data.addProperty("state_id", stateId(b, d));
            data.addProperty("demand_state_name", stateName(stateId(b, d)));
            data.addProperty("demand_offer_count", String.valueOf(offers.size()));
            data.add("demand_detail", demand(b, d));
            data.add("demand_offer_list", offers);
            data.add("demand_allparts", parts(b, d));
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/closeDemand.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"1".equals(str(d, "demand_state"))) {
                return Backend.fail("当前状态不能关闭");
            }
            d.addProperty("demand_state", "-1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/addDemandOffer.html", p -> {
            JsonObject seller = b.find("members", "member_id", p.get("memberId"));
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            if (seller == null || !"3".equals(str(seller, "member_type")) || !str(seller, "member_id").equals(p.get("sellerId"))) {
                return Backend.fail("只有卖家可以报价");
            }
            if (d == null || !"1".equals(str(d, "demand_state"))) {
                return Backend.fail("该求购已不能报价");
            }
            if (num(p.get("offerPrice")) <= 0) {
                return Backend.fail("报价不能为0");
            }
            if ("1".equals(p.get("logisticsPaymethod")) && num(p.get("logisticsPrice")) <= 0) {
                return Backend.fail("自定义邮费不能为空或0");
            }
            JsonObject offer = null;
            for (JsonObject o : rows(b, "offers", "demand_id", str(d, "demand_id"))) {
                offer = str(o, "seller_id").equals(p.get("sellerId")) ? o : offer;
            }
            if (offer == null) {
                offer = new JsonObject();
                offer.addProperty("offer_id", nextId(b, "offers", "offer_id"));
                offer.addProperty("demand_id", str(d, "demand_id"));
                offer.addProperty("seller_id", p.get("sellerId"));
                offer.addProperty("is_selected", "0");
                b.table("offers").add(offer);
            }
            String[][] fields = {{"offer_price", "offerPrice"}, {"logistics_paymethod", "logisticsPaymethod"},
                    {"logistics_price", "logisticsPrice"}, {"is_warranty", "isWarranty"},
                    {"offer_description", "offerDescription"}, {"offer_images", "offerImages"}};
            for (String[] field : fields) {
                offer.addProperty(field[0], p.get(field[1]) == null ? "" : p.get(field[1]));
            }
            offer.addProperty("offer_addtime", Routes.today());
            return Backend.ok(str(offer, "offer_id"));
        });
        b.route("/AppBV3/Buyer/getDemandOfferDetail.html", p -> {
            JsonObject offer = b.find("offers", "offer_id", p.get("offerId"));
            if (offer == null || !str(offer, "seller_id").equals(p.get("sellerId"))) {
                return Backend.fail("报价不存在");
            }
            JsonObject d = b.find("demands", "demand_id", str(offer, "demand_id"));
            JsonObject store = b.find("seller_stores", "member_id", str(offer, "seller_id"));
            JsonObject profile = b.find("seller_profiles", "member_id", str(offer, "seller_id"));
            JsonObject data = offer(b, offer);
            data.addProperty("seller_avatar", store == null ? "" : str(store, "store_label"));
            data.addProperty("seller_connect_tel", store == null ? "" : str(store, "store_tel"));
            data.addProperty("three_month_turnover", store == null ? "" : str(store, "three_amount"));
            data.addProperty("comprehensive_score", profile == null ? "0" : str(profile, "good_score"));
            data.addProperty("praise_rate", profile == null ? "" : str(profile, "praise_rate"));
            data.addProperty("offer_description", str(offer, "offer_description"));
            data.addProperty("offer_images", str(offer, "offer_images"));
            data.addProperty("offer_addtime", str(offer, "offer_addtime"));
            data.addProperty("total_price", money(total(offer)));
            data.addProperty("demand_is_selected", selected(b, d) == null ? "0" : "1");
            data.addProperty("surplus_day", surplusDay(d));
            data.addProperty("member_id", str(d, "member_id"));
            data.add("upload_file", new JsonObject());
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/getDefaultAddress.html", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : rows(b, "addresses", "member_id", p.get("memberId"))) {
                if (list.size() == 0 || "1".equals(str(a, "is_default"))) {
                    list = new JsonArray();
                    list.add(address(a));
                }
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/selectDemandOffer.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            JsonObject offer = b.find("offers", "offer_id", p.get("offerId"));
            JsonObject address = b.find("addresses", "address_id", p.get("addressId"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"1".equals(str(d, "demand_state"))) {
                return Backend.fail("当前状态不能选标");
            }
            if (offer == null || !str(offer, "demand_id").equals(str(d, "demand_id"))) {
                return Backend.fail("报价不存在");
            }
            if (address == null || !str(address, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("请选择收货地址");
            }
            offer.addProperty("is_selected", "1");
            d.addProperty("demand_state", "2");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", nextId(b, "demand_orders", "order_id"));
            order.addProperty("demand_id", str(d, "demand_id"));
            order.addProperty("offer_id", str(offer, "offer_id"));
            order.addProperty("is_ensure_price", "1");
            order.addProperty("is_send", "0");
            order.addProperty("logistics_company", "");
            order.addProperty("logistics_number_tel", "");
            for (String key : new String[]{"true_name", "mob_phone", "area_info", "address"}) {
                order.addProperty(key, str(address, key));
            }
            order.addProperty("record_id", "0");
            b.table("demand_orders").add(order);
            JsonObject ids = new JsonObject();
            ids.addProperty("order_id", str(order, "order_id"));
            JsonObject answer = Backend.ok(ids);
            answer.add("datas", ids);
            return answer;
        });
        b.route("/AppBV3/Buyer/getDemandOrderDetail.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            JsonObject order = d == null ? null : b.find("demand_orders", "demand_id", str(d, "demand_id"));
            if (order == null || !party(b, order, p.get("memberId"))) {
                return Backend.fail("订单不存在");
            }
            return Backend.ok(order(b, order));
        });
        b.route("/AppBV3/Buyer/getPrePayOrder.html", p -> {
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"2".equals(str(d, "demand_state"))) {
                return Backend.fail("该订单不能付款");
            }
            JsonObject data = order(b, order);
            data.addProperty("demand_quantity", str(d, "demand_quantity"));
            data.addProperty("fact_pay_price", str(data, "order_price"));
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/payDemandOrder.html", p -> {
            JsonObject trade = b.find("trades", "out_trade_no", p.get("outTradeNo"));
            if (!sign(p).equals(p.get("sign"))) {
                return Backend.fail("签名错误");
            }
            if (trade == null || !"need".equals(str(trade, "order_type")) || !str(trade, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("交易不存在");
            }
            if (!"coupon".equals(p.get("payMode")) || num(str(trade, "amount")) > 0) {
                return Backend.fail("优惠券不足以支付该订单");
            }
            JsonObject order = b.find("demand_orders", "order_id", str(trade, "order_id"));
            JsonObject d = b.find("demands", "demand_id", str(order, "demand_id"));
            if (!"2".equals(str(d, "demand_state"))) {
                return Backend.fail("该订单不能付款");
            }
            pay(b, order, d, trade, "优惠券");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/sendGoods.html", p -> {
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
            JsonObject offer = order == null ? null : b.find("offers", "offer_id", str(order, "offer_id"));
            if (d == null || !str(offer, "seller_id").equals(p.get("memberId")) || !"3".equals(str(d, "demand_state"))
                    || !"0".equals(str(order, "is_send"))) {
                return Backend.fail("当前状态不能发货");
            }
            if (empty(p.get("logisticsCompany")) || empty(p.get("logisticsNumberTel"))) {
                return Backend.fail("请填写物流信息");
            }
            order.addProperty("logistics_company", p.get("logisticsCompany"));
            order.addProperty("logistics_number_tel", p.get("logisticsNumberTel"));
            order.addProperty("is_send", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/sureReceive.html", p -> {
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"3".equals(str(d, "demand_state"))
                    || !"1".equals(str(order, "is_send"))) {
                return Backend.fail("当前状态不能确认收货");
            }
            d.addProperty("demand_state", "4");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/addBuyerDemandComment.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"4".equals(str(d, "demand_state"))) {
                return Backend.fail("当前状态不能评价");
            }
            if (!p.getOrDefault("commentStar", "").matches("[1-5]") || empty(p.get("commentContent"))) {
                return Backend.fail("请评分并填写评价");
            }
            return comment(b, d, p);
        });
        b.route("/AppBV3/Buyer/getOneComment.html", p -> {
            JsonObject comment = b.find("demand_comments", "demand_id", p.get("demandId"));
            return comment == null ? Backend.fail("暂无评价") : Backend.ok(comment);
        });
        b.route("/AppBV3/Buyer/replyComment.html", p -> {
            JsonObject comment = b.find("demand_comments", "comment_id", p.get("commentId"));
            JsonObject order = comment == null ? null : b.find("demand_orders", "demand_id", str(comment, "demand_id"));
            JsonObject offer = order == null ? null : b.find("offers", "offer_id", str(order, "offer_id"));
            if (offer == null || !str(offer, "seller_id").equals(p.get("sellerId")) || !p.get("sellerId").equals(p.get("memberId"))) {
                return Backend.fail("只有成交的卖家可以回复");
            }
            if ("1".equals(str(comment, "is_back"))) {
                return Backend.fail("已回复过该评价");
            }
            if (empty(p.get("content"))) {
                return Backend.fail("请输入回复");
            }
            comment.addProperty("back_content", p.get("content"));
            comment.addProperty("is_back", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppBV3/Buyer/getMerchantInfo.html", p -> {
            JsonObject store = b.find("seller_stores", "member_id", p.get("sellerId"));
            JsonObject profile = b.find("seller_profiles", "member_id", p.get("sellerId"));
            if (store == null || profile == null) {
                return Backend.fail("商家不存在");
            }
            return p.get("state") == null ? Backend.ok(seller(b, store, profile)) : Backend.ok(sellerDemands(b, store, profile, p));
        });
        b.route("/AppBV3/Buyer/applyMemberAuth.html", p -> {
            if (b.find("members", "member_id", p.get("memberId")) == null) {
                return Backend.fail("请先登录");
            }
            boolean factory = "1".equals(p.get("isFactory"));
            for (String key : factory ? new String[]{"factoryName", "trueName", "mobile", "businessLicence", "maintenancePermit"}
                    : new String[]{"trueName", "cardNumber", "mobile"}) {
                if (empty(p.get(key))) {
                    return Backend.fail("请完善认证资料");
                }
            }
            JsonObject auth = b.find("member_auths", "member_id", p.get("memberId"));
            if (auth == null) {
                auth = new JsonObject();
                auth.addProperty("member_id", p.get("memberId"));
                b.table("member_auths").add(auth);
            }
            auth.addProperty("is_factory", factory ? "1" : "0");
            auth.addProperty(factory ? "contact_person" : "true_name", p.get("trueName"));
            String[][] fields = {{"mobile", "mobile"}, {"card_number", "cardNumber"}, {"factory_name", "factoryName"},
                    {"business_licence", "businessLicence"}, {"maintenance_permit", "maintenancePermit"}};
            for (String[] field : fields) {
                auth.addProperty(field[0], p.get(field[1]) == null ? "" : p.get(field[1]));
            }
            auth.addProperty("card_state", "0");
            return Backend.ok(new JsonObject());
        });
    }

    /** The member's authentication as the pay screen reads it: passed (member type 2/3 or card_state 1), and the record. */
    static void memberAuth(Backend b, JsonObject member, JsonObject data) {
        JsonObject auth = b.find("member_auths", "member_id", str(member, "member_id"));
        data.addProperty("is_apply_auth", !"1".equals(str(member, "member_type")) || auth != null && "1".equals(str(auth, "card_state")));
        if (auth != null) {
            data.add("member_auth", auth);
        }
    }

    /**
     * A trade number for a need order (getOutTradeNo with orderType need): the buyer's order waiting for
     * payment, less the coupon (recordId) if the buyer may use it on this order.
     */
    static JsonObject needTrade(Backend b, Map<String, String> p) {
        JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
        JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
        JsonObject member = b.find("members", "member_id", p.get("memberId"));
        if (d == null || member == null || !str(d, "member_id").equals(p.get("memberId")) || !"2".equals(str(d, "demand_state"))) {
            return Backend.fail("订单不存在");
        }
        double amount = total(b.find("offers", "offer_id", str(order, "offer_id")));
        JsonObject trade = new JsonObject();
        if (!empty(p.get("recordId"))) {
            JsonObject coupon = b.find("subsidies", "rid", p.get("recordId"));
            JsonObject auth = new JsonObject();
            memberAuth(b, member, auth);
            if (coupon == null || !str(coupon, "member_id").equals(p.get("memberId")) || !"0".equals(str(coupon, "state"))
                    || coupon.get("recordendtime").getAsLong() < System.currentTimeMillis() / 1000
                    || num(str(coupon, "minprice")) > amount || !auth.get("is_apply_auth").getAsBoolean()) {
                return Backend.fail("该优惠券不能用于这笔订单");
            }
            trade.addProperty("record_id", str(coupon, "rid"));
            amount = Math.max(0, amount - num(str(coupon, "price")));
        }
        trade.addProperty("out_trade_no", "need" + System.currentTimeMillis() + b.table("trades").size());
        trade.addProperty("order_type", "need");
        trade.addProperty("order_id", str(order, "order_id"));
        trade.addProperty("member_id", p.get("memberId"));
        trade.addProperty("amount", money(amount));
        b.table("trades").add(trade);
        return Backend.ok(trade.get("out_trade_no"));
    }

    /** The order is paid: the coupon of the trade is used up, the seller is to ship. */
    static void pay(Backend b, JsonObject order, JsonObject d, JsonObject trade, String mode) {
        JsonObject coupon = b.find("subsidies", "rid", str(trade, "record_id"));
        if (coupon != null) {
            coupon.addProperty("state", "1");
            order.addProperty("record_id", str(coupon, "rid"));
        }
        order.addProperty("pay_mode", mode);
        order.addProperty("total_fee", str(trade, "amount"));
        order.addProperty("out_trade_no", str(trade, "out_trade_no"));
        order.addProperty("is_send", "0");
        d.addProperty("demand_state", "3");
    }

    /** The signature SignUtils makes: HmacSHA256 over the path, the sorted parameters and the timestamp. */
    private static String sign(Map<String, String> p) {
        StringBuilder text = new StringBuilder("/AppBV3/Buyer/payDemandOrder.html\n");
        Map<String, String> sorted = new TreeMap<>(p);
        sorted.remove("sign");
        String timestamp = sorted.remove("timestamp");
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (text.charAt(text.length() - 1) != '\n') {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append('\n').append(timestamp);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The newer screens' state of a need: 10 to quote, 11 to choose, 17 expired (still open past its
     * end_time), 12 to pay, 16 to ship, 13 to receive, 14 to comment, 15 done, 18 closed.
     */
    static String stateId(Backend b, JsonObject d) {
        switch (str(d, "demand_state")) {
            case "1":
                if (expired(d)) {
                    return "17";
                }
                return rows(b, "offers", "demand_id", str(d, "demand_id")).isEmpty() ? "10" : "11";
            case "2":
                return "12";
            case "3":
                JsonObject order = b.find("demand_orders", "demand_id", str(d, "demand_id"));
                return order != null && "1".equals(str(order, "is_send")) ? "13" : "16";
            case "4":
                return "14";
            case "5":
                return "15";
            case "-1":
            case "-2":
                return "18";
            default:
                return "10";
        }
    }

    static String stateName(String stateId) {
        switch (stateId) {
            case "11": return "待选标";
            case "12": return "待付款";
            case "16": return "待发货";
            case "13": return "待收货";
            case "14": return "待评价";
            case "15": return "已完成";
            case "17": return "已过期";
            case "18": return "已关闭";
            default: return "待报价";
        }
    }

    private static JsonObject demand(Backend b, JsonObject d) {
        JsonObject data = new JsonObject();
        String[] keys = {"demand_id", "member_id", "demand_title", "demand_number", "car_brand_name", "car_model_name",
                "car_sub_model_name", "car_parts_name", "frame_number", "other_brand_info", "other_parts_info",
                "new_old_degree", "demand_quantity", "demand_description", "area_name", "demand_addtime", "end_time", "view_num"};
        for (String key : keys) {
            data.addProperty(key, str(d, key));
        }
        JsonObject part = b.find("parts", "car_parts_id", str(d, "car_parts_id"));
        JsonObject parent = part == null ? null : b.find("parts", "car_parts_id", str(part, "parent_id"));
        data.addProperty("car_parent_parts_name", parent == null ? "" : str(parent, "car_parts_name"));
        JsonObject member = b.find("members", "member_id", str(d, "member_id"));
        data.addProperty("member_name", member == null ? "" : str(member, "nickname"));
        data.addProperty("buyer_mobile", str(d, "contact_tel"));
        data.addProperty("area_province", str(d, "area_name"));
        data.addProperty("is_offering", "1".equals(str(d, "demand_state")));
        data.addProperty("is_closed", str(d, "demand_state").startsWith("-") ? "1" : "0");
        data.addProperty("surplus_day", surplusDay(d));
        JsonArray images = new JsonArray();
        for (String url : str(d, "demand_images").split(",")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        data.add("demand_images", images);
        data.add("upload_file", new JsonObject());
        return data;
    }

    /** The parts of a need posted with several parts (its "parts"), as the details screen lists them. */
    private static JsonArray parts(Backend b, JsonObject d) {
        JsonArray list = new JsonArray();
        if (d.has("parts") && d.get("parts").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("parts")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject part = b.find("parts", "car_parts_id", str(item, "car_parts_id"));
                JsonObject parent = part == null ? null : b.find("parts", "car_parts_id", str(part, "parent_id"));
                JsonObject row = new JsonObject();
                row.addProperty("demand_id", str(d, "demand_id"));
                row.addProperty("demand_title", str(d, "demand_title"));
                row.addProperty("car_parts_id", str(item, "car_parts_id"));
                row.addProperty("car_parts_name", str(item, "parts_title"));
                row.addProperty("car_parent_parts_id", parent == null ? "" : str(parent, "car_parts_id"));
                row.addProperty("car_parent_parts_name", parent == null ? "其他" : str(parent, "car_parts_name"));
                for (String key : new String[]{"parts_code", "demand_quantity", "new_old_degree", "other_parts_info"}) {
                    row.addProperty(key, str(item, key));
                }
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject offer(Backend b, JsonObject offer) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"offer_id", "seller_id", "offer_price", "is_warranty", "logistics_paymethod", "logistics_price"}) {
            data.addProperty(key, str(offer, key));
        }
        JsonObject store = b.find("seller_stores", "member_id", str(offer, "seller_id"));
        JsonObject member = b.find("members", "member_id", str(offer, "seller_id"));
        data.addProperty("seller_name", store != null ? str(store, "store_name") : member == null ? "" : str(member, "nickname"));
        return data;
    }

    static JsonObject order(Backend b, JsonObject order) {
        JsonObject d = b.find("demands", "demand_id", str(order, "demand_id"));
        JsonObject offer = b.find("offers", "offer_id", str(order, "offer_id"));
        JsonObject coupon = b.find("subsidies", "rid", str(order, "record_id"));
        JsonObject data = demand(b, d);
        JsonObject seller = offer(b, offer);
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("seller_id", str(seller, "seller_id"));
        data.addProperty("seller_name", str(seller, "seller_name"));
        data.addProperty("member_avatar", "");
        data.addProperty("state_id", stateId(b, d));
        data.addProperty("demand_state_name", stateName(stateId(b, d)));
        data.addProperty("order_price", money(total(offer)));
        data.addProperty("record_id", coupon == null ? "0" : str(coupon, "rid"));
        data.addProperty("subsidy_name", coupon == null ? "" : str(coupon, "title"));
        data.addProperty("subsidy_price", coupon == null ? "0.00" : str(coupon, "price"));
        data.addProperty("pay_mode", str(order, "pay_mode"));
        data.addProperty("total_fee", str(order, "total_fee"));
        data.add("receive_address", address(order));
        JsonObject logistics = new JsonObject();
        logistics.addProperty("logistics_company", str(order, "logistics_company"));
        logistics.addProperty("logistics_number_tel", str(order, "logistics_number_tel"));
        data.add("order_logistics", logistics);
        OrderRoutes.refund(b, order, data);
        return data;
    }

    private static JsonObject address(JsonObject row) {
        JsonObject a = new JsonObject();
        a.addProperty("address_id", row.has("address_id") ? Integer.parseInt(str(row, "address_id")) : 0);
        for (String key : new String[]{"true_name", "mob_phone", "area_info", "address"}) {
            a.addProperty(key, str(row, key));
        }
        a.addProperty("address_info", str(row, "area_info") + " " + str(row, "address"));
        return a;
    }

    private static JsonObject seller(Backend b, JsonObject store, JsonObject profile) {
        profile.addProperty("store_read_num", String.valueOf(Integer.parseInt(str(profile, "store_read_num")) + 1));
        JsonObject data = new JsonObject();
        data.addProperty("member_id", str(store, "member_id"));
        data.addProperty("company_name", str(store, "store_name"));
        data.addProperty("store_label", str(store, "store_label"));
        data.addProperty("description", str(store, "description"));
        data.addProperty("area_info", str(store, "areaid_1_name") + " " + str(store, "areaid_2_name"));
        for (String key : new String[]{"sc_name", "good_score", "store_read_num"}) {
            data.addProperty(key, str(profile, key));
        }
        data.add("pic", profile.getAsJsonArray("pic"));
        JsonArray brands = new JsonArray();
        for (JsonElement id : profile.getAsJsonArray("brand_ids")) {
            JsonObject brand = b.find("brands", "car_brand_id", id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("car_brand_id", id.getAsString());
            row.addProperty("car_brand_name", brand == null ? "" : str(brand, "car_brand_name"));
            brands.add(row);
        }
        data.add("brandclass", brands);
        JsonArray parts = new JsonArray();
        for (JsonElement id : profile.getAsJsonArray("part_ids")) {
            JsonObject part = b.find("parts", "car_parts_id", id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("car_parts_id", id.getAsString());
            row.addProperty("car_parts_name", part == null ? "" : str(part, "car_parts_name"));
            parts.add(row);
        }
        data.add("partsclass", parts);
        return data;
    }

    /** The needs the seller has offered on: state 1 those where the seller's offer won, 2 those still quoting; a page of them. */
    private static JsonObject sellerDemands(Backend b, JsonObject store, JsonObject profile, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject offer : rows(b, "offers", "seller_id", str(store, "member_id"))) {
            JsonObject d = b.find("demands", "demand_id", str(offer, "demand_id"));
            boolean done = "1".equals(str(offer, "is_selected"));
            if (d != null && ("1".equals(p.get("state")) ? done : !done && "1".equals(str(d, "demand_state")))) {
                found.add(d);
            }
        }
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            JsonObject d = demand(b, found.get(i));
            d.addProperty("demand_state_name", stateName(stateId(b, found.get(i))));
            list.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", String.valueOf(found.size()));
        data.addProperty("member_id", str(store, "member_id"));
        data.addProperty("company_name", str(store, "store_name"));
        return data;
    }

    /** Whether the member is the order's buyer or its seller. */
    private static boolean party(Backend b, JsonObject order, String memberId) {
        JsonObject d = b.find("demands", "demand_id", str(order, "demand_id"));
        JsonObject offer = b.find("offers", "offer_id", str(order, "offer_id"));
        return str(d, "member_id").equals(memberId) || str(offer, "seller_id").equals(memberId);
    }

    private static JsonObject selected(Backend b, JsonObject d) {
        return d == null ? null : b.find("demand_orders", "demand_id", str(d, "demand_id"));
    }

    /** An open need past its end_time (the buyer's lists call it 已过期, the demand hall leaves it out). */
    static boolean expired(JsonObject d) {
        return !empty(str(d, "end_time")) && "0".equals(surplusDay(d));
    }

    /** Days left until the need's end_time (yyyy-M-d), 0 when past or unknown. */
    private static String surplusDay(JsonObject d) {
        try {
            long end = new java.text.SimpleDateFormat("yyyy-M-d", Locale.US).parse(str(d, "end_time")).getTime();
            return String.valueOf(Math.max(0, (end - System.currentTimeMillis()) / 86400000L + 1));
        } catch (Exception e) {
            return "0";
        }
    }

    /** The offer's price with its freight when the seller charges it (logistics_paymethod 1). */
    private static double total(JsonObject offer) {
        return num(str(offer, "offer_price")) + ("1".equals(str(offer, "logistics_paymethod")) ? num(str(offer, "logistics_price")) : 0);
    }

    private static List<JsonObject> rows(Backend b, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The buyer's evaluation of a received need order, which completes the need (state 5). */
    static JsonObject comment(Backend b, JsonObject d, Map<String, String> p) {
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", nextId(b, "demand_comments", "comment_id"));
        comment.addProperty("demand_id", str(d, "demand_id"));
        comment.addProperty("comment_star", p.get("commentStar"));
        comment.addProperty("comment_content", p.get("commentContent"));
        comment.addProperty("is_back", "0");
        comment.addProperty("back_content", "");
        b.table("demand_comments").add(comment);
        d.addProperty("demand_state", "5");
        return Backend.ok(new JsonObject());
    }
}
