// Stand-in for the old support library's AppCompatActivity (com.android.support, not served by Maven
// Central), which JiaoZi's player (cn.jzvd 6.4.1) looks its page up as before going full screen: no
// page of the app is one (they are AndroidX's), so the player falls back to the plain activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return null;
    }
}
