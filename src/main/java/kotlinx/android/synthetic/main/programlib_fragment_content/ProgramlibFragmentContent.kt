// Kotlin synthetic views of layout programlib_fragment_content, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.programlib_fragment_content

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the WebView webView of layout programlib_fragment_content from an
 * Activity, a Fragment or a Dialog, calling findViewById and casting the result on every read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.webView: WebView get() = find(R.id.webView)
val Fragment.webView: WebView get() = find(R.id.webView)
val Dialog.webView: WebView get() = find(R.id.webView)
