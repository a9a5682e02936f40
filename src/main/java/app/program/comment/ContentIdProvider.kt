package app.program.comment

import com.hikvision.quavinix.detail.QuaviNixDetailActivity

class ContentIdProvider(private val activity: QuaviNixDetailActivity) : () -> Int {
    override fun invoke(): Int =
        activity.intent.getIntExtra("contentId", -1)
}
