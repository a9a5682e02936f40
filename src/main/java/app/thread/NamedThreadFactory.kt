/*
 * Names each thread with a per-factory counter starting at 0; the atomic increment keeps numbers
 * distinct under concurrent calls.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
    private val counter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return Thread(r, "WorkerThreadPool thread:" + counter.getAndIncrement())
    }
}
