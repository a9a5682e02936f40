/*
 * Seeds one package order that carries a service sheet number, a visit time and a sheet link, then
 * opens its detail the way the order list does. It checks that the sheet's number and time are
 * shown and that tapping the sheet text opens the web page with that link. setUp must finish
 * editing the seeded order before the test opens it, because the page reads those fields from it.
 */
package trade;

import android.app.Application;

import com.google.gson.JsonObject;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A package order with its installation booked: the detail shows the service sheet and its visit time, a tap opens the sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderServiceSheetTest {
    private final Screen screen = new Screen();
    private String sheet;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        // The sheet link points at the local server's address, so the web page's url extra can be
        // compared with it exactly.
        sheet = StubServer.start() + "/sro/detail?sroNum=SRO800001";
        JsonObject order = TradeTestSupport.onlyOrder("TZ800001", "1", "3", 2599.0);
        order.addProperty("orderSroNum", "SRO800001");
        order.addProperty("sroTime", "2026-01-05 上午");
        order.addProperty("sroUrl", sheet);
    }

    @Test
    public void theServiceSheetShowsAndOpens() throws Exception {
        TradeTestSupport.openOrder(screen, "TZ800001", "1", "待发货");
        assertTrue(screen.text(), screen.text().contains("套装安装服务（单号：SRO800001）"));
        assertTrue(screen.text(), screen.text().contains("预约时间：2026-01-05 上午"));

        // the user taps the sheet's text
        screen.tap("tvOrderSro");
        // Opening the web page can take more than one idle pass, so each poll idles the screen
        // again until it lands.
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        assertEquals(sheet, screen.current().getIntent().getStringExtra("url"));
    }
}
