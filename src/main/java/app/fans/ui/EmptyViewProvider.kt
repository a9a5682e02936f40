/*
 * Builds a new empty-state view for the fans list on each call, set to the default list image and
 * the empty-fans message.
 */
package app.fans.ui

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.fans.FansListActivity

internal class EmptyViewProvider(
    private val activity: FansListActivity
) : () -> EmptyStatusView {

    /**
     * Each call returns a separate view, so a caller that changes its message changes only that
     * instance.
     */
    override fun invoke(): EmptyStatusView {
        val view = EmptyStatusView(activity)
        view.setStatus(
            R.drawable.img_list_default,
            R.string.ugc_fans_list_empty_message,
            null,
            0
        )
        return view
    }
}
