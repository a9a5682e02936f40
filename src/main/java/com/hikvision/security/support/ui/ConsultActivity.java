/*
 * Shows one article category: a header with its read, like and article totals above a paged
 * article list with pull-to-refresh and load-more. onCreate finds the views, reads the category id
 * and title from the intent extras, builds the adapter, then starts two background tasks in
 * parallel: one fills the header totals and one fetches the current page of articles. The page
 * number and the refresh flag are fields shared with the listener classes, which change them
 * through the static accessors at the end; the list task's onSuccess settles them once the
 * response arrives. The call order in onCreate matters: views must exist before the extras are
 * read, and the adapter must exist before loadData, because the list task's onPreExecute uses it.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.NetworkState;
import app.task.ParallelTask;
import app.task.ParallelTask.TaskManager;
import app.ui.adapter.ConsultListAdapter;
import app.ui.listener.ConsultBackClickListener;
import app.ui.listener.ConsultLoadMoreListener;
import app.ui.listener.ConsultRefreshHandler;
import app.tools.CommentCountFormatter;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ConsultListBean;
import com.hikvision.security.support.bean.ConsultSortDetailBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;
import app.common.util.json.JsonParser;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

public class ConsultActivity extends NewBaseActivity{
    /**
     * Both task types pass this one shared manager to their ParallelTask superclass.
     */
    public TaskManager taskHelper = new TaskManager();
    public final static String KEY_CLASSID = "classId";
    public final static String KEY_TITLE = "title";
    public TextView titleView, readCountView, goodCountView, articleCountView;
    public RecyclerView recyclerView;
    public PtrFrameLayout refreshLayout;
    public ConsultListAdapter adapter;
    /**
     * Stays 0 when the activity starts without extras, and it is still sent to the server as "0".
     */
    public int classId;
    /**
     * A 1-based page number that the list request reads when it runs; load-more raises it
     * beforehand through nextPageIndex, and a failed page above 1 lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Set through setLoading; when it is true, the next list result ends the pull-to-refresh
     * animation and clears the flag.
     */
    public boolean loading;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consult);
        // titleView must be found here before readIntentExtras writes the title into it.
        initViews();
        readIntentExtras();
        setupAdapter();
        loadData();
        bindListeners();
    }

    public final void setupAdapter() {
        adapter = new ConsultListAdapter(this);
        adapter.addHeaderView(createHeaderView(), 0);
        recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        adapter.setOnLoadMoreListener(new ConsultLoadMoreListener(this));//上拉加载更多
        refreshLayout.setPtrHandler(new ConsultRefreshHandler(this));//文章列表刷新
    }

    public final void loadData() {
        // Both requests take the class id as a string and run in parallel, so the header and the
        // list can fill in either order.
        new ConsultSortDetailTask().executeParallel(String.valueOf(classId));
        new ConsultListTask().executeParallel(String.valueOf(classId));
    }

    public final void readIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            titleView.setText(bundle.getString(KEY_TITLE));
            // Bundle.getInt returns 0 when the key is absent.
            classId = bundle.getInt(KEY_CLASSID);
        }
    }

    public final void initViews() {
        titleView = (TextView)findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        //设置下拉刷新header
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Keeps the refresh indicator visible for at least 1500 ms, even when the response comes
        // back sooner.
        refreshLayout.setLoadingMinTime(1500);

        findViewById(R.id.img_back).setOnClickListener(new ConsultBackClickListener(this));
    }

    public final View createHeaderView() {
        // Inflated with no parent; the adapter adds it as the header at position 0, above the
        // articles.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_consult_header, null);

        articleCountView = (TextView) view.findViewById(R.id.articleCount);
        goodCountView = (TextView) view.findViewById(R.id.goodCount);
        readCountView = (TextView) view.findViewById(R.id.readCount);
        return view;
    }
    public final View createNoNetworkView() {
        return LayoutInflater.from(this).inflate(R.layout.default_no_network, null);
    }

    public final View createErrorView() {
        return LayoutInflater.from(this).inflate(R.layout.default_error, null);
    }

    public final View createLoadingView() {
        return LayoutInflater.from(this).inflate(R.layout.default_loading, null);
    }

    public class ConsultListTask extends ParallelTask<String, Void, ConsultListBean> {

        public ConsultListTask() {
            super(taskHelper);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading layout stays in place as the empty view until onSuccess replaces it or
            // fills the list.
            adapter.setEmptyView(createLoadingView());
        }

        @Override
        public ConsultListBean doInBackground(String... params) {
            String url = URLs.getConsultList();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams param = new RequestParams();
            param.addBodyParameter("classId", params[0]);
            // pageIndex is read here on the background thread, so its value is whatever it holds
            // when the task runs.
            param.addBodyParameter("pageIndex", String.valueOf(pageIndex));
            try {
                String responseStr = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, param).readString();
                return JsonParser.parse(responseStr, ConsultListBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Any network or parse failure becomes null, which onSuccess treats as an error.
                return null;
            }
        }

        @Override
        public void onSuccess(ConsultListBean bean) {
            if(loading) {
                loading = false;
                refreshLayout.refreshComplete();
            }
            // On a failed load-more the increment is undone, so the next attempt asks for the same
            // page again; for example, page 3 failing sets pageIndex back to 2.
            if((bean == null || !bean.resultIsOk()) && pageIndex > 1) {
                pageIndex--;
                adapter.loadMoreFail();
            } else if(bean != null) {
                if (bean.resultIsOk()) {
                    if (pageIndex > 1) { //上拉时加载更多的数据内容处理
                        // Ten items count as a full page, so fewer than ten means the server has
                        // no more; for example, 7 items are appended and load-more is switched
                        // off.
                        if (bean.getData().size() < 10) { //说明没有多余的数据
                            adapter.addData(bean.getData());
                            adapter.loadMoreEnd();
                        } else { //说明还有下一页数据
                            //拼接原数据和上拉新增的数据
                            adapter.addData(bean.getData());
                            adapter.loadMoreComplete();
                        }
                    } else { //初次加载或者下拉刷新
                        //没有数据，显示默认界面
                        if (bean.getData().size() == 0) {
                            adapter.setEmptyView(createErrorView());
                        } else if (bean.getData().size() == 10) {
                            adapter.setNewData(bean.getData());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(bean.getData());
                            adapter.loadMoreEnd();
                        }
                    }


                } else {
                    // This branch is reached only on the first page, because a failed later page
                    // is handled above; it picks the no-network layout over the generic error when
                    // the network is unavailable.
                    if (!NetworkState.isNetworkAvailableResolved()) {
                        adapter.setEmptyView(createNoNetworkView());
                    } else {
                        adapter.setEmptyView(createErrorView());
                    }
                }
            } else {
                // A null result on the first page, such as a network or parse failure, also shows
                // the error layout.
                adapter.setEmptyView(createErrorView());
            }
        }

        @Override
        public void onCancelled(ConsultListBean consultListBean) {
            super.onCancelled(consultListBean);
        }
    }

    private class ConsultSortDetailTask extends ParallelTask<String, Void, ConsultSortDetailBean> {

        public ConsultSortDetailTask() {
            super(taskHelper);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ConsultSortDetailBean doInBackground(String... params) {
            // Stays null if the request or the parsing fails, and onSuccess then leaves the header
            // untouched.
            ConsultSortDetailBean responseModel = null;
            String url = URLs.getTArticleClassDto();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams param = new RequestParams();
            param.addBodyParameter("classId", params[0]);
            try {
                String responseStr = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, param).readString();
                responseModel = JsonParser.parse(responseStr, ConsultSortDetailBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseModel;
        }

        @Override
        public void onSuccess(ConsultSortDetailBean bean) {
            // A null or failed response leaves the header counts as they are in the layout.
            if(bean != null) {
                if(bean.resultIsOk()) {
                    // Each total is passed through CommentCountFormatter before it is shown.
                    readCountView.setText(CommentCountFormatter.format(bean.getData().getReadCount()));
                    goodCountView.setText(CommentCountFormatter.format(bean.getData().getGoodCount()));
                    articleCountView.setText(CommentCountFormatter.format(bean.getData().getArticleCount()));
                }
            }
        }

        @Override
        public void onCancelled(ConsultSortDetailBean consultSortDetailBean) {
            super.onCancelled(consultSortDetailBean);
        }
    }

    // Accessors the list's listener classes call
    public static void nextPageIndex(ConsultActivity a) { a.pageIndex++; }
    /**
     * The listener classes read the category id through this accessor when they start a new
     * request.
     */
    public static int getClassId(ConsultActivity a) { return a.classId; }
    /**
     * Setting this back to 1 before reloadData makes the list task treat its result as a first
     * load, replacing the list rather than appending to it.
     */
    public static void setPageIndex(ConsultActivity a, int pageIndex) { a.pageIndex = pageIndex; }
    /**
     * Pair with reloadData for pull-to-refresh, so that the list result closes the refresh header.
     */
    public static void setLoading(ConsultActivity a, boolean loading) { a.loading = loading; }
    /**
     * Starts both requests again, so the header totals are fetched on every reload, not just the
     * list.
     */
    public static void reloadData(ConsultActivity a) { a.loadData(); }
}
