/*
 * Creates a new red QBadgeView on the comparison icon ivPK, at its top end corner, with a thin
 * white outline and no shadow. Each call builds another badge.
 */
package app.product.detail.wiring

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import q.rorbin.badgeview.QBadgeView

class PkBadgeProvider(
    val activity: ProductDetailB2BActivity
) : () -> QBadgeView {

    override fun invoke(): QBadgeView {
        return QBadgeView(activity).apply {
            setBadgeBackgroundColor(Color.parseColor("#F02C38"))
            // The nullable cast passes null to bindTarget when ivPK is absent, instead of failing
            // at the cast.
            bindTarget(activity.findViewById<android.view.View>(R.id.ivPK) as ImageView?)
            setBadgeGravity(Gravity.TOP or Gravity.END)

            // The true arguments give the text size, offsets and stroke width in dp.
            setBadgeTextSize(10f, true)
            setGravityOffset(2f, 2f, true)
            stroke(Color.WHITE, 1f, true)
            setShowShadow(false)
        }
    }
}
