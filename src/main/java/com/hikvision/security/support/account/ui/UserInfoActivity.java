/*
 * Shows the signed-in account's profile fields and sends each edit to the modify endpoint.
 * onCreate takes a Gson round-trip copy of the stored account into user, looks up the views and
 * fills them from it. Taps open editor screens, an avatar picker, a region picker or a role
 * picker. Results come back through onActivityResult or EventBus events, and each changed value is
 * sent by a FieldUpdateTask or AreaUpdateTask sharing taskHost. A successful response is copied
 * into user and back into the stored account by applyUserInfo, while a failed one refills the
 * labels from user.
 */
package com.hikvision.security.support.account.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.address.add.b2b.SelectAProvinceActivity;
import com.dalsabex.address.event.AreaSelectEvent;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.aop.R;
import com.hikvision.data.bean.account.AppUser;
import com.hikvision.security.support.bean.ModifyUserInfoBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.event.UploadImageEvent;
import com.hikvision.security.support.ui.UpdateUserInfoActivity;
import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity;
import com.hikvision.ugc.userinfo.UgcInfoTextActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.base.ui.picker.options.builder.OptionPickerBuilder;
import app.base.ui.picker.options.view.OptionPickerView;
import app.image.GlideHelper;
import com.bumptech.glide.RequestBuilder;
import app.common.util.json.JsonParser;
import app.device.AppInfo;
import app.account.AccountManager;
import app.util.GsonUtil;
import app.module.support.main.account.ui.OptionSelectListener;
import app.support.nav.Navigator;
import app.apply.dialog.PhotoPickDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reached by router path; callers can pass "isugc" to choose the layout and "nickname", "userrank"
 * and "profile" to override labels.
 */
@Route(path = "/home/UserInfoActivity")
public class UserInfoActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView nicknameText;
    public TextView nameText;
    public TextView phoneText;
    public TextView companyText;
    public TextView userTypeText;
    public LinearLayout ugcLayout;
    public LinearLayout normalLayout;

    public RelativeLayout avatarLayout;
    public RoundImageView avatarImage;

    /**
     * Edited copy of the stored account; every label, every request's cloudUserId and every
     * successful response go through this object.
     */
    public AppUser user;

    public TextView titleText;
    public TextView profileText;
    public TextView regionText;
    public TextView detailAddressText;

    /**
     * View id of the field whose editor is open, since all openEditor launches share request code
     * 22 and only this value tells the result which label and key it belongs to.
     */
    public int itemId;
    public PhotoPickDialog imagePicker;

    /**
     * Passed to the constructor of every FieldUpdateTask and AreaUpdateTask so they run under one
     * manager.
     */
    public ParallelTask.TaskManager taskHost = new ParallelTask.TaskManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Serialising the account and parsing it as AppUser gives a separate object with fields
        // matched by JSON name, so edits to user reach the stored account only through
        // applyUserInfo.
        user = GsonUtil.fromJson(GsonUtil.toJson(AccountManager.INSTANCE.getUserInfo()), AppUser.class);
        initTitleBar();
        // findViews must run before fillUserInfo and bindClickListeners, which both use the view
        // fields it sets.
        findViews();
        fillUserInfo();
        bindClickListeners();
        setupImagePicker();

    }

    /**
     * Configures the cropping avatar picker whose cache file path onActivityResult later hands to
     * the clip screen.
     */
    public final void setupImagePicker() {
        imagePicker = new PhotoPickDialog(this);
        imagePicker.setTitle("设置头像");
        imagePicker.setCrop(true);
        imagePicker.setCacheFileName("hik_head.jpg");
    }

    public final void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("用户信息");
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    /**
     * The back button is wired in initTitleBar, so every clickable view routes into the same
     * onClick switch.
     */
    public final void bindClickListeners() {
        avatarLayout.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        nameText.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        companyText.setOnClickListener(this);
        userTypeText.setOnClickListener(this);
        regionText.setOnClickListener(this);
        detailAddressText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        profileText.setOnClickListener(this);
    }

    /**
     * Titles and profile views are looked up whichever layout is shown, so fillUserInfo can set
     * them without null checks.
     */
    public final void findViews() {
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_change_avatar);
        nicknameText = (TextView) findViewById(R.id.tv_change_nickname);
        nameText = (TextView) findViewById(R.id.tv_change_name);
        phoneText = (TextView) findViewById(R.id.tv_change_phone);
        companyText = (TextView) findViewById(R.id.tv_change_company);
        userTypeText = (TextView) findViewById(R.id.tv_change_usertype);
        regionText = (TextView) findViewById(R.id.tv_change_region);
        detailAddressText = (TextView) findViewById(R.id.tv_change_detailinfo);

        avatarImage = (RoundImageView) findViewById(R.id.iv_user_info);

        titleText = (TextView) findViewById(R.id.tv_change_title);
        profileText = (TextView) findViewById(R.id.tv_change_profile);
        ugcLayout = (LinearLayout) findViewById(R.id.ugc_layout);
        normalLayout = (LinearLayout) findViewById(R.id.normal_layout);
        // A missing "isugc" extra counts as false and shows the normal layout.
        if (getIntent().getBooleanExtra("isugc", false)) {
            ugcLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        } else {
            ugcLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // Each case either opens a picker or editor here or acts at once; the result is handled
        // later in onActivityResult or an event handler.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_change_avatar:
                imagePicker.showDialog();
                break;
            case R.id.tv_change_name:
                openEditor("姓名修改", nameText.getText().toString(), "请输入您的姓名", 20, R.id.tv_change_name);
                break;
            case R.id.tv_change_nickname:
                openEditor("昵称修改", nicknameText.getText().toString(), "好昵称可以让别人更好的记住你", 20, R.id.tv_change_nickname);
                break;
            case R.id.tv_change_phone:
                openEditor("手机号修改", phoneText.getText().toString(), "请输入您的手机号码", 11, R.id.tv_change_phone);
                break;
            case R.id.tv_change_company:
                // The editor is seeded from the stored company rather than the label, because the
                // label may be cut to 40 width units with "..." added.
                if (user.getCompany() != null) {
                    openEditor("公司名称修改", user.getCompany(), "请输入所在公司名称", 60, R.id.tv_change_company);
                } else {
                    openEditor("公司名称修改", companyText.getText().toString(), "请输入您的公司名称", 60, R.id.tv_change_company);
                }
                break;
            // The chosen area comes back as an AreaSelectEvent handled by onEvent, not through
            // onActivityResult.
            case R.id.tv_change_region:
                //地区修改
                Intent intent = new Intent(this, SelectAProvinceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_detailinfo:
                if (user.getDetailAddress() != null) {
                    openEditor("详细地址修改", user.getDetailAddress(), "请输入您所在公司的详细地址", 160, R.id.tv_change_detailinfo);
                } else {
                    openEditor("详细地址修改", detailAddressText.getText().toString(), "请输入您所在公司的详细地址", 160, R.id.tv_change_detailinfo);
                }
                break;
            case R.id.tv_change_usertype:
                // The same list backs both the listener and the picker, so a selected position
                // refers to the same role string in each.
                String[] strings=getResources().getStringArray(R.array.account_role_array);
                // 弹出选择身份的dialog
                ArrayList<String> dialogArray =new ArrayList<>(Arrays.asList(strings));
                OptionPickerBuilder optionPickerBuilder = new OptionPickerBuilder(this, new OptionSelectListener(this, dialogArray));
                optionPickerBuilder.setCyclic(true);
                optionPickerBuilder.setLineSpacing(2.6f);
                OptionPickerView optionPickerView = optionPickerBuilder.build();
                optionPickerView.setPicker(dialogArray);
                optionPickerView.show();
                break;
            // Request codes 3 and 4 are matched in onActivityResult; these editors only change the
            // local label.
            case R.id.tv_change_title:
                intent = new Intent().setClass(this, UGCCInfoEditSingleLineActivity.class);
                intent.putExtra("content_hint", "请输入头衔");
                intent.putExtra("title", "修改头衔");
                intent.putExtra("content", titleText.getText());
                intent.putExtra("usertype", 3);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_change_profile:
                intent = new Intent().setClass(this, UgcInfoTextActivity.class);
                intent.putExtra("content_hint", "有趣的个人介绍会吸引更多的粉丝哦");
                intent.putExtra("title", "个人简介");
                intent.putExtra("content", profileText.getText());
                intent.putExtra("content_length", 160);
                intent.putExtra("usertype", 3);
                startActivityForResult(intent, 4);
                break;

        }
        // Runs after the switch for every click, including back and ids with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the shared single-field editor with a title, current text, hint and maximum length
     * under request code 22; storing id in itemId is what lets onActivityResult route the returned
     * text.
     */
    public final void openEditor(String title, String contentText, String content_hint, int count, int id) {
        Intent intent = new Intent(this, UpdateUserInfoActivity.class);
        intent.putExtra("userInfo", title);
        intent.putExtra("content", contentText);
        intent.putExtra("userHint", content_hint);
        intent.putExtra("wordCount", count);
        itemId = id;
        startActivityForResult(intent, 22);
    }

    /**
     * 头像上传完成之后,更新头像并保存到用户信息
     */
    @Subscribe
    public void onEvent(UploadImageEvent event) {
        // Shows the uploaded image at once and falls back to the default avatar drawable if
        // loading fails.
        RequestBuilder<Drawable> request = GlideHelper.with(this).load(event.getPhotoUrl());
        request.error(R.drawable.img_default_avatar);
        request.into(avatarImage);

        //更新头像 url 到服务器
        new FieldUpdateTask().executeParallel("icon", event.getPhotoUrl());
        //发送广播
        Bundle bundle = new Bundle();
        // The new URL is also broadcast so other screens can refresh their avatar; the icon field
        // upload below runs in parallel with it.
        bundle.putString("url", event.getPhotoUrl());
        Navigator.sendRefreshBroadcast(this, "android.intent.category.MYPHOTO", bundle);
    }

    @Subscribe
    public void onEvent(AreaSelectEvent event) {
        // Province, city and region names are joined with no separator, e.g. "A" + "B" + "C" gives
        // "ABC", then cut to 40 width units for the label.
        StringBuffer buffer = new StringBuffer();
        buffer.append(event.getProvinceName()).append(event.getCityName()).append(event.getRegionName());
        regionText.setText(ellipsize(buffer.toString(), 40));
        // The whole event is sent so the request can carry both names and codes of all three
        // levels.
        new AreaUpdateTask().executeParallel(event);

    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful pick with request code 1, the cached image file is sent to the clip
        // screen for cropping.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 选择一个图片成功后裁剪图片
            Navigator.openClipPhoto(this, imagePicker.getCachePath());
        }
        // Code 22 is the shared editor; an empty or missing "result" leaves the label and server
        // untouched.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String edit = bundle.getString("result");
            if(edit!=null&&edit.length()>0){
                // The label is updated before the upload finishes; if the request fails,
                // FieldUpdateTask.onSuccess restores it from user.
                switch (itemId) {
                    case R.id.tv_change_name:
                        nameText.setText(edit);
                        new FieldUpdateTask().executeParallel("name", edit);
                        break;
                    case R.id.tv_change_nickname:
                        nicknameText.setText(edit);
                        new FieldUpdateTask().executeParallel("nickName", edit);
                        break;
                    case R.id.tv_change_phone:
                        phoneText.setText(edit);
                        new FieldUpdateTask().executeParallel("phone", edit);
                        break;
                    case R.id.tv_change_company:
                        companyText.setText(ellipsize(edit, 40));
                        new FieldUpdateTask().executeParallel("company", edit);
                        break;
                    case R.id.tv_change_detailinfo:
                        detailAddressText.setText(ellipsize(edit, 30));
                        new FieldUpdateTask().executeParallel("detailAddress", edit);
                        break;
                }
            }
        }
        // Title and profile results are read from "input_resault" and only shown; no request is
        // sent for them here.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 3:
                    titleText.setText(data.getStringExtra("input_resault"));
                    break;
                case 4:
                    profileText.setText(data.getStringExtra("input_resault"));
                    break;
            }

    }

    /**
     * upload a single modified field of the user
     */
    public class FieldUpdateTask extends ParallelTask<String, String, ModifyUserInfoBean> {

        /**
         * Each instance registers with the activity's shared taskHost.
         */
        public FieldUpdateTask() {
            super(taskHost);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends one field as args[0] = key and args[1] = value, e.g. ("nickName", "Tom"), as a
         * synchronous POST on the background thread and parses the body into ModifyUserInfoBean.
         */
        @Override
        public ModifyUserInfoBean doInBackground(String... args) {
            ModifyUserInfoBean bean = null;
            String url = URLs.getModify();
            HttpUtils http = HttpClientHolder.INSTANCE.getHttpUtils();

            try {
                RequestParams params = buildParams(args[0], args[1]);
                bean = JsonParser.parse(http.sendSync(HttpRequest.HttpMethod.POST, url, params).readString(), ModifyUserInfoBean.class);
            } catch (Exception e) {
                // Any network or parse failure leaves bean null, which onSuccess reports as a
                // failed save.
                e.printStackTrace();
            }

            return bean;
        }

        /**
         * Every request carries the user's cloudUserId and the app version alongside the single
         * changed key.
         */
        public RequestParams buildParams(String paramsKey, String content) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("cloudUserId", user.getCloudUserId() + "");
            params.addBodyParameter("version", AppInfo.getVersion());
            params.addBodyParameter(paramsKey, content);
            return params;
        }

        @Override
        public void onSuccess(ModifyUserInfoBean result) {
            super.onSuccess(result);
            // A null result means the request or parsing failed. In that case the local user is
            // left as it was, the labels are refilled from it and the user is told.
            if (result == null) {
                fillUserInfo();
                Toast.makeText(UserInfoActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // When resultIsOk is false, neither user nor the labels are changed, so the label
            // keeps the edited text.
            if (result.resultIsOk()) {
                if (user != null) {
                    applyUserInfo(user, result);
                }
            }
        }

        @Override
        public void onCancelled(ModifyUserInfoBean result) {
            super.onCancelled(result);
        }
    }

    /**
     * upload the selected province, city and region
     */
    private class AreaUpdateTask extends ParallelTask<AreaSelectEvent, String, ModifyUserInfoBean> {

        /**
         * Same flow as FieldUpdateTask but for the three-level area, sent in one request.
         */
        public AreaUpdateTask() {
            super(taskHost);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ModifyUserInfoBean doInBackground(AreaSelectEvent... args) {
            ModifyUserInfoBean bean = null;
            String url = URLs.getModify();
            HttpUtils http = HttpClientHolder.INSTANCE.getHttpUtils();

            try {
                // All six name and code parameters come from the single event in args[0].
                RequestParams params = new RequestParams();
                params.addBodyParameter("cloudUserId", user.getCloudUserId() + "");
                params.addBodyParameter("provinceName", args[0].getProvinceName());
                params.addBodyParameter("provinceCode", args[0].getProvinceCode());

                params.addBodyParameter("cityName", args[0].getCityName());
                params.addBodyParameter("cityCode", args[0].getCityCode());

                params.addBodyParameter("regionName", args[0].getRegionName());
                params.addBodyParameter("regionCode", args[0].getRegionCode());

                params.addBodyParameter("version", AppInfo.getVersion());
                bean = JsonParser.parse(http.sendSync(HttpRequest.HttpMethod.POST, url, params).readString(), ModifyUserInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bean;
        }

        @Override
        public void onSuccess(ModifyUserInfoBean result) {
            super.onSuccess(result);
            // On failure the labels are rebuilt from user, which restores the region label set in
            // onEvent.
            if (result == null) {
                fillUserInfo();
                Toast.makeText(UserInfoActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // On success user takes the whole response through applyUserInfo, not only the area
            // fields.
            if (result.resultIsOk()) {
                if (user != null) {
                    applyUserInfo(user, result);
                }
            }
        }

        @Override
        public void onCancelled(ModifyUserInfoBean result) {
            super.onCancelled(result);
        }
    }

    /**
     * Rebuilds every label from user; it runs at start and after a failed save to restore labels
     * that were set before their upload.
     */
    public final void fillUserInfo() {
        //fill nickname
        nicknameText.setText(user.getNickName() == null ? "" : user.getNickName());
        //fill username
        nameText.setText(user.getName() == null ? "" : user.getName());
        //fill phone
        if (user.getPhone() != null) {
            // An empty or null phone falls back to the mobile value.
            if (user.getPhone().length() > 0) {
                phoneText.setText(user.getPhone());
            } else {
                phoneText.setText(user.getMobile());
            }
        } else {
            phoneText.setText(user.getMobile());
        }
        //fill company
        if (user.getCompany() != null) {
            // Fields that are null are skipped, so their labels keep whatever text they already
            // had.
            companyText.setText(ellipsize(user.getCompany(), 40));
        }
        //fill usertype
        if (user.getUsertype() != null) {
            userTypeText.setText(user.getUsertype());
        }

        //fill province
        if (user.getProvinceName() != null) {
            // Only a non-null province starts the region label; city and region are appended when
            // present.
            StringBuffer buffer = new StringBuffer();
            buffer.append(user.getProvinceName());
            if (user.getCityName() != null) {
                buffer.append(user.getCityName());
            }
            if (user.getRegionName() != null) {
                buffer.append(user.getRegionName());
            }
            regionText.setText(ellipsize(buffer.toString(), 40));
        }
        //fill detail address
        if (user.getDetailAddress() != null) {
            detailAddressText.setText(ellipsize(user.getDetailAddress(), 30));
        }
        //fill avatar
        if (user.getIcon() != null) {
            // The avatar is reloaded only when an icon URL exists, with the default drawable as
            // the error image.
            RequestBuilder<Drawable> request = GlideHelper.with(this).load(user.getIcon());
            request.error(R.drawable.img_default_avatar);
            request.into(avatarImage);
        }
        //values passed in by the caller override the stored ones
        String nickName = getIntent().getStringExtra("nickname");
        // Non-empty intent extras win over stored values each time this method runs, including
        // after a failed save.
        if (!TextUtils.isEmpty(nickName)) nicknameText.setText(nickName);
        String title = getIntent().getStringExtra("userrank");
        if (!TextUtils.isEmpty(title)) titleText.setText(title);
        String profile = getIntent().getStringExtra("profile");
        if (!TextUtils.isEmpty(profile)) profileText.setText(profile);

    }

    /**
     * limit string visual width, add ... at the end
     */
    public final String ellipsize(String string, int count) {
        // Cuts a string to a display width where ASCII characters count 1 and others 2, adding
        // "..." when it is longer; empty or null input is returned as is.
        if (TextUtils.isEmpty(string)) return string;
        int width = 0;

        int index = 0;
        char tempChar;
        // Width only grows, so index is set at most once: where width first equals count, or where
        // a wide character jumps it from count - 1 to count + 1.
        for (int i = 0; i < string.length(); i++) {
            tempChar = string.charAt(i);
            //if character is ASCII char, +1, or +2
            width = tempChar < 128 ? width + 1 : width + 2;
            // Trace "abcdef" with count 4: width reaches 4 at i = 3, so index = 3, final width 6 >
            // 4, result "abc...".
            if (count == width)
                index = i;
            else {
                if (tempChar >= 128 && count + 1 == width)
                    index = i;
            }
        }
        // A string whose total width fits within count is returned unchanged, e.g. "abcd" with
        // count 4.
        if (width <= count) return string;
        else {
            // The character at index is excluded; for three wide characters and count 4, index = 1
            // and the result is the first character plus "...".
            String ellipsized = string.substring(0, index);
            return ellipsized + "...";
        }
    }

    /**
     * copy the returned user information into the user object
     */
    public final void applyUserInfo(AppUser user, ModifyUserInfoBean modifyBean) {

        // Every copied field turns null into "", so a later fillUserInfo sets these labels rather
        // than skipping them.
        ModifyUserInfoBean.DataBean data = modifyBean.getData();
        //null values become empty strings
        user.setIcon(data.getIcon() == null ? "" : data.getIcon());
        user.setNickName(data.getNickName() == null ? "" : data.getNickName());
        user.setName(data.getName() == null ? "" : data.getName());
        user.setCompany(data.getCompany() == null ? "" : data.getCompany());
        user.setPhone(data.getPhone() == null ? "" : data.getPhone());
        user.setUsertype(data.getUsertype() == null ? "" : data.getUsertype());
        user.setProvinceName(data.getProvinceName() == null ? "" : data.getProvinceName());
        user.setCityName(data.getCityName() == null ? "" : data.getCityName());
        user.setRegionName(data.getRegionName() == null ? "" : data.getRegionName());
        user.setDetailAddress(data.getDetailAddress() == null ? "" : data.getDetailAddress());
        // the stored account, which the mine page and this page read, takes the new values
        com.google.gson.JsonObject stored = GsonUtil.fromJson(GsonUtil.toJson(AccountManager.INSTANCE.getUserInfo()), com.google.gson.JsonObject.class);
        // The stored account uses its own key names, such as avatarUrl for icon, companyName for
        // company and areaName for region, while name, phone and user type stay only on user.
        stored.addProperty("nickName", user.getNickName());
        stored.addProperty("avatarUrl", user.getIcon());
        stored.addProperty("companyName", user.getCompany());
        stored.addProperty("provinceName", user.getProvinceName());
        stored.addProperty("cityName", user.getCityName());
        stored.addProperty("areaName", user.getRegionName());
        stored.addProperty("detailedAddress", user.getDetailAddress());
        // The edited JSON is parsed back into the stored account type and saved, so the next
        // screen that reads the account sees the new values.
        AccountManager.INSTANCE.saveUserInfo(GsonUtil.fromJson(stored.toString(), com.hikvision.data.bean.account.UserInfo.class));
    }


}
