// Stand-in back end (see StubServer): carts, product orders, payment and the VIP deposit with its refund.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static stubs.server.StubServer.add;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

final class TradeEndpoints {
    private TradeEndpoints() {
    }

    static void register() {
        // cloud-mall cart
        add("/app_merchants/shopcart/getShopCartListData", (r, s) -> page(s.list("tradeCart"), r.param("pageNumber", "1"), r.param("pageSize", "20")));
        add("/app_merchants/product/appShopcartHotProductList", (r, s) -> page(s.list("tradeRecommend"), r.param("pageNumber", "1"), r.param("pageSize", "20")));
        add("/app_merchants/shopcart/updateProductNum", (r, s) -> {
            JsonObject item = byId(s.list("tradeCart"), "id", r.param("id"));
            if (item == null) return fail(1, "商品不存在");
            int quantity = Integer.parseInt(r.param("quantity", "1"));
            item.addProperty("quantity", quantity);
            item.addProperty("countPrice", item.get("productPrice").getAsDouble() * quantity);
            return ok(new JsonPrimitive(quantity));
        });
        add("/app_merchants/shopcart/delProduct", (r, s) -> ok(new JsonPrimitive(removeIds(s.list("tradeCart"), "id", r.param("ids", "")))));

        // product orders
        add("/app_merchants/productOrder/productOrderInfoConfirm", (r, s) -> {
            JsonObject data = new JsonObject();
            data.add("userAddressDO", s.object("tradeAddress").deepCopy());
            data.add("productList", orderProducts(r, s));
            data.addProperty("freightAmount", 0.0);
            return ok(data);
        });
        add("/app_merchants/productOrder/productCoverStatus", (r, s) -> ok(new JsonPrimitive(true)));
        add("/app_merchants/productOrder/createProductOrder", (r, s) -> {
            JsonObject sent = JsonParser.parseString(r.param("productOrderStr", "{}")).getAsJsonObject();
            JsonArray orders = s.list("tradeOrders");
            String orderNum = "SP" + (100001 + orders.size());
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", orderNum);
            order.addProperty("orderType", "2");
            order.addProperty("orderStatus", "2");
            order.addProperty("orderRemark", sent.has("orderRemark") ? sent.get("orderRemark").getAsString() : "");
            order.addProperty("gmtCreate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            // the address sent, as the detail shows it
            JsonObject address = shipAddress(s, sent.has("shipAddressId") ? sent.get("shipAddressId").getAsString() : "");
            if (address != null) order.add("shipAddressDTO", address);
            if (sent.has("invoiceInfoVO") && !sent.get("invoiceInfoVO").isJsonNull()) order.add("invoiceInfoVO", sent.get("invoiceInfoVO"));
            JsonArray products = new JsonArray();
            double total = 0;
            if (sent.has("orderDetailVOS")) {
                for (JsonElement e : sent.getAsJsonArray("orderDetailVOS")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject product = productById(s, line.has("productId") ? line.get("productId").getAsString() : "");
                    JsonObject row = new JsonObject();
                    int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                    double price = product == null ? 0 : product.get("productPrice").getAsDouble();
                    row.addProperty("itemId", line.has("itemId") ? line.get("itemId").getAsString() : "");
                    row.addProperty("productId", line.has("productId") ? line.get("productId").getAsString() : "");
                    row.addProperty("productName", product == null ? "" : product.get("productName").getAsString());
                    row.addProperty("productImage", product == null ? "" : product.get("productImage").getAsString());
                    // the SKU's title and subtitle, which the detail's row shows as its tag
                    row.addProperty("itemTitle", product == null ? "" : product.get("itemName").getAsString());
                    row.addProperty("itemSubTitle", product == null || !product.has("subTitle") ? "" : product.get("subTitle").getAsString());
                    row.addProperty("quantity", quantity);
                    row.addProperty("productPrice", price);
                    total += price * quantity;
                    products.add(row);
                }
            }
            order.add("productList", products);
            order.addProperty("actualAmount", total);
            order.addProperty("freightAmount", 0.0);
            orders.add(order);
            // ordered products leave the cart
            if (sent.has("ids") && !sent.get("ids").isJsonNull()) {
                removeIds(s.list("tradeCart"), "id", sent.get("ids").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderNum);
            return ok(data);
        });
        add("/app_merchants/productOrder/orderDetail", (r, s) -> orderOr404(s, r.param("orderNum")));
        add("/app_merchants/package/order/detail", (r, s) -> orderOr404(s, r.param("orderNum")));
        // the app's order states: 2 unpaid, 3 to ship, 6 to receive, 7 to review, 702 done, 4 cancelled, 205 refunding, 11 refunded
        add("/app_merchants/productOrder/cancel", (r, s) -> setStatus(s, r.param("orderNum"), null, r.param("cancelReason")));
        add("/app_merchants/productOrder/confirmReceipt", (r, s) -> setStatus(s, r.param("orderNum"), "7", null));
        add("/app_merchants/package/order/cancel", (r, s) -> setStatus(s, r.param("orderNum"), null, r.param("cancelReason")));
        add("/app_merchants/package/order/confirm", (r, s) -> setStatus(s, r.param("orderNum"), "7", null));
        add("/app_merchants/productOrder/productOrderOneMoreCheck", (r, s) -> ok(new JsonPrimitive(byId(s.list("tradeOrders"), "orderNum", r.param("orderNum")) != null)));
        add("/app_merchants/package/order/list", (r, s) -> {
            // "1" is the all-orders tab
            String status = r.param("orderStatus", "1");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("tradeOrders")) {
                JsonObject order = e.getAsJsonObject();
                if ("1".equals(status) || status.equals(order.get("orderStatus").getAsString())) rows.add(listRow(order, s));
            }
            return page(rows, r.param("indexPage", "1"), r.param("pageSize", "10"));
        });
        // 1: the package is still on sale (it stands in the packages' list), else delisted
        add("/app_merchants/package/status", (r, s) -> ok(new JsonPrimitive(byId(s.list("content_packages"), "id", r.param("id")) == null ? 0 : 1)));
        // package orders: the confirm page of a package's spec combination (combineIds, the spec ids joined)
        add("/app_merchants/package/order/orderConfirm", (r, s) -> {
            JsonObject combine = packageCombine(s, r.param("packageId"), r.param("combineIds"));
            if (combine == null) return fail(1, "套装规格不存在");
            JsonObject data = new JsonObject();
            data.add("packageCombineVO", combine.deepCopy());
            data.add("packageCombineProducts", combine.get("products").deepCopy());
            data.add("serviceScapes", s.list("tradeServiceScenes").deepCopy());
            data.add("userAddressDO", s.object("tradeAddress").deepCopy());
            return ok(data);
        });
        // the installer serving the address: the stand-in's one dealer serves the stored address only
        add("/app_merchants/package/order/sro-dealer", (r, s) -> {
            JsonObject address = s.object("tradeAddress");
            if (!address.has("id") || !address.get("id").getAsString().equals(r.param("shipAddressId"))) return fail(1, "服务暂未覆盖");
            return ok(s.object("tradeSroDealer").deepCopy());
        });
        // the installer the buyer names by number (userSid): the stand-in's dealer, by its own code or its sub-dealer's
        add("/user/getSroUserInfo", (r, s) -> {
            JsonObject dealer = s.object("tradeSroDealer");
            for (String field : new String[]{"dealerCode", "subDealerCode"}) {
                String code = dealer.has(field) ? dealer.get(field).getAsString() : "";
                if (!code.isEmpty() && code.equalsIgnoreCase(r.param("userSid", ""))) return ok(dealer.deepCopy());
            }
            return fail(1, "编号对应服务商不存在");
        });
        // the package order sent becomes an unpaid package order ("1") of the combination's price
        add("/app_merchants/package/order/create", (r, s) -> {
            JsonObject sent = JsonParser.parseString(r.param("packageOrderStr", "{}")).getAsJsonObject();
            JsonArray orders = s.list("tradeOrders");
            String orderNum = "TZ" + (500001 + orders.size());
            StringBuilder ids = new StringBuilder();
            if (sent.has("orderListId")) {
                for (JsonElement e : sent.getAsJsonArray("orderListId")) ids.append(ids.length() == 0 ? "" : ",").append(e.getAsString());
            }
            int quantity = sent.has("packageQuantity") ? sent.get("packageQuantity").getAsInt() : 1;
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", orderNum);
            order.addProperty("orderType", "1");
            order.addProperty("orderStatus", "2");
            order.addProperty("gmtCreate", "2026-01-02 10:00:00");
            for (String field : new String[]{"packageName", "orderRemark", "shipAddressId", "serverType", "firstDealerNum"}) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) order.add(field, sent.get(field));
            }
            if (sent.has("orderSroVO")) order.add("orderSroVO", sent.get("orderSroVO"));
            JsonObject address = shipAddress(s, sent.has("shipAddressId") ? sent.get("shipAddressId").getAsString() : "");
            if (address != null) order.add("shipAddressDTO", address);
            if (sent.has("invoiceInfoVO") && !sent.get("invoiceInfoVO").isJsonNull()) order.add("invoiceInfoVO", sent.get("invoiceInfoVO"));
            double price = 0;
            JsonObject combine = packageCombine(s, null, ids.toString());
            if (combine != null) {
                price = combine.get("combinePrice").getAsDouble();
                order.add("packageId", combine.get("packageId"));
                // the package as the order's detail shows it
                JsonObject pack = new JsonObject();
                pack.addProperty("packageId", combine.get("packageId").getAsString());
                JsonObject listed = byId(s.list("content_packages"), "id", combine.get("packageId").getAsString());
                pack.add("title", listed != null ? listed.get("title") : sent.get("packageName"));
                pack.add("imageUrl", listed != null ? listed.get("imageUrl") : null);
                if (listed != null && listed.has("deliveryWay")) order.add("deliveryWay", listed.get("deliveryWay"));
                pack.add("specsAttr", combine.get("combineName"));
                pack.add("combinePrice", combine.get("combinePrice"));
                pack.addProperty("packageQuantity", String.valueOf(quantity));
                order.add("orderPackageDTO", pack);
            }
            order.add("productList", sent.has("orderDetailVOS") ? sent.get("orderDetailVOS") : new JsonArray());
            order.addProperty("actualAmount", price * quantity);
            order.addProperty("freightAmount", 0.0);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderNum);
            data.addProperty("payOrderId", "PAY" + orderNum);
            return ok(data);
        });
        // an order's review (JSON body): kept with the order number; a stored order to review is done after it
        add("/v1/order/evaluation/publish", (r, s) -> {
            JsonObject sent = r.json == null ? new JsonObject() : r.json;
            if (!sent.has("orderNo") || sent.get("orderNo").getAsString().isEmpty()) return fail(1, "订单不存在");
            s.list("tradeEvaluations").add(sent.deepCopy());
            JsonObject order = byId(s.list("tradeOrders"), "orderNum", sent.get("orderNo").getAsString());
            if (order != null && "7".equals(order.get("orderStatus").getAsString())) order.addProperty("orderStatus", "702");
            return ok(new JsonPrimitive(true));
        });
        // the cashier: a page that shows the order and stays unpaid
        add("/pay/toCloudPay", (r, s) -> {
            JsonObject order = byId(s.list("tradeOrders"), "orderNum", r.param("orderId"));
            if (order == null) return fail(1, "订单不存在");
            return ok(new JsonPrimitive("<html><body><h3>收银台</h3><p>订单 " + r.param("orderId")
                    + "</p><p>应付 ¥" + order.get("actualAmount").getAsDouble() + "</p><p>未支付</p></body></html>"));
        });

        // B2B order confirm: the cart items sent (skuIds, comma-separated) with their totals, the shop and the default address
        add("/cart/orderConfirm", (r, s) -> {
            JsonObject confirm = s.object("b2bConfirm");
            Set<String> skus = new HashSet<>(java.util.Arrays.asList(r.param("skuIds", "").split(",")));
            JsonArray items = new JsonArray();
            int number = 0;
            double total = 0;
            for (JsonElement e : confirm.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (!skus.contains(item.get("skuId").getAsString())) continue;
                double price = item.get("price").getAsDouble() * item.get("quantity").getAsInt();
                item.addProperty("totalPrice", price);
                item.addProperty("totalActualPrice", price);
                items.add(item);
                number += item.get("quantity").getAsInt();
                total += price;
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("totalNumber", number);
            cart.addProperty("totalPrice", total);
            cart.addProperty("totalActualPrice", total);
            cart.addProperty("totalCashAmount", 0.0);
            cart.add("items", items);
            JsonObject data = new JsonObject();
            data.add("shopVo", confirm.get("shop").deepCopy());
            data.add("cartVO", cart);
            data.add("defaultAddressVO", confirm.get("address").deepCopy());
            data.add("openAccount", confirm.get("openAccount"));
            data.add("useCash", confirm.get("useCash"));
            // the user's unused vouchers whose threshold the items reach
            JsonArray coupons = new JsonArray();
            for (JsonElement e : s.list("b2bVouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("status").getAsInt() == 1 && v.get("needMeetAmount").getAsDouble() <= total) coupons.add(v.deepCopy());
            }
            data.add("couponUserVOs", coupons);
            return ok(data);
        });
        // submit: the confirmed items become a B2B order waiting for payment (待支付), with the remark, address, pay type and voucher sent
        add("/order/cartCreate", (r, s) -> {
            JsonObject confirm = s.object("b2bConfirm");
            Set<String> skus = new HashSet<>(java.util.Arrays.asList(r.param("skuIds", "").split(",")));
            JsonArray orders = s.list("b2bOrders");
            JsonArray orderItems = new JsonArray();
            int number = 0;
            double total = 0;
            for (JsonElement e : confirm.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!skus.contains(item.get("skuId").getAsString())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("itemId", item.get("skuId").getAsInt());
                row.addProperty("itemPicUrl", item.get("picUrl").getAsString());
                row.addProperty("itemTitle", item.get("itemTitle").getAsString());
                // the row's name and subtitle, as the order's detail and list show them
                row.addProperty("itemName", item.get("productName").getAsString());
                row.addProperty("itemSubTitle", item.has("itemSubTitle") ? item.get("itemSubTitle").getAsString() : "");
                row.addProperty("itemQuantity", item.get("quantity").getAsInt());
                row.addProperty("itemPrice", item.get("price").getAsDouble());
                orderItems.add(row);
                number += item.get("quantity").getAsInt();
                total += item.get("price").getAsDouble() * item.get("quantity").getAsInt();
            }
            if (orderItems.size() == 0) return fail(1, "购物车商品不存在");
            int id = 1;
            for (JsonElement e : orders) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("sid", String.format("B2B20261201%05d", id));
            // the sale type of the confirmed items (b2bConfirm.saleType, 0 when not given)
            order.addProperty("saleType", confirm.has("saleType") ? confirm.get("saleType").getAsInt() : 0);
            order.addProperty("orderStatus", 2);
            order.addProperty("statusName", "待支付");
            order.addProperty("createDateStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            order.addProperty("orderType", "1");
            order.addProperty("payType", Integer.parseInt(r.param("payType", "0")));
            order.addProperty("totalNum", number);
            order.addProperty("totalPrice", total);
            order.addProperty("orderActualReceipt", total);
            order.addProperty("addressId", Integer.parseInt(r.param("addressId", "0")));
            order.addProperty("orderRemark", r.param("orderRemark", ""));
            order.add("orderItems", orderItems);
            // a chosen voucher (couponUserId, 0 for none) is taken off the amount and counts as used
            JsonObject voucher = byId(s.list("b2bVouchers"), "id", r.param("couponUserId", "0"));
            if (voucher != null && voucher.get("status").getAsInt() == 1) {
                order.addProperty("couponUserId", voucher.get("id").getAsInt());
                order.addProperty("orderActualReceipt", total - voucher.get("amount").getAsDouble());
                voucher.addProperty("status", 2);
                voucher.addProperty("statusName", "已使用");
            }
            // while an order lottery runs (lotteryId of b2bConfirm), the new order carries its draw chance
            if (confirm.has("lotteryId")) order.add("lotteryId", confirm.get("lotteryId"));
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("order", order.deepCopy());
            if (order.has("lotteryId")) {
                JsonObject lottery = new JsonObject();
                lottery.add("lotteryId", order.get("lotteryId"));
                data.add("lottery", lottery);
            }
            return ok(data);
        });

        // VIP deposit
        // the member page: the grade paid for, the newest deposit (when one is paid) and what may be done with it
        add("/bail/home", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            JsonObject data = new JsonObject();
            if (deposit.has("orderId")) {
                data.add("newest_bail", deposit.deepCopy());
                for (JsonElement e : s.list("tradeVipGrades")) {
                    if (deposit.has("orderTitle") && e.getAsJsonObject().get("name").getAsString().equals(deposit.get("orderTitle").getAsString())) {
                        data.add("bailVip", e.deepCopy());
                    }
                }
            }
            data.addProperty("operateStatus", deposit.has("operateStatus") ? deposit.get("operateStatus").getAsInt() : 0);
            return ok(data);
        });
        add("/bail/status", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            JsonObject data = new JsonObject();
            data.addProperty("status", deposit.has("orderId") ? 1 : 0);
            data.addProperty("vipName", deposit.has("orderTitle") ? deposit.get("orderTitle").getAsString() : "");
            return ok(data);
        });
        add("/bail/list", (r, s) -> {
            JsonObject data = new JsonObject();
            JsonArray records = s.list("tradeDepositRecords");
            data.add("data", records.deepCopy());
            data.addProperty("pageIndex", Integer.parseInt(r.param("p", "1")));
            data.addProperty("pageSize", 20);
            data.addProperty("totalRecord", records.size());
            return ok(data);
        });
        add("/bail/detail", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            JsonObject data = deposit.deepCopy();
            data.add("bail", deposit.deepCopy());
            data.addProperty("vipName", deposit.has("orderTitle") ? deposit.get("orderTitle").getAsString() : "");
            // a sent refund: its state, when it was sent and the bank and card it goes to
            if (deposit.has("refundId")) {
                JsonObject refund = new JsonObject();
                for (String field : new String[]{"refundId", "statusStr", "openBank", "cartNum"}) {
                    if (deposit.has(field)) refund.add(field, deposit.get(field));
                }
                refund.addProperty("dataDate", deposit.has("updateDate") ? deposit.get("updateDate").getAsString() : "");
                data.add("refund", refund);
            }
            return ok(data);
        });
        add("/bail/bailVipList", (r, s) -> ok(s.list("tradeVipGrades").deepCopy()));
        add("/bail/add", (r, s) -> {
            JsonObject grade = byId(s.list("tradeVipGrades"), "id", r.param("vipId"));
            if (grade == null) return fail(1, "请先选择VIP");
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", "BZ" + (200001 + s.list("tradeDepositRecords").size()));
            pay.addProperty("amount", grade.get("amount").getAsDouble());
            pay.addProperty("orderTitle", grade.get("name").getAsString());
            pay.addProperty("status", 0);
            return ok(pay);
        });
        // the pay data handed to the pay SDK; each request is kept (seed key tradeDepositPays)
        add("/bail/pay", (r, s) -> {
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", r.param("orderId", ""));
            pay.addProperty("transactionType", r.param("transactionType", ""));
            s.list("tradeDepositPays").add(pay);
            return ok(new JsonPrimitive("orderId=" + r.param("orderId") + "&type=" + r.param("transactionType")));
        });
        add("/bail/getBankList", (r, s) -> {
            String key = r.param("openBank", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("tradeBanks")) {
                if (e.getAsJsonObject().get("bankName").getAsString().contains(key)) out.add(e);
            }
            return ok(out);
        });
        add("/bail/refund", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            if (!r.param("orderId", "").equals(deposit.has("orderId") ? deposit.get("orderId").getAsString() : null)) {
                return fail(1, "保证金订单不存在");
            }
            fillRefund(deposit, r);
            deposit.addProperty("refundId", "TK" + deposit.get("orderId").getAsString());
            deposit.addProperty("operateStatus", 1);
            deposit.addProperty("statusStr", "退款审核中");
            addOperate(s, "提交申请", "申请人", r.param("remark", ""));
            return ok(deposit.deepCopy());
        });
        add("/bail/reSubmitRefund", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            if (!r.param("refundId", "").equals(deposit.has("refundId") ? deposit.get("refundId").getAsString() : null)) {
                return fail(1, "抱歉，您的退款信息不存在");
            }
            fillRefund(deposit, r);
            deposit.addProperty("operateStatus", 1);
            deposit.addProperty("statusStr", "退款审核中");
            addOperate(s, "重新提交", "申请人", r.param("remark", ""));
            return ok(deposit.deepCopy());
        });
        add("/bail/refundBankInfo", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            if (!r.param("refundId", "").equals(deposit.has("refundId") ? deposit.get("refundId").getAsString() : null)) {
                return fail(1, "抱歉，您的退款信息不存在");
            }
            return ok(deposit.deepCopy());
        });
        add("/bail/refundOperate", (r, s) -> {
            JsonObject deposit = s.object("tradeDeposit");
            JsonObject data = new JsonObject();
            data.addProperty("dataDate", deposit.has("updateDate") ? deposit.get("updateDate").getAsString() : "");
            data.addProperty("statusStr", deposit.has("statusStr") ? deposit.get("statusStr").getAsString() : "");
            data.addProperty("picStatus", deposit.has("operateStatus") ? deposit.get("operateStatus").getAsInt() : 0);
            data.add("operateList", s.list("tradeRefundOperates").deepCopy());
            return ok(data);
        });
    }

    private static JsonObject page(JsonArray all, String pageText, String sizeText) {
        int page = Math.max(1, Integer.parseInt(pageText));
        int size = Math.max(1, Integer.parseInt(sizeText));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", all.size());
        data.addProperty("pageSize", size);
        data.addProperty("currentPage", page);
        data.add("rows", rows);
        return ok(data);
    }

    private static JsonObject byId(JsonArray list, String field, String id) {
        if (id == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && id.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    private static int removeIds(JsonArray list, String field, String ids) {
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) wanted.add(id.trim());
        int removed = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (o.has(field) && wanted.contains(o.get(field).getAsString())) {
                list.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /**
     * The priced combination of a package's spec dialog (seed key content_package_specs, by package id)
     * whose options' ids, joined with commas, are combineIds; of any package when packageId is null.
     */
    private static JsonObject packageCombine(StubServer.Store s, String packageId, String combineIds) {
        for (Map.Entry<String, JsonElement> specs : s.object("content_package_specs").entrySet()) {
            if (packageId != null && !packageId.equals(specs.getKey())) continue;
            for (JsonElement e : specs.getValue().getAsJsonObject().getAsJsonArray("packageCombineDOs")) {
                JsonObject c = e.getAsJsonObject();
                StringBuilder ids = new StringBuilder();
                for (JsonElement option : c.getAsJsonArray("specsCombineAttr")) {
                    ids.append(ids.length() == 0 ? "" : ",").append(option.getAsJsonObject().get("id").getAsString());
                }
                if (ids.toString().equals(combineIds)) return c;
            }
        }
        return null;
    }

    /** The address of the sent id as the order detail reads it: the confirm page's default, or one of the account's addresses. */
    private static JsonObject shipAddress(StubServer.Store s, String id) {
        JsonObject address = s.object("tradeAddress");
        if (address.has("id") && address.get("id").getAsString().equals(id)) return address.deepCopy();
        JsonObject stored = byId(s.list("merchantAddresses"), "id", id);
        if (stored == null) return null;
        JsonObject out = new JsonObject();
        out.add("id", stored.get("id"));
        out.add("consignee", stored.get("contactName"));
        out.add("phone", stored.get("contactPhone"));
        out.add("provinces", stored.get("provinceName"));
        out.add("city", stored.get("cityName"));
        out.add("area", stored.get("areaName"));
        StringBuilder detail = new StringBuilder();
        for (String field : new String[]{"streetName", "detailedAddress"}) {
            if (stored.has(field) && !stored.get(field).isJsonNull()) detail.append(stored.get(field).getAsString());
        }
        out.addProperty("detailAddress", detail.toString());
        return out;
    }

    /** The cart's row of the product, else a new row (no cartId yet) of the product page's SKU with that productId (seed key shopProducts) or of an order's product. */
    static JsonObject productById(StubServer.Store s, String productId) {
        for (JsonElement e : s.list("tradeCart")) {
            JsonObject o = e.getAsJsonObject();
            if (productId.equals(o.get("productId").getAsString())) return o;
        }
        for (JsonElement e : s.list("shopProducts")) {
            JsonObject sku = e.getAsJsonObject().getAsJsonObject("skuBean");
            if (!productId.equals(sku.get("productId").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.addProperty("itemId", e.getAsJsonObject().get("pId").getAsString());
            row.add("itemName", sku.get("name"));
            row.add("subTitle", sku.get("specification"));
            row.addProperty("productId", productId);
            row.add("productImage", sku.get("image"));
            row.add("productName", e.getAsJsonObject().getAsJsonObject("spuBean").get("name"));
            row.addProperty("quantity", 1);
            row.add("productPrice", sku.get("sapPrice"));
            row.add("countPrice", sku.get("sapPrice"));
            row.addProperty("savePrice", 0.0);
            row.add("categoryId", sku.get("categoryId"));
            // 2: on sale
            row.addProperty("status", 2);
            return row;
        }
        // a product of an order (bought again after it left the cart), with the SKU's title and subtitle the order keeps
        for (JsonElement o : s.list("tradeOrders")) {
            if (!o.getAsJsonObject().has("productList")) continue;
            for (JsonElement e : o.getAsJsonObject().getAsJsonArray("productList")) {
                JsonObject line = e.getAsJsonObject();
                if (!line.has("productId") || !productId.equals(line.get("productId").getAsString())) continue;
                JsonObject row = line.deepCopy();
                row.add("itemName", line.has("itemTitle") ? line.get("itemTitle") : new JsonPrimitive(""));
                if (line.has("itemSubTitle")) row.add("subTitle", line.get("itemSubTitle"));
                row.addProperty("status", 2);
                return row;
            }
        }
        return null;
    }

    /** The rows of the order being confirmed: the chosen cart rows, or the product bought at once. */
    private static JsonArray orderProducts(StubServer.Request r, StubServer.Store s) {
        JsonArray out = new JsonArray();
        String cartIds = r.param("cartItemIds");
        if (cartIds != null && !cartIds.isEmpty()) {
            Set<String> wanted = new HashSet<>();
            for (String id : cartIds.split(",")) wanted.add(id.trim());
            for (JsonElement e : s.list("tradeCart")) {
                JsonObject c = e.getAsJsonObject();
                if (wanted.contains(c.get("id").getAsString())) out.add(orderRow(c, c.get("quantity").getAsInt()));
            }
        } else if (r.param("productId") != null) {
            JsonObject c = productById(s, r.param("productId"));
            if (c != null) out.add(orderRow(c, Integer.parseInt(r.param("quantity", "1"))));
        } else if (r.param("orderNum") != null) {
            // buying an order's products again
            JsonObject order = byId(s.list("tradeOrders"), "orderNum", r.param("orderNum"));
            if (order != null && order.has("productList")) {
                for (JsonElement e : order.getAsJsonArray("productList")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    // the SKU's title and subtitle the order keeps (itemTitle, itemSubTitle)
                    if (!row.has("skuName")) row.addProperty("skuName", row.has("itemName") ? row.get("itemName").getAsString() : row.has("itemTitle") ? row.get("itemTitle").getAsString() : "");
                    if (!row.has("subTitle") && row.has("itemSubTitle")) row.add("subTitle", row.get("itemSubTitle"));
                    row.addProperty("countPrice", row.get("productPrice").getAsDouble() * row.get("quantity").getAsInt());
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static JsonObject orderRow(JsonObject cart, int quantity) {
        JsonObject row = new JsonObject();
        row.addProperty("itemId", cart.get("itemId").getAsString());
        if (cart.has("id")) row.addProperty("cartItemId", cart.get("id").getAsString());
        row.addProperty("productId", cart.get("productId").getAsString());
        row.addProperty("quantity", quantity);
        row.addProperty("productName", cart.get("productName").getAsString());
        row.addProperty("skuName", cart.get("itemName").getAsString());
        row.addProperty("subTitle", cart.has("subTitle") ? cart.get("subTitle").getAsString() : "");
        row.addProperty("productImage", cart.get("productImage").getAsString());
        row.addProperty("productPrice", cart.get("productPrice").getAsDouble());
        row.addProperty("countPrice", cart.get("productPrice").getAsDouble() * quantity);
        return row;
    }

    /** One row of the order list: the order with its products as orderDetails and their count. */
    private static JsonObject listRow(JsonObject order, StubServer.Store s) {
        JsonObject row = order.deepCopy();
        int count = 0;
        JsonArray details = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("productList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("orderNum", order.get("orderNum").getAsString());
            for (String field : new String[]{"itemTitle", "itemSubTitle"}) if (!line.has(field)) line.addProperty(field, "");
            count += line.get("quantity").getAsInt();
            details.add(line);
        }
        row.add("orderDetails", details);
        row.addProperty("productNum", count);
        if (!row.has("packageId")) row.addProperty("packageId", "");
        JsonObject address = s.object("tradeAddress");
        if (!row.has("consignee") && address.has("consignee")) row.add("consignee", address.get("consignee"));
        return row;
    }

    private static JsonObject orderOr404(StubServer.Store s, String orderNum) {
        JsonObject order = byId(s.list("tradeOrders"), "orderNum", orderNum);
        if (order == null) return fail(1, "订单不存在");
        JsonObject out = order.deepCopy();
        // the invoice sent with the order (invoiceInfoVO) is the one the detail shows (invoiceInfoDTO)
        if (order.has("invoiceInfoVO")) out.add("invoiceInfoDTO", out.get("invoiceInfoVO"));
        // the product detail reads its rows as orderDetailDTOList
        if (order.has("productList")) out.add("orderDetailDTOList", out.get("productList"));
        return ok(out);
    }

    /** A null status cancels: an unpaid order is cancelled, a paid one goes to refunding. */
    private static JsonObject setStatus(StubServer.Store s, String orderNum, String status, String reason) {
        JsonObject order = byId(s.list("tradeOrders"), "orderNum", orderNum);
        if (order == null) return fail(1, "订单不存在");
        if (status == null) status = "2".equals(order.get("orderStatus").getAsString()) ? "4" : "205";
        order.addProperty("orderStatus", status);
        if (reason != null) order.addProperty("reasonRemark", reason);
        return ok(new JsonObject());
    }

    private static void fillRefund(JsonObject deposit, StubServer.Request r) {
        for (String field : new String[]{"openBank", "bankCode", "cartNum", "userName", "remark"}) {
            deposit.addProperty(field, r.param(field, ""));
        }
    }

    private static void addOperate(StubServer.Store s, String result, String role, String remark) {
        JsonObject step = new JsonObject();
        step.addProperty("resultstr", result);
        step.addProperty("roleStr", role);
        step.addProperty("options", remark);
        step.addProperty("dataDate", "2026-01-01 10:00:00");
        s.list("tradeRefundOperates").add(step);
    }
}
