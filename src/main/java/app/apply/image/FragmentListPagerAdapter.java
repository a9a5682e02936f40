/*
 * Supplies a replaceable list of DisposableFragment pages through the getItem and getCount
 * overrides of its superclass, and leaves destroyItem to the superclass.
 */
package app.apply.image;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.OrderListPresenter;
import app.fragment.viewmodel.PackageFileAdapter;
import app.task.DisposableFragment;

import java.util.List;

public class FragmentListPagerAdapter extends OrderListPresenter {

    public List<DisposableFragment> fragments;

    public FragmentListPagerAdapter(PackageFileAdapter fm) {
        super(fm);
    }



    public void setData(List<DisposableFragment> fragments) {
        // Stores the caller's list reference itself and then signals the change.
        this.fragments  = fragments;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the adapter can be attached before setData runs.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
