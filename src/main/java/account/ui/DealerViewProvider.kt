/*
 * Inflates a new item_wrap_dealer view on each call. With a null parent the view is unattached,
 * and the root layout's parameters are not applied.
 */
package account.ui

import android.view.LayoutInflater
import android.view.View
import com.hikvision.security.support.R
import com.hikvision.security.support.account.ui.SelectDealerActivity

class DealerViewProvider(private val activity: SelectDealerActivity) : () -> View {

    override fun invoke(): View {
        return LayoutInflater.from(activity).inflate(R.layout.item_wrap_dealer, null)
    }
}
