package home;

import com.hikvision.b2b.bean.OrderNumBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.mine.home.MineViewModel;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The Kotlin mine page's data (app.mine.home): a signed-in user's order counts and VIP grade, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineViewModelTest {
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
    public void loadsTheOrderCountsAndTheVipGrade() {
        MineViewModel vm = new MineViewModel();
        vm.loadOrderNum();
        vm.loadDepositStatus();
        waitFor(screen, "counts and grade", () -> vm.getOrderNum().getValue() != null && vm.getDepositStatus().getValue() != null);
        // The seed's B2B orders: one each to pay, to review, to ship and shipped.
        OrderNumBean.DataBean counts = vm.getOrderNum().getValue().getData();
        assertEquals(1, counts.getPrePayCount());
        assertEquals(1, counts.getPreCheckCount());
        assertEquals(1, counts.getPreDeliverCount());
        assertEquals(1, counts.getPreAcceptCount());
        assertEquals("Gold VIP", vm.getDepositStatus().getValue().getVipName());
        assertEquals(1, vm.getDepositStatus().getValue().getStatus());
    }
}
