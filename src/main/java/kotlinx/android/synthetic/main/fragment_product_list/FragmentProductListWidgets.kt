// Kotlin synthetic views of layout fragment_product_list (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_product_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.SelectConditionView
import com.hikvision.b2b.product.option.ProductSearchSortView
import com.hikvision.security.support.R

/**
 * File-private copies of the lookup helpers; the sibling file in this package has its own, and
 * private top-level functions in different files do not collide.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * priceSort and timeSort share the type ProductSearchSortView but have distinct ids, so each reads
 * its own view.
 */
val Activity.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
val Fragment.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
val Dialog.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
/**
 * Each of the three getters searches again on every read; a caller that touches them often can
 * keep the view in a local.
 */
val Activity.scCategory: SelectConditionView get() = find(R.id.scCategory)
val Fragment.scCategory: SelectConditionView get() = find(R.id.scCategory)
val Dialog.scCategory: SelectConditionView get() = find(R.id.scCategory)
val Activity.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
val Fragment.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
val Dialog.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
