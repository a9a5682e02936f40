/*
 * Horizontal ProgressBar with a range of 0 to 100. setNormalProgress jumps straight to a value,
 * while setProgressAnimated runs the "progress" property from the current value to a target over
 * the given milliseconds and then calls onLoadingEnd.
 */
package com.hikvision.security.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal page-load bar: follows the load progress, or runs to a value over a time and then
 * tells its listener.
 */
public class WebLoadingView extends ProgressBar {

    public interface OnLoadingEndListener {
        void onLoadingEnd();
    }

    public WebLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setNormalProgress(int progress) {
        setProgress(progress);
    }

    public void setProgressAnimated(int progress, long duration, final OnLoadingEndListener listener) {
        // ObjectAnimator calls setProgress through the property name; for example, 30 to 100 over
        // 500 ms. onAnimationEnd also fires after a cancel, so the listener hears about cancelled
        // runs too.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                listener.onLoadingEnd();
            }
        });
        animator.start();
    }
}
