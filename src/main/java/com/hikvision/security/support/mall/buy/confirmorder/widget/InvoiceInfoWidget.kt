/*
 * Shows an order's invoice title, type and detail in three text rows. Tapping the widget opens the
 * invoice fill screen with the order amount. Assigning invoiceInfo rebinds the rows through
 * updateViews, which reads the rows through findCachedView, so the layout must be inflated before
 * the first assignment.
 */
package com.hikvision.security.support.mall.buy.confirmorder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.layout2.inflateFromLayout
import com.hikvision.security.support.R
import app.mall.order.OrderNavigator
import com.hikvision.security.support.mall.buy.confirmorder.bean.OrderInvoiceBean
import java.util.HashMap

class InvoiceInfoWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet)
    : ConstraintLayout(context, attributeSet), View.OnTouchListener {

    private var viewCache: HashMap<Int, View>? = null
    var invoiceInfo = OrderInvoiceBean()
        set(value) {
            field = value
            updateViews()
        }

    init {
        inflateFromLayout<View>(R.layout.widget_invoice_info, this@InvoiceInfoWidget)
        setBackgroundColor(resources.getColor(R.color.white))
        // Property initializers skip the setter, so this assignment is what first runs
        // updateViews. It must come after the inflation above, or the row TextViews are not found.
        invoiceInfo = OrderInvoiceBean()
        setOnTouchListener(this)
    }

    fun updateViews() {
        findCachedView(R.id.tvTitle).let { it as TextView }.text = invoiceInfo.title
        findCachedView(R.id.tvType).let { it as TextView }.text = invoiceInfo.type
        findCachedView(R.id.tvDetail).let { it as TextView }.text = invoiceInfo.detail
    }

    /**
     * ACTION_DOWN is consumed so the gesture's ACTION_UP arrives here; each completed tap opens
     * the fill screen once.
     */
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        // ACTION_CANCEL and moves fall to the else branch, so an aborted gesture opens nothing.
        // The cast throws unless the host context is a FragmentActivity.
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                //发票信息填写
                OrderNavigator.startInvoiceInfoFill(context as FragmentActivity, invoiceInfo.amount)
                true
            }
            else -> false
        }
    }

    /**
     * Each id is looked up once and then memoized. An id missing from the layout stores null, is
     * looked up again on the next call, and fails at the !! with a NullPointerException.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view!!
    }

}
