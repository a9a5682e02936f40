/*
 * Forwards GeTui SDK log lines to Logcat at info level under the tag PUSH_LOG.
 */
package push

import android.util.Log
import com.igexin.sdk.IUserLoggerInterface

object PushLogger : IUserLoggerInterface {
    override fun log(log: String?) {
        Log.i("PUSH_LOG", log)
    }
}
