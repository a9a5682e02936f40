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
        // purchase demands the user (userName, the phone number) published, 10 a page from pageNumber 1
        StubServer.add("/hikappservice/demand/getPublishedDemandList", (request, store) -> {
            int page = Math.max(1, Integer.parseInt(request.param("pageNumber", "1")));
            String user = request.param("userName", "");
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("homeDemands")) {
                if (e.getAsJsonObject().get("userName").getAsString().equals(user)) mine.add(e);
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) rows.add(mine.get(i));
            return StubServer.ok(rows);
        });
        // points sign-in state shown on the discover tab
        StubServer.add("/hikappservice/integral_mall/integralSign/checkSignNow",
                (request, store) -> StubServer.ok(store.object("homeSign")));
    }
}
