// Stand-in for the Baidu map SDK (not served by Maven Central): the SDK start, which has nothing to load here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
