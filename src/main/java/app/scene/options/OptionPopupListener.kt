package app.scene.options

import android.widget.PopupWindow

interface OptionPopupListener: PopupWindow.OnDismissListener {
    fun onShown()
    /**
     * Called just before the popup closes after a third-level pick.
     */
    fun onConfirmed()
}
