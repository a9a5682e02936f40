/*
 * Checks the role row of the user info page: after login the test opens the page through the
 * router, taps the role row, picks the first entry of the dialog's list and expects that entry
 * both on the page and, once the upload lands, in the stub server's modified users. The expected
 * text is read from the same string array resource the dialog lists, so renaming a role does not
 * break the test.
 */
package account;

import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.account.ui.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The role on the user info page (/home/UserInfoActivity): its row opens the role list, and the
 * picked role is shown and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserTypeTest {
    private final Screen screen = new Screen();

    /**
     * Returns the usertype sent for the first modified user that has one, or null when the store
     * has no modifiedUsers object yet or no user carries the field.
     */
    private static String sentUserType() {
        JsonObject users = StubServer.store().object("account").getAsJsonObject("modifiedUsers");
        if (users == null) return null;
        for (Map.Entry<String, JsonElement> user : users.entrySet()) {
            JsonElement value = user.getValue().getAsJsonObject().get("usertype");
            if (value != null) return value.getAsString();
        }
        return null;
    }

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void thePickedRoleIsShownAndSent() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);
        UserInfoActivity page = (UserInfoActivity) screen.current();
        String role = page.getResources().getStringArray(com.hikvision.aop.R.array.account_role_array)[0];

        screen.tap("tv_change_usertype");
        // The user taps the first role of the list.
        ((AlertDialog) screen.dialog()).getListView().performItemClick(null, 0, 0);
        // Lets the main looper run the click's handlers before the page text is read.
        screen.idle();
        assertEquals(role, page.userTypeText.getText().toString());
        waitFor(screen, "role sent", () -> role.equals(sentUserType()));
    }
}
