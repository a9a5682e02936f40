package app.search;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.A;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends A {

  public ArrayList<Fragment> fragments = new ArrayList<>();

  public FragmentListPagerAdapter(b.o.a.m_2 fm, ArrayList<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override public Fragment c(int position) {
    return fragments.get(position);
  }

  @Override public int a() {
    return fragments.size();
  }

  /**
   * Returning POSITION_NONE for every object makes the pager drop and recreate all pages whenever
   * the data set changes, so a replaced fragment list shows up.
   */
  @Override public int a(@NonNull Object object) {
    // POSITION_NONE
    return -2;
  }

  @Override
  public Parcelable c() {
    return null;
  }

  @Override
  public void a(Parcelable state, ClassLoader loader) {
  }
}
