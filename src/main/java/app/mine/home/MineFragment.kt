/*
 * Shows the account area of the mine screen: header, name, VIP views and four order-count badges.
 * It also sends taps on to settings, profile, login and order-list screens. initView sets up the
 * scroll listener, the click listeners, the view state that depends on login, and the LiveData
 * observers, in that order. Network results come back only through those observers. The fragment
 * stays registered on the event bus from onCreate to onDestroy, so a Token event runs
 * refreshUserView again.
 */
package app.mine.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy

import app.account.AccountManager
import app.support.nav.Navigator

import app.auth.LoginRouter
import app.auth.Token
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.dialog.CloudLoading
import com.dalsabex.base.ui.widget.RoundImageView
import app.ui.view.updateVisibility as applyVisibility
import app.event.EventBus as EventBusManager
import app.event.FastClickChecker
import com.hikvision.aop.R as AopR
import com.hikvision.b2b.bean.OrderNumBean
import com.hikvision.b2b.order.list.B2BOrderActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity
import com.hikvision.security.support.b2b.mine.ui.MineInfoActivity

import org.greenrobot.eventbus.Subscribe

import q.rorbin.badgeview.QBadgeView

class MineFragment : MvvmFragment<MineViewModel>(), View.OnClickListener {

    // state kept for the scroll listener
    internal var isNeedsRefresh = false

    /**
     * Every order-list screen is opened with this request code. onActivityResult reloads the order
     * counts only when the code matches.
     */
    private val requestCode = 0x01

    /**
     * The loading dialog is built on first use and shown before the request that switches user
     * state.
     */
    internal val loading by lazy(LoadingDialogProvider(this))

    /**
     * Each badge is built by its provider only on first access, which is normally when
     * updateBadgesFor sets a number.
     */
    val mQBadgeViewPay by lazy(Fl1BadgeProvider(this))

    val mQBadgeViewReview by lazy(Fl2BadgeProvider(this))

    val mQBadgeViewDelivery by lazy(Fl3BadgeProvider(this))

    val mQBadgeViewTake by lazy(Fl4BadgeProvider(this))

    /**
     * refreshUserView runs before the observers are attached. LiveData hands the latest value to a
     * new active observer, so a null posted while logged out still reaches the order-count
     * observer.
     */
    override fun initView() {
        bindScrollListener()
        bindClickListeners()
        refreshUserView()
        observeViewModel()
    }

    /**
     * No factory producer is passed, so the view model comes from this fragment's store through
     * its default factory.
     */
    override fun createViewModel(): Lazy<MineViewModel> {
        val owner = FragmentOwnerProvider(this)
        return createViewModelLazy(MineViewModel::class, ViewModelStoreProvider(owner), null)
    }

    /**
     * requireView throws if the view does not exist yet, so this must run after the view is
     * created.
     */
    private fun bindScrollListener() {
        requireView().findViewById<NestedScrollView>(R.id.scroll_view)
            .setOnScrollChangeListener(ScrollAlphaListener(this))
    }

    /**
     * The lookups go through the nullable view, so a missing id is skipped instead of crashing.
     * Every view that is found sends its taps to onClick.
     */
    private fun bindClickListeners() {
        arrayOf<View?>(
            view?.findViewById<View>(R.id.img_setting),
            view?.findViewById<View>(R.id.iv_my_header),
            view?.findViewById<View>(R.id.ll_mine_order),
            view?.findViewById<View>(R.id.tv_company_name),
            view?.findViewById<View>(R.id.fl_1),
            view?.findViewById<View>(R.id.fl_2),
            view?.findViewById<View>(R.id.fl_3),
            view?.findViewById<View>(R.id.fl_4),
            view?.findViewById<View>(R.id.rlChange),
            view?.findViewById<View>(R.id.tvMyUgc),
            view?.findViewById<View>(R.id.tvMyAuthorization)
        ).forEach { it?.setOnClickListener(this) }
    }

    private fun observeViewModel() {
        vm.orderNum.observe(this, OrderNumObserver(this))
        vm.couponNum.observe(this, IntegerNoopObserver)
        vm.depositStatus.observe(this, VipStatusObserver(this))
        vm.userState.observe(this, SwitchResultObserver(this))
    }

    /**
     * When logged in, this shows the code, the VIP name and the VIP row, then loads the order
     * counts. When logged out, it restores the default avatar and the placeholder name, posts null
     * to orderNum and hides the same views with INVISIBLE, so their space in the layout is kept.
     */
    private fun refreshUserView() {
        if (AccountManager.isLoggedIn()) {
            arrayOf<View?>(
                view?.findViewById<TextView>(R.id.tv_hik_code),
                view?.findViewById<TextView>(R.id.tvVipName),
                view?.findViewById<LinearLayout>(R.id.lyVip)
            ).forEach { it?.applyVisibility(View.VISIBLE) }
            vm.loadOrderNum()
        } else {
            requireView().findViewById<RoundImageView>(R.id.iv_my_header).setImageResource(AopR.drawable.defaut_head)
            requireView().findViewById<TextView>(R.id.tv_company_name).setText("\u672a\u767b\u5f55")
            // Posting null makes updateBadgesFor reset every badge to zero.
            vm.orderNum.setValue(null)
            arrayOf<View?>(
                view?.findViewById<TextView>(R.id.tv_hik_code),
                view?.findViewById<TextView>(R.id.tvVipName),
                view?.findViewById<LinearLayout>(R.id.lyVip)
            ).forEach { it?.applyVisibility(View.INVISIBLE) }
        }
    }

    /**
     * Only the request code is checked. Coming back from an order list with any result code
     * reloads the counts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            vm.loadOrderNum()
        }
    }

    override fun onClick(v: View) {
        // Repeated fast taps are dropped before any of the branches below run.
        if (FastClickChecker.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.img_setting -> {
                Navigator.openMineSetting(activity)
            }
            // The header image and the company name share one branch: the profile screen when
            // logged in, SMS login otherwise.
            R.id.iv_my_header, R.id.tv_company_name -> {
                if (AccountManager.isLoggedIn()) {
                    startActivity(Intent(activity, MineInfoActivity::class.java))
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.ll_mine_order -> {
                startActivityForResult(Intent(activity, B2BOrderActivity::class.java), requestCode)
            }
            // Each tile passes its own status value, and the values do not follow tile order: fl_1
            // passes 2, fl_2 passes 1.
            R.id.fl_1 -> {
                openOrderList(2)
            }
            R.id.fl_2 -> {
                openOrderList(1)
            }
            R.id.fl_3 -> {
                openOrderList(3)
            }
            R.id.fl_4 -> {
                openOrderList(6)
            }
            R.id.rlChange -> {
                // The dialog is shown before the request starts. The outcome arrives through
                // userState and its observer.
                loading.show()
                vm.loadUserState()
            }
            R.id.tvMyUgc -> {
                // Only the logged-out case is handled. A tap while logged in does nothing.
                if (!AccountManager.isLoggedIn()) {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.tvMyAuthorization -> {
                startActivity(Intent(activity, AuthorizeCredentialInfoActivity::class.java))
            }
            else -> {
            }
        }
    }

    /**
     * The status goes in the "order_status_key" extra. The screen is opened for a result, so
     * returning from it triggers a reload of the counts.
     */
    private fun openOrderList(status: Int) {
        val intent = Intent(activity, B2BOrderActivity::class.java)
        intent.putExtra("order_status_key", status)
        startActivityForResult(intent, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the whole life of the fragment, not just its view, and is paired
        // with unregister in onDestroy.
        EventBusManager.getInstance().registerSafe(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Coupon count and deposit status are reloaded on every resume, but only while logged in.
     */
    override fun onResume() {
        super.onResume()
        if (AccountManager.isLoggedIn()) {
            vm.loadCouponNum()
            vm.loadDepositStatus()
        }
    }

    /**
     * If the fragment becomes visible while logged out, SMS login opens at once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !AccountManager.isLoggedIn()) {
            LoginRouter.openSmsLoginWithRequest(2, true)
        }
    }

    /**
     * Any Token event, even a null one, runs refreshUserView again. The token value itself is not
     * read.
     */
    @Subscribe
    fun onUserStateChange(token: Token?) {
        refreshUserView()
    }

    override fun getLayout(): Int {
        // layout resource id
        return R.layout.fragment_mine
    }

    /**
     * Every badge gets the same fixed colour, text size, offset and stroke, with no shadow.
     * bindTarget attaches it to the given view.
     */
    internal fun createBadgeFor(target: View): QBadgeView {
        val badge = QBadgeView(activity)
        badge.setBadgeBackgroundColor(-0xc4d0)
        badge.bindTarget(target)
        badge.setBadgeTextSize(10.toFloat(), true)
        badge.setGravityOffset(10.toFloat(), 15.toFloat(), true)
        badge.stroke(-0x1, 1.5f, true)
        badge.setShowShadow(false)
        return badge
    }

    /**
     * For a non-null bean, the badges change only when its code is "0". Any other code leaves the
     * previous numbers in place. Null sets all four badges to 0.
     */
    internal fun updateBadgesFor(data: OrderNumBean?) {
        if (data != null) {
            if ("0" == data.code) {
                mQBadgeViewPay.setBadgeNumber(data.data.prePayCount)
                mQBadgeViewReview.setBadgeNumber(data.data.preCheckCount)
                mQBadgeViewDelivery.setBadgeNumber(data.data.preDeliverCount)
                mQBadgeViewTake.setBadgeNumber(data.data.preAcceptCount)
            }
        } else {
            mQBadgeViewPay.setBadgeNumber(0)
            mQBadgeViewReview.setBadgeNumber(0)
            mQBadgeViewDelivery.setBadgeNumber(0)
            mQBadgeViewTake.setBadgeNumber(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
