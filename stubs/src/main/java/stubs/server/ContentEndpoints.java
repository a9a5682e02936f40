// Stand-in back end (see StubServer): articles, videos, scenes, solutions and the favourites of them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register() {
        registerComments();
        registerDetails();
        registerSolutions();
        registerPackages();
        registerInformation();
        // Favourites: one list a type (article, sceneLibrary, solutionLibrary, sceneVideo, learningVideo).
        StubServer.add("/app_merchants/collection/quantity/modules/get", (request, store) -> {
            JsonObject favorites = store.object("content_favorites");
            JsonObject counts = new JsonObject();
            counts.addProperty("topic", size(favorites, "topic"));
            counts.addProperty("studyVideo", size(favorites, "learningVideo"));
            counts.addProperty("article", size(favorites, "article"));
            counts.addProperty("sceneVideo", size(favorites, "sceneVideo"));
            counts.addProperty("solutionLibrary", size(favorites, "solutionLibrary"));
            counts.addProperty("image", size(favorites, "image"));
            return StubServer.ok(counts);
        });
        StubServer.add("/app_merchants/collection/get", (request, store) -> {
            JsonArray all = list(store.object("content_favorites"), request.param("type", ""));
            int pageSize = Integer.parseInt(request.param("pageSize", "10"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) rows.add(all.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", all.size());
            data.addProperty("pageSize", pageSize);
            data.addProperty("currentPage", page);
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        // Collect (cancel=0) or un-collect (cancel=1) one content of a type.
        StubServer.add("/app_merchants/collection/collect/do", (request, store) -> {
            JsonArray all = list(store.object("content_favorites"), request.param("type", ""));
            String id = request.param("id", "");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("id").getAsString().equals(id)) all.remove(i);
            }
            if ("0".equals(request.param("cancel", "0"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(id));
                // The favourites list shows the summary of the content, where the store has it.
                JsonElement detail = store.object("content_details").get(request.param("type", "") + ":" + id);
                if (detail != null) {
                    for (String field : new String[] {"title", "description", "picUrl", "videoUrl", "commentsQuantity", "browseQuantity", "tag"}) {
                        if (detail.getAsJsonObject().has(field)) item.add(field, detail.getAsJsonObject().get(field));
                    }
                }
                all.add(item);
            }
            return StubServer.ok(null);
        });
        // Solution detail: the screen reads nothing from it yet.
        StubServer.add("/open/v1/app/solution/", (request, store) -> {
            JsonObject detail = new JsonObject();
            detail.addProperty("contentId", Integer.parseInt(request.param("contentId", "0")));
            return StubServer.ok(detail);
        });
        // The solution detail's collect (JSON body: contentId): kept among the favourite solutions with the listed solution's summary.
        StubServer.add("/v1/content/favourite", (request, store) -> favourite(request, store, true));
        StubServer.add("/v1/content/unFavourite", (request, store) -> favourite(request, store, false));
        StubServer.add("/app_merchants/collection/delete", (request, store) -> {
            JsonArray all = list(store.object("content_favorites"), request.param("type", ""));
            Set<String> ids = new HashSet<>(Arrays.asList(request.param("id", "").split(",")));
            for (int i = all.size() - 1; i >= 0; i--) {
                if (ids.contains(all.get(i).getAsJsonObject().get("id").getAsString())) all.remove(i);
            }
            return StubServer.ok(new JsonPrimitive(true));
        });
    }

    private static JsonObject favourite(StubServer.Request request, StubServer.Store store, boolean add) {
        String id = request.param("contentId", "");
        JsonArray all = list(store.object("content_favorites"), "solutionLibrary");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("id").getAsString().equals(id)) all.remove(i);
        }
        for (JsonElement e : add ? store.list("content_solutions") : new JsonArray()) {
            JsonObject solution = e.getAsJsonObject();
            if (!solution.get("contentId").getAsString().equals(id)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", solution.get("contentId").getAsInt());
            item.add("title", solution.get("title"));
            item.add("picUrl", solution.get("mainPicUrl"));
            item.add("browseQuantity", solution.get("pv"));
            item.add("commentsQuantity", solution.get("commentCount"));
            all.add(item);
        }
        return StubServer.ok(new JsonPrimitive(true));
    }

    /** Details of articles, posters and scenes, keyed "type:id", with the user's collect state and the comments. */
    static void registerDetails() {
        StubServer.add("/app_merchants/information/article/detail/get", (request, store) -> detail(store, "article", request.param("id", "")));
        StubServer.add("/app_merchants/information/image/detail/get", (request, store) -> detail(store, "image", request.param("id", "")));
        // The articles recommended beside one: the other articles of its category.
        StubServer.add("/app_merchants/information/article/relevant/get", (request, store) -> {
            String id = request.param("id", "");
            JsonObject article = PointsEndpoints.find(store.list("content_articles"), id);
            String category = article == null ? null : article.get("category").getAsString();
            JsonArray others = new JsonArray();
            for (JsonElement e : store.list("content_articles")) {
                JsonObject row = e.getAsJsonObject();
                if (!row.get("id").getAsString().equals(id) && row.get("category").getAsString().equals(category)) others.add(row);
            }
            return StubServer.ok(others);
        });
        StubServer.add("/app_merchants/solutionCenter/sceneLibrary/detail/get", (request, store) -> detail(store, "sceneLibrary", request.param("id", "")));
        StubServer.add("/shop/scene-library/detail", (request, store) -> detail(store, "sceneLibrary", request.param("id", "")));
        // The scenes recommended beside one: the other scenes of the store.
        StubServer.add("/app_merchants/solutionCenter/sceneLibrary/relevant/get", (request, store) -> {
            JsonArray others = new JsonArray();
            for (String key : store.object("content_details").keySet()) {
                if (key.startsWith("sceneLibrary:") && !key.equals("sceneLibrary:" + request.param("id", ""))) {
                    others.add(store.object("content_details").get(key).deepCopy());
                }
            }
            return StubServer.ok(others);
        });
        StubServer.add("/app_merchants/information/sceneVideo/detail/get", (request, store) -> detail(store, "sceneVideo", request.param("id", "")));
        StubServer.add("/app_merchants/information/learningVideo/detail/get", (request, store) -> detail(store, "learningVideo", request.param("id", "")));
    }

    private static JsonObject detail(StubServer.Store store, String type, String id) {
        JsonElement found = store.object("content_details").get(type + ":" + id);
        if (found == null) return StubServer.fail(404, "内容不存在");
        JsonObject detail = found.getAsJsonObject().deepCopy();
        boolean collected = false;
        for (JsonElement item : list(store.object("content_favorites"), type)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) collected = true;
        }
        detail.addProperty("isCollected", collected ? 1 : 0);
        if (!detail.has("isThumbUp")) detail.addProperty("isThumbUp", 0);
        detail.add("comments", list(store.object("content_comments"), type + ":" + id).deepCopy());
        return StubServer.ok(detail);
    }

    /** The solution search: industries, sort options and the solutions whose title holds the keyword. */
    static void registerSolutions() {
        StubServer.add("/open/v1/industry/list/tree", (request, store) -> StubServer.ok(store.list("content_industries")));
        StubServer.add("/open/v1/solution/sort/list", (request, store) -> StubServer.ok(store.list("content_solution_sorts")));
        StubServer.add("/open/v1/solution/search", (request, store) -> {
            String keyword = request.param("keyword", "");
            String industry = request.param("oneIndustryId", "");
            String subIndustry = request.param("twoIndustryId", "");
            JsonArray found = new JsonArray();
            for (JsonElement item : store.list("content_solutions")) {
                JsonObject solution = item.getAsJsonObject();
                if (!solution.get("title").getAsString().contains(keyword)) continue;
                if (!industry.isEmpty() && !industry.equals(solution.get("oneIndustryId").getAsString())) continue;
                if (!subIndustry.isEmpty() && !(solution.has("twoIndustryId") && subIndustry.equals(solution.get("twoIndustryId").getAsString()))) continue;
                found.add(solution);
            }
            // The sort option's key: "pv" most viewed first, else ("publish") newest first.
            boolean byViews = "pv".equals(request.param("sort", ""));
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            for (JsonElement item : found) sorted.add(item);
            sorted.sort((a, b) -> byViews
                    ? Integer.compare(b.getAsJsonObject().get("pv").getAsInt(), a.getAsJsonObject().get("pv").getAsInt())
                    : b.getAsJsonObject().get("gmtPublish").getAsString().compareTo(a.getAsJsonObject().get("gmtPublish").getAsString()));
            found = new JsonArray();
            for (JsonElement item : sorted) found.add(item);
            return StubServer.ok(page(found, Integer.parseInt(request.param("page", "1")), Integer.parseInt(request.param("size", "20"))));
        });
        // A solution's detail: the listed solution with its counts, its goods (those stored with it, else none) and the user's favourite state (0 = collected).
        StubServer.add("/open/v1/app/solution/detail", (request, store) -> {
            String id = request.param("contentId", "");
            for (JsonElement item : store.list("content_solutions")) {
                JsonObject solution = item.getAsJsonObject();
                if (!solution.get("contentId").getAsString().equals(id)) continue;
                JsonObject detail = solution.deepCopy();
                int comments = list(store.object("content_comments"), "solutionLibrary:" + id).size();
                if (!detail.has("content")) detail.addProperty("content", "<p>" + solution.get("title").getAsString() + "</p>");
                detail.add("gmtModified", solution.get("gmtPublish"));
                if (!detail.has("attachs")) detail.add("attachs", new JsonArray());
                if (!detail.has("goods")) detail.add("goods", new JsonArray());
                JsonObject statistics = new JsonObject();
                statistics.addProperty("contentId", solution.get("contentId").getAsInt());
                statistics.addProperty("pageViewCount", solution.get("pv").getAsInt());
                // A like of the content (v1/content/like, kept in ugcLiveLikes) counts and shows as liked (0).
                boolean liked = store.list("ugcLiveLikes").contains(new JsonPrimitive(Long.parseLong(id)));
                statistics.addProperty("likeCount", liked ? 1 : 0);
                statistics.addProperty("pageDownloadCount", 0);
                statistics.addProperty("commentCount", comments);
                detail.add("statistics", statistics);
                detail.addProperty("likeStatus", liked ? 0 : 1);
                boolean collected = false;
                for (JsonElement favorite : list(store.object("content_favorites"), "solutionLibrary")) {
                    if (favorite.getAsJsonObject().get("id").getAsString().equals(id)) collected = true;
                }
                detail.addProperty("favouriteStatus", collected ? 0 : 1);
                return StubServer.ok(detail);
            }
            return StubServer.fail(404, "内容不存在");
        });
        // A page of a solution's comments, asked for as JSON (contentId, page, size).
        StubServer.add("/open/v1/comment/pageQuery", (request, store) -> StubServer.ok(page(
                list(store.object("content_comments"), "solutionLibrary:" + request.param("contentId", "")),
                Integer.parseInt(request.param("page", "1")), Integer.parseInt(request.param("size", "20")))));
    }

    /** The information channels and their lists (articles, videos, posters), narrowed by keyword. */
    static void registerInformation() {
        StubServer.add("/app_merchants/information/menu/get", (request, store) -> StubServer.ok(store.list("content_menus")));
        StubServer.add("/app_merchants/information/article/get", (request, store) -> listing(store.list("content_articles"), request));
        StubServer.add("/app_merchants/information/learningVideo/get", (request, store) -> listing(store.list("content_learning_videos"), request));
        StubServer.add("/app_merchants/information/sceneVideo/get", (request, store) -> listing(store.list("content_scene_videos"), request));
        StubServer.add("/app_merchants/information/image/get", (request, store) -> listing(store.list("content_posters"), request));
    }

    private static JsonObject listing(JsonArray all, StubServer.Request request) {
        String keyword = request.param("keyWord", "");
        String category = request.param("category", "");
        JsonArray found = new JsonArray();
        for (JsonElement item : all) {
            JsonObject row = item.getAsJsonObject();
            if (!row.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())) continue;
            if (!category.isEmpty() && row.has("category") && !category.equals(row.get("category").getAsString())) continue;
            found.add(row);
        }
        int pageSize = Integer.parseInt(request.param("pageSize", "10"));
        int page = Integer.parseInt(request.param("pageNumber", "1"));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", found.size());
        data.addProperty("pageSize", pageSize);
        data.addProperty("currentPage", page);
        data.add("rows", page(found, page, pageSize));
        return StubServer.ok(data);
    }

    /** Selected packages: the list, one package's detail and its spec combinations. */
    static void registerPackages() {
        StubServer.add("/app_merchants/package/packageList", (request, store) -> {
            JsonArray all = store.list("content_packages");
            int pageSize = Integer.parseInt(request.param("pageSize", "20"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", all.size());
            data.addProperty("pageSize", pageSize);
            data.addProperty("currentPage", page);
            data.add("rows", page(all, page, pageSize));
            return StubServer.ok(data);
        });
        StubServer.add("/app_merchants/package/info", (request, store) -> {
            for (JsonElement item : store.list("content_packages")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(request.param("id", ""))) {
                    JsonObject info = item.getAsJsonObject().deepCopy();
                    info.add("commentList", list(store.object("content_comments"), "package:" + request.param("id", "")).deepCopy());
                    return StubServer.ok(info);
                }
            }
            return StubServer.fail(404, "套装不存在");
        });
        StubServer.add("/app_merchants/package/getPackageCombines", (request, store) -> {
            // A package's spec groups and the priced combinations of their options, by package id.
            JsonElement found = store.object("content_package_specs").get(request.param("id", ""));
            JsonObject specs = found != null ? found.getAsJsonObject() : new JsonObject();
            if (!specs.has("packageFormatCombineDOs")) specs.add("packageFormatCombineDOs", new JsonArray());
            if (!specs.has("packageCombineDOs")) specs.add("packageCombineDOs", new JsonArray());
            return StubServer.ok(specs);
        });
    }

    static void registerComments() {
        // Comments and scores of a content, keyed "type:id"; the score object also holds the title and picture.
        StubServer.add("/vendorappservice/app_merchants/comment/get", (request, store) -> {
            JsonArray all = list(store.object("content_comments"), request.param("type", "") + ":" + request.param("id", ""));
            int pageSize = Integer.parseInt(request.param("pageSize", "10"));
            int page = Integer.parseInt(request.param("pageNumber", "1"));
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", all.size());
            data.addProperty("pageSize", pageSize);
            data.addProperty("currentPage", page);
            data.add("rows", page(all, page, pageSize));
            return StubServer.ok(data);
        });
        StubServer.add("/hikappservice/app_merchants/comment/get", (request, store) -> {
            JsonArray all = new JsonArray();
            JsonObject comments = store.object("content_comments");
            for (String key : comments.keySet()) {
                if (key.endsWith(":" + request.param("id", ""))) all.addAll(comments.getAsJsonArray(key));
            }
            int pageSize = Integer.parseInt(request.param("pageSize", "20"));
            JsonObject out = StubServer.ok(page(all, Integer.parseInt(request.param("pageNo", "1")), pageSize));
            out.addProperty("count", all.size());
            out.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
            return out;
        });
        StubServer.add("/app_merchants/comment/do", (request, store) -> {
            String content = request.param("content", "");
            if (content.trim().isEmpty()) return StubServer.fail(1, "评论内容不能为空");
            JsonArray all = list(store.object("content_comments"), request.param("type", "") + ":" + request.param("id", ""));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextCommentId(store));
            comment.addProperty("contentId", Integer.parseInt(request.param("id", "0")));
            comment.addProperty("content", content);
            comment.addProperty("nickname", "我");
            comment.addProperty("creator", "我");
            comment.addProperty("userId", "1");
            comment.addProperty("star", 5);
            comment.addProperty("likeCount", 0);
            comment.addProperty("likenumInt", 0);
            comment.addProperty("replyCount", 0);
            comment.addProperty("gmtCreate", "2024-03-01 10:00:00");
            comment.add("commentReplyList", new JsonArray());
            all.add(comment);
            // The content's detail counts it.
            JsonElement detail = store.object("content_details").get(request.param("type", "") + ":" + request.param("id", ""));
            if (detail != null && detail.getAsJsonObject().has("commentsQuantity")) {
                detail.getAsJsonObject().addProperty("commentsQuantity", detail.getAsJsonObject().get("commentsQuantity").getAsInt() + 1);
            }
            // A package's detail counts its comments in "comments".
            JsonObject pack = "package".equals(request.param("type", "")) ? PointsEndpoints.find(store.list("content_packages"), request.param("id", "")) : null;
            if (pack != null && pack.has("comments")) pack.addProperty("comments", pack.get("comments").getAsInt() + 1);
            return StubServer.ok(null);
        });
        // A comment on a solution, sent as JSON (contentId, star, content).
        StubServer.add("/v1/comment/save", (request, store) -> {
            String content = request.param("content", "");
            if (content.trim().isEmpty()) return StubServer.fail(1, "评论内容不能为空");
            JsonArray all = list(store.object("content_comments"), "solutionLibrary:" + request.param("contentId", ""));
            JsonObject comment = new JsonObject();
            // An id and the author ("creator", the name a solution comment shows), as a comment from
            // the comment dialog (comment/do) gets them; a like finds the comment by its id.
            comment.addProperty("id", nextCommentId(store));
            comment.addProperty("contentId", Integer.parseInt(request.param("contentId", "0")));
            comment.addProperty("content", content);
            comment.addProperty("star", Integer.parseInt(request.param("star", "5")));
            // the author the app sends (the user's nickname), or "我" when it sends none
            comment.addProperty("creator", request.param("creator", "我"));
            comment.addProperty("likeCount", 0);
            all.add(comment);
            return StubServer.ok(new JsonPrimitive(true));
        });
        // A like on a comment of a content of the sent type (the comment lists are keyed "type:contentId").
        StubServer.add("/app_merchants/comment/thumbUp/do", (request, store) -> {
            String type = request.param("type", "") + ":";
            for (JsonElement list : store.object("content_comments").entrySet().stream().filter(e -> e.getKey().startsWith(type)).map(e -> e.getValue()).toArray(JsonElement[]::new)) {
                for (JsonElement item : list.getAsJsonArray()) {
                    JsonObject comment = item.getAsJsonObject();
                    if (comment.get("id").getAsString().equals(request.param("id", ""))) {
                        int likes = comment.has("likeCount") ? comment.get("likeCount").getAsInt() : comment.has("likenumInt") ? comment.get("likenumInt").getAsInt() : 0;
                        comment.addProperty("likeCount", likes + 1);
                        comment.addProperty("likenumInt", likes + 1);
                        comment.addProperty("isThumbUp", 1);
                    }
                }
            }
            return StubServer.ok(null);
        });
        // A like on a content: its detail counts it and shows it liked.
        StubServer.add("/app_merchants/thumbUp/do", (request, store) -> {
            JsonElement found = store.object("content_details").get(request.param("type", "") + ":" + request.param("id", ""));
            if (found != null) {
                JsonObject detail = found.getAsJsonObject();
                detail.addProperty("likenumInt", (detail.has("likenumInt") ? detail.get("likenumInt").getAsInt() : 0) + 1);
                detail.addProperty("isThumbUp", 1);
            }
            return StubServer.ok(null);
        });
        StubServer.add("/app_merchants/comment/score/get", (request, store) -> {
            JsonObject score = scoreOf(store, request);
            return score == null ? StubServer.fail(404, "内容不存在") : StubServer.ok(score);
        });
        StubServer.add("/app_merchants/comment/score/do", (request, store) -> {
            JsonObject score = scoreOf(store, request);
            if (score == null) return StubServer.fail(404, "内容不存在");
            score.addProperty("score", Integer.parseInt(request.param("score", "0")));
            return StubServer.ok(null);
        });
    }

    /** A new comment's id: 9000 and up, one more for each comment made here. */
    private static int nextCommentId(StubServer.Store store) {
        int id = 9000 + store.list("content_comment_ids").size();
        store.list("content_comment_ids").add(id);
        return id;
    }

    /** The score of a stored content (its detail's title and picture; 0 while none is given), kept for the score sent. */
    private static JsonObject scoreOf(StubServer.Store store, StubServer.Request request) {
        String key = request.param("type", "") + ":" + request.param("id", "");
        JsonElement score = store.object("content_scores").get(key);
        JsonElement detail = store.object("content_details").get(key);
        if (score == null && detail != null) {
            JsonObject made = new JsonObject();
            for (String field : new String[] {"id", "title", "picUrl"}) made.add(field, detail.getAsJsonObject().get(field));
            made.addProperty("score", 0);
            store.object("content_scores").add(key, score = made);
        }
        return score == null ? null : score.getAsJsonObject();
    }

    private static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) rows.add(all.get(i));
        return rows;
    }

    private static JsonArray list(JsonObject favorites, String type) {
        JsonElement value = favorites.get(type);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            favorites.add(type, value);
        }
        return value.getAsJsonArray();
    }

    private static int size(JsonObject favorites, String type) {
        return list(favorites, type).size();
    }
}
