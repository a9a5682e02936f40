/*
 * Shows a credential image full-screen and lets the user save it. initView sets the title and
 * click listeners, and loads credentialUrl with Glide into photoView when it is present. A tap on
 * the download button first asks for storage write permission, with CredentialDownloadPrompt as
 * the follow-up. The result comes back later as a DownloadImageFinishEvent on the EventBus.
 * Registration in onCreate and unregistration in onDestroy limit event delivery to the activity's
 * lifetime. updateHeaderAnimation reads headerHidden to slide the header and download button out
 * or back in together.
 */
package com.hikvision.security.support.b2b.mine.cretential

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalsabex.base.mvp.BaseActivity
import app.mvp.BaseView
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.EventBus as EventBusManager
import app.mine.credential.BackClickListener
import app.mine.credential.CredentialClassName
import app.mine.credential.CredentialDownloadPrompt
import app.mine.credential.CredentialViewPresenter
import app.mine.credential.CredentialUrlProvider
import app.mine.credential.ImageLoadListener
import app.mine.credential.ToggleClickListener
import com.hikvision.aop.R
import com.hikvision.security.support.event.DownloadImageFinishEvent
import kotlinx.android.synthetic.main.activity_credential_view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CredentialViewActivity : BaseActivity<BaseView, CredentialViewPresenter>(), BaseView {

    override fun createPresenter() = CredentialViewPresenter()
    override fun getLayoutId() = R.layout.activity_credential_view

    /** 头部是否隐藏 */
    internal var headerHidden = false

    private val clazzName: String by lazy(CredentialClassName)

    /**
     * Nullable and resolved on first access; when it is null, initView skips the Glide load and
     * photoView stays empty.
     */
    internal val credentialUrl: String? by lazy(CredentialUrlProvider(this))

    /**
     * Asks for WRITE_EXTERNAL_STORAGE before any download, passing CredentialDownloadPrompt as
     * btnCallback so the next step goes through that prompt; the clicked view is not used.
     */
    fun doClick(v: View) {
        PermissionMessages.getInstance().requestPermissions(this, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), btnCallback = CredentialDownloadPrompt(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册Event
        EventBusManager.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销Event
        EventBusManager.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadImageEvent(event: DownloadImageFinishEvent) {
        // The event is shared, so only events whose target equals this screen's clazzName produce
        // a toast; all others are ignored.
        if (this.clazzName == event.target) {
            if (event.isResult) {
                ToastUtils.show("下载成功，已保存到您的相册");
            } else {
                ToastUtils.show("下载失败");
            }
        }
    }

    override fun initView() {
        headerBar.setTitle("电子授权牌预览")
        headerBar.setBackListener(BackClickListener(this))
        photoView.setOnClickListener(ToggleClickListener(this))
        if (credentialUrl != null) {
            // Requests that fail show R.drawable.product_seat, and ImageLoadListener is attached
            // before into() starts the load into photoView.
            val options = Glide.with(this)
                .applyDefaultRequestOptions(RequestOptions().error(R.drawable.product_seat))
                .load(credentialUrl)
                .addListener(ImageLoadListener(this))
            options.into(photoView)
        }
    }


    /** 更新头部显示状态 */
    fun updateHeaderAnimation() {
        // Both views always move together: hidden means the header slides out the top and the
        // button out the bottom, then both become GONE; otherwise both slide back in and become
        // VISIBLE.
        if (headerHidden) {
            headerBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_top));
            btnDownloadCretential.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom))
            headerBar.setVisibility(View.GONE);
            btnDownloadCretential.setVisibility(View.GONE)
        } else {
            headerBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
            btnDownloadCretential.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom))
            headerBar.setVisibility(View.VISIBLE);
            btnDownloadCretential.setVisibility(View.VISIBLE)
        }
    }
}
