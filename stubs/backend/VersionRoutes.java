// The backend replacement's path for the app update: the newest version of the "versions" table
// (versionNo, url) as {url, code}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VersionRoutes {

    private VersionRoutes() {
    }

    static void register(final Backend b) {
        b.route("/AppService/Service/getAppVerA.html", p -> {
            JsonObject newest = null;
            for (JsonElement e : b.table("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (newest == null || v.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt()) {
                    newest = v;
                }
            }
            if (newest == null) {
                return Backend.fail("没有新版本");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", newest.get("url").getAsString());
            data.addProperty("code", newest.get("versionNo").getAsInt());
            return Backend.ok(data);
        });
    }
}
