package trade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalsabex.cpp.KeyStoreUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity;
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity;
import com.hikvision.security.support.deposit.refundbank.RefundBankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.deposit.DepositNavigator;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the bank of a deposit refund: the refund form opens the bank search, a typed name finds the bank, the form shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundBankTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TradeTestSupport.prepare();
        // the chosen bank is kept in the encrypted preferences, whose key the app's start hands the application
        KeyStoreUtils.INSTANCE.setApplication(app);
    }

    @Test
    public void aSearchedBankIsChosenForTheRefundForm() throws Exception {
        Intent detail = new Intent(app, DepositDetailActivity.class);
        detail.putExtra("orderId", "BZ200001");
        screen.start(detail);
        DepositNavigator.INSTANCE.openRefundApplicationForOrder(screen.current(), "BZ200001");
        screen.idle();
        Activity form = screen.current();
        assertTrue(screen.text(), form instanceof RefundApplicationActivity);

        form.findViewById(R.id.label_deposit_bank).findViewById(R.id.iv_more).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).peekNextStartedActivityForResult();
        assertEquals(RefundBankActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(3, asked.requestCode);
        screen.idle();
        Activity banks = screen.current();
        assertTrue(screen.text(), banks instanceof RefundBankActivity);
        // the user taps the service row by its label: the dialer gets the service number
        ((android.view.View) screen.find("联系客服").getParent()).performClick();
        Intent dial = shadowOf(banks).getNextStartedActivity();
        assertEquals("tel:10000000000", dial.getDataString());

        // four letters or more ask the server
        screen.type("etBank", "Construction");
        TradeTestSupport.await(() -> screen.text().contains("Construction Bank"));
        assertTrue(screen.text(), screen.text().contains("Construction Bank"));
        assertTrue(screen.text(), !screen.text().contains("Agricultural Bank"));

        screen.tap("Construction Bank");
        assertTrue(banks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());

        // the form gets the picker's answer as Android hands it back
        assertEquals(form, screen.current());
        TextView chosen = form.findViewById(R.id.label_deposit_bank).findViewById(R.id.tvLabelChooser);
        assertEquals("Construction Bank", chosen.getText().toString());
    }

    @Test
    public void aShortNameTypedAfterClearingShowsTheBanksAgain() throws Exception {
        screen.start(new Intent(app, RefundBankActivity.class));
        screen.type("etBank", "Construction");
        TradeTestSupport.await(() -> screen.text().contains("Construction Bank"));
        // the field is cleared, then three letters are typed: the loaded rows come back, marked
        screen.type("etBank", "");
        screen.type("etBank", "Con");
        assertTrue(screen.text(), screen.text().contains("Construction Bank"));
    }

    @Test
    public void theBankSearchsClearAndDeleteIconsShow() throws Exception {
        screen.start(new Intent(app, RefundBankActivity.class));
        // both controls had no picture in the layout: nothing to see or tap
        Activity banks = screen.current();
        assertNotNull(((android.widget.ImageView) banks.findViewById(R.id.ivClear)).getDrawable());
        assertNotNull(((android.widget.ImageView) banks.findViewById(R.id.ivDelete)).getDrawable());
    }
}
