/*
 * Presenter bound to SkuSpecView, adding no members to BasePresenter.
 */
package mall.sku.cache

import app.mvp.BasePresenter

class SkuSpecPresenter : BasePresenter<SkuSpecView>()
