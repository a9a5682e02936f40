package app.state

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.account.AccountManager
import user.login.LoginState
import com.dalsabex.address.add.AddAddressActivity
import com.dalsabex.address.bean.CommonAddressBean
import app.auth.LoginRouter

/**
 * Login gate and entry point for the add and edit address pages.
 */
object AddressNavigator {

    @JvmStatic
    fun requireLogin(activity: FragmentActivity) {
        // Any state other than NOT_LOGIN passes silently; the activity argument is not used.
        when (AccountManager.getUserStatus()) {
            LoginState.NOT_LOGIN -> LoginRouter.openSmsLogin()
            else -> {}
        }
    }

    @JvmStatic
    fun requireLoginStrict(activity: FragmentActivity) {
        // Same check as requireLogin.
        when (AccountManager.getUserStatus()) {
            LoginState.NOT_LOGIN -> LoginRouter.openSmsLogin()
            else -> {}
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
