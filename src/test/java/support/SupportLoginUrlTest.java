/*
 * Checks that URLs.getLogin percent-encodes the password in the query. "a&b c" must become
 * a%26b%20c, so the ampersand cannot start a new parameter and the space is %20 rather than '+'.
 * endsWith leaves the host part of the address unchecked.
 */
package support;

import com.hikvision.security.support.bean.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;

import static org.junit.Assert.assertTrue;

/** The older support app's login address (URLs.getLogin): the phone and password go into its query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SupportLoginUrlTest {
    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void aPasswordWithAnAmpersandStaysOneValue() {
        String url = URLs.getLogin("13800000000", "a&b c");
        assertTrue(url, url.endsWith("/user/login?mobile=13800000000&pwd=a%26b%20c"));
    }
}
