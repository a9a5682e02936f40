// Stand-in back end (see StubServer): the message centre's endpoints: the message and
// notification categories with their unread counts, and the records of a category page by page.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageEndpoints {
    private static final String MESSAGE = "hikappservice/message/";

    private MessageEndpoints() {
    }

    static void register() {
        StubServer.add(MESSAGE + "category/list", (req, store) -> {
            JsonArray messages = new JsonArray();
            JsonArray notifications = new JsonArray();
            int messageUnread = 0;
            int notificationUnread = 0;
            for (JsonElement e : store.list("messageCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean notification = "notification".equals(c.remove("tab").getAsString());
                int unread = c.get("num").getAsInt();
                if (notification) {
                    notifications.add(c);
                    notificationUnread += unread;
                } else {
                    messages.add(c);
                    messageUnread += unread;
                }
            }
            JsonObject out = new JsonObject();
            out.add("message_list", messages);
            out.add("notification_list", notifications);
            out.addProperty("message_unread", messageUnread);
            out.addProperty("notification_unread", notificationUnread);
            return StubServer.ok(out);
        });
        StubServer.add(MESSAGE + "record/list", (req, store) -> {
            String type = req.param("type", "");
            int pageNum = Integer.parseInt(req.param("pageNum", "1"));
            int pageSize = Integer.parseInt(req.param("pageSize", "20"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.list("messageRecords")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) matching.add(e);
            }
            // The records of a type, once listed, are read: its categories count no unread any more.
            for (JsonElement e : store.list("messageCategories")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) e.getAsJsonObject().addProperty("num", 0);
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
                page.add(matching.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("data", page);
            return StubServer.ok(out);
        });
    }
}
