/*
 * Checks that typing a sub-dealer code into the installer dialog of the package confirm page makes
 * the page show that installer. setUp stores sub-dealer S1001 and its company name as the stub
 * server's tradeSroDealer record. The test starts the confirm page for package 601 as the spec
 * dialog does and waits for the address. It then opens the dialog with tvSelect, types the code
 * and confirms. Finally it checks both the company name and the code shown on the page.
 */
package trade;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hikvision.grouppurchase.widget.OrderAddressWidget;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity;
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmExtra;
import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean;
import com.hikvision.security.support.mall.buy.sku.bean.SpecOptionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.init.AppInitializer;
import app.mall.order.OrderNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The package confirm page's specified installer: the buyer types a sub-dealer's number and the page shows that installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageDealerTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        // The record the page's lookup is answered with; the code typed in the test matches its
        // subDealerCode.
        JsonObject dealer = StubServer.store().object("tradeSroDealer");
        dealer.addProperty("subDealerCode", "S1001");
        dealer.addProperty("subDealerCompanyName", "Binjiang install team");
    }

    @Test
    public void aSubDealersNumberShowsThatInstaller() throws Exception {
        // the spec dialog of package 601 hands its chosen combination to the navigator
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SkuSpecItemInfoBean sku = new SkuSpecItemInfoBean("门店四路套装", 1999.0,
                Arrays.asList(new SpecOptionBean(11, "四路"), new SpecOptionBean(21, "1T")));
        OrderNavigator.INSTANCE.startPackageConfirmOrder(detail, new PackageOrderConfirmExtra(601, "门店四路套装", "", 1, sku));
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof PackageConfirmOrderActivity);
        OrderAddressWidget address = screen.current().findViewById(R.id.addressBar);
        // Waiting for the address means the page has finished loading before the dialog is used.
        TradeTestSupport.await(address::isAddressState);

        screen.tap("tvSelect");
        // tvSelect must open a dialog; edit_text_1 and tv_sure below are looked for on it.
        assertTrue(screen.text(), screen.dialog() != null);
        screen.type("edit_text_1", "S1001");
        screen.tap("tv_sure");
        // The lookup is answered asynchronously, so the page is read only once the company name
        // appears.
        TradeTestSupport.await(() -> screen.text().contains("Binjiang install team"));

        assertTrue(screen.text(), screen.text().contains("Binjiang install team"));
        // tvDealerNo shows the code entered, S1001.
        assertEquals("S1001", ((TextView) screen.current().findViewById(R.id.tvDealerNo)).getText().toString());
    }
}
