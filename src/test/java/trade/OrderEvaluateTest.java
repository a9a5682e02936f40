/*
 * Drives the native review page opened for a received order and checks what reaches the stub
 * server. setUp stores order SP700001 (type 2, status 7) in tradeOrders. Each test opens the
 * review page with a JSON description of that order and its one item. The first test sets the two
 * rating bars, types a message and commits. It then checks the review record the server received,
 * and that the stored order's status has become 702. The second test checks that the anonymous
 * toggle shows a different drawable once selected.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.RatingBar;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.application.holder.ApplicationHolder;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reviewing a received order: the order page (Flutter) opens the native review page with the order, the review goes to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderEvaluateTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        // the application the app's start holds (the review field sizes itself from its density)
        ApplicationHolder.application = TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        // Its orderNum matches the orderNo in the JSON handed to the review page, which is how the
        // sent review updates this stored order.
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "SP700001");
        order.addProperty("orderType", "2");
        order.addProperty("orderStatus", "7");
        order.add("productList", new JsonArray());
        StubServer.store().list("tradeOrders").add(order);
    }

    @Test
    public void theReviewOfTheOrderIsSent() throws Exception {
        // the order page asks for the native page with the order to review
        Activity review = TradeTestSupport.openReview(screen, "{\"orderNo\":\"SP700001\",\"shopNo\":\"S01\",\"shopName\":\"Test shop\",\"commodityMapList\":"
                + "[{\"skuNo\":\"K81\",\"shopSpuNo\":\"U81\",\"skuPic\":\"\",\"spuName\":\"室外网络摄像机\",\"skuName\":\"4MP 2.8mm\",\"skuSpec\":\"\"}]}");
        assertTrue(screen.text(), screen.text().contains("室外网络摄像机"));
        assertTrue(screen.text(), screen.text().contains("Test shop"));

        // four stars for the delivery, five for the shop, and a few words on the camera
        ((RatingBar) review.findViewById(R.id.logistics_rating)).setRating(4f);
        // The score label follows its rating bar as the number with a 分 suffix, so 4 stars reads
        // 4分.
        assertEquals("4分", ((TextView) review.findViewById(R.id.tv_logistics_score)).getText().toString());
        ((RatingBar) review.findViewById(R.id.shop_rating)).setRating(5f);
        screen.type("etMessage", "画面清晰，安装方便");
        screen.tap("btnCommit");
        // Commit works asynchronously; the page finishing is the sign that the review has been
        // sent.
        TradeTestSupport.await(() -> review.isFinishing());
        assertTrue(screen.text(), review.isFinishing());

        JsonArray reviews = StubServer.store().list("tradeEvaluations");
        // The last stored review is taken, so entries the fixtures may already hold do not matter.
        JsonObject sent = reviews.get(reviews.size() - 1).getAsJsonObject();
        assertEquals("SP700001", sent.get("orderNo").getAsString());
        assertEquals("S01", sent.get("shopNo").getAsString());
        assertEquals(4, sent.get("logisticsEvaluationScore").getAsInt());
        assertEquals(5, sent.get("merchantEvaluationScore").getAsInt());
        JsonObject item = sent.getAsJsonArray("skuEvaluations").get(0).getAsJsonObject();
        assertEquals("K81", item.get("skuNo").getAsString());
        assertEquals("画面清晰，安装方便", item.get("content").getAsString());
        // No item rating is touched in this test, so 5 is the score the page sends for the item as
        // it was opened.
        assertEquals(5, item.get("score").getAsInt());
        // the reviewed order is done
        JsonArray stored = StubServer.store().list("tradeOrders");
        // The same order went in with status 7; the review moves it to 702.
        assertEquals("702", stored.get(stored.size() - 1).getAsJsonObject().get("orderStatus").getAsString());
    }

    @Test
    public void theAnonymousToggleShowsWhetherItIsOn() throws Exception {
        TradeTestSupport.openReview(screen, "{\"orderNo\":\"SP700001\",\"shopNo\":\"S01\",\"shopName\":\"Test shop\",\"commodityMapList\":"
                + "[{\"skuNo\":\"K81\",\"shopSpuNo\":\"U81\",\"skuPic\":\"\",\"spuName\":\"室外网络摄像机\",\"skuName\":\"4MP 2.8mm\",\"skuSpec\":\"\"}]}");
        android.widget.ImageView secret = (android.widget.ImageView) screen.find("iv_secret");
        assertTrue("the toggle shows nothing", secret.getDrawable() != null);
        // getCurrent() picks the drawable shown for the view's present state, and its constant
        // state is compared by identity after the click.
        Object off = secret.getDrawable().getCurrent().getConstantState();
        secret.performClick();
        assertTrue(secret.isSelected());
        // assertNotSame compares references, so a different drawable for the selected state is
        // enough to pass.
        org.junit.Assert.assertNotSame(off, secret.getDrawable().getCurrent().getConstantState());
    }
}
