/*
 * Logs in through AccountTestSupport before each test and stops it after. It then reaches the
 * search results screen from the search input, either by typing Camera and tapping search or by
 * tapping the hot term Camera. The tests check that the results list the keyword's products and
 * not others. They check that a row opens the product detail with that product's id, and that the
 * other-products tab lists another brand's camera. They also check that a failing second page of
 * that tab is asked for again until all its products load.
 */
package shop;

import android.app.Application;

import com.hikvision.product.detail.ProductDetailB2BActivity;
import com.hikvision.security.support.search.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import account.AccountTestSupport;
import app.recycler.adapter.BaseRecyclerAdapter;
import product.searchother.SearchOtherProductFragment;
import stubs.server.StubServer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search results (/yun/search_result_activity), opened by a search from the search input: the products of the keyword, a product's detail, other brands' products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultTest {
    private final Screen screen = new Screen();

    @Before
    public void logIn() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void stop() {
        AccountTestSupport.stop();
    }

    @Test
    public void listsTheProductsOfTheKeywordAndARowOpensTheProduct() throws Exception {
        ShopTestSupport.open(screen, "/search/search_input_activity");
        screen.type("etSearch", "Camera");
        screen.tap("搜索");
        assertTrue(screen.current() instanceof SearchResultActivity);
        // The products arrive after the screen opens, so each check frames the screen before
        // reading its text.
        ShopTestSupport.await(() -> {
            screen.frame();
            return screen.text().contains("Bullet Camera 2MP");
        });
        String results = screen.text();
        assertTrue(results, results.contains("商品") && results.contains("4MP Dome Camera"));
        // 8-Channel NVR does not match Camera, so it must not be in the results.
        assertFalse(results, results.contains("8-Channel NVR"));

        screen.tap("4MP Dome Camera");
        ShopTestSupport.await(() -> {
            screen.idle();
            // The wait needs both the detail screen and its spec text, since the details load
            // after the screen opens.
            return screen.current() instanceof ProductDetailB2BActivity && screen.text().contains("Indoor, IR 30 m");
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailB2BActivity);
        // The tapped 4MP Dome Camera is product 1001, passed to the detail as the id extra.
        assertEquals(1001, screen.current().getIntent().getIntExtra("id", 0));
        assertTrue(screen.text(), screen.text().contains("Indoor, IR 30 m"));
    }

    @Test
    public void aHotSearchListsItsProductsAndTheOtherTabAnotherBrands() throws Exception {
        ShopTestSupport.open(screen, "/search/search_input_activity");
        // Calling frame inside the condition lays the screen out before shows looks for the hot
        // term; the null check only lets the call sit in the expression.
        ShopTestSupport.await(() -> screen.frame() != null && screen.shows("Camera"));
        screen.tap("Camera");
        assertTrue(screen.current() instanceof SearchResultActivity);
        ShopTestSupport.await(() -> screen.frame() != null && screen.text().contains("Bullet Camera 2MP"));
        assertTrue(screen.text(), screen.text().contains("4MP Dome Camera"));

        // 其他商品 is the tab for other brands' products.
        screen.tap("其他商品");
        ShopTestSupport.await(() -> screen.frame() != null && screen.text().contains("2MP Turret Camera"));
        assertTrue(screen.text(), screen.text().contains("2MP Turret Camera"));
    }

    @Test
    public void aFailedNextPageOfOtherBrandsIsAskedAgain() throws Exception {
        JsonArray items = StubServer.store().list("homeHotSales");
        JsonObject turret = items.get(items.size() - 1).getAsJsonObject();
        // The last stored item and its 20 copies make 21 products for the other-products tab, so
        // it needs a second page.
        for (int i = 1; i <= 20; i++) items.add(turret.deepCopy());
        JsonObject last = items.get(items.size() - 1).getAsJsonObject();
        last.addProperty("id", "unreadable"); // the 21st, on page 2, breaks that page's answer
        last.addProperty("title", "Turret Camera Last");
        ShopTestSupport.open(screen, "/search/search_input_activity");
        ShopTestSupport.await(() -> screen.frame() != null && screen.shows("Camera"));
        screen.tap("Camera");
        screen.tap("其他商品");
        RecyclerView list = null;
        // The tab's list is found by fragment type among the child fragments of the screen's
        // fragments.
        for (Fragment page : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments())
            for (Fragment tab : page.getChildFragmentManager().getFragments())
                if (tab instanceof SearchOtherProductFragment) list = tab.getView().findViewById(com.hikvision.b2b.R.id.recyclerView);
        RecyclerView products = list;
        screen.toasts();
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) products.getAdapter();
        ShopTestSupport.await(() -> {
            screen.frame();
            // Scrolling to the last row each turn asks for the next page; the non-numeric id
            // breaks that answer and a toast appears.
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            return !screen.toasts().isEmpty();
        });
        // A numeric id makes the same page answer correctly; the wait keeps scrolling so the page
        // is asked for again until all 21 products are held.
        last.addProperty("id", 1006);
        ShopTestSupport.await(() -> {
            screen.frame();
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            return adapter.getDataCount() == 21;
        });
        assertEquals(21, adapter.getDataCount());
    }
}
