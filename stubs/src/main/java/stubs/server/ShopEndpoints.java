// Stand-in back end (see StubServer): products, search, categories, product comments, the current match list's additions, the B2B product detail and cart.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ShopEndpoints {
    private ShopEndpoints() {
    }

    static void register() {
        // Search input: hot terms, and hints for what was typed (every query is kept in shopSearchLog).
        StubServer.add("/app_merchants/search/queryHotSearch", (request, store) -> StubServer.ok(store.list("shopHotSearch")));
        StubServer.add("/app_merchants/search/queryHint", (request, store) -> {
            String query = request.param("queryString", "");
            store.list("shopSearchLog").add(query);
            JsonArray hints = new JsonArray();
            for (JsonElement word : store.list("shopSearchHints")) {
                if (word.getAsString().toLowerCase().contains(query.toLowerCase())) hints.add(word);
            }
            return StubServer.ok(hints);
        });

        // Product detail by SKU id, or by item (product) id when type is "1": the first SKU of that product.
        StubServer.add("/api/product/sku", (request, store) -> {
            String id = request.param("skuId", "");
            boolean byItem = "1".equals(request.param("type", ""));
            for (JsonElement e : store.list("shopProducts")) {
                JsonObject p = e.getAsJsonObject();
                String key = byItem ? p.get("pId").getAsString() : p.getAsJsonObject("skuBean").get("id").getAsString();
                if (id.equals(key)) return StubServer.ok(p);
            }
            return StubServer.ok(new JsonObject());
        });
        // Compare: the SKUs of the sent ids (comma-separated), each with its picture and its
        // parameters (all groups of its attrTree) as one name/value list.
        StubServer.add("/api/product/skus", (request, store) -> {
            JsonArray skus = new JsonArray();
            for (String id : request.param("skuIds", "").split(",")) {
                for (JsonElement e : store.list("shopProducts")) {
                    JsonObject sku = e.getAsJsonObject().getAsJsonObject("skuBean");
                    if (!id.equals(sku.get("id").getAsString())) continue;
                    JsonObject item = new JsonObject();
                    item.add("image", sku.get("image"));
                    item.add("skuBean", sku);
                    JsonArray attrs = new JsonArray();
                    for (JsonElement group : e.getAsJsonObject().getAsJsonArray("attrTree")) {
                        attrs.addAll(group.getAsJsonObject().getAsJsonArray("data"));
                    }
                    item.add("attrList", attrs);
                    skus.add(item);
                }
            }
            return StubServer.ok(skus);
        });
        // Add to cart: what was sent is kept in shopCartAdds; the answer is how many were added.
        StubServer.add("/app_merchants/shopcart/addProduct", (request, store) -> {
            JsonObject add = new JsonObject();
            add.addProperty("itemId", request.param("itemId", ""));
            add.addProperty("productId", request.param("productId", ""));
            add.addProperty("quantity", Integer.parseInt(request.param("quantity", "1")));
            store.list("shopCartAdds").add(add);
            // the cart lists it: a product already there adds to its count
            JsonObject row = TradeEndpoints.productById(store, add.get("productId").getAsString());
            if (row != null) {
                int quantity = add.get("quantity").getAsInt() + (row.has("cartId") ? row.get("quantity").getAsInt() : 0);
                if (!row.has("cartId")) {
                    int id = Math.max(101, MatchListEndpoints.nextId(store.list("tradeCart")));
                    row.addProperty("id", id);
                    row.addProperty("cartId", id);
                    row.add("itemId", add.get("itemId"));
                    store.list("tradeCart").add(row);
                }
                row.addProperty("quantity", quantity);
                row.addProperty("countPrice", row.get("productPrice").getAsDouble() * quantity);
            }
            return StubServer.ok(new JsonPrimitive(add.get("quantity").getAsInt()));
        });

        // The B2B product detail (path and fields are this stand-in's own): the product of the sent
        // item id, or the product holding the sent SKU id (seed key shopB2bDetails).
        StubServer.add("/hikappservice/items/getItemDetail", (request, store) -> {
            String itemId = request.param("itemId", "");
            String skuId = request.param("skuId", "");
            for (JsonElement e : store.list("shopB2bDetails")) {
                JsonObject p = e.getAsJsonObject();
                if (itemId.equals(p.getAsJsonObject("item").get("id").getAsString())) return StubServer.ok(p);
                for (JsonElement sku : p.getAsJsonArray("skus")) {
                    if (!skuId.isEmpty() && skuId.equals(sku.getAsJsonObject().get("id").getAsString())) return StubServer.ok(p);
                }
            }
            return StubServer.fail(404, "商品不存在");
        });
        // The B2B cart: a SKU added again adds to its count (kept in b2bCartItems); the list is one
        // group of items per shop.
        StubServer.add("/hikappservice/cart/addNew", (request, store) -> {
            JsonArray cart = store.list("b2bCartItems");
            String skuId = request.param("skuId", "");
            int count = Integer.parseInt(request.param("count", "1"));
            for (JsonElement e : cart) {
                JsonObject row = e.getAsJsonObject();
                if (skuId.equals(row.get("skuId").getAsString())) {
                    row.addProperty("count", row.get("count").getAsInt() + count);
                    return StubServer.ok(null);
                }
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"skuId", "cartItemType", "itemId", "shopId", "saleType"}) row.addProperty(key, request.param(key, ""));
            row.addProperty("count", count);
            cart.add(row);
            return StubServer.ok(null);
        });
        StubServer.add("/hikappservice/cart/list", (request, store) -> {
            java.util.Map<String, JsonArray> byShop = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.list("b2bCartItems")) {
                byShop.computeIfAbsent(e.getAsJsonObject().get("shopId").getAsString(), k -> new JsonArray()).add(e);
            }
            JsonArray groups = new JsonArray();
            for (JsonArray items : byShop.values()) {
                JsonObject group = new JsonObject();
                group.add("items", items);
                groups.add(group);
            }
            return StubServer.ok(groups);
        });

        // The user's current match list (the same one /matchlist/CurrentMatchListActivity lists): a
        // product's SKU joins it once, and the detail page counts its rows.
        StubServer.add("/app_merchants/allocation/addUserAllocation", (request, store) -> {
            String itemId = request.param("itemId", "");
            String productId = request.param("productId", "");
            JsonArray current = store.list("matchCurrentProducts");
            for (JsonElement e : current) {
                if (productId.equals(e.getAsJsonObject().get("skuNo").getAsString())) return StubServer.ok(null);
            }
            for (JsonElement e : store.list("shopProducts")) {
                JsonObject sku = e.getAsJsonObject().getAsJsonObject("skuBean");
                if (!itemId.equals(sku.get("spuId").getAsString()) || !productId.equals(sku.get("productId").getAsString())) continue;
                current.add(matchRow(current, productId, itemId, sku.get("sapPrice"), sku.get("name"), sku.get("model"),
                        sku.get("image"), e.getAsJsonObject().getAsJsonObject("spuBean").get("categoryName")));
                return StubServer.ok(null);
            }
            // The B2B product page sends its item's mallItemId and the SKU's productId (user type 1).
            for (JsonElement e : store.list("shopB2bDetails")) {
                JsonObject item = e.getAsJsonObject().getAsJsonObject("item");
                if (!itemId.equals(item.get("mallItemId").getAsString())) continue;
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("skus")) {
                    JsonObject sku = s.getAsJsonObject();
                    if (!productId.equals(sku.get("productId").getAsString())) continue;
                    current.add(matchRow(current, productId, itemId, sku.get("price"),
                            new JsonPrimitive(item.get("title").getAsString() + " " + sku.get("productName").getAsString()),
                            sku.get("model"), item.get("picUrl"), item.get("categoryName")));
                    return StubServer.ok(null);
                }
            }
            return StubServer.fail(404, "商品不存在");
        });
        StubServer.add("/app_merchants/allocation/getUserCurrentAllocation", (request, store) -> {
            JsonObject match = new JsonObject();
            match.add("rows", store.list("matchCurrentProducts"));
            return StubServer.ok(match);
        });

        // Product categories (two levels), the filter labels of a category, and the product search:
        // keyword in name or subtitle, category 0 for all or a category with its children, a sale tag, one page.
        StubServer.add("/api/category/data-top", (request, store) -> StubServer.ok(store.list("shopCategories")));
        // The B2B search's categories (two levels), over the B2B products (homeHotSales).
        StubServer.add("/items/getCategroyItemsIn", (request, store) -> StubServer.ok(store.list("shopB2bCategories")));
        StubServer.add("/api/category/data-load-attr_mobile", (request, store) -> StubServer.ok(store.list("shopParamLabels")));
        StubServer.add("/api/product/data-search", (request, store) -> {
            String keyword = request.param("keywords", "").toLowerCase();
            int category = Integer.parseInt(request.param("categoryId", "0"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            int size = Integer.parseInt(request.param("pageSize", "20"));
            JsonObject sent = new JsonObject();
            sent.addProperty("keywords", keyword);
            sent.addProperty("categoryId", category);
            // The filter's price range: "low,high", or a lower bound alone.
            String[] prices = request.param("priceSection", "").split(",");
            double low = prices[0].isEmpty() ? 0 : Double.parseDouble(prices[0]);
            double high = prices.length > 1 ? Double.parseDouble(prices[1]) : Double.MAX_VALUE;
            sent.addProperty("priceSection", request.param("priceSection", ""));
            // The sale tag (1 new, 3 hot sale ...): only the products carrying it.
            String saleTag = request.param("saleTag", "");
            sent.addProperty("saleTag", saleTag);
            // The filter's parameters: "name:value" pairs, comma-joined; a product has each of them.
            String attrs = request.param("attrs", "");
            sent.addProperty("attrs", attrs);
            store.list("shopProductSearchLog").add(sent);
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("shopProductList")) {
                JsonObject p = e.getAsJsonObject();
                String text = (p.get("name").getAsString() + " " + p.get("subTitle").getAsString()).toLowerCase();
                if (!keyword.isEmpty() && !text.contains(keyword)) continue;
                if (category != 0 && !inCategory(store, "shopCategories", p.get("categoryId").getAsInt(), category)) continue;
                double price = p.get("priceRange").getAsDouble();
                if (price < low || price > high) continue;
                if (!saleTag.isEmpty() && !(p.has("saleTag") && saleTag.equals(p.get("saleTag").getAsString()))) continue;
                if (!hasAttrs(p, attrs)) continue;
                matching.add(p);
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) rows.add(matching.get(i));
            return StubServer.ok(rows);
        });

        // Searched articles (type 0) and scene videos (type 1): keyword in the title, one page from page 1.
        StubServer.add("/open/v1/information/search", (request, store) -> {
            int type = Integer.parseInt(request.param("informationType", "0"));
            String keyword = request.param("keyword", "");
            int page = Integer.parseInt(request.param("page", "1"));
            int size = Integer.parseInt(request.param("size", "10"));
            JsonObject sent = new JsonObject();
            sent.addProperty("informationType", type);
            sent.addProperty("keyword", keyword);
            store.list("shopInformationSearchLog").add(sent);
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("shopInformation")) {
                JsonObject info = e.getAsJsonObject();
                if (info.get("informationType").getAsInt() != type) continue;
                if (!keyword.isEmpty() && !info.get("title").getAsString().contains(keyword)) continue;
                matching.add(info);
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) rows.add(matching.get(i));
            return StubServer.ok(rows);
        });

        // Comments of a product: counts by kind, and one page of one kind.
        StubServer.add("/app_merchants/product/comment/getOrderCommentStateList", (request, store) -> {
            String itemId = request.param("itemId", "");
            int[] counts = new int[5];
            for (JsonElement e : store.list("shopComments")) {
                JsonObject c = e.getAsJsonObject();
                if (!itemId.equals(c.get("itemId").getAsString())) continue;
                for (int type = 0; type < 5; type++) if (isOfType(c, type)) counts[type]++;
            }
            JsonObject label = new JsonObject();
            label.addProperty("totalNum", counts[0]);
            label.addProperty("haveImageTotalNum", counts[1]);
            label.addProperty("praiseNum", counts[2]);
            label.addProperty("normalNum", counts[3]);
            label.addProperty("badNum", counts[4]);
            return StubServer.ok(label);
        });
        StubServer.add("/app_merchants/product/comment/getOrderCommentList", (request, store) -> {
            String itemId = request.param("itemId", "");
            int type = Integer.parseInt(request.param("type", "0"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            int size = Integer.parseInt(request.param("pageSize", "10"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("shopComments")) {
                JsonObject c = e.getAsJsonObject();
                if (itemId.equals(c.get("itemId").getAsString()) && isOfType(c, type)) matching.add(c);
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) rows.add(matching.get(i));
            JsonObject out = new JsonObject();
            out.add("rows", rows);
            out.addProperty("pageSize", size);
            out.addProperty("totalCount", matching.size());
            return StubServer.ok(out);
        });
    }

    /** Whether the product has every sent "name:value" among its attrs. */
    static boolean hasAttrs(JsonObject product, String attrs) {
        JsonObject own = product.has("attrs") ? product.getAsJsonObject("attrs") : new JsonObject();
        for (String pair : attrs.isEmpty() ? new String[0] : attrs.split(",")) {
            String[] kv = pair.split(":", 2);
            if (kv.length < 2 || !own.has(kv[0]) || !own.get(kv[0]).getAsString().equals(kv[1])) return false;
        }
        return true;
    }

    /** Whether a product's category is the given one or one of its children. */
    static boolean inCategory(StubServer.Store store, String categories, int productCategory, int category) {
        if (productCategory == category) return true;
        for (JsonElement e : store.list(categories)) {
            JsonObject top = e.getAsJsonObject();
            if (top.get("id").getAsInt() != category) continue;
            for (JsonElement c : top.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == productCategory) return true;
            }
        }
        return false;
    }

    /** The list's type as the comment page sends it: 0 all, 1 with pictures, 2 good (4-5 stars), 3 middling (3), 4 bad (1-2). */
    static boolean isOfType(JsonObject comment, int type) {
        int stars = comment.get("commentNum").getAsInt();
        switch (type) {
            case 1: return comment.has("imageList") && comment.getAsJsonArray("imageList").size() > 0;
            case 2: return stars >= 4;
            case 3: return stars == 3;
            case 4: return stars <= 2;
            default: return true;
        }
    }

    /** A row of the current match list for the SKU productId of item itemId. */
    private static JsonObject matchRow(JsonArray current, String productId, String itemId, JsonElement price,
                                       JsonElement name, JsonElement model, JsonElement image, JsonElement category) {
        int id = 0;
        for (JsonElement c : current) id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        row.addProperty("dealerAccess", 1);
        row.addProperty("configOrderId", 0);
        row.addProperty("skuNo", productId);
        row.addProperty("spuNo", itemId);
        for (String key : new String[]{"price", "ratePrice", "amount"}) row.add(key, price);
        row.addProperty("rate", 100.0);
        row.addProperty("quantity", 1);
        row.add("productName", name);
        row.add("productModel", model);
        row.add("productImage", image);
        row.add("productCategory", category);
        row.addProperty("boundStatus", 1);
        return row;
    }
}
