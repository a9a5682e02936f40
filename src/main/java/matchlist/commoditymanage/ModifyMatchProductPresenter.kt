package matchlist.commoditymanage

import app.base.core.mvp.BasePresenterContract

/**
 * Presenter contract for the product-modification screen.
 */
interface ModifyMatchProductPresenter : BasePresenterContract<ModifyMatchProductView>
