// Stand-in back end (see StubServer): match (quotation) lists, the current list of picked products
// and the saved lists with their products.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class MatchListEndpoints {
    private static final String BASE = "/api-cloud-merchant-service/v1/";

    private MatchListEndpoints() {
    }

    static void register() {
        StubServer.add(BASE + "design-user-product-list/list", (req, store) -> StubServer.ok(store.list("matchCurrentProducts")));
        StubServer.add(BASE + "design-user-product-list/remove", (req, store) ->
                StubServer.ok(new JsonPrimitive(removeIds(store.list("matchCurrentProducts"), req.param("id")))));
        StubServer.add(BASE + "design-user-product-list/update", (req, store) ->
                StubServer.ok(new JsonPrimitive(updateProduct(store.list("matchCurrentProducts"), req.json))));
        StubServer.add(BASE + "design-config-order/list", (req, store) -> {
            // ordered by the sent field (sort, gmtCreate) and direction (order, desc: newest first)
            String field = req.param("sort", "gmtCreate");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : store.list("matchLists")) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.remove("projectProductList");
                rows.add(copy);
            }
            rows.sort(java.util.Comparator.comparing(o -> o.has(field) ? o.get(field).getAsString() : ""));
            if ("desc".equals(req.param("order", "desc"))) java.util.Collections.reverse(rows);
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return StubServer.ok(out);
        });
        StubServer.add(BASE + "design-config-order/app-detail", (req, store) -> {
            JsonObject list = find(store.list("matchLists"), req.param("id"));
            return list == null ? StubServer.fail(404, "配单不存在") : StubServer.ok(list);
        });
        StubServer.add(BASE + "design-config-order/remove", (req, store) -> {
            boolean removed = removeIds(store.list("matchLists"), req.param("id"));
            return removed ? StubServer.ok(null) : StubServer.fail(404, "配单不存在");
        });
        StubServer.add(BASE + "design-config-order/app-update", (req, store) -> {
            JsonObject list = req.json == null ? null : find(store.list("matchLists"), req.param("id"));
            if (list == null) return StubServer.fail(404, "配单不存在");
            for (String key : new String[]{"name", "designCompany", "remark"}) {
                if (req.json.has(key) && !req.json.get(key).isJsonNull()) list.add(key, req.json.get(key));
            }
            return StubServer.ok(null);
        });
        StubServer.add(BASE + "design-config-order/add", (req, store) -> {
            if (req.json == null) return StubServer.fail(400, "参数错误");
            JsonArray lists = store.list("matchLists");
            int id = nextId(lists);
            JsonObject list = new JsonObject();
            list.addProperty("id", id);
            list.addProperty("name", req.param("name", ""));
            list.addProperty("designCompany", req.param("designCompany", ""));
            list.addProperty("remark", req.param("remark", ""));
            list.addProperty("gmtCreate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            JsonArray products = req.json.has("productLists") ? req.json.getAsJsonArray("productLists").deepCopy() : new JsonArray();
            for (JsonElement p : products) p.getAsJsonObject().addProperty("configOrderId", id);
            list.add("projectProductList", products);
            total(list);
            lists.add(list);
            // products saved into a list leave the current list
            Set<String> moved = new HashSet<>();
            for (JsonElement p : products) moved.add(p.getAsJsonObject().get("id").getAsString());
            removeIds(store.list("matchCurrentProducts"), String.join(",", moved));
            return StubServer.ok(new JsonPrimitive(id));
        });
        StubServer.add(BASE + "design-project-product/add", (req, store) -> {
            JsonObject list = req.json == null ? null : find(store.list("matchLists"), req.param("id"));
            if (list == null) return StubServer.fail(404, "配单不存在");
            JsonArray products = list.getAsJsonArray("projectProductList");
            for (JsonElement p : req.json.getAsJsonArray("productSaveDTOS")) {
                JsonObject copy = p.getAsJsonObject().deepCopy();
                copy.addProperty("configOrderId", list.get("id").getAsInt());
                products.add(copy);
            }
            total(list);
            return StubServer.ok(new JsonPrimitive(true));
        });
        StubServer.add(BASE + "design-project-product/remove", (req, store) -> {
            boolean removed = false;
            for (JsonElement e : store.list("matchLists")) {
                JsonObject list = e.getAsJsonObject();
                if (removeIds(list.getAsJsonArray("projectProductList"), req.param("id"))) {
                    total(list);
                    removed = true;
                }
            }
            return StubServer.ok(new JsonPrimitive(removed));
        });
        StubServer.add(BASE + "design-project-product/app-update", (req, store) -> {
            boolean updated = false;
            for (JsonElement e : store.list("matchLists")) {
                JsonObject list = e.getAsJsonObject();
                if (updateProduct(list.getAsJsonArray("projectProductList"), req.json)) {
                    total(list);
                    updated = true;
                }
            }
            return StubServer.ok(new JsonPrimitive(updated));
        });
        StubServer.add(BASE + "cart/ios/batchAdd", (req, store) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("body", req.body);
            store.list("matchCartAdds").add(entry);
            return StubServer.ok(null);
        });
    }

    private static JsonObject find(JsonArray items, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** Removes the items whose id is in the comma-separated list; true when any went. */
    private static boolean removeIds(JsonArray items, String ids) {
        if (ids == null || ids.isEmpty()) return false;
        Set<String> wanted = new HashSet<>(Arrays.asList(ids.split(",")));
        boolean removed = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject o = items.get(i).getAsJsonObject();
            if (o.has("id") && wanted.contains(o.get("id").getAsString())) {
                items.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Applies the sent price fields to the product with the sent id. */
    private static boolean updateProduct(JsonArray products, JsonObject sent) {
        JsonObject product = sent == null || !sent.has("id") ? null : find(products, sent.get("id").getAsString());
        if (product == null) return false;
        for (String key : new String[]{"rate", "ratePrice", "price", "quantity", "amount"}) {
            if (sent.has(key)) product.add(key, sent.get(key));
        }
        return true;
    }

    /** The list's amount is the sum of its products' discount price times quantity (a quantity change sends the old amount). */
    private static void total(JsonObject list) {
        double amount = 0;
        for (JsonElement e : list.getAsJsonArray("projectProductList")) {
            JsonObject p = e.getAsJsonObject();
            amount += p.get(p.has("ratePrice") ? "ratePrice" : "price").getAsDouble() * p.get("quantity").getAsInt();
        }
        list.addProperty("amount", Math.round(amount * 100) / 100.0);
        if (!list.has("preferential")) list.addProperty("preferential", 0.0);
    }

    /** One more than the largest "id" of the items (1 for none). */
    static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }
}
