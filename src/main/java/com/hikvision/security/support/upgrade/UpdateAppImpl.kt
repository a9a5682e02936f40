/*
 * Drives an in-app upgrade flow. checkUpdate asks the upgrade API for the latest version and
 * passes the result, with this instance, to UpgradeInfoCallback. showUpdateDialog and
 * showNewVersionDialog build prompt dialogs whose buttons hand control to CancelClickListener or
 * UpdateConfirmListener. downloadApk starts a FileDownloader transfer reported through
 * DownloadListenerImpl. Progress reaches DownloadProgressDialog through mHandler messages, where
 * arg1 carries the percentage and two codes close the dialog, and the two network calls share one
 * CompositeDisposable.
 */
package com.hikvision.security.support.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.AccountManager
import app.download.FileDownloader
import app.net.rx.RxSchedulers
import app.update.core.DownloadListener
import app.update.core.UpdateChecker
import app.update.core.UpdatePrompt
import app.upgrade.CancelClickListener
import app.upgrade.DownloadDialogFactory
import app.upgrade.DownloadListenerImpl
import app.upgrade.PathSubscriber
import app.upgrade.ShowUpdateConsumer
import app.upgrade.UpdateConfirmListener
import app.upgrade.UpgradeApiService
import app.upgrade.UpgradeApplyCallback
import app.upgrade.UpgradeInfoCallback
import app.util.GsonUtil
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.params.UpdateAppParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class UpdateAppImpl (val listener: UpdateListener? = null) : UpdateChecker {
    var context: Context? = null
    var forceUpdate: Boolean = false
    /**
     * Passed to both UpgradeInfoCallback and UpgradeApplyCallback, so their subscriptions are
     * collected in one container.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Message what values for mHandler: both 1 and 2 dismiss the progress dialog, and any other
     * value is treated as a progress update.
     */
    val dismissCode = 1
    val cancelCode = 2

    /**
     * Built by DownloadDialogFactory on first access, so the dialog does not exist until a message
     * or caller first touches it.
     */
    val mDownloadProgressDialog: UpdateAppImpl.DownloadProgressDialog by lazy(DownloadDialogFactory(this))

    /**
     * A Handler created without an explicit Looper binds to the looper of the thread that
     * constructs this instance, so messages are handled on that thread.
     */
    val mHandler = object : Handler() {

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when {
                msg?.what == dismissCode -> {
                    mDownloadProgressDialog.dismiss()
                }
                msg?.what == cancelCode -> {
                    mDownloadProgressDialog.dismiss()
                }
                else -> {
                    // arg1 is the percentage, passed straight to the bar and label; for example,
                    // 42 shows as 42%.
                    val progress = msg!!.arg1
                    mDownloadProgressDialog.setProgress(progress)
                }
            }
        }
    }

    /**
     * Its view lookups use !!, so the setters only work after onCreate has set
     * dialog_download_progress as content, which happens when the dialog is first shown. The
     * setters other than setProgress return the dialog so they can be chained.
     */
    inner class DownloadProgressDialog(context: Context) : AlertDialog(context) {

        /**
         * 设置新版本名称
         */
        fun setNewVersionName(versionName: String): DownloadProgressDialog {
            findViewById<TextView>(R.id.tvVersionName)!!.text = versionName
            return this
        }

        fun setUpdateNote(updateNote: String): DownloadProgressDialog {
            findViewById<TextView>(R.id.tvUpdateNote)!!.text = updateNote
            return this
        }

        @SuppressLint("SetTextI18n")
        fun setVersionSize(size: String): DownloadProgressDialog {
            findViewById<TextView>(R.id.tvNewVersionSize)!!.text = "新版本大小: $size"
            return this
        }

        fun setProgress(progress: Int) {
            findViewById<ProgressBar>(R.id.progressBar)!!.progress = progress
            // The doubled percent sign in the format prints a literal % after the number.
            findViewById<TextView>(R.id.tvProgress)!!.text = String.format("正在下载中%d%%", progress)
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_download_progress)
            //设置满足比例88:375, 宽度占比答主屏幕width/375 *88
            val imageView: ImageView? = findViewById(R.id.ivAirplane)
            val params: ViewGroup.LayoutParams? = imageView?.layoutParams
            // The width is multiplied before dividing so that integer division loses little; on a
            // 1080 px wide screen, 1080*88/375 gives 253 px.
            params?.width = context.resources.displayMetrics.widthPixels * 88 / 375
            findViewById<ImageView>(R.id.ivAirplane)?.layoutParams = params
            // Back presses and outside taps cannot close it, so closing depends on dismiss calls
            // such as the ones in mHandler.
            setCancelable(false)
        }

        override fun show() {
            super.show()
            val window = window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window?.attributes
            //dialog宽度占比375:284, 宽度占比答主屏幕width/375 *284
            params?.width = context.resources.displayMetrics.widthPixels * 284 / 375
            window?.attributes = params
        }
    }

    /**
     * 显示更新提示
     */
    @SuppressLint("InflateParams", "SetTextI18n", "CheckResult")
    override fun showUpdateDialog(
        showDirectly: Boolean,
        apkFileUrl: String,
        version: String,
        versionId: Int?,
        updateNote: String,
        forceUpgrade: Boolean,
        context: Context,
        showDialog: Boolean,
        callback: UpdatePrompt
    ) {
        // Kept in the public context field so it can be reached later through this instance.
        this.context = context
        // showDirectly builds the prompt at once. Otherwise PathSubscriber runs on the io
        // schedulers, and its result goes to ShowUpdateConsumer together with the remaining
        // arguments.
        if (showDirectly) {
            val builder = AlertDialog.Builder(context)
            val layoutInflater = LayoutInflater.from(context)
            val layout: View = layoutInflater.inflate(R.layout.dialog_update_version, null)
            val tvVersionName: TextView = layout.findViewById(R.id.tvVersionName)
            val tvNote: TextView = layout.findViewById(R.id.tvUpdateNote)
            val ivClose: Button = layout.findViewById(R.id.iv_close)

            val imageView: ImageView = layout.findViewById(R.id.ivAirplane)
            //设置满足比例88:375, 宽度占比答主屏幕width/375 *88
            val params: ViewGroup.LayoutParams = imageView.layoutParams
            params.width = context.resources.displayMetrics.widthPixels * 88 / 375
            imageView.layoutParams = params

            tvVersionName.text = version
            // toString drops the HTML styling, so this note shows as plain text, while
            // showNewVersionDialog keeps the styled text.
            tvNote.text = Html.fromHtml(updateNote).toString()
            builder.setView(layout)
            //强制更新时不可取消
            if (forceUpgrade) {
                // Without this, a forced upgrade prompt could be closed with the back key.
                builder.setCancelable(false)
            }
            val dialog = builder.create()
            // The close button passes both the callback and the dialog to CancelClickListener.
            ivClose.setOnClickListener(CancelClickListener(callback, dialog))
            dialog.show()
            val win = dialog.window
            //设置弹出框的窗口背景
            win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置弹出框的大小
            val attr = win?.attributes
            //dialog宽度占比375:284, 宽度占比答主屏幕width/375 *284
            attr?.width = context.resources.displayMetrics.widthPixels * 284 / 375
            win?.attributes = attr
        } else {
            Observable.create(PathSubscriber(apkFileUrl))
                    .compose(RxSchedulers.io())
                    .subscribe(ShowUpdateConsumer(this, context, version, versionId, updateNote, forceUpgrade, showDialog, callback))
        }
    }

    /**
     * Shows the new-version notice with version, size, note and a network tip. Its update button
     * passes every detail to UpdateConfirmListener along with this instance.
     */
    fun showNewVersionDialog(context: Context,
                             versionSize: String,
                             versionName: String,
                             versionCode: Int?,
                             updateNote: String,
                             forceUpgrade: Boolean,
                             isWifi: Boolean,
                             callback: UpdatePrompt) {
        val builder = AlertDialog.Builder(context)
        val layoutInflater = LayoutInflater.from(context)
        val layout: View = layoutInflater.inflate(R.layout.dialog_newversion_notice, null)
        val imageView: ImageView = layout.findViewById(R.id.ivAirplane)
        //设置满足比例88:375, 宽度占比答主屏幕width/375 *88
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        params.width = context.resources.displayMetrics.widthPixels * 88 / 375
        imageView.layoutParams = params
        val tvVersionName: TextView = layout.findViewById(R.id.tvVersionName)
        val tvSize: TextView = layout.findViewById(R.id.tvNewVersionSize)
        val tvTips = layout.findViewById<TextView>(R.id.tvTips)
        // 更新信息
        val tvNote: TextView? = layout.findViewById(R.id.tvUpdateNote)
        tvVersionName.text = versionName
        tvSize.text = "新版本大小: $versionSize"
        tvNote?.text = Html.fromHtml(updateNote)
        // The tip text depends only on the isWifi flag from the caller.
        if (isWifi) {
            tvTips.text = "温馨提示：当前所在环境为WIFI环境，您可点击下载更新"
        } else {
            tvTips.text = "温馨提示：建议WIFI环境下更新"
        }

        builder.setView(layout)
        //强制更新时不可取消
        if (forceUpgrade) {
            builder.setCancelable(false)
        }
        // The width is set after show() using the same 284/375 ratio as the other dialogs.
        val dialog = builder.create()
        val btnUpdate = layout.findViewById<Button>(R.id.btUpdate)

        btnUpdate.setOnClickListener(UpdateConfirmListener(this@UpdateAppImpl, context, dialog, callback, versionCode, forceUpgrade, versionName, updateNote, versionSize))
        if (!dialog.isShowing) {
            dialog.show()
        }
        val win = dialog.window
        //设置弹出框的窗口背景
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置弹出框的大小
        val attr = win?.attributes
        //dialog宽度占比375:284, 宽度占比答主屏幕width/375 *284
        attr?.width = context.resources.displayMetrics.widthPixels * 284 / 375
        win?.attributes = attr
    }


    /**
     * 请求最新版本信息，结果交给回调处理
     */
    override fun checkUpdate(callBack: UpdatePrompt) {
        // A session that is logged in and not anonymous is disconnected before the check is
        // requested.
        val needsDisconnect = (AccountManager.isLoggedIn() && !AccountManager.isAnonymous())
        if (needsDisconnect) {
            AccountManager.disconnect()
        }
        // Default-constructed params, turned into a request body by GsonUtil.
        val params = UpdateAppParams()
        // 获取Http接口
        val api = UpgradeApiService.api
        api.checkUpgrade(GsonUtil.toRequestBody(params))
            .compose(RxSchedulers.io())
            .subscribe(UpgradeInfoCallback(this, callBack, subscriptions))
    }

    /**
     * 下载apk
     *
     * @param url 路径
     * @param filePath 路径
     * @param fileName 文件名称
     */
    override fun downloadApk(url: String, filePath: String, fileName: String, silent: Boolean, callback: DownloadListener) {
        val tempFileName = "$fileName.temp"
        // The file is saved under fileName with .temp appended, so app.apk becomes app.apk.temp.
        // The silent flag and the callback go to DownloadListenerImpl together with this instance.
        FileDownloader.getInstance().download(url, filePath, tempFileName, DownloadListenerImpl(this, callback, silent))
    }

    /**
     * 按版本 id 调用升级接口
     */
    fun queryDownloadProgress(versionId: Int) {
        // Sends applyUpgradeSuccess for versionId on the io schedulers. UpgradeApplyCallback
        // handles the response and also receives the shared subscriptions.
        UpgradeApiService.api.applyUpgradeSuccess(versionId)
                .compose(RxSchedulers.io())
                .subscribe(UpgradeApplyCallback(this, subscriptions))
    }

    /**
     * Type of the optional constructor listener; this class only stores it, and its one method
     * takes a forced-update flag.
     */
    interface UpdateListener {
        fun onDismissed(isForceUpdate: Boolean)
    }
}
