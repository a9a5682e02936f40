/*
 * Checks the product search page's keyword box against the StubServer store. The page is opened by
 * route with a keyword and waits for two results. A tap on the clear mark must log an empty
 * keyword and bring back the full product list. A typed keyword, searched with the on-screen
 * button, must then be logged and give one result.
 */
package base;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.hikvision.security.support.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search view of the product search page: its clear mark empties the keyword and lists every product; a typed keyword is searched with the right text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchViewTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    private int count() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // Returns -1 while the list or its adapter is missing, so waits on an exact count cannot
        // pass before the page is ready.
        return list == null || list.getAdapter() == null ? -1 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    private String lastKeyword() {
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        // Reads the newest search-log entry; an empty log makes log.get(-1) throw, so it is only
        // read after a search has run.
        return log.get(log.size() - 1).getAsJsonObject().get("keywords").getAsString();
    }

    @Test
    public void theClearMarkListsEveryProductAndATypedKeywordIsSearched() throws Exception {
        ARouter.getInstance().build("/support/SearchYunProductActivity").withString("keyword", "网络").navigation();
        SettingsSupport.await(() -> {
            screen.idle();
            return count() == 2;
        });
        // Width and height above zero are checked after frame, so the mark must be laid out with a
        // real size, not just be present.
        screen.frame();
        View clear = screen.find("imgClear");
        assertTrue("the clear mark can be seen", clear.getWidth() > 0 && clear.getHeight() > 0);

        screen.tap("imgClear");
        SettingsSupport.await(() -> count() > 2);
        assertEquals("", lastKeyword());
        assertEquals(StubServer.store().list("shopProductList").size(), count());

        screen.type("etSearch", "球机");
        screen.tap("搜索");
        SettingsSupport.await(() -> "球机".equals(lastKeyword()) && count() == 1);
        assertEquals(1, count());
    }
}
