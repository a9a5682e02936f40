/*
 * Lists the apps authorized for the signed-in phone number and supports pull-to-refresh. onCreate
 * sets up the views and adapter, then starts BindListTask, which posts the phone number to the
 * bind list URL and either fills the adapter or shows an empty view. When the refreshing flag is
 * true, the task skips the loading dialog and instead ends the pull-to-refresh animation and
 * clears the flag. When a screen started with request code 1 returns RESULT_OK, the list is
 * cleared and refreshed. onDestroy cancels running tasks through requestManager.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.AuthorizeListBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.account.AccountManager;
import app.ui.adapter.AuthorizeListAdapter;
import app.ui.listener.AuthorizeListCloseClickListener;
import app.ui.listener.AuthorizeListItemClickListener;
import app.ui.listener.AuthorizeListRefreshHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

/**
 * 授权应用列表界面
 */
public class AuthorizeListActivity extends NewBaseActivity {
    public RecyclerView recyclerView;
    public PtrFrameLayout refreshLayout;

    public AuthorizeListAdapter adapter;
    public List<AuthorizeListBean.DataBean> dataList;
    /**
     * Every BindListTask registers here, so cancelAll in onDestroy reaches loads that are still
     * running.
     */
    public ParallelTask.TaskManager requestManager = new ParallelTask.TaskManager();

    /**
     * Read by BindListTask: false means a load with a loading dialog, true means a pull refresh
     * that must be completed on the refresh layout.
     */
    public boolean refreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_list);
        initViews();
        // initAdapter needs the recyclerView found in initViews, and the load needs the adapter,
        // so these three calls must keep this order.
        initAdapter();
        startLoadTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestManager.cancelAll();
    }

    /**
     * 开启获取授权列表任务
     */
    public final void startLoadTask() {
        new BindListTask().executeParallel();
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("授权列表");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);

        View back = findViewById(R.id.img_back);
        back.setOnClickListener(new AuthorizeListCloseClickListener(this));

        PtrDefaultHeader header = new PtrDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Keeps the refresh header visible for at least 1500 ms, even when the request returns
        // sooner.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setPtrHandler(new AuthorizeListRefreshHandler(this));
    }

    /**
     * 初始化列表并且设置监听事件
     */
    public final void initAdapter() {
        // Item clicks go to a listener built with this activity.
        adapter = new AuthorizeListAdapter(R.layout.item_authorize_apply, this);
        recyclerView.setAdapter(adapter);
        // 设置条目点击事件监听器
        adapter.setOnItemClickListener(new AuthorizeListItemClickListener(this));
    }

    private class BindListTask extends ParallelTask<Void, Void, AuthorizeListBean> {

        public BindListTask() {
            super(requestManager);
        }

        @Override
        public void onCancelled(AuthorizeListBean result) {
            super.onCancelled(result);
        }

        @Override
        public void onPreExecute() {
            // Skips the blocking dialog during a pull refresh, since the header already shows
            // progress.
            if (!refreshing) {
                showLoadingDialog();
            }
            super.onPreExecute();
        }

        @Override
        public void onSuccess(AuthorizeListBean authorizeListBean) {
            super.onSuccess(authorizeListBean);
            // Runs before the result checks, so the dialog or refresh animation ends on success,
            // on an error code and on null alike.
            if (!refreshing) {
                dismissLoadingDialog();
            } else {
                refreshing = false;
                refreshLayout.refreshComplete();
            }
            if (authorizeListBean != null) {
                // Only code "0" updates the list; any other code leaves the current items as they
                // are and shows no message.
                if ("0".equals(authorizeListBean.getCode())) {
                    dataList = authorizeListBean.getData();
                    // A null or empty data list shows the inflated empty view instead of items.
                    if (dataList != null && dataList.size() > 0) {
                        adapter.setItems(dataList);
                    } else {
                        adapter.setEmptyView(createEmptyView());
                    }
                }
            } else {
                ToastUtils.showToast("系统异常,请稍后重试!");
            }
        }

        @Override
        public AuthorizeListBean doInBackground(Void... args) {
            AuthorizeListBean result;
            String url = URLs.bindList();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                RequestParams params = new RequestParams();
                // The signed-in account's phone number is the only body parameter.
                params.addBodyParameter("mobile", AccountManager.INSTANCE.getPhone());
                ResponseStream response = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
                String json = response.readString();
                result = JsonParser.parseJson(json, AuthorizeListBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }

            return result;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 1 with RESULT_OK, the adapter is emptied and autoRefresh starts the
        // pull-refresh path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            adapter.clear();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 创建空列表视图
     * @return 空列表视图
     */
    public final View createEmptyView() {
        // Inflated with no parent, so the root layout params from default_error are not applied
        // here.
        View view = LayoutInflater.from(AuthorizeListActivity.this).inflate(R.layout.default_error, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_error);
        textView.setText("暂无授权应用");
        return view;
    }
}
