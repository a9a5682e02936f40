/*
 * Wraps an existing dialog so it can be configured by chained calls that each return the same
 * builder. create and show both apply the window animation and, on Android M and later, a light
 * status bar before handing out or showing the dialog. Cancel and dismiss settings go straight to
 * the dialog, while gravity is only stored in the builder.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.annotation.StyleRes
import com.dalsabex.base.ui.R

/**
 *Description: dialog分层构建,设置style属性
 */


class DialogBuilder<T : Dialog>(val context: Context, val dialog: T,@StyleRes val styleRes: Int = R.style.hik_dialog_style ){
    /**
     * Read only when applyWindowStyle runs, so a change must come before create or show.
     */
    var animStyle: Int = R.style.hik_dialog_anim
    var gravity: Int = 0

    fun withDismissListener(listener: DialogInterface.OnDismissListener): DialogBuilder<T> {
        dialog.setOnDismissListener(listener)
        return this
    }

    fun withCancelable(cancelable: Boolean): DialogBuilder<T> {
        dialog.setCancelable(cancelable)
        return this
    }

    fun withCanceledOnTouchOutside(cancelTouchOutside:Boolean):DialogBuilder<T>{
        dialog.setCanceledOnTouchOutside(cancelTouchOutside)
        return this
    }

    fun withGravity(gravity:Int):DialogBuilder<T>{
        this.gravity = gravity
        return this
    }

    /**
     * 设置窗口动画，Android M 及以上使用浅色状态栏
     */
    fun applyWindowStyle(dialog: Dialog) {
        // The dialog must have a window here, or the !! throws.
        dialog.window!!.apply {
            setWindowAnimations(animStyle)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    fun create():T{
        applyWindowStyle(dialog)
        return dialog
    }

    fun show() {
        applyWindowStyle(dialog)
        dialog.show()
    }


}
