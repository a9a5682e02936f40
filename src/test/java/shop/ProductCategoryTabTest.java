/*
 * Drives the cloud home activity through its 分类 tab under Robolectric and checks what the tab
 * shows. It covers the top-level list and the second-level list of the chosen category's children,
 * a tap on a child that opens SearchYunProductActivity with two results, and switching categories
 * back and forth. It also checks that the category picture opens ProductDetailYunActivity.
 * AccountTestSupport is started before each test and stopped after, and the ActivityStack's stack
 * is cleared at both ends. The shown helper is the shared step that lays out the RecyclerViews
 * before the screen text is read.
 */
package shop;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.data.db.AppDataBase;
import com.hikvision.hikhome.main.HomeYunActivity;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.search.SearchYunProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cloud home's category tab (ProductCategoryFragment): the server's categories, another
 * category's children, a child opens the product list (/support/SearchYunProductActivity), and the
 * category's picture opens its product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductCategoryTabTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        ActivityStack.getInstance().stack.clear();
    }

    @After
    public void tearDown() {
        // Dropping the AppDataBase singleton after each test means the next test's application
        // cannot reuse this one's instance.
        AppDataBase.Companion.setInstance(null);
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    /** The screen's text once the given lists have laid out their rows. */
    private String shown(int... lists) {
        // A RecyclerView that has never been laid out has no child rows, so its items' text is not
        // in Screen.text(). If an id is not found in the current activity, the loop stops and the
        // text is returned as it is, for example before the category fragment has inflated its
        // lists.
        for (int id : lists) {
            RecyclerView list = screen.current().findViewById(id);
            if (list == null) return screen.text();
            // measure(0, 0) passes UNSPECIFIED specs, and layout then fixes the list at 1080 by
            // 1920 pixels so the adapter binds as many rows as fit.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        return screen.text();
    }

    @Test
    public void aChildCategoryOpensItsProducts() throws Exception {
        screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("分类");
        ShopTestSupport.await(() -> shown(R.id.rvOneLevel, R.id.rvTwoLevel).contains("网络摄像机分类"));
        assertTrue(screen.text(), screen.text().contains("网络摄像机分类"));
        // The child name is matched with the double quotes around it, as it appears in the screen
        // text.
        assertTrue(screen.text(), shown(R.id.rvOneLevel, R.id.rvTwoLevel).contains("\"筒机\""));

        screen.tap("硬盘录像机");
        assertTrue(screen.text(), shown(R.id.rvOneLevel).contains("硬盘录像机分类"));
        screen.tap("网络摄像机");
        // Both lists are laid out again so the 球机 row exists as a view before it is tapped.
        shown(R.id.rvOneLevel, R.id.rvTwoLevel);
        screen.tap("球机");
        // screen.idle() runs before each look. The condition stays false until
        // SearchYunProductActivity is current and its list's adapter, cast to BaseRecyclerAdapter,
        // holds 2 items.
        ShopTestSupport.await(() -> {
            screen.idle();
            if (!(screen.current() instanceof SearchYunProductActivity)) return false;
            RecyclerView list = screen.current().findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount() == 2;
        });
        assertTrue(screen.text(), screen.current() instanceof SearchYunProductActivity);
        assertEquals(2, ((BaseRecyclerAdapter<?>) ((RecyclerView) screen.current().findViewById(R.id.recyclerView)).getAdapter()).getDataCount());
        assertTrue(screen.text(), screen.text().contains("\"球机\""));
    }

    @Test
    public void aCategoryKeepsItsChildrenWhenShownAgain() throws Exception {
        screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("分类");
        ShopTestSupport.await(() -> shown(R.id.rvOneLevel, R.id.rvTwoLevel).contains("\"筒机\""));
        // Four taps alternate between two categories so each is shown a second time. The last
        // category must still list both of its children afterwards.
        for (String category : new String[] {"硬盘录像机", "网络摄像机", "硬盘录像机", "网络摄像机"}) {
            screen.tap(category);
            shown(R.id.rvOneLevel, R.id.rvTwoLevel);
        }
        assertTrue(screen.text(), screen.text().contains("网络摄像机分类"));
        assertTrue(screen.text(), screen.text().contains("\"筒机\"") && screen.text().contains("\"球机\""));
    }

    @Test
    public void theCategoryPictureOpensItsProduct() throws Exception {
        // The database instance is dropped before starting, since setUp does not do it.
        AppDataBase.Companion.setInstance(null);
        screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("分类");
        ShopTestSupport.await(() -> shown(R.id.rvOneLevel).contains("网络摄像机分类"));
        // The picture is clicked directly on the view of each ProductCategoryFragment found among
        // the activity's fragments, rather than through screen.tap.
        for (androidx.fragment.app.Fragment page : ((HomeYunActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (page instanceof app.product.category.ProductCategoryFragment) page.requireView().findViewById(R.id.imageView).performClick();
        }
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailYunActivity && screen.text().contains("¥299.00");
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailYunActivity);
        assertTrue(screen.text(), screen.text().contains("4MP 网络摄像机"));
    }
}
