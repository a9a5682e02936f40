/*
 * Drives one profile flow under Robolectric. AccountTestSupport starts and logs in before each
 * test and stops afterwards. The test walks from the B2B home through the mine header to
 * MineInfoActivity and changes the contact person in UpdateBusinessInfoActivity. It then checks
 * the value in StubServer's stored b2bUser and the profile's refreshed tvLinkman field.
 */
package b2b;

import android.app.Activity;
import android.widget.TextView;

import com.hikvision.account.ex.AccountHelper;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.UpdateBusinessInfoActivity;
import com.hikvision.security.support.b2b.mine.ui.MineInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The B2B profile (MineInfoActivity, from the B2B home's mine header): the dealer's info, and a new contact person shown after saving it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class B2bProfileTest {
    /**
     * JUnit creates a new test instance for each test method, so each test drives its own Screen.
     */
    private final Screen screen = new Screen();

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
     * Reads the contact person from tvLinkman's hint, not its text, because that is where the
     * profile's value is checked. A null hint becomes an empty string, so the waitFor condition at
     * the end compares strings instead of throwing.
     */
    private static String linkman(Activity profile) {
        CharSequence hint = ((TextView) profile.findViewById(R.id.tvLinkman)).getHint();
        return hint == null ? "" : hint.toString();
    }

    @Test
    public void theSavedContactPersonShowsOnTheProfile() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        screen.tap("我的");
        screen.tap("tv_company_name");
        Activity profile = screen.current();
        // Passing screen.text() as the message prints what was on screen if the taps landed on
        // another page.
        assertTrue(screen.text(), profile instanceof MineInfoActivity);
        waitFor(screen, "dealer info", () -> screen.text().contains("示例安防工程有限公司"));
        assertEquals("张工", linkman(profile));
        assertTrue(screen.text(), screen.text().contains("浙江省杭州市滨江区示例路1号"));

        screen.tap("联系人");
        Activity editor = screen.current();
        assertTrue(screen.text(), editor instanceof UpdateBusinessInfoActivity);
        screen.type("modfify_introduction_edit", "李工程师");
        screen.tap("submit_btn");
        // The editor finishing marks the save as done. Only after that is StubServer's store read,
        // so the linkman check sees the submitted value.
        waitFor(screen, "saved", editor::isFinishing);
        assertEquals("李工程师", StubServer.store().object("b2bUser").get("linkman").getAsString());

        // back on the profile, as Android hands the editor's answer back
        assertEquals(profile, screen.current());
        // The profile shows the new name only once the editor's result has been handled, so this
        // waits instead of asserting at once.
        waitFor(screen, "new contact person", () -> "李工程师".equals(linkman(profile)));
    }
}
