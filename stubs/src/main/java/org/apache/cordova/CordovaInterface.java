// Stand-in for Apache Cordova 3.x (org.apache.cordova; Maven Central serves only 10.0.0, whose WebView, activity and plugin API differ from the callers): what a plugin may ask of its activity.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

public interface CordovaInterface {

    Activity getActivity();

    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode, boolean keepRunning);
}
