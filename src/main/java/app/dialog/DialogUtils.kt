/*
 * Extension helpers for dialogs: sizing a dialog window as a fraction of the display, and showing
 * a confirm dialog over the top activity that runs a job on confirm.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.WindowManager
import app.activity.ActivityStack

/**
 *Description:一些针对于dialog的扩展工具类
 */

/**
 * 按屏幕宽高的比例设置 dialog 的宽高
 */
fun Dialog.setScaleDialog(f1: Double = 1.0, f2: Double = 1.0){
    val d: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    // Returns early, changing nothing, when the dialog has no window.
    val p: WindowManager.LayoutParams = window?.attributes ?: return
    p.height=(d.height*f2).toInt()
    // f1 scales width and f2 height; for example, 0.8 on a 1080-pixel-wide display gives 864.
    p.width=(d.width*f1).toInt()
    window?.attributes = p
}


/**
 *Description:弹出确认dialog，点确定后执行 job
 */
fun showConfirmDialog(job: () -> Unit){
    val activity = ActivityStack.getInstance().getTopActivity()
    TextDialog(activity, JobConfirmListener(job))
        .withMessage("您即将跳转至外部应用，请注意阅读其隐私政策")
        .withCancelText("取消")
        .withConfirmText("确定")
        .show()
}
