/*
 * Second page of the apply flow, where the user attaches photos and videos to an
 * UploadPhotoVideoView. A lazily built dialog leads either to the camera, which writes into a file
 * made by createImageFile, or to the Matisse gallery picker. Both return through onActivityResult,
 * keyed by request codes 1 and 3, where the results become PhotoVideoBean entries added to the
 * upload view. The next button checks the upload state of the listed files, and lifecycle events
 * are forwarded to the analytics helper.
 */
package account.apply.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.dalsabex.base.bean.PhotoVideoBean
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.account.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File

import app.ui.callbacks.toast.ToastUtils
import app.device.AppInfo
import app.core.storage.StorageDirs
import app.base.media.model.MediaFileInfo
import media.picker.Matisse
import media.picker.MimeTypes
import media.picker.internal.utils.PathUtils
import media.picker.engine.impl.ImageEngine

class SecondStepFragment : Fragment(), View.OnClickListener, UploadPhotoVideoView.Listener {

    /**
     * Absolute path of the latest camera target file. It is set by createImageFile before the
     * camera starts and read when request code 1 returns.
     */
    private var photoPath: String? = null

    /**
     * Built on first access, so the fragment must be attached by then or context!! throws. The
     * same instance is reused and is dismissed by whichever action it launches.
     */
    private val featureDialog by lazy {
        val list = arrayListOf<Pair<String, Int>>()
        FeatureCollectionDialog(context!!, list = list) {
            when {
                first == "" -> openCamera()
                first == "" -> showPhotoPicker()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_fragment_second_step_apply, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).setListener(this)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Reuses a name inside the image directory. An existing file of that name is deleted so the
     * camera writes a fresh one, and a missing directory is created first.
     */
    private fun createImageFile(fileName: String): File {
        val destFile = File(StorageDirs.imageDirectory(), fileName)
        if (destFile.parentFile.exists()) {
            if (destFile.exists()) {
                destFile.delete()
            }
        } else {
            destFile.parentFile.mkdirs()
        }
        photoPath = destFile.absolutePath
        return destFile
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPreview(files: List<MediaFileInfo>, index: Int) {

    }

    override fun onAddClick() {

    }

    private fun showPhotoPicker() {
        featureDialog.dismiss()

        // Limits come from what is already listed. Each file takes one of the nine slots, and each
        // file of type 2 (the type given to videos below) also takes one of the three video slots.
        // For example, one video and one image leave 7 slots in total and 2 video slots. Eight
        // images leave 1 in total and 3 video, which the clamp below lowers to 1.
        val selectedFiles = requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).adapter.getFiles()
        var maxSelectable = 3
        var selectable = 9
        selectedFiles.forEach {
            if (it.fileType == 2) maxSelectable--
            selectable--
        }
        if (maxSelectable > selectable) maxSelectable = selectable

        // Request code 3 must match the branch in onActivityResult that reads the picker result.
        Matisse.from(this)
            .choose(MimeTypes.imageTypes(), false)
            .showOriginal(true)
            .maxSelectable(selectable)
            .maxVideoSelectable(maxSelectable)
            .unitSize(1)
            .thumbnailScale(0.85f)
            .imageEngine(ImageEngine())
            .setOnSelectedListener(PathSelectListener)
            .countSeparately(false)
            .filterFakeImages(true)
            .maxPreviewCount(10)
            .showOrder(true)
            .setOnCheckedListener(CheckChangeLogger)
            .forResult(3)
    }

    /**
     * Walks the listed files in order and stops at the first one with status 2 or 4, showing the
     * matching toast (still uploading, or upload failed). Files with any other status pass without
     * a message.
     */
    private fun checkUploadsFinished() {
        val fileSize = requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).adapter.getFiles().size
        for (index in 0 until fileSize) {
            val fileStatus = requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).adapter.getFiles()[index].fileStatus
            if (fileStatus == 2) {
                ToastUtils.show("图片正在上传，请等待上传完后提交审核")
                return
            }
            if (fileStatus == 4) {
                ToastUtils.show("图片上传失败，请重新上传")
                return
            }
        }
    }

    private fun openCamera() {
        featureDialog.dismiss()
        // The file name is the current time in milliseconds plus .jpg. The FileProvider authority
        // is the package name plus .fileProvider, which has to match the provider declared for the
        // app or getUriForFile throws.
        val photoUri = FileProvider.getUriForFile(context!!, AppInfo.packageName(context) + ".fileProvider", createImageFile(System.currentTimeMillis().toString() + ".jpg"))
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Request code 1 is matched by the camera branch in onActivityResult.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                1 -> {
                    //  拍照
                    val photoBean = PhotoVideoBean(1, photoPath!!, 1, false)
                    requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).addFile(photoBean)
                }

                3 -> {
                    val isOriginal = Matisse.isOriginal(data)
                    val selectFiles = mutableListOf<MediaFileInfo>()
                    val mPathList = Matisse.obtainItemResult(data)
                    // Each picked item is resolved from its content URI to a file path. It is
                    // wrapped with type 2 if it is a video or type 1 otherwise, and carries the
                    // picker's original-size flag.
                    for (item in mPathList) {
                        if (item.isVideo) {
                            val realPath: String = PathUtils.getPath(context, item.getContentUri())
                            val bean = PhotoVideoBean(2, realPath, 1, isOriginal)
                            selectFiles.add(bean)
                        } else {
                            val realPath: String = PathUtils.getPath(context, item.getContentUri())
                            val bean = PhotoVideoBean(1, realPath, 1, isOriginal)
                            selectFiles.add(bean)
                        }
                    }
                    // Adds all picked files in one call, and skips the call when nothing came
                    // back.
                    if (selectFiles.isNotEmpty()) requireView().findViewById<UploadPhotoVideoView>(R.id.uploadView).addFiles(selectFiles)
                }
            }

        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<Button>(R.id.btnNext) -> {
                // Tapping next only runs the upload status check.
                checkUploadsFinished()
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onFileRemoved(file: MediaFileInfo) {

    }

    /**
     * These three overrides call super and then report the same event to the analytics helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
