/*
 * Checks that a live room's STOMP chat subscribes again when connectivity returns. UgcJobs starts
 * the app, a ConnectionManager is registered as the websocket service, and a deep link opens room
 * 901, while LiveChatSocket counts subscriptions to the room's topic. The test then nulls the
 * active network, disconnects the client and waits for a lifecycle event other than OPENED.
 * Finally it restores the network with a connectivity broadcast and waits for a new subscription
 * on a connected client.
 */
package base

import android.content.Intent
import android.net.ConnectivityManager
import app.deeplink.DeepLinkRouter
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import d.m.e.websocket.ConnectionManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.locator.ServiceLocator
import stubs.server.LiveChatSocket
import ua.naiksoftware.stomp.LifecycleEvent
import ugc.UgcJobs
import websocket.client.BaseStompClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The network state receiver the app's start registers: when the network comes back, a live room
 * whose chat connection dropped connects again and listens to the room's comments again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkObserverTest {

    /**
     * Looks the service up on every call, so close reaches whatever connection manager the test
     * registered.
     */
    private fun chat() = ServiceLocator.getService("websocket") as ConnectionManager

    @After
    fun close() {
        (chat().getConnection("liveroom") as? BaseStompClient)?.stompClient?.disconnect()
        UgcJobs.stop()
    }

    @Test
    fun theLiveRoomsChatComesBackWithTheNetwork() {
        val screen = UgcJobs.start()
        ServiceLocator.registerService("websocket", ConnectionManager.createClient())
        val topic = "/topic/chat/901"
        // The count taken before navigation is the baseline; waiting for it to grow proves the
        // room subscribed after it opened.
        val opened = LiveChatSocket.subscribes(topic)
        DeepLinkRouter.route(RuntimeEnvironment.getApplication(), mapOf("page" to "live", "contentId" to "901")) { _, _ -> }
        UgcJobs.waitFor(screen, "the room listening to its chat") {
            screen.current() is LiveRoomActivity && LiveChatSocket.subscribes(topic) > opened
        }

        // the phone loses its network, and the chat connection drops with it
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The connected network info is kept so the same object can be put back before the
        // broadcast.
        val connected = connectivity.activeNetworkInfo
        val network = shadowOf(connectivity)
        network.setActiveNetworkInfo(null)
        val stomp = (chat().getConnection("liveroom") as BaseStompClient).stompClient
        val dropped = AtomicBoolean()
        val watch = stomp.lifecycle().subscribe { if (it.type != LifecycleEvent.Type.OPENED) dropped.set(true) }
        stomp.disconnect()
        UgcJobs.waitFor(screen, "the chat dropped") { dropped.get() }
        watch.dispose()
        val before = LiveChatSocket.subscribes(topic)
        assertFalse(stomp.isConnected)

        network.setActiveNetworkInfo(connected)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        UgcJobs.waitFor(screen, "the room listening to its chat again") {
            LiveChatSocket.subscribes(topic) > before && stomp.isConnected
        }
    }
}
