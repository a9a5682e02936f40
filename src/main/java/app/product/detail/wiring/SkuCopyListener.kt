/*
 * Copies the model text of the clicked SKU to the clipboard and confirms with a toast, acting only
 * when the clicked view is tvSku.
 */
package app.product.detail.wiring

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.product.detail2.ProductViewModel
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity

class SkuCopyListener(
    private val activity: ProductDetailYunActivity
) : (View, Int) -> Unit {

    override fun invoke(item: View, position: Int) {
        onSkuCopy(item, position)
    }

    fun onSkuCopy(item: View, position: Int) {
        if (item.id == R.id.tvSku) {//复制sku
            val cmbChat = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mVm = activity.vm2 as ProductViewModel
            // The list is read through the cast view model, so a vm2 that is not a
            // ProductViewModel throws ClassCastException.
            val skuList = mVm.skuList
            // A null list value or an out-of-range position throws, and the clip carries a null
            // label with only the model text.
            cmbChat.setPrimaryClip(ClipData.newPlainText(null, skuList.value!![position].model))
            ToastUtils.show("已复制到粘贴板")
        }
    }
}
