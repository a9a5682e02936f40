/*
 * Supplies, on each invoke, a new DialogBuilder for the given dialog and context, using the
 * default style argument.
 */
package app.dialog

import android.content.Context
import com.dalsabex.base.ui.dialog.BaseDialog

/**
 *Description:创建使用默认 style 的 DialogBuilder
 */
class DialogBuilderProvider(private val dialog: BaseDialog<*>, private val context: Context): Function0<DialogBuilder<BaseDialog<*>>> {
    override fun invoke(): DialogBuilder<BaseDialog<*>> {
        return DialogBuilder(context, dialog)
    }
}
