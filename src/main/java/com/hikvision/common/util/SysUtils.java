/*
 * Sets a window's keyboard mode: show the soft keyboard and pan the content to keep the focused
 * view visible.
 */
package com.hikvision.common.util;

import android.view.Window;
import android.view.WindowManager;

public class SysUtils {

    public static void setForcedDisplaySoftInput(Window win) {
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    
}
