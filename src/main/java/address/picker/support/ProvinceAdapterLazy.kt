/*
 * Builds the province list adapter, the top of the province, city, district and street cascade,
 * where a click resets every level below.
 */
package address.picker.support

import app.recycler.adapter.SimpleListAdapter
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class ProvinceAdapterLazy(private val dialog: AddressPickerActivity) : Function0<SimpleListAdapter<AddressPickerBean>> {
    override fun invoke(): SimpleListAdapter<AddressPickerBean> {
        val adapter = this.dialog.createAddressAdapter()
        // Example: tapping row 2 clears all province marks, sets cities, districts and streets to
        // null, marks provinces[2] and loads cities for its code. The `!!` needs a loaded province
        // list.
        adapter.clickListener = { _, position ->
            dialog.vm.clearSelection(dialog.vm.provinces.value)
            dialog.vm.cities.value = null
            dialog.vm.districts.value = null
            dialog.vm.streets.value = null
            val province = dialog.vm.provinces.value!![position]
            province.select = true
            dialog.vm.loadCities(province.code)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
