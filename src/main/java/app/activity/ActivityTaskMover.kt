/*
 * Finishes the given activity and brings the task of the bottom activity recorded by ActivityStack
 * to the foreground.
 */
package app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/**
 *Description:关闭传入的 activity，并将记录的栈底 Activity 所在任务栈移到前台
 */
object ActivityTaskMover {

    @SuppressLint("MissingPermission")
    fun moveTaskToFront(activity: Activity){
        // When ActivityStack has no bottom activity, nothing happens and the given activity stays
        // open.
        ActivityStack.getInstance().getBottomActivity()?.apply {
            val activityManager: ActivityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activity.finish()
            // 将栈底Activity带到前台
            activityManager.moveTaskToFront(this.taskId,0)
        }
    }

}
