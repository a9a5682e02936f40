/*
 * Opens the product detail screen for product 2001 and checks its reviews tab. The heading shows a
 * count of three, the tab's list holds three reviews, and the all-reviews link opens the comment
 * list with three rows and the text 全部3. A review whose message was removed shows a fallback line
 * instead. The database singleton is set to null before the screen opens and again after each
 * test.
 */
package shop;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.data.db.AppDataBase;
import com.hikvision.product.comment.CommentListActivity;
import com.hikvision.product.detail.ProductDetailYunActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reviews tab of the product detail: the product's review count and first reviews, and "all" opens its review list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductReviewsTest {
    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        // Clearing the shared database instance after each test keeps a later test from reusing
        // the one made here.
        AppDataBase.Companion.setInstance(null);
    }

    @Test
    public void theReviewsTabShowsTheReviewsAndOpensThemAll() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        assertTrue(screen.current() instanceof ProductDetailYunActivity);
        // The review count in the heading comes with the server's answer, so the test waits for it
        // before switching tabs.
        ShopTestSupport.await(() -> screen.text().contains("用户评价（3）"));
        // Tapping the text 评价 switches to the reviews tab.
        screen.tap("评价");
        assertTrue(screen.text(), screen.text().contains("用户评价（3）"));
        RecyclerView reviews = screen.current().findViewById(com.hikvision.product.R.id.rvEvaluate);
        // The tab's list fills after the tab is shown, so its three rows are awaited before the
        // count is asserted.
        ShopTestSupport.await(() -> reviews.getAdapter().getItemCount() == 3);
        assertEquals(3, reviews.getAdapter().getItemCount());

        // tvEvaluateAll opens the full review list, a CommentListActivity.
        screen.tap("tvEvaluateAll");
        assertTrue(screen.text(), screen.current() instanceof CommentListActivity);
        RecyclerView list = screen.current().findViewById(com.hikvision.product.R.id.recyclerView);
        ShopTestSupport.await(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount() == 3);
        assertEquals(3, ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount());
        // The 全部3 total is checked with its own wait, since three rows in the adapter do not yet
        // prove the total is shown.
        ShopTestSupport.await(() -> screen.text().contains("全部3"));
        assertTrue(screen.text(), screen.text().contains("全部3"));
    }

    /** A review posted without any words shows the fallback line in the reviews tab. */
    @Test
    public void aReviewWithoutWordsShowsTheFallbackLine() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        // Removing message from the third stored comment, index 2, leaves a review with no words,
        // shown as the third row of the tab.
        StubServer.store().list("shopComments").get(2).getAsJsonObject().remove("message");
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        ShopTestSupport.await(() -> screen.text().contains("用户评价（3）"));
        screen.tap("评价");
        RecyclerView reviews = screen.current().findViewById(com.hikvision.product.R.id.rvEvaluate);
        ShopTestSupport.await(() -> reviews.getAdapter().getItemCount() == 3);
        // Rows exist only after measure and layout, so getChildAt(2) needs this first.
        reviews.measure(0, 0);
        reviews.layout(0, 0, 1080, 1920);
        TextView message = reviews.getChildAt(2).findViewById(com.hikvision.product.R.id.tvMessage);
        // The row's message view shows the fallback sentence in place of the missing words.
        assertEquals("此用户没有填写评价。", message.getText().toString());
    }
}
