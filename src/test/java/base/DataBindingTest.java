/*
 * Checks data binding at run time in two ways. First, it opens the group purchase submit-success
 * activity with a result bean in its intent and looks up the binding behind the order number view.
 * Second, it binds an inflated layout whose tag names no known layout. The first test sets the
 * start flag to 1 so the activity opens normally.
 */
package base;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.PurchaseResultBean;
import com.hikvision.grouppurchase.ui.GroupPurchaseSubmitSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.grouppurchase.databinding.AbstractOrderSubmitBinding;
import app.init.AppInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * DataBindingUtil finds the bindings of the module mappers at run time: the group purchase
 * "submitted" screen binds its layout and shows the order it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    @Test
    public void submitSuccessScreenBindsItsViews() {
        AppInitializer.initFlag = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPurchaseSubmitSuccessActivity.class)
                .putExtra("submit_order_result", new PurchaseResultBean(7, 0L, "GP20200101"));
        GroupPurchaseSubmitSuccessActivity activity =
                Robolectric.buildActivity(GroupPurchaseSubmitSuccessActivity.class, intent).setup().get();

        TextView number = activity.findViewById(R.id.tvOrderNumber);
        assertEquals("订单编号：GP20200101", number.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvOrderCreateTime)).getText().toString().startsWith("下单时间："));
        // findBinding goes from the view to its binding, which must be the module's
        // AbstractOrderSubmitBinding holding this same view as tvOrderNumber.
        ViewDataBinding binding = DataBindingUtil.findBinding(number);
        assertNotNull(binding);
        assertTrue(binding instanceof AbstractOrderSubmitBinding);
        assertSame(number, ((AbstractOrderSubmitBinding) binding).tvOrderNumber);
    }

    @Test
    public void viewWithAnUnknownLayoutTagIsNotBound() {
        Application app = RuntimeEnvironment.getApplication();
        android.view.View view = android.view.LayoutInflater.from(app)
                .inflate(R.layout.group_purchase_activity_submit_success, null);
        // DataBindingUtil picks the binding by the root's layout tag, so a tag that names no
        // layout makes bind throw.
        view.setTag("layout/not_a_layout_0");
        try {
            DataBindingUtil.bind(view);
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("not a binding layout"));
            return;
        }
        // Reached only if bind returned without throwing.
        throw new AssertionError("a view without a known layout tag must not bind");
    }
}
