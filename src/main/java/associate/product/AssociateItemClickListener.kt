/*
 * Turns a tap on a product row into removing that product, using the row's position in the view
 * model's list.
 */
package associate.product

import android.view.View
import com.hikvision.ugc.associate.AssociateActivity

class AssociateItemClickListener(private val activity: AssociateActivity) :
    Function2<View, Int, Unit> {
    // 商品点击
    override fun invoke(view: View, position: Int) {
        activity.vm.removeProductAt(position)
    }

}
