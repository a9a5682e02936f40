/*
 * Creates a new BaseDialog.TimerHandler bound to the given dialog each time it is invoked.
 */
package app.dialog

import com.dalsabex.base.ui.dialog.BaseDialog

/**
 *Description:创建 dialog 的 TimerHandler
 */
class TimerHandlerProvider(private val dialog: BaseDialog<*>):Function0<BaseDialog.TimerHandler> {
    override fun invoke(): BaseDialog.TimerHandler {
        return  BaseDialog.TimerHandler(dialog)
    }

}
