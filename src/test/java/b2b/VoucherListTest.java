package b2b;

import android.app.Application;
import android.content.Intent;

import com.hikvision.b2b.voucher.MineVoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** My vouchers (the mine page's tools bar opens it): the vouchers the server holds, with their amounts and where they apply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherListTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void listsTheVouchersOfTheUser() throws Exception {
        // as the tools bar starts it
        screen.start(new Intent(app, MineVoucherActivity.class));
        assertTrue(screen.current() instanceof MineVoucherActivity);

        String shown = B2bTestSupport.awaitShown(screen, "50.0", "全部商品可用", "100.0");
        assertTrue(shown, shown.contains("50.0"));
        assertTrue(shown, shown.contains("全部商品可用"));
        assertTrue(shown, shown.contains("2026.12.01"));
        assertTrue(shown, shown.contains("100.0"));
    }
}
