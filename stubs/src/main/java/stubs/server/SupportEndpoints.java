// Stand-in back end (see StubServer): the older support screens (apps the account authorized).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register() {
        // Apps the user (by mobile) granted access to; the older envelope: code "0" and data.
        StubServer.add("/usercenter/bindList", (request, store) -> {
            String mobile = request.param("mobile", "");
            JsonArray granted = new JsonArray();
            for (JsonElement e : store.list("supportAuthorizations")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) granted.add(e);
            }
            return reply("0", "success", granted);
        });
        // Removing an authorization: the app no longer shows in the user's list.
        StubServer.add("/usercenter/unbind", (request, store) -> {
            JsonArray all = store.list("supportAuthorizations");
            for (int i = 0; i < all.size(); i++) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (a.get("accountId").getAsString().equals(request.param("accountId"))
                        && a.get("systemCode").getAsString().equals(request.param("systemCode"))) {
                    all.remove(i);
                    return reply("0", "解除授权成功", null);
                }
            }
            return reply("1", "授权不存在", null);
        });
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) out.add("data", data);
        return out;
    }
}
