package app.product.home.b2b.sale

import androidx.viewpager.widget.ViewPager
import com.hikvision.hikhome.b2b.sale.SaleActivity

/** A swipe selects the tab of its page, as a tap on the tab would. */
class PageChangeListener(private val activity: SaleActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (position == 0) SaleActivity.selectDrawTab(activity) else SaleActivity.selectSecKillTab(activity)
    }
}
