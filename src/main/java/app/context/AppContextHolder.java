package app.context;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class AppContextHolder {
    public static boolean enabled = true;
    public static Application application;

    public static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    public static boolean isDebuggable() {
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        return (null != applicationInfo
                && ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
    }


        public static boolean isEnabled() {
        return enabled;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setEnabled(boolean enabled) {
        AppContextHolder.enabled = enabled;
    }
}
