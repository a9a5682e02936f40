// Stand-in for the Flutter engine's Android API (not served by Maven Central): the view Flutter draws into (draws nothing here).
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {

    public FlutterView(Context context) {
        super(context);
    }

    public enum RenderMode {
        surface,
        texture
    }
}
