/*
 * Function object that builds a new CloudLoading for the modify activity on every call.
 */
package matchlist.modify

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity

class LoadingDialogProvider(private val activity: ModifyMatchListInfoActivity) : () -> CloudLoading {
    override fun invoke(): CloudLoading = CloudLoading(activity)
}
