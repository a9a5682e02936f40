/*
 * Opens the invitation card activity through the router with a LiveDetailBean passed as a
 * parcelable, waits for it, and reads the screen's text. The first test checks the live's title,
 * lecturer, title line, start time and QR code. The second passes a live with no name, title or
 * start time and checks that the lecturer label is not followed by "null". The @After method stops
 * what UgcJobs.start began.
 */
package ugc

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live room's invitation card (/ugc/InvitationCardActivity): the live's details and its QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvitationCardTest {

    @After
    fun close() = UgcJobs.stop()

    @Test
    fun theCardShowsTheLiveAndItsQrCode() {
        val screen = UgcJobs.start()
        // The share link is the only field the QR code needs; nullable fields are left null.
        val live = LiveDetailBean(contentId = 5, title = "Night vision in practice", userId = "2", name = "Chen",
            userAvatar = null, userTitle = "Engineer", noticeStartTime = null, noticeEndTime = null, liveStatus = 1,
            cover = null, content = null, startTime = "2026-12-20 19:30:00", endTime = null, videoDuration = null,
            liveShareUrl = "https://live.example.invalid/5", playUrl = null)
        ARouter.getInstance().build("/ugc/InvitationCardActivity").withParcelable("liveDetail", live).navigation()
        UgcJobs.waitFor(screen, "invitation card") { screen.current() is InvitationCardActivity }
        val card = screen.current()
        // The QR code's drawable is set after the card opens, so it is waited for before the text
        // is read.
        UgcJobs.waitFor(screen, "QR code") { card.findViewById<ImageView>(R.id.ivQrCode)!!.drawable != null }
        val shown = screen.text()
        assertTrue(shown, shown.contains("\"Night vision in practice\""))
        assertTrue(shown, shown.contains("\"讲师：Chen\""))
        assertTrue(shown, shown.contains("\"Engineer\""))
        assertTrue(shown, shown.contains("\"直播时间：2026-12-20 19:30\""))
    }

    @Test
    fun aLiveWithoutLecturerNameShowsNoNull() {
        val screen = UgcJobs.start()
        // Name, userTitle and startTime are all null here, so each of their views has to cope with
        // a missing value.
        val live = LiveDetailBean(contentId = 5, title = "Night vision in practice", userId = "2", name = null,
            userAvatar = null, userTitle = null, noticeStartTime = null, noticeEndTime = null, liveStatus = 1,
            cover = null, content = null, startTime = null, endTime = null, videoDuration = null,
            liveShareUrl = "https://live.example.invalid/5", playUrl = null)
        ARouter.getInstance().build("/ugc/InvitationCardActivity").withParcelable("liveDetail", live).navigation()
        UgcJobs.waitFor(screen, "invitation card") { screen.current() is InvitationCardActivity }
        val shown = screen.text()
        // In screen.text() quotes enclose a view's whole text, so a closing quote right after the
        // label means nothing, not "null", follows it.
        assertTrue(shown, shown.contains("\"讲师：\""))
    }
}
