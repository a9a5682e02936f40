/*
 * Activity base class that sends each touch through a SwipeBackHelper before normal dispatch,
 * unless the shared swipeDisabled flag is set. The helper is built lazily on the first touch.
 */
package com.hikvision.security.support.sldingactivity;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import common.app.security.support.swipeback.SwipeBackHelper;

/**
 * 集成了SwipeBackHelper的Activity基类
 *
 */
public class SwipeBackActivity extends FragmentActivity {
    /**
     * Static, so one flag governs every instance; when true, touches bypass the helper entirely.
     */
    public static boolean swipeDisabled;//是否禁用滑动返回
    public SwipeBackHelper swipeHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(!swipeDisabled){
            // The helper is created on the first touch, when getWindow() is ready, and is reused
            // for later events.
            if(swipeHelper==null){
                swipeHelper=new SwipeBackHelper(getWindow());
            }
            // If the helper handles the event, returning false keeps it from this activity's
            // views; otherwise normal dispatch runs.
            if(!swipeHelper.handleTouch(ev)){
                return super.dispatchTouchEvent(ev);
            }
            else return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
