/*
 * Mirrors an observed count onto the car icon's badge, but only while that icon is visible.
 */
package app.product.detail.wiring

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity

class CarBadgeObserver<T>(
    private val activity: ProductDetailYunActivity
) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        // Counts that arrive while ivCar is hidden are dropped, not queued, and a null count while
        // it is visible throws.
        if (activity.findViewById<ImageView>(R.id.ivCar).visibility == View.VISIBLE) {
            activity.mQBadgeCar.setBadgeNumber(integer!!)
        }
    }
}
