/*
 * A full-screen portrait activity that hands photo and video capture to the device's camera apps.
 * onCreate fixes the capture mode from the launching intent. Each time the screen returns,
 * onResume asks for camera and storage permission, and for audio permission as well unless the
 * mode is image-only. takePhoto and takeVideo each create a timestamp-named file in the cache
 * directory, share it through a FileProvider URI and start capture with request code 1 or 2.
 * onActivityResult tells these apart only to log success.
 */
package com.hikvision.ugc.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.camera.permission.CameraPermissionCallback
import app.permission.PermissionMessages
import com.hikvision.ugc.R
import com.hikvision.ugc.camera.CaptureButton.CaptureMode
import app.log.Logger
import app.device.AppInfo
import app.file.StorageDirs
import java.io.File

class CameraActivity : AppCompatActivity() {
    /**
     * Overwritten in onCreate, so MIXED holds only until then.
     */
    var captureMode: CaptureMode = CaptureMode.MIXED
    private val permissions: MutableList<String> = ArrayList()

    /**
     * 拍摄视频
     * @param view 按钮， 采用按钮触发
     */
    fun takeVideo(view: View) {
        // Millisecond timestamps keep file names distinct unless two captures start within the
        // same millisecond. createOutputFile deletes any file that already has the same name.
        val videoOutFile = createOutputFile(
            ((System.currentTimeMillis()).toString() + ".mp4")
        )
        // The authority is the package name plus ".fileProvider" and must match the FileProvider
        // declared for this app, or getUriForFile throws.
        val outputUri: Uri = FileProvider.getUriForFile(
            this,
            AppInfo.getPackageName(this) + ".fileProvider",
            videoOutFile
        )
        val intent = Intent()

        // 启动设备的录像机进行录像
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // 设置要保存的视频uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // 设置视频的质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // Per MediaStore, quality 1 asks for high quality and the limit is counted in seconds, so
        // recordings stop at 5 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5)
        // Finds each activity that can view video at this URI and grants it read access to the
        // file.
        var viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent!!.setDataAndType(outputUri, "video/*")
        viewIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        viewIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resInfoList = packageManager.queryIntentActivities(
            viewIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName, outputUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        // 指定requestCode开启Activity
        // requestCode是请求码，用于返回时区分是那个请求返回的数据
        startActivityForResult(intent, 2)
    }

    /**
     * 拍摄图片
     * @param view 按钮， 采用按钮触发
     */
    fun takePhoto(view: View) {
        val photoOutFile = createOutputFile(
            ((System.currentTimeMillis()).toString() + ".jpg")
        )
        val outputUri: Uri = FileProvider.getUriForFile(
            this,
            AppInfo.getPackageName(this) + ".fileProvider",
            photoOutFile
        )
        val intent = Intent()

        // 启动设备的照相机进行拍摄
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // 设置拍摄的图片的保存Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // 指定requestCode开启Activity
        // requestCode是请求码，用于返回时区分是那个请求返回的数据
        startActivityForResult(intent, 1)

    }
    /**
     * 创建文件对象并自动创建父文件夹
     * @param fileName  文件名， 请携带文件后缀
     * @return  文件对象
     */
    fun createOutputFile(fileName: String): File {
        // Gives the caller a File that does not exist yet: a stale file with the same name is
        // deleted, and missing parent directories are created.
        val outputFile = File(StorageDirs.getCacheDirectory(),fileName)

        val parentFile = outputFile.parentFile
        if (parentFile.exists()) {
            if (outputFile.exists()) {
                outputFile.delete()
            }

        } else {
            parentFile.mkdirs()
        }
        System.out.println("\"xlc创建文件：" + outputFile + "\"")
        return outputFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window feature requests have to come before setContentView.
        requestWindowFeature(1)
        val flag: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
        getWindow().setFlags(flag, flag)
        getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // 竖屏模式
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.ugc_activity_camera)

        // Maps the capture_mode extra: 0 is image, 1 is video, 2 is mixed. A missing extra reads
        // as 0, and any other value also falls back to IMAGE; for example, 5 gives IMAGE.
        val flashType = getIntent().getIntExtra("capture_mode", 0)
        when (flashType) {
            0 -> captureMode = CaptureMode.IMAGE
            1 -> captureMode = CaptureMode.VIDEO
            2 -> captureMode = CaptureMode.MIXED
            else -> captureMode = CaptureMode.IMAGE
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared first because onResume runs on every return to the screen. Without the clear,
        // the list would fill with duplicates.
        permissions.clear()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (captureMode != CaptureMode.IMAGE) {
            permissions.add(
                Manifest.permission.RECORD_AUDIO
            )
        }

        PermissionMessages.getInstance().requestPermissions(
            this,
            *permissions.toTypedArray(),
            btnCallback = CameraPermissionCallback(
                this)
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored. data is never read, because the media lands in
        // the file passed in EXTRA_OUTPUT.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if(requestCode==1){
            Logger.log("camera  success")
            System.out.println("\"xlc camera  success\"")
        }else if(requestCode==2){
            System.out.println("\"xlc video  success\"")
        }
    }
}
