/*
 * Header view for a product detail page that inflates its own layout and offers setters to fill or
 * hide the name, price, offer label, description and title. Each setter writes straight to a view
 * from the inflated layout, so the inflate in initView must have run first. A tap on the member
 * entry looks up a singleton by class name through reflection and calls a method on it. If any
 * step of that lookup fails, it shows a toast instead.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.hikvision.product.R

import app.ui.callbacks.toast.showToast
import app.account.AccountManager

import kotlinx.android.synthetic.main.product_layout_anchor_header.*

class AnchorProduct : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    // Sets the name as given and hands the price to setPrice for its null and zero handling.
    fun bindProduct(data: String?, data1: Double?) {
        tvProductName.text = data
        setPrice(data1)
    }

    fun initView() {
        // Attaching the layout to this view lets the synthetic ids resolve against it.
        LayoutInflater.from(context).inflate(R.layout.product_layout_anchor_header, this, true)
        llHuiYuan?.setOnClickListener(this)
    }

    /**
     * 通过反射调用 DiamondTypeEx 单例的 openYunVipAdPage()
     */
    override fun onClick(v: View?) {
        // Reads the static INSTANCE field that a Kotlin object declares, then invokes the
        // no-argument method on it; a missing class, field or method lands in the catch and only
        // shows a toast.
        try {
            val clzz = "com.hikvision.hikhome.ex.DiamondTypeEx"
            val clzzTag = Class.forName(clzz)
            val field = clzzTag.getDeclaredField("INSTANCE")
            field.isAccessible = true
            val instance = field.get(clzzTag)
            clzzTag.getDeclaredMethod("openYunVipAdPage").invoke(instance)
        } catch (e: Exception) {
            "调用方法异常~".showToast()
        }
    }

    fun setOffer(off:String?){
        // The label shows only when AccountManager reports expired and the offer is not blank; for
        // off "5" the text ends in "5%".
        if(AccountManager.isExpired() && !off.isNullOrBlank()){
            tvLabel.visibility = VISIBLE
            tvLabel.text = "现金支付立减${off}%"
            tvLabel.visibility = VISIBLE
        }else {
            tvLabel.visibility = GONE
        }
    }

    fun setPrice(price: Double?) {

        // A null price or an exact 0.0 shows the no-price text; any other value is formatted
        // after the currency sign.
        if (price == null || price == 0.0) {
            tvProductPrice.text = "暂无价格"
        } else {
            // For example, 12.5 becomes "¥12.50".
            tvProductPrice.text = String.format("¥%.2f", price)
        }
    }

    fun setProductDiscribe(discribe:String?){
        if(!discribe.isNullOrBlank()){
            tvProductDiscribe.text = discribe
            tvProductDiscribe.visibility = VISIBLE
        }else{
            tvProductDiscribe.visibility = GONE
        }
    }

    /**
     * 产品标题
     */
    fun setProductTitle(title:String?){
        if(!title.isNullOrBlank()){
            tvProductTitle.text = title
            tvProductTitle.visibility = VISIBLE
        }else{
            tvProductTitle.visibility = GONE
        }
    }

    /**
     * 隐藏会员入口
     */
    fun hideMemberEntry(){
        llHuiYuan.visibility = GONE
    }
}
