/*
 * Exercises the dealer address list after the shared support starts and logs in. In the first
 * test, the exchange confirmation opens the list from its address row, and an address is added
 * through the support helper. Tapping that address must finish the list with RESULT_OK and fill
 * the confirmation's name, phone and address views. In the second test, the stub's address list is
 * emptied while the add form is open, and the form is finished with RESULT_OK by hand. The list
 * must then reload to its empty message, and the next add form must open marked as default.
 */
package account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsabex.address.R;
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the delivery address of a points exchange (after the SMS login): the confirmation's
 * address row opens the dealer address list (DealerAddressSelectActivity), whose add button adds an
 * address to the user's addresses; it shows in the list, and the tapped address comes back to the exchange.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DealerAddressSelectTest {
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

    @Test
    public void anAddressAddedFromTheListShowsThereAndGoesBackToTheExchange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeConfirmActivity.class);
        intent.putExtra("id", 601);
        intent.putExtra("num", 1);
        Activity confirm = screen.start(intent);
        // The seeded default address arrives from the stub after the page starts, so the test
        // waits for it.
        waitFor(screen, "default address shown", () -> screen.text().contains("收货人：王五"));

        screen.tap("edit_address");
        assertTrue(screen.text(), screen.current() instanceof DealerAddressSelectActivity);
        // Kept so the test can check that adding returns to this same list instance and can read
        // its result code.
        Activity list = screen.current();
        waitFor(screen, "stored address listed", () -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));

        AccountTestSupport.addAddressFromTheList(screen);
        assertEquals(list, screen.current());

        // The row is tapped by the text of the address the helper just added.
        screen.tap("江苏省南京市玄武区玄武门街道平江路7号");
        // The list has finished, so its shadow now reports the result it set.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(confirm, screen.current());
        assertEquals("赵六", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_name)).getText().toString());
        assertEquals("13900000071", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_phone)).getText().toString());
        assertEquals("江苏省南京市玄武区玄武门街道平江路7号", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_address)).getText().toString());
    }

    @Test
    public void aReloadWithNoAddressLeftShowsNoneAndTheNextAddIsTheDefault() {
        Activity list = screen.start(new Intent(RuntimeEnvironment.getApplication(), DealerAddressSelectActivity.class));
        waitFor(screen, "stored address listed", () -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));

        // the user's addresses are all deleted meanwhile (the management page, another phone); the add page comes back OK
        screen.tap("btnAddAddress");
        Activity form = screen.current();
        // The list is emptied behind the page's back; the test later expects the empty message, so
        // the seeded address is the only one removed here.
        StubServer.store().list("merchantAddresses").remove(0);
        // Setting RESULT_OK by hand and finishing mimics the add page reporting success, which
        // makes the list reload from the now empty store.
        form.setResult(Activity.RESULT_OK);
        form.finish();
        screen.idle();
        assertEquals(list, screen.current());
        waitFor(screen, "empty list shown", () -> screen.text().contains("亲，暂时没有收货地址哦～"));
        assertFalse(screen.text(), screen.text().contains("长江路1号"));

        screen.tap("btnAddAddress");
        // With no addresses left, the list starts the add form with isDefault true.
        assertTrue(screen.current().getIntent().getBooleanExtra("isDefault", false));
    }
}
