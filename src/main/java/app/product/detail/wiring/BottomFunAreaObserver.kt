/*
 * Pushes each observed Boolean into the bottom function area's join-PK state, finding the view
 * again on each change.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.BottomFunArea

class BottomFunAreaObserver<T>(private val activity: ProductDetailYunActivity) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        // A null emission throws NullPointerException through the !! assertion.
        activity.findViewById<BottomFunArea>(R.id.bottomFunArea).setJoinPkState(b!!)
    }
}
