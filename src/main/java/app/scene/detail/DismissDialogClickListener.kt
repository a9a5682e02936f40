/*
 * Click handler that dismisses the activity's productAgentInfoDialog, which it reaches through the
 * provider that built the button.
 */
package app.scene.detail

import android.view.View

internal class DismissDialogClickListener(
    private val provider: UnauthorizedDialogProvider
) : View.OnClickListener {

    override fun onClick(v: View?) {
        provider.activity.productAgentInfoDialog.dismiss()
    }

}
