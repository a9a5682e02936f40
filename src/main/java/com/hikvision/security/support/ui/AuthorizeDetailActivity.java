/*
 * Shows one authorization entry and lets the user remove it. initData fills the views and the
 * systemCode and accountId fields from the launch extras. The disable button opens a confirm
 * dialog whose buttons use listeners built with this activity and the dialog. UnbindTask posts
 * accountId and systemCode to the unbind URL, parses the reply into a BaseBean, and on code "0"
 * sets RESULT_OK, shows the server message and finishes two seconds later.
 */
package com.hikvision.security.support.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.tools.CommentCountFormatter;
import app.ui.listener.AuthorizeDetailDeleteCancelClickListener;
import app.ui.listener.AuthorizeDetailDeleteConfirmClickListener;

/**
 * 授权详情界面
 */
public class AuthorizeDetailActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView nameText;
    public TextView timeText;
    public ImageView iconView;

    /**
     * Filled from the extras in initData and sent with the unbind request; it stays null when the
     * activity starts without extras.
     */
    public String systemCode;
    public String accountId;
    /**
     * Each UnbindTask registers with this manager through its constructor.
     */
    public ParallelTask.TaskManager requestManager = new ParallelTask.TaskManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_detial);
        initViews();
        // Must run after initViews, because initData writes into the views that initViews looks
        // up.
        initData();

    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        View back = findViewById(R.id.img_back);

        title.setText("授权详情");
        back.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.tv_authorize_name);
        timeText = (TextView) findViewById(R.id.tv_authorize_time);
        iconView = (ImageView) findViewById(R.id.icon);

        View disableBtn = findViewById(R.id.bt_disable_authorize);
        disableBtn.setOnClickListener(this);
    }

    /**
     * 初始化详情数据
     */
    public final void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nameText.setText(bundle.getString("name"));
            systemCode = bundle.getString("systemCode");
            // The time is read as a long, 0 when missing, and formatted down to the minute after
            // the 授权时间： prefix.
            timeText.setText("授权时间：" + CommentCountFormatter.formatDate(bundle.getLong("time"), "yyyy-MM-dd HH:mm"));
            // Only the "SRO" code swaps the icon; every other code keeps the layout's default
            // image.
            if ("SRO".equals(systemCode)) {
                Drawable drawableIcon = getDrawable(R.drawable.authorize_srv);
                iconView.setImageDrawable(drawableIcon);
            }
            accountId = bundle.getString("accountId");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_disable_authorize:
                showDeleteConfirmDialog();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 弹出确认对话框
     */
    public final void showDeleteConfirmDialog() {
        // The confirm and cancel listeners are attached after show(), through the dialog's
        // getRightButton and getLeftButton.
        final ConfirmDialog dialog = new ConfirmDialog(this, false);
        dialog.setContent("删除后将解除所有授权关系，是否确认删除？", true);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.show();
        dialog.getRightButton().setOnClickListener(new AuthorizeDetailDeleteConfirmClickListener(this, dialog));
        dialog.getLeftButton().setOnClickListener(new AuthorizeDetailDeleteCancelClickListener(this, dialog));
    }

    /**
     * As an inner class, it reads accountId and systemCode and calls setResult and finish on the
     * enclosing activity.
     */
    public class UnbindTask extends ParallelTask<Void, Void, BaseBean> {

        public UnbindTask() {
            super(requestManager);
        }

        @Override
        public void onCancelled(BaseBean result) {
            super.onCancelled(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onSuccess(BaseBean bean) {
            super.onSuccess(bean);
            if (bean != null) {
                // A code of "0" counts as success; any other code only shows the server message
                // and keeps the screen open.
                if ("0".equals(bean.getCode())) {
                    // AuthorizeListActivity reloads its list when a screen started with request
                    // code 1 returns RESULT_OK.
                    setResult(RESULT_OK);
                    ToastUtils.showToast(bean.getMessage());
                    // Delays finish by 2000 ms by posting through the name view, so the toast is
                    // seen before the screen closes.
                    nameText.postDelayed(() -> finish(), 2000);
                } else {
                    ToastUtils.showToast(bean.getMessage());
                }
            } else {
                ToastUtils.showToast("系统异常,请稍后重试!");
            }
        }

        @Override
        public BaseBean doInBackground(Void... args) {
            BaseBean result;
            String url = URLs.unbindList();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                RequestParams params = new RequestParams();
                params.addBodyParameter("accountId", accountId);
                params.addBodyParameter("systemCode", systemCode);
                ResponseStream response = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
                String json = response.readString();
                result = JsonParser.parseJson(json, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }

            return result;
        }
    }
}
