// Kotlin synthetic views of layout activity_deposit_detail (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_deposit_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

/**
 * File-private lookup, so it does not clash with the same-named helpers in other files.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Typed EmptyStatusView, while the article-details package maps the same R.id.empty to plain View.
 * Which type a caller sees depends only on the package it imports.
 */
val Activity.empty: EmptyStatusView get() = find(R.id.empty)
val Fragment.empty: EmptyStatusView get() = find(R.id.empty)
val Dialog.empty: EmptyStatusView get() = find(R.id.empty)
/**
 * R.id.header is the same id that the favorite-video widgets file also maps to AppHeaderBar.
 */
val Activity.header: AppHeaderBar get() = find(R.id.header)
val Fragment.header: AppHeaderBar get() = find(R.id.header)
val Dialog.header: AppHeaderBar get() = find(R.id.header)
