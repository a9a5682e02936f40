/*
 * Click handler that dismisses the bottom-sheet dialog first, then notifies its listener through
 * onCancel.
 */
package app.account.login

import android.view.View

class BottomSheetConfirmClickListener(private val dialog: BottomSheetConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.getListener().onCancel();
    }

}
