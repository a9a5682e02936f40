/*
 * View contract for the region screens, which receive one list reply at a time.
 */
package address.callback

import app.mvp.BaseView
import com.dalsabex.address.bean.SelectRegionBean
import java.util.ArrayList

interface RegionView : BaseView {

    /**
     * regions is null whenever the list callbacks report a failure.
     */
    fun showRegions(success : Boolean, msg : String?, regions : ArrayList<SelectRegionBean>?)
}
