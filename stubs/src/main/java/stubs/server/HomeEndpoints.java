// Stand-in back end (see StubServer): the home screens (hot sales, sign-in state, service grid, feedback, demands).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register() {
        // B2B hot-sale grid: products with saleTag 3, 20 a page ("p" is one-based)
        StubServer.add("/hikappservice/items/searchProductsMobile", (request, store) -> {
            int page = Integer.parseInt(request.param("p", "1"));
            int size = Integer.parseInt(request.param("n", "20"));
            String keyword = request.param("keyword", "");
            JsonArray all = store.list("homeHotSales");
            JsonArray rows = new JsonArray();
            int matched = 0;
            for (JsonElement e : all) {
                JsonObject item = e.getAsJsonObject();
                if (!keyword.isEmpty() && !item.get("title").getAsString().contains(keyword)) continue;
                if (matched >= (page - 1) * size && matched < page * size) rows.add(item);
                matched++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", matched);
            data.addProperty("pageSize", size);
            data.addProperty("pageNumber", page);
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        // points sign-in state shown on the discover tab
        StubServer.add("/hikappservice/integral_mall/integralSign/checkSignNow",
                (request, store) -> StubServer.ok(store.object("homeSign")));
    }
}
