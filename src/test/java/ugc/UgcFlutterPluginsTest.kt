/*
 * Each test sends a method call to a plugin channel the way Dart would. call() encodes it with the
 * standard codec, hands it to the engine's Dart executor, drains the main looper and returns the
 * decoded reply. The storage plugin keeps values per file name, so a key set under "ugc" is not
 * found under "other". It answers false when a call lacks the key. The push plugin answers its
 * platform version and gives a null success for turning push on.
 */
package ugc

import android.app.Application
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app's Flutter plugins as the Dart side reaches them: a method call on their channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UgcFlutterPluginsTest {

    /**
     * Lazy, so the engine is built on first use, inside the Robolectric environment, once per test
     * instance.
     */
    private val engine by lazy { FlutterEngine(RuntimeEnvironment.getApplication()) }

    private fun call(channel: String, method: String, args: Map<String, Any?>?): Any? {
        val codec = StandardMethodCodec.INSTANCE
        // "no reply" stays if the callback never runs, so a silent channel fails the assertion
        // with a readable value.
        var answer: Any? = "no reply"
        engine.dartExecutor.handleMessageFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
            answer = reply?.let { codec.decodeEnvelope(it) }
        }
        // The reply may be posted to the main looper; idling runs it before answer is read.
        ShadowLooper.idleMainLooper()
        return answer
    }

    @Test
    fun storageKeepsWhatDartStoresPerFile() {
        assertEquals(true, call("flutter_storage_lib", "setValue", mapOf("key" to "token", "value" to "abc", "fileName" to "ugc")))
        assertEquals("abc", call("flutter_storage_lib", "getValue", mapOf("key" to "token", "fileName" to "ugc")))
        assertEquals(true, call("flutter_storage_lib", "contains", mapOf("key" to "token", "fileName" to "ugc")))
        assertEquals(false, call("flutter_storage_lib", "contains", mapOf("key" to "token", "fileName" to "other")))
        assertEquals(true, call("flutter_storage_lib", "remove", mapOf("key" to "token", "fileName" to "ugc")))
        assertEquals(false, call("flutter_storage_lib", "contains", mapOf("key" to "token", "fileName" to "ugc")))
    }

    @Test
    fun storageAnswersFalseWhenTheKeyIsMissing() {
        assertEquals(false, call("flutter_storage_lib", "setValue", mapOf("value" to "abc")))
        assertEquals(false, call("flutter_storage_lib", "remove", mapOf("fileName" to "ugc")))
    }

    @Test
    fun pushPluginAnswersThePlatformVersion() {
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, call("push_message_plugin", "getPlatformVersion", null))
    }

    @Test
    fun pushPluginAnswersTurningPushOn() {
        // null here is the success value itself, unlike the "no reply" left when nothing answers.
        assertEquals(null, call("push_message_plugin", "turnOnPush", null))
    }
}
