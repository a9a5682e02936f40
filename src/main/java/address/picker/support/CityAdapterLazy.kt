/*
 * Builds the city list adapter and wires its clicks into the picker's view model, so picking a
 * city resets the levels below it and loads its districts.
 */
package address.picker.support

import app.recycler.adapter.SimpleListAdapter
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class CityAdapterLazy(private val dialog: AddressPickerActivity) : Function0<SimpleListAdapter<AddressPickerBean>> {
    override fun invoke(): SimpleListAdapter<AddressPickerBean> {
        val adapter = this.dialog.createAddressAdapter()
        // Order matters: old city marks are cleared and districts and streets emptied before the
        // new city is marked, so one city stays selected and no stale lower level remains. The
        // `!!` needs cities loaded whenever a row can be tapped.
        adapter.clickListener = { _, position ->
            dialog.vm.clearSelection(dialog.vm.cities.value)
            dialog.vm.districts.value = null
            dialog.vm.streets.value = null
            val city = dialog.vm.cities.value!![position]
            city.select = true
            dialog.vm.loadDistricts(city.code)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
