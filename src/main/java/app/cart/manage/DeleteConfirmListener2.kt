/*
 * Confirm-button handler for deleting the given skus. It closes the dialog, posts a
 * CartProductChangedEvent and asks the activity's presenter to delete them.
 */
package app.cart.manage

import android.content.DialogInterface
import com.hikvision.product.bean.event.CartProductChangedEvent
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity
import app.event.EventBus

/**删除商品确认*/
class DeleteConfirmListener2(private val activity: CartActivity, private val skuIds: ArrayList<Int>) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        EventBus.getInstance().post(CartProductChangedEvent())
        // With a null presenter, no request is made.
        activity.presenter?.deleteProducts(skuIds)
    }
}
