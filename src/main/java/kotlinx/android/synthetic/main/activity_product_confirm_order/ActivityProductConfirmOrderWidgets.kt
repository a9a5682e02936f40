// Kotlin synthetic views of layout activity_product_confirm_order (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_product_confirm_order

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.grouppurchase.widget.OrderAddressWidget
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.widget.InvoiceInfoWidget

/**
 * Keeps its own private copy of the lookup, apart from the one in the package's other file; both
 * search the activity's current content by id.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * OrderAddressWidget and InvoiceInfoWidget are the app's own view classes. If the layout holds
 * another class at one of these ids, the mismatch shows up as a ClassCastException only when that
 * getter is read.
 */
val Activity.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Fragment.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Dialog.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Activity.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Fragment.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Dialog.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Activity.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
val Fragment.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
val Dialog.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
