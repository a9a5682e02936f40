/*
 * Dismisses the held confirm dialog, then navigates through ARouter to the
 * "/support/CountManageActivity" route.
 */
package app.home

import android.view.View
import app.dialog.ConfirmDialog
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 关闭弹窗 点击管理账号按钮
 */
class ManageCountClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        ARouter.getInstance().build("/support/CountManageActivity").navigation()
    }
}
