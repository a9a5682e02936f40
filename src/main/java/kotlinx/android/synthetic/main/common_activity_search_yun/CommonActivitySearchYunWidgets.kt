// Kotlin synthetic views of layout common_activity_search_yun (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.common_activity_search_yun

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.search.SearchView
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.searchView: SearchView get() = find(R.id.searchView)
val Fragment.searchView: SearchView get() = find(R.id.searchView)
val Dialog.searchView: SearchView get() = find(R.id.searchView)
