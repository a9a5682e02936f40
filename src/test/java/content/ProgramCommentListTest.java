/*
 * Drives CommentListActivity for solution 301 under Robolectric and checks its list, like and
 * new-comment paths against the JSON held in StubServer.store(). Most tests go through open, which
 * prepares the app through ContentTestSupport, starts the activity with an id and a type extra,
 * and waits until the adapter holds at least one comment. firstRow and author measure and lay out
 * the RecyclerView so its child rows exist before they read them. storedComment searches every
 * list under content_comments for a comment id, so tests can both seed the server side and read it
 * back.
 */
package content;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Comments of a solution (/support/ProgramCommentListActivity): the list, a like and a new comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramCommentListTest {
    /**
     * One Screen per test instance. open, firstRow and author all read screen.current(), so they
     * only work after a start or open has put an activity on it.
     */
    private final Screen screen = new Screen();

    private void open(boolean loggedIn) throws Exception {
        ContentTestSupport.prepare(loggedIn);
        // As VelvaVoNavigator.openSolutionComments opens it (the route /support/ProgramCommentListActivity names the same screen).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        // Together the id and type extras match the store's list keyed "solutionLibrary:301",
        // which the later tests read and rewrite.
        intent.putExtra("id", 301);
        intent.putExtra("type", "solutionLibrary");
        screen.start(intent);
        // The adapter is null-checked first because the RecyclerView may have none until the first
        // load ends. The wait ends once one comment is bound.
        ContentTestSupport.await(() -> comments() != null && comments().getDataCount() >= 1);
    }

    private BaseRecyclerAdapter<?> comments() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    private View firstRow() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView has no child views, so the loop below
        // would find nothing. The fixed 1080 by 1920 box is enough for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Skips children that have no tvContent view and returns the first comment row in
            // layout order.
            if (list.getChildAt(i).findViewById(R.id.tvContent) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no comment row");
    }

    private static JsonObject storedComment(int id) {
        // Searches every key of content_comments, so if one id sits in two lists, whichever entry
        // the iteration meets first is returned. If nothing matches, the test fails instead of
        // getting null.
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> list : StubServer.store().object("content_comments").entrySet()) {
            for (com.google.gson.JsonElement item : list.getValue().getAsJsonArray()) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no comment " + id);
    }

    @Test
    public void showsTheCommentsOfTheSolution() throws Exception {
        open(true);
        assertTrue(screen.current() instanceof CommentListActivity);
        assertEquals("全部评论（1）", ((TextView) screen.current().findViewById(R.id.tvListTitle)).getText().toString());
        assertEquals("八路够用，录像机选得好。", ((TextView) firstRow().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void theLoadingGivesWayToTheComments() throws Exception {
        open(false);
        // The first argument is the failure message, so if a dialog is still showing, the failure
        // prints the screen's text.
        org.junit.Assert.assertNull(screen.text(), screen.dialog());
    }

    @Test
    public void aLikeReachesTheServer() throws Exception {
        // The seed's comment is one this user already liked (likeStatus 0): a tap would take the like back.
        StubServer.start();
        // Set before open, so the list's first load already carries the changed status and the tap
        // adds a like.
        storedComment(7101).addProperty("likeStatus", 1);
        open(true);
        // Read after open, so the baseline is whatever the store holds at the tap. The wait then
        // expects exactly one more, for example 5 becoming 6.
        int before = storedComment(7101).get("likeCount").getAsInt();
        firstRow().findViewById(R.id.shineButton).performClick();
        ContentTestSupport.await(() -> storedComment(7101).get("likeCount").getAsInt() == before + 1);
        assertEquals(before + 1, storedComment(7101).get("likeCount").getAsInt());
    }

    @Test
    public void theCommentsShowTheirAuthors() throws Exception {
        ContentTestSupport.prepare(true);
        // The second comment is posted from the project detail page, so the list opened afterwards
        // must show a comment it did not add itself.
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ProjectDetailActivity").withInt("contentId", 301));
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        ((EditText) screen.dialog().findViewById(R.id.editText)).setText("出入口再加一路。");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        // A size of 2 is the seeded comment plus the new one, the same count the list's adapter is
        // awaited to reach below.
        ContentTestSupport.await(() -> StubServer.store().object("content_comments").getAsJsonArray("solutionLibrary:301").size() == 2);

        open(true);
        // open only waits for one comment, so this second wait covers the full two-comment list.
        ContentTestSupport.await(() -> comments().getDataCount() == 2);
        assertEquals("陈经理", author("八路够用，录像机选得好。"));
        assertEquals("我", author("出入口再加一路。"));
    }

    /** The author shown on the comment row with the text. */
    private String author(String text) {
        // Lays the list out the same way firstRow does, then matches a row by its content text
        // instead of its position, so the order the server returns does not matter.
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvContent);
            if (content != null && text.contentEquals(content.getText())) {
                return ((TextView) list.getChildAt(i).findViewById(R.id.tvNickName)).getText().toString();
            }
        }
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void aNewCommentFromTheDialogReachesTheServer() throws Exception {
        open(true);
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        EditText input = screen.dialog().findViewById(R.id.editText);
        input.setText("仓库门口再加一路。");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        // The toast marks the post as finished. Only then is the stored list read, with the new
        // comment expected at its end.
        ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("solutionLibrary:301");
        assertEquals("仓库门口再加一路。", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aNewerCommentWithoutAReplyShowsNoOfficialReplyAfterARefresh() throws Exception {
        StubServer.start();
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("solutionLibrary:301");
        JsonObject replied = stored.get(0).getAsJsonObject();
        // Gives the seeded comment a single reply before the first load, so the first row's
        // official-reply view is filled.
        replied.add("commentReplyList", JsonParser.parseString("[{\"id\":1,\"commentId\":7101,\"author\":\"示例商城官方\",\"content\":\"感谢支持。\"}]"));
        open(true);
        assertEquals("感谢支持。", ((TextView) firstRow().findViewById(R.id.tvOfficialContent)).getText().toString());

        // a newer comment, without a reply, comes first when the list is refreshed
        JsonObject newer = replied.deepCopy();
        newer.addProperty("id", 7102);
        newer.addProperty("content", "出入口再加一路。");
        newer.add("commentReplyList", new JsonArray());
        // Removing and re-adding reorders the stored list to newer then replied, the order the
        // refreshed list is expected to show.
        stored.remove(0);
        stored.add(newer);
        stored.add(replied);
        PtrFrameLayout frame = screen.current().findViewById(R.id.ptrFrameLayout);
        // Zero close durations stop the pull-to-refresh frame from animating its close, so the
        // refresh ends without waiting on the header.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        frame.autoRefresh();
        ContentTestSupport.await(() -> "出入口再加一路。".contentEquals(((TextView) firstRow().findViewById(R.id.tvContent)).getText()));
        // Guards against the first row still showing the earlier reply after the refresh binds a
        // comment that has none.
        assertFalse(firstRow().findViewById(R.id.tvOfficialContent).isShown());
    }
}
