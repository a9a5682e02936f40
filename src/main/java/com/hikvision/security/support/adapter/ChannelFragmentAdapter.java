/*
 * Builds the pages of the channel search pager. The constructor fixes a list of ChannelView
 * entries, each pairing a query type and location with a fragment class. getItem instantiates the
 * class for a position and passes that entry's query arguments to it, and getCount is the list
 * size. Both pages use ChannelDistFragment with the same location: type 1 at position 0 and type 3
 * at position 1.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.fragment.ChannelDistFragment;
import com.hikvision.security.support.fragment.ResellerChannelFragment;

import java.util.ArrayList;

/**
 * show channel information Fragment adapter
 * 
 * @description controls order of search channel UI
 */
public class ChannelFragmentAdapter extends FragmentPagerAdapter {

    private Logger LOGGER = Logger.getLogger(ChannelFragmentAdapter.class);
    /**
     * Page order follows insertion order; the capacity of 3 is only an initial size.
     */
    private ArrayList<ChannelView> channels = new ArrayList<ChannelView>(3);
    private Context context;

    /**
     * create a new instance used in pager.
     * @param context context
     * @param location query location
     * @param fragmentManager
     */
    public ChannelFragmentAdapter(Context context, String location, FragmentManager fragmentManager){
        super(fragmentManager);
        this.context = context;
        // The add order decides page order, so swapping these two lines swaps which type appears
        // first.
        channels.add(new ChannelView(1, location, ChannelDistFragment.class));
        channels.add(new ChannelView(3, location, ChannelDistFragment.class));
    }

    /**
     * override get item
     */
    @Override
    public Fragment getItem(int position) {
        ChannelView fclass = channels.get(position);
        // A fresh fragment is made by class name through its no-argument constructor, so the query
        // arguments have to be set afterwards by the calls below.
        Fragment fragment = Fragment.instantiate(context, fclass.getClazz().getName());
        // Each fragment class takes different arguments: ChannelDistFragment needs type and
        // location, ResellerChannelFragment only the location, and any other class gets none.
        if (fragment instanceof ChannelDistFragment) {
            ((ChannelDistFragment) fragment).setQueryArgs(fclass.getType(),
                    fclass.getLocation());
        } else if (fragment instanceof ResellerChannelFragment) {
            ((ResellerChannelFragment) fragment).setQueryArgs(fclass.getLocation());
        }
        return fragment;
    }

    /**
     * override instantiate item
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        LOGGER.debug("instantiateItem", fragment.getClass().getName());
        return fragment;
    }

    /**
     * override get item count
     */
    @Override
    public int getCount() {
        return channels.size();
    }

    /**
     * override get item position
     */
    @Override
    public int getItemPosition(Object object) {
        LOGGER.debug("getItemPosition", object.toString());
        // POSITION_NONE makes the pager treat each page as moved after notifyDataSetChanged, so it
        // rebuilds them.
        return POSITION_NONE;
    }


    /**
     * purchase channel type
     *
     * @description channel view add function
     */
    private static class ChannelView {
        // channel type
        private int type;
        /**
         * Query location for the page; the constructor gives both entries the same value.
         */
        private String location;
        private Class clazz;

        /**
         * create a new instance of {@link ChannelView}
         * @param type
         * @param location
         * @param clazz
         */
        public ChannelView(int type, String location, Class clazz) {
            this.type = type;
            this.location = location;
            this.clazz = clazz;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Class getClazz() {
            return clazz;
        }

        public void setClazz(Class clazz) {
            this.clazz = clazz;
        }
    }

}
