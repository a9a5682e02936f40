/*
 * Completes registration by combining the credentials from the first step, received as a
 * serialized intent extra, with profile details typed here. Province and city lists come from a
 * bundled SQLite database opened when the activity is constructed. Selecting a province queries
 * that database again and rebuilds the city spinner for it. The register button validates name,
 * phone, address and user type, then a background task POSTs every value in one request. On
 * success it posts a FinishEvent on the default EventBus so the first step closes, then finishes
 * itself.
 */
package com.hikvision.security.support.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SpinnerItem;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.tool.AssetsDBManager;
import app.task.ParallelTask;
import com.hikvision.security.support.event.FinishEvent;
import com.hikvision.security.support.json.LoginResult;
import com.hikvision.security.support.json.RegisterReq;
import com.hikvision.security.support.listener.CancelEditTextOnFocus;
import com.hikvision.security.support.listener.CancelEditTextWatcher;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Second registration step: collects the user's profile details and submits the registration.
 */
public class RegisterUserInfoActivity extends BaseActivity implements View.OnClickListener {
    private Logger LOGGER = Logger.getLogger(RegisterUserInfoActivity.class);
    /**
     * Intent extra key; the caller must store a Serializable RegisterReq under it, otherwise
     * mRegisterReq stays null.
     */
    public static final String REGISTER_REQ = "registerReq";
    /**
     * Supplies mobile, password and SMS code for the request body; if it is null, building the
     * request throws inside doInBackground, the exception is logged and the user sees the plain
     * failure toast.
     */
    private RegisterReq mRegisterReq;
    private ImageView ivNameDel;
    private ImageView ivCompanyDel;
    private ImageView ivPhoneDel;
    private ImageView ivAddressDel;
    
    private EditText etName ;
    private EditText etCompany;
    private EditText etPhone;
    private EditText etAddress;
    private Button btnRegister;

    private HeaderMenu headerMenu;
    private Spinner spProvince;
    private Spinner spCity;
    private Spinner spUserType;
    
    /**
     * Opened in the field initializer, so the database is available before onCreate builds the
     * spinners; getProList and getCityList both query it.
     */
    private SQLiteDatabase dbArea = AssetsDBManager.getManager().getDatabase("init.db");
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.register_userinfo);
        resolveIntent();
        initView();
    }

    private void resolveIntent() {
        mRegisterReq = (RegisterReq) getIntent().getSerializableExtra(REGISTER_REQ);
    }
    
    private void initView() {
        ivNameDel = (ImageView) findViewById(R.id.iv_username_del);
        ivCompanyDel = (ImageView) findViewById(R.id.iv_company_del);
        ivPhoneDel = (ImageView) findViewById(R.id.iv_phone_del);
        ivAddressDel = (ImageView) findViewById(R.id.iv_address_del);
        btnRegister = (Button) findViewById(R.id.btn_register);
        
        ivNameDel.setOnClickListener(this);
        ivCompanyDel.setOnClickListener(this);
        ivPhoneDel.setOnClickListener(this);
        ivAddressDel.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        etName = (EditText) findViewById(R.id.et_username);
        etCompany = (EditText) findViewById(R.id.et_company);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        
        spProvince = (Spinner) findViewById(R.id.sp_province);
        // The province list is read synchronously from the database while the layout is being
        // built.
        spProvince.setAdapter(SpinnerItem.SpinnerUitls.createSpinnerAdapter(this, getProList()));
        spProvince.setOnItemSelectedListener(new SelectedProvince());
        spCity = (Spinner) findViewById(R.id.sp_city);
        // The city spinner gets no adapter here; it is filled only once a province selection is
        // reported to SelectedProvince.
        spUserType = (Spinner) findViewById(R.id.sp_usertype);
        // User types come from a string-array resource rather than the database.
        spUserType.setAdapter(SpinnerItem.SpinnerUitls.createSpinnerAdapter(this, SpinnerItem.SpinnerUitls.getItemList(getResources().getStringArray(R.array.user_type))));
        
        etName.setOnFocusChangeListener(new CancelEditTextOnFocus(etName, ivNameDel));
        etCompany.setOnFocusChangeListener(new CancelEditTextOnFocus(etCompany, ivCompanyDel));
        etPhone.setOnFocusChangeListener(new CancelEditTextOnFocus(etPhone, ivPhoneDel));
        etAddress.setOnFocusChangeListener(new CancelEditTextOnFocus(etAddress, ivAddressDel));
        etName.addTextChangedListener(new CancelEditTextWatcher(etName, ivNameDel));
        etCompany.addTextChangedListener(new CancelEditTextWatcher(etCompany, ivCompanyDel));
        etPhone.addTextChangedListener(new CancelEditTextWatcher(etPhone, ivPhoneDel));
        etAddress.addTextChangedListener(new CancelEditTextWatcher(etAddress, ivAddressDel));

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
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_username_del:
                etName.setText("");
                break;
            case R.id.iv_company_del:
                etCompany.setText("");
                break;
            case R.id.iv_phone_del:
                etPhone.setText("");
                break;
            case R.id.iv_address_del:
                etAddress.setText("");
                break;
            case R.id.btn_register:
                doRegister();
                break;
        }
    }
    
    /**
     * Company is the only text field not required. After the three text checks, the user type is
     * checked last; an empty item id, or the id "xx", counts as no selection.
     */
    private void doRegister() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();

        if(StringUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "请输入姓名");
        } else if(StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入电话");
        } else if(StringUtils.isEmpty(address)) {
            ToastUtils.showShort(this, "请输入地址");
        } else {
            String spinnerId = SpinnerItem.SpinnerUitls.getSpinnerItemId(this.spUserType);
            if(StringUtils.isEmpty(spinnerId) || "xx".equals(spinnerId)) {
                ToastUtils.showShort(this, "请选择用户类型");
            } else {
                // Runs with no arguments; doInBackground reads everything it needs from the views
                // and mRegisterReq instead.
                new RegisterTask().executeParallel();
            }
        }
    }

    /**
     * Merges first-step credentials from mRegisterReq with this form's fields. It is called from
     * doInBackground, so the views are read on the background thread at send time.
     */
    public RequestParams getRegisterParams() {
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("mobile", mRegisterReq.getUserName());
        reqParams.addBodyParameter("pwd", mRegisterReq.getPassword());
        reqParams.addBodyParameter("smsCode", mRegisterReq.getVerifyCode());
        reqParams.addBodyParameter("name", this.etName.getText().toString());
        reqParams.addBodyParameter("company", this.etCompany.getText().toString());
        reqParams.addBodyParameter("phone", this.etPhone.getText().toString());
        // Province name, city name and the typed address are joined with no separator; for example
        // "P", "C" and "Street 1" give "PCStreet 1". The user type is sent by its display value,
        // not its id.
        String addr = SpinnerItem.SpinnerUitls.getSpinnerItemValue(spProvince) 
                + SpinnerItem.SpinnerUitls.getSpinnerItemValue(spCity) 
                + this.etAddress.getText().toString();
        reqParams.addBodyParameter("address", addr);
        reqParams.addBodyParameter("usertype", SpinnerItem.SpinnerUitls.getSpinnerItemValue(spUserType));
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

        /**
         * Sends a synchronous POST through xUtils and parses the body as LoginResult. Any
         * exception, whether network, parsing or a null request, is only logged and leaves the
         * result null.
         */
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

        /**
         * There are three outcomes: a null result gives a generic failure toast, an ok result
         * gives success, and any other result shows the server's message after the failure text.
         */
        @Override
        public void onSuccess(LoginResult result) {
            super.onSuccess(result);
            if (result == null) {
                ToastUtils.showLong(RegisterUserInfoActivity.this, "注册失败");
            } else if (result != null && result.isOk()) {
                ToastUtils.showLong(RegisterUserInfoActivity.this, "注册成功");
                EventBus eventBus = EventBus.getDefault();
                FinishEvent finishEvent = new FinishEvent();
                // The event is posted before finishing so the registered first-step screen also
                // closes, returning the user past both registration steps.
                eventBus.post(finishEvent);
                finish();
            } else {
                ToastUtils.showLong(RegisterUserInfoActivity.this, "注册失败：" + result.getMessage());
            }
        }

    }
    
    /**
     * Reads the choice from spProvince itself rather than the position argument. On every
     * selection it replaces the city adapter with that province's cities and attaches a new
     * SelectedCity listener.
     */
    class SelectedProvince implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            final SpinnerItem item = (SpinnerItem)spProvince.getSelectedItem();
            final String proId = item.getId();
            spCity.setAdapter(SpinnerItem.SpinnerUitls.createSpinnerAdapter(RegisterUserInfoActivity.this, getCityList(proId)));
            spCity.setOnItemSelectedListener(new SelectedCity());
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
        
    }
    
    class SelectedCity implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
        
    }
    
    /**
     * Loads every T_Province row ordered by ProSort, mapping ProID to the item id and ProName to
     * its display value. A null cursor yields an empty list, and the finally block closes the
     * cursor even when reading throws.
     */
    public ArrayList<SpinnerItem> getProList() {
        ArrayList<SpinnerItem> itemList = new ArrayList<SpinnerItem>();
        Cursor cursor = null;
        try {
            cursor = dbArea.query("T_Province", null, null, null, null, null, "ProSort");
            if (cursor == null) {
                return (itemList = new ArrayList<SpinnerItem>(0));
            }

            while (cursor.moveToNext()) {
                SpinnerItem item = new SpinnerItem();
                int columnIndex = cursor.getColumnIndex("ProID");
                item.setId((cursor.getString(columnIndex)));
                columnIndex = cursor.getColumnIndex("ProName");
                item.setValue(cursor.getString(columnIndex));
                itemList.add(item);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }
    
    /**
     * Same mapping as getProList over T_City, using CityID and CityName and ordered by CitySort.
     * The province id is bound through the "?" placeholder instead of being pasted into the SQL
     * text.
     */
    public ArrayList<SpinnerItem> getCityList(final String proId) {
        ArrayList<SpinnerItem> itemList = new ArrayList<SpinnerItem>();
        Cursor cursor = null;
        try {
            String selection = "ProID = ?";
            String[] selectionArgs = { proId };
            cursor = dbArea.query("T_City", null, selection, selectionArgs, null, null, "CitySort");
            if (cursor == null) {
                return (itemList = new ArrayList<SpinnerItem>(0));
            }

            while (cursor.moveToNext()) {
                SpinnerItem item = new SpinnerItem();
                int columnIndex = cursor.getColumnIndex("CityID");
                item.setId((cursor.getString(columnIndex)));
                columnIndex = cursor.getColumnIndex("CityName");
                item.setValue(cursor.getString(columnIndex));
                itemList.add(item);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return itemList;
    }

}
