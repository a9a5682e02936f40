/*
 * Login screen: reads a phone number and password, and runs LoginTask only when both are
 * non-empty. The task hashes the password with MD5 and sends a GET request to the login URL. It
 * uses the application-wide cookie store and parses the JSON reply into a LoginResult. On success
 * it stores the user, passes the cookies to AuthorityUtils for the action base URL and posts a
 * LoginEvent on EventBus. It then finishes with RESULT_OK. The screen also has clear icons for
 * each field, a show-password checkbox and links to the forgot-password and register screens.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.MD5;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.common.util.AuthorityUtils;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.UIHelper;
import com.hikvision.security.support.dialog.LoadingDialog;
import com.hikvision.security.support.event.LoginEvent;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.listener.CancelEditTextOnFocus;
import com.hikvision.security.support.listener.CancelEditTextWatcher;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 登录页面
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private Logger LOGGER = Logger.getLogger(LoginActivity.class);
	private TextView tvForgetPWD;
	private ImageView ivUserNameDel;
	private ImageView ivPWDDel;
	private CheckBox cbShowPWD;
	private Button btnLogin;
	private Button btnRegister;
	private EditText etUserName;
	private EditText etPWD;
	private HeaderMenu headerMenu;
	/**
	 * Every LoginTask passes this manager to its ParallelTask superclass through the constructor.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initView();
	}

	private void initView() {
		tvForgetPWD = (TextView) findViewById(R.id.tv_forget_pwd);
		ivUserNameDel = (ImageView) findViewById(R.id.iv_username_del);
		ivPWDDel = (ImageView) findViewById(R.id.iv_pwd_del);
		cbShowPWD = (CheckBox) findViewById(R.id.cb_show_pwd);
		btnLogin = (Button) findViewById(R.id.btn_login);
		btnRegister = (Button) findViewById(R.id.btn_register);
		tvForgetPWD.setOnClickListener(this);
		ivUserNameDel.setOnClickListener(this);
		ivPWDDel.setOnClickListener(this);
		// Clicks on the checkbox also reach onClick, which has no case for it. The checked-change
		// listener set below does the actual switch.
		cbShowPWD.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnRegister.setOnClickListener(this);

		etUserName = (EditText) findViewById(R.id.et_username);
		etPWD = (EditText) findViewById(R.id.et_pwd);
		// Each field is paired with its own clear icon, both for focus changes and for text
		// changes.
		etUserName.setOnFocusChangeListener(new CancelEditTextOnFocus(etUserName,
				ivUserNameDel));
		etPWD.setOnFocusChangeListener(new CancelEditTextOnFocus(etPWD, ivPWDDel));
		etUserName.addTextChangedListener(new CancelEditTextWatcher(etUserName,
				ivUserNameDel));
		etPWD.addTextChangedListener(new CancelEditTextWatcher(etPWD, ivPWDDel));

		headerMenu = new HeaderMenu(getWindow());
		headerMenu.setLeftBG(R.drawable.back);
		headerMenu.setTitle("登录");
		headerMenu.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		cbShowPWD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// HideReturnsTransformationMethod shows the text as typed, and
				// PasswordTransformationMethod masks it again.
				if (isChecked) {
					// 如果选中，显示密码
					etPWD.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else {
					// 否则隐藏密码
					etPWD.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_username_del: {
			this.etUserName.setText("");
			break;
		}
		case R.id.iv_pwd_del: {
			this.etPWD.setText("");
			break;
		}
		case R.id.tv_forget_pwd: {
			Redirect.startForget(this);
			break;
		}
		case R.id.btn_login:
			doLogin();
			break;
		case R.id.btn_register:
			Redirect.startRegister(this);
			break;
		}
	}

	private void doLogin() {
		String username = etUserName.getText().toString();
		String pwd = etPWD.getText().toString();
		// The username is checked first, then the password. Only one toast is shown, and the task
		// starts only when both fields have text.
		if (StringUtils.isEmpty(username)) {
			ToastUtils.showLong(this, "请输入手机号码。");
		} else if (StringUtils.isEmpty(pwd)) {
			ToastUtils.showLong(this, "请输入密码");
		} else {
			// params[0] is the username and params[1] is the raw password; doInBackground relies
			// on this order.
			new LoginTask().executeParallel(username, pwd);
		}
	}

	private class LoginTask extends ParallelTask<String, String, LoginResult> {
		private LoadingDialog dailog;

		public LoginTask() {
			super(mTracker);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			dailog = UIHelper.showWait(LoginActivity.this);
		}

		@Override
		public LoginResult doInBackground(String... params) {
			String username = params[0];
			// The password is hashed before the URL is built, so the raw text never goes into the
			// request.
			String pwd = MD5.getMD5Str(params[1]);
			String url = URLs.getLogin(username, pwd);
			HttpUtils http = new HttpUtils();
			LoginResult result = null;
			try {
				// Sharing the application cookie store lets the session cookies from this response
				// be read later in onSuccess through SecurityApplication.
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());
				LOGGER.debug("登录");
				ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
				List<Cookie> cookieList = ((DefaultHttpClient) http
						.getHttpClient()).getCookieStore().getCookies();
				for (Cookie cookie : cookieList) {
					LOGGER.debug("cookie", cookie.getName());
				}
				String resultText = stream.readString();
				result = JsonUtils.parseT(resultText, LoginResult.class);
				LOGGER.debug("登录-result", resultText);
			} catch (Exception e) {
				LOGGER.error("登录", e);
			}
			return result;
		}

		@Override
		public void onCancelled(LoginResult result) {
			super.onCancelled(result);
			UIHelper.hideWait(LoginActivity.this, dailog);
		}

		@Override
		public void onSuccess(LoginResult result) {
			super.onSuccess(result);
			UIHelper.hideWait(LoginActivity.this, dailog);
			// There are three outcomes. A null result means no reply or an unparseable one. A
			// result that is not ok shows the server's message. Otherwise the login has succeeded.
			if (result == null) {
				ToastUtils.showShort(LoginActivity.this, "登录失败");
			} else if (!result.isOk()) {
				ToastUtils.showShort(LoginActivity.this, result.getMessage());
			} else {
				SecurityApplication.getInstance().setUser(result.getUser());
				// Uses the cookies now in the application store, which include those set by the
				// login response.
				AuthorityUtils.syncCookies(LoginActivity.this, URLs.getActionBaseUrl(),
						SecurityApplication.getInstance().getCookieStore().getCookies());
				EventBus.getDefault().post(new LoginEvent());
				// A caller that started this screen for a result sees RESULT_OK. MainActivity
				// reacts to request code 1000 with RESULT_OK by switching to the mine tab.
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
