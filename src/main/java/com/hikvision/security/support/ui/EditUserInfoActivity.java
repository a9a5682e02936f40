/*
 * Shows the current user's profile in read-only fields and lets the header's right button switch
 * between viewing and editing. On save, it posts the edited values to the modify URL. initView
 * wires the header and spinner, and initData fills the fields from the application's user. The
 * first tap on the right button unlocks the fields; the second tap locks them and calls doModify.
 * doModify validates the fields, then starts ModifyTask. In the background, ModifyTask builds the
 * body with getModifyParams, which also copies the form into mUser, and posts it. If the server
 * reports ok, onSuccess hands mUser back to SecurityApplication. isEdit is the shared mode flag.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import app.core.view.ViewUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SpinnerItem.SpinnerUitls;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.User;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity {
	private Logger LOGGER = Logger.getLogger(EditUserInfoActivity.class);
	private EditText etName;
	private EditText etCompany;
	private EditText etPhone;
	private EditText etAddress;
	private Spinner spUserType;

	private HeaderMenu headerMenu;
	private User mUser;
	/**
	 * Every ModifyTask created here is registered with this tracker through its constructor.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	/**
	 * True while the fields are editable. Only setViewsEditable writes it, and the right header
	 * button reads it to choose between entering edit mode and saving.
	 */
	private boolean isEdit = false;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.edit_userinfo);
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		resolveIntent();
		initView();
		initData();
	}

	private void resolveIntent() {

	}

	private void initView() {
		etName = (EditText) findViewById(R.id.et_username);
		etCompany = (EditText) findViewById(R.id.et_company);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etAddress = (EditText) findViewById(R.id.et_address);
		spUserType = (Spinner) findViewById(R.id.sp_usertype);
		// The adapter items come from R.array.user_type. initData rebuilds the same list from that
		// array when it selects a value, so both refer to the same entries.
		spUserType.setAdapter(SpinnerUitls.createSpinnerAdapter(
				EditUserInfoActivity.this, SpinnerUitls
						.getItemList(getResources().getStringArray(
								R.array.user_type))));

		headerMenu = new HeaderMenu(getWindow());
		headerMenu.setLeftBG(R.drawable.back);
		headerMenu.setTitle("用户信息");
		headerMenu.setLeftClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The screen starts read-only, which matches the "编辑" label set next.
		setViewsEditable(false);
		headerMenu.setRightTxt("编辑");
		headerMenu.setRightClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are locked and relabelled before validation runs. If doModify rejects
				// the input, the fields stay locked until "编辑" is tapped again.
				if (isEdit) {
					setViewsEditable(false);
					headerMenu.setRightTxt("编辑");

					doModify();
				} else {
					setViewsEditable(true);
					headerMenu.setRightTxt("保存");
				}
			}
		});

	}

	/**
	 * On Android, setFocusable(false) also clears focusable-in-touch-mode, and setFocusable(true)
	 * does not restore it. Both flags are therefore set for each text field. The spinner only
	 * needs enabling.
	 */
	private void setViewsEditable(boolean b) {
		isEdit = b;
		etName.setEnabled(b);
		etCompany.setEnabled(b);
		etPhone.setEnabled(b);
		etAddress.setEnabled(b);
		spUserType.setEnabled(b);
		etName.setFocusable(b);
		etName.setFocusableInTouchMode(b);
		etCompany.setFocusable(b);
		etCompany.setFocusableInTouchMode(b);
		etPhone.setFocusable(b);
		etPhone.setFocusableInTouchMode(b);
		etAddress.setFocusable(b);
		etAddress.setFocusableInTouchMode(b);
	}

	private void initData() {
		// If no user is stored, the fields stay empty. getModifyParams then sends the form values
		// without copying them anywhere, and onSuccess stores nothing.
		mUser = SecurityApplication.getInstance().getUser_2();
		if (mUser != null) {
			ViewUtils.setText(etName, mUser.getName());
			ViewUtils.setText(etCompany, mUser.getCompany());
			ViewUtils.setText(etPhone, mUser.getPhone());
			ViewUtils.setText(etAddress, mUser.getAddress());
			// Selects the spinner entry whose value equals the stored user type.
			SpinnerUitls
					.setSpinnerItemValueByValue(
							spUserType,
							mUser.getUsertype(),
							SpinnerUitls.getItemList(getResources()
									.getStringArray(R.array.user_type)));
		}
	}

	private void doModify() {
		String name = etName.getText().toString();
		String phone = etPhone.getText().toString();
		String address = etAddress.getText().toString();

		// Checks run in order: name, phone, address, then type. Only the first failure is shown,
		// and company is never checked.
		if (StringUtils.isEmpty(name)) {
			ToastUtils.showShort(EditUserInfoActivity.this, "请输入姓名");
		} else if (StringUtils.isEmpty(phone)) {
			ToastUtils.showShort(EditUserInfoActivity.this, "请输入电话");
		} else if (StringUtils.isEmpty(address)) {
			ToastUtils.showShort(EditUserInfoActivity.this, "请输入地址");
		} else if (StringUtils.isEmpty(SpinnerUitls
				.getSpinnerItemId(spUserType))
				|| "xx".equals(SpinnerUitls.getSpinnerItemId(spUserType))) {
			ToastUtils.showShort(EditUserInfoActivity.this, "请选择用户类型");
		} else {
			new ModifyTask().executeParallel();
		}
	}

	/**
	 * 修改
	 */
	public RequestParams getModifyParams() {
		// Called from ModifyTask.doInBackground. The form is copied into mUser before the body is
		// built, so onSuccess can store exactly the values that were sent. mUser is changed even
		// if the request later fails.
		if (mUser != null) {
			mUser.setName(etName.getText().toString());
			mUser.setCompany(etCompany.getText().toString());
			mUser.setPhone(etPhone.getText().toString());
			mUser.setAddress(etAddress.getText().toString());
			mUser.setUsertype(SpinnerUitls.getSpinnerItemValue(spUserType));
		}
		RequestParams reqParams = new RequestParams();
		reqParams.addBodyParameter("name", etName.getText().toString());
		reqParams.addBodyParameter("company", etCompany.getText().toString());
		reqParams.addBodyParameter("phone", etPhone.getText().toString());
		String address = etAddress.getText().toString();
		reqParams.addBodyParameter("address",address);
		// The spinner item value is sent here, while doModify validated the item id.
		reqParams.addBodyParameter("usertype",
				SpinnerUitls.getSpinnerItemValue(spUserType));
		return reqParams;
	}

	private class ModifyTask extends HttpAsyncTask<String, String, Base> {

		public ModifyTask() {
			// Registers this task with mTracker.
			super(mTracker, EditUserInfoActivity.this, true);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Base doInBackground(String... params) {
			String url = URLs.getModify();
			HttpUtils http = new HttpUtils();
			LoginResult result = null;
			try {
				LOGGER.debug("修改", url);
				// Uses the application's shared cookie store, so this request carries the same
				// session cookies as the app's other requests.
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());
				ResponseStream stream = http.sendSync(HttpMethod.POST, url,
						getModifyParams());
				String response = stream.readString();
				// The reply is parsed as LoginResult and returned as a Base. Any network or parse
				// exception is logged, and the method returns null.
				result = JsonUtils.parseT(response, LoginResult.class);
				LOGGER.debug("修改-result", response);
			} catch (Exception e) {
				LOGGER.error("修改", e);
			}
			return result;
		}

		@Override
		public void onCancelled(Base result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(Base result) {
			super.onSuccess(result);
			// Null means the request or the parsing failed in doInBackground.
			if (result == null) {
				ToastUtils.showLong(EditUserInfoActivity.this, "保存失败");
			} else {
				if (result != null && result.isOk()) {
					// update User
					if(mUser!=null){
						// The application's stored user is replaced only when the server reports
						// ok.
						SecurityApplication.getInstance().setUser(mUser);
					}
					ToastUtils.showLong(EditUserInfoActivity.this, "保存成功");
				} else {
					ToastUtils.showLong(EditUserInfoActivity.this, "保存失败："
							+ result.getMessage());
				}
			}
		}
	}
}
