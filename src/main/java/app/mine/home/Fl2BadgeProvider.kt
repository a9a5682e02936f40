/*
 * Asks the fragment to make a badge attached to its fl_2 frame layout; requireView throws if the
 * fragment has no view yet.
 */
package app.mine.home

import android.widget.FrameLayout
import com.hikvision.security.support.R
import q.rorbin.badgeview.QBadgeView

internal class Fl2BadgeProvider(
    private val presenter: MineFragment,
) : () -> QBadgeView {
    override fun invoke(): QBadgeView =
        presenter.createBadgeFor(presenter.requireView().findViewById<FrameLayout>(R.id.fl_2))
}
