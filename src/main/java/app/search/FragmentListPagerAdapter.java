/*
 * Pager adapter that serves fragments straight from a caller-supplied list and rebuilds every page
 * whenever the data set changes.
 */
package app.search;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import androidx.fragment.app.FragmentManager;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

  public ArrayList<Fragment> fragments = new ArrayList<>();

  public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
    super(fm);
    // The adapter keeps the caller's list itself, so changes the caller makes show up after
    // notifyDataSetChanged. A null list makes getCount throw.
    this.fragments = fragments;
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  /**
   * Treating every fragment as removed makes the pager recreate each page from the list on every
   * notifyDataSetChanged.
   */
  @Override public int getItemPosition(@NonNull Object object) {
    // POSITION_NONE
    return -2;
  }

  @Override
  public Parcelable saveState() {
    // Returning null saves no pager or fragment state, and restoreState ignores its input, so
    // pages come only from the current list.
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
