/*
 * Creates a fresh LoadingDialog for the order detail activity on each call; nothing is cached
 * here.
 */
package app.order.detail

import app.dialog.LoadingDialog
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * [LoadingDialog]的自定义Provider
 */
class OrderLoadingDialogProvider(private val activity: B2BOrderDetailActivity) :
    () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity);
    }
}
