package app.order.confirm

import com.hikvision.security.support.b2b.confirmorder.ui.SecKillConfirmActivity

class SecKillIdProvider(private val activity: SecKillConfirmActivity) : Function0<Int> {
    override fun invoke(): Int {
        // Seckill activity id; a missing "id" key reads as 0.
        return activity.intent.extras.getInt("id")
    }
}
