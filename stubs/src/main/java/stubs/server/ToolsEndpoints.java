// Stand-in back end (see StubServer): the tools part's endpoints.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ToolsEndpoints {
    private ToolsEndpoints() {
    }

    static void register() {
        // A media file that a page offers for saving (a post's pictures), as uploaded (mediaFiles: path, content).
        StubServer.add("/media/*", (request, store) -> {
            for (JsonElement e : store.list("mediaFiles")) {
                JsonObject file = e.getAsJsonObject();
                if (request.path.endsWith(file.get("path").getAsString())) return file.get("content").getAsString();
            }
            return StubServer.fail(404, "no media file " + request.path);
        });
    }
}
