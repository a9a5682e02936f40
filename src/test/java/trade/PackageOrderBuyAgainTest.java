package trade;

import android.app.Application;

import com.google.gson.JsonObject;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import app.event.FastClickChecker;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a finished package order's package again from its detail page: the package, still on sale, opens; the detail lists the order's products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderBuyAgainTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        JsonObject order = TradeTestSupport.onlyOrder("TZ600001", "1", "702", 1999.0);
        // as the package order's creation stores it
        JsonObject pack = new JsonObject();
        pack.addProperty("packageId", "601");
        pack.addProperty("title", "门店四路套装");
        pack.addProperty("imageUrl", "");
        pack.addProperty("specsAttr", "四路 1T");
        pack.addProperty("combinePrice", 1999.0);
        pack.addProperty("packageQuantity", "1");
        order.add("orderPackageDTO", pack);
        order.getAsJsonArray("productList").add(com.google.gson.JsonParser.parseString(
                "{\"itemId\":801,\"productName\":\"室外网络摄像机\",\"itemTitle\":\"\",\"itemSubTitle\":\"\",\"quantity\":4,\"productPrice\":399.0}"));
    }

    @Test
    public void theDetailListsTheOrdersProducts() throws Exception {
        TradeTestSupport.openOrder(screen, "TZ600001", "1", "已完成");
        b2b.B2bTestSupport.layOut(screen.find("recyclerView"));
        assertTrue(screen.text(), screen.text().contains("室外网络摄像机") && screen.text().contains("×4"));
        // the empty view is kept for a failed load
        assertFalse(screen.text(), screen.shows("No data"));
    }

    @Test
    public void buyingAgainOpensThePackage() throws Exception {
        // the order list's row opens a package order ("1") through the navigator
        TradeTestSupport.openOrder(screen, "TZ600001", "1", "已完成");
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);
        assertTrue(screen.text(), screen.text().contains("门店四路套装"));

        FastClickChecker.lastCallTime = 0;
        screen.tap("tvBuyBack");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PackageDetailActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PackageDetailActivity);
        assertEquals(601, screen.current().getIntent().getIntExtra("id", 0));
    }
}
