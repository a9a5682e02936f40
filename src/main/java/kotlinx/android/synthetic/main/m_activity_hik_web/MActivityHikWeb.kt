// Kotlin synthetic views of layout m_activity_hik_web, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.m_activity_hik_web

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the views of layout m_activity_hik_web from an Activity, a Fragment or a
 * Dialog. Each getter passes its R.id constant to the find for its receiver, and the unchecked
 * cast to T becomes a real cast to the declared type where the getter returns. Lookups are not
 * cached, so keep a view in a local when it is used many times in a row.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Yields null while the Fragment has no view, that is, before onCreateView and after
 * onDestroyView.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.blockNetworkImage: ImageView get() = find(R.id.blockNetworkImage)
val Fragment.blockNetworkImage: ImageView get() = find(R.id.blockNetworkImage)
val Dialog.blockNetworkImage: ImageView get() = find(R.id.blockNetworkImage)
val Activity.defaultTextEncodingName: TextView get() = find(R.id.defaultTextEncodingName)
val Fragment.defaultTextEncodingName: TextView get() = find(R.id.defaultTextEncodingName)
val Dialog.defaultTextEncodingName: TextView get() = find(R.id.defaultTextEncodingName)
val Activity.ivClose: ImageView get() = find(R.id.ivClose)
val Fragment.ivClose: ImageView get() = find(R.id.ivClose)
val Dialog.ivClose: ImageView get() = find(R.id.ivClose)
val Activity.ivMore: ImageView get() = find(R.id.ivMore)
val Fragment.ivMore: ImageView get() = find(R.id.ivMore)
val Dialog.ivMore: ImageView get() = find(R.id.ivMore)
/**
 * Typed as plain View, so any view class carrying this id passes the cast.
 */
val Activity.lyTitleBar: View get() = find(R.id.lyTitleBar)
val Fragment.lyTitleBar: View get() = find(R.id.lyTitleBar)
val Dialog.lyTitleBar: View get() = find(R.id.lyTitleBar)
/**
 * progress and progressBar are two separate ids, each cast to ProgressBar.
 */
val Activity.progress: ProgressBar get() = find(R.id.progress)
val Fragment.progress: ProgressBar get() = find(R.id.progress)
val Dialog.progress: ProgressBar get() = find(R.id.progress)
val Activity.progressBar: ProgressBar get() = find(R.id.progressBar)
val Fragment.progressBar: ProgressBar get() = find(R.id.progressBar)
val Dialog.progressBar: ProgressBar get() = find(R.id.progressBar)
/**
 * R.id constants are shared by name across the app's layouts, so this reads the same id as tvTitle
 * in programlib_activity_detail. Importing both packages into one file makes the name ambiguous.
 */
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
val Activity.webView: WebView get() = find(R.id.webView)
val Fragment.webView: WebView get() = find(R.id.webView)
val Dialog.webView: WebView get() = find(R.id.webView)
