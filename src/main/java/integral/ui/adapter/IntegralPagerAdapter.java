package integral.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fragment.viewmodel.m_2;
import app.fragment.viewmodel.y;

import app.integral.exchange.record.ExchangeRecordFragment;

import java.util.List;

/**
 * 兑换记录Fragment-适配器
 **/

public class IntegralPagerAdapter extends y {

    public List<ExchangeRecordFragment> fragments;
    public List<String> titles;

    public IntegralPagerAdapter(m_2 fm) {
        super(fm);


    }

    public void setFragmentsAndTitles(List<ExchangeRecordFragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        b();
    }

    @Override
    public Fragment c(int i) {
        return fragments.get(i);
    }

    @Override
    public int a() {
        return fragments == null ? 0 : fragments.size();
    }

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
