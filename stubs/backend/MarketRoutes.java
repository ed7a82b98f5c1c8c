// The backend replacement's paths for the older home (AppService/Service): the home and parts-tab
// pages, goods (table "goods"; its reviews are the part orders' "goods_praises"), sellers' stores
// ("seller_stores", reviews "store_evals"), favourites ("favorites"), a goods order placed from a
// goods page (into the part orders' "part_orders"), the count of the demand hall ("demands"), the
// buyer / seller centre and the message badge. The catalogue's AppService paths are NeedRoutes'.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

/**
 * Registers request handlers on a Backend for paths under /AppService/Service/; each handler reads
 * the request parameters and the in-memory tables through Backend.table and find, and answers with
 * Backend.ok or fail. Backend's constructor calls Routes.register, and each handler then runs from
 * serve while the Backend's lock is held. Shared helpers do the common work: rows filters a table
 * by one field, pick copies named fields as text, page cuts one page from a 1-based pageNo, and
 * list adds total_count, which counts all matches rather than just the page. Review figures are
 * computed on each call from the goods_praises or store_evals rows. addFavorite, doFavoriteDel and
 * addGoodsOrder change the live table arrays, so later calls see their results.
 */
final class MarketRoutes {

    private static final String S = "/AppService/Service/";

    private MarketRoutes() {
    }

    static void register(final Backend b) {
        b.route(S + "home.html", p -> {
            JsonObject home = new JsonObject();
            home.add("adsBanner", toArray(rows(b, "home_ads", "position", "banner")));
            home.add("adsCmGoods", toArray(rows(b, "home_ads", "position", "cm_goods")));
            home.add("firstNews", b.table("home_news"));
            JsonArray stores = new JsonArray();
            for (JsonObject store : rows(b, "seller_stores", null, null)) {
                stores.add(pick(store, "member_id", "store_label", "store_name", "store_auth", "grade_id"));
            }
            home.add("cmstore", stores);
            JsonArray hot = new JsonArray();
            for (JsonObject goods : hotGoods(b)) {
                JsonObject item = pick(goods, "goods_id", "goods_image", "goods_name", "goods_minprice", "goods_maxprice");
                JsonObject store = b.find("seller_stores", "store_id", str(goods, "store_id"));
                item.addProperty("store_name", str(store, "store_name"));
                item.addProperty("store_auth", str(store, "store_auth"));
                hot.add(item);
            }
            home.add("hotGoods", hot);
            return Backend.ok(home);
        });
        b.route(S + "partsHome.html", p -> {
            JsonObject home = new JsonObject();
            home.add("adsBanner", toArray(rows(b, "home_ads", "position", "banner")));
            home.add("adsCmGoods", toArray(rows(b, "home_ads", "position", "cm_goods")));
            home.add("storeAct", toArray(rows(b, "home_ads", "position", "store_act")));
            JsonArray stores = new JsonArray();
            for (JsonObject store : rows(b, "seller_stores", null, null)) {
                stores.add(pick(store, "member_id", "store_label", "store_name", "store_auth_name", "grade_id"));
            }
            home.add("cmstore", stores);
            JsonArray goods = new JsonArray();
            for (JsonObject row : hotGoods(b)) {
                goods.add(pick(row, "goods_id", "goods_image", "goods_name", "goods_minprice", "goods_maxprice"));
            }
            home.add("cmGoods", goods);
            return Backend.ok(home);
        });
        b.route(S + "getBuyerMsgIndex.html", p -> messageIndex(b, p.get("memberId"), "buyer"));
        b.route(S + "getSellerMsgIndex.html", p -> messageIndex(b, p.get("memberId"), "seller"));

        b.route(S + "getGoodsList.html", p -> goodsList(b, p));
        b.route(S + "searchGoods.html", p -> goodsList(b, p));
        b.route(S + "getGoodsDetail.html", p -> {
            JsonObject goods = b.find("goods", "goods_id", p.get("goodsId"));
            if (goods == null) {
                return Backend.fail("商品不存在");
            }
            JsonObject detail = pick(goods, "goods_id", "goods_body", "goods_name", "goods_minprice", "goods_maxprice", "goods_storage");
            List<JsonObject> evals = rows(b, "goods_praises", "goods_id", str(goods, "goods_id"));
            detail.addProperty("praise_rate", praiseRate(evals, "geval_scores"));
            detail.addProperty("evaluation_good_star", avgScore(evals, "geval_scores"));
            detail.addProperty("is_favorite", isFavorite(b, p.get("memberId"), str(goods, "goods_id"), "goods"));
            JsonArray images = new JsonArray();
            for (JsonElement url : goods.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("goods_image_id", String.valueOf(images.size() + 1));
                image.addProperty("goods_image", url.getAsString());
                images.add(image);
            }
            detail.add("images", images);
            detail.add("store", storeDetail(b, b.find("seller_stores", "store_id", str(goods, "store_id")), null));
            return Backend.ok(detail);
        });
        b.route(S + "getGoodsPraise.html", p -> {
            List<JsonObject> evals = rows(b, "goods_praises", "goods_id", p.get("goodsId"));
            JsonObject data = new JsonObject();
            data.add("eval_list", page(evals, "1", p.get("pageSize")));
            return withTotal(Backend.ok(data), evals.size());
        });
        b.route(S + "getGoodsPraiseMore.html", p -> Backend.ok(toArray(rows(b, "goods_praises", "goods_id", p.get("goodsId")))));

        b.route(S + "getSellerDetail.html", p -> {
            JsonObject store = b.find("seller_stores", "member_id", p.get("sellerMemberId"));
            return store == null ? Backend.fail("商家不存在") : Backend.ok(storeDetail(b, store, p.get("memberId")));
        });
        b.route(S + "getSellerPraise.html", p -> {
            JsonObject store = b.find("seller_stores", "member_id", p.get("sellerMemberId"));
            if (store == null) {
                return Backend.fail("商家不存在");
            }
            List<JsonObject> evals = rows(b, "store_evals", "store_id", str(store, "store_id"));
            JsonObject data = new JsonObject();
            data.add("eval_list", page(evals, p.get("pageNo"), p.get("pageSize")));
            return withTotal(Backend.ok(data), evals.size());
        });
        b.route(S + "searchSeller.html", p -> {
            String key = p.get("sKey");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : rows(b, "seller_stores", null, null)) {
                if (key == null || str(store, "store_name").contains(key)) {
                    JsonObject item = storeDetail(b, store, null);
                    found.add(pick(item, "member_id", "store_label", "store_name", "praise_rate", "avg_score", "three_amount"));
                }
            }
            return list(found, p);
        });

        b.route(S + "getMyFavorites.html", p -> {
            if (b.find("members", "member_id", p.get("memberId")) == null) {
                return Backend.fail("请先登录");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject fav : rows(b, "favorites", "member_id", p.get("memberId"))) {
                if (!str(fav, "fav_type").equals(p.get("favType"))) {
                    continue;
                }
                if ("goods".equals(p.get("favType"))) {
                    JsonObject goods = goodsItem(b, b.find("goods", "goods_id", str(fav, "fav_id")));
                    goods.addProperty("goods_image", goods.get("goods_image_url").getAsString());
                    found.add(goods);
                } else {
                    JsonObject store = b.find("seller_stores", "store_id", str(fav, "fav_id"));
                    JsonObject item = storeDetail(b, store, null);
                    item.addProperty("store_auth", str(store, "store_auth"));
                    found.add(item);
                }
            }
            return list(found, p);
        });
        b.route(S + "addFavorite.html", p -> {
            String memberId = p.get("memberId");
            if (b.find("members", "member_id", memberId) == null) {
                return Backend.fail("请先登录");
            }
            String table = "goods".equals(p.get("favType")) ? "goods" : "seller_stores";
            if (b.find(table, "goods".equals(p.get("favType")) ? "goods_id" : "store_id", p.get("favId")) == null) {
                return Backend.fail("收藏的内容不存在");
            }
            if ("1".equals(isFavorite(b, memberId, p.get("favId"), p.get("favType")))) {
                return Backend.fail("已经收藏过了");
            }
            JsonObject fav = new JsonObject();
            fav.addProperty("member_id", memberId);
            fav.addProperty("fav_id", p.get("favId"));
            fav.addProperty("fav_type", p.get("favType"));
            fav.addProperty("fav_time", Routes.today());
            b.table("favorites").add(fav);
            return Backend.ok(new JsonObject());
        });
        b.route(S + "doFavoriteDel.html", p -> {
            JsonArray favorites = b.table("favorites");
            for (int i = 0; i < favorites.size(); i++) {
                JsonObject fav = favorites.get(i).getAsJsonObject();
                if (str(fav, "member_id").equals(p.get("memberId")) && str(fav, "fav_id").equals(p.get("favId"))
                        && str(fav, "fav_type").equals(p.get("favType"))) {
                    favorites.remove(i);
                    return Backend.ok(new JsonObject());
                }
            }
            return Backend.fail("没有这条收藏");
        });

        b.route(S + "addGoodsOrder.html", p -> {
            JsonObject goods = b.find("goods", "goods_id", p.get("goodsId"));
            if (b.find("members", "member_id", p.get("memberId")) == null) {
                return Backend.fail("请先登录");
            }
            int num = Integer.parseInt(p.get("goodsNum"));
            if (goods == null || num > Integer.parseInt(str(goods, "goods_storage"))) {
                return Backend.fail("库存不足");
            }
            JsonObject store = b.find("seller_stores", "store_id", str(goods, "store_id"));
            JsonObject order = pick(goods, "goods_id", "goods_name", "goods_minprice", "goods_maxprice");
            String orderId = String.valueOf(300 + b.table("part_orders").size() + 1);
            order.addProperty("order_id", orderId);
            order.addProperty("buyer_id", p.get("memberId"));
            order.addProperty("seller_id", str(store, "member_id"));
            order.addProperty("goods_image_url", str(goods, "goods_image"));
            order.addProperty("goods_num", String.valueOf(num));
            order.addProperty("order_state", "50");
            order.addProperty("evaluation_state", "0");
            order.addProperty("lock_state", "0");
            order.addProperty("pay_sn", "PS" + orderId);
            for (String key : new String[]{"goods_price", "shipping_fee", "order_amount", "order_message", "shipping_name", "shipping_code", "address"}) {
                order.addProperty(key, "");
            }
            b.table("part_orders").add(order);
            return Backend.ok(pick(order, "order_id"));
        });
        b.route(S + "getDemandCenterCount.html", p -> {
            JsonObject count = new JsonObject();
            count.addProperty("demand_total_count", String.valueOf(rows(b, "demands", null, null).size()));
            count.addProperty("offering_count", String.valueOf(rows(b, "demands", "demand_state", "1").size()));
            count.addProperty("finished_count", String.valueOf(rows(b, "demands", "demand_state", "5").size()));
            return Backend.ok(count);
        });

        b.route(S + "buyerCenterIndex.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            JsonObject info = new JsonObject();
            info.addProperty("member_id", str(member, "member_id"));
            info.addProperty("member_name", str(member, "nickname"));
            info.addProperty("member_avatar", str(member, "avatar"));
            info.addProperty("is_authenticat", "2".equals(str(member, "member_type")) ? "1" : "0");
            info.addProperty("demand_order_count", String.valueOf(rows(b, "demands", "member_id", p.get("memberId")).size()));
            info.addProperty("goods_order_count", String.valueOf(rows(b, "part_orders", "buyer_id", p.get("memberId")).size()));
            info.addProperty("my_message_count", String.valueOf(unread(b, p.get("memberId"), "buyer", null)));
            return Backend.ok(info);
        });
        b.route(S + "sellerCenterIndex.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            JsonObject store = b.find("seller_stores", "member_id", p.get("memberId"));
            if (member == null || store == null) {
                return Backend.fail(member == null ? "请先登录" : "您还不是卖家");
            }
            JsonObject info = new JsonObject();
            info.addProperty("member_id", str(member, "member_id"));
            info.addProperty("seller_name", str(store, "store_name"));
            info.addProperty("store_label", str(store, "store_label"));
            info.addProperty("is_vip", String.valueOf(str(member, "vip_end_date").compareTo(Routes.today()) >= 0));
            info.addProperty("demand_order_count", String.valueOf(rows(b, "offers", "seller_id", p.get("memberId")).size()));
            info.addProperty("goods_order_count", String.valueOf(rows(b, "part_orders", "seller_id", p.get("memberId")).size()));
            info.addProperty("my_message_count", String.valueOf(unread(b, p.get("memberId"), "seller", null)));
            return Backend.ok(info);
        });
    }

    /** Goods filtered and ordered as the list screens ask, one page of them, total_count = all matches. */
    private static JsonObject goodsList(Backend b, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : rows(b, "goods", null, null)) {
            JsonObject store = b.find("seller_stores", "store_id", str(goods, "store_id"));
            JsonObject part = b.find("parts", "car_parts_id", str(goods, "car_parts_id"));
            String parentId = str(part, "parent_id");
            String key = p.get("sKey");
            if (!empty(key) && !str(goods, "goods_name").contains(key) && !str(part, "car_parts_name").contains(key)
                    && !str(b.find("parts", "car_parts_id", parentId), "car_parts_name").contains(key)) {
                continue;
            }
            if (!matches(p.get("storeId"), str(goods, "store_id")) || !matches(p.get("brandId"), str(goods, "car_brand_id"))
                    || !matches(p.get("carModelId"), str(goods, "car_model_id"))) {
                continue;
            }
            String partsId = p.get("carPartsId");
            if (!empty(partsId) && !partsId.equals(str(goods, "car_parts_id")) && !partsId.equals(parentId)) {
                continue;
            }
            String areaId = p.get("areaId");
            if (!empty(areaId) && !areaId.equals(str(store, "areaid_1")) && !areaId.equals(str(store, "areaid_2"))) {
                continue;
            }
            int storage = Integer.parseInt(str(goods, "goods_storage"));
            if ("1".equals(p.get("storage")) && storage == 0 || "0".equals(p.get("storage")) && storage > 0) {
                continue;
            }
            found.add(goodsItem(b, goods));
        }
        String orderBy = p.get("orderBy");
        if (!empty(orderBy)) {
            String field = "good_star".equals(orderBy) ? "evaluation_good_star" : "addtime".equals(orderBy) ? "goods_addtime"
                    : "click".equals(orderBy) ? "goods_click" : "goods_" + orderBy;
            Comparator<JsonObject> order = "goods_addtime".equals(field) ? Comparator.comparing(o -> str(o, field))
                    : Comparator.comparingDouble(o -> Double.parseDouble(str(o, field)));
            found.sort("ASC".equals(p.get("order")) ? order : order.reversed());
        }
        return list(found, p);
    }

    /** One goods row as the lists read it, with its store's name, auth and area and its review figures. */
    private static JsonObject goodsItem(Backend b, JsonObject goods) {
        JsonObject item = pick(goods, "goods_id", "goods_name", "goods_minprice", "goods_maxprice", "goods_storage",
                "goods_addtime", "goods_click");
        item.addProperty("goods_image_url", str(goods, "goods_image"));
        List<JsonObject> evals = rows(b, "goods_praises", "goods_id", str(goods, "goods_id"));
        item.addProperty("praise_rate", praiseRate(evals, "geval_scores"));
        item.addProperty("evaluation_good_star", avgScore(evals, "geval_scores"));
        JsonObject store = b.find("seller_stores", "store_id", str(goods, "store_id"));
        item.addProperty("store_name", str(store, "store_name"));
        item.addProperty("store_auth_name", str(store, "store_auth_name"));
        item.addProperty("areaid_1_name", str(store, "areaid_1_name"));
        item.addProperty("areaid_2_name", str(store, "areaid_2_name"));
        return item;
    }

    /** A store with the figures computed from its reviews, and whether memberId keeps it as a favourite. */
    private static JsonObject storeDetail(Backend b, JsonObject store, String memberId) {
        JsonObject detail = pick(store, "store_id", "member_id", "store_name", "store_label", "store_tel", "description",
                "three_amount");
        List<JsonObject> evals = rows(b, "store_evals", "store_id", str(store, "store_id"));
        detail.addProperty("praise_rate", praiseRate(evals, "seval_desccredit"));
        detail.addProperty("avg_score", avgScore(evals, "seval_desccredit"));
        detail.addProperty("is_favorite", isFavorite(b, memberId, str(store, "store_id"), "store"));
        return detail;
    }

    private static List<JsonObject> hotGoods(Backend b) {
        List<JsonObject> goods = rows(b, "goods", null, null);
        goods.sort(Comparator.comparingInt((JsonObject o) -> Integer.parseInt(str(o, "goods_click"))).reversed());
        return goods;
    }

    private static String isFavorite(Backend b, String memberId, String favId, String favType) {
        for (JsonObject fav : rows(b, "favorites", "member_id", memberId)) {
            if (str(fav, "fav_id").equals(favId) && str(fav, "fav_type").equals(favType)) {
                return "1";
            }
        }
        return "0";
    }

    /** Share of reviews scored 4 or 5, in percent ("" when there are none). */
    private static String praiseRate(List<JsonObject> evals, String field) {
        if (evals.isEmpty()) {
            return "";
        }
        int good = 0;
        for (JsonObject e : evals) {
            good += Integer.parseInt(str(e, field)) >= 4 ? 1 : 0;
        }
        return String.valueOf(good * 100 / evals.size());
    }

    private static String avgScore(List<JsonObject> evals, String field) {
        if (evals.isEmpty()) {
            return "0";
        }
        double sum = 0;
        for (JsonObject e : evals) {
            sum += Integer.parseInt(str(e, field));
        }
        return String.format(java.util.Locale.US, "%.1f", sum / evals.size());
    }

    private static JsonObject messageIndex(Backend b, String memberId, String side) {
        if (b.find("members", "member_id", memberId) == null) {
            return Backend.fail("请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("push_order_msg_count", String.valueOf(unread(b, memberId, side, "push_order")));
        data.addProperty("demand_order_msg_count", String.valueOf(unread(b, memberId, side, "demand_order")));
        data.addProperty("goods_order_msg_count", String.valueOf(unread(b, memberId, side, "goods_order")));
        return Backend.ok(data);
    }

    /** Unread messages of a member on one side, of one kind (null: all kinds). */
    private static int unread(Backend b, String memberId, String side, String kind) {
        int count = 0;
        for (JsonObject m : rows(b, "messages", "member_id", memberId)) {
            if (side.equals(str(m, "side")) && !"1".equals(str(m, "is_read")) && (kind == null || kind.equals(str(m, "kind")))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject list(List<JsonObject> found, Map<String, String> p) {
        return withTotal(Backend.ok(page(found, p.get("pageNo"), p.get("pageSize"))), found.size());
    }

    private static JsonArray page(List<JsonObject> rows, String pageNo, String pageSize) {
        int size = empty(pageSize) ? rows.size() : Integer.parseInt(pageSize);
        int from = (empty(pageNo) ? 0 : Integer.parseInt(pageNo) - 1) * size;
        return toArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static JsonObject withTotal(JsonObject envelope, int total) {
        envelope.addProperty("total_count", String.valueOf(total));
        return envelope;
    }

    private static boolean matches(String wanted, String value) {
        return empty(wanted) || wanted.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.addProperty(key, str(row, key));
        }
        return out;
    }

    private static List<JsonObject> rows(Backend b, String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (key == null || value != null && value.equals(str(row, key))) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
