package address.picker.support

import app.recycler.adapter.SimpleListAdapter
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

/**
 * Builds the city list; choosing one clears districts and streets.
 */
class CityAdapterLazy(private val dialog: AddressPickerActivity) : Function0<SimpleListAdapter<AddressPickerBean>> {
    override fun invoke(): SimpleListAdapter<AddressPickerBean> {
        val adapter = this.dialog.createAddressAdapter()
        adapter.setClickListener { _, position ->
            dialog.viewModel.clearSelection(dialog.viewModel.cities.value)
            dialog.viewModel.districts.value = null
            dialog.viewModel.streets.value = null
            // Assumes the city list is loaded whenever an item can be clicked.
            val city = dialog.viewModel.cities.value!![position]
            city.select = true
            dialog.viewModel.loadDistricts(city.code)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
