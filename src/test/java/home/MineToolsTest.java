/*
 * Drives the mine page's tools bar under Robolectric, against the stub server. Each test first
 * puts the prepared application into the service locator and builds a bare host activity. It then
 * either starts a page directly or clicks a bar entry and starts the intent the host recorded. The
 * wallet test waits for the web view to load and checks that the URL is built from the
 * app.server.url system property. The complaint test submits a suggestion and reads the stub
 * server's mineFeedbacks array, counted before and after.
 */
package home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;
import com.hikvision.security.support.ui.ComplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page's tools bar: my wallet (the server's wallet page in a web view) and complaints (sent to the server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineToolsTest {
    private final Screen screen = new Screen();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Runs before the host is built, so anything the bar or the opened pages look up through
        // the locator finds the prepared application.
        service.locator.ServiceLocator.INSTANCE.setApplication(HomeTestSupport.prepare());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps a tool of the bar and opens the page it starts. */
    private Activity openFromBar(String tool) {
        UtilityToolsBar bar = new UtilityToolsBar(host);
        host.setContentView(bar);
        // The id is resolved from its resource name at runtime, so callers pass a view name such
        // as "tvComplain" rather than an R constant.
        bar.findViewById(host.getResources().getIdentifier(tool, "id", host.getPackageName())).performClick();
        // Robolectric only records the started intent and does not launch it, so the page is
        // started through the screen by hand; null means the click started nothing.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return screen.start(next);
    }

    @Test
    public void walletShowsTheServersWalletPage() throws Exception {
        // the bar's onClick opens it, but the bar sets no listener on its wallet entry (left as written)
        TransfarWalletActivity wallet = (TransfarWalletActivity) screen.start(new Intent(host, TransfarWalletActivity.class));
        WebView web = wallet.webView;
        // Polls because the page may load its URL after start returns.
        HomeTestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertTrue(screen.text(), screen.text().contains("我的钱包"));
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the server base, path and token parameter name are checked, not the token value.
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "/pay/walletPage?accessToken="));
    }

    @Test
    public void complaintIsSentWithItsTypeAndText() throws Exception {
        JsonArray records = StubServer.store().list("mineFeedbacks");
        // Counted first so the new record can be told apart by the growth in size.
        int before = records.size();
        ComplainActivity page = (ComplainActivity) openFromBar("tvComplain");
        screen.tap("建议");
        screen.type("mEditTextContent", "物流太慢");
        // The counter shows the four typed characters against a limit of 200.
        assertTrue(screen.text(), screen.text().contains("4/200"));
        screen.tap("btnSubmit");
        HomeTestSupport.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // Reads the same array fetched before the submit, so these checks pass only if it is the
        // array the stub server appends to.
        JsonObject sent = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(before + 1, records.size());
        assertEquals(2, sent.get("feedbackType").getAsInt());
        assertEquals("物流太慢", sent.get("feedbackDetails").getAsString());
        // Drops the added record so other tests see the store's original contents.
        records.remove(records.size() - 1);
    }
}
