/*
 * Shows a modal loading dialog with an animated image and text over a bound activity, and can
 * place a centered image over the activity's window. bindActivity must be called first, because
 * the dialog is built lazily on the first show or dismiss. Building it also fills the image, text
 * and animation fields that the dismiss listener reads. Touch cannot cancel the dialog, and
 * pressing back dismisses it and finishes the activity.
 */
package app.fragment.loading

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.dalsabex.base.R

class LoadingDelegate : LoadingDialog {

    internal var activity: Activity? = null
        private set

    /**
     * Built on first access, which throws NullPointerException if no activity has been bound yet.
     */
    private val loadingDialog: AlertDialog by lazy { createDialog() }

    internal var loadingImage: ImageView? = null
        private set
    private var loadingText: TextView? = null
    internal var loadingAnimation: AnimationDrawable? = null
        private set
    private var pageImage: ImageView? = null

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    private fun createDialog(): AlertDialog {
        val activity = activity!!
        val builder = AlertDialog.Builder(activity, R.style.cloud_dialog)
            .apply {
                setCancelable(false)
            }
        val loadingView = LayoutInflater.from(activity).inflate(R.layout.default_loading_on_dialog, null)
        builder.setView(loadingView)
        loadingImage = loadingView.findViewById(R.id.img_page_loading)
        loadingText = loadingView.findViewById(R.id.tv_loading_text)

        // The layout's image must carry an AnimationDrawable, otherwise this cast throws.
        loadingAnimation = loadingImage!!.drawable as AnimationDrawable

        return builder.create().apply {
            window.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The light status bar flag exists only from API 23, so older versions skip
                    // it.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                setWindowAnimations(R.style.page_loading_dialog_anim)
            }
            // The back key dismisses the dialog and finishes the activity
            setOnKeyListener(BackKeyListener(this@LoadingDelegate))
            setOnDismissListener(DismissListener(this@LoadingDelegate))
        }
    }

    override fun addImage(@DrawableRes drawableRes: Int): ImageView? {
        // Only works when the window's decor view is a FrameLayout; otherwise nothing is added and
        // the current pageImage, possibly null, is returned.
        if (null != activity && activity!!.window.decorView is FrameLayout) {
            // Any earlier image is removed first, so at most one image is shown at a time.
            if (null != pageImage) {
                removeImage()
            }
            pageImage = ImageView(activity!!)
            pageImage!!.setImageResource(drawableRes)
            (activity!!.window.decorView as FrameLayout)
                .addView(
                    pageImage,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.CENTER
                    })
        }
        return pageImage
    }

    override fun removeImage() {
        if (null != activity && null != pageImage && activity!!.window.decorView is FrameLayout) {
            (activity!!.window.decorView as FrameLayout).removeView(pageImage)
            pageImage = null
        }
    }

    override fun showWithText(text: String) {
        // Reading the dialog first forces its creation, so loadingText and loadingAnimation are
        // set before the null-safe calls below; otherwise the first show would skip them.
        val dialog = loadingDialog
        loadingText?.text = text
        loadingAnimation?.start()
        dialog.show()
    }

    override fun dismiss() {
        loadingDialog.dismiss()
    }

    override fun show() {
        showWithText("")
    }
}
