/*
 * Opens a Flutter page through Router.openPage, either from a given Context or from the activity
 * that ActivityStack reports as topmost. The variants differ only in whether params and flags are
 * passed; null is sent when no params are given.
 */
@file:JvmName("FlutterNavKt")

package app.flutter

import android.content.Context
import app.activity.ActivityStack

fun Context.openFlutterPage(path: String, params: Map<String, Any>) {
    Router.openPage(this, path, params)
}

fun Context.openFlutterPage(path: String) {
    Router.openPage(this, path, null)
};

fun openFlutterPageByPath(path: String) {
    Router.openPage(ActivityStack.getInstance().topActivity, path, null);
}

fun openFlutterPageWithMap(path: String, params: Map<String, Any?>) {
    Router.openPage(ActivityStack.getInstance().topActivity, path, params);
}

fun openFlutterPageWithMapAndFlags(path: String, params: Map<String, Any?>, flags: Int) {
    Router.openPage(ActivityStack.getInstance().topActivity, path, params, flags);
}
