package com.hikvision.listener;

import android.view.MotionEvent;
import android.widget.AdapterView;

/**
 * listener to respond on item position
 */
public interface OnPositionListener {

    /**
     * triggered when the touch screen is touched. position on item.
     * 
     * @param parent
     * @param ev
     * @param position
     */
    public void onPosition(AdapterView<?> parent, MotionEvent ev, int position);
}
