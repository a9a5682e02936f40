/*
 * View contract for the spec screen, adding nothing to BaseView.
 */
package mall.sku.cache

import app.mvp.BaseView

interface SkuSpecView : BaseView
