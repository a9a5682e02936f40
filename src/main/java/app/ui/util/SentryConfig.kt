/*
 * Sets up the Sentry client and sends single info events. initSentry picks the DSN by environment:
 * the production branch looks up the stored sentry_android value, and other builds start Sentry
 * with an empty DSN. captureSentryEvent builds an INFO event carrying a caller-supplied checksum
 * and message, then sets a user on the shared Sentry context.
 */
package app.ui.util

import android.app.Application
import app.cache.PrefsHelper
import app.context.AppContextHolder
import app.log.Logger
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.UserBuilder
import java.util.regex.Pattern

private val emptyPattern = Pattern.compile("")

fun Application.initSentry() {
    if (AppContextHolder.isProduction()) {
        Logger.log("---------------初始化sentry线上环境---------------")
        val sentry_android = PrefsHelper.getString("sentry_android")
        if (emptyPattern.matcher(sentry_android).matches()) {
            Sentry.init(sentry_android, AndroidSentryClientFactory(this))
        } else {
            Sentry.init("", AndroidSentryClientFactory(this))
        }
    } else {
        Logger.log("")
        Sentry.init("", AndroidSentryClientFactory(this))
    }
}

fun captureSentryEvent(checksumMD5: String, msg: String) {
    val event = EventBuilder()
    event.withLevel(Event.Level.INFO)
    event.withChecksum(checksumMD5)
    event.withMessage(msg)
    Sentry.capture(event)
    // The user is set after capture, so it is on the context only for events sent later, not for
    // this one.
    val context = Sentry.getContext()
    val builder = UserBuilder()
    builder.setEmail("")
    context.setUser(builder.build())
}
