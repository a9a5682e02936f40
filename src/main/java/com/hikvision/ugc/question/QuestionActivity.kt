/*
 * Runs the compose screen for a question post, which has a title, a description, one topic label
 * and up to nine attached photos or videos. Attachments come from the camera or a media picker,
 * and the upload view turns them into uploaded files. Results return through onActivityResult by
 * request code: 1 for a camera photo, 2 for a video, 3 for picker items and 6 for a chosen label.
 * Publishing first runs validatePublish and then submitQuestion, which sends the post through the
 * view model whose result LiveData is observed in initView. labelId and capturePath are state
 * shared across these callbacks.
 */
package com.hikvision.ugc.question

import android.app.ActivityOptions
import android.content.Intent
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
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.photopicker.SelectionCreator
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostAttachBody
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.PostQuestionBean
import com.hikvision.ugc.preview.PreviewActivity
import kotlinx.android.synthetic.main.ugc_activity_question.*
import app.device.AppInfo
import app.util.GsonUtil
import app.file.StorageDirs
import app.common.base.widget.upload.MediaFileInfo
import app.net.rx.RxSchedulers
import app.dialog.TextDialog
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import app.upload.UploadManager
import com.hikvision.photopicker.Matisse
import com.hikvision.photopicker.MimeTypes
import com.hikvision.photopicker.engine.impl.ImageEngine
import com.hikvision.photopicker.internal.utils.PathUtils
import product.store.RelationProductCache
import media.picker.callback.CheckChangeListener
import com.hikvision.ugc.post.ExitConfirmCallback
import lib.module.ugc.question.FeatureDialogInitializer
import lib.module.ugc.question.LabelClickListener
import lib.module.ugc.question.PermissionCallback
import lib.module.ugc.question.QuestionObserver
import media.picker.callback.PathSelectListener
import app.sync.QuestionViewModel
import lib.module.ugc.question.UploadResultConsumer
import com.hikvision.ugc.check.ContentChecker
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Other modules can open this screen by this route path, optionally passing a JSON "labelInfo"
 * extra that initLabelFromIntent reads.
 */
@Route(path = "/ugc/QuestionActivity")
class QuestionActivity : BaseMVVMActivity<QuestionViewModel>(), UploadPhotoVideoView.Listener {

    /**
     * Set to -1 when no topic is chosen, which validatePublish rejects. It is filled from the
     * intent or from a request-code-6 result.
     */
    var labelId: Int = -1
    var labelName: String? = null
    /**
     * Absolute path of the file the camera writes into. createCaptureFile sets it before launch,
     * and onActivityResult reads it afterwards. It is saved in instance state because the activity
     * may be recreated while the camera app is in front.
     */
    var capturePath: String? = null

    override fun getLayout(): Any = R.layout.ugc_activity_question

    override fun createViewModelLazy(): Lazy<QuestionViewModel> = koinViewModel()

    override fun initData() {
        // Needed for onEvent to receive FileUploadEvent. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        appHeader.setTitle("提问题")
        appHeader.setMenuTitle("发布")
        appHeader.menuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        appHeader.menuTitle.setTextColor(resources.getColorStateList(R.color.ugc_btn_red_color))
        appHeader.setBackListener { finish() }
        // submitQuestion runs only when every validation check passes.
        appHeader.setMenuListener { if (validatePublish()) submitQuestion() }
        lyLabel.setOnClickListener(LabelClickListener)
        uploadView.listener = this
        initLabelFromIntent()
    }

    fun initLabelFromIntent() {
        // Gson parses numbers in an untyped map as Double, which is why the Double branch exists.
        // For example, {"id":12,"name":"x"} yields 12.0, which becomes labelId 12. A missing or
        // non-map extra leaves labelInfoMap null, and labelId stays -1.
        val labelInfoMap = GsonUtil.fromJson(intent?.getStringExtra("labelInfo"), MutableMap::class.java) as? MutableMap<String, Any>
        if (labelInfoMap != null) {
            if (labelInfoMap["id"] != null) {
                if (labelInfoMap["id"] is Int) {
                    labelId = labelInfoMap["id"] as Int
                } else if (labelInfoMap["id"] is Double) {
                    labelId = (labelInfoMap["id"] as Double?)?.toInt()!!
                }
            }
            if (labelInfoMap["name"] != null) {
                labelName = labelInfoMap["name"] as String?
            }
        }
        // The placeholder text is shown whenever no valid id was found, even if a name was
        // present.
        if (labelId != -1) {
            tvLabelName.text = labelName
        } else {
            tvLabelName.text = "话题标签"
        }
    }

    override fun initView() {
        // QuestionObserver handles the outcome of the post that vm2.postQuestion starts in
        // submitQuestion.
        vm2.postResult().observe(this, QuestionObserver(this))
    }

    override fun onAddClick() {
        System.out.println("dbg onAddFile")
        // Requests camera and storage access at once, and PermissionCallback receives the outcome.
        PermissionMessages.getInstance().requestPermissions(this,
                *arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"),
                btnCallback = PermissionCallback(this))
    }

    /**
     * Works out how many slots are left before opening the picker. Every attached item uses one of
     * the nine slots, and each item with fileType 2 also uses one of the three video slots. For
     * example, two photos and one video give 6 pictures and 2 videos.
     */
    fun openPicker() {
        featureDialog.dismiss()
        // both counters only ever decrease from their start values
        var maxCount = 3
        var maxPictureCount = 9
        for (mFile in uploadView.adapter.items) {
            if (mFile.fileType == 2) {
                maxCount--
            }
            maxPictureCount--
        }
        // Keeps the video limit at or below the picture limit. For example, with one video
        // attached, maxCount is 2 and maxPictureCount is 8, so the result is 2.
        maxCount = if (maxCount > maxPictureCount) maxPictureCount else maxCount

        val creator: SelectionCreator = Matisse.from(this).choose(MimeTypes.all(), false)
        creator.countable(true)
        creator.maxSelectable(maxPictureCount)
        creator.maxVideoSelectable(maxCount)
        creator.restrictOrientation(1)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(ImageEngine())
        creator.setOnSelectedListener(PathSelectListener)
        creator.showSingleMediaType(false)
        creator.originalEnable(true)
        creator.maxOriginalSize(10)
        creator.autoHideToolbarOnSingleTap(true)
        creator.setOnCheckedListener(CheckChangeListener)
        // Request code 3 is handled by the picker branch in onActivityResult.
        creator.forResult(3)
    }

    fun launchCamera() {
        featureDialog.dismiss()
        // The timestamp gives a unique name for each capture. The authority string must match the
        // FileProvider declared for this package, or getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(this, AppInfo.packageName(this) + ".fileProvider", createCaptureFile(System.currentTimeMillis().toString() + ".jpg"))

        val captureIntent = Intent()
        // Lets the camera app that receives the content URI access it.
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        captureIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
        captureIntent.addCategory(Intent.CATEGORY_DEFAULT)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        // Request code 1 is handled in onActivityResult as a photo of fileType 1 at capturePath.
        startActivityForResult(captureIntent, 1)
    }

    /**
     * Makes sure the cache directory exists, removes any old file with the same name, and records
     * the path in capturePath. Because of that last side effect, it must run before the capture
     * intent is sent.
     */
    fun createCaptureFile(fileName: String): File {
        val captureFile: File
        captureFile = File(StorageDirs.getCacheDirectory(), fileName)
        if (captureFile.parentFile.exists()) {
            if (captureFile.exists()) {
                captureFile.delete()
            }
        } else {
            captureFile.parentFile.mkdirs()
        }
        capturePath = captureFile.absolutePath
        return captureFile
    }

    /**
     * Only attachments with a non-empty fileKey, meaning uploads that produced a key, are
     * included. Each size is read from the local file, and File.length gives 0 when the file is
     * missing. The label list always has the single current labelId.
     */
    fun submitQuestion() {
        showLoading()

        val fileList = mutableListOf<PostAttachBody>()
        for (mFile in uploadView.adapter.items) {
            if (!TextUtils.isEmpty(mFile.fileKey)) {
                val attachLocal = File(mFile.filePath)
                val attachBean = PostAttachBody(mFile.fileType, mFile.fileKey, attachLocal.length(), null, null)
                fileList.add(attachBean)
            }
        }
        // Both texts are trimmed before sending, although validatePublish checked the untrimmed
        // title length.
        val title = etTitle.text.trim().toString()
        val desc = etDesc.text.trim().toString()
        val labelList = arrayListOf<Int>(labelId)
        val body = PostQuestionBean(title, desc, 0, labelList, fileList)

        vm2.postQuestion(body)
    }

    /**
     * Builds a one-item post for PreviewActivity from the tapped attachment. The local path falls
     * back from photoOptimizedPath to filePath and then to fileKey, using the first that is not
     * empty. fileType 1 maps to 1 and any other type maps to 2.
     */
    override fun onPreview(mFileList: List<MediaFileInfo>, pos: Int) {
        System.out.println("dbg onPreviewFile:${mFileList[0].filePath}")
        // Ignores a position beyond the adapter's current items.
        if (pos >= uploadView.adapter.items.size) return
        val data = PostItemBean()
        data.id = -1L

        val gif = if (mFileList[pos].fileType == 1) 1 else 2
        var localPath = mFileList[pos].photoOptimizedPath
        if (localPath.isEmpty()) {
            localPath = mFileList[pos].filePath
        }
        if (localPath.isEmpty()) {
            localPath = mFileList[pos].fileKey
        }
        data.graphicInfoList = arrayListOf(PostGraphicInfoBean(-1L, gif, mFileList[pos].smallImageUrl, mFileList[pos].thumbnailUrl, localPath))
        startActivity(Intent(this, PreviewActivity::class.java).apply {
            // Position 0 is used because the preview data holds only the tapped item.
            putExtra("position", 0)
            putExtra("data", data)
        }, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        window.enterTransition = Fade()
    }

    override fun onFileRemoved(file: MediaFileInfo) {
        // Deletes the uploaded copy on the server by its key, and UploadResultConsumer receives
        // the response.
        UploadManager.getInstance().api.deleteFile(file.fileKey).compose(RxSchedulers.transformer()).subscribe(UploadResultConsumer())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("capturePath", capturePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A value already set on this instance takes precedence over the saved one.
        if (capturePath == null) {
            capturePath = savedInstanceState.getString("capturePath")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and picker results are used only on RESULT_OK, while the request code 6 check
        // below runs for any result code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // fileType 1 is a photo and 2 is a video, the same split openPicker counts by.
                val captureFile = PhotoVideoBean(1, capturePath!!, 1, false)
                uploadView.addFile(captureFile)
            } else if (requestCode == 2) {
                val captureFile = PhotoVideoBean(2, capturePath!!, 1, false)
                uploadView.addFile(captureFile)
            } else if (requestCode == 3) {
                val isOriginal = Matisse.obtainOriginalState(data)
                val attachLocal = ArrayList<MediaFileInfo>()
                // Each picked content URI is resolved to a file path, and the item's video flag
                // chooses fileType 2 or 1. The original-size choice applies to all of them.
                for (item in Matisse.obtainItemResult(data)) {
                    if (item.isVideo) {
                        val selectPath = PathUtils.getPath(this, item.contentUri)
                        attachLocal.add(PhotoVideoBean(2, selectPath, 1, isOriginal))
                    } else {
                        val selectPath = PathUtils.getPath(this, item.contentUri)
                        attachLocal.add(PhotoVideoBean(1, selectPath, 1, isOriginal))
                    }
                }
                // Skips addFiles when nothing was picked.
                if (attachLocal.isNotEmpty()) {
                    uploadView.addFiles(attachLocal)
                }
            }
        }

        // The chosen label arrives in the extras under "_flutter_result_" as a map with tagName
        // and tagId, and it replaces the current label.
        if (requestCode == 6) {
            if (data != null) {
                val result = data.extras
                if (result != null) {
                    val getResult = result["_flutter_result_"]
                    if (getResult != null && getResult is HashMap<*, *>) {
                        val getResultMap = getResult as Map<String, Any>
                        val tagName = getResultMap["tagName"] as String
                        labelId = getResultMap["tagId"] as Int
                        if (labelId != -1) {
                            tvLabelName.text = tagName
                        } else {
                            tvLabelName.text = "话题标签"
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast: files still uploading,
     * empty title, title under 10 characters, content check, then a missing label. For example, a
     * 9-character title fails at the length check even with a label chosen.
     */
    fun validatePublish(): Boolean {
        if (hasUploadingFile()) {
            ToastUtils.show("图片正在上传，请等待上传完后发布")
            return false
        }

        // the result of this check is not used
        for (i in 0 until uploadView.adapter.items.size) {
            uploadView.adapter.items[i].fileKey.isBlank()
        }
        if (etTitle.text.isEmpty()) {
            ToastUtils.show("请输入问题")
            return false
        }
        if (etTitle.text.length < 10) {
            ToastUtils.show("输入问题不能少于10个字")
            return false
        }
        // The checker shows no toast here, so any message it gives comes from inside it.
        if (!ContentChecker.isValid(etTitle.text.trim().toString())) return false

        if (labelId == -1) {
            ToastUtils.show("请选择话题")
            return false
        }
        return true
    }

    /**
     * When there is unsaved input, a confirmation dialog is shown instead of leaving, and
     * ExitConfirmCallback handles the choice.
     */
    override fun onBackPressed() {
        if (hasUnsavedContent()) {
            TextDialog(this, ExitConfirmCallback(this))
                    .withMessage("您当前存在编辑内容，退出后内容将不会保留？")
                    .withCancelText("确定退出")
                    .withConfirmText("取消")
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Counts as unsaved if any item has a non-blank fileKey, the title or description is not
     * blank, or labelId is above 0. An id of 0 is treated here like no label.
     */
    fun hasUnsavedContent(): Boolean {
        var hasFile = false
        for (i in 0 until uploadView.adapter.items.size) {
            if (!uploadView.adapter.items[i].fileKey.isBlank()) {
                hasFile = true
            }
        }
        if (etTitle.text.isBlank() && etDesc.text.isBlank() && !hasFile && labelId <= 0) {
            return false
        }
        return true
    }

    /**
     * fileStatus 2 marks an item still uploading. Both the publish check and onEvent rely on this.
     */
    fun hasUploadingFile(): Boolean = uploadView.adapter.items.count { it.fileStatus == 2 } > 0

    override fun onDestroy() {
        // Cancels pending uploads, stops events and clears the related-product cache before the
        // base class tears down.
        uploadView.cancelAll()
        EventBus.getDefault().unregister(this)
        RelationProductCache.clear()
        super.onDestroy()
    }

    /**
     * The dialog is built by FeatureDialogInitializer the first time it is accessed, which can be
     * the dismiss call in openPicker or launchCamera.
     */
    val featureDialog: FeatureCollectionDialog by lazy(FeatureDialogInitializer(this))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FileUploadEvent) {
        if (hasUploadingFile()) {
            Log.i("base-", "还有上传的...")
        } else {
            Log.i("base-", "上传完毕")
        }
    }
}
