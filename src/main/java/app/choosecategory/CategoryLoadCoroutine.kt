/*
 * Suspending use case that loads the category list from the repository.
 */
package app.choosecategory

/**
 *    function: 加载分类列表
 */
class CategoryLoadCoroutine(
    private val source: CategoryRepository,
) {
    suspend operator fun invoke() = source.loadCategoryList()
}
