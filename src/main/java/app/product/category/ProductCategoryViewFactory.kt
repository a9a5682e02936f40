package app.product.category

/**
 * 一级分类适配器工厂
 */
class ProductCategoryViewFactory constructor(private val ownerFragment: ProductCategoryFragment)
    : () -> ProductCategoryItemHolder {

    /**
     * Needs the fragment attached to an activity, or the !! throws.
     */
    override fun invoke(): ProductCategoryItemHolder {
        return ProductCategoryItemHolder(ownerFragment.activity!!)
    }
}
