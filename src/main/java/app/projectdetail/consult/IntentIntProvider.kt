/*
 * Function object that reads an int extra from the activity's intent, returning -1 when the extra
 * is absent.
 */
package app.projectdetail.consult

import com.hikvision.security.support.velvavo.projectdetail.ProjectDetailActivity

class IntentIntProvider(val activity: ProjectDetailActivity) : () -> Int {

	override fun invoke(): Int {
		return activity.intent.getIntExtra("", -1)
	}

}
