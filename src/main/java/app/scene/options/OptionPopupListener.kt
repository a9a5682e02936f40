/*
 * Callbacks from the options popup: shown, confirmed after a third-level pick, and dismissed.
 */
package app.scene.options

import android.widget.PopupWindow

interface OptionPopupListener: PopupWindow.OnDismissListener {
    fun onShown()
    fun onConfirmed()

    override fun onDismiss()
}
