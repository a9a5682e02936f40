package app.mall.evaluate

import app.ui.recycler.ViewHolder
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.security.support.bean.EvaluateProductEntity

/**
 * Copies typed text into the product that was bound with this listener.
 */
class ProductTextWatcher(private val editText: MaxInputEditText, private val viewHolder: ViewHolder?, private val product: EvaluateProductEntity) : MaxInputEditText.TextChangeListener {
    override fun onTextChanged(txt: String) {
        // only store the text while the view is still bound to this position
        if (editText.tag == viewHolder!!.position) {
            product.evaluateContent = txt
        }
    }
}
