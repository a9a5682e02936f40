package app.core.common.process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process helpers for the Application, which runs its setup only in the app's main process.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The name of the process this code runs in, or null when the system does not say.
     */
    public static String getProcessName(Context context) {
        String name = Application.getProcessName();
        if (name != null) return name;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return null;
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return null;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }

    /**
     * True in the process named after the package, the one that runs the app's screens. An
     * unknown process name counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }
}
