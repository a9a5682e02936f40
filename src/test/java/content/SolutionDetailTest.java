/*
 * Opens the solution detail by route with contentId 311 and checks its tabs, the kept like, and
 * the way in from the search. The @Before method seeds the server store, restarts Koin with the
 * app's modules and stores one discussion comment under solutionLibrary:311. @After removes that
 * comment and stops Koin again. Each helper finds its list among the current activity's fragments
 * by fragment type and lays it out so rows bind. Each returns null until its list exists, so the
 * tests can poll it with ContentTestSupport.await after switching the ViewPager tab.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.programlib.detail.QuaviNixDetailActivity;
import com.hikvision.programlib.detail.fragment.ProgramGoodsFragment;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.activity.ActivityStack;
import app.di.ProgramModules;
import app.event.FastClickChecker;
import app.init.AppInitializer;
import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import quavinix.ui.discuss.FileListFragment;
import quavinix.ui.discuss.ProgramDiscussFragment;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The solution detail (/quaviNix/QuaviNixDetailActivity), opened by its route as the solution list does: its title, its goods tab, its discussion tab and its attachments tab; a solution from the search opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SolutionDetailTest {
    private final Screen screen = new Screen();

    @Before
    public void prepare() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // The detail's view model comes from the app's Koin modules, as the Application loads them.
        GlobalContextExtKt.stopKoin();
        // initKoin runs after the stopKoin above, so it never meets a context left by an earlier
        // test.
        AppInitializer.INSTANCE.initKoin(app);
        AppInitializer.INSTANCE.registerRouteBundles(ProgramModules.getModules());
        // One comment for contentId 311 with fixed ids and counts; the discussion tab should show
        // its content as the only row.
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 7301);
        comment.addProperty("contentId", 311);
        comment.addProperty("userId", "24");
        comment.addProperty("star", 5);
        comment.addProperty("content", "货架之间的死角也拍到了。");
        comment.addProperty("likeCount", 0);
        comment.addProperty("replyCount", 0);
        comment.addProperty("gmtCreate", "2024-02-21 10:00:00");
        comment.addProperty("likeStatus", 1);
        comment.add("commentReplyList", new JsonArray());
        comment.addProperty("avatarUrl", "");
        comment.addProperty("creator", "周工");
        JsonArray comments = new JsonArray();
        comments.add(comment);
        // The store keeps comments as arrays under keys such as solutionLibrary:311; this array
        // holds only the comment above.
        StubServer.store().object("content_comments").add("solutionLibrary:311", comments);
    }

    @After
    public void reset() {
        // The comment is removed so later tests read the store without it, and Koin is stopped so
        // the next @Before can start it afresh.
        StubServer.store().object("content_comments").remove("solutionLibrary:311");
        GlobalContextExtKt.stopKoin();
    }

    /**
     * Returns null until the detail activity is current, so await can poll it while the route is
     * still opening.
     */
    private String title() {
        if (!(screen.current() instanceof QuaviNixDetailActivity)) return null;
        return ((TextView) screen.current().findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Lays the view out at 1080 by 1920 px so its rows bind and getChildCount counts them.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The discussion fragment's root view is itself the RecyclerView, so it is matched by fragment
     * type rather than by id.
     */
    private RecyclerView discussion() {
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgramDiscussFragment && fragment.getView() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) fragment.getView();
                layout(list);
                return list;
            }
        }
        return null;
    }

    /**
     * Counts adapter data, and gives 0 while the tab's fragment or adapter does not exist yet.
     */
    private int discussionRows() {
        RecyclerView list = discussion();
        return list == null || list.getAdapter() == null ? 0 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    @Test
    public void theDiscussionTabListsTheSolutionsComments() throws Exception {
        ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311));
        // The title is awaited first, as a sign that the detail has loaded before the tab is
        // switched.
        ContentTestSupport.await(() -> "小型仓库监控".equals(title()));
        assertEquals("小型仓库监控", title());
        // The user swipes to the last tab, the discussion.
        ((ViewPager) screen.current().findViewById(R.id.viewPager)).setCurrentItem(3);
        // Item 3 is the discussion tab; idling lets the pager create its fragment before the list
        // is looked for.
        screen.idle();
        // At least one row is awaited and then exactly one is asserted, so an extra row still
        // fails.
        ContentTestSupport.await(() -> discussionRows() >= 1);
        assertEquals(1, discussionRows());
        RecyclerView list = discussion();
        TextView content = null;
        // Takes the first bound row that has R.id.tvContent; the loop stops as soon as one is
        // found.
        for (int i = 0; i < list.getChildCount() && content == null; i++) {
            content = list.getChildAt(i).findViewById(R.id.tvContent);
        }
        assertEquals("货架之间的死角也拍到了。", content.getText().toString());
    }

    /**
     * Works like discussion, but for the attachments fragment; the await below repeats this lookup
     * on every poll.
     */
    private RecyclerView files() {
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment && fragment.getView() instanceof RecyclerView) {
                layout(fragment.getView());
                return (RecyclerView) fragment.getView();
            }
        }
        return null;
    }

    /** A like on the solution's bar is kept: the solution opened again shows it liked and counted. */
    @Test
    public void aLikedSolutionOpenedAgainShowsTheLike() throws Exception {
        // prepare runs again here, with true in place of @Before's false.
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311));
        ContentTestSupport.await(() -> "小型仓库监控".equals(title()));
        screen.current().findViewById(R.id.sbLike).performClick();
        // The like is awaited in the server's ugcLiveLikes list, so the second opening cannot get
        // ahead of the request.
        ContentTestSupport.await(() -> StubServer.store().list("ugcLiveLikes").size() > 0);
        // The first activity is held so the assertion below proves that a new detail instance
        // opened.
        Object first = screen.current();
        ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311));
        assertTrue(first != screen.current());
        TextView likes = screen.current().findViewById(R.id.tvLike);
        // The new instance cannot carry the first one's state, so the 1 shows that the like was
        // kept.
        ContentTestSupport.await(() -> "1".contentEquals(likes.getText()));
        assertEquals("1", likes.getText().toString());
    }

    @Test
    public void theAttachmentsTabOpensAFileInTheBrowser() throws Exception {
        String url = "https://files.example/solution/311/wiring.pdf";
        // A browser is installed.
        ResolveInfo browser = new ResolveInfo();
        // Robolectric resolves no activity for an intent unless one is registered, so a browser
        // entry is added for ACTION_VIEW on the file's URL.
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311));
        ContentTestSupport.await(() -> "小型仓库监控".equals(title()));
        ((ViewPager) screen.current().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Item 2 is the attachments tab.
        screen.idle();
        // Waits until the first file row is bound, not only until the list exists, because that
        // row's views are read next.
        ContentTestSupport.await(() -> files() != null && files().getChildCount() > 0 && files().getChildAt(0).findViewById(R.id.tvFileName) != null);
        View row = files().getChildAt(0);
        assertEquals("布线图.pdf", ((TextView) row.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals("大小：2MB", ((TextView) row.findViewById(R.id.tvFileSize)).getText().toString());

        row.findViewById(R.id.ivDownload).performClick();
        // getNextStartedActivity returns the intent the download tap started, which must view the
        // file's URL.
        Intent opened = Shadows.shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }

    /** The goods row that names the product, in a category block of the goods tab. */
    private TextView good(String name) {
        // Works on two levels of lists: each category row of the tab holds its own R.id.rvGoods.
        // That inner list is laid out too, so its goods rows bind before their titles are
        // compared.
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof ProgramGoodsFragment) || !(fragment.getView() instanceof RecyclerView)) continue;
            RecyclerView list = (RecyclerView) fragment.getView();
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView goods = list.getChildAt(i).findViewById(R.id.rvGoods);
                if (goods == null) continue;
                layout(goods);
                for (int j = 0; j < goods.getChildCount(); j++) {
                    TextView view = goods.getChildAt(j).findViewById(R.id.tvTitle);
                    if (view != null && name.contentEquals(view.getText())) return view;
                }
            }
        }
        return null;
    }

    @Test
    public void theGoodsTabListsTheSolutionsGoods() throws Exception {
        // Before the page opens, the first stored solution gets one goods category with one
        // product, so the goods tab has a row to find.
        StubServer.store().list("content_solutions").get(0).getAsJsonObject().add("goods", JsonParser.parseString(
                "[{\"oneLevelCatagoryName\":\"摄像机\",\"data\":[{\"spuNo\":\"SPU311\",\"spuName\":\"筒型网络摄像机\",\"skuName\":\"4MP\",\"boundStatus\":0,\"price\":299.0,\"picUrl\":\"\"}]}]"));
        ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311));
        ContentTestSupport.await(() -> "小型仓库监控".equals(title()));
        // The user swipes to the second tab, the goods.
        ((ViewPager) screen.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        screen.idle();
        // good searches afresh on each poll, since the nested lists bind only once the tab's data
        // has arrived.
        ContentTestSupport.await(() -> good("筒型网络摄像机") != null);
        // The page's text serves as the failure message.
        assertTrue(screen.text(), good("筒型网络摄像机") != null);
    }

    /** The solution with the title in the first list of the solution search. */
    private View solution(String title) {
        // Returns the row rather than its title, so the click reaches the row. It is null until
        // the search activity and its first fragment's view exist.
        if (!(screen.current() instanceof VelvaVoSearchIndexActivity)) return null;
        Fragment first = ((VelvaVoSearchIndexActivity) screen.current()).getFragments().get(0);
        if (first.getView() == null) return null;
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aSolutionFromTheSearchOpensItsDetail() throws Exception {
        // The app's start registers the activity stack that the navigator takes its top activity from.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        // The keyword 仓库 goes in as an extra, so the first list shows 小型仓库监控 without typing.
        ContentTestSupport.open(screen, ARouter.getInstance().build("/home/VelvaVoSearchIndexActivity").withString("keyword", "仓库"));
        ContentTestSupport.await(() -> solution("小型仓库监控") != null);
        // FastClickChecker keeps its last call time in a static field; zeroing it means this tap
        // is checked against no earlier call.
        FastClickChecker.lastCallTime = 0;
        solution("小型仓库监控").performClick();
        screen.idle();
        // The detail opens through the navigator, so its title is awaited after idling.
        ContentTestSupport.await(() -> "小型仓库监控".equals(title()));
        assertEquals("小型仓库监控", title());
    }
}
