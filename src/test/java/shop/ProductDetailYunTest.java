/*
 * Opens the consumer product detail through the router with ids 2001, signed in or not, and checks
 * what it shows and where its buttons lead. It covers the spec price change, a spec without a
 * price, the share dialog, the cart, the buy-now order, compare toggling and its state on a
 * reopened page, the match list, the customer-service web page, the login redirect, the long-press
 * copy and the gallery video. open is the common entry: it resets the router, prepares the
 * session, drops the AppDataBase instance, opens the page and waits for ¥299.00. setUp starts the
 * stub server and empties shopCartAdds so the cart tests count from zero. Several tests edit the
 * stub's shopProducts list to steer what the page loads, and results are read from stub lists,
 * intent extras, toasts, badges and widget state.
 */
package shop;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.share.ShareDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.data.db.AppDataBase;
import com.hikvision.product.bean.ProductConfirmOrderBean;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.matchlist.current.list.CurrentMatchListActivity;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.product.widget.productGallery.ProductGalleryWidget;
import com.hikvision.security.support.webview.HikWebActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.product.detail.SkuDialog2;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product detail, consumer flavour (/product/ProductDetailYunActivity): product, specs, share, cart, buy, compare, match list, customer service, the login check, copying a model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDetailYunTest {
    private final Screen screen = new Screen();

    /**
     * loggedIn goes straight to ShopTestSupport.prepare, so open(false) opens the page signed out.
     */
    private void open(boolean loggedIn) throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare(loggedIn);
        // The contrast store of an earlier test's application is not this one's.
        AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        // ¥299.00 is the price of the spec shown first, and every test uses it as the sign that
        // the page has loaded.
        ShopTestSupport.await(() -> screen.text().contains("¥299.00"));
    }

    @Before
    public void setUp() {
        StubServer.start();
        // Removing from index 0 until the array is empty clears it in place. addToCart later
        // fetches the list again and expects exactly one entry, which only holds if this same
        // array is the one that gets appended to.
        JsonArray adds = StubServer.store().list("shopCartAdds");
        while (adds.size() > 0) adds.remove(0);
    }

    @After
    public void tearDown() {
        AppDataBase.Companion.setInstance(null);
    }

    private String text(int id) {
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductFromTheServer() throws Exception {
        open(false);
        assertTrue(screen.current() instanceof ProductDetailYunActivity);
        assertEquals("4MP 网络摄像机", text(com.hikvision.product.R.id.tvProductName));
        assertEquals("¥299.00", text(com.hikvision.product.R.id.tvProductPrice));
        assertEquals("室外筒机", text(com.hikvision.product.R.id.tvProductTitle));
        assertEquals("高清夜视，手机远程查看", text(com.hikvision.product.R.id.tvProductDiscribe));
        RecyclerView specs = screen.current().findViewById(com.hikvision.product.R.id.rvSku);
        // Two spec rows and a hidden empty view mean the server's specs reached the page.
        assertEquals(2, specs.getAdapter().getItemCount());
        assertFalse(screen.current().findViewById(com.hikvision.product.R.id.emptyView).isShown());
    }

    @Test
    public void theHeaderTabsAndTheBottomBarAreOnScreen() throws Exception {
        open(true);
        screen.idle(); // the window's own layout, at the screen's size
        for (String id : new String[] {"ivBack", "tabLayout", "评价", "ivShare", "ivPK", "ivCar", "ivList",
                "tvCustomerService", "tvJoinPk", "tvJoinMenu", "tvAddCart", "tvBuy"}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(id + " " + seen, screen.find(id).getGlobalVisibleRect(seen) && seen.height() > 0 && seen.width() > 0);
        }
        // The product's name and price stand one under the other, not over one another.
        assertTrue(screen.find("tvProductPrice").getTop() >= screen.find("tvProductName").getBottom());
        // This consumer page opens SkuDialog2 for the cart, where the B2B page opens SkuDialog.
        screen.find("tvAddCart").performClick();
        assertTrue(screen.text(), screen.dialog() instanceof SkuDialog2);
    }

    @Test
    public void shareOffersTheTargetsAndWeChatAsksForItsApp() throws Exception {
        open(false);
        screen.tap("ivShare");
        assertTrue(screen.text(), screen.dialog() instanceof ShareDialog);
        // The test environment has no WeChat installed, so the WeChat target shows a toast and no
        // dialog is left open.
        screen.tap("ll_share_wechat");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.dialog() == null);
    }

    @Test
    public void anotherSpecLoadsItsPrice() throws Exception {
        open(false);
        // The second spec's price, ¥329.00, has to replace ¥299.00 after the tap.
        tapSecondSpec();
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvProductPrice).equals("¥329.00"));
        assertEquals("¥329.00", text(com.hikvision.product.R.id.tvProductPrice));
    }

    @Test
    public void aSpecWithoutAPriceCannotBeBought() throws Exception {
        open(true);
        // The edit comes after the first spec has loaded and before the second is tapped, so only
        // the shopProducts entry at index 1 carries the zero price. The page then shows 暂无价格 and
        // the buy dialog's confirm button is disabled.
        StubServer.store().list("shopProducts").get(1).getAsJsonObject().getAsJsonObject("skuBean").addProperty("sapPrice", 0.0);
        tapSecondSpec();
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvProductPrice).equals("暂无价格"));
        assertEquals("暂无价格", text(com.hikvision.product.R.id.tvProductPrice));
        screen.tap("tvBuy");
        assertTrue(screen.text(), screen.dialog() instanceof SkuDialog2);
        assertFalse(screen.dialog().findViewById(com.hikvision.product.R.id.btnConfirm).isEnabled());
    }

    @Test
    public void addToCartSendsTheProductAndQuantity() throws Exception {
        open(true);
        screen.tap("tvAddCart");
        assertTrue(screen.text(), screen.dialog() instanceof SkuDialog2);
        screen.tap("btnConfirm");
        JsonArray adds = StubServer.store().list("shopCartAdds");
        // setUp emptied shopCartAdds, so exactly one entry means one request from this tap.
        ShopTestSupport.await(() -> adds.size() == 1);
        JsonObject sent = adds.get(0).getAsJsonObject();
        assertEquals("1001", sent.get("itemId").getAsString());
        // 2001 is the ids value passed in open, and the quantity is the dialog's default of 1.
        assertEquals("2001", sent.get("productId").getAsString());
        assertEquals(1, sent.get("quantity").getAsInt());
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenQuantity() throws Exception {
        open(true);
        screen.tap("tvBuy");
        assertTrue(screen.text(), screen.dialog() instanceof SkuDialog2);
        // One tap on tvAdd raises the quantity from 1 to 2, so the order's count price is 2 ×
        // 299.00 = 598.0, compared within 0.001.
        screen.tap("tvAdd");
        screen.tap("btnConfirm");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        ProductConfirmOrderBean.OrderProduct product = (ProductConfirmOrderBean.OrderProduct)
                screen.current().getIntent().getSerializableExtra("product");
        assertEquals(2, product.getQuantity());
        assertEquals("2001", product.getProductId());
        assertEquals(598.0, product.getCountPrice(), 0.001);
    }

    @Test
    public void anAddedProductShowsInTheCart() throws Exception {
        open(true);
        screen.tap("tvAddCart");
        screen.tap("btnConfirm");
        ShopTestSupport.await(() -> StubServer.store().list("shopCartAdds").size() == 1);
        screen.tap("ivCar");
        ShopTestSupport.await(() -> {
            // idleFor advances the main looper's clock by 20 ms on each check, so tasks posted
            // with a delay get to run before the text is read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            screen.idle();
            return screen.text().contains("4MP 网络摄像机 2.8mm");
        });
        assertTrue(screen.text(), screen.current() instanceof com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity);
        // The cart row's name carries the spec, 2.8mm, that the dialog added by default.
        assertTrue(screen.text(), screen.text().contains("4MP 网络摄像机 2.8mm") && screen.text().contains("¥299.00"));
    }

    @Test
    public void aBoughtNowOrderCarriesTheProductAndItsAmount() throws Exception {
        open(true);
        screen.tap("tvBuy");
        screen.tap("tvAdd");
        screen.tap("btnConfirm");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity;
        });
        // The test waits for btnSubmit to be enabled before clicking it.
        ShopTestSupport.await(() -> screen.find("btnSubmit").isEnabled());
        screen.find("btnSubmit").performClick();
        JsonArray orders = StubServer.store().list("tradeOrders");
        // (after the seed's shipped order)
        ShopTestSupport.await(() -> orders.size() == 2);
        // Index 1 is the order this test placed, after the seeded one. Its actualAmount is again 2
        // × 299.00 = 598.0.
        JsonObject order = orders.get(1).getAsJsonObject();
        assertEquals(598.0, order.get("actualAmount").getAsDouble(), 0.001);
        assertEquals("4MP 网络摄像机", order.getAsJsonArray("productList").get(0).getAsJsonObject().get("productName").getAsString());
    }

    @Test
    public void joinCompareSwitchesTheButtonBothWays() throws Exception {
        open(true);
        // The button starts at 加入对比, flips to 移除对比 on the first tap, and flips back on the second.
        assertEquals("加入对比", text(com.hikvision.product.R.id.tvJoinPk));
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvJoinPk).equals("移除对比"));
        assertEquals("移除对比", text(com.hikvision.product.R.id.tvJoinPk));
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvJoinPk).equals("加入对比"));
        assertEquals("加入对比", text(com.hikvision.product.R.id.tvJoinPk));
    }

    @Test
    public void aComparedSpecShowsAsComparedWhenThePageOpensAgain() throws Exception {
        open(true);
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> text(com.hikvision.product.R.id.tvJoinPk).equals("移除对比"));
        // The first page is kept so the wait can tell the newly opened activity apart from it. The
        // new page must show 移除对比 from stored compare state, not from the first page's fields.
        ProductDetailYunActivity first = (ProductDetailYunActivity) screen.current();
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        ShopTestSupport.await(() -> screen.current() != first && text(com.hikvision.product.R.id.tvJoinPk).equals("移除对比"));
        assertTrue(screen.current() != first);
        assertEquals("移除对比", text(com.hikvision.product.R.id.tvJoinPk));
    }

    @Test
    public void joinMenuPutsTheSpecOnTheCurrentMatchList() throws Exception {
        open(true);
        ProductDetailYunActivity page = (ProductDetailYunActivity) screen.current();
        // The match badge starts at 2 before the join, and one join must raise it to 3.
        ShopTestSupport.await(() -> page.getMQBadgeViewMatch().getBadgeNumber() == 2);
        screen.tap("tvJoinMenu");
        ShopTestSupport.await(() -> page.getMQBadgeViewMatch().getBadgeNumber() == 3);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, page.getMQBadgeViewMatch().getBadgeNumber());

        screen.tap("ivList");
        ShopTestSupport.await(() -> {
            screen.idle();
            // The list is laid out on each check so its rows' text, including the added DS-2.8mm
            // spec, is visible to screen.text().
            if (!(screen.current() instanceof CurrentMatchListActivity)) return false;
            RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return screen.text().contains("DS-2.8mm");
        });
        assertTrue(screen.text(), screen.text().contains("DS-2.8mm"));
    }

    @Test
    public void customerServiceOpensTheChat() throws Exception {
        open(false);
        screen.tap("tvCustomerService");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        // Only the chat page's path and the presence of a user_name query parameter are checked.
        // The host and the name's value are not.
        assertTrue(screen.current().getIntent().getStringExtra("url").contains("/webchat/cloud-sales-h5/cloud-sales-h5.html?user_name="));
    }

    @Test
    public void signedOutCompareAsksToLogIn() throws Exception {
        open(false);
        // Signed out, a compare tap must lead to SmsLoginActivity instead of changing the button.
        screen.tap("tvJoinPk");
        ShopTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SmsLoginActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof SmsLoginActivity);
    }

    @Test
    public void longPressingASpecCopiesItsModel() throws Exception {
        open(false);
        RecyclerView specs = screen.current().findViewById(com.hikvision.product.R.id.rvSku);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 400);
        // Child 1 is the second spec, whose model DS-4mm must end up on the clipboard with a
        // toast.
        specs.getChildAt(1).findViewById(com.hikvision.product.R.id.tvSku).performLongClick();
        screen.idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                screen.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("DS-4mm", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    /** The gallery's video, started by the user, is not stopped when the gallery resumes (back at the top of the page). */
    @Test
    public void theGallerysStartedVideoIsNotStoppedWhenTheGalleryResumes() throws Exception {
        // A fresh video object is added only to the entry whose skuBean id is 2001, the product
        // open shows. The edit happens before opening, so the gallery's first page becomes a
        // JzvdStd player.
        for (com.google.gson.JsonElement e : StubServer.store().list("shopProducts")) {
            JsonObject video = new JsonObject();
            video.addProperty("source", "/media/gate.mp4");
            if (e.getAsJsonObject().getAsJsonObject("skuBean").get("id").getAsInt() == 2001) e.getAsJsonObject().add("video", video);
        }
        open(false);
        ProductGalleryWidget gallery = screen.current().findViewById(com.hikvision.product.R.id.productGallery);
        ViewPager pager = gallery.findViewById(com.hikvision.product.R.id.viewPager);
        ShopTestSupport.await(() -> pager.getChildCount() > 0 && pager.getChildAt(0) instanceof JzvdStd);
        JzvdStd player = (JzvdStd) pager.getChildAt(0);
        player.startButton.performClick();
        // Clicking start moves the player to CURRENT_STATE_PREPARING, and resumeMedia must leave
        // it in that state.
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);

        gallery.resumeMedia();
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
    }

    /** The spec list's second chip. */
    private void tapSecondSpec() {
        // The spec list is laid out at 1080 by 400 so child 1 exists, and its tvSku is clicked.
        // Callers then wait for the price to change.
        RecyclerView specs = screen.current().findViewById(com.hikvision.product.R.id.rvSku);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 400);
        specs.getChildAt(1).findViewById(com.hikvision.product.R.id.tvSku).performClick();
    }
}
