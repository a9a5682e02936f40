/*
 * Registers a fake browser activity for http VIEW intents, then opens list 1's detail. It picks
 * the PDF quote in the export dialog and inspects the chooser intent that was started. The link
 * inside must point at the PDF endpoint with the list id and an access token, on the local stub
 * server.
 */
package points;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved match list's quote taken away as a PDF: the export entry of its detail hands the download link to a browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchListDownloadTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        // a browser on the device
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // The fake activity must exist in the package manager before an intent filter can be
        // attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity always carry CATEGORY_DEFAULT, so the filter
        // must declare it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        Intent intent = new Intent(app, HistoryMatchListDetailActivity.class);
        intent.putExtra("id", 1);
        screen.start(intent);
        PointsTestSupport.await(screen, () -> screen.text().contains("办公楼监控"));
    }

    @Test
    public void thePdfChoiceOpensTheQuoteLinkInABrowser() throws Exception {
        screen.tap("导出配单");
        assertNotNull(screen.text(), screen.dialog());
        View pdf = screen.find("报价单-PDF");
        // not followed: the system's chooser is not an activity of the app
        pdf.performClick();
        // The started intent is taken from the application's shadow queue; the chooser carries the
        // real VIEW intent in EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getData().toString();
        // The link ends with access_token=, so a token follows; its value is not checked.
        assertTrue(url, url.contains("/api-cloud-merchant-service/v1/design-config-order/pdf?configOrderId=1&access_token="));
        // This prefix shows the link was built from the local stub server's base URL.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
    }
}
