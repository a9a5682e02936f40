// Kotlin synthetic views of layout activity_product_confirm_order, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_product_confirm_order

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.grouppurchase.widget.OrderAddressWidget
import com.hikvision.security.support.R
import com.hikvision.security.support.main.ui.home.homeBanner.HomeBannerIndicatorView
import com.hikvision.security.support.mall.buy.confirmorder.widget.InvoiceInfoWidget

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Fragment.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Dialog.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Activity.btnSubmit: TextView get() = find(R.id.btnSubmit)
val Fragment.btnSubmit: TextView get() = find(R.id.btnSubmit)
val Dialog.btnSubmit: TextView get() = find(R.id.btnSubmit)
val Activity.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Fragment.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Dialog.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Activity.etMessage: EditText get() = find(R.id.etMessage)
val Fragment.etMessage: EditText get() = find(R.id.etMessage)
val Dialog.etMessage: EditText get() = find(R.id.etMessage)
val Activity.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Fragment.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Dialog.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Activity.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
val Fragment.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
val Dialog.invoiceWidget: InvoiceInfoWidget get() = find(R.id.invoiceWidget)
val Activity.productList: HomeBannerIndicatorView get() = find(R.id.productList)
val Fragment.productList: HomeBannerIndicatorView get() = find(R.id.productList)
val Dialog.productList: HomeBannerIndicatorView get() = find(R.id.productList)
val Activity.remarkBar: MaxInputEditText get() = find(R.id.remarkBar)
val Fragment.remarkBar: MaxInputEditText get() = find(R.id.remarkBar)
val Dialog.remarkBar: MaxInputEditText get() = find(R.id.remarkBar)
val Activity.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Fragment.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Dialog.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Activity.totalPrice: TextView get() = find(R.id.totalPrice)
val Fragment.totalPrice: TextView get() = find(R.id.totalPrice)
val Dialog.totalPrice: TextView get() = find(R.id.totalPrice)
val Activity.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Fragment.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Dialog.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Activity.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Fragment.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Dialog.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
