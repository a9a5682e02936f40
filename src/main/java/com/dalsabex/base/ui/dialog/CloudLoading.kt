/*
 * Non-cancelable loading dialog that plays a frame animation. onCreate inflates the layout and
 * keeps the image's drawable. show starts the animation once the window is up, and dismiss stops
 * it and clears the view's animation.
 */
package com.dalsabex.base.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dalsabex.base.ui.R

class CloudLoading(context: Context) : AlertDialog(context, R.style.cloud_dialog) {

    private var mImageView: ImageView? = null
    private var mAnimationDrawable: AnimationDrawable? = null

    override fun dismiss() {
        super.dismiss()
        mAnimationDrawable?.stop()
        mImageView?.clearAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.cloud_loading)
        mImageView = findViewById<ImageView>(R.id.loading)
        // The loading image's drawable must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = mImageView!!.drawable as AnimationDrawable
        window.setWindowAnimations(R.style.picker_view_scale_anim)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window!!.decorView
            // Replaces the window's other system UI flags with the light-status-bar flag, giving
            // dark status-bar icons on API 23 and above.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun show() {
        super.show()
        // The first super.show() runs onCreate, so the drawable is already set when start is
        // called.
        mAnimationDrawable?.start()
    }

}
