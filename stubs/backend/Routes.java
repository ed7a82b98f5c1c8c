// The paths of the app's backend replacement (see Backend), with the fields the app reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Routes {

    private Routes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/newVersionMsg.html", p -> {
            JsonObject version = b.find("versions", "memberType", p.get("memberType"));
            return version == null ? Backend.fail("没有新版本") : Backend.ok(version);
        });
        b.route("/AppBV3/Buyer/getBuyerMsgIndex.html", p -> messageIndex(b, p.get("memberId"), "buyer"));
        b.route("/AppBV3/Buyer/getSellerMsgIndex.html", p -> messageIndex(b, p.get("memberId"), "seller"));
        b.route("/AppBV3/Buyer/getHomBrandList.html", p -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : b.table("brands")) {
                if ("1".equals(e.getAsJsonObject().get("is_hot").getAsString())) {
                    hot.add(e);
                }
            }
            return Backend.ok(hot);
        });
        b.route("/AppBV3/Buyer/getVinSeachQuthority.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            String end = member.get("vip_end_date").getAsString();
            boolean vip = !end.isEmpty() && end.compareTo(today()) >= 0;
            JsonObject data = new JsonObject();
            data.addProperty("is_card", vip ? "1" : "0");
            data.addProperty("vip_end_date", end);
            data.addProperty("vipstate", vip ? "1" : "2");
            return Backend.ok(data);
        });
        b.route("/AppBV3/Buyer/getMemberAuth.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            boolean reviewing = "0".equals(ValueRoutes.vipState(b, member));
            JsonObject data = new JsonObject();
            data.addProperty("status", reviewing ? "0" : "1");
            data.addProperty("post_data", b.url() + "/vip/apply.html?memberId=" + p.get("memberId"));
            data.addProperty("msg", reviewing ? "您的会员申请正在审核中，请耐心等待" : "开通会员后可查询");
            OfferRoutes.memberAuth(b, member, data);
            return Backend.ok(data);
        });
        SearchRoutes.register(b);
        NeedOrderRoutes.register(b);
        PartOrderRoutes.register(b);
        MarketRoutes.register(b);
        AccountRoutes.register(b);
        MessageRoutes.register(b);
        ValueRoutes.register(b);
        VersionRoutes.register(b);
        NeedRoutes.register(b);
        OfferRoutes.register(b);
        ZhimaRoutes.register(b);
        OrderRoutes.register(b);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Unread messages of one member for one side, counted by kind. */
    private static JsonObject messageIndex(Backend b, String memberId, String side) {
        if (b.find("members", "member_id", memberId) == null) {
            return Backend.fail("请先登录");
        }
        int push = 0, demand = 0, system = 0;
        for (JsonElement e : b.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!memberId.equals(m.get("member_id").getAsString()) || !side.equals(m.get("side").getAsString())
                    || "1".equals(m.get("is_read").getAsString())) {
                continue;
            }
            switch (m.get("kind").getAsString()) {
                case "push_order": push++; break;
                case "demand_order": demand++; break;
                default: system++; break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("push_order_msg_count", String.valueOf(push));
        data.addProperty("demand_order_msg_count", String.valueOf(demand));
        data.addProperty("system_msg_count", String.valueOf(system));
        return Backend.ok(data);
    }
}
