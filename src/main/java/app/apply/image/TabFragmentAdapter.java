package app.apply.image;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.task.DisposableFragment;

import app.fragment.viewmodel.m_2;
import app.fragment.viewmodel.y;

import java.util.List;

public class TabFragmentAdapter extends y {

    public List<DisposableFragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(m_2 fm) {
        super(fm);
    }

    public void setData(List<DisposableFragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        // refresh the pages
        b();
    }

    // fragment shown on the page
    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    // page count
    @Override
    public int a() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    // page title
    @Nullable
    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }
}
