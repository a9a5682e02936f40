/*
 * Builds a new EmptyStatusView on each call, set to the default empty image and the empty-rank
 * message, for the invitation rank list.
 */
package app.live.invitation

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R

class EmptyRankViewProvider(private val fragment: InvitationRankFragment) : () -> EmptyStatusView {
    override fun invoke(): EmptyStatusView {
       return EmptyStatusView(fragment.activity).apply {
            setStatus(R.drawable.img_detail_empty_default, R.string.ugc_live_room_invisit_rank_empty, null, 0)
        }
    }

}
