/*
 * Builds a confirm dialog saying the product is not authorized for agency. Its single button
 * dismisses the activity's productAgentInfoDialog through DismissDialogClickListener.
 */
package app.scene.detail

import app.dialog.ConfirmDialog
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class UnauthorizedDialogProvider(
    val activity: SceneDetailActivity
) : () -> ConfirmDialog {

    override fun invoke(): ConfirmDialog {
        val confirmDialog = ConfirmDialog(activity, true)
        confirmDialog.setSureButton("知道了", DismissDialogClickListener(this))
        confirmDialog.setContent("该商品未被授权代理", true)
        return confirmDialog
    }

}
