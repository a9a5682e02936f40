/*
 * Shows a single-choice drop-down under an anchor view and writes the chosen OptionNode back to a
 * SearchConditionView. show() keeps the list and the target view, selects the first item when none
 * is selected, refills the adapter and opens the window if it is not already open. A row click
 * comes back through onOptionSelected, which selects only that node, labels and tags the condition
 * view, calls onConfirmed and dismisses. Every dismissal, whether from a pick or an outside touch,
 * ends in onDismiss.
 */
package app.scene.options

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.SearchConditionView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

/**
 * 单选弹出框
 */
class OptionPopup(private val context: Context,
                  private val anchor: View,
                  private val listener: OptionPopupListener?) : PopupWindow(), PopupWindow.OnDismissListener,
    OptionAdapter.OnOptionSelectedListener {

    private var options: List<OptionNode> = ArrayList()
    private var conditionView: SearchConditionView? = null
    private var list: RecyclerView? = null
    private var adapter: OptionAdapter? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_window_options, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        this.contentView = contentView
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.options_popup_window_anim_style
        isOutsideTouchable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setOnDismissListener(this)
        list = contentView.findViewById(R.id.recyclerView)
        adapter = OptionAdapter(context, this)
        list?.adapter = adapter
    }

    fun show(options: List<OptionNode>, conditionView: SearchConditionView?) {
        this.options = options
        this.conditionView = conditionView
        // This changes the caller's nodes: if [a, b] are both unselected, a becomes selected; an
        // empty list is left as it is, so index 0 is never read.
        val allOptionsUnselected = options.all { !it.selected }
        if (allOptionsUnselected && options.isNotEmpty()) {
            options[0].selected = true
        }
        adapter?.setData(options)
        // Calling show while the popup is already visible only refreshes the rows and calls
        // onShown again.
        if (!isShowing) {
            showAsDropDown(anchor)
        }
        listener?.onShown()
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    /**
     * The position comes from the clicked holder, so it indexes the same list that show() gave the
     * adapter.
     */
    override fun onOptionSelected(position: Int) {
        for (i in 0 until options.size) {
            options[i].selected = i == position
        }
        adapter?.notifyDataSetChanged()
        conditionView?.setConditionText(options[position].text)
        // The tag holds the whole chosen node, not only its text.
        conditionView?.tag = options[position]
            listener?.onConfirmed()
            dismiss()
    }
}
