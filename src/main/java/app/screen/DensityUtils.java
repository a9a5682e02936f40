/*
 * Converts dp values to pixels using the current display density from the app-wide context.
 */
package app.screen;

import app.context.AppContextHolder;

/**
 * 分辨率工具类
 */

public class DensityUtils {

    /**
     * dp转px
     */
    public static int dpToPx(int dpValue) {
        final float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPxFloat(float dpValue){
        final float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
       return dpValue*scale;
    }
    public static int dpToPxRounded(float dpValue) {
        final float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
