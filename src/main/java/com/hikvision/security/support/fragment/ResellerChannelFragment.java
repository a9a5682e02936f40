/*
 * Shows purchase channels fetched from the server, optionally for a given location, and opens a
 * detail popup when a row is tapped. On the first onResume the fragment starts a
 * ResellerQueryTask, whose constructor hands it mTaskTracker so that onDestroy can cancel it. The
 * task shows the loading view and POSTs the location fields. It then parses the reply into a
 * ChannelResult and either refills mChannelList and shows the list, or shows the prompt view with
 * a toast. The query runs only once per instance, so setQueryArgs must be called before that first
 * onResume for the location to be sent.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ChannelListAdapter;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.URLs;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ChannelResult;
import com.hikvision.security.support.widget.ChannelPopView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 分销商Fragment
 * @ClassName ResellerChannelFragment
 */
public class ResellerChannelFragment extends BaseFragment {
    private View mLoadingView = null;  // 加载View
    private View mPromptView = null;   // 提示View
    private ListView mChannelListView;  // 采购渠道列表
    /**
     * This is the same list object the adapter is built with in initViews. onSuccess changes it in
     * place rather than replacing it, then calls notifyDataSetChanged.
     */
    private ArrayList<Channel> mChannelList = new ArrayList<Channel>();  // 采购渠道列表
    private ChannelListAdapter mAdapter;
    /**
     * Passed to each ResellerQueryTask's constructor; onDestroy calls cancelAll on it so queries
     * still pending end with the fragment.
     */
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();
    /**
     * True until the first onResume, which clears it, so later resumes of the same instance do not
     * query again.
     */
    private boolean onResume = true;
    /**
     * JSON text with city, latitude and longitude keys, read by getQueryListParams. It stays null
     * when no location was given, and the request then carries no body parameters.
     */
    private String mLocation;//经纬度 

    private static final Logger LOGGER = Logger.getLogger(ResellerChannelFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchase_channel_fragment, container, false);
        // initViews must run before any query, because the task callbacks use the views it looks
        // up.
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the task starts, so only the first resume triggers a query.
        if(onResume) {
            onResume = false;
            new ResellerQueryTask().executeParallel();
        }
    }

    /**
     * 设置采购渠道参数
     * @Title: setQueryArgs
     * @Return void 返回类型
     * @param location 经纬度 
     */
    public void setQueryArgs(String location) {
        // A null argument is ignored, so any location set earlier is kept.
        if(location != null) {
            mLocation = location;
        }
    }

    /**
     * 初始化布局文件
     * @Title: initViews
     * @Return void 返回类型
     * @param view 根布局
     */
    private void initViews(View view) {
        mChannelListView = (ListView) view.findViewById(R.id.purchase_channel);
        mLoadingView = view.findViewById(R.id.loading_for_view_ll);
        mPromptView = view.findViewById(R.id.prompt_for_view_ll);

        // The adapter receives mChannelList itself, and onSuccess later refills that list and
        // notifies the adapter.
        mAdapter = new ChannelListAdapter(getActivity(), mChannelList);
        mChannelListView.setAdapter(mAdapter);
        mChannelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter at the tapped position; showChannelInfoPopView
                // does nothing if it is null.
                Channel channel = (Channel) mAdapter.getItem(position);
                showChannelInfoPopView(channel);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the queries that were given mTaskTracker when they were constructed.
        mTaskTracker.cancelAll();
    }

    /**
     * 隐藏加载view
     * @Title: hideLoading
     * @Return void 返回类型
     */
    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 显示加载view
     * @Title: showLoading
     * @Return void 返回类型
     */
    private void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示采购渠道列表
     * @Title: showDistList
     * @Return void 返回类型
     */
    private void showDistList() {
        // showDistList and showPrompt each set both views, so after a query exactly one of the
        // list and the prompt is visible.
        mChannelListView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
    }

    /**
     * 显示提示
     * @Title: showPrompt
     * @Return void 返回类型
     */
    private void showPrompt() {
        mChannelListView.setVisibility(View.GONE);
        mPromptView.setVisibility(View.VISIBLE);
    }

    /**
     * 采购渠道下列表的信息弹框
     * @Title: showChannelInfoPopView
     */
    private void showChannelInfoPopView(Channel channel) {
        // A null channel opens nothing.
        if(channel!=null) {
            final ChannelPopView view = new ChannelPopView(getActivity());
            view.setContent(channel);
            // The popup is sized to its content. It is a final local because both the close button
            // and the dismiss listener below refer to it.
            final PopupWindow procureListPopView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnCloseClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Dismissing here also fires the dismiss listener, which restores full window
                    // opacity.
                    procureListPopView.dismiss();
                }
            });
            // 设置可以获得焦点
            procureListPopView.setFocusable(true);
            // 设置弹窗外可点击
            procureListPopView.setOutsideTouchable(true);
            // 设置背景，点击弹窗外可关闭
            procureListPopView.setBackgroundDrawable(new BitmapDrawable());
            // 监听消失
            procureListPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {


                @Override
                public void onDismiss() {
                    // Undoes the 0.5 dimming applied after showAtLocation, whichever way the popup
                    // was closed.
                    backgroundAlpha(1.0f);
                }
            });
            // 弹窗位置
            procureListPopView.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // 刷新弹窗
            procureListPopView.update();
            // 设置背景半透明
            backgroundAlpha(0.5f);
        }
    }

    /**
     * 背景半透明
     * @Title: backgroundAlpha
     * @Return void 返回类型
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque: 0.5
        // while the popup is open and 1.0 after it closes. The fragment must be attached, since
        // getActivity is dereferenced directly.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The attributes must be set back on the window for the new alpha to take effect.
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 分销商异步请求
     * @ClassName ResellerQueryTask
     */
    private class ResellerQueryTask extends ParallelTask<Void, Void, ChannelResult> {
        public ResellerQueryTask() {
            super(mTaskTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading view stays visible until onSuccess hides it.
            showLoading();
        }

        @Override
        public ChannelResult doInBackground(Void... params) {
            String url = URLs.getResellerUrls();
            HttpUtils http = new HttpUtils();
            ChannelResult result;

            // Any failure, including a location string that does not parse or an unreadable reply,
            // is caught below and becomes a null result.
            try {
                RequestParams reqParams = getQueryListParams();
                // sendSync blocks this background thread until the POST response arrives.
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, reqParams);
                String json = stream.readString();
                LOGGER.debug("查询采购渠道响应信息："+json);
                // 解析json
                result = JsonUtils.parseT(json, ChannelResult.class);
            } catch(Exception e) {
                LOGGER.error("查询采购渠道响应信息："+e);
                // A null result sends onSuccess to its server-busy branch: prompt view plus a
                // fixed toast.
                result = null;
            }
            return result;
        }

        /**
         * 设置请求参数
         * @Title: getQueryListParams
         * @Return RequestParams 返回类型
         * @throws UnsupportedEncodingException build序列化时抛出
         */
        private RequestParams getQueryListParams() throws UnsupportedEncodingException {
            RequestParams requestParam = new RequestParams();
            // Without a location, the request is sent with no body parameters.
            if(mLocation != null) {
                //查询经纬度 json:{"longitude":"11","latitude":"22","city":"杭州"}
                JSONObject jsonObject = JSONObject.parseObject(mLocation);
                // getString gives null for a missing key. Location text that is not a JSON object
                // makes parseObject throw, and doInBackground catches that.
                requestParam.addBodyParameter("city", jsonObject.getString("city"));
                requestParam.addBodyParameter("latitude", jsonObject.getString("latitude"));
                requestParam.addBodyParameter("longitude", jsonObject.getString("longitude"));
            }
            return requestParam;
        }

        @Override
        public void onSuccess(ChannelResult result) {
            // Runs for every outcome, so the loading view is hidden before either the list or the
            // prompt is shown.
            hideLoading(); // 隐藏正在加载
            if(result != null) {
                if(result.isOk()) {//请求成功
                    // The list is cleared as soon as the server reports success, so an empty reply
                    // also empties it. An error reply leaves the old items in place behind the
                    // prompt.
                    mChannelList.clear();
                    if(result.hasData()) { // 有数据
                        ArrayList<Channel> distList = result.getChannelList();
                        mChannelList.addAll(distList);
                        showDistList(); // 显示采购渠道列表
                    } else {  // 无数据
                        showPrompt();
                    }
                    // Called in both success branches so the adapter is told about the cleared or
                    // refilled list.
                    mAdapter.notifyDataSetChanged();
                } else { // 返回错误
                    showPrompt();
                    ToastUtils.showShort(getActivity(), result.getMessage());
                }
            } else { // 服务器繁忙
                // The message here comes from a string resource, not from server text.
                showPrompt();
                ToastUtils.showShort(getActivity(), R.string.server_busy_error);
            }
        }
    }
}
