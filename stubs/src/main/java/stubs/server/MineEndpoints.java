// Stand-in back end (see StubServer): the mine page's tools: the wallet page and complaints and suggestions.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register() {
        // The wallet page of the sender's token, on this server.
        StubServer.add("/pay/walletIndex", (request, store) -> {
            String token = request.param("accessToken", "");
            if (token.isEmpty()) return StubServer.fail(2, "请先登录");
            JsonObject data = new JsonObject();
            data.addProperty("url", "http://" + request.headers.get("host") + "/pay/walletPage?accessToken=" + token);
            return StubServer.ok(data);
        });
        // How many answered complaints are not read yet (seed key mineFeedbacks).
        StubServer.add("/api-cloud-merchant-service/v1/feedback/state", (request, store) -> {
            int unread = 0;
            for (JsonElement e : store.list("mineFeedbacks")) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("answer") && !f.get("read").getAsBoolean()) unread++;
            }
            return StubServer.ok(new JsonPrimitive(unread));
        });
        // A new complaint or suggestion: type 1 to 3 and its text, kept with its pictures.
        StubServer.add("/api-cloud-merchant-service/v1/feedback/create", (request, store) -> {
            JsonObject sent = request.json;
            if (sent == null || !sent.has("feedbackDetails") || sent.get("feedbackDetails").getAsString().isEmpty()) {
                return StubServer.fail(400, "反馈内容不能为空");
            }
            int type = sent.get("feedbackType").getAsInt();
            if (type < 1 || type > 3) return StubServer.fail(400, "反馈类型有误");
            JsonObject record = sent.deepCopy();
            record.addProperty("read", true);
            store.list("mineFeedbacks").add(record);
            return StubServer.ok(new JsonPrimitive(true));
        });
    }
}
