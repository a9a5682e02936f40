/*
 * Entry page for messages and notifications: a tab bar over a view pager, whose set of tabs
 * depends on whether the account is expired. onCreate builds the tab list before the views because
 * initViews hands that list to the tab bar, and then loads the saved message state. onDestroy
 * saves that state and releases the shared resources. Unread counts reach the tab badges through
 * EventBus EnabledEvent posts.
 */
package com.dalsabex.push.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.push.R;
import com.dalsabex.push.ui.tabbar.HorizontalTabBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import message.adapter.MessageTabPagerAdapter;
import app.push.databinding.MainTabBase;
import d.m.e.event.Availability;
import d.m.e.event.EnabledEvent;
import d.m.e.message.MessageManager;
import d.m.e.message.MessageResources;
import d.m.e.message.MessageState;
import app.message.ui.MessagePageListener;
import app.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(name = "消息通知入口页", path = "/push/CloudMessageActivity")
public class CloudMessageActivity extends NewBaseActivity implements View.OnClickListener {

	public MainTabBase binding;
	public List<HorizontalTabBar.TabItem> tabs;
	public MessageTabPagerAdapter tabAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_clound_message);
		initTabs();
		initViews();
		loadUnreadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MessageState.getInstance().saveState();
		MessageResources.getInstance().release();
	}

	public final void loadUnreadData() {
		// Restores the state that onDestroy saves, then resets the manager's subscription.
		MessageState.getInstance().loadState();
		MessageManager.getInstance().resetDisposable();
	}

	/**
	 * Expired accounts get three tabs, announcements (公告), 消息 and 通知; others get only 消息 and 通知.
	 * The badge indices in onUnreadNumberChanged rely on the same check.
	 */
	public final void initTabs() {
		tabs = new ArrayList<>();
		if (AccountManager.INSTANCE.isExpired()) {
			tabs.add(new HorizontalTabBar.TabItem(0, "公告"));
			tabs.add(new HorizontalTabBar.TabItem(1, "消息"));
			tabs.add(new HorizontalTabBar.TabItem(2, "通知"));
		} else {
			tabs.add(new HorizontalTabBar.TabItem(0, "消息"));
			tabs.add(new HorizontalTabBar.TabItem(1, "通知"));
		}
	}

	public final void initViews() {
		if (AccountManager.INSTANCE.isExpired()) {
			// Keeps two pages on each side alive, so all three pages of the expired layout stay
			// created.
			binding.viewPager.setOffscreenPageLimit(2);
		}
		tabAdapter = new MessageTabPagerAdapter(getSupportFragmentManager());
		binding.viewPager.setAdapter(tabAdapter);
		binding.tabBar.setBars(tabs);
		// Tapping a tab moves the pager to the page with the same index.
		binding.tabBar.setOnBarClickListener((position, view) -> {
			binding.viewPager.setCurrentItem(position);
		});
		binding.viewPager.addOnPageChangeListener(new MessagePageListener(this));
		binding.backButton.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Only the back button finishes the page, but every click is still reported to the
		// analytics tracker.
		if (view.getId() == R.id.btn_back) {
			finish();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Subscribe
	public void onDataChanged(Availability changed) {
		changed.isAvailable();
		// Nothing here follows the availability: the badges follow EnabledEvent.
	}

	@Subscribe
	public void onUnreadNumberChanged(EnabledEvent event) {
		// Badge indices follow initTabs. With three tabs, index 0 is announcements, so special
		// unread goes to 1 and common unread to 2; with two tabs, they move to 0 and 1.
		if (AccountManager.INSTANCE.isExpired()) {
			binding.tabBar.setBadgeCount(1, MessageManager.getInstance().getSpecialUnread());
			binding.tabBar.setBadgeCount(2, MessageManager.getInstance().getCommonUnread());
		} else {
			binding.tabBar.setBadgeCount(0, MessageManager.getInstance().getSpecialUnread());
			binding.tabBar.setBadgeCount(1, MessageManager.getInstance().getCommonUnread());
		}
	}
}
