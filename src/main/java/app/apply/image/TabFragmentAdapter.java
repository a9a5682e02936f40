/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists, which setData
 * sets together. The page count comes from the fragment list, so titles needs at least as many
 * entries, since getPageTitle indexes it with the same position.
 */
package app.apply.image;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.task.DisposableFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<DisposableFragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are replaced before the notify call, so the pager reads the new count when it
     * refreshes.
     */
    public void setData(List<DisposableFragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        // refresh the pages
        notifyDataSetChanged();
    }

    // fragment shown on the page
    @Override
    public Fragment getItem(int position) {
        // Called only for positions below getCount, which is 0 until setData supplies a list.
        return fragments.get(position);
    }

    // page count
    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    // page title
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
