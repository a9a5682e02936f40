/*
 * Supplies a TwoLevelCategoryAdapter built on the fragment's activity, which must be attached when
 * invoked.
 */
package app.product.category

/**
 * 二级分类适配器工厂
 */
class TwoLevelCategoryAdapterFactory constructor(private val ownerFragment: ProductCategoryFragment)
    : () -> TwoLevelCategoryAdapter {

    override fun invoke(): TwoLevelCategoryAdapter {
        return TwoLevelCategoryAdapter(ownerFragment.activity!!)
    }
}
