// Stand-in back end (see StubServer): the home screens (hot sales, sign-in state, the services grid, demands: the list and publishing, the mine page's order counts).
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
            // the B2B search's category: a child (cid), else a parent (cPid) with its children
            int cid = Integer.parseInt(request.param("cid", "0"));
            int cPid = Integer.parseInt(request.param("cPid", "0"));
            // the B2B search's filter: a price range "low,high" (or a lower bound alone), parameters
            // ("name:value" pairs, comma-joined, that an item's attrs hold)
            String[] prices = request.param("priceSection", "").split(",");
            double low = prices[0].isEmpty() ? 0 : Double.parseDouble(prices[0]);
            double high = prices.length > 1 ? Double.parseDouble(prices[1]) : Double.MAX_VALUE;
            // the search result page's two tabs: 1 the brand's own products, 2 other brands' (an item
            // without a type is the brand's own, as the B2B details' items are)
            String type = request.param("type", "1");
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : store.list("homeHotSales")) {
                JsonObject item = e.getAsJsonObject();
                if (!type.equals(item.has("type") ? item.get("type").getAsString() : "1")) continue;
                if (!keyword.isEmpty() && !item.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())) continue;
                int category = item.get("categoryId").getAsInt();
                if (cid != 0 ? category != cid : cPid != 0 && !ShopEndpoints.inCategory(store, "shopB2bCategories", category, cPid)) continue;
                double price = item.get("price").getAsDouble();
                if (price < low || price > high) continue;
                if (!ShopEndpoints.hasAttrs(item, request.param("attrs", ""))) continue;
                found.add(item);
            }
            // the B2B search's price sort: 1 cheapest first, 2 dearest first; other orders keep the stored one
            String sort = request.param("sortField", "0");
            if (sort.equals("1") || sort.equals("2")) {
                found.sort(java.util.Comparator.comparingDouble(item -> item.get("price").getAsDouble()));
                if (sort.equals("2")) java.util.Collections.reverse(found);
            }
            JsonArray rows = new JsonArray();
            int matched = found.size();
            for (int i = (page - 1) * size; i < Math.min(matched, page * size); i++) rows.add(found.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", matched);
            data.addProperty("pageSize", size);
            data.addProperty("pageNumber", page);
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        // the B2B search filter's labels (of any category)
        StubServer.add("/hikappservice/items/itemScreen", (request, store) -> StubServer.ok(store.list("shopB2bParamLabels")));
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
        // a published purchase demand joins the user's list, numbered by its day and the list's size
        StubServer.add("/hikappservice/demand/publishDemand", (request, store) -> {
            String user = request.param("userName", "");
            String area = request.param("demandArea", "");
            String detail = request.param("demandDetail", "");
            if (user.isEmpty()) return StubServer.fail(401, "未登录");
            if (area.isEmpty() || detail.length() < 10) return StubServer.fail(1, "请填写需求区域和需求说明");
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            JsonObject demand = new JsonObject();
            demand.addProperty("demandNum", String.format("XQ%s%03d",
                    now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), store.list("homeDemands").size() + 1));
            demand.addProperty("userName", user);
            demand.addProperty("nickName", request.param("nickName", ""));
            demand.addProperty("demandType", Integer.parseInt(request.param("demandType", "0")));
            demand.addProperty("demandArea", area);
            demand.addProperty("demandDetail", detail);
            demand.addProperty("demandTime", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            store.list("homeDemands").add(demand);
            return StubServer.ok(null);
        });
        // the services grid: the chosen applications (ids in display order), all applications by
        // category, and saving the order
        StubServer.add("/api-cloud-merchant-service/v1/myapplication/get", (request, store) -> {
            JsonArray mine = new JsonArray();
            for (String id : myAppIds(request, store).split(",")) {
                JsonObject app = application(store, id.trim());
                if (app != null) mine.add(app);
            }
            return StubServer.ok(mine);
        });
        StubServer.add("/api-cloud-merchant-service/v1/myapplication/getAll", (request, store) -> {
            JsonArray categories = new JsonArray();
            java.util.Map<String, JsonArray> byName = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.list("homeApplications")) {
                String name = e.getAsJsonObject().get("categoryName").getAsString();
                byName.computeIfAbsent(name, k -> new JsonArray()).add(e);
            }
            for (java.util.Map.Entry<String, JsonArray> entry : byName.entrySet()) {
                JsonObject category = new JsonObject();
                category.addProperty("applicationCategoryName", entry.getKey());
                category.add("applicatioVOList", entry.getValue());
                categories.add(category);
            }
            return StubServer.ok(categories);
        });
        StubServer.add("/api-cloud-merchant-service/v1/myapplication/edit", (request, store) -> {
            store.object("homeMyApps").addProperty(myAppsKey(request, store), request.param("applicationIds", ""));
            return StubServer.ok(null);
        });
        // no live room is on air
        StubServer.add("/api-cloud-merchant-service/open/v1/live/exist-currently",
                (request, store) -> StubServer.ok(new com.google.gson.JsonPrimitive(false)));
        // points sign-in state shown on the discover tab
        StubServer.add("/hikappservice/integral_mall/integralSign/checkSignNow",
                (request, store) -> StubServer.ok(store.object("homeSign")));
        // the mine page's order badges: the stored orders by the status each order list tab asks for
        // (to pay 2, to ship 3, to receive 6, to review 7, refunding 205), counted as that list keeps them
        StubServer.add("/package/order/counts", (request, store) -> {
            String[][] fields = {{"waitPay", "2"}, {"waitSend", "3"}, {"sendOut", "6"}, {"received", "7"}, {"waitToRefunding", "205"}};
            JsonObject counts = new JsonObject();
            for (String[] field : fields) {
                int n = 0;
                for (JsonElement e : store.list("tradeOrders")) if (field[1].equals(e.getAsJsonObject().get("orderStatus").getAsString())) n++;
                counts.addProperty(field[0], n);
            }
            return StubServer.ok(counts);
        });
    }

    /** The app sends these calls without a token: they keep the "default" choice; with a bearer token, the account's. */
    private static String myAppsKey(StubServer.Request request, StubServer.Store store) {
        JsonObject account = AccountEndpoints.byToken(request, store);
        return account == null ? "default" : account.get("accountNo").getAsString();
    }

    private static String myAppIds(StubServer.Request request, StubServer.Store store) {
        JsonObject saved = store.object("homeMyApps");
        String key = myAppsKey(request, store);
        return saved.has(key) ? saved.get(key).getAsString() : saved.get("default").getAsString();
    }

    private static JsonObject application(StubServer.Store store, String id) {
        for (JsonElement e : store.list("homeApplications")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
