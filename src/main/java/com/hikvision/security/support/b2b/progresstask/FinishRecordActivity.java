/*
 * Shows the finish records of one task, whose id comes from the taskId extra, as a paged list with
 * pull-to-refresh and load-more. onCreate finds the views, attaches the adapter, shows a loading
 * dialog and starts loadRecords. loadRecords builds its request with FinishRecordLoader, maps the
 * result with FinishRecordParser and passes it to FinishRecordConsumer or
 * FinishRecordErrorConsumer. handleRecords turns a parsed response into adapter state: the first
 * page replaces the list and sets totalPages, and later pages append to it. The static methods let
 * code that holds an activity reference read or set page, rows and loading, and run the load and
 * refresh steps.
 */
package com.hikvision.security.support.b2b.progresstask;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;

import app.selririo.detail.adapter.FinishRecordAdapter;
import app.reward.detail.callback.FinishClickListener;
import app.reward.detail.callback.FinishRecordConsumer;
import app.reward.detail.callback.FinishRecordErrorConsumer;
import app.reward.detail.callback.FinishRecordItemClickListener;
import app.reward.detail.callback.FinishRecordLoader;
import app.reward.detail.callback.FinishRecordParser;
import app.reward.detail.callback.FinishRecordRefreshHandler;
import app.reward.detail.callback.FinishRecordRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

@Route(path = "/home/FinishRecordActivity")
public class FinishRecordActivity extends NewBaseActivity {


    /**
     * Number of the page being requested; it starts at 1, and handleRecords treats page 1 as a
     * fresh load that replaces the list.
     */
    public int page = 1;
    /**
     * Page count taken from the first page's response; later pages compare page against it to
     * choose between load-more and the end state.
     */
    public int totalPages;
    public FinishRecordAdapter adapter;
    public List<FinishRecordBean.DataBean.RowsBean> rows;
    /**
     * stopRefresh completes the refresh header only while this is true, and then clears it.
     */
    public boolean loading;
    public PtrFrameLayout ptrFrameLayout;
    public RecyclerView recyclerView;
    public AppHeaderBar headerBar;

    public static int getPage(FinishRecordActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment returns the old value, so with page at 1 the call returns 1 and leaves page
     * at 2.
     */
    public static int incrementPage(FinishRecordActivity activity) {
        return activity.page++;
    }

    public static void loadRecordsFor(FinishRecordActivity activity) {
        activity.loadRecords();
    }

    public static List<FinishRecordBean.DataBean.RowsBean> getRows(FinishRecordActivity activity) {
        return activity.rows;
    }

    public static void stopRefreshFor(FinishRecordActivity activity) {
        activity.stopRefresh();
    }

    /**
     * Uses recyclerView, so initViews must run before this.
     */
    public final void initAdapter() {
        adapter = new FinishRecordAdapter(R.layout.item_finish_record);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_record);
        // initViews runs first because initAdapter uses the RecyclerView it finds, and
        // bindListeners runs last because it sets listeners on the adapter.
        initViews();
        initAdapter();

        showLoadingDialog();
        loadRecords();     //拉取一次记录,显示数据的时候调用一次hideLoading

        bindListeners();
    }

    public final void loadRecords() {
        // Bundle.getInt gives 0 when the key is absent, so taskId is then 0.
        int taskId = this.getIntent().getExtras().getInt("taskId");
        // The work runs on the scheduler from io.reactivex.schedulers.Schedulers and results arrive on the one from AndroidSchedulers, so
        // handleRecords touches views on that thread; the last subscription overwrites subscription.
        subscription = Observable.create(new FinishRecordLoader(this, taskId))
                .map(new FinishRecordParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinishRecordConsumer(this), new FinishRecordErrorConsumer(this));

    }

    public final void bindListeners() {
        adapter.setLoadMoreListener(new FinishRecordRefreshListener(this));

        ptrFrameLayout.setPtrHandler(new FinishRecordRefreshHandler(this));

        adapter.setListener(new FinishRecordItemClickListener(this));
    }

    public final void initViews() {
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        headerBar = (AppHeaderBar) findViewById(R.id.app_header);
        headerBar.setTitle("完成记录");

        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // Keeps the refresh header visible for at least 1500 ms, even when the data returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500);
        headerBar.setBackListener(new FinishClickListener(this));
    }

    /**
     * Guarded by loading, so calling this after every response completes the header once and does
     * nothing on later calls.
     */
    public final void stopRefresh() {
        if (loading) {
            loading = false;
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static int setPage(FinishRecordActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static boolean setLoading(FinishRecordActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static void handleRecordsFor(FinishRecordActivity activity, FinishRecordBean recordBean) {
        activity.handleRecords(recordBean);
    }

    public final void handleRecords(FinishRecordBean recordBean) {
        // The loading dialog and the refresh header are cleared before any check, so they end on
        // every outcome, success or error.
        dismissLoadingDialog();
        stopRefresh();
        if (recordBean != null) {
            if ("0".equals(recordBean.getCode())) {
                if (page == 1) {
                    // When page 1 has a null data block, the empty layout goes into the load-more
                    // slot and rows keeps its previous value.
                    if (recordBean.getData() == null) {

                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                        //进入这个if,说明本来没有数据,直接刷的
                        return;
                    }
                    // rows holds only the first page's list; later pages go straight to the
                    // adapter.
                    rows = recordBean.getData().getRows();
                    if (rows.size() > 0) {

                        // Integer division rounded up: 20 records at 10 per page gives 2, 21 gives
                        // 3, and a zero page size throws.
                        totalPages = (recordBean.getData().getTotalCount() + recordBean.getData().getPageSize() - 1) / recordBean.getData().getPageSize();

                        adapter.setItems(rows);
                        // With more than one page, load-more stays active; a single page shows the
                        // end state at once.
                        if (totalPages > 1) {
                            adapter.showLoading();
                        } else {
                            adapter.showLoadEnd();
                        }
                    } else {
                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                    }
                } else {

                    // Pages after the first are appended; with totalPages 3, page 2 keeps
                    // load-more on and page 3 shows the end.
                    adapter.addItems(recordBean.getData().getRows());
                    if (page >= totalPages) {
                        adapter.showLoadEnd();
                    } else {
                        adapter.showLoading();
                    }
                }

            } else {
                //处理异常情况

                adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            }
        } else {
            // A null response gets the same error layout as a non-zero code.
            adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
        }
    }
}
