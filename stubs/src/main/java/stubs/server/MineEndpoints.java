// Stand-in back end (see StubServer): the mine page's tools: the wallet page and complaints and suggestions.
package stubs.server;

import com.google.gson.JsonArray;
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
        // The sender's complaints, a page from "start" of "count" rows, with the answers given (the
        // page's code "0" and items of id, feedback text, answer and time).
        StubServer.add("/connectWebsocket/feedbacklist", (request, store) -> {
            JsonArray all = store.list("mineFeedbacks");
            int start = Integer.parseInt(request.param("start", "0"));
            int count = Integer.parseInt(request.param("count", "10"));
            JsonArray items = new JsonArray();
            for (int i = start; i < all.size() && i < start + count; i++) {
                JsonObject f = all.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(i + 1));
                item.add("feedback", f.get("feedbackDetails"));
                if (f.has("answer")) item.add("answer", f.get("answer"));
                if (f.has("timestamp")) item.add("timestamp", f.get("timestamp"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("start", start);
            data.addProperty("total", all.size());
            JsonObject out = StubServer.ok(data);
            out.addProperty("code", "0");
            return out;
        });
        // A new complaint or suggestion: type 1 to 3 and its text, kept with its pictures and the time it came.
        StubServer.add("/api-cloud-merchant-service/v1/feedback/create", (request, store) -> {
            JsonObject sent = request.json;
            if (sent == null || !sent.has("feedbackDetails") || sent.get("feedbackDetails").getAsString().isEmpty()) {
                return StubServer.fail(400, "反馈内容不能为空");
            }
            int type = sent.get("feedbackType").getAsInt();
            if (type < 1 || type > 3) return StubServer.fail(400, "反馈类型有误");
            JsonObject record = sent.deepCopy();
            record.addProperty("read", true);
            record.addProperty("timestamp", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            store.list("mineFeedbacks").add(record);
            return StubServer.ok(new JsonPrimitive(true));
        });
    }
}
