/*
 * Offers a bottom sheet with take-photo, pick-from-gallery and cancel rows. Each choice first
 * dismisses the sheet, then asks PermissionMessages for the permissions it needs. Once they are
 * granted, it starts an activity for result on the host FragmentActivity, with request code 1 for
 * the camera and 2 for the picker. The results therefore return to that activity's
 * onActivityResult, not to this dialog. maxCount limits the picker and is read at click time, so
 * setMaxCount must be called before the user taps the gallery row.
 */
package app.databinding2.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.permission.PermissionMessages
import com.hikvision.security.support.R
import com.hikvision.security.support.takephoto.PhotoPickerActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

class PhotoPickDialog(
    val mContext: Context,
    val callback: Callback?
) : BottomSheetDialog(mContext), View.OnClickListener {

    /**
     * Defaults to 8 when setMaxCount is never called.
     */
    private var maxCount = 8

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun getMaxCount(): Int {
        return maxCount
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.tvTakePhoto) -> {
                dismiss()
                // Camera capture asks for the camera permission as well as the two storage
                // permissions; if they are denied, nothing is launched.
                PermissionMessages.getInstance().requestPermissions(
                    mContext as FragmentActivity,
                    *arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    )
                ) { granted, _ ->
                    if (granted) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The capture intent starts only when some activity can handle it;
                        // otherwise a granted request ends with no visible result.
                        if (intent.resolveActivity((mContext as FragmentActivity).packageManager) != null) {
                            mContext.startActivityForResult(intent, 1)
                        }
                    }
                }
            }

            findViewById<TextView>(R.id.tvMyPhoto) -> {
                dismiss()
                PermissionMessages.getInstance().requestPermissions(
                    mContext as FragmentActivity,
                    *arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                ) { granted, permission ->
                    if (granted) {
                        val intent = Intent(mContext, PhotoPickerActivity::class.java)
                        intent.putExtra("select_mode", 1)
                        intent.putExtra("select_max_num", getMaxCount())
                        (mContext as FragmentActivity).startActivityForResult(intent, 2);
                    }
                }
            }

            findViewById<TextView>(R.id.tvCancel) -> {
                dismiss()
            }
        }
    }

    /**
     * The click listeners are attached after setContentView so that the three row lookups find
     * their views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_photo_pick_sheet);
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTakePhoto)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tvMyPhoto)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(this)
    }

    companion object {
    }

    interface Callback {
        fun onPhotoSelected(photoPath: File)
    }

}
