/*
 * Stops the loading animation and clears the image's animation whenever the delegate's dialog is
 * dismissed.
 */
package app.fragment.loading

import android.content.DialogInterface

class DismissListener(private val owner: LoadingDelegate) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.loadingAnimation!!.stop()
        owner.loadingImage!!.clearAnimation()
    }
}
