package b2b;

import android.app.Application;
import android.content.Intent;

import com.hikvision.b2b.voucher.MineVoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My vouchers (the mine page's tools bar opens it): the vouchers the server holds, with their amounts and where they apply; a long category unfolds. */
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

    /** The page reads status 1 as usable (red card), 2 as used (stamped); the stand-in had sent 0 unused, 1 used, 2 expired. */
    @Test
    public void anUnusedVoucherIsRedAndAUsedOneStamped() throws Exception {
        screen.start(new Intent(app, MineVoucherActivity.class));
        B2bTestSupport.awaitShown(screen, "50.0", "30.0");
        app.binding.ItemVoucherBindingImpl unused = androidx.databinding.DataBindingUtil.findBinding(screen.find("50.0"));
        app.binding.ItemVoucherBindingImpl used = androidx.databinding.DataBindingUtil.findBinding(screen.find("30.0"));
        assertEquals(com.hikvision.b2b.R.drawable.img_voucher_red, shadowOf(unused.rootLayout.getBackground()).getCreatedFromResId());
        assertEquals(com.hikvision.b2b.R.drawable.img_voucher_used, shadowOf(used.iconImage.getBackground()).getCreatedFromResId());
    }

    private int timesShown(String text) {
        B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        return screen.text().split(text, -1).length - 1;
    }

    /** Drawn with the real text measures, which tell the adapter the category is too long for its row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongCategoryUnfoldsUnderItsArrow() throws Exception {
        screen.start(new Intent(app, MineVoucherActivity.class));
        String category = "限网络摄像机、硬盘录像机、门禁一体机、可视对讲室内机、报警主机、交换机、存储硬盘等品类使用";
        B2bTestSupport.awaitShown(screen, category);
        assertEquals(1, timesShown(category));

        // only the voucher whose category is too long for its row has the arrow
        screen.tap("img_expand_collapse");
        assertEquals(2, timesShown(category));
        screen.tap("img_expand_collapse");
        assertEquals(1, timesShown(category));
    }
}
