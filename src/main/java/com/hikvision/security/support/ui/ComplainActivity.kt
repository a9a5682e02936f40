/*
 * Feedback form: the user picks a type from a radio group, writes text and attaches photos or
 * videos through UploadPhotoVideoView. Adding media requests camera and storage permissions.
 * takePhoto (request 1, output path kept in imagePath across recreation) and openImagePicker
 * (request 3) both end in onActivityResult, which passes the files to the upload view.
 * submitFeedback checks that the type is in 1..3, that the text is not empty and that no item has
 * fileStatus 2, then posts the type, text and file keys as JSON. Back with unsent content opens a
 * confirm dialog, and removed files are deleted on the server by key.
 */
package com.hikvision.security.support.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.photopicker.Matisse
import com.hikvision.photopicker.MimeTypes
import com.hikvision.photopicker.internal.utils.PathUtils
import com.hikvision.photopicker.engine.impl.ImageEngine
import app.api.FeedbackApi
import com.appkit.security.support.ui.BackClickListener
import com.appkit.security.support.ui.DialogCancelListener
import com.appkit.security.support.ui.DialogConfirmListener
import com.appkit.security.support.ui.FeatureDialogInitializer
import com.appkit.security.support.ui.FeedbackListClickListener
import com.appkit.security.support.ui.FeedbackTextWatcher
import com.appkit.security.support.ui.FeedbackStateObserver
import com.appkit.security.support.ui.FileFilterOption
import com.appkit.security.support.ui.FileRemoveObserver
import com.appkit.security.support.ui.ImageThemeOption
import com.appkit.security.support.ui.PermissionCallback
import com.appkit.security.support.ui.RadioCheckedListener
import com.appkit.security.support.ui.SubmitClickListener
import com.appkit.security.support.ui.UploadedFilesDeleteObserver
import com.appkit.security.support.ui.SubmitObserver
import app.common.base.widget.upload.MediaFileInfo
import app.net.rx.RxSchedulers
import app.dialog.ConfirmDialog
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import app.upload.UploadManager
import app.device.AppInfo
import app.util.GsonUtil
import app.upgrade.FileDirectory
import app.track.ActivityTrackHelper
import com.dalsabex.base.bean.PhotoVideoBean
import com.dalsabex.base.mvc.NewBaseActivity
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.photopicker.SelectionCreator
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.params.FeedBackImage
import com.hikvision.security.support.bean.params.UserFeedbackParams
import kotlinx.android.synthetic.main.activity_complain.*
import java.io.File
import java.util.ArrayList

/**
 *@Description:投诉建议
 */
@Route(path="/support/ComplainActivity")
class ComplainActivity :NewBaseActivity(),UploadPhotoVideoView.Listener{
    /**
     * A single watcher instance, registered on the text field in setupClickListeners.
     */
    private val textWatcher = FeedbackTextWatcher(this)
    override fun onAddClick() {
        ActivityTrackHelper.track(this)
        // The spread operator passes the two permissions as separate vararg items.
        PermissionMessages.getInstance().requestPermissions(
            this,
            *arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
            btnCallback = PermissionCallback(this))
    }
    override fun onPreview(files: List<MediaFileInfo>, position: Int) {

    }
    /**
     * Each removed item triggers its own server delete call by fileKey, and the result goes to
     * FileRemoveObserver.
     */
    override fun onFileRemoved(file: MediaFileInfo) {
        UploadManager.getInstance().getApi().deleteFile(file.fileKey)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(FileRemoveObserver())
    }
     /**
      * Scans the items in order and stops at the first one with fileStatus 2. For example,
      * statuses [1, 2, 3] give true at the second item, and an empty list gives false.
      * submitFeedback refuses to submit while this is true.
      */
     fun isUploading(): Boolean {
        var file: MediaFileInfo
        var isUpLoading = false
        uploadView.adapter.items.let {
            for (i in it.indices) {
                file = it[i]
                if (file.fileStatus==2){
                    isUpLoading = true
                    break
                }
            }
        }
        return isUpLoading
    }
    /**
     * Absolute path of the camera output file, set by createImageFile. It is saved and restored
     * with the instance state because the activity can be recreated while the camera app is in
     * front.
     */
    private var imagePath: String?=null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when {
                requestCode==1->{
                    // The camera result does not carry the file, so the path recorded by
                    // createImageFile is used. Type 1 marks an image, matching the non-video
                    // branch below, and the compress flag is false.
                    uploadView.addFile(PhotoVideoBean(1,imagePath!!,1,false))
                }
                requestCode == 3 -> {
                    // The picker's single original-state flag is applied to every selected item.
                    val compressed = Matisse.obtainOriginalState(data)
                    val mediaFileInfos = ArrayList<MediaFileInfo>()
                    Matisse.obtainItemResult(data).let {
                        for (item in it) {
                            if (item.isVideo) {
                                // Type 2 marks a video and type 1 an image. Each content URI is
                                // resolved to a file path before it is wrapped.
                                mediaFileInfos.add(PhotoVideoBean(2,PathUtils.getPath(this, item.contentUri)
                                    ,
                                    1,compressed))
                            } else {
                                mediaFileInfos.add(PhotoVideoBean(1,PathUtils.getPath(this, item.contentUri)
                                    ,
                                    1,compressed))
                            }
                        }
                    }
                    // The upload view is only called when at least one item came back.
                    if (mediaFileInfos.isNotEmpty()) {
                        uploadView.addFiles(mediaFileInfos)
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera path before any camera result can be delivered to onActivityResult.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath")
        }
        setContentView(R.layout.activity_complain)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)//禁止调出软键盘
        // These setup calls use synthetic view references, so they must follow setContentView.
        setupClickListeners()
        setupPlaceholder()
        setupListeners()
        loadFeedbackState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imagePath", imagePath)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is intercepted only when there is unsent content. Returning true consumes the key
        // so the activity stays open behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasContent()) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Joins every non-empty fileKey with commas and sends them all in a single delete request. For
     * example, keys "a", "" and "b" become "a,b".
     */
    fun deleteUploadedFiles() {
        val stringBuilder = StringBuilder()
        uploadView.adapter.items.forEach { uploadedFile ->
            if (!TextUtils.isEmpty(uploadedFile.fileKey)) {
                stringBuilder.append(uploadedFile.fileKey)
                stringBuilder.append(",")
            }
        }
        // Drops the trailing comma left by the loop.
        val fileKey = if (stringBuilder.endsWith(",")) {
            stringBuilder.substring(0, stringBuilder.length - 1)
        } else stringBuilder.toString()

        UploadManager.getInstance().getApi()
            .deleteFile(fileKey)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(UploadedFilesDeleteObserver())
    }

    /**
     * 退出确认页面是否显示监测内容不为空
     */
  fun hasContent(): Boolean {
        // True if any item has a non-blank key or the text field holds anything. Items without a
        // key yet do not count.
        return uploadView.adapter.items.map { it.fileKey }.any { it.isNotBlank() } || !mEditTextContent.text.isNullOrEmpty()
    }


    /**
     * Created on first use; takePhoto and openImagePicker both dismiss it before leaving.
     */
    val featureDialog: FeatureCollectionDialog by lazy(FeatureDialogInitializer(this))

    /**
     * The default 0 fails the 1..3 check in submitFeedback, so a type must be set before
     * submitting. The field is public, so code outside this class can change it.
     */
    var feedbackType = 0

    private fun loadFeedbackState() {
        // 客服反馈
        FeedbackApi.service.getState()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(FeedbackStateObserver(this, disposable))

    }

    private fun setupPlaceholder() {
    }

    private fun setupListeners() {
        // This activity receives the upload view's add, preview and remove callbacks.
        uploadView.listener = this
        rgFeedbackType?.setOnCheckedChangeListener(RadioCheckedListener(this))
    }

    private fun setupClickListeners() {
        ivBack.setOnClickListener(BackClickListener(this))
        tvFeedbackList.setOnClickListener(FeedbackListClickListener(this))
        btnSubmit.setOnClickListener(SubmitClickListener(this))
        mEditTextContent.addTextChangedListener(textWatcher)
    }

    fun openImagePicker() {
        featureDialog.dismiss()
        // Remaining picker slots are 3 minus the items already attached; for example, one attached
        // item leaves 2.
        var maxCount = 3
        uploadView.adapter.items.forEach {
            maxCount--
        }
        val creator: SelectionCreator = Matisse.from(this)
            .choose(MimeTypes.all(), false)
        creator.countable(true)
        creator.maxSelectable(maxCount)
        creator.restrictOrientation(1)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(ImageEngine())
        creator.theme(ImageThemeOption)
        creator.originalEnable(true)
        creator.showSingleMediaType(true)
        creator.maxOriginalSize(10)
        creator.autoHideToolbarOnSingleTap(true)
        creator.addFilter(FileFilterOption)
        // Request code 3 is the picker branch in onActivityResult.
        creator.forResult(3)
    }

    fun showExitDialog() {
        val dialog = ConfirmDialog(this@ComplainActivity, false)
        dialog.setContent("您反馈的内容未提交，确认离开吗 ?", true)
        dialog.setConfirmText("确定")
        dialog.setCancelText("取消")
        dialog.setTitle("离开提示")
        dialog.showDialog()
        // Click listeners are attached after the dialog is shown, using views taken from the
        // dialog.
        dialog.getConfirmView().setOnClickListener(DialogConfirmListener(dialog))
        dialog.getCancelView().setOnClickListener(DialogCancelListener(this, dialog))
    }

    /**
     * Creates the photo directory if needed, or deletes an old file with the same name. It also
     * records the path in imagePath, which the request-1 branch of onActivityResult relies on.
     */
    fun createImageFile(name: String): File {
        val imageFile = File(FileDirectory.getPhotoDirectory(this), name)
        if (imageFile.parentFile.exists()) {
            if (imageFile.exists()) {
                imageFile.delete()
            }
        } else {
            imageFile.parentFile.mkdirs()
        }
        imagePath = imageFile.absolutePath
        return imageFile
    }

    fun submitFeedback() {
        // Checks run in order (type, text, upload state), and each failure shows a toast and
        // returns before any request is sent.
        if (feedbackType in 1..3) {
            if (mEditTextContent!!.text?.toString().orEmpty().isEmpty()) {
                ToastUtils.showShort("请填写您的意见或建议")
                return
            }
            ActivityTrackHelper.track(this)
            //判断是否全部图片上传成功
            if (isUploading()) {
                ToastUtils.showLong("图片正在上传，请等待上传完后提交")
                return
            }
            // Only items that already have a server key are sent, in list order.
            var photos = ArrayList<FeedBackImage>()
            uploadView.adapter.items.forEach { bean ->
                if (!TextUtils.isEmpty(bean.fileKey)) {
                    photos.add(FeedBackImage(bean.fileKey))
                }
            }
            // The loading dialog appears before the request; SubmitObserver receives this activity
            // and the disposable.
            showLoadingDialog()
            val params = UserFeedbackParams(feedbackType,
                mEditTextContent!!.text?.toString(),
                photos)

            FeedbackApi.service.createFeedback(GsonUtil.toRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SubmitObserver(this, disposable))
        } else {
            ToastUtils.showShort("请您选择反馈类型")
        }
    }

    fun takePhoto() {
        featureDialog.dismiss()
        // The authority is the package name plus ".fileProvider" and must match a FileProvider
        // declared for the app. The file name is the current time in milliseconds plus ".jpg".
        val fileUri = FileProvider.getUriForFile(
                this,
                AppInfo.getPackageName(this) + ".fileProvider", createImageFile(System.currentTimeMillis()
            .toString() + ".jpg")
        )
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The camera app writes the photo to this URI instead of returning it in the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        // Request code 1 is the camera branch in onActivityResult.
        startActivityForResult(intent,1)
    }

}
