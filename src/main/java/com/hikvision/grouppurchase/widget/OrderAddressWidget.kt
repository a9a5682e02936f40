/*
 * Shows one of four order-address layouts inside this frame, chosen by state. Assigning state runs
 * rebuildViews, which removes every child and lets refreshStateView add the layout for the new
 * state. For the two address states it also fills the name, mobile and address text from the
 * stored address. setAddress and setAddressNotAvailable store the address before switching state,
 * because the binding reads it.
 */
package com.hikvision.grouppurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IntDef

import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.grouppurchase.R

import app.ui.layout2.inflateFromLayout
import app.ui.view.setVisibility

class OrderAddressWidget constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @IntDef(STATE_LOADING, STATE_NO_DFT_ADDRESS, STATE_ADDRESS, STATE_ADDRESS_NOT_AVAILABLE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class STATE

    private val mChildParams: LayoutParams by lazy {
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    /**
     * These two lazy views call inflateFromLayout once and are reused, so their bound text and the
     * ivForward change carry over between rebuilds. loadingView and noDefaultView call it again on
     * every read.
     */
    private val mAddressView: View by lazy { addressView }
    private val mAddressNotAvailableView: View by lazy { addressNotAvailableView }
    /**
     * Read by addressBean and both bind methods. It is unset until setAddress or
     * setAddressNotAvailable runs, so assigning state an address state first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAddress: MerchantAddressBean

    @STATE
    var state: Int = STATE_LOADING
        set(value) {
            field = value
            rebuildViews()
        }

    val addressBean: MerchantAddressBean
        get() = mAddress

    internal val addressNotAvailableView: View
        get() = inflateFromLayout(R.layout.group_purchase_order_address_state_not_available)

    internal val addressView: View
        get() = inflateFromLayout(R.layout.group_purchase_order_address_state_normal)

    private val loadingView: View
        get() = inflateFromLayout(R.layout.group_purchase_order_address_state_loading)

    private val noDefaultView: View
        get() = inflateFromLayout(R.layout.group_purchase_order_address_state_no_default)

    fun refreshStateView() {
        val view: View? = when (state) {
            STATE_LOADING -> loadingView
            STATE_NO_DFT_ADDRESS -> noDefaultView
            STATE_ADDRESS -> mAddressView.also {
                bindAddressData()
            }
            STATE_ADDRESS_NOT_AVAILABLE -> mAddressNotAvailableView.also {
                bindNotAvailableData()
            }
            else -> null
        }
        // If refreshStateView is called alone for an address state, it adds a reused view that
        // still has this frame as its parent, which addView rejects. rebuildViews removes the
        // children first.
        if (view != null) addView(view, mChildParams)
    }

    fun rebuildViews() {
        removeAllViews()
        refreshStateView()
    }

    fun setAddress(address: MerchantAddressBean) {
        this.mAddress = address
        state = STATE_ADDRESS
    }

    fun setAddressNotAvailable(address: MerchantAddressBean) {
        this.mAddress = address
        state = STATE_ADDRESS_NOT_AVAILABLE
    }

    fun isAddressState(): Boolean {
        return state == STATE_ADDRESS
    }

    init {
        rebuildViews()
    }

    fun setAddressClickListener(listener: OnClickListener?) {
        // Only a null listener changes ivForward, setting it INVISIBLE in the address layout, and
        // a later non-null listener does not restore it. The listener itself goes on the whole
        // frame.
        if (listener == null) setVisibility(mAddressView.findViewById(R.id.ivForward), View.INVISIBLE)
        setOnClickListener(listener)
    }

    fun bindNotAvailableData() {
        mAddressNotAvailableView.findViewById<TextView>(R.id.tvName).text = mAddress.consignee
        mAddressNotAvailableView.findViewById<TextView>(R.id.tvMobile).text = mAddress.phone
        mAddressNotAvailableView.findViewById<TextView>(R.id.tvAddress).text =
            mAddress.addressMessage
    }

    fun bindAddressData() {
        mAddressView.findViewById<TextView>(R.id.tvName).text = mAddress.consignee
        mAddressView.findViewById<TextView>(R.id.tvMobile).text = mAddress.phone
        mAddressView.findViewById<TextView>(R.id.tvAddress).text = mAddress.addressMessage
    }

    companion object {
        const val STATE_LOADING: Int = 0
        const val STATE_NO_DFT_ADDRESS: Int = 1
        const val STATE_ADDRESS: Int = 2
        const val STATE_ADDRESS_NOT_AVAILABLE: Int = 3
    }
}
