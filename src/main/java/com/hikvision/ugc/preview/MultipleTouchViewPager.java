/*
 * Keeps this ViewPager from taking over a gesture once a second finger touches down, so its
 * children get the rest of that gesture. Both dispatchTouchEvent and onInterceptTouchEvent set
 * multiTouch on ACTION_POINTER_DOWN and clear it on ACTION_UP or ACTION_CANCEL, and
 * onInterceptTouchEvent returns false while it is set.
 */
package com.hikvision.ugc.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MultipleTouchViewPager extends ViewPager {

    /**
     * Public flag shared by both overrides; it lasts one gesture, from the first extra pointer
     * until the last finger lifts or the gesture is cancelled.
     */
    public boolean multiTouch;

    public MultipleTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public MultipleTouchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Updating the flag here too keeps it current for events that never reach
        // onInterceptTouchEvent, which the framework skips once a child has disallowed
        // interception or the pager is already handling the gesture.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.multiTouch = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.multiTouch = false;
                break;
            default:
                break;
        }

        // Once multiTouch is set, the pager never intercepts again until ACTION_UP or ACTION_CANCEL clears it.
        if (multiTouch) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
