package app.scene.options

/**
 * Callbacks for when the popup is shown, when a choice is confirmed and when it is dismissed.
 */
interface OptionPopupListener {

    fun onShown()

    fun onConfirmed()

    fun onDismiss()
}
