/*
 * Shows one sheet view at the bottom of this frame and moves it between hidden, peeked and
 * expanded by setting its Y translation. showWithSheetView adds the view and peeks it. setState
 * applies the translation and tells the listener only when the state really changes. onLayout
 * applies the peek translation again once the sheet has a height. onInterceptTouchEvent sends
 * touches on the visible sheet to the fling detector, and a press above the sheet dismisses it
 * when interceptContentTouch is set. dismissSheet removes the view and reports HIDDEN; state and
 * sheetView are shared by all these paths.
 */
package com.hikvision.security.support.widget.sheetlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that shows one sheet view over its content, rising from the bottom. A shown sheet peeks
 * at the peek translation; a fling up expands it, a fling down peeks or hides it.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum SheetState {
        HIDDEN, PEEKED, EXPANDED
    }

    public interface OnStateChangedListener {
        void onStateChanged(SheetState state);
    }

    public View sheetView;
    public SheetState state = SheetState.HIDDEN;
    /**
     * Pixels of the sheet left showing when peeked: a 600 px sheet with 200 here gets translation
     * 400; a value at or above the height gives 0, so the whole sheet shows.
     */
    public float peekSheetTranslation;
    /**
     * True by default, so a press on the content above a shown sheet dismisses it.
     */
    public boolean interceptContentTouch = true;
    public OnStateChangedListener stateChangedListener;
    public final GestureDetector gestureDetector;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only fed events that land on the visible part of the sheet (see onInterceptTouchEvent).
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Negative velocityY is an upward fling and always expands. A downward fling from
                // expanded peeks; from peeked it dismisses, which removes the view.
                if (velocityY < 0) {
                    setState(SheetState.EXPANDED);
                } else if (state == SheetState.EXPANDED) {
                    setState(SheetState.PEEKED);
                } else {
                    dismissSheet();
                }
                return true;
            }
        });
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
        // Applies the new peek height at once. The state does not change, so the listener is not
        // called.
        if (state == SheetState.PEEKED) {
            setState(SheetState.PEEKED);
        }
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public SheetState getState() {
        return state;
    }

    public View getSheetView() {
        return sheetView;
    }

    /**
     * Replaces any sheet on screen with the given view, peeked.
     */
    public void showWithSheetView(View view) {
        // A different old sheet is removed; passing the same view again keeps it in place.
        if (sheetView != null && sheetView != view) {
            removeView(sheetView);
        }
        // Only a parentless view is added, at bottom gravity with its own height.
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        sheetView = view;
        setState(SheetState.PEEKED);
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        setState(SheetState.HIDDEN);
    }

    public final void setState(SheetState newState) {
        if (sheetView != null) {
            if (newState == SheetState.PEEKED) {
                // The sheet shows peekSheetTranslation pixels above the bottom edge.
                sheetView.setTranslationY(Math.max(0, sheetView.getHeight() - peekSheetTranslation));
            } else if (newState == SheetState.EXPANDED) {
                // Zero translation puts the whole sheet against the bottom edge. HIDDEN touches no
                // translation, since dismissSheet has already cleared sheetView.
                sheetView.setTranslationY(0);
            }
        }
        // Compared before assigning, so repeated calls with the same state notify nobody.
        boolean changed = state != newState;
        state = newState;
        if (changed && stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout getHeight() is 0, so setState peeks to max(0, 0 - peek) = 0 and
        // the sheet shows in full. This pass sets the real peek once the size is known.
        if (state == SheetState.PEEKED && sheetView != null) {
            sheetView.setTranslationY(Math.max(0, sheetView.getHeight() - peekSheetTranslation));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sheetView == null) {
            return false;
        }
        // The visible top is the layout top plus the translation: with top 1000 and translation
        // 400, only touches at y >= 1400 count as on the sheet.
        boolean onSheet = ev.getY() >= sheetView.getTop() + sheetView.getTranslationY();
        if (!onSheet) {
            // A tap on the content dismisses the sheet only when content touches are intercepted.
            if (interceptContentTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Returning true consumes the press, so the content under it never receives it.
                dismissSheet();
                return true;
            }
            return false;
        }
        // Returning false leaves the touches to the sheet's children while the detector watches
        // the same stream for flings.
        gestureDetector.onTouchEvent(ev);
        return false;
    }
}
