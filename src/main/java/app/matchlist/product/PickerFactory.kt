/*
 * Builds a cyclic string option picker for the activity. Its selection callback is a
 * PickerSelectionListener, which reaches the activity through this factory's public field.
 */
package app.matchlist.product

import app.base.ui.picker.options.builder.OptionPickerBuilder
import app.base.ui.picker.options.view.OptionPickerView
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class PickerFactory(val activity: CurrentMatchListActivity) : (() -> OptionPickerView<String>) {
    override fun invoke(): OptionPickerView<String> {
        val pvOptions = OptionPickerBuilder(activity, PickerSelectionListener(this)).run {
            setCyclic(true)
            setLineSpacing(2.6f)
            build<String>()
        }
        return pvOptions
    }
}
