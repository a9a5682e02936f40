/*
 * Shows one tab of reward tasks as a paged list with pull-to-refresh and load-more. A pull resets
 * pageNumber to 1 and load-more raises it before loadTasks runs. loadTasks fetches a page of 10 on
 * the io scheduler and passes the parsed reply to showTasks on the main thread. showTasks replaces
 * or extends tasks and sets the footer. A failed later page steps pageNumber back, so the next try
 * asks for the same page again.
 */
package app.ui.reward.task.detail.callback.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import java.util.ArrayList;
import java.util.List;

import app.b2b.count.net.ApiClient;
import app.common.util.json.JsonParser;
import app.log.Logger;
import app.selririo.detail.adapter.SelriRioListAdapter;
import app.task.DisposableFragment;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 满送任务列表: taskStatus 0 lists the tasks under way (with countdowns), 1 the ended ones; a tap
 * opens the task's detail.
 */
public class TabFragment extends DisposableFragment {
    public int taskStatus;
    /**
     * The 1-based page being fetched. It is raised before a load-more request and lowered again if
     * that page fails.
     */
    public int pageNumber = 1;
    /**
     * Set only from a page-1 reply; later pages are compared against it.
     */
    public int totalPages;
    /**
     * Replaced on page 1 and appended on later pages. Taps index into it, so it must stay the same
     * list the adapter shows.
     */
    public List<RewardTaskListBean.DataBean.RowsBean> tasks = new ArrayList<>();
    public SelriRioListAdapter adapter;
    public PtrFrameLayout ptrFrameLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange_record, container, false);
        taskStatus = getArguments() == null ? 0 : getArguments().getInt("taskStatus", 0);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        boolean going = taskStatus == 0;
        adapter = new SelriRioListAdapter(going ? R.layout.item_reward_task_list_going : R.layout.item_reward_task_list_finish,
                going, activity);
        adapter.setListener((v, position) -> openTask(tasks.get(position)));
        adapter.setLoadMoreListener(() -> {
            pageNumber++;
            loadTasks();
        });
        recyclerView.setAdapter(adapter);
        ptrFrameLayout = view.findViewById(R.id.ptrFrameLayout);
        PtrDefaultHeader header = new PtrDefaultHeader(activity);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, headerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNumber = 1;
                loadTasks();
            }
        });
        loadTasks();
        return view;
    }

    public final void loadTasks() {
        disposable = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream responseStream = ApiClient.request(URLs.progressTaskList(),
                    new String[]{"taskStatus", "pageNumber", "pageSize"},
                    new String[]{String.valueOf(taskStatus), String.valueOf(pageNumber), "10"});
            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        }).map(stream -> JsonParser.fromJson(stream.readString(), RewardTaskListBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTasks, e -> {
                    // Only a load-more page is stepped back, so page 1 never drops below 1.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    ptrFrameLayout.refreshComplete();
                    adapter.showLoadFailed();
                    Logger.logError(e);
                });
    }

    public final void showTasks(RewardTaskListBean bean) {
        ptrFrameLayout.refreshComplete();
        // A null reply, a code other than "0" or missing data counts as a failed page. tasks is
        // left as it was, and the footer shows the error layout.
        if (bean == null || !"0".equals(bean.getCode()) || bean.getData() == null) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            return;
        }
        List<RewardTaskListBean.DataBean.RowsBean> rows = bean.getData().getRows() == null
                ? new ArrayList<>() : bean.getData().getRows();
        if (pageNumber == 1) {
            // An empty first page clears the list and shows the empty footer, while totalPages
            // keeps its earlier value.
            if (rows.isEmpty()) {
                tasks = new ArrayList<>();
                adapter.setItems(tasks);
                adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                return;
            }
            // A zero or negative page size in the reply becomes 1, so the next line never divides
            // by zero.
            int pageSize = Math.max(1, bean.getData().getPageSize());
            // This is ceiling division. totalCount 23 with pageSize 10 gives (23 + 9) / 10 = 3
            // pages, and totalCount 20 gives 29 / 10 = 2.
            totalPages = (bean.getData().getTotalCount() + pageSize - 1) / pageSize;
            // The rows are copied so that later addAll calls do not write into the reply's own
            // list.
            tasks = new ArrayList<>(rows);
            adapter.setItems(tasks);
        } else {
            tasks.addAll(rows);
            adapter.setItems(tasks);
        }
        // With 3 pages, pages 1 and 2 keep the loading footer and page 3 shows the end footer.
        if (pageNumber >= totalPages) {
            adapter.showLoadEnd();
        } else {
            adapter.showLoading();
        }
    }

    public final void openTask(RewardTaskListBean.DataBean.RowsBean task) {
        // Under-way tasks open SelriRioDetailGoingActivity and ended ones open
        // SelriRioDetailActivity, both with the id as the "taskId" extra.
        Intent intent = new Intent(activity, taskStatus == 0 ? SelriRioDetailGoingActivity.class : SelriRioDetailActivity.class);
        intent.putExtra("taskId", task.getId());
        startActivity(intent);
    }
}
