package account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.AccountUserImpl;
import harness.Screen;

import static org.junit.Assert.assertEquals;

/** The account stored at login (Room): the next start of the app reads the user back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoredAccountTest {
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
    public void theNextStartReadsTheStoredUser() {
        AccountTestSupport.logIn(screen);
        // a new process holds nothing in memory and reads the stored rows, as AccountHolder's first use does
        assertEquals("示例用户", new AccountUserImpl().getUserInfo().getNickName());
    }
}
