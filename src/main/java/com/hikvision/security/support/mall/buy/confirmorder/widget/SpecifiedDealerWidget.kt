/*
 * Lets the buyer name a dealer on the confirmation screen by swapping among three inflated layouts
 * keyed by state. Tapping the select row opens a single reused code-entry dialog. setDealer stores
 * a typed code and dealer bean, switches to the dealer layout and fills its labels. The back icon
 * in that layout returns to the default layout and drops the dealer, and an optional interceptor
 * can swallow either click before it is handled.
 */
package com.hikvision.security.support.mall.buy.confirmorder.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.EditTextDialog
import app.order.packageconfirm.ConfirmOrderView
import app.ui.layout2.inflateFromLayout
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import confirmorder.listener.ConfirmClickListener
import confirmorder.listener.DealerConfirmClickListener
import confirmorder.listener.DealerProvider

class SpecifiedDealerWidget constructor(
        context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet),
        View.OnClickListener {

    @JvmField
    var clickInterceptor: ClickInterceptor? = null

    /**
     * Only a real change rebuilds the children, so setting the current state again keeps the
     * inflated views and their listeners.
     */
    var state = DEALER_STATE_DEFAULT
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    var dealerInfo: SroUserBean? = null
        private set
    /** 原始输入的商家编号值 */
    @JvmField
    var fillDealerNo: String? = null
    lateinit var contractView: ConfirmOrderView
    /**
     * Built on its first use by showInputDialog and reused for every later opening.
     */
    private val mInputDealerNoDialog: EditTextDialog by lazy(DealerProvider(this@SpecifiedDealerWidget))

    init {
        // The hosting context must implement ConfirmOrderView, or construction
        // throws ClassCastException.
        contractView = this.context as ConfirmOrderView
        refreshState()
    }

    fun showAddState() {
        inflateFromLayout<View>(R.layout.widget_search_dealer, this@SpecifiedDealerWidget)
    }

    /**
     * Clears every child first so that only one layout is attached. An unknown state value falls
     * back to the select layout, and the add layout gets no click listeners.
     */
    fun refreshState() {
        removeAllViews()
        when (state) {
            DEALER_STATE_ADD -> showAddState()
            DEALER_STATE_DEALER -> showDealerState()
            DEALER_STATE_DEFAULT -> showSelectState()
            else -> showSelectState()
        }
    }

    fun showSelectState() {
        val view = inflateFromLayout<View>(R.layout.widget_select_dealer, this@SpecifiedDealerWidget)
        view.findViewById<View>(R.id.tvSelect).setOnClickListener(this)
    }

    fun showDealerState() {
        val view = inflateFromLayout<View>(R.layout.widget_specified_dealer, this@SpecifiedDealerWidget)
        view.findViewById<View>(R.id.back_iv).setOnClickListener(this)
    }

    fun showInputDialog() {
        mInputDealerNoDialog.show()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When the interceptor returns true, the click is only tracked and the dialog or reset
        // below is skipped.
        clickInterceptor?.let {
            if (it.onClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
        }
        when (v.id) {
            R.id.tvSelect -> showInputDialog()
            R.id.back_iv -> {
                // Assigning state rebuilds the children into the select layout before dealerInfo
                // is cleared.
                state = DEALER_STATE_DEFAULT
                dealerInfo = null
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /** 设置商家信息 */
    fun setDealer(fillDealerNo: String, sroUserBean: SroUserBean) {
        this.fillDealerNo = fillDealerNo
        dealerInfo = sroUserBean
        // State must change before updateDealerViews so that the dealer layout is inflated and its
        // TextViews exist. If state is already DEALER, the existing views are kept and only
        // relabelled.
        state = DEALER_STATE_DEALER
        updateDealerViews()
    }

    fun createInputDialog(): EditTextDialog {
        return EditTextDialog(context).apply {
            setTitle("添加商家")
            setHint("请输入商家编号")
            setCancelClickListener(ConfirmClickListener(this))
            setSureClickListener(DealerConfirmClickListener(this@SpecifiedDealerWidget, this))
            hideContent()
            // Asks the keyboard for capital letters. The filter array below replaces any existing
            // filters rather than adding to them.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            //用此方法修改EditText输入字数限制
            editText.filters = arrayOf(InputFilter.LengthFilter(15)) //输入框可输入的字符数
        }
    }

    fun updateDealerViews() {
        dealerInfo?.let {
            val subDealerCompanyName = it.subDealerCompanyName
            //输入编号与经销商编号一致时显示经销商名称，否则显示下级经销商名称
            val isDealerCompany = TextUtils.equals(fillDealerNo?.toLowerCase(), it.dealerCode?.toLowerCase())
            val dealerShopName = if (isDealerCompany) it.dealerCompanyName else subDealerCompanyName
            findViewById<TextView>(R.id.tvDealerCompanyName).text = dealerShopName
            findViewById<TextView>(R.id.tvDealerNo).text = fillDealerNo
        }
    }

    fun setClickInterceptor(listener: ClickInterceptor) {
        clickInterceptor = listener
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class STATE

    /**
     * Lets a host veto clicks on the select row and the back icon before this widget handles them.
     */
    interface ClickInterceptor {
        /** return true can intercept the click event, or restore it. */
        fun onClick(v: View): Boolean
    }

    companion object {
        private const val DEALER_STATE_ADD: Int = 0x01
        private const val DEALER_STATE_DEALER: Int = 0x02
        private const val DEALER_STATE_DEFAULT: Int = 0x00
    }

}
