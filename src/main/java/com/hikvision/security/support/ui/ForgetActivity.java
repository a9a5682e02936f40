/*
 * Runs the password-reset screen, where the user enters a phone number, an SMS code and a new
 * password. initView wires the fields, the delete icons, the show-password box and the two
 * buttons, and onClick sends each click to its handler. doSMS checks the phone number, starts the
 * countdown on the code button and runs SmsCodeTask. doForget checks all three inputs and runs
 * RegisterTask, which sends a synchronous GET on a background thread and parses the reply as a
 * LoginResult. onSuccess then stores the user and closes the screen, or shows a failure toast.
 * Both tasks are built with the same mTracker.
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

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.tool.CountDownButtonHelper;
import app.task.ParallelTask;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.listener.CancelEditTextOnFocus;
import com.hikvision.security.support.listener.CancelEditTextWatcher;
import com.hikvision.security.support.listener.SmsCodeTask;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 忘记密码
 *
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    private Logger LOGGER = Logger.getLogger(ForgetActivity.class);
    private EditText etUserName, etPWD, etCode;
    private ImageView ivUserNameDel, ivPWDDel, ivCodeDel;
    private Button btnSure, btnCode;
    private CheckBox cbShowPWD;
    private HeaderMenu headerMenu;
    private CountDownButtonHelper buttonHelper;
    /**
     * Task manager handed to both RegisterTask and SmsCodeTask, so every request this screen
     * starts is tracked in one place.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);

        initView();

    }

    /**
     * Must run after setContentView, because every findViewById here reads the forget layout. It
     * also creates buttonHelper, which doSMS uses.
     */
    private void initView() {
    	
    	btnCode = (Button) findViewById(R.id.btn_code);

        ivUserNameDel = (ImageView) findViewById(R.id.iv_username_del);
        ivPWDDel = (ImageView) findViewById(R.id.iv_pwd_del);
        ivCodeDel = (ImageView) findViewById(R.id.iv_sms_del);
        cbShowPWD = (CheckBox) findViewById(R.id.cb_show_pwd);
        btnSure = (Button) findViewById(R.id.btn_sure);

        ivUserNameDel.setOnClickListener(this);
        ivPWDDel.setOnClickListener(this);
        ivCodeDel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCode.setOnClickListener(this);

        etUserName = (EditText) findViewById(R.id.et_username);
        etPWD = (EditText) findViewById(R.id.et_pwd);
        etCode = (EditText) findViewById(R.id.et_code);
        // Each text field is paired with its own delete icon through both a focus listener and a
        // text watcher. onClick clears the field when its icon is tapped.
        etUserName.setOnFocusChangeListener(new CancelEditTextOnFocus(etUserName, ivUserNameDel));
        etUserName.addTextChangedListener(new CancelEditTextWatcher(etUserName, ivUserNameDel));
        etPWD.setOnFocusChangeListener(new CancelEditTextOnFocus(etPWD, ivPWDDel));
        etPWD.addTextChangedListener(new CancelEditTextWatcher(etPWD, ivPWDDel));
        etCode.setOnFocusChangeListener(new CancelEditTextOnFocus(etCode, ivCodeDel));
        etCode.addTextChangedListener(new CancelEditTextWatcher(etCode, ivCodeDel));
        headerMenu = new HeaderMenu(getWindow());
        headerMenu.setLeftBG(R.drawable.back);
        headerMenu.setTitle("忘记密码");

        headerMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When checked, HideReturnsTransformationMethod shows the password as plain text; when
        // unchecked, the masking transformation is restored.
        cbShowPWD.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    etPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // The countdown helper drives btnCode and is passed the label it starts with.
        buttonHelper = new CountDownButtonHelper(btnCode, "获取验证码");

        btnCode.setOnClickListener(this);

    }


    /**
     * Dispatches by view id. The three delete icons clear their fields, btn_code requests an SMS
     * code and btn_sure submits the reset.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_username_del: // 清空用户
                etUserName.setText("");
                break;
            case R.id.iv_pwd_del: // 清空密码
                etPWD.setText("");
                break;
            case R.id.iv_sms_del: // 清空验证码
                etCode.setText("");
                break;
            case R.id.btn_code: // 获取短信验证码
                doSMS();
                break;
            case R.id.btn_sure: // 重置密码

                doForget();
                break;
        }
    }

    /**
     * Validates in this order: phone, SMS code, password, password length. Only the first failing
     * check shows a toast, and the request is sent only when all of them pass.
     */
    private void doForget() {
        // 获取手机号码
        String username = etUserName.getText().toString();
        String pwd = etPWD.getText().toString();
        String code = etCode.getText().toString();

        if (StringUtils.isEmpty(username)) {
            ToastUtils.showShort(this, "请输入手机号码!");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入手机验证码!");
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入密码!");
        } else if (pwd.length() < 6 || pwd.length() > 12) {
            ToastUtils.showShort(this, "密码必须大于6位小于12位");
        } else {
            // The varargs order (username, pwd, code) must match the params indexes read in
            // doInBackground.
            new RegisterTask().executeParallel(username, pwd, code);
        }
    }

    /**
     * Only the phone number is required to request a code.
     */
    private void doSMS() {
        // 获取手机号码
        String username = etUserName.getText().toString();
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showShort(this, "请输入手机号码!");
        } else {
            // The countdown starts before the request is sent, so the button is locked whether or
            // not the SMS task later succeeds.
            buttonHelper.start();
            new SmsCodeTask(mTracker).executeParallel(username);
        }
    }

    /**
     * 重置密码
     */
    private class RegisterTask extends ParallelTask<String, String, LoginResult> {
        /**
         * Registers the task with the activity's shared mTracker.
         */
        public RegisterTask() {
            super(mTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs off the UI thread. Any exception while sending, reading or parsing is logged and
         * turned into a null result, which onSuccess reports as a plain failure.
         */
        @Override
        public LoginResult doInBackground(String... params) {
            String username = params[0];
            String pwd = params[1];
            String code = params[2];

            // The username, new password and code are all placed into the GET URL built by
            // URLs.getForget.
            String url = URLs.getForget(username, pwd, code);


            HttpUtils http = new HttpUtils();
            LoginResult result;
            try {

                // sendSync blocks until the response arrives, which is acceptable only because
                // this runs in the background method.
                ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                String resultString = responseStream.readString();
                result = JsonUtils.parseT(resultString, LoginResult.class);
                LOGGER.debug("忘记密码-result", resultString);
            } catch (Exception e) {
                LOGGER.error("忘记密码", e);
                result = null;
            }
            return result;
        }

        @Override
        public void onCancelled(LoginResult loginResult) {
            super.onCancelled(loginResult);

        }

        /**
         * Handles three outcomes: a null result (request or parse failed), isOk (success), or a
         * server rejection with an optional message.
         */
        @Override
        public void onSuccess(LoginResult result) {
            super.onSuccess(result);


            if (result == null) {
                ToastUtils.showLong(ForgetActivity.this, "修改密码失败");

            } else if (result.isOk()) {

                // On success the user from the response replaces the application's current user
                // before the screen closes.
                SecurityApplication.getInstance().setUser(result.getUser());
                ToastUtils.showLong(ForgetActivity.this, "修改密码成功");
                finish();


            } else {
                // The server's message is appended to the failure toast only when it is non-empty;
                // otherwise the generic failure text is shown.
                String msg = result.getMessage();
                if (StringUtils.isNotEmpty(msg)) {
                    ToastUtils.showLong(ForgetActivity.this, "修改密码失败：" + msg);
                } else {
                    ToastUtils.showLong(ForgetActivity.this, "修改密码失败");
                }

            }

        }
    }
}
