package matchlist.commoditymanage

import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class ProductProvider(private val activity: CommodityManageActivity) : () -> MatchProductBean {
    override fun invoke(): MatchProductBean {
        // Returns the product passed in the intent; throws if it was not supplied.
        return activity.intent.getParcelableExtra("product")
    }
}
