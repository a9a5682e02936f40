/*
 * Sets the app up by hand against the stub server instead of through the shared helper. It points
 * the server config at the stub by reflection, marks the account as not logged in, opens the
 * search page with no keyword, and waits for the first products. Each test then drives the search
 * box, the price sort or the filter popup. Results are read from the list adapter's count and
 * items, with a manual layout before checking visible text. The local await sleeps and idles the
 * main looper up to 100 times.
 */
package b2b;

import android.app.Application;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.HikProductBean;
import com.hikvision.b2b.searchresult.SearchB2bProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2B product search (/b2b/search_b2b_product_activity, from the cart and the home grid): all products, then a keyword, the price sort, a price range, a parameter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchB2bProductTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // The stub's url is kept for the base url override further down.
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Screen.resetRouter();
        ARouter.init(app);
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        // The field is static, hence the null target; setAccessible allows the write whatever the
        // field's access.
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        // Writes the login state straight into the account object's statusField.
        status.set(account, LoginState.NOT_LOGIN);
        // As the cart's search entry opens it: no keyword.
        ARouter.getInstance().build("/b2b/search_b2b_product_activity").navigation();
        screen.idle();
        // products() stays null until the recyclerView exists, so the null check lets this poll
        // before the page is built.
        await(() -> products() != null && products().getDataCount() > 0);
    }

    private RecyclerView list() {
        return screen.current().findViewById(R.id.recyclerView);
    }

    private BaseRecyclerAdapter<?> products() {
        RecyclerView list = list();
        // Null when the current screen has no recyclerView. The cast expects the adapter to be a
        // BaseRecyclerAdapter.
        return list == null ? null : (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    /** What the user sees after the list has laid out its rows. */
    private String shown() {
        RecyclerView list = list();
        // With no frame the list has no rows. Measuring and laying out at a fixed 1080x1920 binds
        // the visible rows before the text is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return screen.text();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. On timeout it returns without failing,
        // so callers assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsAllProductsThenThoseOfTheKeyword() throws Exception {
        assertTrue(screen.current() instanceof SearchB2bProductActivity);
        // the brand's own products: all of the seed's but the other brand's (type 2)
        int all = StubServer.store().list("homeHotSales").size() - 1;
        assertEquals(all, products().getDataCount());
        assertTrue(shown(), shown().contains("8-Channel NVR"));
        // the rows' relation button stands only where a post picks its products
        assertFalse(shown(), screen.shows("btnRelationPost"));

        screen.type("etSearch", "Camera");
        screen.tap("搜索");
        // Waits for a count strictly between zero and the full total, so neither the old full list
        // nor an empty interim list ends the wait.
        await(() -> products().getDataCount() < all && products().getDataCount() > 0);
        String text = shown();
        assertTrue(text, text.contains("4MP Dome Camera"));
        assertTrue(text.contains("Bullet Camera 2MP"));
        assertFalse(text.contains("8-Channel NVR"));
        assertEquals("Camera", ((SearchB2bProductActivity) screen.current()).getKeyword());
    }

    @Test
    public void aKeywordWithoutProductsEmptiesTheList() throws Exception {
        screen.type("etSearch", "Doorbell");
        screen.tap("搜索");
        // An empty adapter ends the wait, and the row check below confirms no earlier row is still
        // visible.
        await(() -> products().getDataCount() == 0);
        assertEquals(0, products().getDataCount());
        assertFalse(shown().contains("8-Channel NVR"));
    }

    private String firstTitle() {
        // Expects item 0 to exist and to be a HikProductBean.
        return ((HikProductBean) products().getItem(0)).getTitle();
    }

    @Test
    public void thePriceSortOrdersTheProductsBothWays() throws Exception {
        screen.tap("价格");
        // The first tap sorts one way, putting the NVR first. The second tap reverses it, putting
        // the 2MP bullet camera first. The count stays 4 across both.
        await(() -> "8-Channel NVR".equals(firstTitle()));
        assertEquals("8-Channel NVR", firstTitle());
        screen.tap("价格");
        await(() -> "Bullet Camera 2MP".equals(firstTitle()));
        assertEquals("Bullet Camera 2MP", firstTitle());
        assertEquals(4, products().getDataCount());
    }

    @Test
    public void aPriceRangeNarrowsTheProducts() throws Exception {
        screen.tap("tvFilter");
        // The filter is a PopupWindow, so it is reached through Robolectric's latest popup and not
        // through the activity's views.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.etLowPrice)).setText("300");
        ((EditText) filter.findViewById(R.id.etHeightPrice)).setText("900");
        filter.findViewById(R.id.btnSure).performClick();
        // A range of 300 to 900 must leave exactly two products, and the bullet camera must fall
        // outside it.
        await(() -> products().getDataCount() == 2);
        String text = shown();
        assertTrue(text, text.contains("8-Channel NVR") && text.contains("PoE Switch 8 Port"));
        assertFalse(text, text.contains("Bullet Camera 2MP"));
        // The filter label turns selected once a filter is applied.
        assertTrue(screen.find("tvFilter").isSelected());
    }

    @Test
    public void aParameterOfTheFilterNarrowsTheProducts() throws Exception {
        screen.tap("tvFilter");
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView labels = filter.findViewById(R.id.rvParam);
        // The parameter labels load on their own, so this waits for exactly one label group.
        await(() -> labels.getAdapter().getItemCount() == 1);
        // No window lays the popup out here, so it is measured and laid out by hand before its
        // children are read.
        filter.measure(1080, 1920);
        filter.layout(0, 0, 1080, 1920);
        // Child 1 of the first group's flexbox is taken as the value, and the next line pins that
        // it reads 4MP.
        TextView value = (TextView) ((ViewGroup) labels.getChildAt(0).findViewById(R.id.flexboxLayout)).getChildAt(1);
        assertEquals("4MP", value.getText().toString());
        value.performClick();
        filter.findViewById(R.id.btnSure).performClick();
        await(() -> products().getDataCount() == 1);
        assertEquals("4MP Dome Camera", firstTitle());
    }

    @Test
    public void anEmptySearchBoxCancelsAndCloses() {
        screen.tap("取消");
        // With an empty box the cancel button finishes the activity.
        assertTrue(screen.current().isFinishing());
    }

    @Test
    public void theChosenSortAndTheFilterShow() throws Exception {
        assertEquals("筛选", ((TextView) screen.find("tvFilter")).getText().toString());
        screen.tap("价格");
        TextView price = (TextView) screen.find("priceSort");
        TextView time = (TextView) screen.find("timeSort");
        assertTrue(price.isSelected());
        // The selected sort must show a different text colour from the unselected one.
        org.junit.Assert.assertNotEquals(time.getCurrentTextColor(), price.getCurrentTextColor());
    }

    @Test
    public void theSearchBoxKeepsItsRoomWhenTheWholeScreenIsLaidOut() {
        // frame() lays out the whole window. Both heights must stay above zero, so neither the
        // search box nor the list is squeezed to nothing.
        screen.frame();
        assertTrue(screen.find("etSearch").getHeight() > 0);
        assertTrue(list().getHeight() > 0);
    }
}
