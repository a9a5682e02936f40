/*
 * Shows the purchase-channel tabs as a ViewPager with a RadioGroup tab strip, kept in step both
 * ways like the after-sales tabs. It passes the JSON string from the "json_data" intent extra to
 * ChannelFragmentAdapter. onCreate reads the intent before building views, because the adapter is
 * constructed with that string. It then wires the radio listener and selects the first tab.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ChannelFragmentAdapter;
import com.hikvision.security.support.widget.HeaderMenu;

/**
 * 购买渠道
 * 
 */
public class ChannelActivity extends BaseActivity {

	private static Logger LOGGER = Logger.getLogger(ChannelActivity.class);

	private HeaderMenu mHeaderMenu;
	RadioGroup rgChannel;
	RadioButton rbEzvizShop;
	RadioButton rbBranchComp;
	ViewPager vpChannels;
	private ChannelFragmentAdapter adapter;
	private String mJsonLocotion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_channel_activity);
		resolveIntent();
		initHeader();
		initView();
		initListener();
		checkDefault();
	}

	private void resolveIntent() {
		// Returns null if the extra is absent, and that null is passed to the adapter unchanged.
		mJsonLocotion = getIntent().getStringExtra("json_data");
	}

	@Override
	protected  void onResume() {
		super.onResume();
	}

	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.toggleLeft(View.VISIBLE);
		mHeaderMenu.toggleRight(View.INVISIBLE);
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle(R.string.purchase_channel);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		rgChannel = (RadioGroup) findViewById(R.id.rg_channel);
		rbEzvizShop = (RadioButton) findViewById(R.id.rb_ezviz_shop);
		rbBranchComp = (RadioButton) findViewById(R.id.rb_branch_comp);
		vpChannels = (ViewPager) findViewById(R.id.vp_channel);
		adapter = new ChannelFragmentAdapter(this, mJsonLocotion, getSupportFragmentManager());
		vpChannels.setAdapter(adapter);
		vpChannels.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 checks rbEzvizShop and page 1 checks rbBranchComp. That check fires the
				// radio listener, which requests the page already shown, so the sync ends there.
				if (position == 0) {
					rbEzvizShop.setChecked(true);
				} else if (position == 1) {
					rbBranchComp.setChecked(true);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Runs after initListener, so the radio check also moves the pager. The explicit
	 * setCurrentItem(0) covers the case where no change event fires.
	 */
	private void checkDefault() {
		rbEzvizShop.setChecked(true);
		vpChannels.setCurrentItem(0);
	}

	private void initListener() {
		rgChannel
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_ezviz_shop:
							vpChannels.setCurrentItem(0);
							break;
						case R.id.rb_branch_comp:
							vpChannels.setCurrentItem(1);
							break;

						default:
							break;
						}
					}
				});
	}

}
