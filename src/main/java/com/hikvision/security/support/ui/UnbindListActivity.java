/*
 * Shows a paged, pull-to-refresh list of unbind applications fetched from the server. A refresh
 * resets mPage and asks for the first page, while a load-more asks from the next start offset.
 * Both go through UnbindQueryTask, which posts start and count with the session cookies and parses
 * the reply into an UnbindProgressResult. On an ok reply the task replaces or extends mApplyList,
 * which the adapter shares, and then stores the total and the page size in mPage to decide whether
 * pull-up loading stays enabled. Refreshes start after every resume and on a RefreshEvent of type
 * 1. The activity registers with EventBus in onCreate, and in onDestroy it unregisters and cancels
 * running tasks.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.hikvision.bean.Page;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.UnbindProgressAdapter;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.UnbindProgress;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.UnbindProgressResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.welvalix.RefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 解绑进度列表
 */
public class UnbindListActivity extends BaseActivity {

    private Logger LOGGER = Logger.getLogger(UnbindListActivity.class);

    private HeaderMenu headerMenu;

    private RefreshListView mApplyListView;//列表

    private UnbindProgressAdapter mUnbindProgressAdapter;

    private View mPromptView = null;

    /**
     * Mode values that each task copies into mQuery, so onSuccess knows whether to replace the
     * list or append to it.
     */
    private static final int QUERY_REFRESH = 1;

    private static final int QUERY_LOAD = 2;

    /**
     * Mode for the next request. Each task copies it when created, so a refresh and a load
     * running together each keep their own mode.
     */
    private int query = QUERY_REFRESH;//默认是下拉刷新

    /**
     * Paging state shared by all tasks: doInBackground reads getNextStart and getCount from it,
     * and onSuccess writes the total and the actual count back.
     */
    private Page mPage = new Page();

    // 申请列表(现有数据)
    private ArrayList<UnbindProgress> mApplyList = new ArrayList<UnbindProgress>();

    private boolean onResume;

    /**
     * Holds every UnbindQueryTask so onDestroy can cancel any that are still tracked.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unbind_progress_view);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResume = true;
        // Triggers a refresh 300 ms after each resume, so the list reloads both on first display
        // and whenever the screen comes back to the front, for example after returning from the
        // apply screen opened from here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mApplyListView.startRefresh();
            }
        }, 300);
    }

    // 初始化View
    private void initView() {
        // The adapter holds the same mApplyList instance that the tasks clear and append to, so
        // changes show after notifyDataSetChanged.
        mUnbindProgressAdapter = new UnbindProgressAdapter(this, mApplyList);
        mApplyListView = (RefreshListView) findViewById(R.id.lv_apply_list);
        mPromptView = (View) findViewById(R.id.prompt_for_view_ll);
        View v = LayoutInflater.from(this).inflate(R.layout.unbind_progress_header, null);
        // The header is added as a non-selectable row, so every list position is one more than the
        // matching mApplyList index.
        mApplyListView.addHeaderView(v, null, false);//添加头部
        mApplyListView.setAdapter(mUnbindProgressAdapter);//设置适配器
        mApplyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 查处申请进度以及当时的申请状态
                if (position - 1 < mApplyList.size()) {
                    // Reads the item through the list, which accounts for the header row, rather
                    // than indexing mApplyList directly.
                    UnbindProgress unbindProgress = (UnbindProgress) parent.getItemAtPosition(position);
                    Redirect.startUnbindApply(UnbindListActivity.this, unbindProgress.getApplyId(), unbindProgress.getStatus(), unbindProgress.getHandleExplain());
                }
            }
        });
        // Pull-up loading starts disabled and is switched on only by an ok reply whose page is not
        // the last.
        mApplyListView.setPullLoadEnable(false);//默认是不能上拉
        mApplyListView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 从第一页开始显示数据
                query = QUERY_REFRESH;
                // 重置分页信息
                mPage.afresh();
                // 查询第一页数据
                new UnbindQueryTask().executeParallel();
            }

            @Override
            public void onLoadMore() {
                query = QUERY_LOAD;
                // Load-more leaves mPage untouched, so the request continues from its next start
                // offset.
                new UnbindQueryTask().executeParallel();
            }
        });

        headerMenu = new HeaderMenu(getWindow());
        headerMenu.setLeftBG(R.drawable.back);
        headerMenu.setTitle("解绑进度查询");
        headerMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerMenu.setRightTxt("解绑申请");
        headerMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null id, status -1 and a null explanation, unlike item clicks, which
                // pass the values of an existing application.
                Redirect.startUnbindApply(UnbindListActivity.this, null, -1, null);
            }
        });
    }


    /**
     * 显示申请列表
     */
    private void showApplyList() {
        mApplyListView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
    }

    /**
     * 显示提示语
     */
    private void showPrompt() {
        mApplyListView.setVisibility(View.GONE);
        mPromptView.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers RefreshEvent here; only type 1 triggers a refresh, and null events or
     * other types are ignored.
     */
    public void onEvent(RefreshEvent event) {
        if (event != null) {
            if (1 == event.getType()) {
                mApplyListView.startRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every task still held by mTracker once the activity is destroyed, after
        // unregistering from EventBus.
        mTracker.cancelAll();
    }


    // 查找列表任务
    private class UnbindQueryTask extends HttpAsyncTask<String, String, UnbindProgressResult> {

        /**
         * Copied when the task is constructed, so a later change to query does not alter how this
         * task's reply is applied.
         */
        private final int mQuery = query;

        public UnbindQueryTask() {
            super(mTracker, UnbindListActivity.this, false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public UnbindProgressResult doInBackground(String... params) {
            String url = URLs.getUnbindResultUrl();
            HttpUtils http = new HttpUtils();
            UnbindProgressResult result = null;
            try {
                LOGGER.debug("获取解绑申请列表", url);
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                RequestParams requestParam = new RequestParams();
                // The start offset comes from mPage.getNextStart, so a refresh relies on
                // mPage.afresh() having run before the task was created.
                requestParam.addBodyParameter("start", String.valueOf(mPage.getNextStart()));
                requestParam.addBodyParameter("count", String.valueOf(mPage.getCount()));
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParam);
                String responseJson = stream.readString();
                result = JsonUtils.parseT(responseJson, UnbindProgressResult.class);
                LOGGER.debug("获取解绑申请列表-result", responseJson);
            } catch (Exception e) {
                LOGGER.error("获取解绑申请列表", e);
                // Any failure returns null, which onSuccess handles in its failure branch
                // according to mQuery.
                result = null;
            }
            return result;
        }

        @Override
        public void onCancelled(UnbindProgressResult applyProgressList) {
            super.onCancelled(applyProgressList);
        }

        @Override
        public void onSuccess(UnbindProgressResult applyProgressList) {
            super.onSuccess(applyProgressList);
            if (applyProgressList != null && applyProgressList.isOk()) {
                // On refresh the list is cleared before the new page is added, so an ok reply with
                // an empty list shows the prompt view instead of stale rows.
                if (mQuery == QUERY_REFRESH) {
                    mApplyListView.stopRefresh();
                    ArrayList<UnbindProgress> dataList = applyProgressList.getList();
                    mApplyList.clear();
                    if (StringUtils.isNotEmpty(dataList)) {
                        showApplyList();
                        mApplyList.addAll(dataList);
                    } else {
                        // 展示暂无申请试图
                        showPrompt();
                    }
                } else {
                    // Loading more always shows the list; an empty extra page adds nothing, but
                    // the adapter is still notified.
                    showApplyList();
                    mApplyListView.stopLoadMore();
                    ArrayList<UnbindProgress> moreList = applyProgressList.getList();
                    if (StringUtils.isNotEmpty(moreList)) {
                        mApplyList.addAll(moreList);
                    }
                }

                mUnbindProgressAdapter.notifyDataSetChanged();

                ArrayList<UnbindProgress> list = applyProgressList.getList();
                mPage.setTotal(applyProgressList.getTotal());
                // The actual count is the size of this reply's page, or 0 when the list is null;
                // together with the total, isLast decides whether pull-up loading stays enabled.
                mPage.setActualCount(list != null ? list.size() : 0);
                if (mPage.isLast()) {
                    mApplyListView.setPullLoadEnable(false);
                } else {
                    mApplyListView.setPullLoadEnable(true);
                }
            } else {
                if (mQuery == QUERY_REFRESH) {
                    // 刷新
                    mApplyListView.stopRefresh();
                    // On failure, rows already loaded stay visible, and the prompt appears only
                    // when nothing has been loaded yet; the load branch below follows the same
                    // rule.
                    if (mApplyList.size() > 0) {
                        showApplyList();
                    } else {
                        showPrompt();
                    }
                    ToastUtils.showShort(UnbindListActivity.this, "数据刷新失败");
                } else {
                    // 加载
                    mApplyListView.stopLoadMore();
                    if (mApplyList.size() > 0) {
                        showApplyList();
                    } else {
                        showPrompt();
                    }
                    ToastUtils.showShort(UnbindListActivity.this, "数据加载失败");
                }
            }
        }
    }

}
