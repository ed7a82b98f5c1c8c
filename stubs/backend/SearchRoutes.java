// The backend replacement's paths for search and browse: the brand / model / sub-model / part
// catalogue, VIN decoding (and the VIN-to-model links a member saves), the parts matched to a VIN or
// to a part code, and adding a matched part to the member's to-buy list (table "cart").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppBV3/Buyer/getCarBrand.html", p -> {
            List<JsonObject> brands = rows(b, "brands", null, null);
            brands.sort(Comparator.comparing(o -> o.get("car_brand_initial").getAsString()));
            JsonArray list = toArray(brands);
            if ("1".equals(p.get("isNeedOther"))) {
                JsonObject other = other("car_brand_id", "car_brand_name");
                other.addProperty("car_brand_initial", "#");
                other.addProperty("car_brand_pic", "");
                list.add(other);
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/getCarModel.html", p -> withOther(p, toArray(rows(b, "models", "car_brand_id", p.get("brandId"))),
                "car_model_id", "car_model_name"));
        b.route("/AppBV3/Buyer/getCarSubModel.html", p -> withOther(p, toArray(rows(b, "sub_models", "car_model_id", p.get("modelId"))),
                "car_sub_model_id", "car_sub_model_name"));
        b.route("/AppBV3/Buyer/getCarParts.html", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject parent : rows(b, "parts", "parent_id", "0")) {
                list.add(category(b, parent.get("car_parts_id").getAsString(), parent.get("car_parts_name").getAsString()));
            }
            if ("1".equals(p.get("isNeedOther"))) {
                list.add(category(b, "0", "其他"));
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/getVinCodeInfo.html", p -> vinInfo(b, p));
        b.route("/AppBV3/Buyer/saveSearchVincode.html", p -> {
            String vin = p.get("vinCode");
            JsonObject sub = b.find("sub_models", "car_sub_model_id", p.get("subModelId"));
            if (vin == null || vin.length() < 17 || sub == null) {
                return Backend.fail("请选择车型");
            }
            for (JsonObject row : rows(b, "vins", null, null)) {
                if (vin.equalsIgnoreCase(row.get("vin_code").getAsString())
                        && row.get("car_sub_model_id").getAsString().equals(p.get("subModelId"))) {
                    return Backend.ok(row);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("vin_code", vin.toUpperCase());
            row.addProperty("car_sub_model_id", p.get("subModelId"));
            b.table("vins").add(row);
            return Backend.ok(row);
        });
        b.route("/AppBV3/Buyer/searchPartsByVinCode.html", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject item : rows(b, "part_items", "car_model_id", p.get("carModelId"))) {
                if (item.get("car_parts_id").getAsString().equals(p.get("carPartsId"))) {
                    list.add(part(b, item));
                }
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/searchPartsByPartsCode.html", p -> {
            JsonArray list = new JsonArray();
            String code = p.get("partsCode") == null ? "" : p.get("partsCode").trim();
            for (JsonObject item : rows(b, "part_items", "car_brand_id", p.get("brandId"))) {
                if (item.get("parts_code").getAsString().equalsIgnoreCase(code)) {
                    list.add(part(b, item));
                }
            }
            return Backend.ok(list);
        });
        b.route("/AppBV3/Buyer/addCart.html", p -> addCart(b, p));
    }

    /**
     * By frameNumber (and carBrandId when given): the VIN's records; without a VIN, the sub-model
     * carSubModelId and the first VIN the table holds for it. The first match names the brand and
     * model ("collate"), whose other matches are its sub-model list; "data" describes the first match.
     */
    private static JsonObject vinInfo(Backend b, Map<String, String> p) {
        String vin = p.get("frameNumber");
        List<JsonObject> subs = new ArrayList<>();
        if (vin == null || vin.isEmpty()) {
            JsonObject sub = b.find("sub_models", "car_sub_model_id", p.get("carSubModelId"));
            if (sub != null) {
                subs.add(sub);
            }
            vin = Backend.str(b.find("vins", "car_sub_model_id", p.get("carSubModelId")), "vin_code");
        } else {
            String brandId = p.get("carBrandId");
            for (JsonObject row : rows(b, "vins", null, null)) {
                JsonObject sub = b.find("sub_models", "car_sub_model_id", row.get("car_sub_model_id").getAsString());
                if (vin.equalsIgnoreCase(row.get("vin_code").getAsString()) && sub != null
                        && (brandId == null || brandId.isEmpty() || brandId.equals(model(b, sub).get("car_brand_id").getAsString()))) {
                    subs.add(sub);
                }
            }
        }
        if (subs.isEmpty()) {
            return Backend.fail("暂无此VIN码数据");
        }
        JsonObject first = subs.get(0);
        JsonObject model = model(b, first);
        JsonObject brand = b.find("brands", "car_brand_id", model.get("car_brand_id").getAsString());
        JsonObject collate = car(brand, model, first);
        collate.addProperty("brand_pic", brand.get("car_brand_pic").getAsString());
        JsonArray subModels = new JsonArray();
        for (JsonObject sub : subs) {
            if (sub.get("car_model_id").equals(first.get("car_model_id"))) {
                subModels.add(sub);
            }
        }
        collate.add("submodel_list", subModels);
        JsonObject data = car(brand, model, first);
        data.addProperty("vin_code", vin == null ? "" : vin.toUpperCase());
        data.addProperty("car_name", brand.get("car_brand_name").getAsString() + " " + model.get("car_model_name").getAsString()
                + " " + first.get("car_sub_model_name").getAsString());
        data.addProperty("cppp", brand.get("car_brand_name").getAsString());
        data.addProperty("cpxh", model.get("car_model_name").getAsString());
        JsonObject envelope = Backend.ok(data);
        envelope.add("collate", collate);
        return envelope;
    }

    private static JsonObject addCart(Backend b, Map<String, String> p) {
        if (b.find("members", "member_id", p.get("memberId")) == null) {
            return Backend.fail("请先登录");
        }
        JsonObject sub = b.find("sub_models", "car_sub_model_id", p.get("carSubModelId"));
        JsonObject partsCategory = b.find("parts", "car_parts_id", p.get("carPartsId"));
        if (sub == null || partsCategory == null) {
            return Backend.fail("请选择车型和配件");
        }
        JsonObject model = model(b, sub);
        JsonObject brand = b.find("brands", "car_brand_id", model.get("car_brand_id").getAsString());
        JsonObject row = car(brand, model, sub);
        int lid = 0;
        for (JsonElement e : b.table("cart")) {
            lid = Math.max(lid, e.getAsJsonObject().get("lid").getAsInt());
        }
        JsonObject parent = b.find("parts", "car_parts_id", partsCategory.get("parent_id").getAsString());
        row.addProperty("lid", String.valueOf(lid + 1));
        row.addProperty("member_id", p.get("memberId"));
        row.addProperty("car_parts_id", partsCategory.get("car_parts_id").getAsString());
        row.addProperty("car_parts_name", partsCategory.get("car_parts_name").getAsString());
        row.addProperty("car_parent_parts_id", parent == null ? "" : parent.get("car_parts_id").getAsString());
        row.addProperty("car_parent_parts_name", parent == null ? "" : parent.get("car_parts_name").getAsString());
        row.addProperty("parts_code", p.get("partsCode"));
        row.addProperty("frame_number", p.get("frameNumber"));
        row.addProperty("demand_quantity", p.get("demandQuantity"));
        row.addProperty("new_old_degree", p.get("newOldDegree"));
        row.addProperty("other_brand_info", p.get("otherBrandInfo"));
        row.addProperty("other_parts_info", p.get("othterPartsInfo"));
        row.addProperty("is_published", "0");
        row.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        b.table("cart").add(row);
        return Backend.ok(row);
    }

    /** A catalogue part as the part lists read it, with its brand, model and category names. */
    private static JsonObject part(Backend b, JsonObject item) {
        JsonObject part = item.deepCopy();
        JsonObject model = b.find("models", "car_model_id", item.get("car_model_id").getAsString());
        JsonObject brand = b.find("brands", "car_brand_id", item.get("car_brand_id").getAsString());
        JsonObject category = b.find("parts", "car_parts_id", item.get("car_parts_id").getAsString());
        JsonObject parent = b.find("parts", "car_parts_id", category.get("parent_id").getAsString());
        part.addProperty("car_brand_name", brand.get("car_brand_name").getAsString());
        part.addProperty("car_model_name", model.get("car_model_name").getAsString());
        part.addProperty("car_parts_name", category.get("car_parts_name").getAsString());
        part.addProperty("car_parts_parent_id", parent.get("car_parts_id").getAsString());
        part.addProperty("car_parts_parent_name", parent.get("car_parts_name").getAsString());
        return part;
    }

    private static JsonObject car(JsonObject brand, JsonObject model, JsonObject sub) {
        JsonObject car = new JsonObject();
        car.addProperty("car_brand_id", brand.get("car_brand_id").getAsString());
        car.addProperty("car_brand_name", brand.get("car_brand_name").getAsString());
        car.addProperty("car_model_id", model.get("car_model_id").getAsString());
        car.addProperty("car_model_name", model.get("car_model_name").getAsString());
        car.addProperty("car_sub_model_id", sub.get("car_sub_model_id").getAsString());
        car.addProperty("car_sub_model_name", sub.get("car_sub_model_name").getAsString());
        return car;
    }

    private static JsonObject model(Backend b, JsonObject sub) {
        return b.find("models", "car_model_id", sub.get("car_model_id").getAsString());
    }

    /** A part category with its children as {parts_id, parts_name}. */
    private static JsonObject category(Backend b, String id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("car_parts_id", id);
        category.addProperty("car_parts_name", name);
        JsonArray children = new JsonArray();
        if ("0".equals(id)) {
            // The "其他" category has only an "其他" part.
            children.add(cell("0", "其他"));
        } else {
            for (JsonObject child : rows(b, "parts", "parent_id", id)) {
                children.add(cell(child.get("car_parts_id").getAsString(), child.get("car_parts_name").getAsString()));
            }
        }
        category.add("children_list", children);
        return category;
    }

    private static JsonObject cell(String id, String name) {
        JsonObject cell = new JsonObject();
        cell.addProperty("parts_id", id);
        cell.addProperty("parts_name", name);
        return cell;
    }

    /** The rows of a table whose key equals value (all rows when key is null). */
    private static List<JsonObject> rows(Backend b, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (key == null || row.get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** With isNeedOther=1 the list ends with an "其他" entry (id "0"). */
    private static JsonObject withOther(Map<String, String> p, JsonArray list, String idKey, String nameKey) {
        if ("1".equals(p.get("isNeedOther"))) {
            list.add(other(idKey, nameKey));
        }
        return Backend.ok(list);
    }

    private static JsonObject other(String idKey, String nameKey) {
        JsonObject other = new JsonObject();
        other.addProperty(idKey, "0");
        other.addProperty(nameKey, "其他");
        return other;
    }
}
