/*
 * Checks that tapping contact service on a package order's detail page opens the web page built
 * from the order's customerUrl template, with the signed-in account's phone in place of its %s.
 * setUp resets routing, prepares the trade fixtures and starts the stub server. It then stores one
 * order whose template points back at that server. Finally it writes a phone and an access token
 * straight into the account object, so the page sees a signed-in buyer.
 */
package trade;

import android.app.Application;

import com.google.gson.Gson;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in buyer contacts service from a package order: the order's service page opens with the buyer's phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderContactServiceTest {
    private final Screen screen = new Screen();
    private String url;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        url = StubServer.start();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        // The %s is where the phone goes: with 13900001111 signed in, the expected address is the
        // stub server's address followed by /service?phone=13900001111.
        TradeTestSupport.onlyOrder("TZ700001", "1", "3", 1999.0).addProperty("customerUrl", url + "/service?phone=%s");
        // signed in (the harness empties the account before each test)
        setAccount("userInfoField", new Gson().fromJson("{\"phone\":\"13900001111\"}", UserInfo.class));
        com.hikvision.data.bean.account.TokenInfo token = new com.hikvision.data.bean.account.TokenInfo();
        token.setAccess_token("test-token");
        setAccount("tokenInfo", token);
    }

    /**
     * Sets a private field of the account instance by reflection; a misspelt name makes
     * getDeclaredField throw, which fails setUp rather than the test.
     */
    private static void setAccount(String name, Object value) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field field = account.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(account, value);
    }

    @Test
    public void theOrdersServicePageOpensWithThePhone() throws Exception {
        TradeTestSupport.openOrder(screen, "TZ700001", "1", "待发货");
        // The screen's text as the message makes a failure show what page is actually on top.
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);

        screen.tap("tvContactService");
        // Each poll runs screen.idle() before checking, so the started web activity is given the
        // chance to come up.
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        assertEquals(url + "/service?phone=13900001111", screen.current().getIntent().getStringExtra("url"));
    }
}
