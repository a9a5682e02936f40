/*
 * Exercises the collected-videos screen, VideoActivity opened with VideoType.SCENES, against the
 * sceneVideo array in StubServer's content_favorites store. Most tests replace that array with
 * videos built by video() and put back a deep copy of the original in finally. list(), rows() and
 * row() lay the RecyclerView out at 1080×1920; rows() reads the adapter's data count and row()
 * finds a visible row by tv_title. end() scrolls to the bottom to reach the load-more row.
 * twoPagesWithASecondRefused swaps the collection endpoint in StubServer's private endpoint map
 * and returns a Runnable that puts it back.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity;
import com.hikvision.security.support.favorites.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.recycler.adapter.BaseRecyclerAdapter;
import favorites.video.view.VideoType;
import com.hikvision.security.support.widget.HikJzvdStd;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Collected videos (the favourites' video entry): one opens its detail; select all and remove them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteVideosTest {
    private final Screen screen = new Screen();

    /**
     * The list is measured and laid out again on every call, so its children match the adapter's
     * current data after a scroll or an update.
     */
    private RecyclerView list() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Counts the adapter's data items, not the visible children, so rows outside the viewport
     * count too; after two pages it is 25 even though fewer rows fit on screen.
     */
    private int rows() {
        return ((BaseRecyclerAdapter<?>) list().getAdapter()).getDataCount();
    }

    /**
     * Matches only children that the layout in list() has created, so a row far down the list
     * stays null until the list is scrolled to it.
     */
    private View row(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_title);
            if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Builds a favourites entry with empty picture and video URLs, no comments and a browse count
     * of 3; only the id and the title differ between entries.
     */
    private static JsonObject video(int id, String title) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("title", title);
        video.addProperty("picUrl", "");
        video.addProperty("videoUrl", "");
        video.addProperty("commentsQuantity", 0);
        video.addProperty("browseQuantity", 3);
        return video;
    }

    /** The list's end (the load-more row), scrolled into view. */
    private TextView end() {
        RecyclerView list = list();
        // 100000 pixels is more than the list can scroll, so the RecyclerView stops at its end;
        // list() is called again so that the new last child is laid out before it is read.
        list.scrollBy(0, 100000);
        list = list();
        // The last child is cast straight to TextView, so the footer row itself has to be a
        // TextView.
        return (TextView) list.getChildAt(list.getChildCount() - 1);
    }

    /** 25 collected videos (two pages of 20), page 2 refused while refuse answers true. */
    @SuppressWarnings("unchecked")
    private static Runnable twoPagesWithASecondRefused(BooleanSupplier refuse) throws Exception {
        JsonObject favorites = StubServer.store().object("content_favorites");
        JsonArray videos = new JsonArray();
        // Gives ids 491 to 515 with titles "Video 1" to "Video 25".
        for (int i = 1; i <= 25; i++) videos.add(video(490 + i, "Video " + i));
        favorites.add("sceneVideo", videos);
        // ENDPOINTS is a private static map read through reflection; putting into it changes what
        // StubServer answers for the path.
        Field field = StubServer.class.getDeclaredField("ENDPOINTS");
        field.setAccessible(true);
        Map<String, StubServer.Endpoint> endpoints = (Map<String, StubServer.Endpoint>) field.get(null);
        String path = "/app_merchants/collection/get";
        StubServer.Endpoint original = endpoints.get(path);
        // A request with no pageNumber counts as page "1" and is never refused. Because of the &&
        // short-circuit, refuse is consulted only for page-2 requests, so a counting supplier
        // counts only those.
        endpoints.put(path, (request, store) -> "2".equals(request.param("pageNumber", "1")) && refuse.getAsBoolean()
                ? StubServer.fail(500, "网络繁忙") : original.answer(request, store));
        // Puts back the endpoint captured before the swap; callers run this in finally.
        return () -> endpoints.put(path, original);
    }

    private static boolean collected(int id) {
        for (com.google.gson.JsonElement item : StubServer.store().object("content_favorites").getAsJsonArray("sceneVideo")) {
            // Reads the store directly, so the result shows what the server holds, not what the
            // screen shows.
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void aVideoOpensItsDetailWhereItCanBeUncollected() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject favorites = StubServer.store().object("content_favorites");
        // A deep copy keeps the snapshot apart from the array that the collect and uncollect
        // requests change in the store.
        JsonArray before = favorites.getAsJsonArray("sceneVideo").deepCopy();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("video_type", VideoType.SCENES);
            screen.start(intent);
            ContentTestSupport.await(() -> row("Night view at the gate") != null);
            row("Night view at the gate").performClick();
            screen.idle();
            assertTrue(screen.current() instanceof ConsultVideoDetailActivity);
            TextView title = screen.current().findViewById(R.id.tv_video_title);
            ContentTestSupport.await(() -> "Night view at the gate".contentEquals(title.getText()));
            assertEquals("Night view at the gate", title.getText().toString());

            screen.current().findViewById(R.id.ivCollect).performClick();
            // The toast is the only sign on screen that the uncollect request finished, so the
            // wait keys on its text before the store is read.
            ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // After the uncollect, the store's sceneVideo array must have no entry with id 401,
            // and after the second tap it must have that entry again.
            assertFalse(collected(401));
            screen.current().findViewById(R.id.ivCollect).performClick();
            ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(collected(401));
        } finally {
            // Puts the saved array back under sceneVideo even when an assertion fails.
            favorites.add("sceneVideo", before);
        }
    }

    /** A video taken back and collected again on its detail still plays its video in the list. */
    @Test
    public void aVideoCollectedAgainKeepsItsVideo() throws Exception {
        ContentTestSupport.prepare(true);
        // Gives the detail record keyed "sceneVideo:401" a video URL before the detail is opened,
        // so the last check can tell whether collecting again carried the URL into the favourites
        // list.
        StubServer.store().object("content_details").getAsJsonObject("sceneVideo:401").addProperty("videoUrl", "/media/night.mp4");
        ContentTestSupport.openSceneVideoDetail(screen);
        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        ContentTestSupport.await(() -> row("Night view at the gate") != null);
        HikJzvdStd player = row("Night view at the gate").findViewById(R.id.item_video);
        // The player in the row must take its current URL from the collected entry, so a
        // re-collected video that lost its URL fails here.
        assertEquals("/media/night.mp4", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void theListKeepsItsRoomWhenTheWholeScreenIsLaidOut() throws Exception {
        ContentTestSupport.prepare(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        ContentTestSupport.await(() -> row("Night view at the gate") != null);
        // Lays out the whole screen, so the height check reads the real layout and not the forced
        // one from list().
        screen.frame();
        assertTrue(screen.current().findViewById(R.id.recyclerView).getHeight() > 0);
    }

    @Test
    public void selectAllAndDeleteShowThatVideosAreChosen() throws Exception {
        ContentTestSupport.prepare(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        ContentTestSupport.await(() -> row("Night view at the gate") != null);
        // The edit bar checks are shared with other favourites screens through ContentTestSupport.
        ContentTestSupport.assertEditBarShowsTheChoice(screen, row("Night view at the gate"));
    }

    /** In editing, a tap on a row scrolled into view chooses that row's video. */
    @Test
    public void aTapInEditingChoosesTheTappedVideo() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject favorites = StubServer.store().object("content_favorites");
        JsonArray before = favorites.getAsJsonArray("sceneVideo").deepCopy();
        JsonArray videos = new JsonArray();
        // Twenty videos are more than fit in the 1920-pixel viewport, so "Video 20" can be reached
        // only after scrolling.
        for (int i = 1; i <= 20; i++) videos.add(video(490 + i, "Video " + i));
        favorites.add("sceneVideo", videos);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("video_type", VideoType.SCENES);
            screen.start(intent);
            ContentTestSupport.await(() -> row("Video 1") != null);
            // The long press starts editing, and the check on item 0 below requires that it does
            // not choose "Video 1".
            row("Video 1").performLongClick();
            screen.idle();
            RecyclerView list = list();
            // 10000 pixels brings the end of the list into view, and row() then lays the list out
            // again so that "Video 20" exists as a child.
            list.scrollBy(0, 10000);
            row("Video 20").performClick();
            screen.idle();
            BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
            // Positions 19 and 0 are read as "Video 20" and "Video 1", which relies on the list
            // keeping the store's order.
            assertTrue(((com.hikvision.security.support.bean.MultiCheckedItemEntity) adapter.getItem(19)).isChecked());
            assertFalse(((com.hikvision.security.support.bean.MultiCheckedItemEntity) adapter.getItem(0)).isChecked());
        } finally {
            favorites.add("sceneVideo", before);
        }
    }

    @Test
    public void selectedVideosAreRemoved() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject favorites = StubServer.store().object("content_favorites");
        JsonArray before = favorites.getAsJsonArray("sceneVideo").deepCopy();
        JsonArray videos = new JsonArray();
        videos.add(video(491, "Gate at night"));
        videos.add(video(492, "Loading bay"));
        favorites.add("sceneVideo", videos);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("video_type", VideoType.SCENES);
            screen.start(intent);
            ContentTestSupport.await(() -> row("Loading bay") != null);
            // rows() counts adapter data, so this confirms that both stored videos loaded and not
            // only the ones on screen.
            assertEquals(2, rows());

            // A long press starts editing; "select all", then delete, and the user agrees.
            row("Gate at night").performLongClick();
            screen.idle();
            // editing shows each row's check box; a tap on it chooses that video
            View box = row("Gate at night").findViewById(R.id.fl_select);
            // Both conditions are needed: isShown() is true for a view that has zero height, and
            // the height alone does not say whether a parent is hidden.
            assertTrue(box.getHeight() > 0 && box.isShown());
            box.performClick();
            screen.idle();
            int chosen = 0;
            for (int i = 0; i < rows(); i++) {
                // Counts the checked entries across all adapter data; exactly one means the box
                // tap chose only "Gate at night".
                if (((com.hikvision.security.support.bean.MultiCheckedItemEntity) ((BaseRecyclerAdapter<?>) list().getAdapter()).getItem(i)).isChecked()) chosen++;
            }
            assertEquals(1, chosen);
            // Select all follows the single choice, then delete opens a dialog whose tv_right
            // confirms the removal.
            screen.current().findViewById(R.id.ivCheckAll).performClick();
            screen.current().findViewById(R.id.btnDel).performClick();
            screen.idle();
            screen.dialog().findViewById(R.id.tv_right).performClick();
            // The store empties once the delete request has been answered, and the list empties
            // only after the reply reaches the screen, so the two are awaited in that order.
            ContentTestSupport.await(() -> favorites.getAsJsonArray("sceneVideo").size() == 0);
            assertEquals(0, favorites.getAsJsonArray("sceneVideo").size());
            ContentTestSupport.await(() -> rows() == 0);
            assertEquals(0, rows());
            // The confirm dialog must have closed once the deletion finished.
            assertNull(screen.dialog());
        } finally {
            favorites.add("sceneVideo", before);
        }
    }

    /** A next page the server fails to give turns the list's end into a retry, not a spinner for good. */
    @Test
    public void aFailedNextPageOffersARetry() throws Exception {
        ContentTestSupport.prepare(true);
        // A supplier that always answers true refuses every page-2 request, so retries cannot
        // succeed either.
        Runnable restore = twoPagesWithASecondRefused(() -> true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("video_type", VideoType.SCENES);
            screen.start(intent);
            ContentTestSupport.await(() -> row("Video 1") != null);
            // The footer text changes only after the page-2 failure has reached the list, so it is
            // polled through end().
            ContentTestSupport.await(() -> "Load failed, tap to retry".contentEquals(end().getText()));
            assertEquals("Load failed, tap to retry", end().getText().toString());
        } finally {
            restore.run();
        }
    }

    /** A tap on the retry of a failed next page asks for that page again and brings its videos. */
    @Test
    public void aRetriedNextPageBringsItsVideos() throws Exception {
        ContentTestSupport.prepare(true);
        AtomicInteger refusals = new AtomicInteger();
        // getAndIncrement() equals 0 only on the first call, and only page-2 requests call it, so
        // the first page-2 request fails and the next one succeeds.
        Runnable restore = twoPagesWithASecondRefused(() -> refusals.getAndIncrement() == 0);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("video_type", VideoType.SCENES);
            screen.start(intent);
            ContentTestSupport.await(() -> row("Video 1") != null);
            ContentTestSupport.await(() -> "Load failed, tap to retry".contentEquals(end().getText()));
            // The footer row itself takes the tap that asks for page 2 again.
            end().performClick();
            // 25 is the 20 videos of page 1 plus the 5 of page 2, so the count reaches 25 only
            // once the retried page has arrived.
            ContentTestSupport.await(() -> rows() == 25);
            assertEquals(25, rows());
        } finally {
            // Puts the original collection endpoint back so later tests get normal answers for
            // page 2.
            restore.run();
        }
    }
}
