/*
 * Shows the user's feedback records in a paged list with pull-to-refresh. onCreate binds the
 * layout, wires the recycler with its adapter and load-more listener, sets up the refresh header,
 * then starts the first load. Each load runs a LoadRecordsTask under taskHandle that posts
 * start=offset and count=pageSize and parses the JSON reply into a FeedbackRecord. onSuccess then
 * either replaces the list (offset 0) or appends to it, moves offset forward after a full page and
 * picks the footer. The footer can show loading more, end of list, empty, error or no network.
 * onDestroy cancels every task still running.
 */
package com.hikvision.security.support.mvvm.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.mvvm.bean.FeedbackRecord;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.common.util.json.JsonParser;
import app.network.NetworkState;
import app.ui.binding.PtrRecyclerBaseBinding;
import app.feedback.adapter.FeedbackAdapter;
import app.feedback.handler.FeedbackLoadMoreListener;
import app.feedback.handler.FeedbackRefreshHandler;

import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

public class FeedbackRecordActivityV2 extends NewBaseActivity {

    public PtrRecyclerBaseBinding binding;

    public FeedbackAdapter adapter;

    /**
     * Every LoadRecordsTask registers with this manager, which lets onDestroy cancel them all at
     * once.
     */
    public ParallelTask.TaskManager taskHandle = new ParallelTask.TaskManager();

    /**
     * When true, the next successful load ends the pull-to-refresh animation and clears the flag.
     */
    public boolean pendingRefresh;

    /**
     * Sent as the request count, but onSuccess compares page sizes with the literal 10, so keep
     * the two equal.
     */
    public int pageSize = 10;

    /**
     * Number of records already shown and sent as start. It advances only after a page of exactly
     * 10, so with pages of 10, 10 and 4 it goes 0, 10, 20.
     */
    public int offset = 0;

    /**
     * Holds only the first page; later pages go straight into the adapter.
     */
    public List<FeedbackRecord.DataBean.ItemsBean> items;

    public FeedbackRecordActivityV2() {
    }

    // 返回
    public void back(View v) {
        // finish closes the screen, and onDestroy then cancels any load still running.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_record_v2);
        // initList must run before loadData, because the task's onPreExecute and onSuccess use the
        // adapter.
        initList();
        initRefresh();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps finished tasks from touching this destroyed activity's views and
        // adapter.
        taskHandle.cancelAll();
    }

    public final void initList() {
        adapter = new FeedbackAdapter(R.layout.feedback_record_item_v2, this);
        adapter.setContext(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setLoadMoreListener(new FeedbackLoadMoreListener(this));
    }

    public final void loadData() {
        new LoadRecordsTask().executeParallel();
    }

    private class LoadRecordsTask extends ParallelTask<String, String, FeedbackRecord> {
        public LoadRecordsTask() {
            super(taskHandle);
        }

        @Override
        public void onCancelled(FeedbackRecord feedbackRecord) {
            super.onCancelled(feedbackRecord);
        }

        @Override
        public void onSuccess(FeedbackRecord feedbackRecord) {
            super.onSuccess(feedbackRecord);
            // Runs before the null check, so a failed refresh still stops the header animation.
            if (pendingRefresh) {
                pendingRefresh = false;
                binding.ptrFrame.refreshComplete();
            }

            if (feedbackRecord != null) {
                if (offset > 0) {
                    // A short page (for example 4 items) is appended and the end footer shown.
                    // offset is left unchanged because no further page is expected.
                    if (feedbackRecord.getData().getItems().size() < 10) {
                        //滑到底部，不显示加载更多了
                        adapter.addItems(feedbackRecord.getData().getItems());
                        adapter.showLoadFailed();
                    } else {//adapter显示“加载更多”item
                        adapter.addItems(feedbackRecord.getData().getItems());
                        // Example: offset 10 plus a full page of 10 gives 20, so the next request
                        // sends start=20.
                        offset += feedbackRecord.getData().getItems().size();
                        adapter.showLoading();
                    }
                } else {
                    items = feedbackRecord.getData().getItems();
                    // An empty first page shows the empty layout as the footer and sets no items.
                    if (items.size() == 0) {
                        adapter.setLoadMoreLayout(getEmptyLayoutId());
                    } else if (items.size() == 10) {
                        adapter.setItems(items);
                        adapter.showLoading();
                        offset += items.size();

                    } else {
                        // A first page of 1 to 9 items is complete: show it and put up the end
                        // footer.
                        adapter.setItems(items);
                        adapter.showLoadFailed();
                    }
                }
            } else {
                // A null result means doInBackground failed. The footer shows no network when the
                // network is down, and the generic error layout otherwise.
                if (!NetworkState.isNetworkAvailableResolved()) {
                    adapter.setLoadMoreLayout(getNoNetworkLayoutId());
                } else {
                    adapter.setLoadMoreLayout(getErrorLayoutId());
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs before every load, including load-more and refresh, so the loading footer shows
            // until onSuccess replaces it.
            adapter.setLoadMoreLayout(getLoadingLayoutId());
        }

        @Override
        public FeedbackRecord doInBackground(String... params) {
            String requestUrl = URLs.getFeedbackRecordUrl();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                RequestParams requestParams = new RequestParams();
                // offset is read on the background thread when the request is built, so a page in
                // flight uses the value from its start.
                requestParams.addBodyParameter("start", String.valueOf(offset));
                requestParams.addBodyParameter("count", String.valueOf(pageSize));
                // sendSync blocks, which is acceptable only because this runs off the main thread.
                ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, requestUrl, requestParams);
                String resultString = responseStream.readString();
                FeedbackRecord feedbackRecord = JsonParser.parse(resultString, FeedbackRecord.class);
                return feedbackRecord;
            } catch (Exception e) {
                // Any network or parse exception ends here, and the null returned below becomes
                // the error or no-network footer.
                e.printStackTrace();
            }
            return null;
        }
    }

    public final void initRefresh() {
        // header
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        binding.ptrFrame.setHeaderView(header);
        binding.ptrFrame.addPtrUIHandler(header);
        // Keeps the refresh header visible at least 1500 ms, even when the reload returns sooner.
        binding.ptrFrame.setLoadingMinTime(1500);
        binding.ptrFrame.setPtrHandler(new FeedbackRefreshHandler(this));
    }

    /**
     * These four ids are the footer layouts set through setLoadMoreLayout for the loading, error,
     * empty and no-network states.
     */
    public final int getLoadingLayoutId() {
        return R.layout.default_loading_on_mvvm;
    }

    public final int getErrorLayoutId() {
        return R.layout.default_error_on_mvvm;
    }

    public final int getEmptyLayoutId() {
        return R.layout.default_empty_on_mvvm;
    }

    public final int getNoNetworkLayoutId() {
        return R.layout.default_network_error;
    }
}
