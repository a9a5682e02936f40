package app.order.detail2

import app.mvp.BasePresenterContract

/**
 * Adds nothing to the base contract; it only fixes the view type.
 */
interface OrderDetailContract : BasePresenterContract<OrderDetailView>
