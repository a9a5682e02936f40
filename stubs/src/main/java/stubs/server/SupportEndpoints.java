// Stand-in back end (see StubServer): the older support screens (apps the account authorized, articles and their comments,
// service branches, purchase channels, dealers on the map, head photos, the account's push switch, the app's releases).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register() {
        registerArticleComments();
        registerArticles();
        registerSettings();
        registerChannels();
        // A cropped head photo (multipart "file"): kept by its file name, answered with its address.
        StubServer.add("/sn/mobileuploadimage", (request, store) -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(request.body);
            if (!m.find()) return reply("1", "未收到文件", null);
            store.list("supportUploadedPhotos").add(m.group(1));
            JsonObject data = new JsonObject();
            data.addProperty("photoUrl", "/upload/photo/" + m.group(1));
            return reply("0", "success", data);
        });
        // A photo or video of the upload grid (UploadManager, multipart "file"): kept by its sent
        // file name, answered with the key the app then sends with the form it belongs to.
        StubServer.add("/api-file/aws/file", (request, store) -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(request.body);
            if (!m.find()) return StubServer.fail(1, "未收到文件");
            store.list("uploadedFiles").add(m.group(1));
            return StubServer.ok(new com.google.gson.JsonPrimitive("ugc/" + m.group(1)));
        });
        // A file taken off the upload grid (form "amzUrl", the key answered above): no longer kept.
        StubServer.add("/appUpload/ugc-upload/deleteFile", (request, store) -> {
            String key = request.param("amzUrl", "");
            boolean removed = key.startsWith("ugc/") && store.list("uploadedFiles").remove(new com.google.gson.JsonPrimitive(key.substring(4)));
            return removed ? StubServer.ok(null) : StubServer.fail(1, "文件不存在");
        });
        // Apps the user (by mobile, as the user info shows it) granted access to; the older envelope: code "0" and data.
        StubServer.add("/usercenter/bindList", (request, store) -> {
            String mobile = plainPhone(store, request.param("mobile"));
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

    // Purchase channels of a type: the provinces with their counts, and one province's channels.
    private static void registerChannels() {
        StubServer.add("/services/channelDistList", (request, store) -> {
            String type = request.param("type", "3");
            java.util.Map<String, JsonObject> provinces = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.list("supportChannels")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("type").getAsString().equals(type)) continue;
                JsonObject p = provinces.computeIfAbsent(c.get("provCode").getAsString(), code -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("provCode", code);
                    n.addProperty("provName", c.get("provName").getAsString());
                    n.addProperty("branchNum", 0);
                    return n;
                });
                p.addProperty("branchNum", p.get("branchNum").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            provinces.values().forEach(list::add);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("message", "success");
            out.add("provinceList", list);
            return out;
        });
        // Dealers on the map (older form: dealerType, address, lat, lng): those whose type codes hold
        // the sent type (all when none is sent), nearest first, with their distance in kilometres.
        StubServer.add("/sro/shopMap", (request, store) -> {
            String type = request.param("dealerType", "");
            double lat = Double.parseDouble(request.param("lat", "0"));
            double lng = Double.parseDouble(request.param("lng", "0"));
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : store.list("supportMapDealers")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (!type.isEmpty() && !d.get("dealerType").getAsString().contains(type)) continue;
                double km = Math.hypot((d.get("mapLat").getAsDouble() - lat) * 111.0,
                        (d.get("mapLng").getAsDouble() - lng) * 111.0 * Math.cos(Math.toRadians(lat)));
                d.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", km));
                found.add(d);
            }
            found.sort(java.util.Comparator.comparingDouble(d -> Double.parseDouble(d.get("distance").getAsString())));
            JsonArray data = new JsonArray();
            found.forEach(data::add);
            return reply("0", "success", data);
        });
        StubServer.add("/services/channelList", (request, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("supportChannels")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("type").getAsString().equals(request.param("type", "3"))
                        && c.get("provCode").getAsString().equals(request.param("provCode", ""))) list.add(c);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("message", "success");
            out.add("channelList", list);
            return out;
        });
    }

    // The settings and account pages: the newest release for the sender's system, and the push
    // switch of an account (no data when the account has none).
    private static void registerSettings() {
        StubServer.add("/api-tech-service/app/upgrade", (request, store) -> {
            int os = request.json != null && request.json.has("os") ? request.json.get("os").getAsInt() : 0;
            JsonObject newest = null;
            for (JsonElement e : store.list("supportAppReleases")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("os").getAsInt() != os) continue;
                if (newest == null || r.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = r;
            }
            return StubServer.ok(newest);
        });
        // A release's package (the apkUrl of supportAppReleases), as uploaded (supportAppPackages).
        StubServer.add("/upload/app/*", (request, store) -> {
            for (JsonElement e : store.list("supportAppPackages")) {
                if (request.path.endsWith(e.getAsJsonObject().get("path").getAsString())) return e.getAsJsonObject().get("content").getAsString();
            }
            return StubServer.fail(404, "no package " + request.path);
        });
        // A device that took a release reports it (kept by version id).
        StubServer.add("/api-tech-service/app/upgradeApplySuccess", (request, store) -> {
            store.list("supportUpgradeApplies").add(request.param("versionId", ""));
            return StubServer.ok(null);
        });
        StubServer.add("/usercenter-api/app/user/pushSwitch", (request, store) -> {
            String mobile = plainPhone(store, request.param("mobile"));
            for (JsonElement e : store.list("supportPushSwitches")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return StubServer.ok(e);
            }
            return StubServer.ok(null);
        });
        // The service branches of one province (older branch list: provCode), or, for the branch
        // picker, which sends its position (latitude, longitude), all of them nearest first.
        StubServer.add("/services/serviceList", (request, store) -> {
            JsonArray list = new JsonArray();
            String provCode = request.param("provCode");
            java.util.List<JsonObject> near = new java.util.ArrayList<>();
            for (JsonElement e : store.list("supportServiceBranches")) {
                if (provCode == null && request.param("latitude") != null) near.add(e.getAsJsonObject());
                else if (e.getAsJsonObject().get("provCode").getAsString().equals(provCode == null ? "" : provCode)) list.add(e);
            }
            double lat = Double.parseDouble(request.param("latitude", "0"));
            double lng = Double.parseDouble(request.param("longitude", "0"));
            near.sort(java.util.Comparator.comparingDouble(b -> Math.hypot(
                    b.get("latitude").getAsDouble() - lat, b.get("longitude").getAsDouble() - lng)));
            near.forEach(list::add);
            // this list's readers (Channel) take the phone as "tel"; the branch rows keep it as "tels"
            JsonArray rows = new JsonArray();
            for (JsonElement e : list) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("tel", row.get("tels"));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("message", "success");
            out.add("serviceList", rows);
            return out;
        });
        // Service branches by province, the nearest to the sent position first.
        StubServer.add("/services/serviceListMobile", (request, store) -> {
            double lat = Double.parseDouble(request.param("latitude", "0"));
            double lng = Double.parseDouble(request.param("longitude", "0"));
            java.util.List<JsonObject> branches = new java.util.ArrayList<>();
            for (JsonElement e : store.list("supportServiceBranches")) branches.add(e.getAsJsonObject());
            branches.sort(java.util.Comparator.comparingDouble(b -> Math.hypot(
                    b.get("latitude").getAsDouble() - lat, b.get("longitude").getAsDouble() - lng)));
            java.util.Map<String, JsonObject> provinces = new java.util.LinkedHashMap<>();
            for (JsonObject b : branches) {
                String name = b.get("provinceName").getAsString();
                JsonObject province = provinces.get(name);
                if (province == null) {
                    province = new JsonObject();
                    province.addProperty("provinceName", name);
                    province.add("tServiceBranch", new JsonArray());
                    provinces.put(name, province);
                }
                province.getAsJsonArray("tServiceBranch").add(b);
                province.addProperty("provinceNum", province.getAsJsonArray("tServiceBranch").size());
            }
            JsonArray data = new JsonArray();
            provinces.values().forEach(data::add);
            return reply("0", "success", data);
        });
    }

    // Comments of an article, newest first, pageNumber (else ten) a page; createtime is the seconds
    // since posting.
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
            return reply("0", "success", page(mine, String.valueOf(page), Integer.parseInt(request.param("pageNumber", "10"))));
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

    // Articles: a category's list, search by keyword, the common questions, one article's detail,
    // likes and collections (by the user's phone).
    private static void registerArticles() {
        StubServer.add("/article/getAllZixunList", (request, store) -> {
            String classId = request.param("classId", "");
            String keyWord = request.param("keyWord", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("supportArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (!classId.isEmpty() && !a.get("class_id").getAsString().equals(classId)) continue;
                if (!keyWord.isEmpty() && !a.get("wz_title").getAsString().contains(keyWord)) continue;
                found.add(listed(a, store));
            }
            return reply("0", "success", page(found, request.param("pageIndex", "1"), 10));
        });
        StubServer.add("/article/getQuestion", (request, store) -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("supportArticles")) {
                if (e.getAsJsonObject().get("question").getAsBoolean()) found.add(listed(e.getAsJsonObject(), store));
            }
            return reply("0", "success", page(found, request.param("pageIndex", "1"), 10));
        });
        StubServer.add("/article/getTArticleClassDto", (request, store) -> {
            int reads = 0, likes = 0, articles = 0;
            for (JsonElement e : store.list("supportArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("class_id").getAsString().equals(request.param("classId", ""))) continue;
                reads += a.get("readCount").getAsInt();
                likes += a.get("goodCount").getAsInt();
                articles++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("readCount", reads);
            data.addProperty("goodCount", likes);
            data.addProperty("articleCount", articles);
            return reply("0", "success", data);
        });
        StubServer.add("/article/getZixunInfo", (request, store) -> {
            JsonObject a = article(store, request.param("articleId", ""));
            if (a == null) return reply("1", "文章不存在", null);
            JsonObject data = a.deepCopy();
            data.addProperty("commentCount", commentCount(store, a.get("t_id").getAsString()));
            data.addProperty("collectionCount", collectors(store, a.get("t_id").getAsString()).size());
            return reply("0", "success", data);
        });
        StubServer.add("/article/addZixunGoodCount", (request, store) -> {
            JsonObject a = article(store, request.param("articleId", ""));
            if (a == null) return reply("1", "文章不存在", null);
            a.addProperty("goodCount", a.get("goodCount").getAsInt() + 1);
            return reply("0", "success", null);
        });
        StubServer.add("/article/addCollectionToFavor", (request, store) -> {
            JsonObject c = new JsonObject();
            c.addProperty("articleId", request.param("articleId", ""));
            c.addProperty("userName", request.param("userName", ""));
            store.list("supportArticleCollections").add(c);
            return reply("0", "success", null);
        });
        StubServer.add("/article/deleteZixunCollection", (request, store) -> {
            JsonArray all = store.list("supportArticleCollections");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("articleId").getAsString().equals(request.param("articleId", ""))
                        && c.get("userName").getAsString().equals(request.param("userName", ""))) {
                    all.remove(i);
                    return reply("0", "success", null);
                }
            }
            return reply("1", "未收藏", null);
        });
    }

    /** The plain phone of the account a sent phone (masked, as the user info shows it, or plain) names; "" for none. */
    private static String plainPhone(StubServer.Store store, String phone) {
        JsonObject account = AccountEndpoints.byPhone(store, phone);
        return account == null ? "" : account.get("phonePlainText").getAsString();
    }

    private static JsonObject article(StubServer.Store store, String id) {
        for (JsonElement e : store.list("supportArticles")) {
            if (e.getAsJsonObject().get("t_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject listed(JsonObject a, StubServer.Store store) {
        JsonObject out = a.deepCopy();
        out.addProperty("commentCount", commentCount(store, a.get("t_id").getAsString()));
        return out;
    }

    private static int commentCount(StubServer.Store store, String articleId) {
        int n = 0;
        for (JsonElement e : store.list("supportArticleComments")) {
            if (e.getAsJsonObject().get("articleId").getAsString().equals(articleId)) n++;
        }
        return n;
    }

    private static JsonArray collectors(StubServer.Store store, String articleId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("supportArticleCollections")) {
            if (e.getAsJsonObject().get("articleId").getAsString().equals(articleId)) out.add(e);
        }
        return out;
    }

    private static JsonArray page(JsonArray all, String pageIndex, int size) {
        int page = Integer.parseInt(pageIndex);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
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
