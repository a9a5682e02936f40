/*
 * Paints another view's content once. setSnapshot stores the view and requests a redraw, and
 * onDraw then draws that view onto this view's canvas.
 */
package com.hikvision.security.support.sldingactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

//此view仅用于绘制快照
public class BackView extends View {
    public View snapshot;

    public BackView(Context context) {
        super(context);
    }

    public void setSnapshot(View snapshot) {
        this.snapshot = snapshot;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snapshot != null) {
            snapshot.draw(canvas);
            // Cleared after one draw, so later redraws show nothing until setSnapshot is called
            // again, and this view stops holding the snapshot view.
            snapshot = null;
        }
    }
}
