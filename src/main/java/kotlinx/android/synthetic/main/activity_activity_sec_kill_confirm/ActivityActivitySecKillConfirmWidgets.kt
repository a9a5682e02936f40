// Kotlin synthetic views of layout activity_activity_sec_kill_confirm (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_activity_sec_kill_confirm

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.app_header: AppHeaderBar get() = find(R.id.app_header)
val Fragment.app_header: AppHeaderBar get() = find(R.id.app_header)
val Dialog.app_header: AppHeaderBar get() = find(R.id.app_header)
