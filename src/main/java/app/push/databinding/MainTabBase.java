/*
 * Holds the back button, horizontal tab bar and ViewPager of a tabbed screen as final fields, set
 * once by a concrete binding, with no bound variables.
 */
package app.push.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.push.ui.tabbar.HorizontalTabBar;

public abstract class MainTabBase extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final HorizontalTabBar tabBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view as passed after ViewDataBinding takes the root and local field count.
     */
    public MainTabBase(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView backButton, HorizontalTabBar tabBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }
}
