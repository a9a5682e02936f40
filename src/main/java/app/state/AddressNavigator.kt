package app.state

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.account.AccountManager
import user.login.LoginState
import com.dalsabex.address.add.AddAddressActivity
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity
import app.auth.LoginRouter

/**
 * Login gate and entry point for the add and edit address pages.
 */
object AddressNavigator {

    @JvmStatic
    fun requireLogin(activity: FragmentActivity, page: Class<out Activity> = MerchantAddressSelectActivity::class.java) {
        // A signed-in user picks an address, for request 3, on the select page whose result keys
        // the caller reads: the merchant page's (id, province ...) unless the B2B pages name the
        // dealer page (addressId, provinceName ...).
        when (AccountManager.getUserStatus()) {
            LoginState.NOT_LOGIN -> LoginRouter.openSmsLogin()
            else -> activity.startActivityForResult(Intent(activity, page), 3)
        }
    }

    @JvmStatic
    fun requireLoginStrict(activity: FragmentActivity) {
        // Same check as requireLogin; a signed-in user gets the address management page, for
        // request 1 (whose OK answer reloads a select page's list). The dealer select page's own
        // management page (mine/b2b/MineAddressActivity) is out of the build, so its menu opens none.
        when (AccountManager.getUserStatus()) {
            LoginState.NOT_LOGIN -> LoginRouter.openSmsLogin()
            else -> if (activity !is DealerAddressSelectActivity) {
                activity.startActivityForResult(Intent(activity, MineMerchantAddressActivity::class.java), 1)
            }
        }
    }

    @JvmStatic
    fun openAddAddress(activity: FragmentActivity, isDefault: Boolean) {
        // Uses isLoggedIn rather than userStatus, so this gate can differ from requireLogin.
        if (AccountManager.isLoggedIn()) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            // Operate 0 means add and 1 means edit; the result arrives with request code 2 for add
            // and 4 for edit.
            intent.putExtra("operate", 0)
            intent.putExtra("isDefault", isDefault)
            activity.startActivityForResult(intent, 2)
        } else {
            LoginRouter.openSmsLogin()
        }
    }

    @JvmStatic
    fun openEditAddress(activity: FragmentActivity, addressBean: CommonAddressBean) {
        if (AccountManager.isLoggedIn()) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            // Sends the bean being edited as an extra.
            intent.putExtra("operate", 1)
            intent.putExtra("addressBean", addressBean)
            activity.startActivityForResult(intent, 4)
        } else {
            LoginRouter.openSmsLogin()
        }
    }
}
