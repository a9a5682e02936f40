// Stand-in back end (see StubServer): the message centre's endpoints: the message and
// notification categories with their unread counts.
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
    }
}
