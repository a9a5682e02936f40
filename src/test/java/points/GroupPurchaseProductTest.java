/*
 * Starts the products page directly with an intent that carries two built products and
 * current_step 2, without the router or the stub server. It then checks which price step is marked
 * as reached and the prices each product lists. step and product build the parcelable beans, and
 * every product gets its step prices at thresholds of 10, 20 and 50 pieces in that order. With
 * current_step 2 the second step, 20 pieces, is expected to be reached. Earlier steps show
 * disabled, while the reached step and later ones show enabled.
 */
package points;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean;
import com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The products of a group purchase (from its detail page): the price steps with the reached one marked, each product's step prices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPurchaseProductTest {
    private final Screen screen = new Screen();

    /**
     * Builds one price step: the piece count at which it applies and the unit price from then on.
     */
    private static GroupPurchaseStepPriceBean step(int num, double price) {
        GroupPurchaseStepPriceBean step = new GroupPurchaseStepPriceBean();
        step.setNum(num);
        step.setPrice(price);
        return step;
    }

    /**
     * Pairs the prices with thresholds 10, 20 and 50 in order, so more than three prices would run
     * past nums and throw. The model is the name plus "-M" and the list price is the first step
     * plus 100. For example, 网络摄像机 with 299, 279 and 259 gets a list price of 399 and step prices
     * of 299 for 10, 279 for 20 and 259 for 50 pieces.
     */
    private static GroupPurchaseProductVo product(String name, double... prices) {
        GroupPurchaseProductVo product = new GroupPurchaseProductVo();
        product.setProductName(name);
        product.setProductModel(name + "-M");
        product.setQuantity(1);
        product.setProductPrice(prices[0] + 100);
        List<GroupPurchaseStepPriceBean> steps = new ArrayList<>();
        int[] nums = {10, 20, 50};
        for (int i = 0; i < prices.length; i++) steps.add(step(nums[i], prices[i]));
        product.setGradientPrice(steps);
        return product;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Without the router, app-wide state is set up by hand before the page starts: the context
        // holder, the initializer flag and its event observers.
        AppContextHolder.init(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        Intent intent = new Intent(app, GroupPurchaseProductActivity.class);
        // The step index the page marks as reached; 2 selects the 20-piece step here.
        intent.putExtra("current_step", 2);
        intent.putParcelableArrayListExtra("product_list", new ArrayList<>(Arrays.asList(
                product("网络摄像机", 299, 279, 259), product("硬盘录像机", 899, 869, 829))));
        screen.start(intent);
    }

    @Test
    public void theReachedStepIsMarkedAndEachProductListsItsStepPrices() {
        assertTrue(screen.text().contains("满10件"));
        assertTrue(screen.text().contains("满50件"));
        // The step label's parent is its cell, and the cell carries the selected state, while the
        // tvStep inside it carries the enabled state.
        View first = (View) screen.find("满10件").getParent();
        View reached = (View) screen.find("满20件").getParent();
        View next = (View) screen.find("满50件").getParent();
        assertTrue(reached.isSelected());
        assertFalse(first.isSelected());
        assertFalse(first.findViewById(com.hikvision.grouppurchase.R.id.tvStep).isEnabled());
        assertTrue(reached.findViewById(com.hikvision.grouppurchase.R.id.tvStep).isEnabled());
        assertTrue(next.findViewById(com.hikvision.grouppurchase.R.id.tvStep).isEnabled());

        RecyclerView products = screen.current().findViewById(com.hikvision.grouppurchase.R.id.rvBottom);
        assertEquals(2, products.getAdapter().getItemCount());
        assertTrue(screen.text().contains("硬盘录像机"));
        // 869 is the second product's 20-piece price, shown with two decimals, so each product
        // lists its own step prices.
        assertTrue(screen.text().contains("¥869.00"));
    }

    @Test
    public void theReachedStepAndItsPriceStandOut() {
        android.widget.TextView first = (android.widget.TextView) screen.find("满10件");
        android.widget.TextView reached = (android.widget.TextView) screen.find("满20件");
        // The reached step's label must be coloured differently from an earlier step's label.
        org.junit.Assert.assertNotEquals(first.getCurrentTextColor(), reached.getCurrentTextColor());
        android.widget.TextView price = (android.widget.TextView) screen.find("¥869.00");
        android.widget.TextView before = (android.widget.TextView) screen.find("¥899.00");
        // The reached price 869 is selected and coloured unlike the first step's 899 in the same
        // product.
        assertTrue(price.isSelected());
        org.junit.Assert.assertNotEquals(before.getCurrentTextColor(), price.getCurrentTextColor());
    }
}
