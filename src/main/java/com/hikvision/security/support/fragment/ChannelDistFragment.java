/*
 * Lists purchase channel distribution entries for one type, loaded from the server once when the
 * fragment first resumes. ChannelDistQueryTask posts the type, parses the JSON reply into
 * ChannelDistResult and, on success, refills mChannelList, the list handed to the adapter, before
 * notifying it; a loading view covers the request and a prompt view replaces the list when nothing
 * can be shown. Tapping an entry opens its purchase channel page with the fragment's type, and
 * tasks registered with mTaskTracker are cancelled on destroy.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ChannelDistListAdapter;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ChannelDistResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

public class ChannelDistFragment extends BaseFragment {

    private final static Logger LOGGER = Logger.getLogger(ChannelDistFragment.class);

    private ListView mChannelDistListView;
    private ChannelDistListAdapter mAdapter;
    private View mLoadingView = null;// 正在加载进度提示
    private View mPromptView = null;// 无数据提示

    private int type;
    private ArrayList<ChannelDist> mChannelList = new ArrayList<ChannelDist>();
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();
    /**
     * Set to false by the first onResume, so the query is not repeated when the fragment resumes
     * again.
     */
    private boolean onResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_dist_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Call before the view is created: initViews hands type to the adapter and onResume hands it
     * to the query task.
     */
    public void setQueryArgs(int type, String location) {
        this.type = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onResume) {
            onResume = false;

            // The task keeps its own int copy of type, so a later setQueryArgs does not change a
            // running query.
            new ChannelDistQueryTask(type).executeParallel();
        }
    }

    private void initViews(View view) {
        mChannelDistListView = (ListView) view.findViewById(R.id.lv_channel_dist);
        mLoadingView = view.findViewById(R.id.loading_for_view_ll);
        mPromptView = view.findViewById(R.id.prompt_for_view_ll);

        mAdapter = new ChannelDistListAdapter(getActivity(), type, mChannelList);
        mChannelDistListView.setAdapter(mAdapter);

        mChannelDistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inside this listener, type is the fragment's field, not the task's.
                ChannelDist channelDist = (ChannelDist) mAdapter.getItem(position);
                Redirect.startPurchaseChannel(getActivity(), channelDist, type);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tasks registered through mTaskTracker, including a query still running.
        mTaskTracker.cancelAll();
    }

    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    private void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showDistList() {
        mChannelDistListView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
    }

    private void showPrompt() {
        mChannelDistListView.setVisibility(View.GONE);
        mPromptView.setVisibility(View.VISIBLE);
    }

    private class ChannelDistQueryTask extends ParallelTask<Void, Void, ChannelDistResult> {

        private int type;

        public ChannelDistQueryTask(int type) {
            super(mTaskTracker);
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        /**
         * Sends a synchronous POST with type as body parameter and parses the reply into
         * ChannelDistResult; any network or parse exception is logged and turned into null, which
         * onSuccess reports as server busy.
         */
        @Override
        public ChannelDistResult doInBackground(Void... params) {
            String queryUrl = URLs.getChannelDistUrls();

            HttpUtils http = new HttpUtils();
            try {
                ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.POST,
                        queryUrl, getQueryListParams());

                String channelDistJsonString = responseStream.readString();
                LOGGER.debug("查询采购渠道分布响应信息：" + channelDistJsonString);

                ChannelDistResult result = JsonUtils.parseT(channelDistJsonString, ChannelDistResult.class);

                return result;
            } catch (Exception e) {
                LOGGER.error("查询采购渠道分布响应信息：" + e);
            }

            return null;
        }

        private RequestParams getQueryListParams() {
            RequestParams requestParam = new RequestParams();
            requestParam.addBodyParameter("type", String.valueOf(type));
            return requestParam;
        }

        /**
         * Loading is hidden first in every case. A null result shows the prompt with a server-busy
         * toast; a result that is not ok shows the prompt with the server's message and leaves the
         * old list and adapter untouched; an ok result refills the list from getProvinceList when
         * hasData, otherwise shows the prompt, then notifies the adapter.
         */
        @Override
        public void onSuccess(ChannelDistResult result) {
            hideLoading();
            if (result != null) {
                if (result.isOk()) {
                    // Clearing before adding means an ok reply without data also empties the list
                    // once the adapter is notified.
                    mChannelList.clear();
                    if (result.hasData()) {
                        ArrayList<ChannelDist> distList = result.getProvinceList();
                        mChannelList.addAll(distList);

                        showDistList();
                    } else {
                        showPrompt();
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    showPrompt();
                    ToastUtils.showShort(getActivity(), result.getMessage());
                }
            } else {
                showPrompt();
                ToastUtils.showShort(getActivity(), R.string.server_busy_error);
            }
        }
    }
}
