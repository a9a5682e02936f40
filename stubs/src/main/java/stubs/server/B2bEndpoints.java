// Stand-in back end (see StubServer): the B2B part's endpoints (vouchers, orders, promotions).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class B2bEndpoints {
    private B2bEndpoints() {
    }

    static void register() {
        // B2B orders of the user: searchType is the sale type, orderStatus filters (absent means all), p pages from 1.
        StubServer.add("/order/getOrderListHik", (request, store) -> {
            int saleType = Integer.parseInt(request.param("searchType", "0"));
            String status = request.param("orderStatus");
            int page = Math.max(1, Integer.parseInt(request.param("p", "1")));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("b2bOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("saleType").getAsInt() != saleType) continue;
                if (status != null && !status.isEmpty() && !status.equals(o.get("orderStatus").getAsString())) continue;
                // a row's total is what the order costs after its voucher: the amount its pay and cancel send
                JsonObject row = o.deepCopy();
                if (o.has("orderActualReceipt")) row.add("totalPrice", o.get("orderActualReceipt"));
                matching.add(row);
            }
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) data.add(matching.get(i));
            JsonObject out = StubServer.ok(data);
            out.addProperty("totalPage", (matching.size() + 9) / 10);
            return out;
        });
        // Order counts by status for the order badges: 2 待支付, 1 待审核, 3 待发货, 6 已发货.
        StubServer.add("/order/count", (request, store) -> {
            int[] n = new int[8];
            int total = 0;
            for (JsonElement e : store.list("b2bOrders")) {
                int st = e.getAsJsonObject().get("orderStatus").getAsInt();
                if (st >= 0 && st < n.length) n[st]++;
                total++;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("prePayCount", n[2]);
            counts.addProperty("preCheckCount", n[1]);
            counts.addProperty("preDeliverCount", n[3]);
            counts.addProperty("preAcceptCount", n[6]);
            counts.addProperty("totalCount", total);
            // The mine page reads the counts inside the order-count wrapper (code "0") in the envelope.
            JsonObject bean = new JsonObject();
            bean.addProperty("code", "0");
            bean.addProperty("success", true);
            bean.add("data", counts);
            return StubServer.ok(bean);
        });
        // Cancel (credit orders by id; cash orders go through the refund path by sid): the order becomes 已撤单 (4).
        StubServer.add("/order/cancelOrder", (request, store) -> setStatus(store, "id", request.param("orderId"), 4, "已撤单",
                request.param("cancelReason")));
        StubServer.add("/pay/refund", (request, store) -> setStatus(store, "sid", request.param("orderId"), 205, "退款中",
                request.param("cancelReason")));
        // Confirm receipt: the order becomes 已确认收货 (7).
        StubServer.add("/order/receivedOrder", (request, store) -> setStatus(store, "id", request.param("orderId"), 7, "已确认收货", null));
        StubServer.add("/order/receivePartOrder", (request, store) -> setStatus(store, "sid", request.param("orderSid"), 7, "已确认收货", null));
        // Cash orders confirm receipt by sid, answered with the sid (the detail then checks its lottery chance).
        StubServer.add("/pay/securedConfrim", (request, store) -> {
            Object answer = setStatus(store, "sid", request.param("orderId"), 7, "已确认收货", null);
            for (JsonElement e : store.list("b2bOrders")) {
                if (e.getAsJsonObject().get("sid").getAsString().equals(request.param("orderId"))) {
                    return StubServer.ok(new com.google.gson.JsonPrimitive(request.param("orderId")));
                }
            }
            return answer;
        });
        // The cashier of a B2B order by sid: a page that shows the order and the amount sent, and stays unpaid.
        StubServer.add("/pay/topay", (request, store) -> {
            for (JsonElement e : store.list("b2bOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("sid").getAsString().equals(request.param("orderId"))) continue;
                if (o.get("orderStatus").getAsInt() != 2) return StubServer.fail(1, "订单已关闭");
                return StubServer.ok(new com.google.gson.JsonPrimitive("<html><body><h3>收银台</h3><p>订单 " + o.get("sid").getAsString()
                        + "</p><p>应付 ¥" + request.param("trxAmount") + "</p><p>未支付</p></body></html>"));
            }
            return StubServer.fail(1, "订单不存在");
        });
        // One order's detail by id among the orders of the sent sale type (searchType, as the list): its info, prices and items as the detail screen reads them.
        StubServer.add("/order/getOrderDetailHik", (request, store) -> {
            for (JsonElement e : store.list("b2bOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("id").getAsString().equals(request.param("orderId"))) continue;
                if (o.get("saleType").getAsInt() != Integer.parseInt(request.param("searchType", "0"))) continue;
                JsonObject info = new JsonObject();
                for (String key : new String[] {"id", "sid", "saleType", "orderStatus", "statusName", "cancelReason", "createDateStr"}) {
                    if (o.has(key)) info.add(key, o.get(key));
                }
                JsonObject price = new JsonObject();
                price.add("orderReceipt", o.get("totalPrice"));
                price.add("orderActualReceipt", o.has("orderActualReceipt") ? o.get("orderActualReceipt") : o.get("totalPrice"));
                JsonObject detail = new JsonObject();
                for (String key : new String[] {"id", "orderStatus", "statusName", "orderType", "payType", "totalNum", "orderRemark", "orderItems", "saleTypeName",
                        "logisticsInfoList", "logisticRecords", "payRecords"}) {
                    if (o.has(key)) detail.add(key, o.get(key).deepCopy());
                }
                detail.add("orderInfoDO", info);
                detail.add("orderPriceDO", price);
                return StubServer.ok(detail);
            }
            return StubServer.fail(1, "订单不存在");
        });
        // The dealer shipment of an order by id: its carrier, number and tracking steps (seed key dealerTrack of the order).
        StubServer.add("/logistics/getLogistics", (request, store) -> {
            JsonObject o = byId(store, request.param("orderId"));
            return o != null && o.has("dealerTrack") ? StubServer.ok(o.get("dealerTrack")) : StubServer.fail(1, "暂无物流信息");
        });
        // The Hik deliveries of an order by id, one per delivered product (seed key sapDeliveries of the order).
        StubServer.add("/logistics/getLogisticsItem", (request, store) -> {
            JsonObject o = byId(store, request.param("orderId"));
            JsonObject data = new JsonObject();
            data.add("sapDeliveries", o != null && o.has("sapDeliveries") ? o.get("sapDeliveries") : new JsonArray());
            return StubServer.ok(data);
        });
        // A paid order (to ship, partly shipped, shipped, received) that carries a lottery gives the user a chance to
        // draw (the app asks after the cashier and after a receipt): its lotteryId, else no data.
        StubServer.add("/shop/lottery/checkLotteryRaffle", (request, store) -> {
            for (JsonElement e : store.list("b2bOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("sid").getAsString().equals(request.param("orderSid")) && o.has("lotteryId")
                        && java.util.Arrays.asList(3, 5, 6, 7).contains(o.get("orderStatus").getAsInt())) {
                    JsonObject chance = new JsonObject();
                    chance.addProperty("lotteryId", o.get("lotteryId").getAsLong());
                    return StubServer.ok(chance);
                }
            }
            return StubServer.ok(null);
        });
        // The B2B notices of the message centre.
        StubServer.add("/topic/listPage", (request, store) -> StubServer.ok(store.list("b2bNotices")));
        // One notice of the B2B notice list by its id (a path of this stand-in's own: no file names the detail's).
        StubServer.add("/topic/detail", (request, store) -> {
            for (JsonElement e : store.list("b2bNotices")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) return StubServer.ok(e);
            }
            return StubServer.fail(1, "公告不存在");
        });
        // The member (enterprise) types a dealer picks from when applying.
        StubServer.add("/api-cloud-merchant-service/v1/enterprise/enterprise-type-list",
                (request, store) -> StubServer.ok(store.list("b2bEnterpriseTypes")));
        // Seckill activities of the promotions page: status 1 running, 2 not started yet.
        StubServer.add("/seckill/ing", (request, store) -> {
            String status = request.param("status", "1");
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("b2bSeckills")) {
                if (status.equals(e.getAsJsonObject().get("activityStatus").getAsString())) data.add(e);
            }
            return StubServer.ok(data);
        });
        // A seckill's detail by its id (the activity as listed, no package products), and the sale
        // reminder's phone; a request without them is refused.
        StubServer.add("/seckill/activityInfo", (request, store) -> {
            for (JsonElement e : store.list("b2bSeckills")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                    JsonObject data = new JsonObject();
                    data.add("activityInfo", e);
                    data.add("products", new JsonArray());
                    return StubServer.ok(data);
                }
            }
            return StubServer.fail(1, "秒杀活动不存在");
        });
        StubServer.add("/seckill/savePhone", (request, store) -> {
            if (request.param("phone", "").length() != 11) return StubServer.fail(1, "请填写正确的手机号");
            store.list("b2bSeckillPhones").add(request.param("phone"));
            return StubServer.ok(null);
        });
        // Seckill order confirm (the buy dialog's id and count): the seckill as one item of secNum pieces at its
        // seckill price, with the confirm page's shop and default address; more than are left is refused.
        StubServer.add("/seckill/seckillConfirm", (request, store) -> {
            for (JsonElement e : store.list("b2bSeckills")) {
                JsonObject seckill = e.getAsJsonObject();
                if (!seckill.get("id").getAsString().equals(request.param("id"))) continue;
                int num = Integer.parseInt(request.param("secNum", "1"));
                if (num > seckill.get("numRest").getAsInt()) return StubServer.fail(1, "秒杀库存不足");
                double total = seckill.get("priceNow").getAsDouble() * num;
                JsonObject item = new JsonObject();
                item.add("id", seckill.get("id"));
                item.add("skuId", seckill.get("id"));
                item.add("picUrl", seckill.get("picUrl"));
                item.add("productName", seckill.get("title"));
                item.add("itemTitle", seckill.get("title"));
                item.add("price", seckill.get("priceNow"));
                item.addProperty("num", num);
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject confirm = store.object("b2bConfirm");
                JsonObject data = new JsonObject();
                data.add("shopVo", confirm.get("shop").deepCopy());
                data.add("items", items);
                data.add("defaultAddressVO", confirm.get("address").deepCopy());
                data.addProperty("payType", 0);
                data.addProperty("addressType", 0);
                data.addProperty("totalNumber", num);
                data.addProperty("totalPrice", total);
                data.addProperty("totalActualPrice", total);
                data.addProperty("totalCashAmount", 0.0);
                return StubServer.ok(data);
            }
            return StubServer.fail(1, "秒杀活动不存在");
        });
        // Lucky wheels of the promotions page: type 2 the running ones, 3 the ended ones (status 2).
        StubServer.add("/shop/luckWheelList", (request, store) -> {
            boolean ended = "3".equals(request.param("type"));
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("luckWheels")) {
                if ((e.getAsJsonObject().get("status").getAsInt() == 2) == ended) data.add(e);
            }
            return StubServer.ok(data);
        });
        // The B2B application: a company name is free while no stored application carries it.
        StubServer.add("/api-cloud-merchant-service/v1/enterprise/check-enterprise-name", (request, store) -> {
            for (JsonElement e : store.list("b2bEnterprises")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("enterpriseName") && o.get("enterpriseName").getAsString().equals(request.param("enterpriseName"))) {
                    return StubServer.ok(new com.google.gson.JsonPrimitive(false));
                }
            }
            return StubServer.ok(new com.google.gson.JsonPrimitive(true));
        });
        // A certificate photo: kept by its sent file name, answered with the address it is found at.
        StubServer.add("/api-file/v1/oss/ossSecretCompressUploads/1800000", (request, store) -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(request.body);
            if (!m.find()) return StubServer.fail(1, "未收到文件");
            store.list("b2bUploads").add(m.group(1));
            return StubServer.ok(new com.google.gson.JsonPrimitive("/files/" + m.group(1)));
        });
        // The filled application (company, contacts, certificates and their photos) is stored as sent.
        StubServer.add("/api-cloud-merchant-service/v1/enterprise/add", (request, store) -> {
            if (request.json == null) return StubServer.fail(1, "参数错误");
            store.list("b2bEnterprises").add(request.json);
            return StubServer.ok(null);
        });
        StubServer.add("/api-cloud-merchant-service/v1/enterprise/detail", (request, store) -> {
            JsonArray all = store.list("b2bEnterprises");
            return StubServer.ok(all.size() == 0 ? null : all.get(all.size() - 1));
        });
        // The electronic authorization card of the dealer (accountNo) the sent access token was issued to.
        StubServer.add("/hikappservice/user/getElectronicCards", (request, store) -> {
            JsonObject account = AccountEndpoints.byToken(store, request.param("accessToken"));
            for (JsonElement e : store.list("b2bCredentials")) {
                JsonObject card = e.getAsJsonObject();
                if (account != null && account.get("accountNo").equals(card.get("accountNo"))) return StubServer.ok(card);
            }
            return StubServer.fail(1, "未获取到授权牌");
        });
        // A card's picture file (at its picUrl), as the card holds it (picture).
        StubServer.add("/cards/*", (request, store) -> {
            for (JsonElement e : store.list("b2bCredentials")) {
                JsonObject card = e.getAsJsonObject();
                if (card.has("picture") && card.get("picUrl").getAsString().endsWith(request.path)) return card.get("picture").getAsString();
            }
            return StubServer.fail(404, "no card picture " + request.path);
        });
        // The first-level dealer's shop page: its info, banner pictures, activities and the two product lists.
        StubServer.add("/home/mallTopInfo", (request, store) -> StubServer.ok(store.object("b2bShop").get("info")));
        StubServer.add("/home/mall_ppt", (request, store) -> StubServer.ok(store.object("b2bShop").get("pictures")));
        StubServer.add("/hikappservice/shop/list", (request, store) -> StubServer.ok(store.object("b2bShop").get("activities")));
        StubServer.add("/home/mallProducts", (request, store) -> {
            JsonObject lists = new JsonObject();
            lists.add("hikPl", store.object("b2bShop").get("hikProducts"));
            lists.add("othPl", store.object("b2bShop").get("otherProducts"));
            return StubServer.ok(lists);
        });
        // The dealer's business info (the B2B profile shows it).
        StubServer.add("/app/b2b/user/info", (request, store) -> StubServer.ok(store.object("b2bUser")));
        // The dealer edits one field of its business info (the JSON body names it); the answer is the updated user.
        StubServer.add("/app/b2b/user/update", (request, store) -> {
            if (request.json == null || request.json.size() == 0) return StubServer.fail(1, "参数错误");
            JsonObject user = store.object("b2bUser");
            for (String key : request.json.keySet()) user.add(key, request.json.get(key));
            return StubServer.ok(user);
        });
        // My vouchers, a page at a time (p from 1, n a page); the body is the list itself, not an envelope.
        StubServer.add("/coupon/getNewCouponList", (request, store) -> {
            JsonArray all = store.list("b2bVouchers");
            int page = Math.max(1, Integer.parseInt(request.param("p", "1")));
            int size = Math.max(1, Integer.parseInt(request.param("n", "10")));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
            JsonObject out = new JsonObject();
            out.addProperty("code", "0");
            out.addProperty("message", "success");
            out.addProperty("totalPage", (all.size() + size - 1) / size);
            out.add("data", data);
            return out;
        });
        // How many vouchers the user has not looked at yet (the badge on the mine page).
        StubServer.add("/coupon/getCouponNumMobile", (request, store) -> {
            int fresh = 0;
            for (JsonElement e : store.list("b2bVouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("unseen") && v.get("unseen").getAsBoolean()) fresh++;
            }
            JsonObject num = new JsonObject();
            num.addProperty("couponNum", fresh);
            return StubServer.ok(num);
        });
        // The user opened the voucher list: every voucher counts as seen from now on.
        StubServer.add("/coupon/modCouponStatusMobile", (request, store) -> {
            for (JsonElement e : store.list("b2bVouchers")) e.getAsJsonObject().addProperty("unseen", false);
            return StubServer.ok(null);
        });
    }

    private static JsonObject byId(StubServer.Store store, String id) {
        for (JsonElement e : store.list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Object setStatus(StubServer.Store store, String key, String value, int status, String name, String reason) {
        for (JsonElement e : store.list("b2bOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(o.get(key).getAsString())) {
                o.addProperty("orderStatus", status);
                o.addProperty("statusName", name);
                if (reason != null) o.addProperty("cancelReason", reason);
                return StubServer.ok(new com.google.gson.JsonPrimitive("success"));
            }
        }
        return StubServer.fail(1, "订单不存在");
    }
}
