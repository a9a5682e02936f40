/*
 * Builds a new QBadgeView bound to the search bar's right image (R.id.imgRight), with a fixed
 * background color, small text at the top end corner, a thin stroke and no shadow.
 */
package app.ui.callbacks.search

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.search.SearchBar
import q.rorbin.badgeview.QBadgeView

class BadgeViewFactory(private val searchBar: SearchBar) : Function0<QBadgeView> {

    override fun invoke(): QBadgeView {
        val view = QBadgeView(searchBar.context)
        view.setBadgeBackgroundColor(Color.parseColor("#fff02c38"))
        view.bindTarget(searchBar.findViewById<ImageView>(R.id.imgRight))
        // In QBadgeView, the true flag marks the size as dp, here and for the stroke width below.
        view.setBadgeTextSize(9f, true);
        view.setBadgeGravity(Gravity.END or Gravity.TOP);
        view.stroke(Color.parseColor("#ffffffff"), 1f, true);
        view.setShowShadow(false)
        return view
    }
}
