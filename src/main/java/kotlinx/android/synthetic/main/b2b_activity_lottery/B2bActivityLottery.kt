// Kotlin synthetic views of layout b2b_activity_lottery, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_lottery

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Finds the id in the activity's window and casts it unchecked to the declared type. The layout
 * must be set before reading, and each read searches again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.ivLoading: ImageView get() = find(R.id.ivLoading)
val Fragment.ivLoading: ImageView get() = find(R.id.ivLoading)
val Dialog.ivLoading: ImageView get() = find(R.id.ivLoading)
/**
 * Declared as View, so any widget under this id passes the cast, whereas ivLoading must be an
 * ImageView.
 */
val Activity.loadingView: View get() = find(R.id.loadingView)
val Fragment.loadingView: View get() = find(R.id.loadingView)
val Dialog.loadingView: View get() = find(R.id.loadingView)
/**
 * The view under this id must be a WebView or a subclass, or the getter throws ClassCastException.
 */
val Activity.wvContainer: WebView get() = find(R.id.wvContainer)
val Fragment.wvContainer: WebView get() = find(R.id.wvContainer)
val Dialog.wvContainer: WebView get() = find(R.id.wvContainer)
