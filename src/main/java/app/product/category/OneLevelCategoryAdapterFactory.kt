/*
 * Supplies a OneLevelCategoryAdapter built on the fragment's activity, which must be attached when
 * invoked.
 */
package app.product.category

/**
 * 一级分类适配器工厂
 */
class OneLevelCategoryAdapterFactory constructor(private val ownerFragment: ProductCategoryFragment)
    : () -> OneLevelCategoryAdapter {

    override fun invoke(): OneLevelCategoryAdapter {
        return OneLevelCategoryAdapter(ownerFragment.activity!!)
    }
}
