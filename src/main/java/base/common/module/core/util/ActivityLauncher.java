package base.common.module.core.util;

import android.content.Context;
import android.content.Intent;

/** Starts an activity of the given class (written from its caller, the B2B profile). */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
