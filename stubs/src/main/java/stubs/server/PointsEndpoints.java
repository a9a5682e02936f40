// Stand-in back end (see StubServer): the points part's endpoints: group purchase (activities,
// reminders, joining and its vouchers), the points-mall lucky wheel and exchange records, and
// reward-task finish records; match lists are in MatchListEndpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class PointsEndpoints {
    private static final String GROUP = "hikappservice/groupbuy/";

    private PointsEndpoints() {
    }

    static void register() {
        MatchListEndpoints.register();
        StubServer.add(GROUP + "getActivityList", (req, store) -> {
            String status = req.param("status");
            JsonArray out = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement e : store.list("groupPurchases")) {
                JsonObject a = e.getAsJsonObject();
                if (status != null && !status.equals(a.get("status").getAsString())) continue;
                JsonObject copy = a.deepCopy();
                copy.addProperty("nowTime", now);
                for (String key : new String[]{"productList", "description", "picDetail", "followerList", "participatorList"}) copy.remove(key);
                out.add(copy);
            }
            return StubServer.ok(out);
        });
        StubServer.add(GROUP + "getActivityDetail", (req, store) -> {
            JsonObject a = find(store.list("groupPurchases"), req.param("id"));
            if (a == null) return StubServer.fail(404, "活动不存在");
            JsonObject copy = a.deepCopy();
            copy.addProperty("nowTime", System.currentTimeMillis());
            return StubServer.ok(copy);
        });
        StubServer.add(GROUP + "subscribeActivity", (req, store) -> {
            JsonObject a = find(store.list("groupPurchases"), req.param("id"));
            if (a == null) return StubServer.fail(404, "活动不存在");
            boolean follow = "1".equals(req.param("isFollow"));
            if (follow && req.param("followPhone", "").isEmpty()) return StubServer.fail(400, "请输入手机号");
            a.addProperty("isFollow", follow ? 1 : 0);
            a.addProperty("followPhone", follow ? req.param("followPhone") : "");
            int followers = a.has("followerNum") ? a.get("followerNum").getAsInt() : 0;
            a.addProperty("followerNum", Math.max(0, followers + (follow ? 1 : -1)));
            return StubServer.ok(new JsonPrimitive(follow ? "提醒设置成功" : "已取消提醒"));
        });
        StubServer.add(GROUP + "getDefaultAddress", (req, store) -> {
            for (JsonElement e : store.list("groupPurchaseAddresses")) {
                JsonObject address = e.getAsJsonObject();
                if (address.get("isDefault").getAsInt() == 1) return StubServer.ok(address);
            }
            return StubServer.ok(null);
        });
        StubServer.add(GROUP + "createActivity", (req, store) -> {
            JsonObject a = find(store.list("groupPurchases"), req.param("activityId"));
            if (a == null) return StubServer.fail(404, "活动不存在");
            if (a.get("status").getAsInt() != 1) return StubServer.fail(501, "活动未开始或已结束");
            if (req.param("addressId", "0").equals("0")) return StubServer.fail(400, "请选择收货地址");
            JsonArray orders = store.list("groupPurchaseOrders");
            int id = orders.size() + 1;
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("sid", "GP" + now);
            order.addProperty("status", 0);
            order.addProperty("groupPurchaseId", a.get("id").getAsString());
            order.addProperty("pic", a.get("picSmall").getAsString());
            order.addProperty("title", a.get("title").getAsString());
            order.addProperty("purchaseNum", 1);
            order.addProperty("price", a.get("price").getAsDouble());
            order.addProperty("receiptsPrice", a.get("price").getAsDouble());
            order.addProperty("addressId", req.param("addressId"));
            order.addProperty("gmtCreate", now);
            orders.add(order);
            a.addProperty("participatorNum", a.get("participatorNum").getAsInt() + 1);
            a.addProperty("remainingQuantity", Math.max(0, a.get("remainingQuantity").getAsInt() - 1));
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            result.addProperty("gmtCreate", now);
            result.addProperty("sid", order.get("sid").getAsString());
            return StubServer.ok(result);
        });
        StubServer.add(GROUP + "getOrderList", (req, store) -> {
            String status = req.param("status");
            int pageSize = Integer.parseInt(req.param("pageSize", "20"));
            int pageNum = Integer.parseInt(req.param("pageNum", "1"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("groupPurchaseOrders")) {
                if (status == null || status.equals(e.getAsJsonObject().get("status").getAsString())) matching.add(e);
            }
            JsonArray rows = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) rows.add(matching.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", matching.size());
            page.addProperty("pageSize", pageSize);
            page.addProperty("currentPage", pageNum);
            page.add("rows", rows);
            return StubServer.ok(page);
        });
        StubServer.add(GROUP + "getOrderDetail", (req, store) -> {
            JsonObject order = find(store.list("groupPurchaseOrders"), req.param("id"));
            if (order == null) return StubServer.fail(404, "订单不存在");
            JsonObject a = find(store.list("groupPurchases"), order.get("groupPurchaseId").getAsString());
            JsonObject detail = new JsonObject();
            detail.addProperty("id", order.get("id").getAsLong());
            detail.addProperty("sid", order.get("sid").getAsString());
            detail.addProperty("status", order.get("status").getAsInt());
            detail.addProperty("groupPurchaseId", order.get("groupPurchaseId").getAsLong());
            detail.addProperty("groupPurchaseTitle", order.get("title").getAsString());
            detail.addProperty("groupPurchasePic", order.get("pic").getAsString());
            detail.addProperty("groupPurchaseCurrentTime", System.currentTimeMillis());
            detail.addProperty("price", order.get("price").getAsDouble());
            detail.addProperty("receiptsPrice", order.get("receiptsPrice").getAsDouble());
            detail.addProperty("createTime", order.get("gmtCreate").getAsLong());
            detail.addProperty("gmtCreate", order.get("gmtCreate").getAsLong());
            if (a != null) {
                detail.addProperty("groupPurchaseStartTime", a.get("dateStart").getAsLong());
                detail.addProperty("groupPurchaseEndTime", a.get("dateEnd").getAsLong());
                if (a.has("productList")) detail.add("groupPurchaseProducts", a.get("productList"));
            }
            JsonObject address = find(store.list("groupPurchaseAddresses"), order.has("addressId") ? order.get("addressId").getAsString() : null);
            if (address != null) {
                detail.addProperty("receiverName", address.get("userName").getAsString());
                detail.addProperty("receiverPhone", address.get("mobile").getAsString());
                detail.addProperty("address", address.get("address").getAsString());
            }
            return StubServer.ok(detail);
        });
        StubServer.add("hikappservice/usercenter/getHeadPicList", (req, store) -> {
            JsonArray out = new JsonArray();
            for (String id : req.param("ids", "").split(",")) if (!id.isEmpty()) out.add("");
            return StubServer.ok(out);
        });
        // Points mall lucky wheel: the activities under way (the B2B lottery list reads the same path).
        StubServer.add("/shop/luckWheelIng", (req, store) -> StubServer.ok(store.list("luckWheels")));
        // Points exchange records, a page at a time; type 0 (or none) lists every status.
        StubServer.add("/integral_mall/exchange/record", (req, store) -> {
            int type = Integer.parseInt(req.param("type", "0"));
            int pageNumber = Integer.parseInt(req.param("pageNumber", "1"));
            int pageSize = Integer.parseInt(req.param("pageSize", "10"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("pointsExchangeRecords")) {
                if (type == 0 || e.getAsJsonObject().get("status").getAsInt() == type) matching.add(e);
            }
            return StubServer.ok(page(matching, pageNumber, pageSize));
        });
        // Orders counted toward a reward task (the app sends no task or page here).
        StubServer.add("/progressTask/order/get", (req, store) ->
                StubServer.ok(page(store.list("rewardFinishRecords"), 1, 10)));
    }

    static JsonObject page(JsonArray items, int pageNumber, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < items.size() && i < pageNumber * pageSize; i++) rows.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", items.size());
        out.addProperty("pageSize", pageSize);
        out.add("rows", rows);
        return out;
    }

    static JsonObject find(JsonArray items, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }
}
