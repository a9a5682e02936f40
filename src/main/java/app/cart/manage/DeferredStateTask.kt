/*
 * Runnable that passes its task to the fragment's runWhenIdle when run.
 */
package app.cart.manage

class DeferredStateTask(private val presenter: CartFragment, private val task: () -> Unit) : Runnable {
    override fun run() {
        presenter.runWhenIdle(task)
    }
}
