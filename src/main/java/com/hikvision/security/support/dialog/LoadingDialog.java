/*
 * Wait dialog showing the progress layout across the full screen width, which outside taps cannot
 * dismiss. Its content-view override sizes the window before inflating, and a back press first
 * notifies an optional listener, then lets Dialog handle it.
 */
package com.hikvision.security.support.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.hikvision.security.support.R;

public class LoadingDialog extends Dialog {

    private OnBackPressedListener backpresslistener;

    /**
     * 构造函数
     */

    public LoadingDialog(Context context) {
        // This setContentView call runs the override below, so the sizing applies from
        // construction.
        super(context, R.style.wait_dialog);
        backpresslistener = null;
        setContentView(R.layout.progress);
        setCanceledOnTouchOutside(false);
    }

    public void setOnBackPressed(OnBackPressedListener backpresslistener) {
        this.backpresslistener = backpresslistener;
    }

    @Override
    public void setContentView(int layoutid) {
        // The window's attribute object is changed in place: height fills the parent and width
        // takes the display's pixel width.
        android.view.ViewGroup.LayoutParams layoutParams = getWindow()
                .getAttributes();
        setParams(layoutParams);
        super.setContentView(layoutid);
    }

    private void setParams(android.view.ViewGroup.LayoutParams layoutParams) {
        // 适应窗口
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = dm.widthPixels;
    }

    @Override
    public void onBackPressed() {
        if (backpresslistener != null) {
            backpresslistener.backPressed();
        }
        // Calling super after the listener keeps Dialog's default back behaviour of cancelling
        // when cancelable.
        super.onBackPressed();
    }

    public interface OnBackPressedListener {
        void backPressed();
    }

}
