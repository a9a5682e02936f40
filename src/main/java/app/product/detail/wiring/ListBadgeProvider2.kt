/*
 * Creates a fresh QBadgeView attached to the ivList icon, styled as a small top-right count badge
 * with a white outline and no shadow.
 */
package app.product.detail.wiring

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity
import q.rorbin.badgeview.QBadgeView

class ListBadgeProvider2(
    private val activity: ProductDetailYunActivity
) : Function0<QBadgeView> {
    override fun invoke(): QBadgeView {
        val badge = QBadgeView(activity)
        badge.setBadgeBackgroundColor(-1037256)
        // The ivList lookup only succeeds after the activity's layout has been set as its content
        // view.
        badge.bindTarget(activity.findViewById<ImageView>(R.id.ivList))
        badge.setBadgeGravity(Gravity.END or Gravity.TOP)
        badge.setBadgeTextSize(10f, true)
        // With the final true arguments, the offsets, the text size and the stroke width are read
        // as dp rather than pixels.
        badge.setGravityOffset(2f, 2f, true)
        badge.stroke(Color.WHITE, 1f, true)
        badge.setShowShadow(false)
        return badge
    }
}
