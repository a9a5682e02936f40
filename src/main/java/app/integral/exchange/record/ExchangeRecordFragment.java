/*
 * Shows a paged list of exchange records with pull-to-refresh, load-more and per-item cancel and
 * confirm-receipt actions. Every network action is an RxJava chain built from this package's
 * classes: a request source on the io scheduler, a JSON parser, then consumers on the main thread.
 * The public fields are state shared with those classes. Listeners set pageNumber and loading
 * before calling loadRecords, and handleRecords reads them back. A successful cancel or take posts
 * a RefreshOrderEvent, which returns through onEvent and reloads page one.
 */
package app.integral.exchange.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import app.task.DisposableFragment;
import app.dialog.ConfirmDialog;
import integral.ui.adapter.ExchangeRecordAdapter;

public class ExchangeRecordFragment extends DisposableFragment {

    /**
     * Replaced only by a first page's rows; item clicks read order ids from it by adapter
     * position.
     */
    public List<ExchangeRecordListBean.DataBean.RowsBean> records;
    public ExchangeRecordAdapter adapter;
    public RecyclerView recyclerView;
    public PtrFrameLayout ptrFrameLayout;
    /**
     * Filter taken from the "type" argument, 0 by default; with 0 the list request sends no type
     * parameter.
     */
    public int type;
    /**
     * One-based page for the next list request. Pull-to-refresh and onDestroyView reset it to 1,
     * and load-more increments it.
     */
    public int pageNumber = 1;
    /**
     * Derived from the first page's totals and compared with pageNumber when later pages arrive.
     */
    public int totalPages;
    /**
     * True only while a pull-to-refresh load is in flight, so finishLoading completes the header
     * once.
     */
    public boolean loading;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_exchange_record, container, false);
        // Paired with the unregister in onDestroyView; this lets RefreshOrderEvent posts reach
        // onEvent.
        EventBus.getDefault().register(this);
        readArguments();
        initViews(view);
        initAdapter();
        // Must run last, because it triggers the first load, which needs type, the views and the
        // adapter to be ready.
        bindListeners();
        return view;
    }

    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        ptrFrameLayout = view.findViewById(R.id.ptrFrameLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final PtrDefaultHeader header = new PtrDefaultHeader(activity);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // Keeps the refresh header shown for at least 1500 ms, even when the request returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500);
    }

    public final void initAdapter() {
        adapter = new ExchangeRecordAdapter(R.layout.item_exchange_record_list, activity);
        recyclerView.setAdapter(adapter);
    }

    public final void readArguments() {
        // Needs an arguments Bundle; a missing "type" key falls back to 0.
        type = getArguments().getInt("type", 0);
    }

    public final void bindListeners() {
        adapter.setItemClickListener(new RecordItemClickListener(this));
        adapter.setLoadMoreListener(new RecordRefreshListener(this));
        ptrFrameLayout.setPtrHandler(new RecordPtrHandler(this));
        // autoRefresh starts the first load through RecordPtrHandler.onRefreshBegin, so no
        // separate initial call is made.
        ptrFrameLayout.autoRefresh();
    }

    public final void loadRecords() {
        // Stores the subscription in the inherited disposable field, replacing the reference from
        // any earlier request.
        disposable = Observable.create(new ExchangeRecordListRequest(this))
                .map(new ExchangeRecordParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeListSuccessHandler(this), new ExchangeListErrorHandler(this));
    }

    public final void handleRecords(ExchangeRecordListBean bean) {
        // Runs before every branch, including the early return, so the refresh header always
        // completes.
        finishLoading();
        if (bean != null) {
            if ("0".equals(bean.getCode())) {
                if (pageNumber == 1) {
                    // Null rows on page one show the empty footer and leave records and totalPages
                    // unchanged.
                    if (bean.getData().getRows() == null) {
                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                        return;
                    }
                    records = bean.getData().getRows();
                    if (records.size() > 0) {
                        // Ceiling division; for example, totalCount 25 and pageSize 10 give (25 +
                        // 9) / 10 = 3 pages, and totalCount 20 gives 2.
                        totalPages = (bean.getData().getTotalCount() + bean.getData().getPageSize() - 1) / bean.getData().getPageSize();
                        adapter.setItems(records);
                        if (totalPages > 1) {
                            // With more than one page, the loading footer is shown, which can
                            // trigger load-more; a single page takes showLoadFailed instead.
                            adapter.showLoading();
                        } else {
                            adapter.showLoadFailed();
                        }
                    } else {
                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                    }
                } else {
                    // Appends a later page. With totalPages 3, page 2 keeps the loading footer,
                    // and page 3 meets pageNumber >= totalPages and calls showLoadFailed.
                    adapter.addItems(bean.getData().getRows());
                    if (pageNumber >= totalPages) {
                        adapter.showLoadFailed();
                    } else {
                        adapter.showLoading();
                    }
                }
            } else {
                // A non-"0" code or a null bean shows the error footer; the list content stays as
                // it was.
                adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            }
        } else {
            adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the detail screen opened by RecordItemClickListener; RESULT_OK
        // from it reloads page one.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ptrFrameLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so that a recreated view starts again from page one.
        pageNumber = 1;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshOrderEvent event) {
        // autoRefresh leads to onRefreshBegin, which resets pageNumber to 1 before reloading.
        ptrFrameLayout.autoRefresh();
    }

    public final void showConfirmDialog(int actionType, String message, int orderId) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setTitle("");
        dialog.setLeftText("");
        dialog.setContent(message, true);
        dialog.show();
        // Listeners are attached after show. The left button only closes the dialog, and the right
        // button runs actionType on orderId.
        dialog.getLeftButton().setOnClickListener(new DismissClickListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new DialogActionClickListener(this, dialog, actionType, orderId));
    }

    public final void cancelExchange(int orderId) {
        // Consumers show a toast and post RefreshOrderEvent when the code is "0"; errors are only
        // logged.
        disposable = Observable.create(new CancelExchangeRequest(this, orderId))
                .map(new CancelResponseParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TakeResultHandler(this), new TakeErrorHandler(this));
    }

    public final void takeExchange(int orderId) {
        // Same structure as cancelExchange, but with the take request and its own parser and
        // consumers.
        disposable = Observable.create(new TakeExchangeRequest(this, orderId))
                .map(new BaseBeanParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelResultHandler(this), new ErrorLogHandler(this));
    }

    public final void finishLoading() {
        // Both the success and error paths of a list load call this. Load-more leaves loading
        // false, so refreshComplete runs only for pull-to-refresh loads.
        if (loading) {
            loading = false;
            ptrFrameLayout.refreshComplete();
        }
    }
}
