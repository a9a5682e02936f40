// Stand-in back end (see StubServer): what the start of the app asks for.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register() {
        // Start-up ads of the asked type, terminal and status, one page (kept under startupAds).
        StubServer.add("/hikappservice/app_merchants/advertisement/startup", (request, store) -> {
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("startupAds")) {
                JsonObject ad = e.getAsJsonObject();
                if (same(ad, "adType", request.param("adType")) && same(ad, "terminal", request.param("terminal"))
                        && same(ad, "status", request.param("status"))) {
                    matching.add(ad);
                }
            }
            int pageNo = Integer.parseInt(request.param("pageNo", "1"));
            int pageSize = Integer.parseInt(request.param("pageSize", "10"));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < matching.size() && page.size() < pageSize; i++) {
                page.add(matching.get(i));
            }
            return StubServer.ok(page);
        });
        // The preferences the server pushes to the app (kept under configure).
        StubServer.add("/hikappservice/app_merchants/configure", (request, store) -> StubServer.ok(store.object("configure")));
    }

    private static boolean same(JsonObject item, String field, String asked) {
        return asked == null || !item.has(field) || asked.equals(item.get(field).getAsString());
    }
}
