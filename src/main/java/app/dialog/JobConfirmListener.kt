/*
 * Runs the given job after the default confirm handling, and only on confirm.
 */
package app.dialog

/**
 *Description:点确定执行job
 */
class JobConfirmListener(private val job: () -> Unit) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        job.invoke()
    }

}
