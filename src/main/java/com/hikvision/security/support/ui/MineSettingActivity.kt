/*
 * Settings screen with rows for cache cleanup, update check, about, account management and
 * privacy, and a logout button shown only to logged-in users. Row taps all go through onClick,
 * while dialog buttons, the header back and the update result are handled by separate listener
 * objects. The update helper serves two paths: initView starts a silent check with forceUpdate
 * true, and tapping the update row starts a visible one with a loading indicator and forceUpdate
 * false. onDismissed ends both paths and uses that flag to decide whether to report that no update
 * exists.
 */
package com.hikvision.security.support.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import app.update.core.UpdateManager
import app.cache.CacheUtils
import app.account.AccountManager
import app.business.support.main.listener.ClearCacheCancelListener
import app.business.support.main.listener.ClearCacheConfirmListener
import app.business.support.main.listener.HeaderBackListener
import app.business.support.main.listener.LogoutCancelListener
import app.business.support.main.listener.LogoutConfirmListener
import app.business.support.main.listener.UpdateAppInitializer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.CountManageActivity
import com.hikvision.security.support.upgrade.UpdateAppImpl
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.activity_setting.*

@Route(path = "/home/MineSettingActivity")
class MineSettingActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(), View.OnClickListener,
    UpdateAppImpl.UpdateListener {

    // Created on first use by the initializer, which receives this activity; both update checks
    // and onDismissed read or write its forceUpdate flag.
    val updateAppImpl: UpdateAppImpl by lazy(UpdateAppInitializer(this))
    // Last size text from CacheUtils, compared with "0.00K" in onClick to skip the clear dialog;
    // it stays null until a read succeeds.
    private var cacheSize: String? = null

    // hideLoading runs on every dismissal, including after the silent check, where no loading was
    // shown. Example: after the update row is tapped forceUpdate is false, so with no update the
    // user sees the up-to-date toast; after the automatic check from initView it is true and the
    // toast is suppressed.
    override fun onDismissed(isUpdate: Boolean) {
        hideLoading()
        if (isUpdate) {
            tv_new_version.visibility = View.VISIBLE
        } else {
            tv_new_version.visibility = View.INVISIBLE
            if (!updateAppImpl.forceUpdate) {
                ToastUtils.showToast("已经是最新版本")
            }
        }
    }

    override fun initView() {
        headerBar.setBackListener(HeaderBackListener(this))
        rlClean.setOnClickListener(this)
        rlUpdate.setOnClickListener(this)
        rlAboutApp.setOnClickListener(this)
        rlAccountManage.setOnClickListener(this)
        rlSettingPrivacy.setOnClickListener(this)
        // Without a login, both controls are hidden rather than disabled; the logout listener is
        // still set below.
        if (AccountManager.isLoggedIn()) {
            btnLogout.visibility = View.VISIBLE
            rlAccountManage.visibility = View.VISIBLE
        } else {
            btnLogout.visibility = View.GONE
            rlAccountManage.visibility = View.GONE
        }
        btnLogout.setOnClickListener(this)

        refreshCacheSize()
        // Set before the check so that onDismissed stays quiet if no update is found when the
        // screen opens.
        updateAppImpl.forceUpdate = true
        UpdateManager.checkForUpdate(this, updateAppImpl)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlAccountManage -> {
                val intent = Intent(this, CountManageActivity::class.java)
                this.startActivity(intent)
            }
            R.id.rlAboutApp -> {
                val intent = Intent(this, AboutAppActivity::class.java)
                this.startActivity(intent)
            }
            R.id.rlUpdate -> {
                showLoading()
                updateAppImpl.forceUpdate = false
                UpdateManager.checkForUpdate(this, updateAppImpl)
            }
            R.id.btnLogout -> {
                // Confirm and cancel are handled by separate listener objects that receive the
                // dialog; the cancel listener also receives this activity.
                val dialog = ConfirmDialog(this, false)
                dialog.setContent("您确定要退出登录吗?", true)
                dialog.setRightText("确定")
                dialog.setLeftText("取消")
                dialog.setTitle("退出提示")
                dialog.show()
                dialog.rightButton.setOnClickListener(LogoutConfirmListener(dialog))
                dialog.leftButton.setOnClickListener(LogoutCancelListener(this, dialog))
            }
            R.id.rlClean -> {
                // With an empty cache no dialog opens; the click is tracked here because returning
                // early skips the tracking call at the end.
                if ("0.00K" == cacheSize) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                } else {
                    val dialog = ConfirmDialog(this, false)
                    dialog.setContent("是否清除缓存?", true)
                    dialog.setRightText("确定")
                    dialog.setLeftText("取消")
                    dialog.show()
                    dialog.rightButton.setOnClickListener(ClearCacheConfirmListener(dialog))
                    dialog.leftButton.setOnClickListener(ClearCacheCancelListener(this, dialog))
                }
            }
            R.id.rlSettingPrivacy -> {
                val intent = Intent(this, SettingPrivacyActivity::class.java)
                this.startActivity(intent)
            }
        }
        // Reached by every matched branch except the empty-cache one, and by clicks on ids not
        // listed above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    // Reads the cache size, keeps it for onClick and writes it into the clean_cache text view. Any
    // failure, including a missing view, is only printed; if the read itself throws, cacheSize
    // keeps its previous value.
    fun refreshCacheSize() {
        try {
            cacheSize = CacheUtils.getCacheSize(this)
            val clean_cache = findViewById<TextView>(R.id.clean_cache)
            if (clean_cache != null) {
                clean_cache.text = cacheSize
            } else throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_setting
    }
}
