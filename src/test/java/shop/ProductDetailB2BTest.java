/*
 * Opens the B2B product detail activity the way a user reaches it, from a B2B search result row or
 * from the first shop's other-products tab. It checks the product's fields, the dealer-call prompt
 * and its dial intent, and that the header and bottom bar are visible. It also covers adding to
 * the cart, compare, the compare list, the match list and the SKU dialog's selection colours. open
 * resets the router and calls ShopTestSupport.prepare(true) before fromSearch. The test that signs
 * in through AccountTestSupport calls fromSearch directly instead. What the page sent is read from
 * stub-server lists such as b2bCartItems and matchCurrentProducts, and what it counted is read
 * from its badge getters.
 */
package shop;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.data.db.AppDataBase;
import com.hikvision.product.detail.ProductDetailB2BActivity;
import com.hikvision.security.support.ui.ProContrastListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.AccountTestSupport;
import app.product.detail.SkuDialog;
import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, B2B flavour (/product/ProductDetailB2BActivity), opened from the B2B search result or the first shop's other products: the product, calling the dealer, the cart, compare. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDetailB2BTest {
    private final Screen screen = new Screen();

    /** Signed in, the B2B search, then a tap on the product's row. */
    private ProductDetailB2BActivity open() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare(true);
        return fromSearch();
    }

    private ProductDetailB2BActivity fromSearch() throws Exception {
        // The instance is dropped here rather than in open, so the test that signs in through
        // AccountTestSupport also starts without a database instance.
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/b2b/search_b2b_product_activity");
        ShopTestSupport.await(() -> screen.text().contains("4MP Dome Camera"));
        // The result list is laid out so its rows exist as views. The loop then clicks the first
        // row whose subtree holds a view with the text 4MP Dome Camera. If no row matches, nothing
        // is clicked and the following wait never sees the detail page.
        RecyclerView list = screen.current().findViewById(com.hikvision.b2b.R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, "4MP Dome Camera", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                break;
            }
        }
        // The detail counts as loaded once it is the current activity and shows ¥299.00. The
        // assertTrue that follows guards the cast in the return.
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailB2BActivity && screen.text().contains("¥299.00");
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailB2BActivity);
        return (ProductDetailB2BActivity) screen.current();
    }

    @After
    public void tearDown() {
        AppDataBase.Companion.setInstance(null);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // current activity has no view with that id.
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductFromTheSearchResult() throws Exception {
        open();
        assertEquals("4MP Dome Camera", text(com.hikvision.product.R.id.tvProductName));
        assertEquals("¥299.00", text(com.hikvision.product.R.id.tvProductPrice));
        assertEquals("Indoor, IR 30 m", text(com.hikvision.product.R.id.tvProductTitle));
        RecyclerView specs = screen.current().findViewById(com.hikvision.product.R.id.rvSku);
        // Two spec rows and a hidden empty view mean the server's SKU list reached the page.
        assertEquals(2, specs.getAdapter().getItemCount());
        assertFalse(screen.current().findViewById(com.hikvision.product.R.id.emptyView).isShown());
    }

    @Test
    public void aProductOfTheShopsOtherTabOpensItsDetail() throws Exception {
        // This repeats open's setup by hand, because the store has to be edited before the shop
        // page opens and reads it.
        Screen.resetRouter();
        ShopTestSupport.prepare(true);
        AppDataBase.Companion.setInstance(null);
        // the first shop's other product is one whose detail the server holds
        JsonObject other = StubServer.store().object("b2bShop").getAsJsonArray("otherProducts").get(0).getAsJsonObject();
        // Only the id and title are changed. The ¥899.00 price and the H.265+, 2 SATA subtitle
        // checked later therefore come from the server's detail for 1002, not from this list
        // entry.
        other.addProperty("id", 1002);
        other.addProperty("title", "8-Channel NVR");
        ShopTestSupport.open(screen, "/b2b/FirstShopActivity");
        ShopTestSupport.await(() -> screen.shows("其他商品"));
        screen.tap("其他商品");
        ShopTestSupport.await(() -> {
            // The whole decor view is laid out on each check so the newly shown tab's rows exist
            // before their text is looked for.
            B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.shows("8-Channel NVR");
        });
        screen.tap("8-Channel NVR");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailB2BActivity && screen.text().contains("¥899.00");
        });
        assertEquals("8-Channel NVR", text(com.hikvision.product.R.id.tvProductName));
        assertEquals("H.265+, 2 SATA", text(com.hikvision.product.R.id.tvProductTitle));
    }

    @Test
    public void callingTheDealerDialsTheShopPhone() throws Exception {
        ProductDetailB2BActivity page = open();
        screen.tap("tvCustomerService");
        assertTrue(screen.text(), screen.text().contains("本店铺一级经销商联系电话是 0571-88886666,确认点击拨打？"));
        // The dialer is outside the app: the tap is made without following the start.
        screen.find("拨号").performClick();
        // Robolectric's shadow records the started intent without launching anything. The intent
        // carries ACTION_DIAL and a tel: URI built from the number shown in the prompt.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    @Test
    public void theHeaderTabsAndTheBottomBarAreOnScreen() throws Exception {
        open();
        screen.idle(); // the window's own layout, at the screen's size
        // Each view must have a global visible rectangle with positive width and height.
        // getGlobalVisibleRect returns false when the view is fully clipped. 详情 is a tab label
        // among the view-id names.
        for (String id : new String[] {"ivBack", "tabLayout", "详情", "ivShare", "ivPK", "ivCar", "ivList",
                "tvCustomerService", "tvJoinPk", "tvJoinMenu", "tvAddCart"}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(id + " " + seen, screen.find(id).getGlobalVisibleRect(seen) && seen.height() > 0 && seen.width() > 0);
        }
        // The service button is clicked directly after the visibility check, to show that the
        // on-screen view responds.
        screen.find("tvCustomerService").performClick();
        assertTrue(screen.text(), screen.text().contains("本店铺一级经销商联系电话是 0571-88886666"));
    }

    @Test
    public void addToCartSendsTheSpecAndCountsTheCart() throws Exception {
        ProductDetailB2BActivity page = open();
        screen.tap("tvAddCart");
        assertTrue(screen.text(), screen.dialog() instanceof SkuDialog);
        screen.tap("btnConfirm");
        JsonArray cart = StubServer.store().list("b2bCartItems");
        // The same JsonArray object is read across checks, so the wait relies on the stub server
        // adding to this array. The badge must also reach 1.
        ShopTestSupport.await(() -> cart.size() == 1 && page.getMQBadgeCar().getBadgeNumber() == 1);
        JsonObject sent = cart.get(0).getAsJsonObject();
        // getAsString gives 4101, 1001 and 301 whether the server stored them as JSON numbers or
        // strings.
        assertEquals("4101", sent.get("skuId").getAsString());
        assertEquals("1001", sent.get("itemId").getAsString());
        assertEquals("301", sent.get("shopId").getAsString());
        assertEquals(1, sent.get("count").getAsInt());
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.getMQBadgeCar().getBadgeNumber());
    }

    @Test
    public void compareTakesTheSpecAndCountsIt() throws Exception {
        ProductDetailB2BActivity page = open();
        screen.tap("tvJoinPk");
        // Compare takes effect when the button reads 移除对比 and the PK badge counts 1.
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvJoinPk).equals("移除对比")
                && page.getMQBadgeViewPK().getBadgeNumber() == 1);
        assertEquals("移除对比", text(com.hikvision.product.R.id.tvJoinPk));
        assertEquals("成功加入对比单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.getMQBadgeViewPK().getBadgeNumber());
    }

    @Test
    public void theCompareListShowsTheSpecsThePageCompares() throws Exception {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
        fromSearch();
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvJoinPk).equals("移除对比"));
        screen.tap("ivPK");
        // There is no wait here, so the compare list activity must be current right after the tap.
        assertTrue(screen.text(), screen.current() instanceof ProContrastListActivity);
        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        // One compared spec gives exactly one row in the compare list.
        assertEquals(1, list.getAdapter().getItemCount());
        AccountTestSupport.stop();
    }

    @Test
    public void addToMatchListKeepsTheSpec() throws Exception {
        open();
        JsonArray match = StubServer.store().list("matchCurrentProducts");
        // before holds the seeded size, so the added entry sits at that index. With n seeded
        // entries, the new one is at index n.
        int before = match.size();
        screen.tap("tvJoinMenu");
        ShopTestSupport.await(() -> match.size() == before + 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("4101", match.get(before).getAsJsonObject().get("skuNo").getAsString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSkuDialogShowsWhichSpecIsChosen() throws Exception {
        open();
        screen.tap("tvAddCart");
        // The dialog's spec list is laid out so its rows exist. Each row is cast to TextView, so
        // every spec row is itself a TextView.
        RecyclerView specs = screen.dialog().findViewById(com.hikvision.product.R.id.rvSku);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 1920);
        TextView chosen = null;
        TextView other = null;
        for (int i = 0; i < specs.getChildCount(); i++) {
            TextView row = (TextView) specs.getChildAt(i);
            // The loop keeps the last selected and the last unselected row. With two specs and one
            // chosen, that is one of each.
            if (row.isSelected()) chosen = row; else other = row;
        }
        assertTrue(chosen != null && other != null);
        // The chosen row must be told apart by its text colour alone.
        org.junit.Assert.assertNotEquals(other.getCurrentTextColor(), chosen.getCurrentTextColor());
    }
}
