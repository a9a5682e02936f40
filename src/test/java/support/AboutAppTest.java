/*
 * Drives the about page as a user reaches it from the settings page, and each test starts on
 * AboutAppActivity. Tests check the tap count on the version line, with its toasts, the code
 * dialog and the developer page behind it. They also check that counting restarts after a pause,
 * and that two rows open HikWebActivity with the expected intent extras. SettingsSupport.start()
 * runs before each test and SettingsSupport.stop() after it.
 */
package support;

import com.hikvision.security.support.ui.AboutAppActivity;
import com.hikvision.security.support.ui.DevelopActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.server.config.ApiUrls;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** About the app, opened from the settings: the version line and the developer door behind it, the agreement's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AboutAppTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Screen. Screen starts
     * activities, taps views by id or by shown text, and reports the activity on top.
     */
    private final Screen screen = new Screen();

    @Before
    public void openFromSettings() throws Exception {
        // The app's start as the settings tests have it (its Flutter engine is told of the logout).
        SettingsSupport.start();
        // If the tap does not land on AboutAppActivity, the assertion below fails the setup at
        // once, before the cast in about() can fail with a less clear error.
        SettingsSupport.openSettings(screen);
        screen.tap("rlAboutApp");
        assertEquals(AboutAppActivity.class, screen.current().getClass());
    }

    @After
    public void close() {
        // Paired with SettingsSupport.start() in the @Before, so that each test undoes what its
        // setup did.
        SettingsSupport.stop();
    }

    private AboutAppActivity about() {
        // The cast is valid only while the about page is on top. Tests that navigate away read
        // screen.current() instead.
        return (AboutAppActivity) screen.current();
    }

    @Test
    public void theSixthTapOnTheVersionAsksForTheCodeAndAWrongOneOpensNothing() {
        assertTrue(screen.text(), about().versionText.getText().toString().startsWith("版本号"));
        // Worked count: after four taps the toast says two more are needed. The fifth tap says one
        // more. The sixth tap opens the dialog.
        for (int i = 0; i < 4; i++) about().versionText.performClick();
        assertEquals("再点击2次打开开发者设置", ShadowToast.getTextOfLatestToast());
        about().versionText.performClick();
        assertEquals("再点击1次打开开发者设置", ShadowToast.getTextOfLatestToast());
        // After five taps there is a toast but still no dialog.
        assertNull(screen.dialog());

        about().versionText.performClick();
        // Lets the dialog show before it is looked up.
        screen.idle();
        assertNotNull(screen.dialog());
        assertTrue(screen.text(), screen.text().contains("开发者设置"));
        screen.type("edit_text_1", "0000");
        screen.tap("tv_sure");
        // A wrong code closes the dialog without starting DevelopActivity, and the about page
        // stays on top.
        assertNull(screen.dialog());
        assertFalse(screen.current() instanceof DevelopActivity);
        assertEquals(AboutAppActivity.class, screen.current().getClass());
    }

    @Test
    public void theRightCodeOpensTheDeveloperSettingsWhereAServerIsChosen() {
        // Six taps in a row reach the code dialog directly, with no check of the toasts on the
        // way.
        for (int i = 0; i < 6; i++) about().versionText.performClick();
        screen.idle();
        screen.type("edit_text_1", "DEVELOPER_AUTH_CODE_PLACEHOLDER");
        screen.tap("tv_sure");
        assertEquals(DevelopActivity.class, screen.current().getClass());
        // the servers and the proxy box were blank buttons
        screen.tap("测试环境");
        // Choosing a server shows a toast asking the user to kill the app process and enter again.
        assertEquals("请杀掉APP进程重新进入", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.text(), screen.text().contains("允许代理"));
    }

    @Test
    public void tapsFarApartStartTheCountAgain() {
        for (int i = 0; i < 3; i++) about().versionText.performClick();
        // Moving the main looper on by two seconds puts the next tap outside the run of counted
        // taps. The reset makes the later null mean that this tap showed no toast.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowToast.reset();
        about().versionText.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A count of 1 rather than 4 shows that counting restarted.
        assertEquals(1, about().clickCount);
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        screen.tap("user_href");
        // The web page may start only after posted work has run, so the loop idles up to 100 times
        // until HikWebActivity is on top. The assertion that follows reports the screen text if it
        // never arrives.
        for (int i = 0; i < 100 && !(screen.current() instanceof HikWebActivity); i++) {
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        // The page receives its address and title as string extras named "url" and "title".
        assertEquals(ApiUrls.INSTANCE.getRegistrationUrl(), screen.current().getIntent().getStringExtra("url"));
        assertEquals("示例商城注册协议", screen.current().getIntent().getStringExtra("title"));
    }

    /**
     * Checks that the back control has a drawable, so it is not a blank, zero-sized tap target.
     */
    @Test
    public void theBackArrowShows() {
        // the layout gave the back control no picture: a blank, zero-sized tap target
        assertNotNull(((android.widget.ImageView) about().findViewById(com.hikvision.security.support.R.id.img_back)).getDrawable());
    }

    @Test
    public void theVersionNotesRowOpensItsPage() {
        // The row is found by its shown label, the same text that is expected as the page title
        // below.
        screen.tap("版本说明");
        for (int i = 0; i < 100 && !(screen.current() instanceof HikWebActivity); i++) {
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        assertEquals("版本说明", screen.current().getIntent().getStringExtra("title"));
    }
}
