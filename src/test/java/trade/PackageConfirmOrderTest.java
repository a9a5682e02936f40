/*
 * Follows a package purchase from its confirm page to the cashier, and checks what happens when
 * the offered address is deleted. openConfirm builds a spec combination for package 601 and starts
 * the confirm page through OrderNavigator. The first test waits for the products and a filled
 * address, then picks a visit day from next month's calendar grid and the first service scene. It
 * adds a remark, submits, and checks the stored order, the pay page's payInfo and the new order's
 * detail page. The second test makes a second stored address the offered one, deletes it through
 * the select and management pages, and checks the confirm page no longer offers it.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.calendar.MonthView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.grouppurchase.widget.OrderAddressWidget;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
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

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Arrays;

import app.account.AccountHolder;
import app.init.AppInitializer;
import app.mall.order.OrderNavigator;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A package bought from its spec dialog: the confirm page loads the package, the user picks a visit day and scene, the order goes to the cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageConfirmOrderTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Depth-first search in child order: returns the view itself when it matches, otherwise the
     * first match among its descendants, or null when there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A down and an up 50 ms later at the same point, in the view's own coordinates, which the
     * view treats as a tap.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void thePackageIsOrderedForTheChosenVisitAndGoesToTheCashier() throws Exception {
        Activity confirm = openConfirm();
        assertTrue(screen.text(), confirm instanceof PackageConfirmOrderActivity);
        OrderAddressWidget address = confirm.findViewById(R.id.addressBar);
        TradeTestSupport.await(() -> screen.text().contains("室外网络摄像机") && address.isAddressState());
        assertTrue(screen.text(), screen.text().contains("四路硬盘录像机"));
        // the order line counts the combination's products (4 cameras, 1 recorder) and its price
        assertEquals("5 items, total ¥1999.00", ((TextView) confirm.findViewById(R.id.tvOrderInfo)).getText().toString());
        assertTrue(screen.text(), address.isAddressState());
        // Submit stays disabled while no visit time or scene has been chosen.
        assertFalse(screen.find("btnSubmit").isEnabled());

        // the visit day: a day in the middle of next month's grid, then the first hour offered
        screen.tap("appointmentTimeLabel");
        Dialog calendar = screen.dialog();
        assertFalse(screen.text(), screen.shows("No data"));
        RecyclerView months = first(calendar.getWindow().getDecorView(), RecyclerView.class);
        // A fixed 1080 by 1920 measure and layout makes the recycler bind its month items;
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        // Position 1 is taken as the month after the current one, which is what the expected date
        // below assumes.
        MonthView nextMonth = first(months.findViewHolderForAdapterPosition(1).itemView, MonthView.class);
        // The month is drawn once on a bitmap before it is touched; the touch below is placed from
        // its itemWidth and itemHeight.
        nextMonth.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // 3.5 widths and 2.5 heights is the centre of column 3, row 2, counting from 0: the fourth
        // cell of the third week row.
        touch(nextMonth, nextMonth.itemWidth * 3.5f, nextMonth.itemHeight * 2.5f);
        screen.idle();
        screen.tap("确定");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // Cell 2*7+3 = 17 from the grid's start, minus the column of the 1st (0 for Sunday), plus
        // 1 gives the day of the month; if the 1st is a Wednesday, 17 - 3 + 1 = 15.
        next.set(Calendar.DAY_OF_MONTH, 2 * 7 + 3 - (next.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1);
        // %tF formats the date as year-month-day, which is how sroTime begins.
        String day = String.format("%tF", next);

        // the service scene: the first one the server offers
        screen.tap("appointmentSceneLabel");
        screen.tap("确定");
        // The first scene shows as 店铺 and is sent as subscribeSceneType 1.
        assertEquals("店铺", ((TextView) confirm.findViewById(R.id.appointmentSceneLabel).findViewById(R.id.labelValue)).getText().toString());
        screen.type("etMessage", "请下午上门");
        assertTrue(screen.find("btnSubmit").isEnabled());

        // Counted first so the assertion below can require exactly one new order.
        int before = StubServer.store().list("tradeOrders").size();
        screen.tap("btnSubmit");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        JsonArray orders = StubServer.store().list("tradeOrders");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // The package name joins the chosen option names with a comma: 四路 and 1T give 四路,1T.
        assertEquals("四路,1T", order.get("packageName").getAsString());
        assertEquals(1, order.get("shipAddressId").getAsInt());
        assertEquals("D1001", order.get("firstDealerNum").getAsString());
        assertEquals("请下午上门", order.get("orderRemark").getAsString());
        // the visit time keeps the seconds of the clock when the day was picked
        String visit = order.getAsJsonObject("orderSroVO").get("sroTime").getAsString();
        assertTrue(visit, visit.startsWith(day + " 09:00:"));
        assertEquals("1", order.getAsJsonObject("orderSroVO").get("subscribeSceneType").getAsString());
        // Two entries, one per product in the combination.
        assertEquals(2, order.getAsJsonArray("productList").size());

        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        String page = screen.current().getIntent().getStringExtra("payInfo");
        assertTrue(page, page.contains("订单 " + order.get("orderNum").getAsString()));
        // contains still holds if payInfo writes the amount with more decimals.
        assertTrue(page, page.contains("¥1999.0"));

        // the new order opened from the order list: where it goes and how it is delivered
        TradeTestSupport.openOrder(screen, order.get("orderNum").getAsString(), "1", "待付款");
        assertTrue(screen.text(), screen.text().contains("Test buyer") && screen.text().contains("配送方式：物流配送"));
    }

    @Test
    public void deletingTheShownAddressOnTheManagementPageTakesItOffTheConfirmPage() throws Exception {
        // the address the confirm page offers is the signed-in user's second stored one (502)
        StubServer.store().object("tradeAddress").addProperty("id", 502);
        // A copy of the first address keeps its other fields; only the id, default flag and street
        // change, and the street is what the management page is later searched for.
        JsonObject second = StubServer.store().list("merchantAddresses").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 502);
        second.addProperty("isDefault", 0);
        second.addProperty("detailedAddress", "1 Test Road");
        StubServer.store().list("merchantAddresses").add(second);
        // Signed in, so the address pages load the user's stored addresses.
        TradeTestSupport.setLoginState(LoginState.LOGIN);
        Activity confirm = openConfirm();
        OrderAddressWidget address = confirm.findViewById(R.id.addressBar);
        TradeTestSupport.await(address::isAddressState);

        // the address row, the select page's "管理", then the address's delete
        screen.tap("addressBar");
        screen.tap("管理");
        TradeTestSupport.await(() -> screen.text().contains("1 Test Road"));
        screen.tap("删除");
        screen.tap("确定");
        // Deleting leaves only the original address in the stub server's list.
        TradeTestSupport.await(() -> StubServer.store().list("merchantAddresses").size() == 1);
        // back on the confirm page, the deleted address is no longer the one to ship to
        TradeTestSupport.await(() -> !address.isAddressState());
        assertFalse(address.isAddressState());
    }

    /** The spec dialog of package 601 hands its chosen combination to the navigator: its confirm page. */
    private Activity openConfirm() {
        // A bare FragmentActivity is the page the navigator starts the confirm page from.
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The chosen combination: its name, price 1999.0 and two spec options with ids 11 and 21.
        SkuSpecItemInfoBean sku = new SkuSpecItemInfoBean("门店四路套装", 1999.0,
                Arrays.asList(new SpecOptionBean(11, "四路"), new SpecOptionBean(21, "1T")));
        OrderNavigator.INSTANCE.startPackageConfirmOrder(detail, new PackageOrderConfirmExtra(601, "门店四路套装", "", 1, sku));
        screen.idle();
        // idle lets the started page come up; whatever is then on top is returned.
        return screen.current();
    }
}
