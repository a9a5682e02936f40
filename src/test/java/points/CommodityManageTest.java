/*
 * Drives the product-edit screen for one product of the first seeded match list, using the stub
 * server's store as the server's state. setUp starts the stub server and initialises the app
 * singletons. It then points ServerManager's private static baseUrl at that server by reflection.
 * Finally it opens the activity with the list id, a not-current flag and the product parsed from
 * the store's JSON. The tests hold live references into the store's JSON, so a save shows up in
 * `product` directly. tearDown writes the snapshot back key by key.
 */
package points;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hikvision.matchlist.bean.MatchProductBean;
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a product of a saved match list (its "modify rate" entry): the rate and the discount
 * price follow each other within their limits, and a save reaches the server's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommodityManageTest {
    private final Screen screen = new Screen();
    /**
     * `list` and `product` are the live objects inside the stub store, while `saved` is a deep
     * copy taken before any test touches them; tearDown depends on that difference.
     */
    private JsonObject list;
    private JsonObject saved;
    private JsonObject product;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        // baseUrl is a private static field, so `set(null, url)` writes it with no instance. It is
        // set before the activity starts so that the activity's requests go to the stub server.
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        list = StubServer.store().list("matchLists").get(0).getAsJsonObject();
        saved = list.deepCopy();
        product = list.getAsJsonArray("projectProductList").get(0).getAsJsonObject();
        Intent intent = new Intent(app, CommodityManageActivity.class);
        intent.putExtra("id", list.get("id").getAsInt());
        intent.putExtra("is_current", false);
        // The product is passed as a MatchProductBean parsed from the store's JSON, so the screen
        // starts from the same price, rate and quantity that the assertions read back.
        intent.putExtra("product", new Gson().fromJson(product, MatchProductBean.class));
        screen.start(intent);
    }

    @After
    public void tearDown() {
        // other tests read the seeded list
        for (String key : saved.keySet()) list.add(key, saved.get(key));
    }

    /** The user taps into the field and types. */
    private void typeInto(String id, String text) {
        EditText field = (EditText) screen.find(id);
        // Focus comes first so the text change arrives as it would when a user taps into the field
        // and types.
        field.requestFocus();
        screen.type(id, text);
    }

    private String text(String id) {
        return ((EditText) screen.find(id)).getText().toString();
    }

    @Test
    public void aNewRateSetsThePriceAndTheSaveReachesTheList() throws Exception {
        double price = product.get("price").getAsDouble();
        typeInto("etDiscountRate", "80");
        // A rate of 80 must set the price field to price × 0.8 with two decimals; for example, a
        // price of 199 gives 159.20.
        assertEquals(String.format("%.2f", price * 0.8), text("etDiscountPrice"));

        Activity activity = screen.current();
        screen.tap("保存");
        // Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each round so
        // the save's server answer can finish the activity; the loop stops as soon as the activity
        // is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // These read the store's product object itself, so they pass only if the save wrote rate,
        // ratePrice and amount (ratePrice × quantity) into the seeded list.
        assertEquals(80.0, product.get("rate").getAsDouble(), 0.001);
        assertEquals(price * 0.8, product.get("ratePrice").getAsDouble(), 0.001);
        assertEquals(price * 0.8 * product.get("quantity").getAsInt(), product.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void aPriceAboveTheOriginalFallsBackAndTheRateStopsAtThreeHundred() {
        // The discount price from before the edit, formatted as the field shows it, is what the
        // field must fall back to.
        String kept = String.format("%.2f", product.get("ratePrice").getAsDouble());
        // The whole part of the price plus 50 is always above the original price; for example, a
        // price of 199 types 249.
        typeInto("etDiscountPrice", String.valueOf((int) product.get("price").getAsDouble() + 50));
        assertEquals(kept, text("etDiscountPrice"));

        typeInto("etDiscountRate", "450");
        // 450 is over the limit, so the rate field is clamped to 300 and shown with two decimals.
        assertEquals("300.00", text("etDiscountRate"));
        // No save was tapped, so the edit screen must still be open.
        assertTrue(!screen.current().isFinishing());
    }
}
