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

import account.AccountTestSupport;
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
        ShopTestSupport.await(() -> {
            screen.frame();
            return screen.text().contains("Bullet Camera 2MP");
        });
        String results = screen.text();
        assertTrue(results, results.contains("商品") && results.contains("4MP Dome Camera"));
        assertFalse(results, results.contains("8-Channel NVR"));

        screen.tap("4MP Dome Camera");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailB2BActivity && screen.text().contains("Indoor, IR 30 m");
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailB2BActivity);
        assertEquals(1001, screen.current().getIntent().getIntExtra("id", 0));
        assertTrue(screen.text(), screen.text().contains("Indoor, IR 30 m"));
    }

    @Test
    public void aHotSearchListsItsProductsAndTheOtherTabAnotherBrands() throws Exception {
        ShopTestSupport.open(screen, "/search/search_input_activity");
        ShopTestSupport.await(() -> screen.frame() != null && screen.shows("Camera"));
        screen.tap("Camera");
        assertTrue(screen.current() instanceof SearchResultActivity);
        ShopTestSupport.await(() -> screen.frame() != null && screen.text().contains("Bullet Camera 2MP"));
        assertTrue(screen.text(), screen.text().contains("4MP Dome Camera"));

        screen.tap("其他商品");
        ShopTestSupport.await(() -> screen.frame() != null && screen.text().contains("2MP Turret Camera"));
        assertTrue(screen.text(), screen.text().contains("2MP Turret Camera"));
    }
}
