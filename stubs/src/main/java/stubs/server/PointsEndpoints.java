// Stand-in back end (see StubServer): the points part's endpoints: group purchase (activities,
// reminders, joining and its vouchers), the points mall (gifts, exchange list, exchanges, records), and
// reward tasks (list, detail, scales, prizes, finish records); match lists are in MatchListEndpoints.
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
            for (JsonElement e : AddressEndpoints.dealerAddresses(store)) {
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
            // a grouped order's B2B order, once the store holds one
            for (String key : new String[]{"orderId", "orderSid"}) if (order.has(key)) detail.add(key, order.get(key));
            if (a != null) {
                detail.addProperty("groupPurchaseStartTime", a.get("dateStart").getAsLong());
                detail.addProperty("groupPurchaseEndTime", a.get("dateEnd").getAsLong());
                if (a.has("productList")) detail.add("groupPurchaseProducts", a.get("productList"));
            }
            JsonObject address = find(AddressEndpoints.dealerAddresses(store), order.has("addressId") ? order.get("addressId").getAsString() : null);
            if (address != null) {
                detail.addProperty("receiverName", address.get("userName").getAsString());
                detail.addProperty("receiverPhone", address.get("mobile").getAsString());
                detail.addProperty("address", address.get("address").getAsString());
                detail.addProperty("province", address.get("provinceName").getAsString());
                detail.addProperty("city", address.get("cityName").getAsString());
                detail.addProperty("district", address.get("districtName").getAsString());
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
        registerMall();
        registerRewardTasks();
        // Orders counted toward a reward task, a page at a time (every task counts the same orders here).
        StubServer.add("/progressTask/order/get", (req, store) ->
                StubServer.ok(page(store.list("rewardFinishRecords"), Integer.parseInt(req.param("pageNumber", "1")), 10)));
    }

    // Points mall: selected gifts, gift detail, the exchange list, confirming and submitting an
    // exchange (points and stock go down, a record is added) and the points detail.
    private static final String MALL = "/integral_mall/";

    static void registerMall() {
        StubServer.add(MALL + "selected/gifts", (req, store) -> StubServer.ok(page(store.list("pointsGifts"),
                Integer.parseInt(req.param("pageNumber", "1")), Integer.parseInt(req.param("pageSize", "20")))));
        StubServer.add(MALL + "gift/detail", (req, store) -> {
            JsonObject gift = find(store.list("pointsGifts"), req.param("id"));
            if (gift == null) return StubServer.fail(404, "礼品不存在");
            gift.addProperty("readNum", gift.has("readNum") ? gift.get("readNum").getAsInt() + 1 : 1);
            return StubServer.ok(gift);
        });
        StubServer.add(MALL + "exchangeList", (req, store) -> {
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonElement e : store.list("pointsExchangeList")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject gift = find(store.list("pointsGifts"), entry.get("id").getAsString());
                if (gift == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", gift.get("id").getAsInt());
                row.addProperty("name", gift.get("name").getAsString());
                row.addProperty("picUrl", gift.get("picUrl").getAsString());
                row.addProperty("integralNum", gift.get("integralNum").getAsInt());
                int remain = gift.get("remainNum").getAsInt();
                if (remain <= 0) {
                    invalid.add(row);
                    continue;
                }
                row.addProperty("count", entry.get("count").getAsInt());
                row.addProperty("residueNum", remain);
                row.addProperty("surplusNum", String.valueOf(remain));
                row.addProperty("times", gift.get("exchangeTimes").getAsInt());
                valid.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("valid", valid);
            data.add("invalid", invalid);
            return StubServer.ok(data);
        });
        StubServer.add(MALL + "exchangeList/add", (req, store) -> {
            JsonObject gift = find(store.list("pointsGifts"), req.param("id"));
            if (gift == null) return StubServer.fail(404, "礼品不存在");
            int num = Integer.parseInt(req.param("num", "0"));
            if (num <= 0 || num % gift.get("exchangeTimes").getAsInt() != 0) return StubServer.fail(400, "兑换数量不正确");
            JsonArray list = store.list("pointsExchangeList");
            JsonObject entry = find(list, req.param("id"));
            int count = entry == null ? num : entry.get("count").getAsInt() + num;
            if (count > gift.get("remainNum").getAsInt()) return StubServer.fail(400, "库存不足");
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("id", gift.get("id").getAsInt());
                list.add(entry);
            }
            entry.addProperty("count", count);
            return StubServer.ok(count(list.size()));
        });
        StubServer.add(MALL + "exchangeList/num", (req, store) -> StubServer.ok(count(store.list("pointsExchangeList").size())));
        StubServer.add(MALL + "exchangeList/delete", (req, store) -> {
            JsonArray list = store.list("pointsExchangeList");
            for (String id : req.param("ids", "").split(",")) {
                JsonObject entry = find(list, id);
                if (entry != null) list.remove(entry);
            }
            return StubServer.ok(null);
        });
        // type 1 adds one exchange step, type 2 takes one away.
        StubServer.add(MALL + "exchangeList/minusOrPlus", (req, store) -> {
            JsonObject entry = find(store.list("pointsExchangeList"), req.param("id"));
            JsonObject gift = find(store.list("pointsGifts"), req.param("id"));
            if (entry == null || gift == null) return StubServer.fail(404, "礼品不在兑换清单中");
            int step = gift.get("exchangeTimes").getAsInt();
            int count = entry.get("count").getAsInt() + ("1".equals(req.param("type")) ? step : -step);
            if (count < step) return StubServer.fail(400, "兑换数量不能再减少了");
            if (count > gift.get("remainNum").getAsInt()) return StubServer.fail(400, "库存不足");
            entry.addProperty("count", count);
            return StubServer.ok(count(count));
        });
        StubServer.add(MALL + "exchange/confirm", (req, store) -> {
            JsonObject gift = find(store.list("pointsGifts"), req.param("id"));
            if (gift == null) return StubServer.fail(404, "礼品不存在");
            JsonArray gifts = new JsonArray();
            gifts.add(confirmGift(gift, Integer.parseInt(req.param("num", "0"))));
            return StubServer.ok(confirm(store, gifts));
        });
        StubServer.add(MALL + "exchange/confirmList", (req, store) -> {
            JsonArray gifts = new JsonArray();
            for (String id : req.param("ids", "").split(",")) {
                JsonObject entry = find(store.list("pointsExchangeList"), id);
                JsonObject gift = find(store.list("pointsGifts"), id);
                if (entry != null && gift != null) gifts.add(confirmGift(gift, entry.get("count").getAsInt()));
            }
            if (gifts.size() == 0) return StubServer.fail(400, "请选择要兑换的礼品");
            return StubServer.ok(confirm(store, gifts));
        });
        StubServer.add(MALL + "exchange/submit", (req, store) -> {
            JsonObject gift = find(store.list("pointsGifts"), req.param("id"));
            if (gift == null) return StubServer.fail(404, "礼品不存在");
            JsonArray items = new JsonArray();
            items.add(confirmGift(gift, Integer.parseInt(req.param("num", "0"))));
            return submit(store, items, req.param("addressId", "0"));
        });
        StubServer.add(MALL + "exchange/submitList", (req, store) -> {
            JsonArray items = new JsonArray();
            for (String id : req.param("ids", "").split(",")) {
                JsonObject entry = find(store.list("pointsExchangeList"), id);
                JsonObject gift = find(store.list("pointsGifts"), id);
                if (entry != null && gift != null) items.add(confirmGift(gift, entry.get("count").getAsInt()));
            }
            if (items.size() == 0) return StubServer.fail(400, "请选择要兑换的礼品");
            JsonObject out = submit(store, items, req.param("addressId", "0"));
            if (out.get("code").getAsInt() == 0) {
                for (String id : req.param("ids", "").split(",")) {
                    JsonObject entry = find(store.list("pointsExchangeList"), id);
                    if (entry != null) store.list("pointsExchangeList").remove(entry);
                }
            }
            return out;
        });
        StubServer.add(MALL + "exchange/recordDetail", (req, store) -> {
            JsonObject record = find(store.list("pointsExchangeRecords"), req.param("orderId"));
            if (record == null) return StubServer.fail(404, "兑换记录不存在");
            JsonObject data = new JsonObject();
            data.addProperty("orderNum", record.get("orderNum").getAsString());
            data.addProperty("integralNum", record.get("orderScore").getAsString());
            data.addProperty("status", record.get("status").getAsInt());
            data.addProperty("statusName", record.get("statusName").getAsString());
            data.addProperty("statusDesc", record.has("statusDesc") ? record.get("statusDesc").getAsString() : "");
            data.addProperty("createTimeFormat", record.has("createTime") ? record.get("createTime").getAsString() : "");
            data.addProperty("remark", record.has("remark") ? record.get("remark").getAsString() : "");
            JsonArray gifts = new JsonArray();
            for (JsonElement e : record.getAsJsonArray("productOrderInfo")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject gift = new JsonObject();
                gift.addProperty("giftName", item.get("name").getAsString());
                gift.addProperty("picUrl", item.get("picUrl").getAsString());
                gift.addProperty("giftCount", item.get("count").getAsInt());
                gift.addProperty("integralNum", item.get("integralNum").getAsInt());
                gifts.add(gift);
            }
            data.add("gift", gifts);
            for (JsonElement e : AddressEndpoints.dealerAddresses(store)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("isDefault").getAsInt() != 1) continue;
                JsonObject address = new JsonObject();
                address.addProperty("userNameFormat", "收货人：" + a.get("userName").getAsString());
                address.addProperty("userPhone", a.get("mobile").getAsString());
                address.addProperty("userAddress", a.get("provinceName").getAsString() + a.get("cityName").getAsString()
                        + a.get("districtName").getAsString() + a.get("address").getAsString());
                data.add("address", address);
            }
            return StubServer.ok(data);
        });
        // Cancelling is open while the gifts wait to be sent: stock and points go back.
        StubServer.add(MALL + "exchange/cancel", (req, store) -> {
            JsonObject record = find(store.list("pointsExchangeRecords"), req.param("orderId"));
            if (record == null) return StubServer.fail(404, "兑换记录不存在");
            if (record.get("status").getAsInt() != 1) return StubServer.fail(400, "该兑换已不能取消");
            for (JsonElement e : record.getAsJsonArray("productOrderInfo")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject gift = item.has("id") ? find(store.list("pointsGifts"), item.get("id").getAsString()) : null;
                if (gift != null) gift.addProperty("remainNum", gift.get("remainNum").getAsInt() + item.get("count").getAsInt());
            }
            JsonObject account = store.object("pointsAccount");
            account.addProperty("integral", account.get("integral").getAsInt() + record.get("orderScore").getAsInt());
            record.addProperty("status", 4);
            record.addProperty("statusName", "已取消");
            return StubServer.ok(null);
        });
        StubServer.add(MALL + "exchange/takeover", (req, store) -> {
            JsonObject record = find(store.list("pointsExchangeRecords"), req.param("orderId"));
            if (record == null) return StubServer.fail(404, "兑换记录不存在");
            // the record list offers the receipt on shipped records (status 6, its "to receive" tab)
            if (record.get("status").getAsInt() != 6) return StubServer.fail(400, "该兑换尚未发货");
            record.addProperty("status", 3);
            record.addProperty("statusName", "已完成");
            return StubServer.ok(null);
        });
        StubServer.add(MALL + "integral/detail", (req, store) -> {
            JsonObject data = page(store.list("pointsDetail"), Integer.parseInt(req.param("pageNumber", "1")),
                    Integer.parseInt(req.param("pageSize", "10")));
            data.addProperty("pageNumber", Integer.parseInt(req.param("pageNumber", "1")));
            return StubServer.ok(data);
        });
    }

    private static JsonObject count(int count) {
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return out;
    }

    private static JsonObject confirmGift(JsonObject gift, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("id", gift.get("id").getAsInt());
        row.addProperty("name", gift.get("name").getAsString());
        row.addProperty("picUrl", gift.get("picUrl").getAsString());
        row.addProperty("count", count);
        row.addProperty("integralNum", gift.get("integralNum").getAsInt());
        return row;
    }

    private static int total(JsonArray gifts) {
        int total = 0;
        for (JsonElement e : gifts) {
            JsonObject g = e.getAsJsonObject();
            total += g.get("count").getAsInt() * g.get("integralNum").getAsInt();
        }
        return total;
    }

    private static JsonObject confirm(StubServer.Store store, JsonArray gifts) {
        int points = store.object("pointsAccount").get("integral").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("remainNum", points);
        data.addProperty("integralEnough", points < total(gifts) ? 1 : 0);
        for (JsonElement e : AddressEndpoints.dealerAddresses(store)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("isDefault").getAsInt() != 1) continue;
            JsonObject address = new JsonObject();
            address.addProperty("id", a.get("id").getAsInt());
            address.addProperty("userName", a.get("userName").getAsString());
            address.addProperty("mobile", a.get("mobile").getAsString());
            address.addProperty("detailAddress", a.get("provinceName").getAsString() + a.get("cityName").getAsString()
                    + a.get("districtName").getAsString() + a.get("address").getAsString());
            data.add("defaultAddressVO", address);
        }
        data.add("gift", gifts);
        return data;
    }

    private static JsonObject submit(StubServer.Store store, JsonArray items, String addressId) {
        if ("0".equals(addressId)) return StubServer.fail(400, "请选择收货地址");
        JsonObject account = store.object("pointsAccount");
        int points = account.get("integral").getAsInt();
        int cost = total(items);
        if (cost > points) return StubServer.fail(400, "积分不足");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject gift = find(store.list("pointsGifts"), item.get("id").getAsString());
            int count = item.get("count").getAsInt();
            if (count <= 0 || count % gift.get("exchangeTimes").getAsInt() != 0) return StubServer.fail(400, "兑换数量不正确");
            if (count > gift.get("remainNum").getAsInt()) return StubServer.fail(400, gift.get("name").getAsString() + "库存不足");
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject gift = find(store.list("pointsGifts"), item.get("id").getAsString());
            gift.addProperty("remainNum", gift.get("remainNum").getAsInt() - item.get("count").getAsInt());
        }
        account.addProperty("integral", points - cost);
        JsonArray records = store.list("pointsExchangeRecords");
        int orderId = 501;
        for (JsonElement e : records) orderId = Math.max(orderId, e.getAsJsonObject().get("id").getAsInt() + 1);
        String serial = "JF" + System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("id", orderId);
        record.addProperty("orderSerial", serial);
        record.addProperty("orderNum", serial);
        record.addProperty("orderScore", cost);
        record.addProperty("status", 1);
        record.addProperty("statusName", "待发货");
        record.addProperty("statusNameColor", 0);
        record.add("productOrderInfo", items);
        records.add(record);
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        JsonObject detail = new JsonObject();
        detail.addProperty("year", now.getYear() + "年");
        detail.addProperty("month", now.getMonthValue() + "月");
        detail.addProperty("time", String.format("%02d-%02d %02d:%02d", now.getMonthValue(), now.getDayOfMonth(), now.getHour(), now.getMinute()));
        detail.addProperty("name", "积分兑换");
        detail.addProperty("description", "兑换礼品");
        detail.addProperty("num", cost);
        detail.addProperty("scoreType", 1);
        detail.addProperty("type", 1);
        JsonArray details = store.list("pointsDetail");
        JsonArray older = details.deepCopy();
        while (details.size() > 0) details.remove(0);
        details.add(detail);
        details.addAll(older);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("consumeNum", cost);
        return StubServer.ok(data);
    }

    // Reward tasks of the older task screens and the B2B task detail: the list by status, a task's
    // detail with the orders counted so far, its scales, each scale's prize products or vouchers
    // (the scale sent as scaleId, or as taskScaleId by the B2B detail), and taking a reached
    // scale's prize once.
    static void registerRewardTasks() {
        // getAll: every task whatever its status (the B2B home's reward tab).
        for (String path : new String[]{"/progressTask/list/get", "/progressTask/list/getAll"}) StubServer.add(path, (req, store) -> {
            String status = req.param("taskStatus", req.param("status", "0"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("rewardTasks")) {
                JsonObject task = e.getAsJsonObject();
                if (!path.endsWith("getAll") && !status.equals(task.get("taskStatus").getAsString())) continue;
                JsonObject row = task.deepCopy();
                for (String key : new String[]{"scales", "desc", "statusName", "bg", "statusBg", "allProgress", "allPay",
                        "latestReward", "finishCount"}) row.remove(key);
                matching.add(row);
            }
            return StubServer.ok(page(matching, Integer.parseInt(req.param("pageNumber", "1")),
                    Integer.parseInt(req.param("pageSize", "10"))));
        });
        StubServer.add("/progressTask/detail/get", (req, store) -> {
            JsonObject task = find(store.list("rewardTasks"), req.param("taskId"));
            if (task == null) return StubServer.fail(404, "任务不存在");
            JsonObject detail = task.deepCopy();
            detail.remove("scales");
            JsonArray orders = store.list("rewardFinishRecords");
            JsonObject ordersOut = new JsonObject();
            ordersOut.addProperty("total", orders.size());
            ordersOut.addProperty("allOrderNum", "共" + orders.size() + "单");
            ordersOut.add("list", orders.deepCopy());
            JsonObject data = new JsonObject();
            data.add("task", detail);
            data.add("orders", ordersOut);
            return StubServer.ok(data);
        });
        StubServer.add("/progressTask/scale/list/get", (req, store) -> {
            JsonObject task = find(store.list("rewardTasks"), req.param("taskId"));
            if (task == null) return StubServer.fail(404, "任务不存在");
            JsonArray scales = new JsonArray();
            int reached = 0;
            for (JsonElement e : task.getAsJsonArray("scales")) {
                JsonObject scale = e.getAsJsonObject().deepCopy();
                if (scale.get("scaleStatus").getAsInt() == 3) reached++;
                scale.remove("products");
                scale.remove("coupons");
                scales.add(scale);
            }
            JsonObject data = new JsonObject();
            data.addProperty("taskId", task.get("id").getAsInt());
            data.addProperty("accumulatedPayment", task.get("accumulatedPayment").getAsInt());
            data.addProperty("moneyToNextScale", task.get("moneyToNextScale").getAsInt());
            data.addProperty("finishedTarget", reached);
            data.addProperty("currentTarget", reached);
            data.addProperty("totalTarget", scales.size());
            data.add("scaleList", scales);
            return StubServer.ok(data);
        });
        StubServer.add("/progressTask/scale/prize/product/get", (req, store) -> {
            JsonObject scale = findScale(store, req.param("scaleId", req.param("taskScaleId")));
            if (scale == null) return StubServer.fail(404, "阶梯不存在");
            return StubServer.ok(scale.has("products") ? scale.get("products") : new JsonArray());
        });
        StubServer.add("/progressTask/scale/prize/coupon/get", (req, store) -> {
            JsonObject scale = findScale(store, req.param("scaleId", req.param("taskScaleId")));
            if (scale == null) return StubServer.fail(404, "阶梯不存在");
            return StubServer.ok(scale.has("coupons") ? scale.get("coupons") : new JsonArray());
        });
        StubServer.add("/progressTask/scale/prize/grant/do", (req, store) -> {
            JsonObject scale = findScale(store, req.param("scaleId", req.param("taskScaleId")));
            if (scale == null) return StubServer.fail(404, "阶梯不存在");
            if (scale.get("scaleStatus").getAsInt() != 3) return StubServer.fail(400, "未达到该阶梯，不能领取");
            if (scale.get("received").getAsInt() == 1) return StubServer.fail(400, "奖励已领取");
            scale.addProperty("received", 1);
            // a voucher prize becomes the user's unused vouchers, newest first (my vouchers, the order confirm's)
            if (scale.get("prizeType").getAsInt() == 1 && scale.has("coupons")) {
                JsonArray vouchers = store.list("b2bVouchers");
                JsonArray older = vouchers.deepCopy();
                while (vouchers.size() > 0) vouchers.remove(0);
                int id = Math.max(1001, MatchListEndpoints.nextId(older));
                for (JsonElement c : scale.getAsJsonArray("coupons")) {
                    JsonObject v = c.getAsJsonObject().deepCopy();
                    v.addProperty("id", id++);
                    v.addProperty("status", 1);
                    v.addProperty("statusName", "未使用");
                    v.addProperty("unseen", true);
                    vouchers.add(v);
                }
                vouchers.addAll(older);
            }
            JsonObject data = new JsonObject();
            data.addProperty("quantity", scale.get("prizeQuantity").getAsInt());
            data.addProperty("prizeType", scale.get("prizeType").getAsInt());
            data.addProperty("taskId", scale.get("taskId").getAsInt());
            return StubServer.ok(data);
        });
    }

    private static JsonObject findScale(StubServer.Store store, String scaleId) {
        for (JsonElement e : store.list("rewardTasks")) {
            JsonObject scale = find(e.getAsJsonObject().getAsJsonArray("scales"), scaleId);
            if (scale != null) return scale;
        }
        return null;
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
