/*
 * Puts the live id, parsed to a Long, into a Postcard under liveId.
 */
package app.deeplink

import com.alibaba.android.arouter.facade.Postcard

class LiveRoomArgs(private val liveId: String) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withLong("liveId", liveId.toLong())
    }
}
