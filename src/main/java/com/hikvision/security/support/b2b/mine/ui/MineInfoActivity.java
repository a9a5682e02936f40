/*
 * Shows the signed-in user's profile and opens edit screens for the phone and contact-name fields,
 * or the credential screen. onCreate binds the layout, wires the click listeners and loads the
 * user from the auth API into the binding; a home-address check can trigger another load through
 * its callback. Edits are started with request code 10, and a successful return reloads the
 * profile so the binding shows the new values. The binding's info stays null until a load
 * succeeds, and the two edit clicks do nothing before then.
 */
package com.hikvision.security.support.b2b.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.UpdateBusinessInfoActivity;
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.AccountManager;
import app.auth.LoginRouter;
import app.b2b.home.HomeAddressGuard;
import app.net.rx.BaseObserver;
import app.net.rx.RxSchedulers;
import app.ui.callbacks.toast.ToastUtils;
import com.app.api.AuthApi;
import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.data.bean.account.B2BUser;
import base.common.module.core.databinding.ActivityMineInfoBinding;
import base.common.module.core.util.ActivityLauncher;

/**
 * 个人资料修改
 *
 */
public class MineInfoActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate; every other method here reads it, so none of them may run before onCreate.
     */
    public ActivityMineInfoBinding binding;

    // 各字段允许输入的最大字符数
    public static final int PHONE_WORD_COUNT = 11;
    public static final int LINKMAN_WORD_COUNT = 30;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                super.finish();
                break;
            case R.id.credential_layout:
                // A logged-out user is sent to SMS login instead of the credential screen.
                if (AccountManager.INSTANCE.isLoggedIn()) {
                    ActivityLauncher.start(this, AuthorizeCredentialInfoActivity.class);
                } else {
                    LoginRouter.INSTANCE.openSmsLoginWithRequest(2, true);
                }
                break;
            case R.id.phone_layout:
                // Info is null until the first load succeeds, so the click is ignored rather than
                // opening an editor without a value.
                if(binding.getInfo() != null) {
                    startEditInfo("联系电话修改", binding.getInfo().getPhone(), "", PHONE_WORD_COUNT, "phone");
                }
                break;
            case R.id.linkman_layout:
                if(binding.getInfo() != null) {
                    startEditInfo("联系人修改", binding.getInfo().getLinkman(), "", LINKMAN_WORD_COUNT, "linkman");
                }
                break;
            default:
                break;
        }
        // Runs after every branch, back included, so each click is tracked even when the activity
        // is finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The request code must stay equal to the one checked in onActivityResult, or finished edits
     * will no longer trigger a reload.
     */
    public final void startEditInfo(String title, String content, String hint, int wordCount, String key) {
        Intent intent = new Intent(this, UpdateBusinessInfoActivity.class);
        intent.putExtra("userInfo", title);
        intent.putExtra("content", content);
        intent.putExtra("userHint", hint);
        intent.putExtra("wordCount", wordCount);
        intent.putExtra("key", key);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindClickListeners and loadData, which both read binding.
        binding = (ActivityMineInfoBinding) DataBindingUtil.setContentView(this, R.layout.activity_mine_info);
        bindClickListeners();
        loadData();
        // The guard's callback reloads the profile; the lambda returns null because the callback
        // type expects a return value.
        HomeAddressGuard.INSTANCE.checkShowAddress(this, () -> {
                    loadData();
                    return null;
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the shown data as it is.
        if (requestCode == 10 && resultCode == RESULT_OK) loadData();
    }

    /**
     * Requests the user with the current authorization header, runs the call on an IO thread and
     * delivers the result on the main thread so the callbacks can update views. Success replaces
     * the bound info as a whole; failure shows the server message and keeps the old data.
     */
    public final void loadData() {
        AuthApi.AuthConfig.getInstance().getB2bUser(AccountManager.INSTANCE.getAuthorizationHeader())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BaseObserver<B2BUser>(disposable) {
                    @Override
                    public void onSuccess(BaseResponse<B2BUser> response) {
                        binding.setInfo(response.getData());
                    }

                    @Override
                    public void onFail(BaseResponse<B2BUser> response) {
                        ToastUtils.show(response.getMessage());
                    }
                });
    }

    public final void bindClickListeners() {
        binding.credentialLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.linkmanLayout.setOnClickListener(this);
        binding.backLayout.setOnClickListener(this);
    }
}
