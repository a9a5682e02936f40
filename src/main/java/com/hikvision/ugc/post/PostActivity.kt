/*
 * Hosts the post-composing screen. The user writes text, attaches photos and videos from the
 * camera or a media picker, picks category labels and related products, and can add a location,
 * and the post is then sent through PublishViewModel. Attachments live in uploadView's adapter
 * items. Their fileKey and fileStatus drive the publish checks, the unsaved-content check and the
 * attachment list built in submitPost. Child screens report back through onActivityResult by
 * numeric request code, and photoPath carries the capture file's path across the camera round trip
 * and saved instance state. Related products sit in the shared RelationProductCache, which
 * onDestroy clears.
 */
package com.hikvision.ugc.post

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.Fade
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.bean.FileUploadEvent
import com.dalsabex.base.bean.PhotoVideoBean
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.post.publish.PublishViewModel
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.photopicker.SelectionCreator
import com.hikvision.ugc.R
import com.hikvision.ugc.associate.AssociateActivity
import com.hikvision.ugc.bean.PostAttachBody
import com.hikvision.ugc.bean.PostBodyBean
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.PostLabelBody
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity
import com.hikvision.ugc.preview.PreviewActivity

import app.auth.LoginRouter
import app.common.base.widget.upload.MediaFileInfo
import app.net.rx.RxSchedulers
import app.dialog.TextDialog
import app.permission.PermissionMessages
import app.permission.PermissionRequester
import app.ui.callbacks.toast.ToastUtils
import app.upload.UploadManager
import app.util2.isNotEmpty
import app.device.AppInfo
import app.util.GsonUtil
import app.location.LocationInfo
import app.richtext.SpanBuilder
import app.file.StorageDirs
import app.account.AccountManager
import product.store.RelationProductCache
import com.hikvision.photopicker.Matisse
import com.hikvision.photopicker.MimeTypes
import com.hikvision.photopicker.engine.impl.ImageEngine
import com.hikvision.photopicker.internal.utils.PathUtils
import media.picker.callback.CheckChangeListener
import media.picker.callback.PathSelectListener
import com.hikvision.ugc.check.ContentChecker

import kotlinx.android.synthetic.main.ugc_activity_post.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

/**
 * Registered with ARouter under this path so other modules can open the screen by route instead of
 * by class reference.
 */
@Route(path = "/ugc/PostActivity")
class PostActivity : BaseMVVMActivity<PublishViewModel>(), View.OnClickListener, UploadPhotoVideoView.Listener {
    /**
     * These helpers are built lazily from initializer objects, so each is created on first access
     * rather than when the activity is constructed.
     */
    internal val featureDialog by lazy(FeatureDialogInitializer(this))
    private val popPromptDialog by lazy(PopPromptDialogInitializer(this))
    private val topicId by lazy (TopicIdInitializer(this))
    internal val hikLocationClient by lazy(HikLocationClientInitializer(this))

    override fun getLayout(): Any = R.layout.ugc_activity_post

    /**
     * Starts empty and is replaced either by the label passed in the launching intent
     * (parseLabelInfo) or by the list returned from the category chooser (request code 6).
     */
    private var labels = ArrayList<PostLabelBody>()
    /**
     * Stays null until a location is assigned; submitPost only builds an area string when it is
     * non-null.
     */
    internal var location: LocationInfo? = null

    override fun createViewModelLazy(): Lazy<PublishViewModel> = lazy(PublishViewModelFactory(this, null, null))

    override fun initData() {
        // A logged-out user is sent to SMS login and the screen is asked to finish.
        if (!AccountManager.isLoggedIn()) {
            LoginRouter.openSmsLogin()
            finish()
        }

        // Needed for onEvent to receive FileUploadEvent; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)

        appHeader.setMenuTitle("发布")
        appHeader.setBackListener(BackClickListener(this))
        appHeader.menuTitle.setTextColor(resources.getColorStateList(R.color.ugc_btn_red_color))
        appHeader.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        appHeader.setMenuListener(MenuClickListener(this))

        uploadView.setDragEnabled(true)

        // The safe call skips any of these views that the synthetic lookup returns as null.
        listOf(clProduct, clLabel, clBaiduMap).forEach {
            it?.setOnClickListener(this)
        }

        uploadView.listener = this

        btnSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this))

        // A label preset by the caller is shown right away, so the user does not have to open the
        // chooser for it.
        parseLabelInfo()
        if (labels.isNotEmpty()) {
            updateLabelText()
        }
    }

    override fun initView() {
        // Observing with the activity as lifecycle owner stops delivery of publish results once
        // the screen is destroyed.
        vm.getPublishResult().observe(this, PublishResultObserver(this))
    }

    override fun onAddClick() {
        // Both camera and storage access are requested before any capture or picker option is
        // offered; what follows is left to PermissionsGrantedCallback.
        PermissionMessages.getInstance().requestPermissions(
            this, *arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), btnCallback = PermissionsGrantedCallback(this)
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: files still
     * uploading, then no text and no uploaded file, then no label.
     */
    internal fun checkPublishable(): Boolean {
        if (hasUploadingFiles()) {
            ToastUtils.show("图片正在上传，请等待上传完后发布")
            return false
        }

        // A file counts as uploaded only once the server has given it a non-blank fileKey, so
        // local files that are still pending do not satisfy the content rule.
        var hasUploaded = false
        for (i in 0 until uploadView.adapter.items.size) {
            if (uploadView.adapter.items[i].fileKey.isNotBlank()) {
                hasUploaded = true
            }
        }

        if (etEdit.text.isBlank() && !hasUploaded) {
            ToastUtils.show("请填写内容或者上传图片/视频")
            return false
        }

        if (labels.isEmpty()) {
            ToastUtils.show("请至少选择一个分类标签")
            return false
        }

        return true
    }

    private fun hasUnsavedContent(): Boolean {
        var hasUploaded = false
        for (i in 0 until uploadView.adapter.items.size) {
            if (uploadView.adapter.items[i].fileKey.isNotBlank()) {
                hasUploaded = true
            }
        }

        // Any one of these counts as unsaved: text, an uploaded file, a related product in the
        // shared cache, or a label. A label preset from the intent also counts.
        return etEdit.text.isNotBlank() || hasUploaded || !RelationProductCache.getRelationProducts().isEmpty() || !labels.isEmpty()
    }

    /**
     * Returns on the first item found in the uploading state. An empty list gives false.
     */
    private fun hasUploadingFiles(): Boolean {
        var hasUploading = false
        for (i in 0 until uploadView.adapter.items.size) {
            // 状态2表示正在上传
            if (uploadView.adapter.items[i].fileStatus == 2) {
                hasUploading = true
                break
            }
        }

        return hasUploading
    }

    /**
     * Codes 1, 2, 3 and 6 are handled only on RESULT_OK, while codes 4, 5 and 7 below are handled
     * whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Camera results carry no media list, so the file is read from photoPath, which
                // createCaptureFile set before the capture started. Type 1 is a photo and type 2 a
                // video.
                val file = PhotoVideoBean(1, photoPath!!, 1, false)
                uploadView.addFile(file)
            } else if (requestCode == 2) {
                val file = PhotoVideoBean(2, photoPath!!, 1, false)
                uploadView.addFile(file)
            } else if (requestCode == 3) {
                // For picker results, each selected item is turned into a filesystem path and
                // tagged 2 for video or 1 for image. The picker's original-quality flag is copied
                // onto every file.
                val isOriginal = Matisse.obtainOriginalState(data)
                val files = ArrayList<MediaFileInfo>()
                val items = Matisse.obtainItemResult(data)
                for (item in items) {
                    if (item.isVideo) {
                        val videoPath = PathUtils.getPath(this@PostActivity, item.contentUri)
                        val file = PhotoVideoBean(2, videoPath, 1, isOriginal)
                        files += file
                    } else {
                        val videoPath = PathUtils.getPath(this@PostActivity, item.contentUri)
                        val file = PhotoVideoBean(1, videoPath, 1, isOriginal)
                        files += file
                    }
                }
                if (!files.isEmpty()) {
                    uploadView.addFiles(files)
                }
            } else if (requestCode == 6){
                if (data != null) {
                    // The chooser returns its whole selection under the same key this screen sent
                    // it under. A missing extra keeps the current labels but still refreshes the
                    // text.
                    val newLabels : ArrayList<PostLabelBody>? = data.getParcelableArrayListExtra("category_label")
                    if (newLabels != null) {
                        labels = newLabels
                    }
                }
                updateLabelText()
            }
        }

        // The product screen (5) updates RelationProductCache directly, so only the summary text
        // needs refreshing here.
        if (requestCode == 4) {
            requestLocationPermission()
        }
        if (requestCode == 5) {
            updateProductText()
        }
        if (requestCode == 7) {
            finishWithResult()
        }
    }

    override fun onBackPressed() {
        if (hasUnsavedContent()) {
            // The message warns that edits will be lost. The cancel slot carries the exit wording
            // and the confirm slot carries the stay wording, and the outcome is handled by
            // ExitConfirmCallback.
            TextDialog(this, ExitConfirmCallback(this)).withMessage("您当前存在编辑内容，退出后内容将不会保留？")
                .withCancelText("确定退出")
                .withConfirmText("取消").show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * when compares the clicked view by identity against the synthetic view references registered
     * in initData.
     */
    override fun onClick(v: View?) {
        when (v) {
            clProduct -> {
                val intent = Intent(this, AssociateActivity::class.java)
                startActivityForResult(intent, 5)
            }
            clLabel -> {
                val intent = Intent(this, ChooseCategoryActivity::class.java)
                // Sending the current labels lets the chooser open with them already selected.
                intent.putParcelableArrayListExtra("category_label", labels)
                startActivityForResult(intent, 6)
            }
            clBaiduMap -> {
                refreshLocation(false)
            }
        }
    }

    /**
     * Stops pending uploads and location updates, drops the EventBus subscription, and empties the
     * product cache that updateProductText, hasUnsavedContent and submitPost read.
     */
    override fun onDestroy() {
        uploadView.cancelAll()
        EventBus.getDefault().unregister(this)
        hikLocationClient.stopLocation()
        RelationProductCache.clear()
        super.onDestroy()
    }

    /**
     * Runs on the main thread for each upload event, and only logs whether any item is still in
     * the uploading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FileUploadEvent) {
        if (hasUploadingFiles()) {
            Log.i("base-", "还有上传的...")
        } else {
            Log.i("base-","上传完毕")
        }
    }


    /**
     * Wraps one attachment in a single-graphic PostItemBean so the shared preview screen can show
     * it. Both ids are set to -1 because the post does not exist yet.
     */
    override fun onPreview(files: List<MediaFileInfo>, index: Int) {
        System.out.println("dev onPreviewFile:" + files[0].filePath)
        if (index >= uploadView.adapter.items.size) return

        val postItem = PostItemBean()
        postItem.id = -1
        // fileType 1 stays as image type 1, and every other value is mapped to 2.
        val type = if (files[index].fileType == 1) {
            1
        } else {
            2
        }

        // The background source falls back in three steps. For example, with an empty optimized
        // path and a local path of /a.jpg, bgUrl becomes /a.jpg, and only when both are empty is
        // the fileKey used.
        var bgUrl = files[index].photoOptimizedPath
        bgUrl = if (bgUrl.isEmpty()) {
            files[index].filePath
        } else {
            bgUrl
        }
        bgUrl = if (bgUrl.isEmpty()) files[index].fileKey else bgUrl

        postItem.graphicInfoList = arrayListOf(
            PostGraphicInfoBean(
                -1,
                type,
                files[index].smallImageUrl,
                files[index].thumbnailUrl,
                bgUrl
            )
        )

        val intent = Intent(this, PreviewActivity::class.java)
        // Position 0, because the item built above always holds exactly one graphic.
        intent.putExtra("position", 0)
        intent.putExtra("data", postItem)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        window.enterTransition = Fade()
    }

    /**
     * Removing a tile also asks the upload service to delete the file by its key. The call runs on
     * an IO thread and reports to FileDeleteObserver on the main thread.
     */
    override fun onFileRemoved(file: MediaFileInfo) {
        // 删除已上传的文件
        UploadManager.getInstance().api.deleteFile(file.fileKey)
            .compose(RxSchedulers.ioToMain()).subscribe(FileDeleteObserver())
    }

    private fun finishWithResult() {
        val result = Intent()
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The offsets 3 and length-5 mark off the count between the three-character prefix and the
     * five-character suffix. For 2 labels the text has 9 characters, so the colored span is 3 to
     * 4, which is the digit.
     */
    private fun updateLabelText() {
        if (labels.size > 0) {
            val showText = "已选择${labels.size}个分类标签"
            val builder = SpanBuilder.create()
            builder.append(showText)
            builder.setColor(ContextCompat.getColor(this, R.color.red_f02c38), 3, showText.length - 5)
            builder.applyTo(tvLabel)
        } else {
            tvLabel.text = "选择合适的分类标签"
        }
    }

    private fun updateProductText() {
        if (RelationProductCache.getRelationProducts().size > 0) {
            val showText = "已添加${RelationProductCache.getRelationProducts().size}个产品"
            val builder = SpanBuilder.create()
            builder.append(showText)
            // The suffix here is three characters. For 12 products the text has 8 characters, so
            // the span 3 to 5 covers both digits.
            builder.setColor(ContextCompat.getColor(this, R.color.red_f02c38), 3, showText.length - 3)
            builder.applyTo(tvRelationProduct)
        } else {
            tvRelationProduct.text = "添加关联产品"
        }
    }

    /**
     * Set by createCaptureFile and read when a camera result (code 1 or 2) arrives.
     */
    private var photoPath: String? = null

    /**
     * Saving the path lets a capture result still find its file if the activity is recreated while
     * the camera app is in front.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // If no saved value exists, the current path is kept instead of being overwritten with
        // null.
        photoPath = savedInstanceState.getString("photoPath") ?: photoPath
    }

    internal fun takePhoto() {
        featureDialog.dismiss()
        val authority = AppInfo.authority(this)
        // The authority must match a FileProvider declared as the app authority plus
        // ".fileProvider". The file name uses the current time in milliseconds, so each capture
        // gets a new name.
        val outPutUri = FileProvider.getUriForFile(this, "$authority.fileProvider", createCaptureFile("${System.currentTimeMillis()}.jpg"))
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
        startActivityForResult(intent, 1)
    }

    internal fun recordVideo() {
        featureDialog.dismiss()
        val authority = AppInfo.authority(this)
        val outPutUri = FileProvider.getUriForFile(this, "$authority.fileProvider", createCaptureFile("${System.currentTimeMillis()}.mp4"))
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
        // 视频质量，0是最低质量，1是最高
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // 设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        // The camera app writes to the content URI, so every activity that can view video at that
        // URI is explicitly granted read access before recording starts.
        val it = Intent(Intent.ACTION_VIEW)
        it.setDataAndType(outPutUri, "video/*")
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resInfoList = packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, outPutUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivityForResult(intent, 2)
    }

    /**
     * The limits are taken from the current tiles. For example, with 4 tiles of which 1 is a
     * video, totalCount is 5 and videoCount is 2.
     */
    internal fun openMediaPicker() {
        featureDialog.dismiss()
        // 总共最多9个文件，其中视频最多3个
        val fileList = uploadView.adapter.items
        var videoCount = 3
        var totalCount = 9
        for (file in fileList) {
            if (file.fileType == 2) {
                videoCount -= 1
            }
            totalCount -= 1
        }

        // The video cap can never exceed the overall remaining slots. With 8 tiles of which 1 is a
        // video, videoCount is 2 but totalCount is 1, so at most 1 video can be picked.
        val typeCount = if (videoCount > totalCount) totalCount else videoCount

        val creator: SelectionCreator = Matisse.from(this).choose(MimeTypes.all(), false)
        creator.countable(true)
        creator.maxSelectable(totalCount)
        creator.maxVideoSelectable(typeCount)
        creator.restrictOrientation(1)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(ImageEngine())
        creator.setOnSelectedListener(PathSelectListener)
        creator.capture(false)
        creator.showPreview(true)
        creator.maxOriginalSize(10)
        creator.autoHideToolbarOnSingleTap(true)
        creator.setOnCheckedListener(CheckChangeListener)
        creator.forResult(3)
    }


    /**
     * If the cache directory exists, any old file with the same name is deleted. Otherwise the
     * directory is created. In both cases the absolute path is stored in photoPath as a side
     * effect.
     */
    private fun createCaptureFile(fileName: String): File {
        val outputFile = File(StorageDirs.getCacheDirectory(), fileName)
        if (outputFile.parentFile.exists()) {
            if (outputFile.exists()) {
                outputFile.delete()
            }
        } else {
            outputFile.parentFile.mkdirs()
        }
        photoPath = outputFile.absolutePath
        return outputFile
    }

    internal fun requestLocationPermission()
    {
        val permissionRequester = PermissionRequester.getInstance()
        permissionRequester.requestPermissions(
            this,
            LocationPermissionCallback(this)
        )
    }

    /**
     * Reads an optional JSON object from the "labelInfo" extra. A missing or unparsable value
     * leaves labels untouched.
     */
    private fun parseLabelInfo() {
        val labelInfo = intent?.getStringExtra("labelInfo")
        val labelMap: Map<*, *>? = GsonUtil.fromJson(labelInfo, Map::class.java)
        var labelId = -1
        var labelName: String? = null
        labelId = if (labelMap != null) {
            if (labelMap["id"] != null) {
                // Gson turns JSON numbers in an untyped Map into Double, so an id of 12 arrives as
                // 12.0 and is cut to 12. Any other type gives -1.
                if (labelMap["id"] is Int) {
                    labelMap["id"] as Int
                } else if (labelMap["id"] is Double) {
                    (labelMap["id"] as Double).toInt()
                } else {
                    -1
                }
            } else {
                -1
            }
        } else {
            -1
        }
        if (labelMap != null) {
            if (labelMap["name"] != null) {
                labelName = labelMap["name"] as String?
            }
        }
        // -1 means no usable id. Otherwise a single label is built, with an empty name when none
        // was sent.
        if (labelId != -1) {
            labels = arrayListOf(PostLabelBody(labelId, labelName ?: "", 0, ""))
        }
    }

    /**
     * On first display it shows an auto-locating message. On a manual refresh it stops the running
     * location client first and shows a re-locating message.
     */
    fun refreshLocation(showFirst: Boolean = true) {
        clBaiduMap.visibility = View.VISIBLE
        if (showFirst) {
            tvBaiduMap.text = "自动获取定位中……"
        } else {
            hikLocationClient.stopLocationLogged()
            tvBaiduMap.text = "重新获取定位……"
        }
        // The actual location request is handed to LocationRetryRunnable on the view's queue after
        // 100 ms.
        clBaiduMap.postDelayed(LocationRetryRunnable(this), 100L)
    }

    fun submitPost(showFirst: Boolean = false) {
        // Content that fails the checker returns before showLoading, so no loading state is left
        // open.
        if (!ContentChecker.isValid(etEdit.text.trim().toString())) {
            return
        }

        showLoading()

        val productIds = ArrayList<String>()
        for (product in RelationProductCache.getRelationProducts()) {
            productIds += product.spuNo
        }

        val attachs = ArrayList<PostAttachBody>()
        // Only files that already have a server key are sent. Video duration and local file name
        // are filled in only for fileType 2, and File.length() gives 0 if the local file is gone.
        for (file in uploadView.adapter.items) {
            if (!TextUtils.isEmpty(file.fileKey)) {
                var videoDuration: Int? = null
                var videoName: String? = null
                val localFile = File(file.filePath)
                if (file.fileType == 2) {
                    videoDuration = file.videoDuration
                    videoName = localFile.name
                }
                val attachBody = PostAttachBody(file.fileType, file.fileKey, localFile.length(), videoDuration, videoName)
                attachs += attachBody
            }
        }

        val labelIds = ArrayList<Long>()
        for (label in labels) {
            labelIds += label.labelId.toLong()
        }

        // 获取位置信息
        var areaNo = ""
        // Province, city and district are joined with no separator and empty parts skipped. With
        // no location the area string stays empty.
        location?.run {
            if (!TextUtils.isEmpty(getProvince())) {
                areaNo += getProvince()
            }
            if (!TextUtils.isEmpty(getCity())) {
                areaNo += getCity()
            }
            if (!TextUtils.isEmpty(getDistrict())) {
                areaNo += getDistrict()
            }
        }

        val requestBody = PostBodyBean(
            etEdit.text.trim().toString(),
            labelIds,
            productIds,
            areaNo,
            null,
            attachs
        )

        // The same body is sent through one of two view-model calls, chosen by whether a topic id
        // other than -1 was supplied.
        if (topicId != -1) {
            vm.publishPostJson(requestBody)
        } else {
            vm.publishPostBody(requestBody)
        }
    }

}
