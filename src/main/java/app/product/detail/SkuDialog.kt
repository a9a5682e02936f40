/*
 * Shows a bottom sheet for picking a product SKU and an amount, then buying or adding to the cart.
 * The ViewModel comes from ViewModelLazy built on the host activity's store and factory, so the
 * dialog uses the activity's own ProductDetailB2BViewModel. onCreate sets the layout and wires the
 * list, and only then subscribes. The SKU list flows through SkuListObserver into applySkus, and
 * the detail sets the product image. The confirm button's tag, set by showWithBuyMode, decides
 * whether confirm just closes the dialog or also adds to the cart.
 */
package app.product.detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import app.auth.LoginRouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.dialog.scaleDialog
import com.dalsabex.base.ui.recycleview.adapter.CommonAdapter
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.dalsabex.base.ui.widget.MaxHeightRecyclerView
import app.screen.DensityUtils
import app.account.AccountManager
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import com.hikvision.product.detail.BaseAnchorActivity
import com.hikvision.product.detail.vm.ProductDetailB2BViewModel
import com.hikvision.product.detail.vm.getProductDetail
import com.hikvision.product.detail.vm.getSkuList

class SkuDialog(val mContext: Context) : Dialog(mContext), View.OnClickListener {

    /**
     * This is null unless the context is a BaseMVVMActivity. vm reads it with !!, so any ViewModel
     * access needs such a context.
     */
    private val vmLazy: Lazy<ProductDetailB2BViewModel>? = (mContext as? BaseMVVMActivity<*>)?.let {
        ViewModelLazy(ProductDetailB2BViewModel::class, ActivityStoreHolder(it), ActivityFactoryHolder(it))
    }
    private val adapterLazy: Lazy<CommonAdapter<Sku>> = lazy(SkuAdapterFactory)

    /**
     * One dp in pixels; SkuSpacingDecoration multiplies it to size the row gaps.
     */
    val spacing = DensityUtils.dpToPx(1)

    fun setItemClick(itemClick: (view: View, position: Int) -> Unit): SkuDialog {
        adapter.setClickListener(itemClick)
        return this
    }

    private val adapter: CommonAdapter<Sku>
        get() = adapterLazy.value

    private fun observeViewModel() {
        // The detail observer needs a BaseAnchorActivity context and the SKU observer needs a
        // LifecycleOwner. Both are tied to the activity's lifecycle, not the dialog's.
        vm.getProductDetail().observe(mContext as BaseAnchorActivity<*>, ProductImageObserver<Any>(this))
        vm.getSkuList().observe(mContext as LifecycleOwner, SkuListObserver(this))
    }

    private val vm: ProductDetailB2BViewModel
        get() = vmLazy!!.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_product_sku)

        window?.run {
            setWindowAnimations(R.style.product_options_popup_window_anim_style)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<MaxHeightRecyclerView>(R.id.rvSku).addItemDecoration(
            SkuSpacingDecoration(this)
        )
        findViewById<MaxHeightRecyclerView>(R.id.rvSku).adapter = adapter
        // Observers are attached only after setContentView, because both callbacks look up views
        // in this layout.
        observeViewModel()
        scaleDialog(heightScale = 0.85)
    }

    /**
     * Every selected SKU rewrites the stock and price, so if several are selected the last one
     * wins. With none selected, the labels and the button keep their previous state.
     */
    fun applySkus(list: List<Sku>?) {
        adapter.setData(list)
        adapter.notifyDataSetChanged()
        list?.apply {
            for (sku in this) {
                if (sku.select) {
                    findViewById<TextView>(R.id.tvSpecNum)?.apply {
                        text = sku.stockDesc
                    }
                    // A price of exactly 0.0 shows the no-price text and disables confirm. Any
                    // other price is formatted with two decimals, for example 12.5 becomes ¥12.50.
                    if (sku.price == 0.0) {
                        findViewById<TextView>(R.id.tvPrice)?.apply {
                            text = "暂无价格"
                        }
                        findViewById<Button>(R.id.btnConfirm)?.apply {
                            isEnabled = false
                        }
                    } else {
                        findViewById<TextView>(R.id.tvPrice)?.apply {
                            text = String.format("¥%.2f", sku.price)
                        }
                        findViewById<Button>(R.id.btnConfirm)?.apply {
                            isEnabled = true
                        }
                    }
                }
            }
        }
    }

    fun showWithBuyMode(buyed: Boolean) {
        // The tag is set after show(), which has already run onCreate on the first show, so the
        // button exists when it is looked up.
        super.show()
        if (buyed) {
            findViewById<Button>(R.id.btnConfirm).tag = "buy"
        } else {
            findViewById<Button>(R.id.btnConfirm).tag = null
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<Button>(R.id.btnConfirm) -> {
                // A logged-out user is sent to SMS login and the dialog stays open. In buy mode
                // confirm only dismisses. Otherwise the stepper amount is added to the cart before
                // dismissing.
                if (AccountManager.isLoggedIn()) {
                    if (findViewById<Button>(R.id.btnConfirm).tag == "buy") {
                        dismiss()
                    } else {
                        //加入购物车
                        vm.addToShoppingCart(findViewById<AmountAddSubtractView>(R.id.amountAddSubtract).amount)
                        dismiss()
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            findViewById<ImageView>(R.id.ivClose) -> dismiss()
        }
    }
}
