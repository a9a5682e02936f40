/*
 * Lists the purchase channels of one province. onCreate reads a ChannelDist from "extra_dist" and
 * an int "type", builds the views, and starts a ChannelQueryTask under requestManager. The task
 * posts type and the province code off the UI thread and parses the JSON into a ChannelResult. On
 * the UI thread it refills channelList in place, and the ChannelListAdapter holds that same list;
 * it then swaps between the list and the empty view. The static getChannelAdapter and
 * selectChannel let outside listener classes reach the adapter and the detail popup, and onDestroy
 * calls cancelAll on requestManager.
 */
package com.hikvision.security.support.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.json.ChannelResult;
import com.hikvision.security.support.widget.ChannelPopView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.common.util.json.JsonParser;
import app.http.HttpClientHolder;
import app.log.Logger;
import app.task.ParallelTask;
import app.ui.adapter.ChannelListAdapter;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.listener.PurchaseChannelCloseClickListener;
import app.ui.listener.PurchaseChannelItemClickListener;
import app.ui.listener.PurchasePopupDismissClickListener;
import app.ui.listener.PurchasePopupDismissListener;

import java.util.ArrayList;

/**
 * 采购渠道列表界面: the channels of one province (the "extra_dist" extra) for a channel type.
 */
public class PurchaseChannelActivity extends NewBaseActivity {
    public ListView listView;
    public ChannelListAdapter channelAdapter;
    public View loadingView;
    public View emptyView;

    public ChannelDist channelDist;
    public int type;
    /**
     * The same instance goes to ChannelListAdapter in initViews. It is cleared and refilled in
     * place and never reassigned, so notifyDataSetChanged is enough to refresh the rows.
     */
    public ArrayList<Channel> channelList = new ArrayList<>();
    /**
     * Each ChannelQueryTask is handed this manager in its constructor, and onDestroy calls
     * cancelAll on it.
     */
    public ParallelTask.TaskManager requestManager = new ParallelTask.TaskManager();

    public static ChannelListAdapter getChannelAdapter(PurchaseChannelActivity activity) {
        return activity.channelAdapter;
    }

    public static void selectChannel(PurchaseChannelActivity activity, Channel channel) {
        activity.showChannelPopup(channel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_channel_view);
        channelDist = (ChannelDist) getIntent().getSerializableExtra("extra_dist");
        // 3 is used when the opener passes no "type"; the value is sent unchanged as the "type"
        // body parameter.
        type = getIntent().getIntExtra("type", 3);
        initViews();
        // With no dist no query runs and the list stays empty.
        if (channelDist != null) {
            new ChannelQueryTask().executeParallel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestManager.cancelAll();
    }

    public final void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (channelDist != null) {
            title.setText(channelDist.getProvName());
        }
        findViewById(R.id.img_back).setOnClickListener(new PurchaseChannelCloseClickListener(this));

        listView = (ListView) findViewById(R.id.purchase_channel);
        loadingView = findViewById(R.id.loading_for_view_ll);
        emptyView = findViewById(R.id.prompt_for_view_ll);
        channelAdapter = new ChannelListAdapter(this, channelList);
        listView.setAdapter(channelAdapter);
        listView.setOnItemClickListener(new PurchaseChannelItemClickListener(this));
    }

    public final void showListView() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public final void showEmptyView() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the channel's details in a popup and dims the screen behind it.
     */
    public final void showChannelPopup(Channel channel) {
        if (channel == null) {
            return;
        }
        ChannelPopView view = new ChannelPopView(this);
        view.setContent(channel);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnCloseClickListener(new PurchasePopupDismissClickListener(this, popupWindow));
        // Focusable plus outside-touchable lets the back key and taps outside close the popup, and
        // each dismissal reaches PurchasePopupDismissListener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PurchasePopupDismissListener(this));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity window to half alpha once the popup is on screen.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Alpha of the whole window: 1f opaque, 0.5f while the popup shows.
     */
    public void setBackgroundAlpha(float alpha) {
        // Reads the current window attributes, changes only alpha and writes them back, so the
        // other window parameters keep their values.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private class ChannelQueryTask extends ParallelTask<Void, Void, ChannelResult> {

        public ChannelQueryTask() {
            super(requestManager);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public ChannelResult doInBackground(Void... args) {
            // Any exception from sending, reading or parsing is logged and becomes a null result,
            // which onSuccess shows as a system error.
            ChannelResult result;
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                RequestParams params = new RequestParams();
                params.addBodyParameter("type", String.valueOf(type));
                params.addBodyParameter("provCode", channelDist.getProvCode());
                // sendSync blocks until the response arrives, which is why the call sits in
                // doInBackground.
                ResponseStream response = httpUtils.sendSync(HttpRequest.HttpMethod.POST, URLs.getChannelUrls(), params);
                result = JsonParser.parseJson(response.readString(), ChannelResult.class);
            } catch (Exception e) {
                Logger.log("查询采购渠道响应信息：" + e);
                result = null;
            }
            return result;
        }

        @Override
        public void onSuccess(ChannelResult result) {
            // Three outcomes. A null result shows the empty view and a generic toast. A result
            // that is not ok shows the empty view and the server's message. An ok result replaces
            // channelList and shows the list, or the empty view when there is no data.
            super.onSuccess(result);
            loadingView.setVisibility(View.GONE);
            if (result == null) {
                showEmptyView();
                ToastUtils.showToast("系统异常,请稍后重试!");
                return;
            }
            if (result.isOk()) {
                // Cleared before the hasData check, so an ok answer without data also removes rows
                // shown earlier.
                channelList.clear();
                if (result.hasData()) {
                    // The channels come under either channelList or data.
                    channelList.addAll(result.getChannelList() != null ? result.getChannelList() : result.getData());
                    showListView();
                } else {
                    showEmptyView();
                }
                // Notified in both ok branches, so the adapter drops old rows even when the empty
                // view is what shows.
                channelAdapter.notifyDataSetChanged();
            } else {
                showEmptyView();
                ToastUtils.showToast(result.getMessage());
            }
        }
    }
}
