/*
 * Shows an authorization credential's expiry date and lets the user view or download its picture.
 * The presenter holds credentialInfo. showCredential fills in the date and enables the view and
 * download buttons, which initView leaves disabled. showLoadError shows a failure text and makes
 * it clickable through RefreshClickListener. Downloading first requests storage write permission
 * through DownloadPermissionHandler, and downloadCredentialImage passes the picture URL to
 * MediaSaver. The save result arrives as an EventBus DownloadImageFinishEvent, which is handled
 * only while the activity is registered between onCreate and onDestroy.
 */
package com.hikvision.security.support.b2b.mine.cretential

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.event.DownloadImageFinishEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.mine.credential.CredentialView
import app.mine.credential.CredentialPresenterImpl
import app.mine.credential.DownloadPermissionHandler
import app.mine.credential.RefreshClickListener
import app.media.save.MediaSaver
import app.permission.PermissionMessages
import org.greenrobot.eventbus.EventBus as EventBusHelper
import app.event.FastClickChecker
import app.ui.callbacks.toast.ToastUtils

import kotlinx.android.synthetic.main.activity_comment_authorize_credential_info.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorizeCredentialInfoActivity : BaseActivity<CredentialView, CredentialPresenterImpl>(),
        CredentialView,
        View.OnClickListener {
    /**
     * Holds the fully qualified class name, which is compared with each event's target to pick out
     * events meant for this screen.
     */
    private val clazzName: String by lazy { AuthorizeCredentialInfoActivity::class.java.name }

    override fun createPresenter(): CredentialPresenterImpl {
        return CredentialPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authorize_credential_info
    }

    override fun showCredential() {
        // Nothing changes while credentialInfo is null, so both buttons stay disabled.
        if (presenter?.credentialInfo != null) {
            tvExpiredDate.setTextColor(resources.getColor(R.color.text_dark2))
            tvExpiredDate.text = presenter?.credentialInfo?.effectiveDate
            pbLoading.visibility = View.GONE
            btnViewCretential.isEnabled = true
            btnDownloadCretential.isEnabled = true
        }
    }

    override fun showLoadError() {
        pbLoading.visibility = View.GONE
        tvExpiredDate.text = "获取授权失败"
        tvExpiredDate.setTextColor(resources.getColor(R.color.common_main_color))
        // The date text gets a click listener only in this error state.
        tvExpiredDate.setOnClickListener(RefreshClickListener(this))
    }

    override fun initView() {
        headerBar.setTitle("电子授权牌")
        headerBar.setBackListener { finish() }
        // Even when data is already present here, the buttons below are disabled; only
        // showCredential enables them.
        if (presenter?.credentialInfo != null) {
            pbLoading.visibility = View.GONE
            tvExpiredDate.text = presenter?.credentialInfo?.effectiveDate
        }
        btnViewCretential.setOnClickListener(this)
        btnViewCretential.isEnabled = false
        btnDownloadCretential.setOnClickListener(this)
        btnDownloadCretential.isEnabled = false
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDownloadCretential -> {//下载
                // Both buttons ignore taps that FastClickChecker reports as too quick.
                if (!FastClickChecker.isFastClick()) {
                    PermissionMessages.getInstance()
                            .requestPermissions(this,
                                    *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    btnCallback = DownloadPermissionHandler(this))
                }
            }

            R.id.btnViewCretential -> {//查看
                if (!FastClickChecker.isFastClick()) {
                    val intent = Intent()
                    intent.setClass(this, CredentialViewActivity::class.java)
                    // Passes picUrl under the key credentialUrl; the value is null when no
                    // credentialInfo is loaded.
                    intent.putExtra("credentialUrl", presenter?.credentialInfo?.picUrl)
                    startActivity(intent)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun downloadCredentialImage() {
        val url = presenter?.credentialInfo?.picUrl
        // Without a URL, no save is requested and no confirmation message appears.
        if (url != null) {
            MediaSaver().requestSaveImage(this, url, "确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for DownloadImageFinishEvent. The matching unregister in onDestroy stops the
        // bus from delivering events to a destroyed activity.
        EventBusHelper.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadImageEvent(event: DownloadImageFinishEvent) {
        // Events for other screens are ignored. event.isResult selects the success or failure
        // toast, which ThreadMode.MAIN shows on the main thread.
        if (clazzName == event.target) {
            if (event.isResult) {
                ToastUtils.show("下载成功，已保存到您的相册")
            } else {
                ToastUtils.show("下载失败")
            }
        }

    }

}
