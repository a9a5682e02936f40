/*
 * Lets the user edit one business-profile text field and submit it. The launching extras supply
 * the title, hint, current text, a word limit and the server-side field key. A
 * MaxLengthTextWatcher is attached to the edit box, and the counter shows usage as count/limit
 * using countWords. Submitting hides the keyboard, shows a loading dialog and sends a one-entry
 * map through the auth API. The response is handled on the main thread by a callback that is given
 * the disposable container.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.account.AccountManager;
import app.b2b.count.ui.MaxLengthTextWatcher;
import app.b2b.count.ui.UpdateBusinessInfoCallback;

import app.net.rx.RxSchedulers;
import com.app.api.AuthApi;

import java.util.HashMap;
import java.util.Map;

public class UpdateBusinessInfoActivity extends NewBaseActivity {

    public TextView tvTitle;
    public TextView tv_introduction_title;
    public TextView currentCount;
    public EditText editIntroduction;
    public TextView btnSubmit;
    public ImageView imgBack;
    public int wordLimit;
    public String userInfo;
    public String contentKey;
    /**
     * Built during field initialization with this activity, before onCreate has found any views.
     */
    public TextWatcher textWatcher =  new MaxLengthTextWatcher(this);


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_business_info);

        // initViews must run first, because loadExtras writes into the views it finds.
        initViews();

        loadExtras();

        bindListeners();
    }

    public final void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userInfo = bundle.getString("userInfo");
            tvTitle.setText(userInfo);
            tv_introduction_title.setText(bundle.getString("userHint"));
            String content = bundle.getString("content");
            editIntroduction.setText(content);
            wordLimit = bundle.getInt("wordCount");
            contentKey = bundle.getString("key");
            // When the title matches this fixed phone-editing label, the field switches to numeric
            // input.
            if ("联系电话修改".equals(userInfo)) {
                editIntroduction.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // Places the cursor after the preloaded text.
            editIntroduction.setSelection(content.length());
            // For example, content "ab中" with a limit of 10 shows "4/10".
            currentCount.setText(countWords(content) + "/" + wordLimit);
        }
    }

    public final void bindListeners() {
        editIntroduction.addTextChangedListener(textWatcher);
        btnSubmit.setOnClickListener(v -> {
            hideKeyboard();
            submitContent();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imgBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断是否显示键盘,显示，则隐藏
        if (imm.isActive()) {
            // Uses the submit button's window token, so this works whichever view holds focus in
            // that window.
            imm.hideSoftInputFromWindow(btnSubmit.getWindowToken(), 0);
        }
    }

    public final void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_introduction_title = (TextView) findViewById(R.id.tv_introduction_title);
        currentCount = (TextView) findViewById(R.id.modfify_introduction_current_count);
        editIntroduction = (EditText) findViewById(R.id.modfify_introduction_edit);
        btnSubmit = (TextView) findViewById(R.id.submit_btn);
        imgBack = (ImageView) findViewById(R.id.img_back);
    }

    public final void submitContent() {
        //輸入內容提交更新
        showLoadingDialog();
        Map<String,String> data = new HashMap<>();
        // Only the key passed in extras is sent, so each screen instance updates a single server
        // field.
        data.put(contentKey,editIntroduction.getText().toString());
        AuthApi.AuthConfig.getInstance().updateB2bUser(AccountManager.INSTANCE.getAuthorizationHeader(),data)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new UpdateBusinessInfoCallback(this, disposable));
    }

    // Characters above U+00FF count as two
    public final int countWords(String s) {
        // Each UTF-16 char is compared to 255, so "a1" counts 2 and "中文" counts 4. A character
        // outside the Basic Multilingual Plane is two chars and counts 4.
        int sLen = 0;
        for (int i = 0; i < s.length(); i++) {
            int len = s.charAt(i);
            if (len > 255) {
                sLen += 2;
            } else {
                sLen += 1;
            }
        }
        return sLen;
    }
}
