/*
 * Builds its view lazily as a ProductListView. Once the view exists, it observes the shop list
 * that detailType selects and pushes each update into that view. The view model comes from the
 * activity, so sibling pages share the same lists.
 */
package shop.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import shop.product.viewmodel.ShopViewModel

/**
 * One product page of the shop: the brand's own products ("detail_hikvision") or the other
 * products, read from the shop view model the activity shares.
 */
class ProductDetailFragment : Fragment() {

    val detailType: String? by lazy(DetailTypeArgument(this))

    val productClickHandler: ((View, Int) -> Unit)? by lazy { ProductItemClickHandler(this) }

    /**
     * Scoped to the activity, so each page in it reads the same ShopViewModel instance.
     */
    val viewModel: ShopViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShopViewModel::class.java)
    }

    private val productListView: ProductListView by lazy(ProductListViewFactory(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return productListView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than "detail_hikvision", including null, reads otherProducts.
        if (detailType == "detail_hikvision") {
            // Observed with the view's lifecycle, so updates stop once the view is destroyed.
            viewModel.hikProducts.observe(viewLifecycleOwner) { productListView.setProducts(it) }
        } else {
            viewModel.otherProducts.observe(viewLifecycleOwner) { productListView.setProducts(it) }
        }
    }
}
