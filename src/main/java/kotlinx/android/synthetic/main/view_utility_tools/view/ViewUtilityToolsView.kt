// Kotlin synthetic views of layout view_utility_tools (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.view_utility_tools.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.hikvision.security.support.R

/**
 * Searches the receiver view and its descendants on every read, and casts the result without a
 * check.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

/**
 * All nineteen properties below resolve through the same receiver view. None is cached, so each
 * access repeats the tree search.
 */
val View.btnColtion: Button get() = find(R.id.btnColtion)
val View.btnMyAddress: Button get() = find(R.id.btnMyAddress)
val View.btnServiceProvider: Button get() = find(R.id.btnServiceProvider)
/**
 * flowName is declared as TextView; the getter casts whichever view holds this id to that type.
 */
val View.flowName: TextView get() = find(R.id.flowName)
val View.tvAddressSupport: TextView get() = find(R.id.tvAddressSupport)
val View.tvComplain: TextView get() = find(R.id.tvComplain)
val View.tvComplainSupport: TextView get() = find(R.id.tvComplainSupport)
val View.tvCurrentMatch: TextView get() = find(R.id.tvCurrentMatch)
val View.tvHistoryMatch: TextView get() = find(R.id.tvHistoryMatch)
val View.tvHistrory: TextView get() = find(R.id.tvHistrory)
val View.tvIntegral: TextView get() = find(R.id.tvIntegral)
val View.tvMatchList: TextView get() = find(R.id.tvMatchList)
val View.tvMyFavorite: TextView get() = find(R.id.tvMyFavorite)
val View.tvRelease: TextView get() = find(R.id.tvRelease)
val View.tvSubscribe: TextView get() = find(R.id.tvSubscribe)
val View.tvTools: TextView get() = find(R.id.tvTools)
val View.tvToolsSupport: TextView get() = find(R.id.tvToolsSupport)
val View.tvTransfar: TextView get() = find(R.id.tvTransfar)
val View.tvVoucher: TextView get() = find(R.id.tvVoucher)
