/*
 * On confirm, takes the selected item of each of the four levels and posts them together as one
 * AddressEvent on the default EventBus. It also puts the event, as a JSON string, into the result
 * intent before closing the activity.
 */
package address.picker.support

import android.app.Activity
import android.view.View
import app.util.GsonUtil
import com.dalsabex.address.bean.AddressEvent
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity
import org.greenrobot.eventbus.EventBus

class ConfirmClickListener(private val activity: AddressPickerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val vm = activity.vm

        var province: AddressPickerBean? = null
        var city: AddressPickerBean? = null
        var area: AddressPickerBean? = null
        var street: AddressPickerBean? = null

        // In each level the last item with select set wins. A level whose list is null, or has no
        // selected item, gives null in the event.
        vm.provinces.value?.let {
            for (p in it) {
                if (p.select) {
                    province = p
                }
            }
        }
        vm.cities.value?.let {
            for (p in it) {
                if (p.select) {
                    city = p
                }
            }
        }
        vm.districts.value?.let {
            for (p in it) {
                if (p.select) {
                    area = p
                }
            }
        }
        vm.streets.value?.let {
            for (p in it) {
                if (p.select) {
                    street = p
                }
            }
        }

        val event = AddressEvent(province, city, area, street)

        EventBus.getDefault().post(event)

        // The map is put on the activity's own intent, and that same intent is passed to
        // setResult. The caller finds the JSON under the map's address key.
        activity.intent.putExtra("_flutter_result_",HashMap<String,String>().apply {
            put("address",GsonUtil.GsonString(event))
        }).run {
            activity.setResult(Activity.RESULT_CANCELED,this)
            activity.finish()
        }

    }
}
