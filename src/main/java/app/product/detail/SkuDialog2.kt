/*
 * Bottom dialog for choosing a product SKU and quantity, then buying at once or adding to the
 * cart. It uses the host activity's ProductViewModel. onCreate wires the layout, list and
 * observers, so DetailObserver fills in price and image and SkuListObserver2 feeds updateSkus.
 * setBuyMode shows the dialog and tags the confirm button, and onClick reads that tag to either
 * build an order and open confirmation or call addToShoppingCart. Logged-out users are sent to SMS
 * login instead. The host must be a BaseMVVMActivity that is also a BaseAnchorActivity.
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
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.SimpleItemAnimator
import app.account.AccountManager
import app.auth.LoginRouter
import app.dialog.setScaleDialog
import app.router.navigateWithJob
import app.screen.DensityUtils
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.recycleview.adapter.CommonAdapter
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.dalsabex.base.ui.widget.MaxHeightRecyclerView
import com.hikvision.product.R
import com.hikvision.product.bean.ProductConfirmOrderBean
import com.hikvision.product.bean.ProductDetailBean
import com.hikvision.product.bean.Sku
import com.hikvision.product.detail.BaseAnchorActivity
import app.product.detail2.ProductViewModel

class SkuDialog2(mContext: Context) : Dialog(mContext), View.OnClickListener {
    /**
     * Null when the context is not a BaseMVVMActivity; otherwise the activity-scoped viewModels
     * delegate gives the dialog the same instance the activity holds.
     */
    private val viewModel = run {
        val wrappedContext = if (mContext is BaseMVVMActivity<*>) {
            mContext
        } else {
            null
        }
        wrappedContext?.viewModels<ProductViewModel>()
    }
    private val context = mContext

    /**
     * Reading this resolves the lazy view model, so it only works when the context check above
     * succeeded.
     */
    val vm: ProductViewModel
        get() = viewModel!!.value

    /**
     * Lazy, so whichever of onCreate, setOnItemClickListener or updateSkus runs first creates the
     * adapter.
     */
    private val adapter by lazy {
        val adapter = CommonAdapter<Sku>(R.layout.item_product_sku2) { itemView, item, position ->
            // Sku carries only its selected flag, so only the selected and default styles apply.
            when (if (item.select) "SELECTED" else "") {
                "SELECTED" -> {
                    itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_f56b3d
                        )
                    )
                    itemView.isSelected = true
                }

                "UNLIMITED" -> {
                    itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_0B6DFF
                        )
                    )
                    itemView.isSelected = false
                }

                "LIMITED" -> {
                    itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_808080
                        )
                    )
                    itemView.isEnabled = false
                }

                else -> {
                    itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                        itemView.context.resources.getColor(
                            R.color.color_333333
                        )
                    )
                    // Reset here because recycled item views keep the selected state of the item
                    // they showed before.
                    itemView.isSelected = false
                }
            }
            itemView.findViewById<TextView>(R.id.tvName).text = item.productName
        }
        adapter
    }

    /**
     * One dp in pixels; SkuItemDecoration multiplies it to get the list's margins.
     */
    val spacing = DensityUtils.dpToPx(1)
    fun observeViewModel() {
        // Both observers are bound to the host's lifecycle, so LiveData only delivers while it is
        // started and delivers the latest value on becoming active.
        vm.productDetail.observe(context as BaseAnchorActivity<*>, DetailObserver<ProductDetailBean>(this))
        vm.skuList.observe(context as LifecycleOwner, SkuListObserver2<List<Sku>>(this))
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared against views looked up in this layout, so each branch
            // matches that exact instance.
            findViewById<Button>(R.id.btnConfirm) -> {
                //立即购买或加入购物车
                if (AccountManager.isLoggedIn()) {
                    // The tag written by setBuyMode selects buy-now here and add-to-cart
                    // otherwise.
                    if (findViewById<Button>(R.id.btnConfirm).tag == "buy") {
                        val subTitle = vm.productDetail.let {
                            it.value?.spuBean?.subTitle
                        }
                        val spuName = vm.productDetail.let {
                            it.value?.spuBean?.name
                        }
                        vm.productDetail.let {
                            // For example, sapPrice 12.5 and amount 3 give countPrice 37.5. With
                            // no sku loaded nothing is opened, but the dialog still closes.
                            it.value?.skuBean?.let { sku ->
                                val product = ProductConfirmOrderBean.OrderProduct("", "",
                                    itemId = sku.spuId.toString(), productId = sku.productId.toString(),
                                    quantity = findViewById<AmountAddSubtractView>(
                                        R.id.amountAddSubtract).amount, skuName = sku.name, productName = spuName,
                                    subTitle = subTitle, productImage = sku.picUrl, productPrice = sku.sapPrice,
                                    countPrice = sku.sapPrice * findViewById<AmountAddSubtractView>(
                                        R.id.amountAddSubtract).amount, productType = 2)
                                navigateWithJob("/home/ProductConfirmOrderActivity",
                                    ProductRouteParamsSetter(product))
                            }
                        }
                        dismiss()
                    } else {
                        // The ids may be null if no detail has arrived; the call is made with them
                        // as they are, and the dialog then closes.
                        vm.addToShoppingCart(
                            vm.productDetail.let {
                                it?.value?.skuBean?.spuId
                            },
                            vm.productDetail.let {
                                it?.value?.skuBean?.productId
                            },
                            findViewById<AmountAddSubtractView>(R.id.amountAddSubtract).amount
                        )
                        dismiss()
                    }
                } else {
                    // No dismiss here, so the dialog stays open for another try after login.
                    LoginRouter.openSmsLogin()
                }
            }

            findViewById<ImageView>(R.id.ivClose) -> {
                dismiss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any findViewById below and before observeViewModel, whose observers
        // look up views in this layout.
        setContentView(R.layout.dialog_product_sku)
        window?.setWindowAnimations(R.style.product_options_popup_window_anim_style)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)

        (findViewById<MaxHeightRecyclerView>(R.id.rvSku).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<MaxHeightRecyclerView>(R.id.rvSku).addItemDecoration(SkuItemDecoration(this))
        findViewById<MaxHeightRecyclerView>(R.id.rvSku).adapter = adapter
        // Runs after the adapter is attached, so a SKU list delivered at once on registration has
        // somewhere to go.
        observeViewModel()
        setScaleDialog(f2 = 0.85)
    }

    /**
     * Returns this for chaining; the adapter calls the listener with the clicked item view and its
     * position.
     */
    fun setOnItemClickListener(itemClick: ((View, Int) -> Unit)): SkuDialog2 {
        adapter.setClickListener(itemClick)
        return this
    }

    fun updateSkus(list: List<Sku>?) {
        // Replaces the whole list and rebinds every row; a null list is handed to the adapter
        // unchanged.
        adapter.setData(list)
        adapter.notifyDataSetChanged()
    }

    fun setBuyMode(buyNow: Boolean) {
        // show() runs first because it triggers onCreate on first display, which sets the content
        // view; before that the button lookup would find nothing.
        show()
        if (buyNow) {
            findViewById<Button>(R.id.btnConfirm).tag = "buy"
        } else {
            // Clearing the tag makes onClick take the add-to-cart path.
            findViewById<Button>(R.id.btnConfirm).tag = null
        }
    }
}
