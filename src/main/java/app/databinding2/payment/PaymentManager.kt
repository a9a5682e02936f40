package app.databinding2.payment

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs payment tasks one at a time off the main thread, since the cashier call blocks.
 */
class PaymentManager private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun submit(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val shared by lazy { PaymentManager() }

        @JvmStatic
        fun getInstance(): PaymentManager = shared
    }
}
