/*
 * Static helpers for dp-to-pixel conversion, checking whether a package is installed, and dimming
 * an Activity window.
 */
package app.support.nav.task;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.hikvision.security.support.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class DisplayUtils<T extends TabBean> {

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, giving 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static float resourceDpToPx(Resources res, float dp) {
        final float scale = res.getDisplayMetrics().density;
        // Returns the float with 0.5 already added but not truncated, so 10 dp at density 1.5
        // gives 15.5. Callers casting to int get the rounded value.
        return dp * scale + 0.5f;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                packageNames.add(name);
            }
        }
        // Copies every installed package name into a list and does a linear search; a null package
        // list gives false.
        return packageNames.contains(packageName);
    }

    public static void setWindowAlpha(Activity context, float alpha) {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public static DisplayMetrics metrics = new DisplayMetrics();
}
