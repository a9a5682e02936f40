/*
 * Builds the street list adapter for the last level, where a click only moves the selection mark
 * within streets and loads nothing further.
 */
package address.picker.support

import app.recycler.adapter.SimpleListAdapter
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class StreetAdapterLazy(private val dialog: AddressPickerActivity) : Function0<SimpleListAdapter<AddressPickerBean>> {
    override fun invoke(): SimpleListAdapter<AddressPickerBean> {
        val adapter = this.dialog.createAddressAdapter()
        // No level is reset because streets have none below them; the tapped index must exist in
        // the loaded list.
        adapter.clickListener = { _, position ->
            dialog.vm.clearSelection(dialog.vm.streets.value)
            dialog.vm.streets.value!![position].select = true
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
