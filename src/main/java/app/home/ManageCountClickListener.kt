package app.home

import android.view.View
import app.dialog.ConfirmDialog
import d.a.a.a.d.a_2

/**
 * 关闭弹窗 点击管理账号按钮
 */
class ManageCountClickListener(private val presenter: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.close()
        a_2.b().a("/support/CountManageActivity").t()
    }
}
