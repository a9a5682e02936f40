/*
 * Handles a tab click by reading the tab's position from the tag on its tv_title child. It passes
 * that tab's id to the bar's click listener before selecting the tab, then reports the click to
 * the analytics helper.
 */
package app.message.ui.tabbar;

import android.view.View;

import com.dalsabex.push.R;
import com.dalsabex.push.ui.tabbar.HorizontalTabBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TabClickListener implements View.OnClickListener {

    public final HorizontalTabBar tabBar;

    public TabClickListener(HorizontalTabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        View titleView = view.findViewById(R.id.tv_title);
        Object tag = titleView.getTag();
        // The tag must be an Integer: a missing tag fails on unboxing, and any other type fails
        // the cast.
        int position = (int) tag;
        HorizontalTabBar.TabItem tabItem = (HorizontalTabBar.TabItem) tabBar.tabItems.get(position);
        tabBar.barClickListener.onBarClick(tabItem.tabId, view);
        tabBar.selectTab(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
