/*
 * Double-tap handler for ClipZoomImageView. It toggles between the maximum scale and the view's
 * initial scale, centred on the tap point. It posts an AutoZoomRunnable and sets the view's
 * animating flag so that later taps wait.
 */
package app.databinding2.widget.clippic.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hikvision.security.support.widget.clippic.view.ClipZoomImageView;

public class ClipZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ClipZoomImageView zoomView;

    public ClipZoomGestureListener(ClipZoomImageView zoomView){
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Taps during a running zoom are consumed but ignored, so this listener does not start a
        // second zoom on top of the first.
        if(ClipZoomImageView.isAnimating(zoomView)){
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // Below the maximum, the view zooms in to it. At or above the maximum, it zooms back to
        // the initial scale.
        if (zoomView.getScale() < ClipZoomImageView.getMaxScale())
        {
            zoomView.postDelayed(zoomView.new AutoZoomRunnable(ClipZoomImageView.getMaxScale(), x, y), 16);
            ClipZoomImageView.setAnimating(zoomView, true);
        } else
        {
            zoomView.postDelayed(zoomView.new AutoZoomRunnable(ClipZoomImageView.getInitScale(zoomView), x, y), 16);
            ClipZoomImageView.setAnimating(zoomView, true);
        }
        return true;
    }
}
