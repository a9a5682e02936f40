// Stand-in back end (see StubServer): the older support screens (apps the account authorized, article comments).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register() {
        registerArticleComments();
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

    // Comments of an article, newest first, ten a page; createtime is the seconds since posting.
    private static void registerArticleComments() {
        StubServer.add("/article/getCommentInfoList", (request, store) -> {
            String articleId = request.param("articleId", "");
            int page = Integer.parseInt(request.param("pageIndex", "1"));
            JsonArray all = store.list("supportArticleComments");
            JsonArray mine = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("articleId").getAsString().equals(articleId)) mine.add(shown(c));
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) pageItems.add(mine.get(i));
            return reply("0", "success", pageItems);
        });
        StubServer.add("/article/addCommentInfo", (request, store) -> {
            JsonObject c = new JsonObject();
            c.addProperty("articleId", request.param("articleId", ""));
            c.addProperty("commentId", "C" + System.nanoTime());
            c.addProperty("commentinfo", request.param("commentInfo", ""));
            c.addProperty("username", request.param("userName", ""));
            c.addProperty("nickname", request.param("userName", ""));
            c.addProperty("icon", "");
            c.addProperty("created", System.currentTimeMillis() / 1000);
            store.list("supportArticleComments").add(c);
            JsonArray data = new JsonArray();
            data.add(shown(c));
            return reply("0", "success", data);
        });
        // Only the author (by phone) may delete a comment.
        StubServer.add("/article/v1/deleteComment", (request, store) -> {
            JsonArray all = store.list("supportArticleComments");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("commentId").getAsString().equals(request.param("commentId", ""))) {
                    if (!c.get("username").getAsString().equals(request.param("userName", ""))) {
                        return reply("1", "只能删除自己的评论", null);
                    }
                    all.remove(i);
                    return reply("0", "success", null);
                }
            }
            return reply("1", "评论不存在", null);
        });
    }

    private static JsonObject shown(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000 - c.get("created").getAsLong()));
        return out;
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) out.add("data", data);
        return out;
    }
}
