/*
 * Builds its own environment instead of the shared support: setup starts the stub server, clears
 * Koin and the router, and initialises the app and FlutterBoost. It then logs out and logs back in
 * through the SMS screen, using the code the stub recorded. The single test walks the entry, tips
 * and submit pages by tapping btnNext. It checks each page's header and button placement, and that
 * the tips text names the logged-in phone. Tapping submit with no reason must leave the page in
 * place, show a toast and keep the user logged in. Teardown logs out, destroys the router and
 * stops Koin so the next test can initialise again.
 */
package account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.account.cancellation.CancellationEntryActivity;
import com.hikvision.account.cancellation.CancellationSubmitActivity;
import com.hikvision.account.cancellation.CancellationTipsActivity;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.idlefish.flutterboost.FlutterBoost;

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

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Unit;
import stubs.server.StubServer;

import static com.hikvision.account.ex.CheckLoginExKt.isLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Account cancellation (/account_m/CancellationEntryActivity, opened from the account settings):
 * the entry page, the tips that name the account, and the reason form that sends nothing without a reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CancellationTest {
    private final Screen screen = new Screen();

    @Before
    public void logIn() {
        StubServer.start();
        // Koin refuses to start a second global context, so one left by an earlier test is stopped
        // before init starts it again.
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(RuntimeEnvironment.getApplication(), BoostRouteOpener.INSTANCE);
        // IMMEDIATELY makes the Flutter engine start during init rather than on first use.
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        FlutterBoost.instance().init(boost.build());
        // With no session, isLogin opens the SMS login screen that the next steps wait for.
        AccountManager.INSTANCE.logout();
        // The user logs in with an SMS code first, as the app asks before the account settings.
        isLogin(() -> Unit.INSTANCE);
        waitFor("login screen", () -> screen.current() instanceof SmsLoginActivity);
        screen.type("etPhone", "13800000000");
        screen.tap("tvSendSms");
        // The code is read back only once the stub has recorded one for this phone.
        waitFor("code sent", () -> sentCode() != null);
        screen.type("etSms", sentCode());
        screen.tap("btnLogin");
        waitFor("user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
    }

    @After
    public void close() {
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Returns the stub's recorded code for the fixed phone, or null while sentCodes is absent or
     * lacks that phone.
     */
    private static String sentCode() {
        com.google.gson.JsonObject codes = StubServer.store().object("account").getAsJsonObject("sentCodes");
        return codes != null && codes.has("13800000000") ? codes.get("13800000000").getAsString() : null;
    }

    /**
     * Checks done first, so a condition that already holds returns at once. Otherwise it polls up
     * to 200 times, 25 ms apart (about 5 seconds plus idle time), idling the main looper and the
     * screen so posted UI work and server callbacks run. The final assert evaluates done once more
     * and puts the screen text in the failure message.
     */
    private void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // InterruptedException turns into a test failure, so the helper's callers declare
                // no checked exception.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(what + "\n" + screen.text(), done.getAsBoolean());
    }

    /** The page's header stands at the top of the screen and its button under it, on the screen. */
    static void headerOnTopButtonsBelow(Screen screen) {
        // Idling first lets pending layout finish, so positions and heights are real.
        screen.idle();
        android.view.View header = screen.find("headerBar"), button = screen.find("btnNext");
        int[] h = new int[2], b = new int[2];
        header.getLocationOnScreen(h);
        button.getLocationOnScreen(b);
        // The header must start at screen y 0 with a positive height, and the button's top must be
        // at or below the header's bottom. The button also needs a positive height and must be at
        // least partly visible, since getGlobalVisibleRect returns false when it is fully clipped.
        // For example, a header 56 px high requires b[1] >= 56.
        assertTrue(screen.text(), h[1] == 0 && header.getHeight() > 0 && b[1] >= h[1] + header.getHeight()
                && button.getHeight() > 0 && button.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void theFormRefusesToSendWithoutAReason() {
        ARouter.getInstance().build("/account_m/CancellationEntryActivity").navigation();
        waitFor("entry page", () -> screen.current() instanceof CancellationEntryActivity);
        headerOnTopButtonsBelow(screen);

        screen.tap("btnNext");
        // Checked straight after the tap with no waitFor, so the tap has to bring the tips page
        // forward by itself.
        assertEquals(CancellationTipsActivity.class, screen.current().getClass());
        // The tips text embeds the phone AccountManager holds from the setup login.
        assertTrue(screen.text(), screen.text().contains("您如果注销账号" + AccountManager.INSTANCE.getPhone() + "之后"));
        headerOnTopButtonsBelow(screen);

        screen.tap("btnNext");
        assertEquals(CancellationSubmitActivity.class, screen.current().getClass());
        headerOnTopButtonsBelow(screen);
        screen.tap("btnNext");
        assertEquals("至少要选择一项原因", ShadowToast.getTextOfLatestToast());
        assertEquals(CancellationSubmitActivity.class, screen.current().getClass());
        // User info still being present shows that the refused form logged nobody out.
        assertNotNull(AccountManager.INSTANCE.getUserInfo());
    }
}
