/*
 * Shows the after-sales menu and sends each tap to another screen through Redirect. The header's
 * back button closes the screen, and its right button opens contact-us. Every content button
 * shares the single onClick on this activity, which dispatches on the view id. The password-query
 * and unbind entries check the login state first.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;

/**
 * 售后服务second
 *
 */
public class AfterService2Activity extends BaseActivity implements
		View.OnClickListener {
	private HeaderMenu mHeaderMenu;
	private Button mSmartLock;
	private Button btnMaintain;
	private Button btnServiceBranch;
	private Button btnGuaranteeClause;
	private Button btnFeedback;
	private Button btnPwdQuery;
	private Button btnUnbindService;
	private Button btn_cal_volume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.after_service);
		initHeader();
		initView();
	}

	/**
	 * Both header buttons are made visible before their icons and listeners are set, so tapping
	 * back finishes this screen and the right icon opens contact-us.
	 */
	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.toggleLeft(View.VISIBLE);
		mHeaderMenu.toggleRight(View.VISIBLE);
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle(R.string.after_service);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mHeaderMenu.setRightBG(R.drawable.ic_contact_us);
		mHeaderMenu.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Redirect.startContactUs(AfterService2Activity.this);
			}
		});
	}

	/**
	 * Each button must be found before onCreate returns, since onClick relies on these listeners.
	 * A missing id in after_service would throw here on the setOnClickListener call.
	 */
	private void initView() {
		mSmartLock = (Button) findViewById(R.id.smart_lock);
		btnMaintain = (Button) findViewById(R.id.btn_maintain);
		btnServiceBranch = (Button) findViewById(R.id.btn_service_branch);
		btnGuaranteeClause = (Button) findViewById(R.id.btn_guarantee_clause);
		btnFeedback = (Button) findViewById(R.id.btn_feedback);
		btnPwdQuery = (Button) findViewById(R.id.btn_pwd_query);
		btnUnbindService = (Button) findViewById(R.id.btn_unbind_service);
		btn_cal_volume = (Button) findViewById(R.id.btn_cal_volume);
		btnMaintain.setOnClickListener(this);
		btnServiceBranch.setOnClickListener(this);
		btnGuaranteeClause.setOnClickListener(this);
		btnFeedback.setOnClickListener(this);
		btnPwdQuery.setOnClickListener(this);
		btnUnbindService.setOnClickListener(this);
		btn_cal_volume.setOnClickListener(this);
		mSmartLock.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_maintain:
			Redirect.startAfterService(this);
			break;
		case R.id.btn_service_branch:
			Redirect.startServiceBranchLocation(this);
			break;
		case R.id.btn_cal_volume:
			Redirect.startVideoCalList(this);
			break;
		case R.id.btn_guarantee_clause:
			Redirect.startCordovaWebviewWithUrl(this, URLs.getGuaranteeClause());
			break;
		case R.id.btn_feedback:
			Redirect.startFeedback(this);
			break;
		case R.id.btn_pwd_query:
			// Password query needs a signed-in user. Without one, the user is sent to login
			// instead, and nothing here resumes the query after login succeeds.
			if(SecurityApplication.getInstance().isLogin()) {
				Redirect.startSNQeury(this);
			} else {
				Redirect.startLogin(this);
			}
			break;
		case R.id.btn_unbind_service:
			// Same login gate as the password query, applied to the unbind-apply list.
			if(SecurityApplication.getInstance().isLogin()) {
				Redirect.startUnbindApplyList(this);
			} else {
				Redirect.startLogin(this);
			}
			break;
		case R.id.smart_lock:
			// Opens the smart-lock page through the four-argument webview overload, unlike the
			// guarantee clause above.
			Redirect.startCordovaWebviewWithUrl(this, true, "", URLs.getSmartLock());
			break;
		}
	}
}
