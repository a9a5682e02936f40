/*
 * Drives a screen for submitting, viewing, resubmitting or withdrawing a device unbind request.
 * The launching intent may carry a request id, a status and an explanation. With an id, the screen
 * first queries the server and fills the form from the returned record; without one, it prefills
 * the contact fields from the cached user. The status then decides which sections, buttons and
 * fields are shown or enabled, and whether the main button submits or withdraws. Five photo
 * widgets report which one is starting an upload so picture results can be routed back to it, and
 * all three network tasks are built with one task manager that onDestroy cancels.
 */
package com.hikvision.security.support.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.Zxing.CaptureActivity;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import app.core.view.ViewUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SpinnerItem.SpinnerUitls;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.UnbindApply;
import com.hikvision.security.support.bean.User;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask.TaskManager;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.json.UnbindApplyResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.DeletableImageView;
import com.hikvision.security.support.widget.DeletableImageView.OnPreUploadListener;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import de.greenrobot.event.EventBus;

/*
 * 描述：解绑申请
 */
public class UnbindApplyActivity extends BaseActivity implements View.OnClickListener {

    private Spinner          mSpProvice;               // 省份
    private Spinner          mSpCity;                  // 城市
    /**
     * Filled from the user_type string array in initView. Its selected item gives an id, which
     * doApply uses only to check that something is selected, and a value, which is the one
     * actually submitted.
     */
    private Spinner          mSpUserType;
    private EditText         mEtUserName;              // 姓名
    private EditText         mEtCompany;               // 公司
    private EditText         mEtPhone;                 // 电话
    private EditText         mEtDetailAddr;            // 地址
    private EditText         mEtSerialNo;               // 序列号
    private EditText           mEtReason;                 // 解绑原因
    private ImageView        mIvScan;                  // 扫码
    /**
     * Each of these five photo widgets must report hasUploaded before doApply will submit, and
     * each widget's getRemoteUrl becomes one URL field of the request.
     */
    private DeletableImageView mDivDevice;                // 设备标签照片
    private DeletableImageView mDivIdFront;                // 身份证正面照片
    private DeletableImageView mDivIdBack;
    private DeletableImageView mDivFaceDevice;
    private DeletableImageView mDivApplication;
    private Button             btnApply;                 // 申请按钮

    /**
     * Shows the declaration text built in initView, rendered from HTML.
     */
    private TextView         mTvProtocol;

    /**
     * Hidden for statuses 0, 2, 3 and 5 by updateData; left as laid out for every other status.
     */
    private LinearLayout hide_content;
    /**
     * Made visible only for status 3, so the explanation in et_cause is shown only then.
     */
    private RelativeLayout rl_fail_cause;
    /**
     * Receives mUnbindApplyExplain from the intent, not from the queried record, and only when a
     * record was loaded.
     */
    private EditText et_cause;

    private HeaderMenu headerMenu;

    /**
     * An empty id means a fresh request: onCreate skips the query, and ApplyTask sends no applyId.
     */
    private String mUnbindApplyId;
    /**
     * Becomes -1 when the intent lacks the extra, which falls to the default branch of updateData.
     * The value 0 also turns the main button into a withdrawal.
     */
    private int mUnbindApplyStatus;
    private String mUnbindApplyExplain;
    /**
     * Keys callers use to pass the id, status and explanation to this screen.
     */
    public static final String UNBIND_APPLY_ID = "unbindApplyId";
    public static final String UNBIND_APPLY_STATUS = "unbindApplyStatus";
    public static final String UNBIND_APPLY_EXPLAIN = "unbindApplyExplain";

    private Logger LOGGER = Logger.getLogger(UnbindApplyActivity.class);

    /**
     * Passed to every HttpAsyncTask constructor here, and cancelled in onDestroy.
     */
    private TaskManager mTracker = new TaskManager();

    /**
     * Request code for the scanner; it differs from the 200 and 300 codes that onActivityResult
     * forwards to the photo widget.
     */
    private static final int SCAN_SERIALNO_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unbind_apply_view);

        // Must run before updateData, which reads mUnbindApplyStatus and mUnbindApplyExplain; the
        // query task also needs mUnbindApplyId.
        resolveIntent();

        initView();

        // Restores which photo widget was waiting for a picture, so a result that arrives after
        // the activity is recreated still reaches the right widget. This works because the widget
        // ids were saved in onSaveInstanceState and setContentView has already run.
        if (savedInstanceState != null) {
            int curId = savedInstanceState.getInt("curPreUploadId", View.NO_ID);
            if (curId != View.NO_ID) {
                mCurPreUpload = (DeletableImageView) findViewById(curId);
            }
        }

        // With an id, updateData runs only after the query succeeds; a failed query leaves the
        // form unfilled and the status-driven layout unapplied.
        if (StringUtils.isNotEmpty(mUnbindApplyId)) {
            new QueryApplyTask().executeParallel();
        } else {
            updateData(null);
        }

    }

    /**
     * Reads the three extras once; later code uses only these copies.
     */
    private void resolveIntent() {
        mUnbindApplyId = getIntent().getStringExtra(UNBIND_APPLY_ID);
        mUnbindApplyStatus = getIntent().getIntExtra(UNBIND_APPLY_STATUS, -1);
        mUnbindApplyExplain = getIntent().getStringExtra(UNBIND_APPLY_EXPLAIN);
    }

    /**
     * 初始化viwe
     */
    private void initView() {

        // These three views make up the status-dependent area that updateData shows or hides.
        hide_content = (LinearLayout) findViewById(R.id.hide_content);
        rl_fail_cause = (RelativeLayout) findViewById(R.id.rl_fail_cause);
        et_cause = (EditText) findViewById(R.id.et_cause);

        mSpProvice = (Spinner) findViewById(R.id.sp_province);
        mSpCity = (Spinner) findViewById(R.id.sp_city);
        mSpUserType = (Spinner) findViewById(R.id.sp_usertype);
        // The same item list is rebuilt in updateData to match a stored value back to a spinner
        // position.
        mSpUserType.setAdapter(SpinnerUitls.createSpinnerAdapter(this,
                SpinnerUitls.getItemList(getResources().getStringArray(R.array.user_type))));
        mEtUserName = (EditText) findViewById(R.id.et_username);
        mEtCompany = (EditText) findViewById(R.id.et_company);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtDetailAddr = (EditText) findViewById(R.id.et_address);
        mEtSerialNo = (EditText) findViewById(R.id.et_serialno);
        mEtReason = (EditText) findViewById(R.id.et_reason);
        // 扫码
        mIvScan = (ImageView) findViewById(R.id.iv_serialno_scan);

        // 相机
        mDivDevice = (DeletableImageView) findViewById(R.id.iv_device_label);
        mDivIdFront = (DeletableImageView) findViewById(R.id.iv_idfront_view);
        mDivIdBack = (DeletableImageView) findViewById(R.id.iv_idback_view);
        mDivFaceDevice = (DeletableImageView) findViewById(R.id.iv_face_device_view);
        mDivApplication = (DeletableImageView) findViewById(R.id.iv_application_photo_view);
        mTvProtocol = (TextView) findViewById(R.id.tv_application_content);

        // All five widgets share one listener, which just records the last widget that announced
        // an upload.
        mDivDevice.setOnPreUploadListener(mOnPreUploadListener);
        mDivIdFront.setOnPreUploadListener(mOnPreUploadListener);
        mDivIdBack.setOnPreUploadListener(mOnPreUploadListener);
        mDivFaceDevice.setOnPreUploadListener(mOnPreUploadListener);
        mDivApplication.setOnPreUploadListener(mOnPreUploadListener);

        // 申请按钮
        btnApply = (Button) findViewById(R.id.btn_apply);
        // The activity itself handles clicks on the apply button and the scan icon; onClick tells
        // them apart by view id.
        btnApply.setOnClickListener(this);
        mIvScan.setOnClickListener(this);

        // The HTML paragraph and line-break tags place the name and date lines under the
        // declaration once Html.fromHtml renders the string.
        String protocol = "本人现持有序列号为xxxxxxxxx的设备，在添加萤石云平台时提示已有其他账户绑定了此设备，"
                + "故申请将此设备解绑，若出现牵涉第三方利益情况，由本人承担所有责任。" + "<p>"
                + "\t\t\t\t\t\t"
                + "\t\t\t\t\t\t姓名：<br/>"
                + "\t\t\t\t\t\t"
                + "\t\t\t\t\t\t日期：</p>";

        mTvProtocol.setText(Html.fromHtml(protocol));

        // head title
        headerMenu = new HeaderMenu(getWindow());
        // The left header button closes the screen; the right one passes the guide URL to Redirect
        // to open an example page.
        headerMenu.setLeftBG(R.drawable.back);
        headerMenu.setTitle("解绑申请");
        headerMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerMenu.setRightTxt("参考样例");
        headerMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startCordovaWebviewWithUrl(UnbindApplyActivity.this, false, "",
                        URLs.getUnbindApplyGuide());
            }
        });
    }

    /**
     * Toggles only the four contact fields and the explanation box. updateData calls it with false
     * for statuses 1 to 5.
     */
    public void setEnable(boolean isAvilable) {
        mEtUserName.setEnabled(isAvilable);
        mEtCompany.setEnabled(isAvilable);
        mEtPhone.setEnabled(isAvilable);
        mEtDetailAddr.setEnabled(isAvilable);
        et_cause.setEnabled(isAvilable);
    }

    /**
     * A non-null record fills every field and loads all five stored photos. Null falls back to the
     * cached user's contact data and user type, and leaves the serial number, reason and photos
     * empty. Either way, the status switch that follows sets up the layout.
     */
    private void updateData(UnbindApply apply) {
        if (apply != null) {
            ViewUtils.setText(mEtUserName, apply.getName());
            ViewUtils.setText(mEtCompany, apply.getCompany());
            ViewUtils.setText(mEtPhone, apply.getPhone());
            ViewUtils.setText(mEtDetailAddr, apply.getAddress());

            // Selects the spinner entry whose value equals the stored user type, comparing against
            // a freshly built item list.
            SpinnerUitls.setSpinnerItemValueByValue(mSpUserType, apply.getUsertype(),
                    SpinnerUitls.getItemList(getResources().getStringArray(R.array.user_type)));

            ViewUtils.setText(mEtSerialNo, apply.getSerialNumber());
            ViewUtils.setText(mEtReason, apply.getReason());
            // The explanation comes from the intent extra, because the record itself does not
            // supply it here.
            ViewUtils.setText(et_cause, mUnbindApplyExplain);

            // Loads the stored photos into the widgets. doApply later reads them back through
            // hasUploaded and getRemoteUrl when the request is resubmitted.
            mDivDevice.loadImage(apply.getDeviceLabelUrl());
            mDivIdFront.loadImage(apply.getIdFrontUrl());
            mDivIdBack.loadImage(apply.getIdBackUrl());
            mDivFaceDevice.loadImage(apply.getFaceDeviceUrl());
            mDivApplication.loadImage(apply.getApplicationUrl());
        } else {
            // Null when no user is cached, in which case nothing is prefilled.
            User user = SecurityApplication.getInstance().getUser_2();
            if (user != null) {
                ViewUtils.setText(mEtUserName, user.getName());
                ViewUtils.setText(mEtCompany, user.getCompany());
                ViewUtils.setText(mEtPhone, user.getPhone());
                ViewUtils.setText(mEtDetailAddr, user.getAddress());
                SpinnerUitls.setSpinnerItemValueByValue(mSpUserType, user.getUsertype(),
                        SpinnerUitls.getItemList(getResources().getStringArray(R.array.user_type)));
            }
        }

        // Example: an intent with status 3 shows the failure-cause box, hides hide_content and the
        // button, and locks the fields. A missing status (-1) reaches default and only makes the
        // button visible.
        switch (mUnbindApplyStatus) {
            case 0:
                // 待审核
                hide_content.setVisibility(View.GONE);
                btnApply.setText("撤销解绑申请");
                break;

            // Keeps hide_content visible but removes the button and locks the fields, so the form
            // becomes read-only.
            case 1:
                btnApply.setVisibility(View.GONE);
                setEnable(false);
                break;

            // Like case 1, but also hides hide_content.
            case 2:
                hide_content.setVisibility(View.GONE);
                btnApply.setVisibility(View.GONE);
                setEnable(false);
                break;

            case 3:
                // 审核不通过
                rl_fail_cause.setVisibility(View.VISIBLE);
                hide_content.setVisibility(View.GONE);

                setEnable(false);
                btnApply.setVisibility(View.GONE);
                break;

            // Has the same effect as case 1.
            case 4:
                btnApply.setVisibility(View.GONE);
                setEnable(false);
                break;

            // Has the same effect as case 2.
            case 5:
                hide_content.setVisibility(View.GONE);
                btnApply.setVisibility(View.GONE);
                setEnable(false);
                break;

            // Also taken by any status not listed above, such as -1.
            default:
                // 初始值（未申请）
                btnApply.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, because the activity is the shared listener for the scan icon and
        // the apply button.
        int id = v.getId();

        switch (id) {
            case R.id.iv_serialno_scan:
                // 扫码
                Intent intent = new Intent(this, CaptureActivity.class);
                // The scanned text comes back through onActivityResult under
                // SCAN_SERIALNO_REQUEST.
                startActivityForResult(intent, SCAN_SERIALNO_REQUEST);
                break;

            case R.id.btn_apply:
                // 申请解绑
                if (mUnbindApplyStatus == 0) {
                    // Status 0 turns the button into a withdrawal; every other status, including
                    // -1, submits the form.
                    d0CancelApply();
                } else {
                    doApply();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Withdraws the request identified by mUnbindApplyId without asking the user to confirm.
     */
    private void d0CancelApply() {
        new CancelApplyTask().executeParallel();
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first one that fails, then
     * stops. Example: the name is filled but the company is empty, so only the company prompt
     * appears and nothing later is checked. Only when all checks pass does it build the record and
     * start ApplyTask.
     */
    private void doApply() {
        String name = mEtUserName.getText().toString();
        String company = mEtCompany.getText().toString();
        String phone = mEtPhone.getText().toString();
        String address = mEtDetailAddr.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "请输入姓名");
        } else if (StringUtils.isEmpty(company)) {
            ToastUtils.showShort(this, "请输入公司");
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入电话");
        } else if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort(this, "请输入地址");
        } else {
            // An empty item id is treated as no user type selected.
            String itemId = SpinnerUitls.getSpinnerItemId(mSpUserType);
            if (StringUtils.isEmpty(itemId)) {
                ToastUtils.showShort(this, "请选择用户类型");
            } else {
                String serialNo = mEtSerialNo.getText().toString();
                if (StringUtils.isEmpty(serialNo)) {
                    ToastUtils.showShort(this, "请输入设备序列号");
                } else {
                    String reason = mEtReason.getText().toString();
                    if (StringUtils.isEmpty(reason)) {
                        ToastUtils.showShort(this, "请输入解绑原因");
                    } else if (!mDivDevice.hasUploaded()) {
                        ToastUtils.showShort(this, "请上传设备机身标签照片");
                    } else if (!mDivIdFront.hasUploaded()) {
                        ToastUtils.showShort(this, "请上传身份证正面照片");
                    } else if (!mDivIdBack.hasUploaded()) {
                        ToastUtils.showShort(this, "请上传身份证反面照片");
                    } else if (!mDivFaceDevice.hasUploaded()) {
                        ToastUtils.showShort(this, "请上传设备与人脸合照");
                    } else if (!mDivApplication.hasUploaded()) {
                        ToastUtils.showShort(this, "请上传手抄版解绑申请书照片");
                    } else {
                        // Every field set here is non-empty text or a URL from an uploaded widget,
                        // because all of them passed the checks above.
                        UnbindApply apply = new UnbindApply();
                        apply.setName(name);
                        apply.setCompany(company);
                        apply.setPhone(phone);
                        apply.setAddress(address);
                        apply.setUsertype(SpinnerUitls.getSpinnerItemValue(mSpUserType));
                        apply.setSerialNumber(serialNo);
                        apply.setReason(reason);
                        apply.setDeviceLabelUrl(mDivDevice.getRemoteUrl());
                        apply.setIdFrontUrl(mDivIdFront.getRemoteUrl());
                        apply.setIdBackUrl(mDivIdBack.getRemoteUrl());
                        apply.setFaceDeviceUrl(mDivFaceDevice.getRemoteUrl());
                        apply.setApplicationUrl(mDivApplication.getRemoteUrl());

                        // The request is sent as a new application or as a resubmission, depending
                        // on whether mUnbindApplyId is set.
                        new ApplyTask(apply).executeParallel();
                    }
                }
            }

        }
    }

    /**
     * Updated by the shared listener before a widget starts picking a picture, saved across
     * recreation, and the receiver of picture results in onActivityResult.
     */
    private DeletableImageView mCurPreUpload;

    private DeletableImageView.OnPreUploadListener mOnPreUploadListener = new OnPreUploadListener() {

        @Override
        public void onPreUpload(DeletableImageView view) {
            mCurPreUpload = view;
        }
    };

    /**
     * Scanner results go into the serial number field; codes 200 and 300 are handed to the widget
     * stored in mCurPreUpload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_SERIALNO_REQUEST) {
            // 获取扫码结果
            if (resultCode == RESULT_OK && data != null) {
                // A cancelled scan, missing data or an empty result leaves the current serial
                // number untouched.
                String dataStr = data.getStringExtra("result");
                if (!StringUtils.isEmpty(dataStr)) {
                    ViewUtils.setText(mEtSerialNo, dataStr);
                }
            }
        } else if (requestCode == 200 || requestCode == 300) {
            // 图片选择结果交给当前上传控件处理
            mCurPreUpload.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores only the widget's view id; onCreate looks it up again after the layout is inflated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurPreUpload != null) {
            outState.putInt("curPreUploadId", mCurPreUpload.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks still tracked by mTracker, so callbacks do not run against a destroyed
        // screen.
        mTracker.cancelAll();
    }

    /**
     * Posts the form to the unbind-apply URL. On success it refreshes the cached user, posts a
     * refresh event and shows a confirmation dialog that closes the screen.
     */
    private class ApplyTask extends HttpAsyncTask<String, String, LoginResult> {

        UnbindApply apply;

        public ApplyTask(UnbindApply apply) {
            super(mTracker, UnbindApplyActivity.this, true);
            this.apply = apply;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the UI thread. Any exception, whether network, read or parse, is logged and
         * turns into a null result, which onSuccess reports as a generic failure.
         */
        @Override
        public LoginResult doInBackground(String... params) {
            String url = URLs.getUnbindApplyUrl();
            HttpUtils http = new HttpUtils();
            LoginResult result = null;
            try {
                LOGGER.debug("解绑申请", url);

                // Reuses the application's cookie store, so the request carries the current
                // session.
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                ResponseStream stream = http.sendSync(HttpMethod.POST, url, getRegisterParams(apply));
                String responseText = stream.readString();
                result = JsonUtils.parseT(responseText, LoginResult.class);

                LOGGER.debug("解绑申请-result", responseText);
            } catch (Exception e) {
                LOGGER.error("解绑申请", e);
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
            // A response that is not ok shows the server message when there is one, and the
            // generic failure text otherwise.
            if (result != null && result.isOk()) {
                if (result.getUser() != null) { // 更新user status
                    SecurityApplication.getInstance().setUser(result.getUser());
                }

                // Announces the change on the default EventBus so that other subscribers can
                // refresh.
                EventBus.getDefault().post(new RefreshEvent(1));

                Dialog dialog = new AlertDialog.Builder(UnbindApplyActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle("提交成功")
                        .setMessage("解绑审核处理预计需要1~3个工作日（周一至周五，节假日除外），请您耐心等待，感谢您的配合")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create();

                // Not cancelable, so the only way out is the OK button, which dismisses the dialog
                // and finishes the activity.
                dialog.setCancelable(false);
                dialog.show();
            } else if (result != null && StringUtils.isNotEmpty(result.getMessage())) {
                ToastUtils.showShort(UnbindApplyActivity.this, result.getMessage());
            } else {
                ToastUtils.showShort(UnbindApplyActivity.this, "提交失败");
            }
        }

        /**
         * Builds the form body from the record; every field is sent as a body parameter under a
         * fixed key.
         */
        public RequestParams getRegisterParams(UnbindApply apply) {
            RequestParams reqParams = new RequestParams();
            // Sending applyId only when it is present is what makes the same task act as a
            // resubmission of an existing request.
            if (StringUtils.isNotEmpty(mUnbindApplyId)) {
                reqParams.addBodyParameter("applyId", mUnbindApplyId);
            }

            if (apply != null) {
                reqParams.addBodyParameter("name", apply.getName());
                reqParams.addBodyParameter("company", apply.getCompany());
                reqParams.addBodyParameter("phone", apply.getPhone());
                reqParams.addBodyParameter("address", apply.getAddress());
                reqParams.addBodyParameter("usertype", apply.getUsertype());
                reqParams.addBodyParameter("serialNumber", apply.getSerialNumber());
                reqParams.addBodyParameter("reason", apply.getReason());
                reqParams.addBodyParameter("deviceLabelUrl", apply.getDeviceLabelUrl());
                reqParams.addBodyParameter("idFrontUrl", apply.getIdFrontUrl());
                reqParams.addBodyParameter("idBackUrl", apply.getIdBackUrl());
                reqParams.addBodyParameter("faceDeviceUrl", apply.getFaceDeviceUrl());
                reqParams.addBodyParameter("applicationUrl", apply.getApplicationUrl());
            }
            return reqParams;
        }
    }

    /**
     * Fetches the stored record for mUnbindApplyId and passes it to updateData. It runs only from
     * onCreate, and only when the id is non-empty.
     */
    private class QueryApplyTask extends HttpAsyncTask<String, String, UnbindApplyResult> {

        public QueryApplyTask() {
            super(mTracker, UnbindApplyActivity.this, true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public UnbindApplyResult doInBackground(String... params) {
            String url = URLs.getUnbindQueryUrl();
            HttpUtils http = new HttpUtils();
            http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
            UnbindApplyResult result = null;
            try {
                LOGGER.debug("解绑申请查询", url);

                // Exceptions are logged and leave the result null, which onSuccess reports as a
                // query failure.
                ResponseStream stream = http.sendSync(HttpMethod.POST, url, getRegisterParams());
                String responseText = stream.readString();
                result = JsonUtils.parseT(responseText, UnbindApplyResult.class);

                LOGGER.debug("解绑申请查询-result", responseText);
            } catch (Exception e) {
                LOGGER.error("解绑申请查询", e);
            }
            return result;
        }

        @Override
        public void onCancelled(UnbindApplyResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(UnbindApplyResult result) {
            super.onSuccess(result);
            if (result != null && result.isOk()) {
                // The record returned may itself be null, in which case updateData falls back to
                // prefilling from the cached user.
                updateData(result.getData());
            } else {
                ToastUtils.showShort(UnbindApplyActivity.this, "查询失败");
            }
        }

        public RequestParams getRegisterParams() {
            RequestParams reqParams = new RequestParams();

            // Added without an emptiness check, because the task is started only when the id is
            // non-empty.
            reqParams.addBodyParameter("applyId", mUnbindApplyId);

            return reqParams;
        }
    }

    /**
     * Withdraws the current request. It is started from the apply button only while the status is
     * 0.
     */
    private class CancelApplyTask extends HttpAsyncTask<String, String, LoginResult> {

        public CancelApplyTask() {
            super(mTracker, UnbindApplyActivity.this, true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Uses the session cookie store as the other tasks do; failures are logged and return
         * null.
         */
        @Override
        public LoginResult doInBackground(String... params) {
            String url = URLs.getCancelUnbindApplyUrl();
            HttpUtils http = new HttpUtils();
            LoginResult result = null;
            try {
                LOGGER.debug("撤销解绑申请", url);

                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                ResponseStream stream = http.sendSync(HttpMethod.POST, url, getRegisterParams());
                String responseText = stream.readString();
                result = JsonUtils.parseT(responseText, LoginResult.class);

                LOGGER.debug("撤销解绑申请-result", responseText);
            } catch (Exception e) {
                LOGGER.error("撤销解绑申请", e);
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
            // On success the cached user is updated when the response carries one, then success
            // is reported and the screen closed.
            if (result != null && result.isOk()) {
                if (result.getUser() != null) { // 更新user status
                    SecurityApplication.getInstance().setUser(result.getUser());
                }
                ToastUtils.showShort(UnbindApplyActivity.this, "撤销成功");
                finish();

            } else if (result != null && StringUtils.isNotEmpty(result.getMessage())) {
                ToastUtils.showShort(UnbindApplyActivity.this, result.getMessage());
            } else {
                // Reached for a null result or for a failure response without a message.
                ToastUtils.showShort(UnbindApplyActivity.this, "提交失败");
            }
        }

        public RequestParams getRegisterParams() {
            RequestParams reqParams = new RequestParams();
            // No applyId is sent when the screen was opened without an id.
            if (StringUtils.isNotEmpty(mUnbindApplyId)) {
                reqParams.addBodyParameter("applyId", mUnbindApplyId);
            }

            return reqParams;
        }
    }
}
