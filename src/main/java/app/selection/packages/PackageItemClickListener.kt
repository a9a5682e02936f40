/*
 * When a package grid cell is clicked, opens the package detail page through VelvaVoNavigator,
 * passing the id of the bean captured at bind time.
 */
package app.selection.packages

import android.view.View
import velvavo.nav.VelvaVoNavigator
import com.hikvision.security.support.bean.SelectionPackageBean
import app.ui.recycler.ViewHolder

class PackageItemClickListener(
    private val adapter: PackageItemAdapter,
    private val holder: ViewHolder,
    private val bean: SelectionPackageBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        VelvaVoNavigator.openPackageDetail(packageId = bean.id)
    }
}
