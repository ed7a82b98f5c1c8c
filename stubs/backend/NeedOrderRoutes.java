// The backend replacement's paths for the older needs and need orders (AppService/Service): the
// demand hall and keyword search, the buyer's and the seller's demand lists and details, closing and
// deleting, the seller confirming the final price, receipt, the buyer's comment and the refund check.
// Tables: "demands" (demand_state is the buyer's state: 0 draft, 1 quoting, 2 to pay, 3 to receive,
// 4 to comment, 5 done, -1 closed, -2 draft closed), "offers", "demand_orders" (one per demand whose
// offer was chosen), "demand_comments", "demand_refunds" (refund_state 0 waiting for the seller,
// 1 agreed, 2 refused, 5 done).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

final class NeedOrderRoutes {

    private static final String[] BUYER_STATES = {"草稿关闭", "交易取消", "待审核", "待选标", "待付款", "待确认收货", "待评价", "交易完成"};
    private static final String[] SELLER_STATES = {"", "已报价", "已中标", "未付款", "未发货", "未收货", "未评价", "交易完成", "交易取消"};

    private NeedOrderRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppService/Service/getDemandCenterList.html", p -> hall(b, p));
        b.route("/AppService/Service/getDemandListByKeyWord.html", p -> hall(b, p));
        b.route("/AppService/Service/getBuyerCenterDemandList.html", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("demands")) {
                JsonObject d = e.getAsJsonObject();
                String state = str(d, "demand_state");
                if (str(d, "member_id").equals(p.get("memberId")) && !"1".equals(str(d, "buyer_deleted"))
                        && (empty(p.get("stateId")) || state.equals(p.get("stateId")))) {
                    list.add(need(b, d, null));
                }
            }
            return page(list, p);
        });
        b.route("/AppService/Service/getSellerCenterDemandList.html", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("offers")) {
                JsonObject offer = e.getAsJsonObject();
                if (!str(offer, "seller_id").equals(p.get("memberId")) || "1".equals(str(offer, "seller_deleted"))) {
                    continue;
                }
                JsonObject d = b.find("demands", "demand_id", str(offer, "demand_id"));
                JsonObject row = need(b, d, offer);
                String state = str(row, "state_id");
                if (empty(p.get("stateId")) || "0".equals(p.get("stateId")) || state.equals(p.get("stateId"))) {
                    list.add(row);
                }
            }
            return page(list, p);
        });
        b.route("/AppService/Service/getBuyerCenterDemandDetail.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("需求不存在");
            }
            return Backend.ok(detail(b, d, null));
        });
        b.route("/AppService/Service/getSellerCenterDemandDetail.html", p -> {
            JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
            JsonObject offer = d == null ? null : offerOf(b, str(d, "demand_id"), p.get("sellerId"));
            if (offer == null) {
                return Backend.fail("需求不存在");
            }
            return Backend.ok(detail(b, d, offer));
        });
        b.route("/AppService/Service/closeDemand.html", p -> {
            JsonObject d = own(b, p);
            String state = d == null ? "" : str(d, "demand_state");
            if (!"0".equals(state) && !"1".equals(state)) {
                return Backend.fail("当前状态不能关闭");
            }
            d.addProperty("demand_state", "0".equals(state) ? "-2" : "-1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/delDemandOrder.html", p -> {
            JsonObject d = own(b, p);
            String state = d == null ? "" : str(d, "demand_state");
            if (!"5".equals(state) && !"-1".equals(state) && !"-2".equals(state)) {
                return Backend.fail("当前状态不能删除");
            }
            d.addProperty("buyer_deleted", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/delDemandOrderBySeller.html", p -> {
            JsonObject offer = offerOf(b, p.get("demandId"), p.get("memberId"));
            if (offer == null || !"7".equals(sellerState(b, b.find("demands", "demand_id", p.get("demandId")), offer))) {
                return Backend.fail("当前状态不能删除");
            }
            offer.addProperty("seller_deleted", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/surePayOfferPrice.html", p -> {
            JsonObject offer = b.find("offers", "offer_id", p.get("offerId"));
            JsonObject d = offer == null ? null : b.find("demands", "demand_id", str(offer, "demand_id"));
            if (offer == null || !str(offer, "seller_id").equals(p.get("sellerId")) || !"2".equals(sellerState(b, d, offer))) {
                return Backend.fail("当前状态不能确认价格");
            }
            offer.addProperty("offer_price", p.get("offerPrice"));
            offer.addProperty("logistics_price", p.get("logisticsPrice"));
            offer.addProperty("logistics_paymethod", p.get("logisticsPaymethod"));
            b.find("demand_orders", "demand_id", str(d, "demand_id")).addProperty("is_ensure_price", "1");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/sureReceive.html", p -> {
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject d = order == null ? null : b.find("demands", "demand_id", str(order, "demand_id"));
            if (d == null || !str(d, "member_id").equals(p.get("memberId")) || !"3".equals(str(d, "demand_state"))
                    || !"1".equals(str(order, "is_send"))) {
                return Backend.fail("当前状态不能确认收货");
            }
            d.addProperty("demand_state", "4");
            return Backend.ok(new JsonObject());
        });
        b.route("/AppService/Service/addBuyerDemandComment.html", p -> {
            JsonObject d = own(b, p);
            if (d == null || !"4".equals(str(d, "demand_state"))) {
                return Backend.fail("当前状态不能评价");
            }
            return OfferRoutes.comment(b, d, p);
        });
        b.route("/AppService/Service/getOneComment.html", p -> {
            JsonObject comment = b.find("demand_comments", "demand_id", p.get("demandId"));
            return comment == null ? Backend.fail("暂无评价") : Backend.ok(comment);
        });
        b.route("/AppService/Service/getOneApplyRefund.html", p -> {
            JsonObject refund = b.find("demand_refunds", "order_id", p.get("orderId"));
            if (refund == null) {
                return Backend.fail("暂无退款申请");
            }
            JsonObject data = refund.deepCopy();
            data.addProperty("is_refund", "1");
            data.addProperty("refund_state_name", "0".equals(str(refund, "refund_state")) ? "等待卖家确认" : "等待平台处理");
            return Backend.ok(data);
        });
        b.route("/AppService/Service/handleRefund.html", p -> {
            JsonObject refund = b.find("demand_refunds", "order_id", p.get("orderId"));
            JsonObject order = b.find("demand_orders", "order_id", p.get("orderId"));
            JsonObject offer = order == null ? null : b.find("offers", "offer_id", str(order, "offer_id"));
            if (refund == null || offer == null || !str(offer, "seller_id").equals(p.get("memberId"))
                    || !"0".equals(str(refund, "refund_state"))) {
                return Backend.fail("当前状态不能处理退款");
            }
            refund.addProperty("refund_state", "1".equals(p.get("handleType")) ? "1" : "2");
            return Backend.ok(new JsonObject());
        });
    }

    /**
     * The demand hall: open demands (state 1) not past their end time, by keyword in the title, model
     * and part, brand name and the name of the part's top category (which the app sends with that
     * category's id as the part).
     */
    private static JsonObject hall(Backend b, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.table("demands")) {
            JsonObject d = e.getAsJsonObject();
            if ("1".equals(str(d, "demand_state")) && !OfferRoutes.expired(d) && (empty(p.get("keyWord")) || str(d, "demand_title").contains(p.get("keyWord")))
                    && (empty(p.get("carModelId")) || p.get("carModelId").equals(str(d, "car_model_id")))
                    && (empty(p.get("brandParentName")) || p.get("brandParentName").equals(str(d, "car_brand_name")))
                    && (empty(p.get("partsParentName")) ? empty(p.get("carPartsId")) || p.get("carPartsId").equals(str(d, "car_parts_id"))
                            : p.get("partsParentName").equals(partsParent(b, d)))) {
                list.add(need(b, d, null));
            }
        }
        return page(list, p);
    }

    /** The name of the top part category the demand's part lies in (the part's own, when it is one). */
    private static String partsParent(Backend b, JsonObject d) {
        JsonObject part = b.find("parts", "car_parts_id", str(d, "car_parts_id"));
        JsonObject parent = part == null ? null : b.find("parts", "car_parts_id", str(part, "parent_id"));
        return str(parent == null ? part : parent, "car_parts_name");
    }

    /** One page of a list; total_count is the size of the whole list. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> p) {
        int size = empty(p.get("pageSize")) ? 10 : Integer.parseInt(p.get("pageSize"));
        int from = (empty(p.get("pageNo")) ? 0 : Integer.parseInt(p.get("pageNo")) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            data.add(list.get(i));
        }
        JsonObject envelope = Backend.ok(data);
        envelope.addProperty("total_count", String.valueOf(list.size()));
        return envelope;
    }

    /** A demand row with its buyer's name and state names; with a seller's offer, that seller's state. */
    private static JsonObject need(Backend b, JsonObject d, JsonObject offer) {
        JsonObject row = d.deepCopy();
        JsonObject member = b.find("members", "member_id", str(d, "member_id"));
        row.addProperty("member_name", member == null ? "" : str(member, "nickname"));
        row.addProperty("member_avatar", "");
        row.addProperty("is_authentication", member != null && !"1".equals(str(member, "member_type")) ? "已认证" : "未认证");
        row.addProperty("demand_state_name", BUYER_STATES[Integer.parseInt(str(d, "demand_state")) + 2]);
        if (offer != null) {
            String state = sellerState(b, d, offer);
            row.addProperty("state_id", state);
            row.addProperty("demand_state_name", SELLER_STATES[Integer.parseInt(state)]);
        }
        return row;
    }

    /** The seller's state 1–8, from the demand's state, the chosen offer and the order. */
    private static String sellerState(Backend b, JsonObject d, JsonObject offer) {
        int state = Integer.parseInt(str(d, "demand_state"));
        if (state == 1) {
            return "1";
        }
        if (state < 0 || !"1".equals(str(offer, "is_selected"))) {
            return "8";
        }
        JsonObject order = b.find("demand_orders", "demand_id", str(d, "demand_id"));
        if (state == 2) {
            return "1".equals(str(order, "is_ensure_price")) ? "3" : "2";
        }
        if (state == 3) {
            return "1".equals(str(order, "is_send")) ? "5" : "4";
        }
        return state == 4 ? "6" : "7";
    }

    /** The order detail of a demand (NeedOrder), for its buyer or, with an offer, for that seller. */
    private static JsonObject detail(Backend b, JsonObject d, JsonObject offer) {
        JsonObject row = need(b, d, offer);
        row.addProperty("back_message", str(row, "demand_state_name"));
        JsonArray offers = new JsonArray();
        JsonObject selected = null;
        for (JsonElement e : b.table("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "demand_id").equals(str(d, "demand_id"))) {
                JsonObject item = o.deepCopy();
                JsonObject seller = b.find("members", "member_id", str(o, "seller_id"));
                item.addProperty("seller_name", str(seller, "nickname"));
                item.addProperty("seller_connect_tel", str(seller, "phone"));
                offers.add(item);
                if ("1".equals(str(o, "is_selected"))) {
                    selected = item;
                }
                if (offer != null && str(o, "offer_id").equals(str(offer, "offer_id"))) {
                    row.add("your_offer", item);
                }
            }
        }
        row.add("demand_offer_list", offers);
        JsonObject order = b.find("demand_orders", "demand_id", str(d, "demand_id"));
        if (selected != null && order != null) {
            row.add("select_offer", selected);
            row.addProperty("seller_connect_tel", str(selected, "seller_connect_tel"));
            row.addProperty("order_id", str(order, "order_id"));
            row.addProperty("is_ensure_price", str(order, "is_ensure_price"));
            row.addProperty("is_send", str(order, "is_send"));
            JsonObject logistics = new JsonObject();
            logistics.addProperty("logistics_company", str(order, "logistics_company"));
            logistics.addProperty("logistics_number_tel", str(order, "logistics_number_tel"));
            String paymethod = str(selected, "logistics_paymethod");
            logistics.addProperty("logistics_fee_type", "2".equals(paymethod) ? "卖家包邮" : "3".equals(paymethod) ? "到付"
                    : "¥" + str(selected, "logistics_price"));
            row.add("order_logistics", logistics);
            JsonObject address = new JsonObject();
            address.addProperty("true_name", str(order, "true_name"));
            address.addProperty("mob_phone", str(order, "mob_phone"));
            address.addProperty("area_info", str(order, "area_info"));
            address.addProperty("address", str(order, "address"));
            row.add("receive_address", address);
            JsonObject refund = b.find("demand_refunds", "order_id", str(order, "order_id"));
            row.addProperty("refund_state_name", refund != null);
            row.addProperty("refund_is_success", refund != null && "5".equals(str(refund, "refund_state")));
            row.addProperty("is_apply_refund", refund == null);
        }
        return row;
    }

    /** The demand of the request's demandId when the logged-in member posted it. */
    private static JsonObject own(Backend b, Map<String, String> p) {
        JsonObject d = b.find("demands", "demand_id", p.get("demandId"));
        return d != null && str(d, "member_id").equals(p.get("memberId")) ? d : null;
    }

    private static JsonObject offerOf(Backend b, String demandId, String sellerId) {
        for (JsonElement e : b.table("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "demand_id").equals(demandId) && str(o, "seller_id").equals(sellerId)) {
                return o;
            }
        }
        return null;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
