/*
 * Shows a crop screen for an image whose file URI arrives in the "data" extra, after first running
 * that file through Luban compression with a CropResultCallback as listener. Tapping the confirm
 * view saves the clip layout's bitmap as JPEG to the "output" file URI and finishes with
 * RESULT_OK. The back view, or a missing "data" URI, finishes without setting a result.
 */
package com.hikvision.security.support.widget.crop

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.image.BitmapSaver
import app.common.StatusBarHelper
import app.log.Logger
import crop.CropResultCallback
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.activity_crop.*
import java.io.File
import java.net.URI
import top.zibin.luban.Luban

class CropActivity : AppCompatActivity(), View.OnClickListener {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setupStatusBar() {
        // From API 23 the bar is plain white; older versions get white with an alpha argument of
        // 40, and dark mode is then switched off in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarColor(this, Color.WHITE)
        } else {
            StatusBarHelper.setStatusBarColorWithAlpha(
                this,
                Color.WHITE,
                40
            )
        }
        StatusBarHelper.setStatusBarDarkMode(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        setContentView(R.layout.activity_crop)
        ivBack?.setOnClickListener(this)
        tvSure?.setOnClickListener(this)

        val srcUri = intent.getParcelableExtra<Uri>("data")
        // A null Uri gives a null string and TextUtils.isEmpty(null) is true, so a missing extra
        // and an empty one both end the activity here.
        if (TextUtils.isEmpty(srcUri?.toString())) {
            Logger.log("srcUri must not be null!")
            finish()
            return
        }

        Luban.with(this)
            .load(File(URI(srcUri.toString())))
            .ignoreBy(1024)
            .setCompressListener(CropResultCallback(this))
            .launch()
    }

    override fun onClick(v: View?) {
        when (v) {
            ivBack -> finish()
            tvSure -> {
                val outputUri = intent.getParcelableExtra<Uri>("output")
                // Without an output URI the tap only logs; the activity stays open and no result
                // is set.
                if (TextUtils.isEmpty(outputUri?.toString())) {
                    Logger.log("outputUri must not be null!")
                    return
                }
                val croppedBitmap = mClipImageLayout.clipBitmap
                BitmapSaver.save(
                    croppedBitmap,
                    File(URI(outputUri.toString())),
                    Bitmap.CompressFormat.JPEG
                )
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
