/*
 * Runs the first of two registration screens, collecting a phone number, an SMS verification code
 * and a password. The code button checks that a phone number is present, starts a countdown on the
 * button and sends the code request through SmsCodeTask. The register button validates the three
 * fields, packs them into a RegisterReq and opens the profile screen, which performs the actual
 * server call. The activity stays subscribed to the default EventBus from onCreate until
 * onDestroy. When the second screen posts a FinishEvent, this screen closes too.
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
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.common.tool.CountDownButtonHelper;
import app.task.ParallelTask;
import com.hikvision.security.support.event.FinishEvent;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.json.RegisterReq;
import com.hikvision.security.support.listener.CancelEditTextOnFocus;
import com.hikvision.security.support.listener.CancelEditTextWatcher;
import com.hikvision.security.support.listener.SmsCodeTask;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private Logger LOGGER = Logger.getLogger(RegisterActivity.class);
    private ImageView ivUserNameDel;
    private ImageView ivPWDDel;
    private ImageView ivSMSDel;
    
    private Button btnCode;
    private EditText etUserName;
    private EditText etPWD;
    private EditText etCode;
    private CheckBox cbShowPWD;
    private Button btnRegister;

    private HeaderMenu headerMenu;
    
    /**
     * Shared tracker for background tasks started here; each SmsCodeTask and RegisterTask is
     * constructed with it.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();
    /**
     * Holds the code button together with the label text passed to it; it is created in initView
     * before the button gets its click listener, so a click can never reach a null helper.
     */
    private CountDownButtonHelper buttonHelper;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.register);
        // Registration happens before the views exist, so a FinishEvent could arrive at any point
        // after this line; it must stay balanced with the unregister in onDestroy, or the bus
        // keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        btnCode = (Button) this.findViewById(R.id.btn_code);
        ivUserNameDel = (ImageView) findViewById(R.id.iv_username_del);
        ivPWDDel = (ImageView) findViewById(R.id.iv_pwd_del);
        ivSMSDel = (ImageView) findViewById(R.id.iv_sms_del);
        cbShowPWD = (CheckBox) findViewById(R.id.cb_show_pwd);
        btnRegister = (Button) findViewById(R.id.btn_register);
        
        ivUserNameDel.setOnClickListener(this);
        ivPWDDel.setOnClickListener(this);
        ivSMSDel.setOnClickListener(this);
        cbShowPWD.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        etUserName = (EditText) findViewById(R.id.et_username);
        etPWD = (EditText) findViewById(R.id.et_pwd);
        etCode = (EditText) findViewById(R.id.et_code);
        // Each text field is paired with its own clear icon for both focus changes and text edits;
        // the icons also get this activity as click listener so onClick can empty the matching
        // field.
        etUserName.setOnFocusChangeListener(new CancelEditTextOnFocus(etUserName, ivUserNameDel));
        etPWD.setOnFocusChangeListener(new CancelEditTextOnFocus(etPWD, ivPWDDel));
        etCode.setOnFocusChangeListener(new CancelEditTextOnFocus(etCode, ivSMSDel));
        etUserName.addTextChangedListener(new CancelEditTextWatcher(etUserName, ivUserNameDel));
        etPWD.addTextChangedListener(new CancelEditTextWatcher(etPWD, ivPWDDel));
        etCode.addTextChangedListener(new CancelEditTextWatcher(etCode, ivSMSDel));
        
        // Only this listener acts on the checkbox: onClick has no case for its id, so the click
        // listener set earlier does nothing. Checked shows the password as plain text, unchecked
        // masks it again.
        cbShowPWD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    etPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  
                } else {
                    etPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());  
                }   
            }
        });
        
        buttonHelper = new CountDownButtonHelper(btnCode, "获取验证码");
        btnCode.setOnClickListener(this);

        // The header's back arrow simply finishes this screen, leaving any typed values behind.
        headerMenu = new HeaderMenu(getWindow());
        headerMenu.setLeftBG(R.drawable.back);
        headerMenu.setTitle("注册");
        headerMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * Called by EventBus by method-name convention for any FinishEvent on the default bus; the
     * profile screen posts one after a successful registration so both steps close together.
     */
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // View ids without a case, including the show-password checkbox, fall through without
        // effect.
        switch (id) {
            case R.id.iv_username_del:
                etUserName.setText("");
                break;
            case R.id.iv_pwd_del:
                etPWD.setText("");
                break;
            case R.id.iv_sms_del:
                etCode.setText("");
                break;
            case R.id.btn_code:
                doSMS();
                break;
            case R.id.btn_register:
                doRegister();
                break;
        }
    }
    
    /**
     * Checks run in order phone, code, password, and only the first failure is shown. The length
     * check enforces the 6 to 12 characters the message states. For example, "abcde" is rejected.
     */
    private void doRegister() {
        String username = etUserName.getText().toString();
        String pwd = etPWD.getText().toString();
        String verifyCode = etCode.getText().toString();

        if(StringUtils.isEmpty(username)) {
            ToastUtils.showShort(this, "请输入手机号码!");
        } else if(StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort(this, "请输入手机验证码!");
        } else if(StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入密码!");
        } else if(pwd.length() < 6 || pwd.length() > 12) {
            ToastUtils.showShort(this, "密码必须大于6位小于12位");
        } else {
            // No request is sent here; the raw, untrimmed field strings travel to the next screen,
            // and the server sees them only when that screen registers.
            RegisterReq registerReq = new RegisterReq(username, pwd, verifyCode);
            Redirect.startRegisterUserInfo(this, registerReq);
        }
    }
    
    /**
     * Only the phone number is needed to request a code; the code and password fields are ignored
     * here.
     */
    private void doSMS() {
        String username = etUserName.getText().toString();
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showShort(this, "请输入手机号码!");
        } else {
            // The countdown starts before the task runs and does not wait for its result, so the
            // button is throttled even when the request later fails.
            buttonHelper.start();
            new SmsCodeTask(mTracker).executeParallel(username);
        }
    }

    /**
     * Reads the three fields at call time, so the body reflects whatever is typed when the request
     * is built, not when the button was pressed.
     */
    public RequestParams getRegisterParams() {
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("mobile", etUserName.getText().toString());
        reqParams.addBodyParameter("pwd", etPWD.getText().toString());
        reqParams.addBodyParameter("smsCode", etCode.getText().toString());
        return reqParams;
    }

    private class RegisterTask extends ParallelTask<String, String, LoginResult> {

        public RegisterTask() {
            super(mTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public LoginResult doInBackground(String... params) {
            LoginResult result = null;
            String url = URLs.getRegister();
            HttpUtils http = new HttpUtils();
            try {
                LOGGER.debug("注册", url);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, getRegisterParams());
                String result2 = stream.readString();
                result = JsonUtils.parseT(result2, LoginResult.class);
                LOGGER.debug("注册-result", result2);
            } catch (Exception e) {
                LOGGER.error("注册", e);
            }
            return result;
        }

        @Override
        public void onCancelled(LoginResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(LoginResult result) {
            super.onSuccess(result);
            if (result == null) {
                ToastUtils.showLong(RegisterActivity.this, "注册失败");
            } else if (result != null && result.isOk()) {
                ToastUtils.showLong(RegisterActivity.this, "注册成功");
                finish();
            } else {
                ToastUtils.showLong(RegisterActivity.this, "注册失败：" + result.getMessage());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops FinishEvent delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
