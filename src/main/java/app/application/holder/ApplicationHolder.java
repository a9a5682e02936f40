/*
 * Stores the Application in a static field and registers the shared ActivityStack for lifecycle
 * callbacks. getApplication returns null and no activities are tracked until init runs.
 */
package app.application.holder;

import android.app.Application;

import app.activity.ActivityStack;

/**
 * 应用程序持有者
 */
public class ApplicationHolder {
    public static Application application;

    /**
     * 保存Application并注册Activity栈回调
     */
    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    public static Application getApplication() {
        return application;
    }
}
