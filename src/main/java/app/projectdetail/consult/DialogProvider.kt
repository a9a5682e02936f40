/*
 * Function object that builds a ConfirmDialog for the activity, with a message set and a sure
 * button wired to DialogClickListener; each invoke returns a new dialog.
 */
package app.projectdetail.consult

import app.dialog.ConfirmDialog
import com.hikvision.security.support.velvavo.projectdetail.ProjectDetailActivity

class DialogProvider(val activity: ProjectDetailActivity) : () -> ConfirmDialog {

	override fun invoke(): ConfirmDialog {
		return ConfirmDialog(activity, true).apply {
			// this@DialogProvider is needed because inside apply the bare receiver is the dialog.
			setSureButton("", DialogClickListener(this@DialogProvider))
			setMessage("",true)
		}
	}

}
