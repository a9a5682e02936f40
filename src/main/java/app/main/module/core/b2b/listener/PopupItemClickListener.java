/*
 * Handles a pick in the order category popup by changing the order screen's state through
 * MineOrderActivity's static accessors. The tick moves to the picked row and the title takes its
 * name. One of two pagers is then shown, with the tab strip bound to it, and the popup is
 * dismissed last. The second pager is filled only while the activity's order fragment list is
 * null.
 */
package app.main.module.core.b2b.listener;

import android.os.Bundle;
import android.view.View;

import com.hikvision.security.support.b2b.activity.MineOrderActivity;
import com.hikvision.security.support.b2b.bean.BaseSingleBean;

import java.util.ArrayList;
import java.util.List;

import app.order.list.OrderListFragment;
import app.recycler.listener.OnItemClickListener;

/**
 * A category picked in the title's list: the first shows the 星盾 orders' pager, the second the
 * other orders' pager, whose tabs (the sale statuses) are made the first time it is picked.
 */
public class PopupItemClickListener implements OnItemClickListener {

    public final MineOrderActivity activity;

    public PopupItemClickListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<BaseSingleBean> items = MineOrderActivity.getPopupItems(activity);
        // Sets every other row's flag to false so only the picked item is ticked; the list is then
        // handed back to the popup to redraw.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(i == position);
        }
        MineOrderActivity.getPopupWindow(activity).setItems(items);
        MineOrderActivity.getTitleView(activity).setText(items.get(position).getName());
        if (position == 0) {
            MineOrderActivity.getViewPager2(activity).setVisibility(View.GONE);
            MineOrderActivity.getViewPager(activity).setVisibility(View.VISIBLE);
            MineOrderActivity.getTabLayout(activity).setViewPager(MineOrderActivity.getViewPager(activity));
        } else {
            if (MineOrderActivity.getOrderFragments(activity) == null) {
                String[] names = MineOrderActivity.getSaleStatusNames(activity);
                int[] codes = MineOrderActivity.getSaleStatusCodes(activity);
                List<OrderListFragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Builds one fragment per sale status, paired by index: names[i] titles the tab
                // and codes[i] becomes its orderStatus argument, with saleType fixed at 1. This
                // means codes must be at least as long as names.
                for (int i = 0; i < names.length; i++) {
                    OrderListFragment fragment = new OrderListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("saleType", 1);
                    bundle.putInt("orderStatus", codes[i]);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    titles.add(names[i]);
                }
                MineOrderActivity.setSaleFragments(activity, fragments);
                MineOrderActivity.setTitles(activity, titles);
                MineOrderActivity.getOrderAdapter(activity).setData(fragments, titles);
                MineOrderActivity.getViewPager2(activity).setAdapter(MineOrderActivity.getOrderAdapter(activity));
            }
            MineOrderActivity.getViewPager(activity).setVisibility(View.GONE);
            MineOrderActivity.getViewPager2(activity).setVisibility(View.VISIBLE);
            MineOrderActivity.getTabLayout(activity).setViewPager(MineOrderActivity.getViewPager2(activity));
        }
        MineOrderActivity.getPopupWindow(activity).dismiss();
    }
}
