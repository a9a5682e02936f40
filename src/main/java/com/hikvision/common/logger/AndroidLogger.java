/*
 * Sends debug, info and error calls to logcat at the matching level under a fixed tag. The tag is
 * the simple class name, a given domain string, or AppLog from the nested factory's no-argument
 * method. Each call builds its text with join and picks its Throwable with throwableOf, so the
 * same argument array feeds both.
 */
package com.hikvision.common.logger;

import android.util.Log;

/**
 * Writes to logcat under the domain name; a trailing Throwable is logged with its stack trace.
 */
public class AndroidLogger extends Logger {

    private final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> domain) {
        return new AndroidLogger(domain.getSimpleName());
    }

    @Override
    public void debug(Object... messages) {
        Log.d(tag, join(messages), throwableOf(messages));
    }

    @Override
    public void info(Object... messages) {
        Log.i(tag, join(messages), throwableOf(messages));
    }

    @Override
    public void error(Object... messages) {
        Log.e(tag, join(messages), throwableOf(messages));
    }

    /**
     * Joins the non-Throwable arguments with single spaces, so ("load", 3, e) gives "load 3". Null
     * elements appear as null, and a null array gives "null". A Throwable in any position is left
     * out of the text.
     */
    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        if (messages == null) {
            return "null";
        }
        for (Object message : messages) {
            if (message instanceof Throwable) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(message);
        }
        return builder.toString();
    }

    /**
     * Only the last argument is checked, so a Throwable earlier in the list is neither in the text
     * nor logged with its trace.
     */
    private static Throwable throwableOf(Object... messages) {
        if (messages != null && messages.length > 0 && messages[messages.length - 1] instanceof Throwable) {
            return (Throwable) messages[messages.length - 1];
        }
        return null;
    }

    /**
     * This is the factory the Logger base class creates; each getLogger call builds a new instance
     * rather than reusing one.
     */
    static class Factory extends LoggerFactory {
        @Override
        public Logger getLogger() {
            return new AndroidLogger("AppLog");
        }

        @Override
        public Logger getLogger(String domain) {
            return new AndroidLogger(domain);
        }

        @Override
        public Logger getLogger(Class<?> domain) {
            return new AndroidLogger(domain.getSimpleName());
        }
    }
}
