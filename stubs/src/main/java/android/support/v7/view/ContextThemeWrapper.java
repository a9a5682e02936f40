// Stand-in for the old support library's ContextThemeWrapper (see app.AppCompatActivity here), which
// JiaoZi's player unwraps while it looks for its page.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {

    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
