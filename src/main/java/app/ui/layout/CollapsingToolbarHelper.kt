/*
 * Holds file-level state shared with the layout listeners and attaches those listeners.
 * fillLastView stores a LastViewHeightFiller in globalLayoutListener so the filler can unregister
 * it after its first run. addCollapsingToolbarLayoutStatus registers an offset listener that reads
 * and writes the shared state.
 */
package app.ui.layout

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dalsabex.base.bean.CollapsingToolbarLayoutState
import com.dalsabex.base.mvbase.BaseSupportActivity

/*
 * CollapsingToolbarLayout 辅助方法
 */

var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private set
/**
 * Shared by every CollapsingToolbarOffsetListener; starting at EXPANDED means a first offset of 0
 * changes nothing.
 */
var state: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState.EXPANDED;

/**
 * 填充最后一个界面item的空白区域
 */
fun BaseSupportActivity.fillLastView(
    lastView: View,
    toobar: View,
    container: View,
    offset: Int
) {
    // The filler removes whichever listener is stored here, so this assignment must happen before
    // the observer fires.
    globalLayoutListener =
        LastViewHeightFiller(this, toobar, offset, lastView, container)
    container.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}

/**
 * 处理collapsingToolbarLayout 的状态变化
 */
fun AppBarLayout.addCollapsingToolbarLayoutStatus(
    toolbar: CollapsingToolbarLayout,
    openBar: (Boolean) -> Unit
) {
    addOnOffsetChangedListener(CollapsingToolbarOffsetListener(toolbar, openBar))
}
