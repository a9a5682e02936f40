/*
 * Pages a list of order-list fragments with a title per page; fragments and titles are parallel
 * lists replaced together by setData.
 */
package app.apply.image;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.order.list.OrderListFragment;

import java.util.List;

/**
 * Title适配器
 *
 */
public class TitledPagerAdapter extends FragmentPagerAdapter {

    public List<OrderListFragment> fragments;
    public List<String> titles;

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }



    public void setData(List<OrderListFragment> fragments,List<String> titles) {
        this.fragments  = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages before setData runs.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, because the same position
        // indexes both.
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
