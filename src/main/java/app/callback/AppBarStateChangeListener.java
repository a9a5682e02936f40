/*
 * Converts AppBarLayout offset callbacks into an expanded, collapsed or in-between state, and
 * notifies subclasses once for each state transition. The raw offset is cached so
 * onBeforeOffsetChange fires only when the offset actually moves.
 */
package app.callback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Description : 滚动偏移监听器
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    //当前 App Bar 状态
    public enum AppBarState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//滚动中
    }

    /**
     * Starts as IDLE, so a first callback at offset 0 reports EXPANDED, while a first in-between
     * offset reports nothing.
     */
    public AppBarState state = AppBarState.IDLE;

    public int offset = 0;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i != offset) {
            // Called while offset still holds the previous value.
            onBeforeOffsetChange(appBarLayout);
            offset = i;
        }
        // Offset 0 is fully expanded; with a scroll range of 300, -300 is collapsed and -150 is in
        // between.
        if (i == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            state = AppBarState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        } else {
            if (state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    public abstract void onBeforeOffsetChange(AppBarLayout appBarLayout);
}
