// Kotlin synthetic views of layout b2b_fragment_search_other_product (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_fragment_search_other_product

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.b2b.product.option.ProductSearchSortView
import com.hikvision.security.support.R

/**
 * Private to this file, so it does not clash with the same-named helper in
 * B2bFragmentSearchOtherProduct.kt. Each read calls findViewById again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * priceSort and timeSort share one class but have separate ids, so each getter returns a different
 * ProductSearchSortView.
 */
val Activity.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
val Fragment.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
val Dialog.priceSort: ProductSearchSortView get() = find(R.id.priceSort)
val Activity.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
val Fragment.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
val Dialog.timeSort: ProductSearchSortView get() = find(R.id.timeSort)
