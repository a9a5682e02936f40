/*
 * Hosts two tabs that both use TabFragment and differ only in their taskStatus argument: 0 for the
 * in-progress list and 1 for the ended one. They are shown in a ViewPager bound to a TabLayout.
 * onCreate finds the views, builds the pager adapter and only then fills it, because loadTabs uses
 * pagerAdapter.
 */
package com.hikvision.security.support.b2b.progresstask;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.apply.image.TabFragmentAdapter;
import app.task.DisposableFragment;
import app.reward.detail.callback.TabLayoutPaddingRunnable;
import app.ui.reward.task.detail.callback.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

public class SelriRioActivity extends NewBaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabFragmentAdapter pagerAdapter;

    /**
     * Forwards to dpToPx for code that holds an activity reference.
     */
    public static int dpToPxFor(SelriRioActivity activity, float dpValue) {
        return activity.dpToPx(dpValue);
    }

    public final void initPager() {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_task);
        initViews();

        initPager();
        loadTabs();
    }

    public final void loadTabs() {
        List<DisposableFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        TabFragment progressingFragment = new TabFragment();
        TabFragment finishedFragment = new TabFragment();

        Bundle args1 = new Bundle();
        args1.putInt("taskStatus", 0);

        Bundle args2 = new Bundle();
        args2.putInt("taskStatus", 1);

        progressingFragment.setArguments(args1);
        finishedFragment.setArguments(args2);

        fragments.add(progressingFragment);
        fragments.add(finishedFragment);

        titles.add("进行中");
        titles.add("已结束");

        // Fragments and titles are paired by index, so both lists must stay in the same order.
        pagerAdapter.setData(fragments, titles);
    }

    public final void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        bindTabLayout(tabLayout);

        // finish runs before the click is tracked, and the tracking call still receives the view.
        findViewById(R.id.img_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bindTabLayout(final TabLayout tabs){

        // Posted rather than run at once, so the runnable executes on a later turn of the UI
        // thread's message queue, after onCreate has returned.
        tabs.post(new TabLayoutPaddingRunnable(this,tabs));

    }

    public final int dpToPx(float dpValue){
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5, where plain truncation would give 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
