package app.order.detail2

import core.base.mvp.BasePresenterContract

/**
 * Adds nothing to the base contract; it only fixes the view type.
 */
interface OrderDetailContract : BasePresenterContract<OrderDetailView>
