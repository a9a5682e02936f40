/*
 * Holds the header bar, sliding tab layout and ViewPager of a tabbed list screen, each set once by
 * the subclass constructor. No bindable variable exists, so the binding only gives typed view
 * access.
 */
package app.grouppurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.ui.tablayout.SlidingTabLayout;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;

public abstract class AbstractTabListBinding extends ViewDataBinding {
  @NonNull
  public final AppHeaderBar appHeader;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public AbstractTabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppHeaderBar appHeader, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
