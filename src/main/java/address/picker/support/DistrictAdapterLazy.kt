/*
 * Builds the district list adapter. A click clears the earlier district mark, empties streets,
 * marks the tapped district and loads its streets by code.
 */
package address.picker.support

import app.recycler.adapter.SimpleListAdapter
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class DistrictAdapterLazy(private val dialog: AddressPickerActivity) : Function0<SimpleListAdapter<AddressPickerBean>> {
    override fun invoke(): SimpleListAdapter<AddressPickerBean> {
        val adapter = this.dialog.createAddressAdapter()
        // Cities are left untouched because a district pick only invalidates the street level;
        // notifyDataSetChanged redraws both the cleared marks and the new one.
        adapter.clickListener = { _, position ->
            dialog.vm.clearSelection(dialog.vm.districts.value)
            dialog.vm.streets.value = null
            val district = dialog.vm.districts.value!![position]
            district.select = true
            dialog.vm.loadStreets(district.code)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
