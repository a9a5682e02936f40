/*
 * Hosts a tabbed list of exchange records. onCreate finds the views, attaches an
 * IntegralPagerAdapter to the ViewPager, then fills it with one ExchangeRecordFragment per tab.
 * Each fragment receives its tab's integer key as the "type" argument, and titles are added in
 * step with fragments, so tab i shows fragment i. initViews must run before initPager, and
 * initPager before loadTabs, because each step uses what the previous one set.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;

import app.integral.exchange.ExchangeRecordCloseClickListener;
import integral.ui.adapter.IntegralPagerAdapter;
import app.integral.exchange.record.ExchangeRecordFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/ExchangeRecordActivity")
public class ExchangeRecordActivity extends NewBaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppHeaderBar headerBar;

    public IntegralPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        initViews();
        initPager();
        // 加载tab标签
        loadTabs();
    }

    public final void loadTabs() {
        // LinkedHashMap keeps insertion order, so the tabs appear as 0, 1, 3, 6, 7, 4 rather than
        // in key order.
        Map<Integer, String> titles = new LinkedHashMap<>();
        titles.put(0, "");
        titles.put(1, "");
        titles.put(3, "");
        titles.put(6, "");
        titles.put(7, "");
        titles.put(4, "");
        // 每个tab对应一个按type过滤的fragment
        List<ExchangeRecordFragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : titles.entrySet()) {
            ExchangeRecordFragment fragment = new ExchangeRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", entry.getKey());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            titleList.add(entry.getValue());
        }
        // Fragments and titles are handed over together as parallel lists of equal length.
        pagerAdapter.setFragmentsAndTitles(fragmentList, titleList);
    }

    /**
     * 构造adapter
     */
    public final void initPager() {
        // Uses the support fragment manager, so the pages are fragments owned by this activity.
        pagerAdapter = new IntegralPagerAdapter(ExchangeRecordActivity.this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    public final void initViews() {

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        headerBar = findViewById(R.id.app_header);
        // Scrollable mode lets the six tabs scroll sideways instead of being squeezed into the
        // screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        headerBar.setTitle("");
        headerBar.setBackListener(new ExchangeRecordCloseClickListener(this));
    }
}
