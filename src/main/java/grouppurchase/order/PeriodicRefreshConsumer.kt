/*
 * Each emitted tick posts a list refresh task to the task dispatcher; the tick's value is ignored.
 */
package grouppurchase.order

import app.threading.TaskDispatcher

import io.reactivex.functions.Consumer

class PeriodicRefreshConsumer(val host: GroupPurchaseHomeFragment) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        TaskDispatcher.post(ListRefreshTask(this))
    }
}
