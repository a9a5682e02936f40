/*
 * On a picker choice, collects each product that the current adapter marks as selected and asks
 * the presenter to add them to the history item at the chosen position.
 */
package app.matchlist.product

import android.view.View
import app.base.ui.picker.options.listener.OptionsSelectListener
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class PickerSelectionListener(private val pickerFactory: PickerFactory) : OptionsSelectListener {
    override fun onOptionsSelect(position: Int, option2: Int, option3: Int, view: View?) {
        //收集选中的商品
        var selectedProductIds = arrayListOf<MatchProductBean>()
        CurrentMatchListActivity.getCurrentAdapterFrom(pickerFactory.activity).getDataList().forEach {
            if (it.select) {
                selectedProductIds.add(it)
            }
        }
        // Only the first picker index is used, as an index into the activity's history list; an
        // empty selection is still sent.
        CurrentMatchListActivity.getPresenterFrom(pickerFactory.activity)
            ?.addProductsToHistoryItem(CurrentMatchListActivity.getHistoryListFrom(pickerFactory.activity)!![position], selectedProductIds)
    }

}
