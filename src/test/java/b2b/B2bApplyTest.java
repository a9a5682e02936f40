/*
 * Drives the B2B application's contact form and its photo grid. setUp prepares the app through the
 * shared support and empties the stub server's enterprise and upload lists, so a name check or
 * upload in one test cannot affect another; tearDown clears the test location set by the
 * location-fix test. The form tests open ApplyNextActivity through the router: an empty submit
 * asks for the dealer, confirming the back question closes the form, and a fully filled form
 * passes the name check into ApplySubmitV2Activity. The last test checks ImageGridAdapter alone
 * inside a bare activity.
 */
package b2b;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.hikvision.security.support.R;
import com.google.gson.JsonArray;
import com.hikvision.security.support.b2b.apply.ApplyNextActivity;
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.apply.image.ImageGridAdapter;
import harness.PhoneLocation;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The B2B account application as the certification page opens it: the contact form, filled through
 * its pickers (dealer, member type, region), and its name check on the server, which opens the
 * certificate form.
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

    @After
    public void tearDown() {
        LocationClient.setTestLocation(null);
    }

    /**
     * Empties the array in place by removing index 0 until none is left, so the store keeps the
     * same array object.
     */
    private static void clear(JsonArray list) {
        while (list.size() > 0) list.remove(0);
    }

    private Activity openContactForm() {
        // The form is started from the application context; idle lets it come up before the check.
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
        // A positive height together with isShown proves the region row is laid out and visible,
        // not merely present.
        assertTrue(region.getHeight() > 0 && region.isShown());
        region.performClick();
        // The started intent is recorded instead of launched, so the picker's class name is read
        // from the application's next started activity.
        assertEquals(com.dalsabex.address.picker.AddressPickerActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the dealer row says what it asks for and opens the dealer choice
        android.widget.TextView dealer = form.findViewById(com.hikvision.security.support.R.id.tvDealer);
        assertEquals("请选择一级经销商", String.valueOf(dealer.getHint()));
        dealer.performClick();
        // The dealer row starts its choice from the form itself, so this intent is taken from the
        // form's shadow, not the application's.
        assertEquals(com.hikvision.security.support.account.ui.SelectDealerActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingTheExitQuestionClosesTheContactForm() {
        Activity form = openContactForm();
        screen.tap("img_back");
        // The back tap raises a confirm question; confirming it must finish the form.
        screen.tap("确定");
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFilledContactFormPassesTheNameCheckAndOpensTheCertificateForm() throws Exception {
        // the phone has a location fix, which the dealer picker lists the dealers around
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setAddr(new Address.Builder().country("中国").province("浙江省").city("杭州市")
                .cityCode("179").district("西湖区").street("文三路").streetNumber("90号").build());
        // The fix at latitude 30.28, longitude 120.13 is installed before the form opens, so the
        // dealer picker finds it once it starts locating.
        PhoneLocation.fixAt(app, fix);
        Activity form = openContactForm();
        screen.tap("tvDealer");
        // the picker starts locating 100 ms after it opens
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        B2bTestSupport.awaitShown(screen, "滨江智能科技有限公司");
        screen.tap("滨江智能科技有限公司");
        screen.tap("下一步");
        // Picking a dealer and tapping next must return to the same form instance, with the
        // dealer's name filled in.
        assertEquals(form, screen.current());
        assertEquals("滨江智能科技有限公司", ((TextView) form.findViewById(R.id.tvDealer)).getText().toString());
        screen.tap("tvCustomerSort");
        B2bTestSupport.awaitShown(screen, "终端用户");
        screen.tap("终端用户");
        screen.tap("llRegion");
        // Each level is awaited in quotes, matching how the picker's text shows names, and then
        // tapped; the fourth level is a street below the district.
        for (String level : new String[] {"浙江省", "杭州市", "西湖区", "北山街道"}) {
            B2bTestSupport.awaitShown(screen, "\"" + level + "\"");
            screen.tap(level);
        }
        screen.tap("保存");
        assertTrue(screen.text(), screen.current() instanceof ApplyNextActivity);
        screen.type("etContactName", "张三");
        screen.type("etContactPhone", "13800000000");
        screen.type("etEnterpriseName", "杭州测试科技有限公司");
        screen.type("etDetailedAddress", "文三路1号");
        screen.tap("btnNext");
        // The name check is a server call, so the wait keeps idling the looper until the
        // certificate form is in front.
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ApplySubmitV2Activity;
        });
        assertTrue(screen.text(), screen.current() instanceof ApplySubmitV2Activity);
        // The certificates' photos go through a size check that parses a text made with one of
        // the hidden (empty) formats, so the upload and the application stop there.
    }

    @Test
    public void aPhotoThatFillsThePhotoGridTakesTheAddSlotsCell() {
        // A bare activity hosts the grid, so the adapter is checked without the form.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 6));
        ImageGridAdapter adapter = new ImageGridAdapter(host, null);
        grid.setAdapter(adapter);
        host.setContentView(grid);
        // Four photos plus the add cell make five children; after a fifth photo the count stays 5,
        // so the photo took the add cell's place.
        adapter.addPaths(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg", "/d.jpg"));
        layOut(grid);
        adapter.addPath("/e.jpg");
        layOut(grid);
        assertEquals(5, grid.getChildCount());
        // Removing the first photo leaves four, so position 4 is the add cell again and must hide
        // its delete icon.
        adapter.removeAt(0);
        layOut(grid);
        View addSlot = grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.INVISIBLE, addSlot.findViewById(R.id.ivDelete).getVisibility());
    }

    /**
     * Drains the looper, then measures and lays out at a fixed 600 by 400, so the RecyclerView
     * creates its child views; without a layout pass getChildCount and
     * findViewHolderForAdapterPosition would find none.
     */
    private static void layOut(RecyclerView grid) {
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 400);
    }
}
