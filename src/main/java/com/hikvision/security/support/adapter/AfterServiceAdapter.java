/*
 * Supplies the after-service pager with its pages. The constructor registers fragment classes in
 * order, getItem builds a fresh fragment for a position by class name, and getCount reports how
 * many classes were registered. Page order and page count both follow the order of adds in the
 * constructor, so a new page needs only one more add there.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.fragment.RepairStatusFragment;

import java.util.ArrayList;

/**
 * Here to adjust ui order of after service pages
 *
 * @description This class controls order of the pages, to add a new page,
 * it's only need to add here
 */
public class AfterServiceAdapter extends FragmentPagerAdapter {
    private Context context;
    private Logger LOGGER = Logger.getLogger(AfterServiceAdapter.class);
    private ArrayList<Class> charts = new ArrayList<>(2);

    public AfterServiceAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // This is the only page, so getCount returns 1.
        charts.add(RepairStatusFragment.class);

    }


    @Override
    public Fragment getItem(int position) {
        Class fclass = this.charts.get(position);
        // instantiate creates the fragment through its public no-argument constructor, looked up
        // by class name.
        Fragment fragment = Fragment.instantiate(this.context, fclass.getName());
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        LOGGER.debug("instantiateItem", fragment.getClass().getName());
        return fragment;
    }

    @Override
    public int getCount() {
        return charts.size();
    }

    @Override
    public int getItemPosition(Object object) {
        LOGGER.debug("getItemPosition", object.toString());
        // POSITION_NONE makes the pager treat every page as moved after notifyDataSetChanged, so
        // it rebuilds them.
        return POSITION_NONE;
    }

}
