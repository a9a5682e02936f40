/*
 * Exercises phone registration. enterCode types the phone, sends a code, waits for the stub to
 * record it and types it back. Each test then ticks the agreement and taps next, or leaves it
 * unticked. The outcomes checked are the password form with action 2 and a ticket the stub maps to
 * the phone, a login prompt for an already registered phone, and no check at all while unticked.
 */
package account;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.account.new_login.RegisterActivity;
import com.hikvision.account.new_login.SetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Phone registration (/account_m/RegisterActivity, the login pages' register link): a new phone's
 * code leads to the password form, a registered phone is sent to login, and the agreement must be ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterTest {
    /**
     * Must not be registered in the stub, unlike AccountTestSupport.PHONE, which the second test
     * uses as the registered one.
     */
    private static final String NEW_PHONE = "13900000005";

    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        ARouter.getInstance().build("/account_m/RegisterActivity").navigation();
        waitFor(screen, "register screen", () -> screen.current() instanceof RegisterActivity);
    }

    @After
    public void close() {
        AccountTestSupport.stop();
    }

    private static JsonObject sentCodes() {
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    /**
     * Waits because sending is asynchronous, and leaves the page with the code typed, ready for
     * the tick and the next tap.
     */
    private void enterCode(String phone) {
        screen.type("etPhone", phone);
        screen.tap("tvSendSms");
        waitFor(screen, "code sent to " + phone, () -> sentCodes() != null && sentCodes().has(phone));
        screen.type("etSms", sentCodes().get(phone).getAsString());
    }

    @Test
    public void aNewPhoneGoesOnToSetItsPassword() {
        enterCode(NEW_PHONE);
        screen.tap("ivRulesCheck");
        screen.tap("btnNext");

        waitFor(screen, "password form", () -> screen.current() instanceof SetPasswordActivity);
        // The default of 0 makes a missing extra fail instead of passing.
        assertEquals(2, screen.current().getIntent().getIntExtra("action", 0));
        String ticket = screen.current().getIntent().getStringExtra("smsUuid");
        // The ticket handed to the form is the one the stub issued for this phone when the code
        // was checked.
        assertEquals(NEW_PHONE, StubServer.store().object("account").getAsJsonObject("smsTickets").get(ticket).getAsString());
        // The phone is shown with its middle digits starred.
        assertEquals("注册手机号 +86  139****0005", ((TextView) screen.find("tvPhone")).getText().toString());
        // Passing the code check does not log the user in.
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void aRegisteredPhoneIsAskedToLogIn() {
        enterCode(AccountTestSupport.PHONE);
        screen.tap("ivRulesCheck");
        screen.tap("btnNext");

        waitFor(screen, "login prompt", () -> screen.dialog() != null && screen.text().contains("您已注册，请直接登录"));
        assertTrue(screen.current() instanceof RegisterActivity);
    }

    @Test
    public void nothingIsSentBeforeTheAgreementIsTicked() {
        enterCode(NEW_PHONE);
        screen.tap("btnNext");

        assertTrue(screen.current() instanceof RegisterActivity);
        // The code is still unused: no check reached the server.
        assertTrue(sentCodes().has(NEW_PHONE));
        // Removes the unused code so the store holds none for this phone afterwards.
        sentCodes().remove(NEW_PHONE);
    }

    @Test
    public void theTickedAgreementShowsItIsTicked() {
        android.widget.ImageView box = (android.widget.ImageView) screen.find("ivRulesCheck");
        Object unticked = box.getDrawable().getCurrent().getConstantState();
        screen.tap("ivRulesCheck");
        assertTrue(box.isSelected());
        org.junit.Assert.assertNotSame(unticked, box.getDrawable().getCurrent().getConstantState());
    }
}
