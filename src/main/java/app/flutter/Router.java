/*
 * Opens a page named by a "prefix?target" string: the flutterPage prefix starts a FlutterBoost
 * activity on a new engine with params, and the nativePage prefix navigates through ARouter with
 * typed nativeArgs. The short overloads add the flutterPage prefix to the name and default
 * requestCode to 0. Any failure, including a string without '?', is logged and returns false, as
 * does an unknown prefix.
 */
package app.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.activity.ActivityStack;

import com.alibaba.android.arouter.facade.Postcard;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Iterator;
import java.util.Map;

public class Router {

    public static boolean openPage(Context context, String pageName, Map params) {
        return openPage(context, "flutterPage?" + pageName, params, 0, null);
    }

    public static boolean openPage(Context context, String pageName, Map params, int requestCode) {
        return openPage(context, "flutterPage?" + pageName, params, requestCode, null);
    }

    public static boolean openPage(Context context,
                                   String url,
                                   Map params,
                                   int requestCode,
                                   Map<String, Object> nativeArgs) {
        // For example "flutterPage?home" splits into ["flutterPage", "home"]; with no '?', reading
        // urlSplit[1] throws and lands in the catch.
        String[] urlSplit = url.split("\\?");

        try {
            if ("flutterPage".equals(urlSplit[0])) {

                BoostFlutterActivity.NewEngineIntentBuilder builder = BoostFlutterActivity.withNewEngine();
                builder.url(urlSplit[1]);
                // Only params reaches the Flutter page; nativeArgs is not used on this branch.
                builder.params(params);
                builder.backgroundMode(BoostFlutterActivity.BackgroundMode.opaque);
                Intent intent = builder.build(context);

                // requestCode applies only when an Activity can start the page for a result.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // A context outside an activity (the deep link's application context) starts it in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                return true;
            } else if ("nativePage".equals(urlSplit[0])) {
                Postcard ac = ARouter.getInstance().build(urlSplit[1]);
                if (nativeArgs != null) {
                    Iterator<String> keys = nativeArgs.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        Object tmp = nativeArgs.get(key);
                        // Only String, Integer, Boolean and Double values are copied; values of
                        // any other type are skipped without notice.
                        if (tmp instanceof String) {
                            ac.withString(key, (String) tmp);
                        } else if (tmp instanceof Integer) {
                            ac.withInt(key, (int) tmp);
                        } else if (tmp instanceof Boolean) {
                            ac.withBoolean(key, (boolean) tmp);
                        } else if (tmp instanceof Double) {
                            ac.withDouble(key, (double) tmp);
                        }
                    }
                }
                // Navigation starts from the top activity of ActivityStack, not from the passed
                // context.
                ac.navigation(ActivityStack.getInstance().getTopActivity(), requestCode);
                return true;
            }
        } catch (Throwable t) {
            Log.e("Router", "openPage failed: " + url, t);
        }
        // Reached for an unrecognised prefix or after a caught failure.
        return false;
    }
}
