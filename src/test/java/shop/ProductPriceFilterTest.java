/*
 * Drives the product search screen, opened with the keyword 网络, through its filter popup. It
 * checks that a price range, a sale tag or a parameter value shrinks the list. It also checks that
 * the newest request in the stub server's product search log carries the chosen filter, and that
 * the filter button turns selected. Each test resets the router, prepares the shop stubs and opens
 * the screen by its route. It then waits for the list's starting size before filtering. count
 * reads the list, pick drives the popup's parameter labels and lastSearch reads the newest logged
 * request.
 */
package shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product list's filter (/support/SearchYunProductActivity): a price range, a sale tag or a parameter narrows the products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductPriceFilterTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Screen.
     */
    private final Screen screen = new Screen();

    private int count() {
        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        // Answers -1 while the list view or its adapter does not exist yet, so a waiting condition
        // such as count() == 2 stays false instead of throwing; otherwise it gives the adapter's
        // data count, not getItemCount.
        return list == null || list.getAdapter() == null ? -1 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    @Test
    public void aPriceRangeNarrowsTheProducts() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        // With the keyword 网络 the stub catalogue answers two products, the starting size the test
        // waits for below.
        ShopTestSupport.open(screen, "/support/SearchYunProductActivity", "keyword", "网络");
        ShopTestSupport.await(() -> count() == 2);

        screen.tap("tvFilter");
        // Robolectric keeps the latest popup shown by the application, which is how the test
        // reaches the popup the tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        View content = popup.getContentView();
        ((EditText) content.findViewById(com.hikvision.security.support.R.id.etLowPrice)).setText("500");
        ((EditText) content.findViewById(com.hikvision.security.support.R.id.etHeightPrice)).setText("2000");
        // Confirming with 500 and 2000 entered should close the popup; idle lets the main looper
        // run the work the click posted before the check.
        content.findViewById(com.hikvision.security.support.R.id.btnSure).performClick();
        screen.idle();
        assertFalse(popup.isShowing());

        // Of the two products only one lies within 500 to 2000, so the list drops to one.
        ShopTestSupport.await(() -> count() == 1);
        assertEquals(1, count());
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        // The range goes out as one string, low then high joined by a comma: 500 and 2000 become
        // 500,2000.
        assertEquals("500,2000", log.get(log.size() - 1).getAsJsonObject().get("priceSection").getAsString());
        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        // RecyclerView creates no row views until it is measured and laid out, so getChildAt(0)
        // needs this 1080 by 1920 layout first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(com.hikvision.security.support.R.id.tvName);
        assertEquals("200万 网络球机", name.getText().toString());
        // The filter button's selected state marks that a filter is in force.
        assertTrue(screen.find("tvFilter").isSelected());
    }

    @Test
    public void aSaleTagNarrowsTheProducts() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        // a product the server keeps without any sale tag
        JsonObject plain = new JsonObject();
        // Every text field is set and the sale tag name is empty, so this product is complete but
        // carries no sale tag.
        for (String[] kv : new String[][]{{"name", "网络键盘"}, {"subTitle", ""}, {"summary", ""}, {"image", ""}, {"saleTagName", ""}}) plain.addProperty(kv[0], kv[1]);
        plain.addProperty("id", 1099);
        plain.addProperty("priceRange", 99.0);
        plain.addProperty("categoryId", 2);
        // Adding to the stored product list before opening makes the keyword answer three products
        // instead of two.
        StubServer.store().list("shopProductList").add(plain);
        ShopTestSupport.open(screen, "/support/SearchYunProductActivity", "keyword", "网络");
        ShopTestSupport.await(() -> count() == 3);

        // pick(0, 0) chooses the first value of the first label, 热销, and only one of the three
        // products has that tag.
        assertEquals("热销", pick(0, 0));
        ShopTestSupport.await(() -> count() == 1);
        assertEquals(1, count());
        // The chosen sale tag is sent as saleTag with the value 1.
        assertEquals("1", lastSearch().get("saleTag").getAsString());
        assertTrue(screen.find("tvFilter").isSelected());
    }

    @Test
    public void aParameterNarrowsTheProducts() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        ShopTestSupport.open(screen, "/support/SearchYunProductActivity", "keyword", "网络");
        ShopTestSupport.await(() -> count() == 2);

        // The second value of the second label is 400万; the request below joins label name and
        // value with a colon, 分辨率:400万.
        assertEquals("400万", pick(1, 1));
        ShopTestSupport.await(() -> count() == 1);
        assertEquals("分辨率:400万", lastSearch().get("attrs").getAsString());
        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("4MP 网络摄像机", ((TextView) list.getChildAt(0).findViewById(com.hikvision.security.support.R.id.tvName)).getText().toString());
    }

    /** Opens the filter, taps the value of the label (both by position) and confirms; answers the value's text. */
    private String pick(int label, int value) throws InterruptedException {
        screen.tap("tvFilter");
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView labels = content.findViewById(com.hikvision.security.support.R.id.rvParam);
        // the filter's labels come with their own answer, which may follow the products'
        ShopTestSupport.await(() -> {
            // The labels arrive with their own answer, so the popup is measured and laid out on
            // every check; the wait ends once a row exists at the label position.
            content.measure(1080, 1920);
            content.layout(0, 0, 1080, 1920);
            return labels.getChildCount() > label;
        });
        // Each label row keeps its values as the children of a flexbox layout, so value picks a
        // TextView by position within it.
        TextView tag = (TextView) ((ViewGroup) labels.getChildAt(label).findViewById(com.hikvision.security.support.R.id.flexboxLayout)).getChildAt(value);
        tag.performClick();
        // Confirming applies the tapped value, and idle runs the work it posts before the caller
        // reads the list.
        content.findViewById(com.hikvision.security.support.R.id.btnSure).performClick();
        screen.idle();
        return tag.getText().toString();
    }

    private static JsonObject lastSearch() {
        // The newest entry in the log is the request the screen sent last.
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        return log.get(log.size() - 1).getAsJsonObject();
    }

    @Test
    public void aFilterInForceStandsOut() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        ShopTestSupport.open(screen, "/support/SearchYunProductActivity", "keyword", "网络");
        ShopTestSupport.await(() -> count() == 2);
        TextView filter = (TextView) screen.find("tvFilter");
        // 筛选 is the button's text before any filter, and its colour is kept to compare once one is
        // in force.
        assertEquals("筛选", filter.getText().toString());
        int off = filter.getCurrentTextColor();

        pick(0, 0);
        assertTrue(filter.isSelected());
        // An active filter must change the button's text colour as well as its selected state.
        org.junit.Assert.assertNotEquals(off, filter.getCurrentTextColor());
    }
}
