/*
 * Routes to the web page with a share_url extra, marks the page as loaded by hand, then opens its
 * "more" popup. It finds the row labelled "分享", clicks it to bring up the share sheet, and taps
 * the QQ entry. QQ cannot be found here, so the sheet closes and a toast says QQ is not installed.
 */
package tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened with a share address (as a Flutter page opens it): once loaded, its "more"
 * menu offers "分享", which opens the share sheet; QQ is not on the phone, and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebPageShareTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    @Test
    public void theMenusShareSendsThePageToQq() throws Exception {
        WebView webView = SettingsSupport.openWebPage(screen, ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", "www.example.test/event/9")
                .withString("title", "Event")
                .withString("share_url", "http://www.example.test/event/9"));
        // Robolectric's WebView loads nothing, so onPageFinished is called directly to bring the
        // page into its loaded state before the menu is opened.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://www.example.test/event/9");
        screen.tap("ivMore");

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        // Gives the popup's content a size of at most 600×800 and lays it out, so its views can be
        // searched and clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, "分享", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.dialog() != null);

        screen.tap("ll_share_qq");
        // Tapping QQ dismisses the share dialog before the toast is shown.
        assertNull(screen.dialog());
        assertEquals("QQ not installed", ShadowToast.getTextOfLatestToast());
    }
}
