/*
 * Inflates the activity's toolbar stub and wires its select-all checkbox and delete text to the
 * activity, which serves as both listeners, returning the inflated view.
 */
package app.cart.manage

import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class ToolbarInflater(private val activity: CartActivity) : () -> View? {
    override fun invoke(): View? {
        // A ViewStub can be inflated only once, so this should run a single time per activity.
        val toolbarView = activity
            .findViewById<ViewStub>(R.id.stubToolbar)
            .inflate()
        toolbarView?.let {
            it.findViewById<CheckBox>(R.id.cbSelectAll)
                .setOnCheckedChangeListener(activity)
            it.findViewById<TextView>(R.id.tvDelete)
                .setOnClickListener(activity)
        }
        return toolbarView
    }
}
