package grouppurchase.order

/**
 * Runs the host's list fetch on the dispatcher.
 */
class DetailRefreshTask(val outer: PeriodicRefreshConsumer) : Runnable {
    override fun run() {
        outer.host.vm.fetchList()
    }
}
