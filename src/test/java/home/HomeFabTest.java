package home;

import android.content.Intent;

import com.hikvision.hikhome.main.HomeYunActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.server.config.ApiUrls;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The cloud home's floating button on its first tab (HomeTipClickListener): the online service chat for the signed-in phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeFabTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theFloatingButtonShowsItsIconOnOpening() {
        // the button had no picture until a tab change set one: nothing to see on the first tab
        AccountTestSupport.logIn(screen);
        screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        assertNotNull(((android.widget.ImageView) screen.find("fabCall")).getDrawable());
    }

    @Test
    public void theFloatingButtonOpensTheServiceChat() {
        AccountTestSupport.logIn(screen);
        screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("fabCall");
        waitFor(screen, "chat page", () -> screen.current() instanceof HikWebActivity);
        // The chat names the user by the phone as the user info shows it.
        assertEquals(ApiUrls.INSTANCE.getChatUrlForUser("138****0000"),
                screen.current().getIntent().getStringExtra("url"));
    }
}
