// Kotlin synthetic views of layout ugc_activity_fans_list (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_fans_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.ahbHeaderBar: AppHeaderBar get() = find(R.id.ahbHeaderBar)
val Fragment.ahbHeaderBar: AppHeaderBar get() = find(R.id.ahbHeaderBar)
val Dialog.ahbHeaderBar: AppHeaderBar get() = find(R.id.ahbHeaderBar)
