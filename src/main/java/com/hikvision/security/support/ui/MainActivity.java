/*
 * Main screen: hosts three tab fragments (home, product center, mine) behind a footer RadioGroup.
 * Checking a footer button calls switchContent. That method creates each fragment once under its
 * tag, then hides the previous one and shows the new one, so each tab keeps its state. Other code
 * changes tabs only by checking a button (switchByTag, toggle, back key, login result), which
 * keeps the footer and the content in step. The screen also starts an upgrade check on create and
 * forwards resume and pause to JPush.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.upgrade.AnyVersion;
import com.hikvision.security.support.common.upgrade.NotifyStyle;
import com.hikvision.security.support.fragment.BaseFragment;
import com.hikvision.security.support.fragment.MainFragmentV2;
import com.hikvision.security.support.fragment.MineFragment;
import com.hikvision.security.support.fragment.ProdCenterFragment;
import com.hikvision.security.support.listener.OnToggleListener;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements OnToggleListener {
	/**
	 * These strings are both the fragment tags in the FragmentManager and the values that toggle
	 * callers pass in.
	 */
	public static final String MAIN_HOME = "1";
	public static final String MAIN_PROD = "2";
	private static final String MAIN_MINE = "3";
	private static final Logger LOGGER = Logger.getLogger(MainActivity.class);
	/**
	 * This is null until the first switch. It tells the back key which tab is showing and tells
	 * switchContent what to hide.
	 */
	private String mFragmentTag;
	private RadioGroup footerGroup;
	public static final String XIAO_NENG_SDK = "YOUR_XIAONENG_SDK_KEY";
	public static final String XIAO_NENG_SITEID = "YOUR_XIAONENG_SITE_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initview();
		initFooter();
		checkUpgrade();
	}

	private void initview() {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	private void initFooter() {
		footerGroup = (RadioGroup) findViewById(R.id.main_footer);
		footerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.footer_main_home:
					switchContent(MAIN_HOME);
					break;
				case R.id.footer_main_prod:
					switchContent(MAIN_PROD);
					break;
				case R.id.footer_main_mine:
					switchContent(MAIN_MINE);
					break;
				}
			}
		});
		// Must run after the listener is set. Checking the home button fires it, and that shows
		// the first fragment.
		switchToHome();

	}

	/**
	 * Checking a button fires the footer listener, which does the switch. An already checked
	 * button fires no change, which is fine because its tab is already shown. An unknown tag does
	 * nothing.
	 */
	private void switchByTag(String fragmentTag) {
		if (TextUtils.equals(fragmentTag, MAIN_HOME)) {
			((RadioButton) footerGroup.findViewById(R.id.footer_main_home))
					.setChecked(true);
		} else if (TextUtils.equals(fragmentTag, MAIN_PROD)) {
			((RadioButton) footerGroup.findViewById(R.id.footer_main_prod))
					.setChecked(true);
		} else if (TextUtils.equals(fragmentTag, MAIN_MINE)) {
			((RadioButton) footerGroup.findViewById(R.id.footer_main_mine))
					.setChecked(true);
		}
	}

	private void switchToHome() {
		((RadioButton) footerGroup.findViewById(R.id.footer_main_home))
				.setChecked(true);
	}

	private void switchContent(String fragmentTag) {
		// On the first call mFragmentTag is null, so the comparison differs and the home fragment
		// is added.
		if (!fragmentTag.equals(mFragmentTag)) {// 切换的Fragment不是同一个
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment f = fm.findFragmentByTag(fragmentTag);
			// A fragment is created only when the manager holds none under this tag; later visits
			// reuse it.
			if (f == null) {
				f = createFragment(fragmentTag);
				ft.add(R.id.id_main_content, f, fragmentTag);
			}
			// 判断当前Fragment是否已经建立
			Fragment cf = fm.findFragmentByTag(mFragmentTag);
			// On the first switch there is no current fragment to hide.
			if (cf != null) {// fragment不为空，存在。先隐藏当前的Fragment
				ft.hide(cf);
			}
			ft.show(f);
			ft.commit();
			mFragmentTag = fragmentTag;
		}
	}

	/**
	 * 方法描述: 创建fragment
	 * 
	 * @param fragmentTag
	 * @return BaseFragment
	 */
	private BaseFragment createFragment(String fragmentTag) {
		// Returns null for an unknown tag. It is only called with the three tags sent by the
		// footer listener.
		BaseFragment f = null;
		if (TextUtils.equals(fragmentTag, MAIN_HOME)) {
			f = new MainFragmentV2();
		} else if (TextUtils.equals(fragmentTag, MAIN_PROD)) {
			f = new ProdCenterFragment();
		} else if (TextUtils.equals(fragmentTag, MAIN_MINE)) {
			f = new MineFragment();
		}
		return f;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理返回键 退出程序
		boolean doSuper = true;
		// Back from another tab returns to home, and back from home calls quitTheApp. The
		// superclass is skipped in both cases, so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (MAIN_HOME.equals(mFragmentTag))
				quitTheApp();
			else
				switchToHome();
			doSuper = false;
		}
		if (doSuper)
			return super.onKeyDown(keyCode, event);
		else
			return false;
	}

	private boolean onResume = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (!onResume) {
			onResume = true;
		}

		// Paired with JPushInterface.onPause in onPause.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LOGGER.debug("requestCode:" + requestCode + ",resultCode:" + resultCode);
		// A result with request code 1000 and RESULT_OK, such as the one LoginActivity sets on
		// success, selects the mine tab.
		if (requestCode == 1000
				&& resultCode == RESULT_OK) {
			switchByTag(MAIN_MINE);
		}
	}

	@Override
	public void toggle(Object tag) {
		// Only string tags are acted on, and they are matched against the three tab constants.
		if (tag instanceof String)
			switchByTag(tag.toString());
	}

	private void checkUpgrade() {
		AnyVersion version = AnyVersion.getInstance();
		// The URL must be set before check, which reports through a dialog.
		version.setUrl(URLs.getUpgradeUrl());
		version.check(NotifyStyle.Dialog);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	
	
}
