/*
 * Presenter contract for the order list, bound to OrderListView; it adds no members.
 */
package app.order

import app.mvp.BasePresenterContract

interface OrderListPresenterContract : BasePresenterContract<OrderListView> {
}
