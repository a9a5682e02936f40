/*
 * Changes the tab spacing of a TabLayout: it treats the layout's first child as the strip that
 * holds the tab views, clears each tab's padding and gives it equal left and right margins of 40
 * dp. It must run after the tabs are added, since it only walks the children present at that
 * moment.
 */
package app.reward.detail.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.hikvision.security.support.b2b.progresstask.SelriRioActivity;

public class TabLayoutPaddingRunnable implements Runnable {

    public final SelriRioActivity activity;

    public final TabLayout layout;

    public TabLayoutPaddingRunnable(SelriRioActivity selriRioActivity, TabLayout tabLayout) {
        this.activity = selriRioActivity;
        this.layout = tabLayout;
    }

    @Override
    public void run() {
        // 设置tablayout两边的间距
        LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);
        // The 40 dp value is converted to pixels once by the activity's helper and then reused for
        // every tab.
        int effect = SelriRioActivity.dpToPxFor(activity, 40.0F);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View mTextView = linearLayout.getChildAt(i);
            // 内部使用一个默认内边距，这里置为0
            mTextView.setPadding(0, 0, 0, 0);

            // This cast holds because each tab is a child of the LinearLayout strip, so its params
            // are LinearLayout params.
            LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
            // 设置一个边距
            layParams.leftMargin = effect;
            layParams.rightMargin = effect;
            mTextView.setLayoutParams(layParams);
            // setLayoutParams already requests a new layout pass; invalidate also asks for a
            // redraw of the view.
            mTextView.invalidate();
        }
    }
}
