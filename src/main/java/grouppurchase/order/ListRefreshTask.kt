/*
 * Asks the home fragment's view model to fetch the list again, reaching the fragment through the
 * consumer's host.
 */
package grouppurchase.order

class ListRefreshTask(val consumer: PeriodicRefreshConsumer) : Runnable {
    override fun run() {
        consumer.host.vm.fetchList()
    }
}
