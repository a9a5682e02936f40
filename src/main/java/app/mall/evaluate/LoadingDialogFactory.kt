/*
 * Creates a new loading dialog for the evaluation activity on each call.
 */
package app.mall.evaluate

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class LoadingDialogFactory(private val activity: EvaluateActivity) : () -> CloudLoading {
    override fun invoke(): CloudLoading {
        return CloudLoading(activity)
    }
}
