/*
 * Shows the video layout in a full-screen dialog that ignores outside touches and reports back
 * presses to an optional listener before the default handling. The setContentView override first
 * sizes the window attributes to the display width and full height, then inflates. This includes
 * the call made from the constructor.
 */
package app.apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hikvision.aop.R;

/**
 * Description: Application|全屏弹框
 */

public class FullScreenDialog extends Dialog {

    /**
     * Null means back presses get only the default handling.
     */
    public BackPressListener backListener = null;


    public FullScreenDialog(Context context) {
        super(context, R.style.full_screen);
        setContentView(R.layout.video);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 点击返回键
     */
    public interface BackPressListener {
        void onBack();
    }

    /**
     * 根据屏幕大小确定弹框大小
     */

    public final void adjustLayoutParams(ViewGroup.LayoutParams lp) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        Rect visibleBounds = new Rect();
        getWindow().
                getDecorView().
                getWindowVisibleDisplayFrame
                        (visibleBounds);

        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The width is the default display's pixel width from its metrics, while the height is
        // match parent.
        lp.width = dm.widthPixels;

    }

    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.onBack();
        }

        // The listener runs first, while the dialog is still showing; the default handling then
        // cancels it.
        super.onBackPressed();
    }


    @Override
    public void setContentView(int layoutResID) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        adjustLayoutParams(lp);

        super.setContentView(layoutResID);
    }


}
