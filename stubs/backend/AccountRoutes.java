// The backend replacement's paths for login, registration by SMS code, the account, the user centre
// (with its avatar upload), shipping addresses and areas. Tables: "members" (phone, password,
// nickname, avatar, member_type 1/2/3, vip_end_date), "sms_codes" (the code last sent to a mobile: the
// SMS gateway is outside, so the code is made here and kept for a run to read), "addresses" (a
// member's shipping addresses, one with is_default "1"), "areas" (reference: province/city/district
// rows linked by area_parent_id).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Backend.str;
import static backend.Backend.nextId;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppService/Service/login.html", p -> {
            JsonObject member = b.find("members", "phone", p.get("mobilePhone"));
            if (member == null || !str(member, "password").equals(p.get("memberPwd"))) {
                return Backend.fail("手机号或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("member_id", str(member, "member_id"));
            data.addProperty("member_mobile", str(member, "phone"));
            data.addProperty("member_name", str(member, "nickname"));
            data.addProperty("member_type", str(member, "member_type"));
            return Backend.ok(data);
        });
        b.route("/AppService/Service/isPhoneRegister.html", p -> {
            JsonObject envelope = new JsonObject();
            boolean registered = b.find("members", "phone", p.get("mobilePhone")) != null;
            envelope.addProperty("result", registered ? 2 : 1);
            envelope.addProperty("message", registered ? "该手机号已注册" : "该手机号未注册");
            return envelope;
        });
        b.route("/AppService/Service/sendSmsCode.html", p -> {
            String mobile = p.get("mobilePhone");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Backend.fail("手机号格式不正确");
            }
            JsonObject row = b.find("sms_codes", "mobile", mobile);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("mobile", mobile);
                b.table("sms_codes").add(row);
            }
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return Backend.ok("");
        });
        b.route("/AppService/Service/validateSmsCode.html", p -> {
            JsonObject row = b.find("sms_codes", "mobile", p.get("mobilePhone"));
            return row != null && str(row, "code").equals(p.get("smsCode")) ? Backend.ok("") : Backend.fail("验证码错误");
        });
        b.route("/AppService/Service/register", p -> {
            if (b.find("members", "phone", p.get("mobilePhone")) != null) {
                return Backend.fail("该手机号已注册");
            }
            JsonObject member = new JsonObject();
            member.addProperty("member_id", nextId(b, "members", "member_id"));
            member.addProperty("phone", p.get("mobilePhone"));
            member.addProperty("password", p.get("memberPwd"));
            member.addProperty("nickname", p.get("mobilePhone"));
            member.addProperty("member_type", "1");
            member.addProperty("vip_end_date", "");
            b.table("members").add(member);
            return Backend.ok("");
        });
        b.route("/AppService/Service/findBackPwd.html", p -> {
            JsonObject member = b.find("members", "phone", p.get("mobilePhone"));
            if (member == null) {
                return Backend.fail("该手机号未注册");
            }
            member.addProperty("password", p.get("memberPwd"));
            return Backend.ok("");
        });
        b.route("/AppService/Service/bindMobile.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            JsonObject owner = b.find("members", "phone", p.get("mobilePhone"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            if (owner != null && owner != member) {
                return Backend.fail("该手机号已被绑定");
            }
            member.addProperty("phone", p.get("mobilePhone"));
            return Backend.ok("");
        });
        b.route("/AppService/Service/editBuyerName.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            member.addProperty("nickname", p.get("memberName"));
            return Backend.ok("");
        });
        b.route("/AppBV3/Buyer/doChangeAvatar.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null || b.file("imgAvatar") == null) {
                return Backend.fail(member == null ? "请先登录" : "没有找到图片");
            }
            member.addProperty("avatar", "upload/avatar_" + str(member, "member_id") + "_" + b.file("imgAvatar").length + ".jpg");
            return Backend.ok(str(member, "avatar"));
        });
        b.route("/AppService/Service/getBuyerInfo.html", p -> buyerInfo(b, p.get("memberId")));
        b.route("/AppBV3/Buyer/buyerCenterIndex.html", p -> buyerInfo(b, p.get("memberId")));
        b.route("/AppService/Service/getArea.html", p -> Backend.ok(areas(b, "0", 1)));
        b.route("/AppBV3/Buyer/getAddressList.html", p -> {
            JsonArray list = new JsonArray();
            for (String isDefault : new String[]{"1", "0"}) {
                for (JsonObject a : addresses(b, p.get("memberId"))) {
                    if (isDefault.equals(str(a, "is_default"))) {
                        JsonObject row = a.deepCopy();
                        row.addProperty("address_info", str(a, "area_info") + " " + str(a, "address"));
                        list.add(row);
                    }
                }
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/addAddress.html", p -> {
            if (b.find("members", "member_id", p.get("memberId")) == null) {
                return Backend.fail("请先登录");
            }
            JsonObject address = new JsonObject();
            address.addProperty("address_id", nextId(b, "addresses", "address_id"));
            address.addProperty("member_id", p.get("memberId"));
            address.addProperty("is_default", addresses(b, p.get("memberId")).isEmpty() ? "1" : "0");
            String failure = fill(b, address, p);
            if (failure != null) {
                return Backend.fail(failure);
            }
            b.table("addresses").add(address);
            return Backend.ok(str(address, "address_id"));
        });
        b.route("/AppBV3/Buyer/getOneAddress.html", p -> {
            JsonObject address = ownAddress(b, p);
            return address == null ? Backend.fail("地址不存在") : Backend.ok(address);
        });
        b.route("/AppBV3/Buyer/editAddress.html", p -> {
            JsonObject address = ownAddress(b, p);
            if (address == null) {
                return Backend.fail("地址不存在");
            }
            String failure = fill(b, address, p);
            return failure == null ? Backend.ok(address) : Backend.fail(failure);
        });
        b.route("/AppBV3/Buyer/delAddress.html", p -> {
            JsonObject address = ownAddress(b, p);
            if (address == null) {
                return Backend.fail("地址不存在");
            }
            b.table("addresses").remove(address);
            List<JsonObject> rest = addresses(b, p.get("memberId"));
            if ("1".equals(str(address, "is_default")) && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", "1");
            }
            return Backend.ok("");
        });
        b.route("/AppBV3/Buyer/setDefaultAddress.html", p -> {
            JsonObject address = ownAddress(b, p);
            if (address == null) {
                return Backend.fail("地址不存在");
            }
            for (JsonObject a : addresses(b, p.get("memberId"))) {
                a.addProperty("is_default", a == address ? "1" : "0");
            }
            return Backend.ok("");
        });
    }

    /** The account and user-centre view of a member: name, mobile, avatar, VIP state and counts. */
    private static JsonObject buyerInfo(Backend b, String memberId) {
        JsonObject member = b.find("members", "member_id", memberId);
        if (member == null) {
            return Backend.fail("请先登录");
        }
        int demands = 0, orders = 0, refunds = 0;
        for (JsonElement e : b.table("demands")) {
            JsonObject demand = e.getAsJsonObject();
            if (!memberId.equals(str(demand, "member_id"))) {
                continue;
            }
            demands++;
            for (JsonElement o : b.table("demand_orders")) {
                if (str(demand, "demand_id").equals(str(o.getAsJsonObject(), "demand_id"))) {
                    orders++;
                    refunds += b.find("demand_refunds", "order_id", str(o.getAsJsonObject(), "order_id")) == null ? 0 : 1;
                }
            }
        }
        JsonObject vip = new JsonObject();
        vip.addProperty("vipstate", ValueRoutes.vipState(b, member));
        vip.addProperty("vip_end_date", str(member, "vip_end_date"));
        JsonObject data = new JsonObject();
        data.addProperty("member_name", str(member, "nickname"));
        data.addProperty("member_mobile", str(member, "phone"));
        data.addProperty("member_avatar", str(member, "avatar"));
        data.addProperty("demand_order_count", String.valueOf(demands));
        data.addProperty("vehicle_order_count", String.valueOf(orders));
        data.addProperty("refund_order_count", String.valueOf(refunds));
        data.addProperty("is_authenticat", "2".equals(str(member, "member_type")) ? "1" : "0");
        data.add("vip", vip);
        return Backend.ok(data);
    }

    /** The areas under one parent, each with its children: provinces hold "city", cities "district". */
    private static JsonArray areas(Backend b, String parentId, int deep) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.table("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (parentId.equals(str(area, "area_parent_id"))) {
                JsonObject row = area.deepCopy();
                if (deep < 3) {
                    row.add(deep == 1 ? "city" : "district", areas(b, str(area, "area_id"), deep + 1));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** Writes the form's fields into an address; the area text is the names from province down. */
    private static String fill(Backend b, JsonObject address, Map<String, String> p) {
        JsonObject area = b.find("areas", "area_id", p.get("areaId"));
        if (area == null) {
            return "请选择所在区域";
        }
        String areaInfo = "";
        for (JsonObject a = area; a != null; a = b.find("areas", "area_id", str(a, "area_parent_id"))) {
            areaInfo = str(a, "area_name") + (areaInfo.isEmpty() ? "" : " " + areaInfo);
        }
        address.addProperty("true_name", p.get("trueName"));
        address.addProperty("mob_phone", p.get("mobilePhone"));
        address.addProperty("area_id", p.get("areaId"));
        address.addProperty("area_info", areaInfo);
        address.addProperty("address", p.get("address"));
        return null;
    }

    private static List<JsonObject> addresses(Backend b, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.table("addresses")) {
            if (str(e.getAsJsonObject(), "member_id").equals(memberId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject ownAddress(Backend b, Map<String, String> p) {
        JsonObject address = b.find("addresses", "address_id", p.get("addressId"));
        return address != null && str(address, "member_id").equals(p.get("memberId")) ? address : null;
    }
}
