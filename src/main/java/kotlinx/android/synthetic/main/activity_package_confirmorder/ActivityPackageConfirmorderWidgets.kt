// Kotlin synthetic views of layout activity_package_confirmorder (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_package_confirmorder

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.grouppurchase.widget.OrderAddressWidget
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.widget.SpecifiedDealerWidget

/**
 * Private copies of the same helpers as in ActivityPackageConfirmorder.kt; file-private scope lets
 * both files of the package declare them.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * addressBar is cast to OrderAddressWidget from the grouppurchase widget package, a different
 * package from SpecifiedDealerWidget below; the view class used in the layout must match or the
 * call site throws ClassCastException.
 */
val Activity.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Fragment.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
val Dialog.addressBar: OrderAddressWidget get() = find(R.id.addressBar)
/**
 * R.id.headerBar is a global id name, so this resolves to the same id as the headerBar getters of
 * other layout packages.
 */
val Activity.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Fragment.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Dialog.headerBar: AppHeaderBar get() = find(R.id.headerBar)
/**
 * Like every getter here, this one finds the view again on each read, so state held inside the
 * widget object lasts only as long as that view stays in the hierarchy.
 */
val Activity.specifiedDealerWidget: SpecifiedDealerWidget get() = find(R.id.specifiedDealerWidget)
val Fragment.specifiedDealerWidget: SpecifiedDealerWidget get() = find(R.id.specifiedDealerWidget)
val Dialog.specifiedDealerWidget: SpecifiedDealerWidget get() = find(R.id.specifiedDealerWidget)
