/*
 * Sets the order layout as the activity's content through data binding and returns the binding
 * cast to AbstractOrderDetailBinding; the cast throws if the generated binding is another type.
 */
package grouppurchase.order

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity
import app.grouppurchase.databinding.AbstractOrderDetailBinding

class OrderBindingProvider(private val activity: GroupPurchaseOrderActivity) : () -> AbstractOrderDetailBinding {
    override fun invoke(): AbstractOrderDetailBinding {
        return DataBindingUtil.setContentView<ViewDataBinding>(
            activity,
            R.layout.group_purchase_activity_order
        ).apply {
            // Without a lifecycle owner, LiveData used in the layout's expressions would not
            // update the views.
            setLifecycleOwner(activity)
        } as AbstractOrderDetailBinding
    }
}
