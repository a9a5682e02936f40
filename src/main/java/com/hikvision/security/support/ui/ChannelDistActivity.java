/*
 * Shows a province-level distribution list for one channel type. loadTypeFromIntent must run first
 * in onCreate, because both the title and the adapter read the type. The list loads once, on the
 * first onResume, through ChannelDistTask. The task posts the type to the channel distribution
 * URL, parses the reply, then clears and refills channelList, the list passed to the adapter, and
 * calls notifyDataSetChanged. The show and hide helpers toggle the loading, list and empty views,
 * and onDestroy cancels pending tasks through requestManager.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.json.ChannelDistResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.log.Logger;
import app.network.NetworkState;
import app.ui.adapter.ChannelDistAdapter;
import app.ui.listener.ChannelDistCloseListener;
import app.ui.listener.ChannelDistItemClickListener;

import java.util.ArrayList;

/**
 * 大中小渠道省级分布查询界面
 */
public class ChannelDistActivity extends NewBaseActivity {
    public ListView listView;
    public ChannelDistAdapter channelAdapter;
    /**
     * Read from the "type" extra, and 3 when the extra is absent.
     */
    public int type; // 渠道类型(1、大客户渠道 2、中客渠道 3、小客渠道)
    public View loadingView = null; // 加载UI
    public View emptyView = null; // 无数据UI

    /**
     * Passed to the adapter when it is created, and cleared and refilled in place by the task;
     * this class never replaces it with a new list.
     */
    public ArrayList<ChannelDist> channelList = new ArrayList<>();
    public ParallelTask.TaskManager requestManager = new ParallelTask.TaskManager();

    /**
     * Lets onResume start the query only once, so returning to this screen does not reload the
     * list.
     */
    public boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_channel_dist);
        loadTypeFromIntent();
        initTitleBar();
        initListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestManager.cancelAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.firstLoad) {
            this.firstLoad = false;
            // Passes the activity's type to the task, which sends it as the "type" body parameter.
            new ChannelDistTask(this.type).executeParallel(new Void[0]);
        }
    }

    /**
     * 初始化列表视图
     */
    public final void initListView() {
        listView =  (ListView) findViewById(R.id.list_view);
        loadingView = findViewById(R.id.loading_layout);
        emptyView =  findViewById(R.id.tv_empty_view);

        // Created after loadTypeFromIntent has run, so the adapter receives the final type.
        channelAdapter = new ChannelDistAdapter(this, this.type, channelList);
        listView.setAdapter(this.channelAdapter);

        listView.setOnItemClickListener(new ChannelDistItemClickListener(this));
    }

    /**
     * 查询接口异步任务
     */
    private class ChannelDistTask extends ParallelTask<Void, Void, ChannelDistResult> {
        public int type;

        public ChannelDistTask(int type) {
            super(requestManager);
            this.type = type;
        }

        @Override
        public ChannelDistResult doInBackground(Void... args) {
            ChannelDistResult result;
            String url = URLs.getChannelDistUrls();

            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                // sendSync blocks until the response arrives; any exception from sending, reading
                // or parsing is logged and turns the result into null.
                ResponseStream response = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, buildParams());
                String json = response.readString();
                result = JsonParser.parseJson(json, ChannelDistResult.class);
            } catch (Exception e) {
                Logger.log("查询采购渠道分布响应信息：" + e);
                result = null;
            }

            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        /**
         * 构成网络请求参数
         */
        public final RequestParams buildParams() {
            RequestParams requestParams = new RequestParams();
            // For example, type 2 is sent as the string "2".
            requestParams.addBodyParameter("type", String.valueOf(type));
            return requestParams;
        }

        @Override
        public void onSuccess(ChannelDistResult channelDistResult) {
            // Hides loading first, so every branch below leaves the loading view hidden.
            hideLoading();

            if(channelDistResult != null){
                if(channelDistResult.isOk()){
                    // The list is cleared only on an ok reply; on an error or null reply the old
                    // rows stay in the adapter, while the empty view hides the list.
                    channelList.clear();
                    if(channelDistResult.hasData()){
                        channelList.addAll(channelDistResult.getProvinceList());

                        showListView();
                    }else{
                        showEmptyView();
                    }
                    // Called for both the data and no-data cases, so an emptied list also
                    // refreshes the adapter.
                    channelAdapter.notifyDataSetChanged();
                }else{
                    showEmptyView();
                    ToastUtils.showToast(channelDistResult.getMessage());
                }
            }else{
                showEmptyView();
                // For a null result, the network toast appears only when the network check reports
                // no connection; other failures show just the empty view.
                if(!NetworkState.isNetworkAvailableResolved()){
                    ToastUtils.showToast("网络异常,请检查网络");
                }
            }
        }

    }

    /**
     * 根据不同的渠道类型来显示不同的标题
     */
    public final String getTitleForType(int type){
        // Type 2 and any value other than 1 or 3 share the select_hot_spot title; 1 gives
        // big_client and 3 gives xzky_number.
        String title = getString(R.string.select_hot_spot);
        if (type == 2) {
            title = getString(R.string.select_hot_spot);// 中客渠道
        } else if (type == 1){
            title = getString(R.string.big_client);// 大客渠道
        } else if (type == 3) {
            title = getString(R.string.xzky_number);// 小客渠道
        }

        return title;
    }

    /**
     * 设置标题栏
     */
    public final void initTitleBar() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(getTitleForType(this.type));

        ImageView img = (ImageView) findViewById(R.id.img_back);
        img.setOnClickListener(new ChannelDistCloseListener(this));
    }

    /**
     * 从启动Intent中获取渠道类型
     */
    public final void loadTypeFromIntent() {
        // Defaults to 3 when the extra is missing, which picks the xzky_number title.
        this.type = getIntent().getIntExtra("type", 3);
    }

    /**
     * 显示列表
     */
    public final void showListView(){
        // Switches only the list and the empty view; showLoading and hideLoading handle the
        // loading view.
        this.listView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    public final void showLoading(){
        this.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading(){
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * 显示空视图
     */
    public final void showEmptyView(){
        this.listView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

}
