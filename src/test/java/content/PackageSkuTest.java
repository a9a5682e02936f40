package content;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity;
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.activity.ActivityStack;
import app.application.holder.ApplicationHolder;
import app.event.FastClickChecker;
import harness.Screen;
import mall.sku.cache.SkuSpecManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying a package (as VelvaVoNavigator.openPackageDetail opens it): the spec dialog prices each
 * pick, rules out combinations the package has not, and a priced combination goes on to the
 * package's order confirm page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageSkuTest {
    private final Screen screen = new Screen();

    /** Lays the dialog out twice: the spec rows place their options when first measured. */
    private View dialog() {
        Dialog dialog = screen.dialog();
        View root = dialog.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1600);
        }
        return root;
    }

    private String price() {
        return ((TextView) dialog().findViewById(R.id.skuPriceTv)).getText().toString();
    }

    @Test
    public void theChosenSpecsArePriced() throws Exception {
        Application app = ContentTestSupport.prepare(true);
        // A new process: no spec groups cached from an earlier package.
        SkuSpecManager.INSTANCE.clear();
        // What the start's AppInitializer does: the application for dp sizes (the spec rows use
        // them) and the activity stack that the image pager takes its activity from.
        ApplicationHolder.init(app);
        ActivityStack.getInstance().stack.clear();
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        Intent intent = new Intent(app, PackageDetailActivity.class);
        intent.putExtra("id", 601);
        screen.start(intent);
        View buy = screen.current().findViewById(R.id.btnBuy);
        // Specs cached by an earlier package page enable buying before the package and its specs come.
        ContentTestSupport.await(() -> buy.isEnabled() && screen.dialog() == null
                && !SkuSpecManager.INSTANCE.getAllSkuSubset().isEmpty());
        FastClickChecker.lastCallTime = 0;
        buy.performClick();
        screen.idle();
        assertEquals("¥1999.00", price());
        assertEquals("门店四路套装", ((TextView) dialog().findViewById(R.id.tvPackageName)).getText().toString());

        screen.tap("八路");
        assertEquals("¥2999.00", price());
        assertFalse(screen.find("2T").isEnabled());
        assertFalse(dialog().findViewById(R.id.btnConfirm).isEnabled());
        screen.tap("1T");
        assertEquals("¥2999.00", price());
        assertTrue(dialog().findViewById(R.id.btnConfirm).isEnabled());

        // the priced combination goes on to the package's order confirm page
        dialog().findViewById(R.id.btnConfirm).performClick();
        ContentTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PackageConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PackageConfirmOrderActivity);
        ContentTestSupport.await(() -> screen.text().contains("门店四路套装"));
        assertTrue(screen.text(), screen.text().contains("门店四路套装"));
        assertTrue(screen.text(), screen.text().contains("八路,1T") && screen.text().contains("2999.00"));
    }
}
