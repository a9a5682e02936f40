/*
 * Holds one lazily built ThreadPoolExecutor for background work, sized from the processor count.
 */
package app.thread

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

object ThreadPools {
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * With 8 processors this is max(2, min(7, 4)) = 4; with 1 processor it is 2.
     */
    private val corePoolSize = max(2, min(cpuCount - 1, 4))
    private val maxPoolSize = cpuCount * 2 + 1
    private var keepAliveSeconds = 30
    /**
     * Threads above the core size start only once these 10 slots are full; with the pool at
     * maxPoolSize and the queue full, the executor's default rejection policy throws.
     */
    private val workQueue = ArrayBlockingQueue<Runnable>(10)
    private val threadFactory = NamedThreadFactory()

    val threadPool: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveSeconds.toLong(),
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
        )
    }

}
