/*
 * Shows the user's orders as swipeable tabs, one OrderListFragment per order status, with a title
 * that opens a filter popup. onCreate runs a fixed sequence, and each step reads fields that
 * earlier steps set: views are looked up, the adapters are built, the status pages are filled and
 * attached to the pager and tab strip, the page is chosen from the intent's status extra, the
 * popup is created, and only then are listeners bound. Public static getters and setters expose
 * the fields to code that holds only an activity reference.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.tablayout.SlidingTabLayout;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.BaseSingleBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.main.module.core.b2b.listener.PopupDismissListener;
import app.main.module.core.b2b.listener.PopupItemClickListener;
import app.apply.image.TitledPagerAdapter;
import app.order.list.OrderListFragment;
import app.main.module.core.b2b.popup.OrderFilterPopup;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MineOrderActivity extends NewBaseActivity implements View.OnClickListener {
	public ImageView backButton;
	public TextView titleView;
	public ViewPager viewPager;
	public OrderFilterPopup popupWindow;
	public SlidingTabLayout tabLayout;
	public TitledPagerAdapter orderAdapter;
	public List<OrderListFragment> orderFragments;
	public List<String> titles;

	public TitledPagerAdapter saleAdapter;
	public List<OrderListFragment> saleFragments;

	public List<BaseSingleBean> popupItems;
	public ViewPager viewPager2;
	public View emptyView;
	/**
	 * Parallel to saleStatusCodes by index: the name at a position labels the status code at the
	 * same position, so 退款中 at index 5 goes with 205.
	 */
	public String[] saleStatusNames = {
		"全部", "待支付", "待发货", "待收货", "已确认收货", "退款中", "已退款", "已撤单"
	};
	public int[] saleStatusCodes = {
		0, 2, 3, 6, 7, 205, 11, 4
	};

	/**
	 * Tab titles for the pager. initFragments reads statusCodes at the same index, so both arrays
	 * must keep the same length and order; for example, index 2 pairs 待审核 with code 1.
	 */
	public String[] statusNames = {
		"全部",
		"待支付",
		"待审核",
		"待发货",
		"已发货",
		"已确认收货",
		"退款中",
		"已退款",
		"已撤单",
		"已合并",
	};

	public int[] statusCodes = {
		0, 2, 1, 3, 6, 7, 205, 11, 4, -2,
	};

	public static View getEmptyView(MineOrderActivity activity) {
		return activity.emptyView;
	}

	public static List getPopupItems(MineOrderActivity activity) {
		return activity.popupItems;
	}

	public static OrderFilterPopup getPopupWindow(MineOrderActivity activity) {
		return activity.popupWindow;
	}

	public static TextView getTitleView(MineOrderActivity activity) {
		return activity.titleView;
	}

	public static ViewPager getViewPager(MineOrderActivity activity) {
		return activity.viewPager;
	}

	public static SlidingTabLayout getTabLayout(MineOrderActivity activity) {
		return activity.tabLayout;
	}

	public static ViewPager getViewPager2(MineOrderActivity activity) {
		return activity.viewPager2;
	}

	public static List getOrderFragments(MineOrderActivity activity) {
		return activity.orderFragments;
	}

	public static List getTitles(MineOrderActivity activity) {
		return activity.titles;
	}

	public static String[] getSaleStatusNames(MineOrderActivity activity) {
		return activity.saleStatusNames;
	}

	public static int[] getSaleStatusCodes(MineOrderActivity activity) {
		return activity.saleStatusCodes;
	}

	public static TitledPagerAdapter getOrderAdapter(MineOrderActivity activity) {
		return activity.orderAdapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_order);
		findViews();
		initAdapters();
		initFragments();
		// Runs after initFragments because setCurrentItem can only move to a page once the adapter
		// is attached.
		handleIntentStatus();
		initPopup();
		// Must follow initPopup, since bindListeners registers dismiss and item listeners on
		// popupWindow.
		bindListeners();
	}

	public final void initAdapters() {
		saleAdapter = new TitledPagerAdapter(getSupportFragmentManager());
		orderAdapter = new TitledPagerAdapter(getSupportFragmentManager());
	}

	public final void initFragments() {
		// The null check makes repeated calls a no-op, so the pages are built and attached only
		// once per activity instance.
		if (saleFragments == null) {
			saleFragments = new ArrayList<>();
			List<String> tempTitles = new ArrayList<>();

			for (int i = 0; i < statusNames.length; i++) {
				OrderListFragment fragment = new OrderListFragment();
				Bundle bundle = new Bundle();
				// Each page gets saleType 0 and the status code of its own tab, so the fragment at
				// index 4 (已发货) lists orders with status 6.
				bundle.putInt("saleType", 0);
				bundle.putInt("orderStatus", statusCodes[i]);
				fragment.setArguments(bundle);
				saleFragments.add(fragment);
				tempTitles.add(statusNames[i]);
			}

			saleAdapter.setData(saleFragments, tempTitles);
			viewPager.setAdapter(saleAdapter);
			tabLayout.setViewPager(viewPager);
		}
	}

	public final void bindListeners() {
		titleView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		popupWindow.setOnItemClickListener(new PopupItemClickListener(this));
	}

	public final void initPopup() {
		popupWindow = new OrderFilterPopup(this);
		popupItems = new ArrayList<>();

		BaseSingleBean bean = new BaseSingleBean();
		bean.setSelect(true);
		bean.setName("星盾订单");

		BaseSingleBean bean2 = new BaseSingleBean();
		bean2.setName("其他订单");

		popupItems.add(bean);
		popupItems.add(bean2);

		popupWindow.setItems(popupItems);
	}

	public final void findViews() {
		titleView = findViewById(R.id.tv_title);
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
		viewPager2 = findViewById(R.id.view_pager2);
		emptyView = findViewById(R.id.order_empty);
		backButton = findViewById(R.id.img_back);
	}

	public final void handleIntentStatus() {
		Bundle bundle = getIntent().getExtras();
		// Each status value maps to the tab holding that code: 1 opens page 2, 2 opens page 1, 3
		// opens page 3 and 6 opens page 4. Any other value, or a bundle without the key (getInt
		// then yields 0), leaves the first tab 全部 selected.
		if (bundle != null) {
			int status = bundle.getInt("status");
			switch (status) {
				case 1:
					viewPager.setCurrentItem(2);
					break;
				case 2:
					viewPager.setCurrentItem(1);
					break;
				case 3:
					viewPager.setCurrentItem(3);
					break;
				case 6:
					viewPager.setCurrentItem(4);
					break;
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_title:
				// Tapping the title drops the filter popup below the back button and shows the
				// empty view at the same time.
				popupWindow.showAsDropDown(backButton);
				showEmptyView();
				break;
		}
		// Every click, whichever branch ran, is reported to the analytics helper after it is
		// handled.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public final void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Stores the given list in orderFragments and returns it, so a caller can assign it and use it
	 * in one expression.
	 */
	public static List setSaleFragments(MineOrderActivity activity, List list) {
		activity.orderFragments = list;
		return list;
	}

	public static List setTitles(MineOrderActivity activity, List list) {
		activity.titles = list;
		return list;
	}
}
