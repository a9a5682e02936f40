/*
 * On a tvSku click, copies the tapped sku's model text to the system clipboard and shows a toast.
 */
package app.product.detail.wiring

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity

// 点击 tvSku 时把对应规格的型号复制到剪贴板
class SkuCopyClickHandler(
    val activity: ProductDetailB2BActivity
) : (View, Int) -> Unit {

    /**
     * Clicks on other views are ignored. skuList must be loaded and contain intValue; otherwise !!
     * or get throws before anything is copied. The clip has no label.
     */
    override fun invoke(view: View, intValue: Int) {
        if (view.id == R.id.tvSku) {
            val clipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    activity.vm2.skuList.value!!.get(intValue).model
                )
            )
            ToastUtils.showToast("已复制到粘贴板")
        }
    }
}
