/*
 * Toggles a product's secret flag on click, deriving the new value from the image's current
 * selected state.
 */
package app.mall.evaluate

import android.view.View
import android.widget.ImageView
import com.hikvision.security.support.bean.EvaluateProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SecretToggleListener(private val product: EvaluateProductEntity, private val image: ImageView) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // An unselected image sets secret to true, then the image is selected to match.
        product.secret = !image.isSelected
        image.isSelected = product.secret
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
