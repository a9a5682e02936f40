// Stand-in for the Sentry 1.x Android client factory (io.sentry:sentry-android 1.x, not served by Maven Central): the plain client factory of io.sentry:sentry 1.7.30.
package io.sentry.android;

import android.content.Context;

import io.sentry.DefaultSentryClientFactory;

public class AndroidSentryClientFactory extends DefaultSentryClientFactory {

    public AndroidSentryClientFactory(Context ctx) {
    }
}
