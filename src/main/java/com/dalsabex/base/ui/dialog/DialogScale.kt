package com.dalsabex.base.ui.dialog

import android.app.Dialog

/**
 * Sizes the dialog's window to heightScale of the screen's height; its width stays as set.
 */
fun Dialog.scaleDialog(heightScale: Double) {
    val window = window ?: return
    window.setLayout(window.attributes.width, (context.resources.displayMetrics.heightPixels * heightScale).toInt())
}
