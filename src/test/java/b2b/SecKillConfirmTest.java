/*
 * Opens the seckill confirm page through the router with an activity id and a count, as the buy
 * dialog would. It then checks the stub server's answers: the item, the total and the address for
 * a count of 2, the server's refusal for 41, and how the pay-way pictures swap on a tap. There is
 * no shared setup, so each test calls prepare() itself.
 */
package b2b;

import android.app.Application;

import com.hikvision.security.support.b2b.confirmorder.ui.SecKillConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.ARouterKt;
import harness.Screen;
import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The seckill order confirm (/home/SecKillConfirmActivity), as the seckill buy dialog opens it with the
 * activity id and the count picked: the shop, the seckill item, the count's total and the default address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecKillConfirmTest {
    private final Screen screen = new Screen();

    @Test
    public void theBuyDialogsCountIsConfirmedAtTheSeckillPrice() throws Exception {
        B2bTestSupport.prepare();
        // At a count of 2, the asserted total of 398.00 works out to 199.00 per item.
        ARouterKt.navigateWithExtras("/home/SecKillConfirmActivity", new Pair<>("id", 501), new Pair<>("num_limit", 2));
        // Waits for the activity before reading text, so a late start does not fail the assert on
        // an empty screen.
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SecKillConfirmActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof SecKillConfirmActivity);
        String shown = B2bTestSupport.awaitShown(screen, "Test dealer shop", "网络摄像机限时秒杀");
        assertTrue(shown, shown.contains("网络摄像机限时秒杀") && shown.contains("x2"));
        assertTrue(shown, shown.contains("¥398.00") && shown.contains("Test buyer"));
    }
    @Test
    public void moreThanAreLeftShowsTheServersRefusal() throws Exception {
        B2bTestSupport.prepare();
        // A count of 41 is more than the stub has left for this seckill, so the page shows the
        // server's message instead of a total.
        ARouterKt.navigateWithExtras("/home/SecKillConfirmActivity", new Pair<>("id", 501), new Pair<>("num_limit", 41));
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SecKillConfirmActivity;
        });
        String shown = B2bTestSupport.awaitShown(screen, "秒杀库存不足");
        assertTrue(shown, shown.contains("秒杀库存不足"));
    }

    @Test
    public void theChosenPayWayStandsOut() throws Exception {
        B2bTestSupport.prepare();
        ARouterKt.navigateWithExtras("/home/SecKillConfirmActivity", new Pair<>("id", 501), new Pair<>("num_limit", 2));
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SecKillConfirmActivity;
        });
        B2bTestSupport.awaitShown(screen, "Test dealer shop", "网络摄像机限时秒杀");
        // Reads the button text only after the data has loaded.
        assertEquals("提交订单", ((android.widget.TextView) screen.find("btn_submit_order")).getText().toString());
        android.widget.ImageView money = (android.widget.ImageView) screen.find("iv_pay_money");
        // Money payment is selected when the page loads.
        assertTrue(money.isSelected());
        // the user taps the credit row by its label; its own picture takes the selection
        android.view.View creditRow = (android.view.View) screen.find("信用支付").getParent();
        creditRow.performClick();
        android.widget.ImageView credit = creditRow.findViewById(com.hikvision.security.support.R.id.iv_pay_credit);
        // The selection is exclusive: the credit picture turns selected and the money picture
        // clears.
        assertTrue(credit.isSelected() && !money.isSelected());
        assertTrue("no pay way shows", money.getDrawable() != null && credit.getDrawable() != null);
        // Compares the two pictures' current drawable states by identity, so the selected way must
        // show a different image from the unselected one.
        org.junit.Assert.assertNotSame(money.getDrawable().getCurrent().getConstantState(),
                credit.getDrawable().getCurrent().getConstantState());
    }
}
