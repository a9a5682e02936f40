/*
 * Builds the empty-state view with a default image and message. The list observer overwrites that
 * message when a first page is empty or fails.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.vistor.VisitorListActivity

internal class EmptyViewProvider(private val activity: VisitorListActivity) : () -> EmptyStatusView {
    override fun invoke(): EmptyStatusView = EmptyStatusView(activity).apply {
        setup(
            R.drawable.img_list_default,
            R.string.ugc_visitor_list_empty_message,
            null,
            0
        )
    }
}
