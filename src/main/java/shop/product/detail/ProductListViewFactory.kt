package shop.product.detail

import com.dalsabex.base.ui.widget.EmptyStatusView

class ProductListViewFactory(
    private val fragment: ProductDetailFragment
) : () -> ProductListView {
    override fun invoke(): ProductListView {
        // Throws when the fragment is detached, since activity is then null.
        return ProductListView(fragment.activity!!).apply {
            // With no productClickHandler the listener is null, so items do not respond to clicks.
            setOnItemClickListener(fragment.productClickHandler?.let { ClickListenerAdapter(it) })
            setEmptyView<EmptyStatusView>(EmptyStatusView(fragment.activity).apply {
                // Shown only while the list has no items.
                setMessage("暂无其他商品")
            })
        }
    }
}
