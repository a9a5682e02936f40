/*
 * Feeds exchange-record fragments and their tab titles to a ViewPager, and setFragmentsAndTitles
 * replaces both lists and refreshes the pager. The FragmentPagerAdapter base keeps created
 * fragments in the FragmentManager, so getItem is only asked for pages not yet made.
 */
package integral.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.integral.exchange.record.ExchangeRecordFragment;

import java.util.List;

/**
 * 兑换记录Fragment-适配器
 **/

public class IntegralPagerAdapter extends FragmentPagerAdapter {

    public List<ExchangeRecordFragment> fragments;
    /**
     * Read by the same index as fragments, so it must be at least as long as the fragment list.
     */
    public List<String> titles;

    public IntegralPagerAdapter(FragmentManager fm) {
        super(fm);


    }

    public void setFragmentsAndTitles(List<ExchangeRecordFragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // Before the first set, null fragments give zero pages, so getItem and getPageTitle are
        // not called yet.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }


}
