/*
 * Each call creates a new, empty queue holding at most five Longs.
 */
package app.live.invitation

import java.util.concurrent.ArrayBlockingQueue

internal object LongQueueProvider {
    operator fun invoke(): ArrayBlockingQueue<Long> {
        return ArrayBlockingQueue(5)
    }
}
