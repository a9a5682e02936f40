/*
 * Covers the compare list between product pages and the compare table. Each test resets the
 * router, prepares the shop environment with prepare(true) and sets the database holder's instance
 * to null. tearDown clears that instance again. The first test puts both specs of product 2001 on
 * the list from its detail page, picks two, uses the other mode to open a product and opens the
 * table. The second takes a spec off the list from a page reached through the list, and checks the
 * first page's label after returning. The third puts two products straight into the store and
 * checks that compare is disabled after coming back from the table.
 */
package shop;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.data.db.AppDataBase;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.security.support.product.contrast.ContrastProductsActivity;
import com.hikvision.security.support.ui.ProContrastListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The compare list (/home/ProContrastListActivity), opened from a product page: both specs put on
 * it are listed, picking two enables comparing, in the other mode a product opens its page, and the
 * compare button opens the two in the compare table (ContrastProductsActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProContrastListTest {
    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        // Sets the database holder's instance to null after every test, including one that failed
        // part way.
        AppDataBase.Companion.setInstance(null);
    }

    /**
     * Lays the list out and clicks the child at this index. The index matches the adapter position
     * only while the list shows its first row at the top.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    @Test
    public void twoPickedProductsCanBeCompared() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare(true);
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        ShopTestSupport.await(() -> screen.text().contains("¥299.00"));
        // Puts the shown spec on the compare list; the button text switching to the remove label
        // confirms it.
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> screen.text().contains("移除对比"));
        // The other spec, then the compare list from the toolbar.
        RecyclerView specs = screen.current().findViewById(com.hikvision.product.R.id.rvSku);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 400);
        specs.getChildAt(1).findViewById(com.hikvision.product.R.id.tvSku).performClick();
        // The new price and the join label together show that the second spec is loaded and is not
        // yet on the list.
        ShopTestSupport.await(() -> screen.text().contains("¥329.00") && screen.text().contains("加入对比"));
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> screen.text().contains("移除对比"));
        screen.tap("ivPK");
        assertTrue(screen.text(), screen.current() instanceof ProContrastListActivity);

        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        // Both specs of the product are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView compare = screen.current().findViewById(com.hikvision.security.support.R.id.tvCompare);
        // Compare stays disabled with no product or one product picked, and is enabled only once
        // two are picked.
        assertFalse(compare.isEnabled());
        tapRow(list, 0);
        assertFalse(compare.isEnabled());
        tapRow(list, 1);
        assertTrue(compare.isEnabled());

        // tvAction switches the list's mode, and the label changes to 完成.
        screen.tap("tvAction");
        assertEquals("完成", ((TextView) screen.find("tvAction")).getText().toString());
        // In this mode, tapping a row opens that product's page instead of picking it.
        tapRow(list, 0);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductDetailYunActivity);

        // The two picked in the compare table: all their parameters, then only those that differ.
        compare.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ContrastProductsActivity);
        ShopTestSupport.await(() -> table().contains("4MP 网络摄像机 4mm"));
        // The table first lists all parameters, including the infrared distance row.
        assertTrue(table(), table().contains("\"红外距离\"") && table().contains("\"30米\"") && table().contains("\"焦距\""));
        screen.tap("btn_diff");
        // After the difference toggle, the infrared distance row is gone, while focal length stays
        // with 2.8mm and 4mm. Here a row whose values are equal is hidden, and a row whose values
        // differ is kept.
        ShopTestSupport.await(() -> !table().contains("\"红外距离\""));
        assertTrue(table(), table().contains("\"焦距\"") && table().contains("\"2.8mm\"") && table().contains("\"4mm\""));
    }

    @Test
    public void aSpecTakenOffFromTheListsPageIsOffOnReturn() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare(true);
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        // Kept so it can be resumed at the end and its label read.
        ProductDetailYunActivity first = (ProductDetailYunActivity) screen.current();
        ShopTestSupport.await(() -> screen.text().contains("¥299.00"));
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> screen.text().contains("移除对比"));
        screen.tap("ivPK");
        ProContrastListActivity list = (ProContrastListActivity) screen.current();
        screen.tap("tvAction");
        // In the other mode, row 0 opens a second page for the same spec.
        tapRow(list.findViewById(com.hikvision.security.support.R.id.recyclerView), 0);
        screen.idle();
        ShopTestSupport.await(() -> screen.text().contains("移除对比"));
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> screen.text().contains("加入对比"));
        // Closes the second page and the list, then runs onResume on the first page directly, as
        // returning to it would. Its label must then show the spec as off the list.
        screen.current().finish();
        list.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(first);
        screen.idle();
        TextView join = first.findViewById(com.hikvision.product.R.id.tvJoinPk);
        assertEquals("加入对比", join.getText().toString());
    }

    @Test
    public void backFromTheTableThePickedAreUnpickedAndCompareWaits() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare(true);
        AppDataBase.Companion.setInstance(null);
        for (long sku : new long[]{2001, 2002}) {
            // Two specs go straight into the compare store, skipping the product pages, so the
            // list opens with two rows.
            product.store.ProductStoreHolder.INSTANCE.getProductDataInstance().saveProduct(new com.hikvision.data.bean.product.ContrastProductBean(
                    sku, "4MP " + sku, "", "", "", false, "", "299.00", "yun"));
        }
        ShopTestSupport.open(screen, "/home/ProContrastListActivity");
        ProContrastListActivity page = (ProContrastListActivity) screen.current();
        RecyclerView list = page.findViewById(com.hikvision.security.support.R.id.recyclerView);
        tapRow(list, 0);
        tapRow(list, 1);
        TextView compare = page.findViewById(com.hikvision.security.support.R.id.tvCompare);
        compare.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ContrastProductsActivity);
        // After the table is closed and the list page resumes, the picks are expected to be
        // cleared.
        screen.current().finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        // A tap now would open the table with no ids, which closes the app.
        assertFalse(compare.isEnabled());
    }

    /** The screen's text once laid out, so that the table's lists hold their rows. */
    private String table() {
        // Laying out first makes the table's lists hold their rows, so their cells appear in the
        // text.
        screen.frame();
        return screen.text();
    }
}
