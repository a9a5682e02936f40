/*
 * Inflates a tools panel and routes taps on its views to activities, routed paths, Flutter pages
 * or confirm dialogs. Most entries check login first and send a logged-out user to SMS login. In
 * the layout editor it only inflates and skips account lookups and listeners. One entry starts a
 * voucher status request, whose container is created on first use and is cleared and dropped when
 * the view is detached.
 */
package com.hikvision.security.support.main.ui.mine

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.hikvision.b2b.servicemanage.ServiceManageActivity
import com.hikvision.b2b.voucher.MineVoucherActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.TransfarWalletActivity
import com.hikvision.security.support.ui.ComplainActivity

import app.auth.LoginRouter
import app.flutter.openFlutterPageWithMap
import app.net.rx.RxSchedulers
import app.dialog.showConfirmDialog
import app.state.AddressNavigator
import app.router.navigate
import app.router.navigateWithJob
import app.support.nav.Navigator
import app.mine.FlutterInitializeAction
import app.mine.FlutterReleaseAction
import app.mine.OpenAlternateUrlAction
import app.mine.UtilityToolsBarCallback
import app.shop.api.MallApi
import app.account.AccountManager
import user.login.LoginState

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import kotlinx.android.synthetic.main.view_utility_tools.view.*

class UtilityToolsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    // Read once at construction and not refreshed when the login state changes.
    private var userInfo: LoginState? = null
    // Created lazily by loadSubscriptionStatus and set back to null on detach, so it exists only
    // while a request has been started since the last detach.
    private var disposable: CompositeDisposable? = null

    init {
        // Edit mode skips AccountManager and listener setup, leaving a plain inflated layout.
        if (isInEditMode) {
            val layout = R.layout.view_utility_tools

            LayoutInflater.from(context).inflate(layout, this)
        } else {
            userInfo = AccountManager.getUserStatus()

            val layout = R.layout.view_utility_tools

            LayoutInflater.from(context).inflate(layout, this)

            // Only these eight views get this listener; the safe call skips any that resolve to
            // null.
            for (v in arrayOf(tvSubscribe, tvComplain, btnColtion, btnMyAddress, btnServiceProvider, tvTools, tvMatchList, tvHistrory)) {
                v?.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Favorites need login; otherwise the user goes to SMS login instead.
            R.id.btnColtion, R.id.tvMyFavorite -> {
                if (AccountManager.isLoggedIn()) {
                    Navigator.openFavorites(context)
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.btnMyAddress, R.id.tvAddressSupport -> openProtectedPage()
            R.id.btnServiceProvider -> {
                showConfirmDialog(FlutterInitializeAction)
            }
            R.id.tvComplain, R.id.tvComplainSupport -> {
                val intent = Intent(context, ComplainActivity::class.java)
                context.startActivity(intent)
            }
            // Both history ids lead to the same screen, and both current-match ids below do as
            // well.
            R.id.tvHistoryMatch -> openHistoryMatchList()
            R.id.tvHistrory -> openHistoryMatchList()
            R.id.tvCurrentMatch -> openCurrentMatchList()
            R.id.tvMatchList -> openCurrentMatchList()
            R.id.tvIntegral -> {
                // The Flutter page is opened with an empty parameter map.
                openFlutterPageWithMap("personal_integral_page", HashMap())
            } // 从Android跳转到flutter我的积分页面
            R.id.tvRelease -> {
                showConfirmDialog(FlutterReleaseAction)
            }
            R.id.tvTools, R.id.tvToolsSupport -> {
                val intent = Intent(context, ServiceManageActivity::class.java)
                context.startActivity(intent)
            }
            R.id.tvVoucher -> {
                if (AccountManager.isLoggedIn()) {
                    navigate("/grouppurchase/GroupPurchaseVoucherListActivity")
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.tvSubscribe -> {
                if (AccountManager.isLoggedIn()) {
                    navigateWithJob("/home/HikWebActivity", OpenAlternateUrlAction)
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.flowName -> {
                // The status request is only started; the voucher screen opens at once without
                // waiting for the result.
                loadSubscriptionStatus()
                context.startActivity(Intent(context, MineVoucherActivity::class.java))
            }
            R.id.tvTransfar -> {
                context.startActivity(Intent(context, TransfarWalletActivity::class.java))
            }
        }
    }

    fun openCurrentMatchList() {
        navigate("/matchlist/CurrentMatchListActivity")
    }

    fun openHistoryMatchList() {
        navigate("/matchlist/HistoryMatchListActivity")
    }

    // The context must be a FragmentActivity, or the cast throws a ClassCastException.
    fun openProtectedPage() {
        if (AccountManager.isLoggedIn()) {
            AddressNavigator.requireLoginStrict(context as FragmentActivity)
        } else {
            LoginRouter.openSmsLogin()
        }
    }

    /**
     * 请求凭证状态，结果交给回调处理
     */
    fun loadSubscriptionStatus() {
        // Reuses the existing container or creates one and stores it; after a detach has set it to
        // null, the next call makes a fresh one.
        val current = disposable ?: CompositeDisposable().also { disposable = it }
        // The request runs with the shared scheduler setup, and its result goes to a callback that
        // is given this widget and the container.
        MallApi.getService().modifyVoucherStatus()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(UtilityToolsBarCallback(this, current))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The copy lets the nullable property be used without a later change slipping in between
        // the check and the call.
        val call = disposable
        if (call != null) {
            // clear disposes every subscription in the container.
            call.clear()
            // Cleared so a second detach does not call clear again on the same object.
            disposable = null
        }
    }
}
