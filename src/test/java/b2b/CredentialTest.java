/*
 * Checks the electronic authorization card page, opened directly by intent after
 * AccountTestSupport logs in. A loaded card fills tvExpiredDate and enables the view button.
 * Removing the card from StubServer's b2bCredentials list gives a failure text and a toast, with
 * the button disabled, and tapping the expiry text reloads once the card is put back. The last
 * test goes on into CredentialViewActivity and its download prompt.
 */
package b2b;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity;
import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.AccountTestSupport;
import app.event.FastClickChecker;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's electronic authorization card (B2B profile): its expiry, viewing it, a failed load retried by a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CredentialTest {
    private final Screen screen = new Screen();

    /** The seed account (a dealer with a card) logs in by SMS code; the card is asked for with the token it got. */
    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * Starts the page and waits until tvExpiredDate holds any text, which happens on success and
     * on failure alike. B2bTestSupport.await gives up silently after 100 rounds of 50 ms, so each
     * caller asserts the text itself.
     */
    private Activity open() throws Exception {
        screen.start(new Intent(RuntimeEnvironment.getApplication(), AuthorizeCredentialInfoActivity.class));
        TextView expiry = (TextView) screen.find("tvExpiredDate");
        B2bTestSupport.await(() -> expiry.getText().length() > 0);
        return screen.current();
    }

    private String expiry() {
        return ((TextView) screen.find("tvExpiredDate")).getText().toString();
    }

    @Test
    public void showsTheExpiryAndOpensTheCard() throws Exception {
        Activity activity = open();
        assertEquals("2027-06-30", expiry());
        assertTrue(screen.find("btnViewCretential").isEnabled());

        screen.find("btnViewCretential").performClick();
        // getNextStartedActivity returns the intent Robolectric recorded instead of launching the
        // page, so the target class and the credentialUrl extra can be checked directly.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(CredentialViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("http://127.0.0.1/cards/dealer-1.png", view.getStringExtra("credentialUrl"));
    }

    @Test
    public void aFailedLoadIsShownAndATapLoadsAgain() throws Exception {
        // Removing the first card makes the load fail. The removed object is kept so the same card
        // can be added back for the retry at the end.
        JsonObject card = StubServer.store().list("b2bCredentials").remove(0).getAsJsonObject();
        open();
        assertEquals("获取授权失败", expiry());
        assertEquals("电子授权牌获取失败，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.find("btnViewCretential").isEnabled());

        StubServer.store().list("b2bCredentials").add(card);
        // After a failure the expiry text itself acts as the retry control; the wait below ends
        // once the date shows again.
        screen.find("tvExpiredDate").performClick();
        B2bTestSupport.await(() -> "2027-06-30".equals(expiry()));
        assertEquals("2027-06-30", expiry());
        assertTrue(screen.find("btnViewCretential").isEnabled());
    }

    @Test
    public void theCardPagesDownloadAsksToSaveTheCard() throws Exception {
        open();
        // the button ignores a tap within 300 ms of the last one (on a clock each test starts again)
        FastClickChecker.lastCallTime = android.os.SystemClock.uptimeMillis() - 1000;
        // The card page must be current right after the tap, because the assertion runs without
        // any wait.
        screen.tap("btnViewCretential");
        assertTrue(screen.text(), screen.current() instanceof CredentialViewActivity);

        screen.tap("下载");
        // awaitShown returns the last screen text even when it times out, so the assertion below
        // reports what was actually shown.
        String shown = B2bTestSupport.awaitShown(screen, "确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？");
        assertTrue(shown, shown.contains("确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？"));
    }
}
