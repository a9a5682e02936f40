/*
 * Lets the user write an answer to a question, attach photos or videos from the camera or an album
 * picker, and submit it through AnswerViewModel. Picked or captured media go into uploadView,
 * whose adapter items feed the publish check, the unsaved-content check and the attachment list
 * sent on submit. Camera captures write into a cache file whose path is kept in mediaPath across
 * the camera round trip and instance-state saves, so createMediaFile must run before each capture
 * starts. Listener classes in app.answer reach the private capture, picker, check and submit steps
 * through the companion functions. EventBus registration in initData is undone in onDestroy, which
 * also cancels uploads and clears RelationProductCache.
 */
package com.hikvision.ugc.answer

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.Fade
import android.util.Log
import android.util.TypedValue
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.bean.FileUploadEvent
import com.dalsabex.base.bean.PhotoVideoBean
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.AnwserQuestionParams
import com.hikvision.ugc.bean.PostAttachBody
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.preview.PreviewActivity
import io.reactivex.schedulers.Schedulers as RxSchedulers
import app.dialog.TextDialog
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import app.upload.UploadManager
import app.common.base.widget.upload.MediaFileInfo
import app.device.AppInfo
import app.file.StorageDirs
import com.hikvision.photopicker.internal.utils.PathUtils
import com.hikvision.photopicker.engine.impl.ImageEngine
import com.hikvision.ugc.check.ContentChecker
import java.io.File
import com.hikvision.photopicker.Matisse
import com.hikvision.photopicker.MimeTypes
import app.answer.AnswerFeatureDialogProvider
import app.answer.AnswerViewModel
import app.answer.AskQuestionIdProvider
import app.answer.BackClickListener
import app.answer.CheckedChangeLogger
import com.hikvision.ugc.post.ExitConfirmCallback
import app.answer.LabelCategoryIdProvider
import app.answer.LabelCategoryNameProvider
import app.answer.LabelIdProvider
import app.answer.LabelNameProvider
import app.answer.PermissionResultHandler
import app.answer.PublishClickListener
import app.answer.ResponseLogger
import app.answer.ResponseObserver
import app.answer.SelectedPathLogger
import app.answer.ViewModelInjector
import product.store.RelationProductCache
import kotlinx.android.synthetic.main.ugc_activity_answer.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

//发布回答页面
@Route(path = "/ugc/AnswerActivity")
class AnswerActivity : BaseMVVMActivity<AnswerViewModel>(), UploadPhotoVideoView.Listener {

    // The page's private steps, for its listeners in app.answer.
    companion object {
        fun callCaptureImage(activity: AnswerActivity) = activity.captureImage()
        fun callCaptureVideo(activity: AnswerActivity) = activity.captureVideo()
        fun callOpenAlbumPicker(activity: AnswerActivity) = activity.openAlbumPicker()
        fun callGetFeatureDialog(activity: AnswerActivity) = activity.featureDialog
        fun callCanPublish(activity: AnswerActivity) = activity.canPublish()
        fun callSubmitAnswer(activity: AnswerActivity) = activity.submitAnswer()
    }

    /**
     * Each of these values is computed once, on first read, by the given initializer object, so
     * later reads reuse the same value.
     */
    private val contentId by lazy(AskQuestionIdProvider(this))

    private val labelId by lazy(LabelIdProvider(this))
    private val labelName by lazy(LabelNameProvider(this))
    private val labelCategoryId by lazy(LabelCategoryIdProvider(this))
    private val labelCategoryName by lazy(LabelCategoryNameProvider(this))

    private val featureDialog by lazy(AnswerFeatureDialogProvider(this))

    /**
     * Absolute path of the most recent camera output file; set by createMediaFile and read back in
     * onActivityResult for request codes 1 and 2.
     */
    private var mediaPath: String? = null


    override fun getLayout(): Any {
        return R.layout.ugc_activity_answer
    }

    override fun createViewModelLazy(): Lazy<AnswerViewModel> = lazy(ViewModelInjector(this, null, null))

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a camera result can still find its output file if the activity is recreated
        // while the camera app is in front.
        outState.putString("mediaPath", mediaPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A non-null path is kept, so a value set after recreation is not replaced by the saved
        // one.
        if (mediaPath == null) {
            mediaPath = savedInstanceState.getString("mediaPath")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 1, 2 and 3 depend on a successful result; request code 5 below runs
        // whatever the result code is.
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 is the photo capture and request 2 the video capture started by this
            // class; both read mediaPath, which createMediaFile set just before the camera
            // launched.
            if (requestCode == 1) {
                val file = PhotoVideoBean(1, mediaPath!!, 1, false)
                uploadView.addFile(file)

            } else if (requestCode == 2) {
                val file = PhotoVideoBean(2, mediaPath!!, 1, false)
                uploadView.addFile(file)

            } else if (requestCode == 3) {
                val selected = java.util.ArrayList<MediaFileInfo>()
                // Matisse returns the "original" toggle once for the whole pick, so every picked
                // item gets the same flag.
                val isOriginAlImage = Matisse.obtainOriginalState(data)
                // Items the picker marks as video get 2 as the first argument and all others get
                // 1, and each content URI is turned into a file path.
                for (item in Matisse.obtainItemResult(data)) {
                    if (item.isVideo) {
                        selected.add(
                            PhotoVideoBean(
                                2,
                                PathUtils.getPath(this, item.contentUri),
                                1,
                                isOriginAlImage
                            )
                        )
                    } else {
                        selected.add(
                            PhotoVideoBean(
                                1,
                                PathUtils.getPath(this, item.contentUri),
                                1,
                                isOriginAlImage
                            )
                        )
                    }
                }
                // An empty pick adds nothing to uploadView.
                if (selected.isNotEmpty()) {
                    uploadView.addFiles(selected)

                }
            }
        }
        if (requestCode == 5) {
            refresh()
        }
    }

    override fun onAddClick() {
        println("xlc onAddFile")
        // Asks for camera and storage access together; what happens after the answer is left to
        // PermissionResultHandler.
        PermissionMessages.getInstance().requestPermissions(
            this,
            *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            btnCallback = PermissionResultHandler(this)
        )
    }

    private fun captureVideo() {
        featureDialog.dismiss()

        // The file is exposed through the app's FileProvider authority, built from the package
        // name plus ".fileProvider", so the camera app can write into it.
        val imageUri = FileProvider.getUriForFile(
            this,
            AppInfo.packageName(this) + ".fileProvider",
            createMediaFile("${System.currentTimeMillis()}.mp4")
        )
        var takeVideoIntent = Intent()
        // 临时授权文件URI读取权限
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takeVideoIntent.action = MediaStore.ACTION_VIDEO_CAPTURE//启动摄像的过程
        takeVideoIntent.addCategory(Intent.CATEGORY_DEFAULT)//指定类别，该处是默认的类别
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)//设置视频输出路径
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)//设置视频质量
        // The duration extra is in seconds, so recording is limited to 15 seconds, and quality 1
        // requests the high-quality setting.
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)//设置长度

        var intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(imageUri, "video/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resInfoList =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivityForResult(takeVideoIntent, 2)

    }

    private fun captureImage() {
        featureDialog.dismiss()

        // Same flow as captureVideo but with a .jpg file and request code 1, and without granting
        // access to viewer apps.
        val imageUri = FileProvider.getUriForFile(
            this,
            AppInfo.packageName(this) + ".fileProvider",
            createMediaFile("${System.currentTimeMillis()}.jpg")
        )


        val it = Intent()
        // 临时授权文件URI读取权限
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        it.action = MediaStore.ACTION_IMAGE_CAPTURE//启动拍照
        it.addCategory(Intent.CATEGORY_DEFAULT);//指定类别，该处是默认的类别
        it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置图片输出路径

        startActivityForResult(it, 1)
    }


    override fun initView() {
        //监听结果返回
        vm.result.observe(this, ResponseObserver(this))
    }

    override fun initData() {
        // Registration is needed for onEvent to receive FileUploadEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)

        appHeader.setMenuTitle("发布")
        appHeader.menuTitle.setTextColor(resources.getColorStateList(R.color.ugc_btn_red_color))
        appHeader.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        appHeader.setBackListener(BackClickListener(this))
        appHeader.setMenuListener(PublishClickListener(this))
        uploadView.listener = this

    }

    //判断是否可以提交
    private fun canPublish(): Boolean {
        // The checks run in order and stop at the first failure: content validity (no toast here),
        // then any file still uploading, then the need for text or an uploaded file. For example,
        // blank text with one image still uploading fails at the second check with the upload
        // toast.
        if (!ContentChecker.isValid(etEdit.text.trim().toString())) {
            return false
        }
        if (hasUploadingFile()) {
            ToastUtils.showToast("图片正在上传，请等待上传完后发布")
            return false
        }
        // A file counts as uploaded once its fileKey is not blank.
        val hasUploadedFile = uploadView.adapter.items.indices.any {
            uploadView.adapter.items[it].fileKey.isNotBlank()
        }
        if (etEdit.text.isBlank() && !hasUploadedFile) {
            ToastUtils.showToast("请填写内容或者上传图片/视频")
            return false
        }

        return true
    }

    //判断是否存在未保存的编辑内容
    private fun hasUnsavedContent(): Boolean {
        val hasUploadedFile = uploadView.adapter.items.indices.any {
            uploadView.adapter.items[it].fileKey.isNotBlank()
        }
        // Either non-blank text or at least one uploaded file counts as unsaved content and
        // triggers the exit dialog.
        return etEdit.text.isNotBlank() or hasUploadedFile
    }

    private fun hasUploadingFile(): Boolean {
        val files = uploadView.adapter.items
        for (i in files.indices) {
            // A file whose fileStatus is 2 counts as still uploading.
            if (files[i].fileStatus == 2) {
                return true
            }
        }
        return false
    }

    //返回
    override fun onBackPressed() {
        if (hasUnsavedContent()) {
            // What a tap on the dialog does is decided by ExitConfirmCallback; without unsaved
            // content the page closes straight away.
            TextDialog(this, ExitConfirmCallback(this))
                .withMessage("您当前存在编辑内容，退出后内容将不会保留？")
                .withCancelText("确定退出")
                .withConfirmText("取消")
                .show()
        } else {
            super.onBackPressed()
        }
    }

    //移除文件时取消上传
    override fun onFileRemoved(file: MediaFileInfo) {
        // Removing a file asks the upload service to delete it by its fileKey on the io scheduler;
        // the response only goes to ResponseLogger.
        UploadManager.getInstance().api.deleteFile(file.fileKey)
            .subscribeOn(RxSchedulers.io())
            .subscribe(ResponseLogger())
    }


    // 提交回答
    private fun submitAnswer() {
        showLoading()

        val labShips = mutableListOf<String>()

        // Reads the spuNo of every product currently held in RelationProductCache.
        for (it in RelationProductCache.getRelationProducts()) {
            labShips.add(it.spuNo)
        }
        val pictures = mutableListOf<PostAttachBody>()
        // Only items with a non-empty fileKey are sent; the size is read from the local file, and
        // only videos (fileType 2) also carry the file name and videoDuration.
        uploadView.adapter.items?.forEach {
            if (!TextUtils.isEmpty(it.fileKey)) {
                val file = File(it.filePath)
                var videoTime: Int? = null
                var fileName: String? = null
                if (it.fileType == 2) {
                    fileName = file.name
                    videoTime = it.videoDuration
                }
                pictures.add(
                    PostAttachBody(
                        it.fileType,
                        it.fileKey,
                        file.length(),
                        videoTime,
                        fileName
                    )
                )
            }
        }

        // Sends the trimmed text, 0 and the question id as a Long with the attachments; the reply
        // comes back through vm.result.
        vm.submitAnswer(
            AnwserQuestionParams(
                etEdit.text.trim().toString(),
                0,
                contentId.toLong(),
                pictures
            )
        )
    }

    override fun onDestroy() {
        // Cancels pending uploads and clears the shared product cache so the next answer page
        // starts without them.
        uploadView.cancelAll()
        EventBus.getDefault().unregister(this)
        RelationProductCache.clear()
        super.onDestroy()
    }

    private fun createMediaFile(filename: String): File {
        val file = File(StorageDirs.getCacheDirectory(), filename)
        // An old file with the same name is deleted, and missing parent folders are created,
        // before the camera writes into it.
        if (file.parentFile.exists()) {
            if (file.exists()) {
                file.delete()
            }
        } else {
            file.parentFile.mkdirs()
        }
        // Recorded here as a side effect, which is why each capture calls this before
        // startActivityForResult.
        mediaPath = file.absolutePath
        return file
    }

    private fun refresh() {
    }

    private fun openAlbumPicker() {
        featureDialog.dismiss()

        // The picker allows 9 items in total and 3 videos in total, minus what is already
        // attached. For example, 4 attached items including 1 video give count 5, his 2 and num 2;
        // 8 images give count 1, his 3 and num 1, since num is the smaller of the two.
        var count = 9
        var fileCount = 0
        uploadView.adapter.items.forEach {
            if (it.fileType == 2) {
                ++fileCount
            }
            --count
        }

        val his = 3 - fileCount

        val num = if (his > count) count else his

        Matisse.from(this)
            .choose(MimeTypes.all(), false) // 选择类型 image，video，audio，gif
            .countable(true) //设置列表前面是否有check条件
            .maxSelectable(count) //最多选择照片 或 视频张数
            .maxVideoSelectable(num) //最多只能选择 num个视频
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //限制为竖屏
            .thumbnailScale(0.85f) // 占列表图片 大小
            .imageEngine(ImageEngine()) // 加载引擎
            .setOnSelectedListener(SelectedPathLogger)
            .showSingleMediaType(false) //是否展示原图 原图选项
            .originalEnable(true) //原图是否勾选
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener(CheckedChangeLogger)
            .forResult(3)
    }

    /**
     * Runs on the main thread after each upload event and only logs whether any file is still
     * uploading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FileUploadEvent) {
        if (hasUploadingFile()) {
            Log.i("base-", "还有上传的...")
        } else {
            Log.i("base-", "上传完毕")

        }
    }

    override fun onPreview(files: List<MediaFileInfo>, position: Int) {
        println("xlc onPreviewFile:" + files[0].filePath)
        // The position is checked against the adapter's item count, not against the size of files.
        if (position >= uploadView.adapter.items.size) {
            return
        }
        val item = PostItemBean()

        item.id = -1

        // The preview source falls back from the optimized photo path to the local file path, and
        // then to the fileKey if both are empty.
        var path = files[position].photoOptimizedPath
        if (path.isEmpty()) {
            path = files[position].filePath
        }
        val url = if (path.isEmpty()) files[position].fileKey else path

        // A one-item post with id -1 is built for the tapped file alone, so the preview opens at
        // position 0 whatever position was tapped.
        item.graphicInfoList = mutableListOf(
            PostGraphicInfoBean(
                -1,
                if (files[position].fileType == 1) {
                    1
                } else {
                    2
                },
                files[position].getSmallImageUrl(),
                files[position].getThumbnailUrl(),
                url
            )
        )

        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra("position", 0)
        intent.putExtra("data", item)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        window.enterTransition = Fade()
    }

}
