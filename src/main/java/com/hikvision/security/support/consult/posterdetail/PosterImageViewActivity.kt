/*
 * Full-screen viewer for one poster image with a download option. initView makes the status bar
 * transparent, wires the taps and, when credentialUrl resolves, passes a load task and a
 * view-update task to TaskDispatcher. The download tap asks for confirmation only after a URL and
 * a loaded imageFile both exist. The result comes back as a DownloadImageFinishEvent on the main
 * thread, filtered by clazzName. The EventBus registration runs from onCreate to onDestroy.
 */
package com.hikvision.security.support.consult.posterdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.event.DownloadImageFinishEvent

import app.mvp.BaseView
import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.EventBus as EventBusHelper
import app.ui.StatusBarUtils
import app.threading.TaskDispatcher
import app.consult.poster.listener.CredentialUrlProvider
import app.consult.poster.listener.PosterImageActivityNameProvider
import app.consult.poster.listener.DownloadPosterClickListener
import app.consult.poster.listener.LoadPosterImageTask
import app.consult.poster.listener.PosterActionClickListener
import app.consult.poster.listener.UpdatePosterViewsTask
import app.mine.credential.CredentialViewPresenter

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uk.co.senab.photoview.PhotoView

class PosterImageViewActivity : BaseActivity<BaseView, CredentialViewPresenter>(), BaseView, View.OnClickListener {
    /**
     * 证件照Url
     */
    private val credentialUrl: String? by lazy(CredentialUrlProvider(this))

    /**
     * clazz name
     */
    val clazzName: String by lazy(PosterImageActivityNameProvider)

    override fun getLayoutId(): Int {
        return R.layout.activity_poster_view_layout
    }

    override fun onClick(v: View?) {
        // The tapped view is matched by comparing it with the looked-up photo and download views.
        when (v) {
            findViewById<PhotoView>(R.id.photoView) -> {
                // Tapping the image closes the viewer.
                onBackPressed()
            }
            findViewById<ImageView>(R.id.ivDownload) -> {
                showSaveImageDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 监听事件
        EventBusHelper.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    /**
     * 下载图片完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadImageEvent(event: DownloadImageFinishEvent) {
        // Events for other targets are ignored, and isResult picks between the two toasts.
        if (clazzName == event.target) {
            if (event.isResult) {
                ToastUtils.showToast("")
            } else {
                ToastUtils.showToast("")
            }
        }
    }

    /**
     * 已加载的图片文件
     */
    var imageFile: File? = null

    override fun initView() {
        StatusBarUtils.makeStatusBarTransparent(window)
        findViewById<ImageView>(R.id.ivDownload).setOnClickListener(this)
        findViewById<PhotoView>(R.id.photoView).setOnClickListener(this)
        credentialUrl?.also {
            loadImage(it)
        }
    }

    /**
     * 显示提示对话框，保存图片
     */
    private fun showSaveImageDialog() {
        // Saving is refused when the URL is null or empty, or when no image file is loaded yet.
        if (TextUtils.isEmpty(credentialUrl) || null == imageFile) {
            ToastUtils.showShort("")
            return
        }
        // 提示是否下载图片到相册
        val confirmDialog = ConfirmDialog(this, false)
        confirmDialog.setCancelable(true)
        confirmDialog.setContent("确认下载图片到手机相册？", true)
        confirmDialog.setLeftButton("", PosterActionClickListener(confirmDialog))
        confirmDialog.setRightButton("", DownloadPosterClickListener(this, confirmDialog))
        confirmDialog.show()
    }

    /**
     * 加载图片
     */
    private fun loadImage(url: String) {
        // The loading task gets this activity and the URL, and the view-update task is passed
        // alongside it to runAsyncThen.
        TaskDispatcher.runAsyncThen(LoadPosterImageTask(this, url), UpdatePosterViewsTask(this))
    }

    override fun createPresenter(): CredentialViewPresenter = CredentialViewPresenter()
}
