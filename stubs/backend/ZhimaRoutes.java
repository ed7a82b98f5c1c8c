// The backend replacement's paths for the repair-shop ("Zhima") side: the member's store and claim,
// services, promotions, reviews, appointments, questions and answers, car logs and store messages.
// Tables: "zhima_stores" (member_id "" while unclaimed; store_state 1 normal, 2 under review,
// 0 closed; sids the chosen sub-services), "zhima_claims" (member_id, store_id, state 2 under
// review), "zhima_services" (classes with sub_sclass), "zhima_activities" (state 0 cancelled; a
// live one is running until end_date, then ended), "zhima_reviews", "zhima_orders" (order_state
// 3 new, 4 accepted, -1 refused), "zhima_questions", "zhima_answers" (a reply is an answer that
// quotes another), "zhima_affiches", "car_logs", "car_log_types", "member_cars", "zhima_messages"
// (message_open 1 once read), "zhima_uploads" (uploaded files).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.str;

final class ZhimaRoutes {

    private static final String[][] MESSAGE_TYPES = {{"2", "预约"}, {"3", "问答"}, {"4", "点评"}, {"9", "系统"}};

    private ZhimaRoutes() {
    }

    static void register(final Backend b) {
        stores(b);
        activities(b);
        reviewsAndOrders(b);
        questions(b);
        carLogs(b);
        messages(b);
    }

    private static void stores(final Backend b) {
        b.route("/AppService/Dealer/zmaEntry.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("请先登录");
            }
            String memberId = str(member, "member_id");
            JsonObject store = ownStore(b, memberId);
            JsonObject claim = b.find("zhima_claims", "member_id", memberId);
            JsonObject data = store != null ? storeDetail(b, store) : new JsonObject();
            data.addProperty("member_id", memberId);
            data.addProperty("member_nickname", str(member, "nickname"));
            data.addProperty("member_mobile", str(member, "phone"));
            if (store != null) {
                data.addProperty("relate_store", "-1");
            } else if (claim != null) {
                data.addProperty("relate_store", str(claim, "store_id"));
                data.addProperty("store_state", str(claim, "state"));
                data.addProperty("store_id", str(claim, "store_id"));
                data.addProperty("store_name", str(claim, "store_name"));
            } else {
                data.addProperty("relate_store", "0");
                data.addProperty("store_state", "");
            }
            return Backend.ok(data);
        });
        b.route("/AppService/Dealer/getStoreList.html", p -> {
            JsonArray free = new JsonArray();
            for (JsonObject store : rows(b, "zhima_stores")) {
                if (str(store, "member_id").isEmpty() && b.find("zhima_claims", "store_id", str(store, "store_id")) == null) {
                    free.add(storeDetail(b, store));
                }
            }
            return Backend.ok(free);
        });
        b.route("/AppService/Dealer/getServiceClass.html", p -> Backend.ok(b.table("zhima_services")));
        b.route("/AppService/Dealer/changeStoreLogo.html", p -> {
            JsonObject store = ownStore(b, p.get("memberId"));
            JsonObject answer = upload(b, p, "storeLogo");
            if (store != null && answer.get("result").getAsInt() > 0) {
                store.addProperty("store_label", answer.get("data").getAsString());
            }
            return answer;
        });
        b.route("/AppService/Dealer/changeLicenseLogo.html", p -> upload(b, p, "licenseLogo"));
        b.route("/AppService/Dealer/storeJoinin.html", p -> submitStore(b, p, true));
        b.route("/AppService/Dealer/addStoreBaseInfo.html", p -> submitStore(b, p, false));
        b.route("/AppService/Dealer/getStoreDetail.html", p -> {
            JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
            return store == null ? Backend.fail("店铺不存在") : Backend.ok(storeDetail(b, store));
        });
        b.route("/AppService/Dealer/getStoreDetailByMemberId.html", p -> {
            JsonObject store = ownStore(b, p.get("sMemberId"));
            return store == null ? Backend.fail("该会员没有店铺") : Backend.ok(storeDetail(b, store));
        });
        b.route("/AppService/Dealer/storeCenter.html", p -> {
            JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
            if (store == null) {
                return Backend.fail("店铺不存在");
            }
            JsonObject data = storeDetail(b, store);
            JsonObject owner = b.find("members", "member_id", str(store, "member_id"));
            data.addProperty("member_nickname", owner == null ? "" : str(owner, "nickname"));
            String memberId = p.get("memberId");
            JsonObject claim = b.find("zhima_claims", "member_id", memberId);
            if (str(store, "member_id").equals(memberId)) {
                data.addProperty("relate_store", "-1");
            } else if (claim != null && str(claim, "store_id").equals(str(store, "store_id"))) {
                data.addProperty("relate_store", str(store, "store_id"));
                data.addProperty("store_state", str(claim, "state"));
            } else {
                data.addProperty("relate_store", "0");
            }
            return Backend.ok(data);
        });
        b.route("/AppService/Dealer/getStoreService.html", p -> {
            JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
            if (store == null) {
                return Backend.fail("店铺不存在");
            }
            List<String> sids = Arrays.asList(str(store, "sids").split(","));
            JsonArray groups = new JsonArray();
            for (JsonObject service : rows(b, "zhima_services")) {
                JsonArray chosen = new JsonArray();
                for (JsonElement e : service.getAsJsonArray("sub_sclass")) {
                    JsonObject sub = e.getAsJsonObject();
                    if (sids.contains(str(sub, "sclass_id"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("service_id", str(sub, "sclass_id"));
                        item.addProperty("service_name", str(sub, "sclass_name"));
                        item.addProperty("sclass_id", str(sub, "sclass_id"));
                        item.addProperty("sclass_name", str(sub, "sclass_name"));
                        item.addProperty("store_id", str(store, "store_id"));
                        chosen.add(item);
                    }
                }
                if (chosen.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("sclass_id", str(service, "sclass_id"));
                    group.addProperty("sclass_name", str(service, "sclass_name"));
                    group.add("service", chosen);
                    groups.add(group);
                }
            }
            return Backend.ok(groups);
        });
        b.route("/AppService/Dealer/editStoreBaseInfo.html", p -> {
            JsonObject store = editable(b, p);
            if (store == null) {
                return Backend.fail("无权修改该店铺");
            }
            String[][] fields = {{"workTime", "store_working_time"}, {"storeTel", "store_tel"}, {"areaId", "area_id"},
                    {"areaInfo", "area_info"}, {"address", "store_address"}};
            for (String[] field : fields) {
                if (p.containsKey(field[0])) {
                    store.addProperty(field[1], p.get(field[0]));
                }
            }
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/editStoreService.html", p -> {
            JsonObject store = editable(b, p);
            if (store == null) {
                return Backend.fail("无权修改该店铺");
            }
            if (empty(p.get("sids"))) {
                return Backend.fail("请至少选择1个服务项");
            }
            store.addProperty("sids", p.get("sids"));
            return Backend.ok("");
        });
    }

    /** A claim of an existing store (under review) or a new store of the member (under review). */
    private static JsonObject submitStore(Backend b, Map<String, String> p, boolean join) {
        String memberId = p.get("smemberId");
        if (b.find("members", "member_id", memberId) == null) {
            return Backend.fail("请先登录");
        }
        if (ownStore(b, memberId) != null || b.find("zhima_claims", "member_id", memberId) != null) {
            return Backend.fail("您已认领过店铺");
        }
        if (empty(p.get("storeName"))) {
            return Backend.fail("店铺名称不能为空");
        }
        if (empty(p.get("sids"))) {
            return Backend.fail("请至少选择1个服务项");
        }
        JsonObject row = new JsonObject();
        String[][] fields = {{"storeName", "store_name"}, {"storeLogo", "store_label"}, {"licenseNo", "license"},
                {"workTime", "store_working_time"}, {"storeTel", "store_tel"}, {"areaId", "area_id"}, {"areaInfo", "area_info"},
                {"address", "store_address"}, {"chainId", "chain_id"}, {"sids", "sids"}};
        for (String[] field : fields) {
            row.addProperty(field[1], p.get(field[0]) == null ? "" : p.get(field[0]));
        }
        if (join) {
            JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
            if (store == null || !str(store, "member_id").isEmpty() || b.find("zhima_claims", "store_id", p.get("storeId")) != null) {
                return Backend.fail("该店铺已被认领");
            }
            row.addProperty("member_id", memberId);
            row.addProperty("store_id", str(store, "store_id"));
            row.addProperty("state", "2");
            b.table("zhima_claims").add(row);
        } else {
            row.addProperty("store_id", String.valueOf(nextId(b, "zhima_stores", "store_id")));
            row.addProperty("member_id", memberId);
            row.addProperty("store_state", "2");
            row.addProperty("store_auth", "0");
            b.table("zhima_stores").add(row);
        }
        return Backend.ok("");
    }

    private static void activities(final Backend b) {
        b.route("/AppService/Dealer/getStoreActivity.html", p -> {
            List<JsonElement> matching = new ArrayList<>();
            for (JsonObject activity : rows(b, "zhima_activities")) {
                if (str(activity, "store_id").equals(p.get("storeId")) && activityFilter(activity).equals(p.get("filter"))) {
                    matching.add(activityDetail(activity));
                }
            }
            return page(matching, p);
        });
        b.route("/AppService/Dealer/getActivityDetail.html", p -> {
            JsonObject activity = b.find("zhima_activities", "activity_id", p.get("activityId"));
            return activity == null ? Backend.fail("活动不存在") : Backend.ok(activityDetail(activity));
        });
        b.route("/AppService/Dealer/postActivity.html", p -> {
            JsonObject store = ownStore(b, p.get("smemberId"));
            if (store == null) {
                return Backend.fail("请先认领店铺");
            }
            if (empty(p.get("actTitle")) || empty(p.get("activityLogo"))) {
                return Backend.fail("活动名称和图片不能为空");
            }
            JsonObject activity;
            if (empty(p.get("activityId"))) {
                activity = new JsonObject();
                activity.addProperty("activity_id", String.valueOf(nextId(b, "zhima_activities", "activity_id")));
                activity.addProperty("store_id", str(store, "store_id"));
                b.table("zhima_activities").add(activity);
            } else {
                activity = b.find("zhima_activities", "activity_id", p.get("activityId"));
                if (activity == null || !str(activity, "store_id").equals(str(store, "store_id"))) {
                    return Backend.fail("活动不存在");
                }
            }
            // the app widens the chosen days by 43199 s on each side
            activity.addProperty("start_date", day(Long.parseLong(p.get("actStart")) + 43199));
            activity.addProperty("end_date", day(Long.parseLong(p.get("actEnd")) - 43199));
            activity.addProperty("activity_title", p.get("actTitle"));
            activity.addProperty("activity_intro", p.get("actIntro"));
            activity.addProperty("activity_address", str(store, "store_address"));
            JsonArray logos = new JsonArray();
            for (String url : p.get("activityLogo").split(",")) {
                logos.add(url);
            }
            activity.add("activity_logo", logos);
            activity.addProperty("state", "1");
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/closeActivity.html", p -> {
            JsonObject activity = ownActivity(b, p);
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            activity.addProperty("state", "0");
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/deleteActivity.html", p -> {
            JsonObject activity = ownActivity(b, p);
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            b.table("zhima_activities").remove(activity);
            return Backend.ok("");
        });
    }

    private static void reviewsAndOrders(final Backend b) {
        b.route("/AppService/Dealer/getStoreReviewList.html", p -> {
            JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
            if (store == null) {
                return Backend.fail("店铺不存在");
            }
            List<JsonElement> reviews = new ArrayList<>();
            for (JsonObject review : rows(b, "zhima_reviews")) {
                if (str(review, "store_id").equals(p.get("storeId"))) {
                    reviews.add(0, review);
                }
            }
            JsonObject listed = page(reviews, p);
            JsonObject data = storeDetail(b, store);
            data.add("reviews", listed.get("data"));
            listed.add("data", data);
            return listed;
        });
        b.route("/AppService/Dealer/evaluateManage.html", p -> {
            boolean replied = "1".equals(p.get("storeReply"));
            List<JsonElement> reviews = new ArrayList<>();
            for (JsonObject review : rows(b, "zhima_reviews")) {
                if (str(review, "store_id").equals(p.get("storeId")) && str(review, "store_reply").isEmpty() != replied) {
                    reviews.add(review);
                }
            }
            return page(reviews, p);
        });
        b.route("/AppService/Dealer/getSellerServiceOrder.html", p -> {
            JsonObject store = ownStore(b, p.get("smemberId"));
            if (store == null) {
                return Backend.fail("请先认领店铺");
            }
            JsonObject owner = b.find("members", "member_id", p.get("smemberId"));
            List<JsonElement> orders = new ArrayList<>();
            for (JsonObject order : rows(b, "zhima_orders")) {
                if (str(order, "store_id").equals(str(store, "store_id")) && str(order, "order_state").equals(p.get("filter"))) {
                    JsonObject item = order.deepCopy();
                    item.addProperty("seller_nickname", str(owner, "nickname"));
                    orders.add(item);
                }
            }
            return page(orders, p);
        });
        b.route("/AppService/Dealer/sellerRespondOrder.html", p -> {
            JsonObject store = ownStore(b, p.get("smemberId"));
            JsonObject order = b.find("zhima_orders", "order_id", p.get("orderId"));
            if (store == null || order == null || !str(order, "store_id").equals(str(store, "store_id"))) {
                return Backend.fail("预约不存在");
            }
            if (!"3".equals(str(order, "order_state"))) {
                return Backend.fail("该预约已处理");
            }
            if ("2".equals(p.get("state"))) {
                order.addProperty("order_state", "4");
            } else if ("-2".equals(p.get("state")) && !empty(p.get("reason"))) {
                order.addProperty("order_state", "-1");
                order.addProperty("cancel_remark", p.get("reason"));
            } else {
                return Backend.fail("请填写拒绝原因");
            }
            return Backend.ok("");
        });
    }

    private static void questions(final Backend b) {
        b.route("/AppService/Dealer/getFaqQList.html", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject question : rows(b, "zhima_questions")) {
                if (empty(p.get("mid")) || p.get("mid").equals(str(question, "member_id"))) {
                    list.add(0, questionItem(b, question, p.get("memberId")));
                }
            }
            return page(list, p);
        });
        b.route("/AppService/Dealer/getMyQuestionList.html", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject question : rows(b, "zhima_questions")) {
                if (str(question, "member_id").equals(p.get("memberId"))) {
                    list.add(0, questionItem(b, question, p.get("memberId")));
                }
            }
            return page(list, p);
        });
        b.route("/AppService/Dealer/getAfficheList.html", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject affiche : rows(b, "zhima_affiches")) {
                list.add(0, affiche);
            }
            JsonObject listed = page(list, p);
            listed.add("affice_list", listed.get("data"));
            listed.add("data", new JsonArray());
            return listed;
        });
        b.route("/AppService/Dealer/getFaqQAList.html", p -> {
            JsonObject question = b.find("zhima_questions", "faq_id", p.get("questionId"));
            if (question == null) {
                return Backend.fail("问题不存在");
            }
            List<JsonElement> answers = new ArrayList<>();
            for (JsonObject answer : rows(b, "zhima_answers")) {
                if (str(answer, "question_id").equals(str(question, "faq_id"))) {
                    answers.add(answer);
                }
            }
            JsonObject listed = page(answers, p);
            JsonObject data = question.deepCopy();
            data.add("answers", listed.get("data"));
            listed.add("data", data);
            return listed;
        });
        b.route("/AppService/Dealer/sellerPostAnswer.html", p -> {
            JsonObject question = b.find("zhima_questions", "faq_id", p.get("questionId"));
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (question == null || member == null) {
                return Backend.fail("问题不存在");
            }
            if (ownStore(b, p.get("memberId")) == null) {
                return Backend.fail("未认领商铺无法使用此功能");
            }
            return addAnswer(b, question, member, p.get("content"), "");
        });
        b.route("/AppService/Dealer/sellerPostReply.html", p -> {
            JsonObject answer = b.find("zhima_answers", "faq_id", p.get("answerId"));
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (answer == null || member == null) {
                return Backend.fail("回答不存在");
            }
            JsonObject question = b.find("zhima_questions", "faq_id", str(answer, "question_id"));
            return addAnswer(b, question, member, p.get("content"), str(answer, "faq_content"));
        });
        b.route("/AppService/Dealer/faqDing.html", p -> {
            JsonObject answer = b.find("zhima_answers", "faq_id", p.get("answerId"));
            if (answer == null) {
                return Backend.fail("回答不存在");
            }
            List<String> members = new ArrayList<>(Arrays.asList(str(answer, "ding_member").split(",")));
            if (members.contains(p.get("memberId"))) {
                return Backend.fail("已经赞过了");
            }
            members.add(p.get("memberId"));
            answer.addProperty("ding_member", String.join(",", members));
            answer.addProperty("faq_ding", String.valueOf(Integer.parseInt(str(answer, "faq_ding")) + 1));
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/getMyAnswerList.html", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject answer : rows(b, "zhima_answers")) {
                JsonObject question = b.find("zhima_questions", "faq_id", str(answer, "question_id"));
                if (str(answer, "member_id").equals(p.get("memberId")) && question != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("faq_id", str(answer, "faq_id"));
                    item.addProperty("faq_content", str(answer, "faq_content"));
                    item.addProperty("faq_addtime", str(answer, "faq_addtime"));
                    item.addProperty("member_id", str(question, "member_id"));
                    item.addProperty("member_nickname", str(question, "member_nickname"));
                    item.addProperty("tim_name", str(question, "tim_name"));
                    list.add(0, item);
                }
            }
            return page(list, p);
        });
    }

    private static JsonObject addAnswer(Backend b, JsonObject question, JsonObject member, String content, String quote) {
        if (empty(content)) {
            return Backend.fail("请输入内容");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("faq_id", String.valueOf(nextId(b, "zhima_answers", "faq_id")));
        answer.addProperty("question_id", str(question, "faq_id"));
        answer.addProperty("member_id", str(member, "member_id"));
        answer.addProperty("member_nickname", str(member, "nickname"));
        answer.addProperty("member_avatar", "");
        answer.addProperty("faq_content", content);
        answer.addProperty("faq_addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        answer.addProperty("faq_ding", "0");
        answer.addProperty("ding_member", "");
        answer.addProperty("faq_quote", quote);
        b.table("zhima_answers").add(answer);
        return Backend.ok("");
    }

    private static void carLogs(final Backend b) {
        b.route("/AppService/Dealer/getMemberInfo.html", p -> {
            JsonObject member = b.find("members", "member_id", p.get("memberId"));
            if (member == null) {
                return Backend.fail("会员不存在");
            }
            JsonObject car = b.find("member_cars", "member_id", p.get("memberId"));
            JsonObject data = car == null ? new JsonObject() : car.deepCopy();
            data.addProperty("member_id", str(member, "member_id"));
            data.addProperty("member_nickname", str(member, "nickname"));
            data.addProperty("member_mobile", str(member, "phone"));
            data.addProperty("member_avatar", "");
            return Backend.ok(data);
        });
        b.route("/AppService/Dealer/myCarLog.html", p -> {
            List<JsonElement> logs = new ArrayList<>();
            for (JsonObject log : rows(b, "car_logs")) {
                String date = str(log, "log_date");
                if (str(log, "member_id").equals(p.get("memberId"))
                        && (empty(p.get("logType")) || p.get("logType").equals(str(log, "log_type")))
                        && (empty(p.get("starTime")) || date.compareTo(p.get("starTime")) >= 0)
                        && (empty(p.get("endTime")) || date.compareTo(p.get("endTime")) <= 0)) {
                    JsonObject item = log.deepCopy();
                    item.addProperty("type_name", str(b.find("car_log_types", "log_type", str(log, "log_type")), "type_name"));
                    item.remove("values");
                    logs.add(0, item);
                }
            }
            return page(logs, p);
        });
        b.route("/AppService/Dealer/getCarLogTypeNum.html", p -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : rows(b, "car_log_types")) {
                int num = 0;
                for (JsonObject log : rows(b, "car_logs")) {
                    if (str(log, "member_id").equals(p.get("memberId")) && str(log, "log_type").equals(str(type, "log_type"))) {
                        num++;
                    }
                }
                JsonObject item = type.deepCopy();
                item.remove("fields");
                item.addProperty("num", String.valueOf(num));
                types.add(item);
            }
            return Backend.ok(types);
        });
        b.route("/AppService/Dealer/deleteCarLog.html", p -> {
            List<String> ids = Arrays.asList(p.get("logIds").split(","));
            List<JsonObject> deleted = new ArrayList<>();
            for (JsonObject log : rows(b, "car_logs")) {
                if (ids.contains(str(log, "log_id")) && str(log, "member_id").equals(p.get("memberId"))) {
                    deleted.add(log);
                }
            }
            if (deleted.isEmpty()) {
                return Backend.fail("没有可删除的日志");
            }
            for (JsonObject log : deleted) {
                b.table("car_logs").remove(log);
            }
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/getCarLogTypes.html", p -> {
            JsonObject type = b.find("car_log_types", "log_type", p.get("typeId"));
            if (type == null) {
                return Backend.fail("没有该日志类型");
            }
            JsonObject data = new JsonObject();
            data.add("fields", type.get("fields"));
            return Backend.ok(data);
        });
        b.route("/AppService/Dealer/getOneCarLog.html", p -> {
            JsonObject log = b.find("car_logs", "log_id", p.get("logId"));
            if (log == null) {
                return Backend.fail("日志不存在");
            }
            JsonObject data = log.getAsJsonObject("values").deepCopy();
            data.addProperty("log_date", str(log, "log_date"));
            data.addProperty("detail", str(log, "detail"));
            return Backend.ok(data);
        });
    }

    private static void messages(final Backend b) {
        b.route("/AppService/Dealer/storeMessageCenter.html", p -> {
            JsonArray counts = new JsonArray();
            for (String[] type : MESSAGE_TYPES) {
                int unread = 0;
                for (JsonObject message : rows(b, "zhima_messages")) {
                    if (str(message, "member_id").equals(p.get("memberId")) && type[0].equals(str(message, "message_type"))
                            && !"1".equals(str(message, "message_open"))) {
                        unread++;
                    }
                }
                JsonObject count = new JsonObject();
                count.addProperty("message_type", type[0]);
                count.addProperty("type_name", type[1]);
                count.addProperty("count", String.valueOf(unread));
                counts.add(count);
            }
            return Backend.ok(counts);
        });
        b.route("/AppService/Dealer/storeMessageList.html", p -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject message : rows(b, "zhima_messages")) {
                if (str(message, "member_id").equals(p.get("memberId")) && str(message, "message_type").equals(p.get("messageType"))) {
                    list.add(0, message);
                }
            }
            return page(list, p);
        });
        b.route("/AppService/Dealer/readMessage.html", p -> {
            JsonObject message = b.find("zhima_messages", "message_id", p.get("messageId"));
            if (message == null || !str(message, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("消息不存在");
            }
            message.addProperty("message_open", "1");
            return Backend.ok("");
        });
        b.route("/AppService/Dealer/uploadPicture.html", p -> {
            JsonArray urls = new JsonArray();
            for (int i = 0; p.containsKey("file" + i); i++) {
                urls.add(upload(b, p, "file" + i).get("data"));
            }
            return urls.size() == 0 ? Backend.fail("请选择图片") : Backend.ok(urls);
        });
    }

    /** The file part is kept in "zhima_uploads"; the answer's data is its address. */
    private static JsonObject upload(Backend b, Map<String, String> p, String part) {
        byte[] file = b.file(part);
        if (file == null || file.length == 0) {
            return Backend.fail("请选择图片");
        }
        JsonObject row = new JsonObject();
        int id = nextId(b, "zhima_uploads", "upload_id");
        row.addProperty("upload_id", String.valueOf(id));
        row.addProperty("name", p.get(part));
        row.addProperty("size", file.length);
        row.addProperty("url", b.url() + "/upload/" + id + "_" + p.get(part));
        b.table("zhima_uploads").add(row);
        return Backend.ok(str(row, "url"));
    }

    private static JsonObject ownStore(Backend b, String memberId) {
        return empty(memberId) ? null : b.find("zhima_stores", "member_id", memberId);
    }

    /** The member's own store of that id, or else the member's claim of it. */
    private static JsonObject editable(Backend b, Map<String, String> p) {
        JsonObject store = b.find("zhima_stores", "store_id", p.get("storeId"));
        if (store != null && str(store, "member_id").equals(p.get("smemberId"))) {
            return store;
        }
        JsonObject claim = b.find("zhima_claims", "member_id", p.get("smemberId"));
        return claim != null && str(claim, "store_id").equals(p.get("storeId")) ? claim : null;
    }

    private static JsonObject ownActivity(Backend b, Map<String, String> p) {
        JsonObject activity = b.find("zhima_activities", "activity_id", p.get("activityId"));
        JsonObject store = ownStore(b, p.get("memberId"));
        return activity == null || store == null || !str(activity, "store_id").equals(str(store, "store_id")) ? null : activity;
    }

    /** A store with its service names and colours as ":"-lists, one per chosen sub-service. */
    private static JsonObject storeDetail(Backend b, JsonObject store) {
        JsonObject data = store.deepCopy();
        List<String> sids = Arrays.asList(str(store, "sids").split(","));
        List<String> names = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        for (JsonObject service : rows(b, "zhima_services")) {
            for (JsonElement e : service.getAsJsonArray("sub_sclass")) {
                if (sids.contains(str(e.getAsJsonObject(), "sclass_id"))) {
                    names.add(str(e.getAsJsonObject(), "sclass_name"));
                    colors.add(str(service, "sclass_color"));
                }
            }
        }
        data.addProperty("sclass_name", String.join(":", names));
        data.addProperty("sclass_color", String.join(":", colors));
        return data;
    }

    /** 0 cancelled, 1 running (until its end date), 2 ended. */
    private static String activityFilter(JsonObject activity) {
        if ("0".equals(str(activity, "state"))) {
            return "0";
        }
        return str(activity, "end_date").compareTo(Routes.today()) >= 0 ? "1" : "2";
    }

    private static JsonObject activityDetail(JsonObject activity) {
        JsonObject data = activity.deepCopy();
        String filter = activityFilter(activity);
        data.addProperty("state_name", "0".equals(filter) ? "已取消" : "1".equals(filter) ? "进行中" : "已结束");
        return data;
    }

    /** A question as the lists show it, with its answer count and whether the member answered it. */
    private static JsonObject questionItem(Backend b, JsonObject question, String memberId) {
        JsonObject item = question.deepCopy();
        int replies = 0;
        boolean mine = false;
        for (JsonObject answer : rows(b, "zhima_answers")) {
            if (str(answer, "question_id").equals(str(question, "faq_id"))) {
                replies++;
                mine |= str(answer, "member_id").equals(memberId);
            }
        }
        String[] car = (str(question, "car_name") + ":::").split(":", -1);
        item.addProperty("car_type_cn", car[0]);
        item.addProperty("car_series_cn", car[1]);
        item.addProperty("car_version_cn", car[2]);
        item.addProperty("reply_num", String.valueOf(replies));
        item.addProperty("is_mine", mine ? "1" : "0");
        return item;
    }

    /** One page (pageNo, pageSize; all when pageNo is absent) with the full count as total_count and totalResult. */
    private static JsonObject page(List<JsonElement> all, Map<String, String> p) {
        int size = empty(p.get("pageSize")) ? 10 : Integer.parseInt(p.get("pageSize"));
        int from = empty(p.get("pageNo")) ? 0 : (Integer.parseInt(p.get("pageNo")) - 1) * size;
        int to = empty(p.get("pageNo")) ? all.size() : Math.min(all.size(), from + size);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        JsonObject envelope = Backend.ok(page);
        envelope.addProperty("total_count", all.size());
        envelope.addProperty("totalResult", all.size());
        return envelope;
    }

    private static List<JsonObject> rows(Backend b, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static int nextId(Backend b, String table, String key) {
        int max = 0;
        for (JsonObject row : rows(b, table)) {
            max = Math.max(max, Integer.parseInt(str(row, key)));
        }
        return max + 1;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
