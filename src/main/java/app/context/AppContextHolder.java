/*
 * Keeps the process-wide Application and two switches in static fields so code without a Context
 * can reach them. init or setApplication must run before getContext, getApplication or
 * isDebuggable, which read the field without a null check.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppContextHolder {
    public static boolean enabled = true;
    public static Application application;

    public static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the ApplicationInfo, so the answer follows the build's debuggable
     * attribute and not the production flag.
     */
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

    /**
     * Set only through setProduce and independent of the debuggable flag; defaults to false.
     */
    public static boolean production;

    public static void init(Application application) {
        setApplication(application);
    }

    public static Context getContext() {
        return application;
    }

    public static void setProduce(boolean produce) {
        production = produce;
    }

    public static boolean isProduction() {
        return production;
    }

    public static boolean isDebug() {
        return isDebuggable();
    }
}
