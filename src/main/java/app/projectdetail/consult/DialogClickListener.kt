/*
 * Click handler that dismisses the activity's productAgentDialog, reaching the activity through
 * the provider.
 */
package app.projectdetail.consult

import android.view.View

class DialogClickListener(val holder: DialogProvider) : View.OnClickListener{
	override fun onClick(v: View?) {
		holder.activity.productAgentDialog.dismiss()
	}
}
