/*
 * Maps AppBarLayout offsets to three toolbar states kept in the file-level state, acting only when
 * the state changes. It sets a title for each state and calls openBarListener with true on
 * reaching full collapse and with false on leaving collapse for the middle range.
 */
package app.ui.layout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dalsabex.base.bean.CollapsingToolbarLayoutState

class CollapsingToolbarOffsetListener(
    private val toolbar: CollapsingToolbarLayout,
    private val openBarListener: (Boolean) -> Unit
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Offset 0 is fully expanded; openBarListener is not called here, so a jump straight from
        // COLLAPSED to EXPANDED sends no false.
        if (offset == 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED;
                toolbar.title = "EXPANDED";
            }
        } else if (Math.abs(offset) >= appBarLayout.totalScrollRange) {
            if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                toolbar.title = "";
                openBarListener.invoke(true);
                state = CollapsingToolbarLayoutState.COLLAPSED;
            }
        } else {
            // Reached for any offset between the two ends, e.g. -120 with a totalScrollRange of
            // 300, since 120 < 300.
            if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                if (state === CollapsingToolbarLayoutState.COLLAPSED) {
                    openBarListener.invoke(false);
                }
                toolbar.title = "INTERNEDIATE";
                state = CollapsingToolbarLayoutState.INTERNEDIATE;
            }
        }
    }
}
