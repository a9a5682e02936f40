// Stand-in back end (see StubServer): the user's delivery addresses (list, add, edit, delete,
// default), the four region levels of the address picker, and the dealer (B2B) address list, which
// the group purchase and points pages read too: the same addresses under its names; the older three-level region
// lists (/app/getProvince, getCity, getCitypart) answer from the same regions as the picker. The
// app sends these calls without a token, so they act on every stored address; with a bearer token,
// on that account's (accountNo).
// Addresses live in the store under "merchantAddresses", regions under "addressRegions".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class AddressEndpoints {
    private static final String BASE = "/api-cloud-merchant-service/v1/address/";
    private static final String[] FIELDS = {"contactName", "contactPhone", "provinceCode", "cityCode", "areaCode",
            "streetCode", "provinceName", "cityName", "areaName", "streetName", "detailedAddress"};

    private AddressEndpoints() {
    }

    static void register() {
        StubServer.add(BASE + "list", AddressEndpoints::list);
        StubServer.add(BASE + "add", AddressEndpoints::add);
        StubServer.add(BASE + "update", AddressEndpoints::update);
        StubServer.add(BASE + "delete", AddressEndpoints::delete);
        StubServer.add(BASE + "set-default", AddressEndpoints::setDefault);
        StubServer.add("/api-system/v1/region/list", AddressEndpoints::regions);
        StubServer.add("/appservice/app/getProvince", (request, store) -> StubServer.ok(olderRegions(store, "")));
        StubServer.add("/appservice/app/getCity", (request, store) -> StubServer.ok(olderRegions(store, request.param("provinceCode", "-"))));
        StubServer.add("/appservice/app/getCitypart", (request, store) -> StubServer.ok(olderRegions(store, request.param("cityCode", "-"))));
        StubServer.add("hikappservice/address/getUserAddress", (request, store) -> StubServer.ok(dealerAddresses(store)));
    }

    /** The fields of the dealer (B2B), group purchase and points addresses, each with the stored address's field it shows. */
    private static final String[][] DEALER_ADDRESS_NAMES = {{"id", "id"}, {"isDefault", "isDefault"}, {"userName", "contactName"},
            {"mobile", "contactPhone"}, {"provinceName", "provinceName"}, {"cityName", "cityName"}, {"districtName", "areaName"}};

    /** The addresses under the names the dealer (B2B) list, the group purchase and the points pages read. */
    static JsonArray dealerAddresses(StubServer.Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("merchantAddresses")) {
            JsonObject address = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String[] name : DEALER_ADDRESS_NAMES) row.add(name[0], address.get(name[1]));
            // the street, which these pages have no field for, leads the detailed address
            row.addProperty("address", (address.has("streetName") ? address.get("streetName").getAsString() : "")
                    + address.get("detailedAddress").getAsString());
            rows.add(row);
        }
        return rows;
    }

    private static String owner(StubServer.Request request, StubServer.Store store) {
        JsonObject account = AccountEndpoints.byToken(request, store);
        return account == null ? null : account.get("accountNo").getAsString();
    }

    private static boolean owns(String owner, JsonObject address) {
        return owner == null || (address.has("accountNo") && owner.equals(address.get("accountNo").getAsString()));
    }

    private static JsonObject find(StubServer.Store store, String owner, String id) {
        for (JsonElement e : store.list("merchantAddresses")) {
            JsonObject address = e.getAsJsonObject();
            if (owns(owner, address) && address.get("id").getAsString().equals(id)) return address;
        }
        return null;
    }

    /** Only one address of an account is the default. */
    private static void makeDefault(StubServer.Store store, String owner, JsonObject chosen) {
        for (JsonElement e : store.list("merchantAddresses")) {
            JsonObject address = e.getAsJsonObject();
            if (owns(owner, address)) address.addProperty("isDefault", address == chosen ? 1 : 0);
        }
    }

    private static void copyFields(StubServer.Request request, JsonObject into) {
        for (String field : FIELDS) {
            if (request.param(field) != null) into.addProperty(field, request.param(field));
        }
    }

    private static Object list(StubServer.Request request, StubServer.Store store) {
        String owner = owner(request, store);
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.list("merchantAddresses")) {
            if (owns(owner, e.getAsJsonObject())) mine.add(e);
        }
        return StubServer.ok(mine);
    }

    private static Object add(StubServer.Request request, StubServer.Store store) {
        String owner = owner(request, store);
        int id = 500;
        for (JsonElement e : store.list("merchantAddresses")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject address = new JsonObject();
        address.addProperty("id", id + 1);
        if (owner != null) address.addProperty("accountNo", owner);
        address.addProperty("isDefault", 0);
        copyFields(request, address);
        store.list("merchantAddresses").add(address);
        if ("1".equals(request.param("isDefault"))) makeDefault(store, owner, address);
        return StubServer.ok(null);
    }

    private static Object update(StubServer.Request request, StubServer.Store store) {
        String owner = owner(request, store);
        JsonObject address = find(store, owner, request.param("id", ""));
        if (address == null) return StubServer.fail(404, "地址不存在");
        copyFields(request, address);
        if ("1".equals(request.param("isDefault"))) makeDefault(store, owner, address);
        return StubServer.ok(null);
    }

    private static Object delete(StubServer.Request request, StubServer.Store store) {
        String owner = owner(request, store);
        JsonObject address = find(store, owner, request.param("id", ""));
        if (address == null) return StubServer.fail(404, "地址不存在");
        for (Iterator<JsonElement> it = store.list("merchantAddresses").iterator(); it.hasNext(); ) {
            if (it.next() == address) it.remove();
        }
        return StubServer.ok(null);
    }

    private static Object setDefault(StubServer.Request request, StubServer.Store store) {
        String owner = owner(request, store);
        JsonObject address = find(store, owner, request.param("id", ""));
        if (address == null) return StubServer.fail(404, "地址不存在");
        makeDefault(store, owner, address);
        return StubServer.ok(null);
    }

    /** The regions under parentCode; without one, the provinces. */
    private static Object regions(StubServer.Request request, StubServer.Store store) {
        String parent = request.param("parentCode", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("addressRegions")) {
            JsonObject region = e.getAsJsonObject();
            if (parent.equals(region.get("parentCode").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("name", region.get("name"));
                row.add("code", region.get("code"));
                out.add(row);
            }
        }
        return StubServer.ok(out);
    }

    /** The regions under parent, named as the older region lists name them. */
    private static JsonArray olderRegions(StubServer.Store store, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("addressRegions")) {
            JsonObject region = e.getAsJsonObject();
            if (parent.equals(region.get("parentCode").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("regionName", region.get("name"));
                row.add("regionCode", region.get("code"));
                out.add(row);
            }
        }
        return out;
    }
}
