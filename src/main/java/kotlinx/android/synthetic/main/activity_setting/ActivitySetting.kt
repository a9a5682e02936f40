// Kotlin synthetic views of layout activity_setting, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Every getter below runs this lookup on each access, so code that reads rlUpdate twice searches
 * the view tree twice.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Usable only while the fragment has a view, that is after onCreateView and before onDestroyView.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Looks only inside the dialog's window, so a dialog resolves these ids only when its content
 * holds them.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The view at btnLogout must be a Button or a subclass of it, or this read throws
 * ClassCastException.
 */
val Activity.btnLogout: Button get() = find(R.id.btnLogout)
val Fragment.btnLogout: Button get() = find(R.id.btnLogout)
val Dialog.btnLogout: Button get() = find(R.id.btnLogout)
/**
 * cancelButton and confirmButton resolve from whatever the receiver shows. A Dialog whose content
 * holds these ids can reach them through its own variants.
 */
val Activity.cancelButton: Button get() = find(R.id.cancelButton)
val Fragment.cancelButton: Button get() = find(R.id.cancelButton)
val Dialog.cancelButton: Button get() = find(R.id.cancelButton)
val Activity.confirmButton: Button get() = find(R.id.confirmButton)
val Fragment.confirmButton: Button get() = find(R.id.confirmButton)
val Dialog.confirmButton: Button get() = find(R.id.confirmButton)
/**
 * All five rl getters are typed as RelativeLayout, so each of those ids must carry that class in
 * the layout.
 */
val Activity.rlAboutApp: RelativeLayout get() = find(R.id.rlAboutApp)
val Fragment.rlAboutApp: RelativeLayout get() = find(R.id.rlAboutApp)
val Dialog.rlAboutApp: RelativeLayout get() = find(R.id.rlAboutApp)
val Activity.rlAccountManage: RelativeLayout get() = find(R.id.rlAccountManage)
val Fragment.rlAccountManage: RelativeLayout get() = find(R.id.rlAccountManage)
val Dialog.rlAccountManage: RelativeLayout get() = find(R.id.rlAccountManage)
val Activity.rlClean: RelativeLayout get() = find(R.id.rlClean)
val Fragment.rlClean: RelativeLayout get() = find(R.id.rlClean)
val Dialog.rlClean: RelativeLayout get() = find(R.id.rlClean)
val Activity.rlSettingPrivacy: RelativeLayout get() = find(R.id.rlSettingPrivacy)
val Fragment.rlSettingPrivacy: RelativeLayout get() = find(R.id.rlSettingPrivacy)
val Dialog.rlSettingPrivacy: RelativeLayout get() = find(R.id.rlSettingPrivacy)
val Activity.rlUpdate: RelativeLayout get() = find(R.id.rlUpdate)
val Fragment.rlUpdate: RelativeLayout get() = find(R.id.rlUpdate)
val Dialog.rlUpdate: RelativeLayout get() = find(R.id.rlUpdate)
val Activity.tv_new_version: TextView get() = find(R.id.tv_new_version)
val Fragment.tv_new_version: TextView get() = find(R.id.tv_new_version)
val Dialog.tv_new_version: TextView get() = find(R.id.tv_new_version)
