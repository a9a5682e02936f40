package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.bean.AddressEvent;
import com.dalsabex.address.bean.AddressPickerBean;
import com.google.gson.JsonArray;
import com.hikvision.security.support.b2b.apply.ApplyNextActivity;
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity;
import com.hikvision.security.support.bean.DealerAddressBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The B2B account application as the certification page opens it: the contact form and its name
 * check on the server, which opens the certificate form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bApplyTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        clear(StubServer.store().list("b2bEnterprises"));
        clear(StubServer.store().list("b2bUploads"));
    }

    private static void clear(JsonArray list) {
        while (list.size() > 0) list.remove(0);
    }

    /** What a picker screen hands back to the form that started it. */
    private static void answer(Activity form, int requestCode, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(form, requestCode, Activity.RESULT_OK, data);
    }

    private Activity openContactForm() {
        ARouter.getInstance().build("/home/ApplyNextActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ApplyNextActivity);
        return screen.current();
    }

    @Test
    public void anEmptyContactFormAsksForTheDealerFirst() {
        Activity form = openContactForm();
        screen.tap("btnNext");
        assertEquals("请选择一级经销商", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        // the region row shows its prompt and opens the address picker
        android.view.View region = form.findViewById(com.hikvision.security.support.R.id.llRegion);
        assertTrue(region.getHeight() > 0 && region.isShown());
        region.performClick();
        assertEquals(com.dalsabex.address.picker.AddressPickerActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the dealer row says what it asks for and opens the dealer choice
        android.widget.TextView dealer = form.findViewById(com.hikvision.security.support.R.id.tvDealer);
        assertEquals("请选择一级经销商", String.valueOf(dealer.getHint()));
        dealer.performClick();
        assertEquals(com.hikvision.security.support.account.ui.SelectDealerActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilledContactFormPassesTheNameCheckAndOpensTheCertificateForm() throws Exception {
        Activity form = openContactForm();
        DealerAddressBean dealer = new DealerAddressBean();
        dealer.setEnterpriseName("一级经销商甲");
        dealer.setMerchantNo("M001");
        dealer.setProvinceCode("330000");
        answer(form, 2, new Intent().putExtra("dealer", dealer));
        answer(form, 1, new Intent().putExtra("customer_sort_type", 3).putExtra("customer_sort_name", "终端用户"));
        EventBus.getDefault().post(new AddressEvent(new AddressPickerBean("浙江省", "330000", false),
                new AddressPickerBean("杭州市", "330100", false), new AddressPickerBean("西湖区", "330106", false),
                new AddressPickerBean("西溪街道", "330106001", false)));
        screen.type("etContactName", "张三");
        screen.type("etContactPhone", "13800000000");
        screen.type("etEnterpriseName", "杭州测试科技有限公司");
        screen.type("etDetailedAddress", "文三路1号");
        screen.tap("btnNext");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ApplySubmitV2Activity;
        });
        assertTrue(screen.text(), screen.current() instanceof ApplySubmitV2Activity);
        // The certificates' photos go through a size check that parses a text made with one of
        // the hidden (empty) formats, so the upload and the application stop there.
    }
}
