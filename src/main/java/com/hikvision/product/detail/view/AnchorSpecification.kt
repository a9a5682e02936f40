/*
 * Specification section that lists Sku items in a RecyclerView and passes clicks and long clicks
 * to listeners set by the caller. The view keeps one backing list, which setListData empties and
 * refills before asking the adapter to redraw. getLiveDataList returns that same list.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.hikvision.product.R
import com.hikvision.product.bean.Sku

import app.screen.DensityUtils
import app.product.detail.anchor.SkuAdapterProvider
import app.product.detail.anchor.SpacingDecoration
import app.recycler.adapter.SimpleListAdapter

import kotlinx.android.synthetic.main.product_layout_anchor_specification.*

class AnchorSpecification : FrameLayout,View.OnLongClickListener {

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

    private val dataList = ArrayList<Sku>()
    var itemLongClick : ((v:View,pos:Int)->Unit)? = null

    // Built on first access, which happens inside initView; dataList already exists by then
    // because property initializers run before a secondary constructor's body.
    private val skuAdapter : SimpleListAdapter<Sku> by lazy (SkuAdapterProvider(this@AnchorSpecification))


    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.product_layout_anchor_specification,this,true)
        rvSku.addItemDecoration(SpacingDecoration(DensityUtils.dpToPx(1)))
        rvSku.adapter = skuAdapter
        skuAdapter.submitList(dataList)
    }

    override fun onLongClick(v: View): Boolean {
        // The tag of the long-pressed view must hold its position as an Int, or the cast throws;
        // returning true consumes the event even when no listener is set.
        itemLongClick?.invoke(v,v.tag as Int)
        return true
    }

    fun setItemClick(itemClick : ((view:View, pos:Int)->Unit)?){
         skuAdapter.clickListener = itemClick
    }

    fun getLiveDataList() = dataList

    fun setListData(list:List<Sku>?){
        // A null or empty list leaves the section empty, and the redraw still follows.
        dataList.clear()
        if(!list.isNullOrEmpty()){
            dataList.addAll(list)
        }
        skuAdapter.notifyDataSetChanged()
    }
}
