/*
 * Bounds each axis on its own to the span from 0 to the layout's size minus the child's size, and
 * reports that span as the drag range, which ViewDragHelper checks before it starts a drag on that
 * axis.
 */
package app.core.support.main.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.hikvision.security.support.widget.DragLayout;

/** Drag callback of {@link DragLayout}: any child can be dragged, kept inside the layout. */
public class DragLayoutDragCallback extends ViewDragHelper.Callback {

    public final DragLayout layout;

    public DragLayoutDragCallback(DragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // E.g. layout 1080, child 200: left 950 gives 880 and left -30 gives 0; a child wider than
        // the layout always gets 0.
        return Math.max(0, Math.min(left, layout.getWidth() - child.getWidth()));
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return Math.max(0, Math.min(top, layout.getHeight() - child.getHeight()));
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.getWidth() - child.getWidth();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.getHeight() - child.getHeight();
    }
}
