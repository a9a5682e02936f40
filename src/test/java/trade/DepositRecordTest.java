package trade;

import com.google.gson.JsonArray;
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * The member page's "VIP记录" menu opens the deposit records. Only a user with no records is shown:
 * a record's row parses its dates with the hidden (empty) date pattern, so rows can't be drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DepositRecordTest {
    private final Screen screen = new Screen();

    @Test
    public void theRecordsMenuOpensTheRecordsPageShowingNoRecords() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
        StubServer.store().object("tradeDeposit").remove("orderId");
        JsonArray records = StubServer.store().list("tradeDepositRecords");
        while (records.size() > 0) records.remove(0);

        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        TradeTestSupport.await(() -> screen.text().contains("Silver VIP"));
        screen.tap("VIP记录");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof DepositRecordActivity && screen.shows("No data");
        });
        assertTrue(screen.text(), screen.current() instanceof DepositRecordActivity);
        assertTrue(screen.text(), screen.shows("No data"));
    }
}
