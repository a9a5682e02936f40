package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.bean.AddressEvent;
import com.dalsabex.address.bean.AddressPickerBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The B2B account application as the certification page opens it: the contact form, its name
 * check on the server, then the certificate form with its photos, sent to the server.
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
    }

    @Test
    public void theFilledApplicationWithItsPhotosReachesTheServer() throws Exception {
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
        Activity certs = screen.current();

        screen.tap("tvCertType");
        screen.tap("多证合一");
        screen.type("etIdentityNo", "330106199001011234");
        screen.type("tvIdentityStart", "2020-1-1");
        screen.type("etUnite", "91330106MA2AAAAA1X");
        screen.type("tvUniteStart", "2020-1-1");
        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        for (int slot = 1; slot <= 3; slot++) {
            answer(certs, slot, new Intent().putExtra("photoUrl", photo.getAbsolutePath()));
        }
        int[] slots = {R.id.multipleImage, R.id.identity_face, R.id.identity_back};
        B2bTestSupport.await(() -> {
            for (int id : slots) {
                if (certs.findViewById(id).findViewById(R.id.flImage).getVisibility() != View.VISIBLE) return false;
            }
            return true;
        });
        assertEquals(3, StubServer.store().list("b2bUploads").size());

        screen.tap("btn_submit");
        B2bTestSupport.await(() -> certs.isFinishing());
        assertTrue(screen.text(), certs.isFinishing());
        JsonArray sent = StubServer.store().list("b2bEnterprises");
        assertEquals(1, sent.size());
        JsonObject application = sent.get(0).getAsJsonObject();
        assertEquals("杭州测试科技有限公司", application.get("enterpriseName").getAsString());
        assertEquals("M001", application.get("parentMerchantNo").getAsString());
        assertEquals("330106001", application.get("streetCode").getAsString());
        int images = 0;
        for (JsonElement c : application.getAsJsonArray("enterpriseCertificateList")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("certificateImageList")) {
                assertTrue(i.getAsJsonObject().get("url").getAsString().startsWith("/files/"));
                images++;
            }
        }
        assertEquals(3, images);
    }
}
