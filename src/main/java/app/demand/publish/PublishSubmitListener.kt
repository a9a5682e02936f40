/*
 * Click listener for a confirm dialog. It dismisses the dialog first, then opens the publish
 * instruction screen through Navigator, using the activity as the Context.
 */
package app.demand.publish

import android.content.Context
import android.view.View
import app.dialog.ConfirmDialog
import app.support.nav.Navigator
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity

class PublishSubmitListener(
    private val activity: DemandPublishActivity,
    private val target: ConfirmDialog,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        target.dismiss()
        Navigator.openPublishInstruction(activity as Context)
    }
}
