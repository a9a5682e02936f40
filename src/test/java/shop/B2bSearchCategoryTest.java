/*
 * Checks the category popup of the B2B product search. Each test first calls openCategories, which
 * prepares the shop environment, opens the search page and waits for its four products. It then
 * opens the popup and waits for the four top categories. Picking a child category closes the popup
 * and narrows the list to one product. Picking a top category gives that row a text color
 * different from the other rows.
 */
package shop;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.b2b.searchresult.SearchB2bProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The B2B product search (/b2b/search_b2b_product_activity, app.productsearch): a category from its two-level popup narrows the products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bSearchCategoryTest {
    private final Screen screen = new Screen();

    /**
     * Null while the current screen has no product list, so it can be polled before the page is
     * ready.
     */
    private BaseRecyclerAdapter<?> products() {
        RecyclerView list = screen.current().findViewById(com.hikvision.b2b.R.id.recyclerView);
        return list == null ? null : (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    /**
     * Lays the list out, then clicks the first touchable TextView, in any row, whose text is
     * exactly the name. Rows lying beyond the 1920-pixel height are not searched, and no match
     * fails the test.
     */
    private static void tapRow(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View view : list.getChildAt(i).getTouchables()) {
                if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
                    view.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aChildCategoryNarrowsTheProducts() throws Exception {
        PopupWindow popup = openCategories();
        RecyclerView first = popup.getContentView().findViewById(com.hikvision.b2b.R.id.rvFirst);
        tapRow(first, "录像机");
        // The child list is looked up only after the top category is tapped, because that tap is
        // what fills it.
        tapRow(popup.getContentView().findViewById(com.hikvision.b2b.R.id.rvSecond), "硬盘录像机");
        screen.idle();
        // Choosing a child category closes the popup by itself.
        assertFalse(popup.isShowing());

        // The narrowed results come from the server, so the count is awaited rather than read at
        // once.
        ShopTestSupport.await(() -> products().getDataCount() == 1);
        RecyclerView list = screen.current().findViewById(com.hikvision.b2b.R.id.recyclerView);
        // Laying out makes the remaining product's row a child view, so its name shows in
        // screen.text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, products().getDataCount());
        assertTrue(screen.text(), screen.text().contains("8-Channel NVR"));
    }

    @Test
    public void theChosenTopCategoryStandsOut() throws Exception {
        PopupWindow popup = openCategories();
        RecyclerView first = popup.getContentView().findViewById(com.hikvision.b2b.R.id.rvFirst);
        tapRow(first, "录像机");
        screen.idle();
        first.measure(0, 0);
        first.layout(0, 0, 1080, 1920);
        // other keeps the color of the last non-chosen row seen. With four rows, that is the third
        // one that is not the chosen row, and any of them must differ from chosen.
        int chosen = 0, other = 0;
        for (int i = 0; i < first.getChildCount(); i++) {
            TextView row = first.getChildAt(i).findViewById(com.hikvision.b2b.R.id.tvOneLevelName);
            if ("录像机".contentEquals(row.getText())) chosen = row.getCurrentTextColor(); else other = row.getCurrentTextColor();
        }
        assertTrue(chosen != other);
        // Closes the popup the test left open.
        popup.dismiss();
    }

    /** The B2B search page with its four products, and its category popup with the four top categories. */
    private PopupWindow openCategories() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        ShopTestSupport.open(screen, "/b2b/search_b2b_product_activity");
        assertTrue(screen.current() instanceof SearchB2bProductActivity);
        ShopTestSupport.await(() -> products() != null && products().getDataCount() == 4);
        screen.tap("scCategory");
        // Robolectric keeps the most recently shown popup window of the application, which is the
        // one the category tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView first = popup.getContentView().findViewById(com.hikvision.b2b.R.id.rvFirst);
        // The top categories load separately from the products, so their count is awaited too.
        ShopTestSupport.await(() -> first.getAdapter().getItemCount() == 4);
        return popup;
    }
}
