/*
 * Handles the identity-certification screen. On setup it makes the status bar transparent and
 * light, pads the root view below it, and routes four views to a single click handler. When the
 * launch intent carries a "data" extra, that JSON is parsed into a TokenInfo and stored through
 * AccountHelper. Back and exit hand a token parsed from the same extra to
 * AccountHelper.loginSuccess, while the member and certify views open other pages. Each click is
 * then reported to Sensors analytics.
 */
package com.hikvision.account.identify

import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import app.flutter.openFlutterPage
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.util.GsonUtil
import app.router.navigateWithJob
import app.ui.StatusBarUtils
import com.hikvision.account.R
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.viewmodel.IdentifyCertifyViewModel
import com.hikvision.data.bean.account.TokenInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_identify_certify.*

@Route(path = "/account_m/IdentifyCertifyActivity")
class IdentifyCertifyActivity : BaseMVVMActivity<IdentifyCertifyViewModel>(), View.OnClickListener {

    // Read once on first access; null when the launching intent carried no "data" extra, in
    // which case no token is stored here.
    private val tokenData: String? by lazy { intent.getStringExtra("data") }

    override fun initData() {
        StatusBarUtils.makeStatusBarTransparent(window)
        StatusBarUtils.setLightStatusBar(window)
        StatusBarUtils.applyStatusBarPadding(root)
        // The ?. call skips any of these views that is null, so setup continues even if one is
        // absent from the layout.
        arrayOf<View?>(ivBack, tvMember, hbExit, hbCertify).forEach { it?.setOnClickListener(this) }
        if (tokenData != null){
            // The extra is JSON and must be converted to a TokenInfo before AccountHelper can
            // store it.
            val token = GsonUtil.GsonToBean(tokenData,TokenInfo::class.java)
            AccountHelper.setToken(token)
        }
    }

    override fun initView() {

    }
    override fun createViewModelLazy(): Lazy<IdentifyCertifyViewModel> = ViewModelLazy(viewModelClass = IdentifyCertifyViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory })

    @Override override fun getLayout() = R.layout.account_activity_identify_certify
    
    @SensorsDataInstrumented
    @Override override fun onClick(v: View?) {
        when(v){
            // Back and exit do the same thing: they parse the extra again rather than reusing the
            // token stored in initData, and the completion callback is empty.
            ivBack,hbExit-> {
                AccountHelper.loginSuccess(GsonUtil.GsonToBean(tokenData, TokenInfo::class.java)) { }
            }
            tvMember->{
                openFlutterPage("mine_open_user_page")
            }
            hbCertify->{
                navigateWithJob("/home/ApplyNextActivity") { }
            }
        }
        // Sits outside the when, so every click is tracked, including any that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
