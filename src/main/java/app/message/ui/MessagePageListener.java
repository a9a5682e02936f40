/*
 * Keeps the tab bar in step with a ViewPager. Each page selection, including one made by a swipe,
 * selects the tab at the same position, while scroll progress and state changes are ignored.
 */
package app.message.ui;

import androidx.viewpager.widget.ViewPager;

import com.dalsabex.push.ui.CloudMessageActivity;

public class MessagePageListener implements ViewPager.OnPageChangeListener {

    public final CloudMessageActivity activity;

    public MessagePageListener(CloudMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.binding.tabBar.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
