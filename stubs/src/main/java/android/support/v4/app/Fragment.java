// Stand-in for the old support library's Fragment (com.android.support, not served by Maven Central):
// the type that ARouter's route processor looks up and that its navigation checks fragments against.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
