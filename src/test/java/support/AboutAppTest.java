package support;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.ui.AboutAppActivity;
import com.hikvision.security.support.ui.DevelopActivity;
import com.hikvision.security.support.ui.MineSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** About the app, opened from the settings: the version line and the developer door behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AboutAppTest {
    private final Screen screen = new Screen();

    @Before
    public void openFromSettings() {
        StubServer.start();
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().build("/home/MineSettingActivity").navigation();
        for (int i = 0; i < 100 && !(screen.current() instanceof MineSettingActivity); i++) {
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(screen.text(), screen.current() instanceof MineSettingActivity);
        screen.tap("rlAboutApp");
        assertEquals(AboutAppActivity.class, screen.current().getClass());
    }

    @After
    public void close() {
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    private AboutAppActivity about() {
        return (AboutAppActivity) screen.current();
    }

    @Test
    public void theSixthTapOnTheVersionAsksForTheCodeAndAWrongOneOpensNothing() {
        assertTrue(screen.text(), about().versionText.getText().toString().startsWith("版本号"));
        for (int i = 0; i < 4; i++) about().versionText.performClick();
        assertEquals("再点击2次打开开发者设置", ShadowToast.getTextOfLatestToast());
        about().versionText.performClick();
        assertEquals("再点击1次打开开发者设置", ShadowToast.getTextOfLatestToast());
        assertNull(screen.dialog());

        about().versionText.performClick();
        screen.idle();
        assertNotNull(screen.dialog());
        assertTrue(screen.text(), screen.text().contains("开发者设置"));
        screen.type("edit_text_1", "0000");
        screen.tap("tv_sure");
        assertNull(screen.dialog());
        assertFalse(screen.current() instanceof DevelopActivity);
        assertEquals(AboutAppActivity.class, screen.current().getClass());
    }

    @Test
    public void tapsFarApartStartTheCountAgain() {
        for (int i = 0; i < 3; i++) about().versionText.performClick();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowToast.reset();
        about().versionText.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, about().clickCount);
    }
}
