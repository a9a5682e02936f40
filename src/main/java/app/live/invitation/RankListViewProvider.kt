/*
 * Supplies the fragment's rankHeader view, the same instance each call.
 */
package app.live.invitation

import android.view.View

class RankListViewProvider(private val fragment: InvitationRankFragment) : () -> View {
    override fun invoke(): View {
        return fragment.rankHeader
    }
}
