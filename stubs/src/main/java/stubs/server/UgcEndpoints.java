// Stand-in back end (see StubServer): user posts and people (fans, follows, visitors, profile text).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubs.server.StubServer.add;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

final class UgcEndpoints {
    private UgcEndpoints() {
    }

    static void register() {
        // listType 1: recent visitors (with the time of the visit, "date"), 2: fans (users following userId), 0 and 3: users userId follows
        add("hikappservice/app_merchants/ugc/getVisitorList", (request, store) -> {
            int userId = Integer.parseInt(request.param("userId", "0"));
            int listType = Integer.parseInt(request.param("listType", "2"));
            int page = Math.max(1, Integer.parseInt(request.param("indexPage", "1")));
            int size = Math.max(1, Integer.parseInt(request.param("pageSize", "20")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.list("ugcFollows")) {
                JsonObject f = e.getAsJsonObject();
                int from = f.get("from").getAsInt();
                int to = f.get("to").getAsInt();
                if (listType == 2 && to == userId) rows.add(user(store, from, userId));
                else if ((listType == 0 || listType == 3) && from == userId) rows.add(user(store, to, userId));
            }
            if (listType == 1) {
                for (JsonElement e : store.list("ugcVisitors")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.get("to").getAsInt() != userId) continue;
                    JsonObject visitor = user(store, v.get("from").getAsInt(), userId);
                    if (v.has("date")) visitor.add("date", v.get("date"));
                    rows.add(visitor);
                }
            }
            return ok(paging(rows, page, size));
        });
        // The focus endpoint also cancels: its body's isFocus is 0 to follow and 1 to unfollow.
        add("/api-cloud-merchant-service/v1/contentUser/focus", (request, store) -> follow(request, store,
                request.json == null || !request.json.has("isFocus") || request.json.get("isFocus").getAsInt() != 1));
        add("/api-cloud-merchant-service/v1/contentUser/unfocus", (request, store) -> follow(request, store, false));
        // A new post (JSON body: postDesc, topicIds, spuNos, address, urlList): kept in ugcPosts, answered with its id.
        add("/api-cloud-merchant-service/v1/post/appAdd", (request, store) -> {
            if (request.json == null || !request.json.has("topicIds") || request.json.getAsJsonArray("topicIds").size() == 0) {
                return fail(1, "topicIds missing");
            }
            JsonArray posts = store.list("ugcPosts");
            JsonObject post = request.json.deepCopy();
            post.addProperty("id", posts.size() + 1);
            posts.add(post);
            return ok(post.get("id"));
        });
        // A post written for a topic (form field data: the post's JSON): kept in ugcPosts, answered with its id and status.
        add("hikappservice/app_merchants/ugc/modifyTopic", (request, store) -> {
            JsonArray posts = store.list("ugcPosts");
            JsonObject post = com.google.gson.JsonParser.parseString(request.param("data", "{}")).getAsJsonObject();
            post.addProperty("id", posts.size() + 1);
            posts.add(post);
            JsonObject answer = new JsonObject();
            answer.add("id", post.get("id"));
            answer.addProperty("status", 0);
            return ok(answer);
        });
        // An answer to a question (JSON body: content, pid, contentId, urlList): kept in ugcAnswers, answered with its id.
        add("/api-cloud-merchant-service/v1/answer/add", (request, store) -> {
            if (request.json == null || !request.json.has("contentId") || request.json.get("contentId").getAsLong() <= 0) {
                return fail(1, "contentId missing");
            }
            JsonArray answers = store.list("ugcAnswers");
            JsonObject answer = request.json.deepCopy();
            answer.addProperty("id", answers.size() + 1);
            answers.add(answer);
            return ok(answer.get("id"));
        });
        // A question (JSON body: title, postDesc, postType, topicIds, urlList): kept in ugcQuestions.
        add("/api-cloud-merchant-service/v1/question/add", (request, store) -> {
            if (request.json == null || !request.json.has("title") || request.json.get("title").getAsString().trim().isEmpty()) {
                return fail(1, "title missing");
            }
            JsonArray questions = store.list("ugcQuestions");
            JsonObject question = request.json.deepCopy();
            question.addProperty("id", questions.size() + 1);
            questions.add(question);
            return ok(new com.google.gson.JsonPrimitive(true));
        });
        // The posts about a product (its itemId), newest first, a page at a time (indexPage from 1; a lower one is the first):
        // the product page's discussion anchor and its all-discussions list.
        add("hikappservice/app_merchants/ugc/searchItemTopicList", (request, store) -> {
            String itemId = request.param("itemId", "");
            int page = Math.max(1, Integer.parseInt(request.param("indexPage", "1")));
            int size = Math.max(1, Integer.parseInt(request.param("pageSize", "20")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.list("ugcItemPosts")) {
                JsonObject post = e.getAsJsonObject();
                if (itemId.equals(post.get("itemId").getAsString())) rows.add(post);
            }
            JsonArray newest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
            return ok(paging(newest, page, size));
        });
        // A like (actionType 3) or its cancel (4) of a post about a product: its likeCount and the user's liked mark; a download (2): its downloadCount.
        add("hikappservice/app_merchants/ugc/countActionAmount", (request, store) -> {
            String id = request.param("id", "");
            String type = request.param("actionType", "");
            for (JsonElement e : store.list("ugcItemPosts")) {
                JsonObject post = e.getAsJsonObject();
                if (!id.equals(post.get("contentId").getAsString())) continue;
                if (!post.has("counts")) post.add("counts", new JsonObject());
                JsonObject counts = post.getAsJsonObject("counts");
                if ("2".equals(type)) {
                    int downloads = counts.has("downloadCount") ? counts.get("downloadCount").getAsInt() : 0;
                    counts.addProperty("downloadCount", downloads + 1);
                    return ok(new JsonPrimitive(downloads + 1));
                }
                int likes = counts.has("likeCount") ? counts.get("likeCount").getAsInt() : 0;
                if ("3".equals(type)) likes++;
                else if ("4".equals(type)) likes = Math.max(0, likes - 1);
                else return fail(1, "actionType not kept");
                counts.addProperty("likeCount", likes);
                post.addProperty("liked", "3".equals(type) ? 1 : 0);
                return ok(new JsonPrimitive(likes));
            }
            return fail(1, "no such post");
        });
        // Live rooms (ugcLives): a room's detail (without its password), with the like state and count of the likes kept in
        // ugcLiveLikes (content ids the user likes), its comments (ugcLiveMessages, which the chat
        // socket adds to), its invitation rank, and the shares the app reports (kept in ugcShares).
        add("/api-cloud-merchant-service/open/v1/live/detail/*", (request, store) -> {
            long id = Long.parseLong(request.path.substring(request.path.lastIndexOf('/') + 1));
            JsonObject room = findLive(store, id);
            if (room != null) {
                JsonObject live = room.deepCopy();
                boolean liked = store.list("ugcLiveLikes").contains(new JsonPrimitive(id));
                JsonObject statistics = live.has("statistics") ? live.getAsJsonObject("statistics") : new JsonObject();
                int likes = statistics.has("likeCount") ? statistics.get("likeCount").getAsInt() : 0;
                statistics.addProperty("likeCount", likes + (liked ? 1 : 0));
                live.add("statistics", statistics);
                live.addProperty("likeStatus", liked ? 0 : 1);
                live.addProperty("userMessageStatus", store.list("ugcLiveMutes").contains(mute(id, store.object("ugcMe").get("userId"))) ? 0 : 1);
                live.remove("password");
                return ok(live);
            }
            return fail(404, "no live " + id);
        });
        // A password room's check (accessType 1): whether the sent checkStr is the room's password.
        add("/api-cloud-merchant-service/open/v1/live/access-check", (request, store) -> {
            if (request.json == null || !request.json.has("contentId")) return fail(1, "contentId missing");
            long id = request.json.get("contentId").getAsLong();
            String sent = request.json.has("checkStr") ? request.json.get("checkStr").getAsString() : "";
            JsonObject live = findLive(store, id);
            if (live == null) return fail(404, "no live " + id);
            return ok(new JsonPrimitive(live.has("password") && live.get("password").getAsString().equals(sent)));
        });
        // A room's moderation (body: contentId, userId): mute keeps the user in the room's muted set (ugcLiveMutes), which the
        // detail's userMessageStatus (0 muted, 1 not) reads for the signed-in user (ugcMe); kick takes them out and records them (ugcLiveKicks).
        add("/api-cloud-merchant-service/v1/live/mute", (request, store) -> moderate(request, store, true));
        add("/api-cloud-merchant-service/v1/live/kick", (request, store) -> moderate(request, store, false));
        add("/api-cloud-merchant-service/v1/content/like/*", (request, store) -> like(request, store, true));
        add("/api-cloud-merchant-service/v1/content/unlike/*", (request, store) -> like(request, store, false));
        add("/api-cloud-merchant-service/open/v1/live-message/page", (request, store) -> ok(ofContent(store, "ugcLiveMessages", request)));
        add("/api-cloud-merchant-service/open/v1/live/rank", (request, store) -> ok(ofContent(store, "ugcLiveRanks", request)));
        add("/api-cloud-merchant-service/v1/content/share", (request, store) -> {
            if (request.json == null || !request.json.has("contentId")) return fail(1, "contentId missing");
            store.list("ugcShares").add(request.json.deepCopy());
            return ok(new JsonPrimitive(true));
        });
        add("/api-cloud-merchant-service/v1/topicCategory/selectlist", (request, store) -> ok(store.list("ugcCategories")));
        add("hikappservice/app_merchants/ugcComment/replyComment", (request, store) -> {
            String content = request.param("commentContent");
            if (content == null || content.trim().isEmpty()) return fail(1, "commentContent missing");
            JsonArray comments = store.list("ugcComments");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", comments.size() + 1);
            for (String key : new String[]{"postId", "commentId", "replyUserId", "replyCommentId", "commentType", "userType"}) {
                String value = request.param(key);
                if (value != null) comment.addProperty(key, value);
            }
            comment.addProperty("commentContent", content);
            comment.addProperty("createTime", System.currentTimeMillis());
            comments.add(comment);
            return ok(null);
        });
        // Replies of one comment: the replies sent to it (replyComment, kept with the time it came), written by the signed-in user;
        // a reply to a reply names the user it answers (recieverName).
        add("hikappservice/app_merchants/ugcComment/topicCommentReplyList", (request, store) -> {
            String topicId = request.param("topicId", "");
            String commentId = request.param("commentId", "");
            int page = Math.max(1, Integer.parseInt(request.param("indexPage", "1")));
            int size = Math.max(1, Integer.parseInt(request.param("pageSize", "20")));
            int me = store.object("ugcMe").has("userId") ? store.object("ugcMe").get("userId").getAsInt() : 0;
            JsonObject author = findUser(store, me);
            JsonArray replies = new JsonArray();
            for (JsonElement e : store.list("ugcComments")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("postId") || !c.has("commentId")) continue;
                if (!topicId.equals(c.get("postId").getAsString()) || !commentId.equals(c.get("commentId").getAsString())) continue;
                JsonObject reply = new JsonObject();
                reply.addProperty("id", c.get("id").getAsLong());
                reply.addProperty("userId", me);
                if (author != null && author.has("name")) reply.addProperty("name", author.get("name").getAsString());
                reply.addProperty("content", c.get("commentContent").getAsString());
                if (c.has("createTime")) reply.add("createTime", c.get("createTime"));
                JsonObject receiver = c.has("replyUserId") ? findUser(store, c.get("replyUserId").getAsInt()) : null;
                if (receiver != null && receiver.has("name")) reply.addProperty("recieverName", receiver.get("name").getAsString());
                replies.add(reply);
            }
            JsonObject paged = paging(replies, page, size);
            JsonObject out = new JsonObject();
            out.add("list", paged.get("rows"));
            out.addProperty("hasNextPage", page * size < replies.size());
            return ok(out);
        });
        add("hikappservice/app_merchants/ugc/editUserHomepageInfo", (request, store) -> {
            String userId = request.param("userId");
            if (userId == null) return fail(1, "userId missing");
            JsonObject user = findUser(store, Integer.parseInt(userId));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", Integer.parseInt(userId));
                store.list("ugcUsers").add(user);
            }
            copy(request, user, "nickName", "name");
            copy(request, user, "avatar", "avatar");
            copy(request, user, "userRank", "userRank");
            copy(request, user, "userSynopsis", "userSynopsis");
            return ok(null);
        });
    }

    /** Follows or unfollows each user of socialList (or the one focusId, as the live room sends) for the signed-in user (seed key ugcMe). */
    private static JsonObject follow(StubServer.Request request, StubServer.Store store, boolean focus) {
        if (request.json != null && !request.json.has("socialList") && request.json.has("focusId")) {
            JsonObject one = new JsonObject();
            one.add("socialUserId", request.json.get("focusId"));
            JsonArray list = new JsonArray();
            list.add(one);
            request.json.add("socialList", list);
        }
        if (request.json == null || !request.json.has("socialList")) return fail(1, "socialList missing");
        int me = store.object("ugcMe").has("userId") ? store.object("ugcMe").get("userId").getAsInt() : 0;
        JsonArray follows = store.list("ugcFollows");
        for (JsonElement e : request.json.getAsJsonArray("socialList")) {
            int to = e.getAsJsonObject().get("socialUserId").getAsInt();
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("from").getAsInt() == me && f.get("to").getAsInt() == to) follows.remove(i);
            }
            if (focus) {
                JsonObject f = new JsonObject();
                f.addProperty("from", me);
                f.addProperty("to", to);
                follows.add(f);
            }
        }
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    private static JsonObject user(StubServer.Store store, int id, int viewer) {
        JsonObject found = findUser(store, id);
        JsonObject user = found == null ? new JsonObject() : found.deepCopy();
        user.addProperty("userId", id);
        boolean follows = false;
        boolean followed = false;
        for (JsonElement e : store.list("ugcFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsInt() == viewer && f.get("to").getAsInt() == id) follows = true;
            if (f.get("from").getAsInt() == id && f.get("to").getAsInt() == viewer) followed = true;
        }
        user.addProperty("isFollow", follows ? (followed ? 2 : 1) : 0);
        return user;
    }

    private static JsonObject moderate(StubServer.Request request, StubServer.Store store, boolean mute) {
        if (request.json == null || !request.json.has("contentId") || !request.json.has("userId")) return fail(1, "contentId or userId missing");
        long id = request.json.get("contentId").getAsLong();
        if (findLive(store, id) == null) return fail(404, "no live " + id);
        JsonObject entry = mute(id, request.json.get("userId"));
        store.list("ugcLiveMutes").remove(entry);
        if (mute) store.list("ugcLiveMutes").add(entry);
        else store.list("ugcLiveKicks").add(entry);
        return ok(new JsonPrimitive(true));
    }

    private static JsonObject findLive(StubServer.Store store, long contentId) {
        for (JsonElement e : store.list("ugcLives")) {
            if (e.getAsJsonObject().get("contentId").getAsLong() == contentId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject mute(long contentId, JsonElement userId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("contentId", contentId);
        entry.addProperty("userId", userId == null ? "" : userId.getAsString());
        return entry;
    }

    private static JsonObject like(StubServer.Request request, StubServer.Store store, boolean like) {
        JsonPrimitive id = new JsonPrimitive(Long.parseLong(request.path.substring(request.path.lastIndexOf('/') + 1)));
        JsonArray likes = store.list("ugcLiveLikes");
        if (like && !likes.contains(id)) likes.add(id);
        if (!like) likes.remove(id);
        return ok(new JsonPrimitive(true));
    }

    private static JsonArray ofContent(StubServer.Store store, String list, StubServer.Request request) {
        String contentId = request.param("contentId", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list(list)) {
            if (e.getAsJsonObject().get("contentId").getAsString().equals(contentId)) rows.add(e);
        }
        return rows;
    }

    static JsonObject findUser(StubServer.Store store, int id) {
        for (JsonElement e : store.list("ugcUsers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject paging(JsonArray all, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", all.size());
        out.addProperty("pageSize", size);
        out.addProperty("currentPage", page);
        out.add("rows", rows);
        return out;
    }

    private static void copy(StubServer.Request request, JsonObject into, String from, String to) {
        String value = request.param(from);
        if (value != null) into.addProperty(to, value);
    }
}
