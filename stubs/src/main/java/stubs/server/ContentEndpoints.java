// Stand-in back end (see StubServer): articles, videos, scenes, solutions and the favourites of them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register() {
        // Favourites: one list a type (article, sceneLibrary, solutionLibrary, sceneVideo, learningVideo).
        StubServer.add("/app_merchants/collection/quantity/modules/get", (request, store) -> {
            JsonObject favorites = store.object("content_favorites");
            JsonObject counts = new JsonObject();
            counts.addProperty("topic", size(favorites, "topic"));
            counts.addProperty("studyVideo", size(favorites, "learningVideo"));
            counts.addProperty("article", size(favorites, "article"));
            counts.addProperty("sceneVideo", size(favorites, "sceneVideo"));
            counts.addProperty("solutionLibrary", size(favorites, "solutionLibrary"));
            counts.addProperty("image", size(favorites, "image"));
            return StubServer.ok(counts);
        });
        StubServer.add("/app_merchants/collection/get", (request, store) -> {
            JsonArray all = list(store.object("content_favorites"), request.param("type", ""));
            int pageSize = Integer.parseInt(request.param("pageSize", "10"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) rows.add(all.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", all.size());
            data.addProperty("pageSize", pageSize);
            data.addProperty("currentPage", page);
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        StubServer.add("/app_merchants/collection/delete", (request, store) -> {
            JsonArray all = list(store.object("content_favorites"), request.param("type", ""));
            Set<String> ids = new HashSet<>(Arrays.asList(request.param("id", "").split(",")));
            for (int i = all.size() - 1; i >= 0; i--) {
                if (ids.contains(all.get(i).getAsJsonObject().get("id").getAsString())) all.remove(i);
            }
            return StubServer.ok(null);
        });
    }

    private static JsonArray list(JsonObject favorites, String type) {
        JsonElement value = favorites.get(type);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            favorites.add(type, value);
        }
        return value.getAsJsonArray();
    }

    private static int size(JsonObject favorites, String type) {
        return list(favorites, type).size();
    }
}
