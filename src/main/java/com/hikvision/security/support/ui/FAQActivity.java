/*
 * Shows a paged list of consult items loaded from a POST request, with pull-to-refresh and
 * load-more. onCreate finds the views, attaches a fresh adapter, starts the first page request as
 * a background task, and then attaches the listeners. The shared field page picks which page the
 * request asks for. The shared field refreshing tells the result handler whether to end a
 * pull-to-refresh or dismiss the loading dialog. The static accessors at the end let other classes
 * advance or reset page, set refreshing and start another load. Every request task is registered
 * with one task manager, which cancels them in onDestroy.
 */
package com.hikvision.security.support.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ConsultListBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.task.ParallelTask;
import app.screen.DensityUtils;
import app.network.NetworkState;
import app.ui.adapter.ConsultListAdapter;
import app.ui.listener.FaqCloseClickListener;
import app.ui.listener.FaqLoadMoreListener;
import app.ui.listener.FaqPullToRefreshHandler;
import app.ui.callbacks.toast.ToastUtils;
import app.http.HttpClientHolder.HttpUtilsProvider;
import app.common.util.json.JsonParser;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.Objects;

public class FAQActivity extends NewBaseActivity {

    /**
     * True while the running load was started by pull-to-refresh; onSuccess reads it to pick which
     * indicator to stop, then clears it.
     */
    public boolean refreshing;
    /**
     * Each ConsultListTask passes this manager to its super constructor, so onDestroy's cancelAll
     * reaches every request started here.
     */
    public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();
    public RecyclerView recyclerView;
    /**
     * One-based page sent as pageIndex. Above 1, a result is appended rather than replacing the
     * list. A failed later page decrements it, so the next load-more asks for the same page again.
     */
    public int page = 1;
    public ConsultListAdapter adapter;
    public PtrFrameLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before initAdapter calls setAdapter, and the adapter
        // must exist before initListeners sets its load-more listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initViews();
        initAdapter();
        loadConsultList();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskManager.cancelAll();
    }

    public final void initAdapter() {
        adapter = new ConsultListAdapter(this);
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        page = 1;
        recyclerView.setAdapter(adapter);
    }

    public final void loadConsultList() {
        new ConsultListTask().executeParallel();
    }

    public final void initListeners() {
        adapter.setOnLoadMoreListener(new FaqLoadMoreListener(this));
        refreshLayout.setPtrHandler(new FaqPullToRefreshHandler(this));
    }

    public final View createEmptyView(){
        // A new view is inflated on each call, without a parent, so each setEmptyView call gets
        // its own instance.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.default_error,null);
        return emptyView;
    }

    public final View createErrorView(){
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_load_fail_retry,null);
        return emptyView;
    }

    /**
     * The loading dialog shows before any view lookup. The recycler view must exist before initAdapter
     * calls setAdapter on it.
     */
    public final void initViews() {
        showLoadingDialog();
        recyclerView = findViewById(R.id.recyclerView);
        SpaceItemDecoration divider = new SpaceItemDecoration();
        recyclerView.addItemDecoration(divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = findViewById(R.id.ptrFrameLayout);
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The refresh header stays in its loading state for at least 1500 ms, even when the
        // request returns sooner.
        refreshLayout.setLoadingMinTime(1500);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("常见问题");
        findViewById(R.id.img_back).setOnClickListener(new FaqCloseClickListener(this));
    }

    // 除最后一项外，每项底部留出间距
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * One dp converted to pixels once, when the decoration is built.
         */
        public int spacing;

        public SpaceItemDecoration() {
            this.spacing = DensityUtils.dpToPx(1);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With 5 items, positions 0 to 3 get the bottom gap and position 4 gets none.
            // requireNonNull throws if the list has no adapter yet.
            if (parent.getChildAdapterPosition(view) != Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1)
                outRect.bottom = spacing;
        }
    }

    /**
     * Fetches one page of consult items in doInBackground and updates the list, loading indicators
     * and empty views in onSuccess.
     */
    private class ConsultListTask extends ParallelTask<Void, Void, ConsultListBean> {

        public ConsultListTask() {
            super(FAQActivity.this.taskManager);
        }

        @Override
        public ConsultListBean doInBackground(Void... aVoid) {
            String url = URLs.getQuestion();
            HttpUtils httpUtils = HttpUtilsProvider.getHttpUtils();
            RequestParams params = new RequestParams();
            // page is read when the task runs, so a change made before executeParallel selects the
            // page that gets requested.
            params.addBodyParameter("pageIndex", String.valueOf(page));
            try {
                ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
                String response = responseStream.readString();
                ConsultListBean consultListBean = JsonParser.parse(response, ConsultListBean.class);
                return consultListBean;
            } catch (Exception e) {
                // Any failure in sending, reading or parsing falls through to return null, which
                // onSuccess handles as a failed load.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public void onSuccess(ConsultListBean consultListBean) {
            if (refreshing) {
                refreshing = false;
                refreshLayout.refreshComplete();
            } else {
                dismissLoadingDialog();
            }
            if (consultListBean != null) {
                if (consultListBean.resultIsOk()) {
                    // For a later page, fewer than 10 items means there is nothing further. For
                    // example, 7 items on page 3 are appended and load-more is ended; exactly 10
                    // are appended and load-more stays open.
                    if (page > 1) {
                        if (consultListBean.getData().size() < 10){
                            adapter.addData(consultListBean.getData());
                            adapter.loadMoreEnd();
                        }else {
                            adapter.addData(consultListBean.getData());
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // For the first page: 0 items shows the empty view, exactly 10 leaves
                        // load-more open, and any other count ends it.
                        if (consultListBean.getData().size() == 0) {
                            adapter.setEmptyView(createEmptyView());
                        } else if (consultListBean.getData().size() == 10) {
                            adapter.setNewData(consultListBean.getData());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(consultListBean.getData());
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    // The server answered but reported a failure. Its message is shown, and a
                    // later page is rolled back so a retry requests the same page.
                    ToastUtils.show(consultListBean.getMessage());
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    adapter.setEmptyView(createEmptyView());
                }
            }else {
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                // No response at all: the retry-style error layout is used when the network is
                // unavailable, otherwise the plain empty layout.
                if (!NetworkState.isNetworkAvailableResolved()){
                    adapter.setEmptyView(createErrorView());
                }else {
                    adapter.setEmptyView(createEmptyView());
                }
            }

        }

        @Override
        public void onCancelled(ConsultListBean empty) {
            super.onCancelled(empty);
        }


    }

    // Accessors the list's listener classes call
    public static void nextPage(FAQActivity a) { a.page++; }
    /**
     * Setting page to 1 before callLoadConsultList makes the next result replace the list rather
     * than append to it.
     */
    public static void setPage(FAQActivity a, int page) { a.page = page; }
    public static void setRefreshing(FAQActivity a, boolean refreshing) { a.refreshing = refreshing; }
    public static void callLoadConsultList(FAQActivity a) { a.loadConsultList(); }
}
