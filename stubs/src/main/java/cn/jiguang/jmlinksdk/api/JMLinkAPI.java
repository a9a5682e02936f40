// Stand-in for the JMLink deep-link SDK (not served by Maven Central): hands an opened link's parameters to the registered handler.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * routerV2 with the uri an activity was opened with gives the registered handler, on the main
 * thread, the uri's query parameters. With no uri (the deferred link the SDK would ask its server
 * for) nothing is reported.
 */
public class JMLinkAPI {
    private static final String TAG = "JMLinkAPI";
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugMode;
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        final JMLinkResponse target = response;
        if (uri == null || target == null) {
            return;
        }
        final JMLinkResponseObj obj = new JMLinkResponseObj();
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        obj.paramMap = params;
        obj.uri = uri;
        obj.source = uri.getScheme();
        obj.type = "scheme";
        if (debugMode) {
            Log.d(TAG, "routerV2 " + uri + " -> " + params);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.response(obj);
            }
        });
    }
}
