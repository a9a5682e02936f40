/*
 * Each time step changes, makes the list for that picker level visible.
 */
package address.picker.support

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.setVisibility
import com.dalsabex.address.R
import com.dalsabex.address.picker.AddressPickerActivity

class StepVisibilityObserver(private val activity: AddressPickerActivity) :
    Observer<Int> {
    override fun onChanged(step: Int?) {
        // hideRecyclers runs before the when, so only the list picked below is made visible here.
        // The 0 passed to setVisibility equals View.VISIBLE, and a step outside 0–3 makes no list
        // visible.
        activity.hideRecyclers()
        when (step) {
            0 -> setVisibility(activity.findViewById<RecyclerView>(R.id.rvP), 0)
            1 -> setVisibility(activity.findViewById<RecyclerView>(R.id.rvC), 0)
            2 -> setVisibility(activity.findViewById<RecyclerView>(R.id.rvA), 0)
            3 -> setVisibility(activity.findViewById<RecyclerView>(R.id.rvS), 0)
        }
    }
}
