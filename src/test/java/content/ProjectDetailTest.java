/*
 * Opens ProjectDetailActivity through its ARouter path with a contentId and checks that the
 * collect button, the like button and the comment dialog each change the JSON in
 * StubServer.store(). open logs in through ContentTestSupport.prepare(true) before routing. The
 * like tests seed a content_details entry under solutionLibrary plus the id and remove it in
 * finally, so it cannot reach later tests. collected scans the solution favourites list for an id.
 */
package content;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.projectdetail.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Solution (project) detail opened by its route: the collect button, the like button and a comment
 * from the comment dialog reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectDetailTest {
    private final Screen screen = new Screen();

    private void open(int contentId) throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ProjectDetailActivity").withInt("contentId", contentId));
        assertTrue(screen.current() instanceof ProjectDetailActivity);
    }

    /**
     * Returns false both when no solutionLibrary favourites list exists yet and when the id is
     * missing from it.
     */
    private static boolean collected(int id) {
        JsonElement list = StubServer.store().object("content_favorites").get("solutionLibrary");
        if (list == null) return false;
        for (JsonElement item : list.getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void collectingAndUncollectingReachTheServer() throws Exception {
        open(31);
        // The same view is clicked twice: the first click collects and the second takes the
        // collect back. Its selected state is expected to follow each change.
        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> collected(31));
        assertTrue(collected(31));
        assertTrue(screen.current().findViewById(R.id.ivCollect).isSelected());

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> !collected(31));
        assertFalse(collected(31));
        assertFalse(screen.current().findViewById(R.id.ivCollect).isSelected());
    }

    @Test
    public void openingTheDetailLikesNothing() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject detail = new JsonObject();
        detail.addProperty("likenumInt", 4);
        StubServer.store().object("content_details").add("solutionLibrary:33", detail);
        try {
            open(33);
            // Waits for the server to go quiet instead of waiting for a change, since this test
            // expects none.
            StubServer.awaitQuiet(300, 3000);
            assertEquals(4, detail.get("likenumInt").getAsInt());
            // No isThumbUp key means no like request touched the entry while the page opened.
            assertFalse(detail.has("isThumbUp"));
        } finally {
            StubServer.store().object("content_details").remove("solutionLibrary:33");
        }
    }

    @Test
    public void aLikeFromALoggedInUserReachesTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject detail = new JsonObject();
        detail.addProperty("likenumInt", 4);
        StubServer.store().object("content_details").add("solutionLibrary:34", detail);
        try {
            open(34);
            screen.current().findViewById(R.id.shine_button).performClick();
            // The seeded count of 4 plus one tap gives 5.
            ContentTestSupport.await(() -> detail.get("likenumInt").getAsInt() == 5);
            assertEquals(5, detail.get("likenumInt").getAsInt());
        } finally {
            StubServer.store().object("content_details").remove("solutionLibrary:34");
        }
    }

    @Test
    public void aCommentFromTheDialogReachesTheServer() throws Exception {
        open(32);
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        EditText input = screen.dialog().findViewById(R.id.editText);
        input.setText("方案很实用");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        // (the page's own comment list may make the project's entry before the comment comes)
        ContentTestSupport.await(() -> StubServer.store().object("content_comments").has("solutionLibrary:32")
                && StubServer.store().object("content_comments").getAsJsonArray("solutionLibrary:32").size() > 0);
        // Takes the last entry, so comments already stored for this project before the post do not
        // affect the check.
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("solutionLibrary:32");
        assertEquals("方案很实用", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }
}
