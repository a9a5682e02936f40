/*
 * Creates a main-looper Handler; MediaSaver.handler uses it lazily.
 */
package app.media.save

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }
