/*
 * Each call to invoke builds a new AlertDialog around the activity's dialogView and restyles its
 * window.
 */
package com.hikvision.b2b.fulldelivery.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

/**
 * The reward list dialog: the activity's dialogView as a full-width sheet at the bottom.
 */
class AlertDialogFactory(private val activity: BrisaRelDetailActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        val dialog = AlertDialog.Builder(activity).setView(activity.dialogView).create()
        dialog.window?.apply {
            // A transparent background and zero padding let the dialogView's own shape reach the
            // screen edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }
        return dialog
    }
}
