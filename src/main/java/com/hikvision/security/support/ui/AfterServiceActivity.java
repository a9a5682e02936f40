/*
 * Shows two after-sales tabs as a swipeable ViewPager whose pages come from AfterServiceAdapter. A
 * RadioGroup acts as the tab strip. The two stay in step both ways: selecting a page checks its
 * radio button, and checking a radio button moves the pager. onCreate builds the views before
 * wiring the radio listener, then selects the first tab.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.AfterServiceAdapter;
import com.hikvision.security.support.widget.HeaderMenu;

/**
 * 售后服务
 * 
 */
@Deprecated
public class AfterServiceActivity extends BaseActivity {
	private HeaderMenu mHeaderMenu;
	private RadioGroup rgAfterService;
	private RadioButton rbRepairStatus;
	private RadioButton rbContactUs;
	private ViewPager vpAfterService;
	private AfterServiceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_service_activity);
		initHeader();
		initView();
		initListener();
		checkDefault();
	}

	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.toggleLeft(View.VISIBLE);
		mHeaderMenu.toggleRight(View.INVISIBLE);
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle(R.string.after_service);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The adapter needs the support FragmentManager, so the pages are fragments kept by the pager.
	 * Page 0 maps to rbRepairStatus and page 1 to rbContactUs. Any other position leaves the
	 * radios unchanged.
	 */
	private void initView() {
		rgAfterService = (RadioGroup) findViewById(R.id.rg_after_service);
		rbRepairStatus = (RadioButton) findViewById(R.id.rb_repair_status);
		rbContactUs = (RadioButton) findViewById(R.id.rb_contact_us);
		vpAfterService = (ViewPager) findViewById(R.id.vp_after_service);
		adapter = new AfterServiceAdapter(this,
				getSupportFragmentManager());
		vpAfterService.setAdapter(adapter);
		vpAfterService.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// A swipe to page 1 checks rbContactUs, which fires the radio listener. That
				// listener asks for page 1, the page already shown, so the two listeners settle
				// instead of looping.
				if (position == 0) {
					rbRepairStatus.setChecked(true);
				} else if (position == 1) {
					rbContactUs.setChecked(true);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Runs after initListener, so checking rbRepairStatus also drives the pager through the radio
	 * listener. The explicit setCurrentItem(0) still covers the case where the button was already
	 * checked and no change event fired.
	 */
	private void checkDefault() {
		rbRepairStatus.setChecked(true);
		vpAfterService.setCurrentItem(0);
	}

	private void initListener() {
		rgAfterService
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_repair_status:
							vpAfterService.setCurrentItem(0);
							break;
						case R.id.rb_contact_us:
							vpAfterService.setCurrentItem(1);
							break;

						default:
							break;
						}
					}
				});
	}

}
