/*
 * Bottom action bar of a product page with compare, menu, customer service, add-to-cart and buy
 * buttons. Its layout methods hide buttons and widen add-to-cart by raising its weight in the
 * parent LinearLayout.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.hikvision.product.R

import kotlinx.android.synthetic.main.product_layout_bottom_funarea.*

class BottomFunArea : FrameLayout{

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout(){
        LayoutInflater.from(context).inflate(R.layout.product_layout_bottom_funarea,this,true)
    }

    fun setAddCartFullWidth(){
        tvBuy.visibility = GONE
        tvJoinPk.visibility = GONE
        tvJoinMenu.visibility = GONE
        ( tvAddCart.layoutParams as LinearLayout.LayoutParams).weight = 12f
        // Setting the same params back makes the view lay itself out again with the new weight.
        tvAddCart.layoutParams = tvAddCart.layoutParams
    }

    fun setBuyHiddenLayout(){
        tvBuy.visibility = GONE
        ( tvAddCart.layoutParams as LinearLayout.LayoutParams).weight = 8f
        tvAddCart.layoutParams = tvAddCart.layoutParams
    }

    fun setBuyEnable(isEnable:Boolean) {
        tvBuy.isEnabled = isEnable
    }

    fun setAddCartEnable(isEnable:Boolean) {
        tvAddCart.isEnabled = isEnable
    }

    // One listener serves all five buttons, so it must tell them apart by the clicked view;
    // returning this allows chaining.
    fun setOnClickListeners(click: OnClickListener ):BottomFunArea{
        listOf(
            tvJoinPk,
            tvJoinMenu,
            tvCustomerService,
            tvAddCart,
            tvBuy
        ).forEach {
            it?.setOnClickListener(click)
        }
        return this
    }

    fun setJoinPkState(state:Boolean){
        if(state){
            // True switches the text to the remove-from-compare label, and false switches it back
            // to the add label.
            tvJoinPk.text="移除对比"
        }else{
            tvJoinPk.text = "加入对比"
        }
    }

}
