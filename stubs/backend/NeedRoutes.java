// The backend replacement's paths for posting a need: the member's to-buy list (table "cart", rows
// added by addCart in SearchRoutes; a row is published once a need is posted from it), posting a need
// with several parts or from to-buy rows, the older post / edit of a one-part need (table "demands"),
// the older catalogue lists (brand, series, parts, displacement) and uploaded images (table "images").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

final class NeedRoutes {

    private NeedRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getCart.html", p -> {
            if (b.find("members", "member_id", p.get("memberId")) == null) {
                return Backend.fail("请先登录");
            }
            Map<String, JsonObject> cars = new LinkedHashMap<>();
            for (JsonObject row : cart(b, p.get("memberId"))) {
                String key = str(row, "car_brand_id") + "/" + str(row, "car_model_id") + "/" + str(row, "car_sub_model_id");
                JsonObject car = cars.get(key);
                if (car == null) {
                    car = new JsonObject();
                    for (String field : new String[]{"car_brand_id", "car_brand_name", "car_model_id", "car_model_name",
                            "car_sub_model_id", "car_sub_model_name"}) {
                        car.addProperty(field, str(row, field));
                    }
                    car.add("detail", new JsonArray());
                    cars.put(key, car);
                }
                car.getAsJsonArray("detail").add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject car : cars.values()) {
                list.add(car);
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/editCart.html", p -> {
            List<JsonObject> rows = cart(b, p.get("memberId"));
            JsonArray parts = parse(p.get("allParts"));
            if (rows.isEmpty() || parts.size() == 0) {
                return Backend.fail("求购清单为空");
            }
            int saved = 0;
            for (JsonElement e : parts) {
                JsonObject part = e.getAsJsonObject();
                for (JsonObject row : rows) {
                    if (str(row, "lid").equals(str(part, "listId"))) {
                        row.addProperty("demand_quantity", str(part, "demandQuantity"));
                        row.addProperty("new_old_degree", str(part, "newOldDegree"));
                        row.addProperty("other_brand_info", str(part, "otherBrandInfo"));
                        row.addProperty("other_parts_info", str(part, "otherPartsInfo"));
                        saved++;
                    }
                }
            }
            return Backend.ok(String.valueOf(saved));
        });
        b.route("/AppBV3/Buyer/removeCartParts.html", p -> {
            List<String> ids = ids(p.get("listId"));
            int removed = 0;
            for (JsonObject row : cart(b, p.get("memberId"))) {
                if (ids.contains(str(row, "lid"))) {
                    b.table("cart").remove(row);
                    removed++;
                }
            }
            return removed == 0 ? Backend.fail("请选择要删除的清单") : Backend.ok(String.valueOf(removed));
        });
        b.route("/AppBV3/Buyer/addDemandMultiParts.html", p -> {
            JsonArray parts = new JsonArray();
            for (JsonElement e : parse(p.get("allParts"))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject part = new JsonObject();
                part.addProperty("car_parts_id", str(item, "carPartsId"));
                part.addProperty("parts_title", str(item, "partsTitle"));
                part.addProperty("parts_code", str(item, "partsCode"));
                part.addProperty("demand_quantity", str(item, "demandQuantity"));
                part.addProperty("new_old_degree", str(item, "newOldDegree"));
                part.addProperty("other_parts_info", str(item, "otherPartsInfo"));
                parts.add(part);
            }
            return postDemand(b, p, parts);
        });
        b.route("/AppBV3/Buyer/addDemandFromCart.html", p -> {
            List<String> ids = ids(p.get("listId"));
            JsonArray parts = new JsonArray();
            List<JsonObject> used = new ArrayList<>();
            for (JsonObject row : cart(b, p.get("memberId"))) {
                if (ids.contains(str(row, "lid"))) {
                    JsonObject part = new JsonObject();
                    part.addProperty("car_parts_id", str(row, "car_parts_id"));
                    part.addProperty("parts_title", str(row, "car_parts_name"));
                    part.addProperty("parts_code", str(row, "parts_code"));
                    part.addProperty("demand_quantity", str(row, "demand_quantity"));
                    part.addProperty("new_old_degree", str(row, "new_old_degree"));
                    part.addProperty("other_parts_info", str(row, "other_parts_info"));
                    parts.add(part);
                    used.add(row);
                }
            }
            JsonObject answer = postDemand(b, p, parts);
            if (answer.get("result").getAsInt() > 0) {
                for (JsonObject row : used) {
                    row.addProperty("is_published", "1");
                }
            }
            return answer;
        });
        b.route("/AppService/Service/addDemand.html", p -> saveDemand(b, p, null));
        b.route("/AppService/Service/editDemand.html", p -> {
            JsonObject demand = b.find("demands", "demand_id", p.get("demandId"));
            if (demand == null || !str(demand, "member_id").equals(p.get("memberId"))) {
                return Backend.fail("需求不存在");
            }
            return saveDemand(b, p, demand);
        });
        b.route("/AppService/Service/getCarBrand.html", p -> Backend.ok(b.table("brands")));
        b.route("/AppService/Service/getCarModel.html", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject model : rows(b, "models", "car_brand_id", p.get("brandId"))) {
                list.add(model);
            }
            return Backend.ok(list);
        });
        b.route("/AppService/Service/getCarParts.html", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject parent : rows(b, "parts", "parent_id", "0")) {
                JsonArray children = new JsonArray();
                for (JsonObject child : rows(b, "parts", "parent_id", str(parent, "car_parts_id"))) {
                    JsonObject cell = new JsonObject();
                    cell.addProperty("parts_id", str(child, "car_parts_id"));
                    cell.addProperty("parts_name", str(child, "car_parts_name"));
                    children.add(cell);
                }
                JsonObject category = parent.deepCopy();
                category.add("children_list", children);
                list.add(category);
            }
            return Backend.ok(list);
        });
        b.route("/AppService/Service/getCarDisplacement.html", p -> Backend.ok(b.table("displacements")));
        b.route("/AppBV3/Buyer/uploadImage.html", p -> upload(b, p));
        b.route("/AppService/Service/uploadImage.html", p -> upload(b, p));
    }

    /**
     * A need with several parts for one car: title, area, description and deadline are required,
     * and at least one part.
     */
    private static JsonObject postDemand(Backend b, Map<String, String> p, JsonArray parts) {
        JsonObject member = b.find("members", "member_id", p.get("memberId"));
        if (member == null) {
            return Backend.fail("登陆后才能发布需求");
        }
        if (parts.size() == 0) {
            return Backend.fail("请选择配件");
        }
        for (String key : new String[]{"demandTitle", "areaId", "demandDescription", "endTime"}) {
            if (empty(p.get(key))) {
                return Backend.fail("请完善求购信息");
            }
        }
        JsonObject demand = newDemand(b, member);
        car(b, demand, p.get("carBrandId"), p.get("carModelId"), p.get("carSubModelId"));
        JsonObject first = parts.get(0).getAsJsonObject();
        demand.addProperty("car_parts_id", str(first, "car_parts_id"));
        demand.addProperty("car_parts_name", str(first, "parts_title"));
        demand.addProperty("demand_quantity", str(first, "demand_quantity"));
        demand.addProperty("new_old_degree", str(first, "new_old_degree"));
        demand.add("parts", parts);
        demand.addProperty("frame_number", nz(p.get("frameNumber")));
        demand.addProperty("demand_title", p.get("demandTitle"));
        demand.addProperty("other_brand_info", nz(p.get("otherBrandInfo")));
        demand.addProperty("other_parts_info", nz(p.get("otherPartsInfo")));
        demand.addProperty("demand_description", p.get("demandDescription"));
        demand.addProperty("end_time", p.get("endTime"));
        demand.addProperty("demand_images", nz(p.get("demandImages")));
        area(b, demand, p.get("areaId"));
        b.table("demands").add(demand);
        return Backend.ok(str(demand, "demand_id"));
    }

    /**
     * The older one-part need, new (demand null) or edited: title and a valid phone are required.
     * The car and part names follow the ids only when an id changes.
     */
    private static JsonObject saveDemand(Backend b, Map<String, String> p, JsonObject demand) {
        JsonObject member = b.find("members", "member_id", p.get("memberId"));
        if (member == null) {
            return Backend.fail("登陆后才能发布需求");
        }
        if (empty(p.get("demandTitle")) || p.get("contactTel") == null || !p.get("contactTel").matches("1[3-9]\\d{9}")) {
            return Backend.fail("请完善需求信息");
        }
        if (demand == null) {
            demand = newDemand(b, member);
            b.table("demands").add(demand);
        }
        JsonObject model = b.find("models", "car_model_id", p.get("carModelId"));
        if (model != null && !str(model, "car_model_id").equals(str(demand, "car_model_id"))) {
            car(b, demand, str(model, "car_brand_id"), str(model, "car_model_id"), null);
        }
        JsonObject part = b.find("parts", "car_parts_id", p.get("carPartsId"));
        if (part != null && !str(part, "car_parts_id").equals(str(demand, "car_parts_id"))) {
            demand.addProperty("car_parts_id", str(part, "car_parts_id"));
            demand.addProperty("car_parts_name", str(part, "car_parts_name"));
        }
        String[][] fields = {{"demand_title", "demandTitle"}, {"factory_year", "factoryYear"}, {"displacement", "displacement"},
                {"new_old_degree", "newOldDegree"}, {"demand_quantity", "demandQuantity"}, {"contact_tel", "contactTel"},
                {"demand_description", "demandDescription"}};
        for (String[] field : fields) {
            demand.addProperty(field[0], nz(p.get(field[1])));
        }
        if (!empty(p.get("demandImages"))) {
            demand.addProperty("demand_images", p.get("demandImages"));
        }
        if (!empty(p.get("areaId"))) {
            area(b, demand, p.get("areaId"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("demand_id", str(demand, "demand_id"));
        return Backend.ok(data);
    }

    private static JsonObject newDemand(Backend b, JsonObject member) {
        int id = 0;
        for (JsonElement e : b.table("demands")) {
            id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "demand_id")));
        }
        JsonObject demand = new JsonObject();
        demand.addProperty("demand_id", String.valueOf(id + 1));
        demand.addProperty("member_id", str(member, "member_id"));
        demand.addProperty("demand_number", String.format("XQ%04d", id + 1));
        demand.addProperty("contact_tel", str(member, "phone"));
        demand.addProperty("demand_addtime", Routes.today());
        demand.addProperty("demand_state", "1");
        demand.addProperty("view_num", "0");
        demand.addProperty("demand_images", "");
        return demand;
    }

    /** Brand, series and sub-model ids with their names from the catalogue (unknown ids stay as given). */
    private static void car(Backend b, JsonObject demand, String brandId, String modelId, String subModelId) {
        JsonObject brand = b.find("brands", "car_brand_id", brandId);
        JsonObject model = b.find("models", "car_model_id", modelId);
        JsonObject sub = b.find("sub_models", "car_sub_model_id", subModelId);
        demand.addProperty("car_brand_id", nz(brandId));
        demand.addProperty("car_brand_name", brand == null ? "" : str(brand, "car_brand_name"));
        demand.addProperty("car_model_id", nz(modelId));
        demand.addProperty("car_model_name", model == null ? "" : str(model, "car_model_name"));
        demand.addProperty("car_sub_model_id", nz(subModelId));
        demand.addProperty("car_sub_model_name", sub == null ? "" : str(sub, "car_sub_model_name"));
    }

    private static void area(Backend b, JsonObject demand, String areaId) {
        JsonObject area = b.find("areas", "area_id", areaId);
        demand.addProperty("area_id", areaId);
        demand.addProperty("area_name", area == null ? "" : str(area, "area_name"));
    }

    /** Each file part becomes a stored image; the answer lists their addresses. */
    private static JsonObject upload(Backend b, Map<String, String> p) {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, String> param : p.entrySet()) {
            byte[] file = b.file(param.getKey());
            if (file == null) {
                continue;
            }
            JsonObject image = new JsonObject();
            String id = String.valueOf(b.table("images").size() + 1);
            image.addProperty("image_id", id);
            image.addProperty("member_id", nz(p.get("memberId")));
            image.addProperty("file_name", param.getValue());
            image.addProperty("size", file.length);
            image.addProperty("url", "upload/" + id + ".jpg");
            b.table("images").add(image);
            urls.add(str(image, "url"));
        }
        return urls.size() == 0 ? Backend.fail("没有找到图片") : Backend.ok(urls);
    }

    /** The member's to-buy rows that no posted need has used yet. */
    private static List<JsonObject> cart(Backend b, String memberId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(b, "cart", "member_id", memberId)) {
            if (!"1".equals(str(row, "is_published"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JsonObject> rows(Backend b, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && value.equals(str(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonArray parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static List<String> ids(String list) {
        return list == null ? new ArrayList<String>() : Arrays.asList(list.split(","));
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
