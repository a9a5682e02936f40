// Stand-in back end (see StubServer): the B2B part's endpoints (vouchers, orders, promotions).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class B2bEndpoints {
    private B2bEndpoints() {
    }

    static void register() {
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
}
