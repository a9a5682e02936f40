/*
 * Runnable that caches the content view's measured height once, then sets the view to full height
 * when expanded or to 0 when collapsed.
 */
package app.ui.callbacks;

import com.dalsabex.base.ui.widget.ExpandLayout;

public class ExpandMeasureTask implements Runnable {

    public final ExpandLayout expandLayout;

    public ExpandMeasureTask(ExpandLayout expandLayout) {
        this.expandLayout = expandLayout;
    }

    @Override public void run() {
        // A height of 0 or less counts as not yet known. If the view is still unmeasured,
        // getMeasuredHeight returns 0, so the next run tries again.
        if(ExpandLayout.getContentHeight(expandLayout) <= 0) {
            ExpandLayout.setContentHeight(expandLayout, ExpandLayout.getContentView(expandLayout).getMeasuredHeight());
        }
        ExpandLayout.setViewHeight(ExpandLayout.getContentView(expandLayout), ExpandLayout.isExpanded(expandLayout) ? ExpandLayout.getContentHeight(expandLayout) : 0);
    }

}
