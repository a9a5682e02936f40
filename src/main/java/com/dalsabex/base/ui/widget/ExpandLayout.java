/*
 * Animates between 0 and a content height, passing each animation frame to an
 * ExpandAnimatorListener and posting an ExpandMeasureTask to the view's queue. The public static
 * accessors expose the private fields to code outside the class. Callers set the start state with
 * initExpand and optionally a height with setHeight, then use expand, collapse or toggleExpand.
 */
package com.dalsabex.base.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.callbacks.ExpandAnimatorListener;
import app.ui.callbacks.ExpandMeasureTask;

/**
 * A layout that folds its content to height 0 and opens it to its measured (or given) height,
 * animated.
 */
public class ExpandLayout extends FrameLayout {

    private View contentView;
    private int contentHeight;
    private boolean expanded = true;
    private boolean animating;
    private long animationDuration = 300;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is its own content view, so the measurement task is posted to this view's
        // queue.
        contentView = this;
        measureContent();
    }

    public static View getContentView(ExpandLayout layout) {
        return layout.contentView;
    }

    public static int getContentHeight(ExpandLayout layout) {
        return layout.contentHeight;
    }

    public static void setContentHeight(ExpandLayout layout, int height) {
        layout.contentHeight = height;
    }

    public static boolean isExpanded(ExpandLayout layout) {
        return layout.expanded;
    }

    public static void setAnimating(ExpandLayout layout, boolean animating) {
        layout.animating = animating;
    }

    /**
     * Does nothing when the view has no layout params yet, e.g. before it is added to a parent.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.requestLayout();
        }
    }

    private void measureContent() {
        contentView.post(new ExpandMeasureTask(this));
    }

    /**
     * Sets the starting state; a folded start closes at once without a visible animation.
     */
    public void initExpand(boolean expand) {
        expanded = expand;
        if (!expand) {
            // A duration of 10 ms becomes a 5 ms delay plus a 5 ms animation.
            animateToggle(10);
        }
    }

    /**
     * The height the content opens to.
     */
    public void setHeight(int height) {
        contentHeight = height;
        // Posts the measurement task again after storing the given height.
        measureContent();
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        animateToggle(animationDuration);
    }

    public void collapse() {
        expanded = false;
        animateToggle(animationDuration);
    }

    public void toggleExpand() {
        // Taps during a running animation are ignored, so the direction and the flag cannot be
        // flipped mid-run.
        if (animating) {
            return;
        }
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void animateToggle(long duration) {
        // Opening runs from 0 up to contentHeight and folding runs back down to 0.
        ValueAnimator animator = expanded
                ? ValueAnimator.ofFloat(0f, contentHeight)
                : ValueAnimator.ofFloat(contentHeight, 0f);
        // Half the duration is a delay and half is the run, e.g. 300 ms waits 150 ms and then
        // animates for 150 ms.
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ExpandAnimatorListener(this));
        animator.start();
        // This class never clears the flag itself; only setAnimating resets it, and toggleExpand
        // stays blocked until then.
        animating = true;
    }
}
