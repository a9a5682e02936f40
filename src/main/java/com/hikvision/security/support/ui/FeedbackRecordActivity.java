/*
 * Lists the user's past feedback in a pull-to-refresh list, fetched page by page from the feedback
 * record URL. A refresh resets paging and replaces the list. A load-more appends the next page.
 * Each FeedbackRecordQueryTask captures which of the two it is, then updates mApplyList, the
 * adapter, the empty-state prompt and mPage. mPage's total and actual count decide whether
 * load-more stays available. A RefreshEvent of type 1 posted on EventBus also triggers a refresh.
 * The activity is registered in onCreate and unregistered in onDestroy, where pending tasks are
 * cancelled.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.hikvision.bean.Page;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.FeedbackRecordAdapter;
import com.hikvision.security.support.bean.FeedbackRecord;
import com.hikvision.security.support.bean.URLs;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.FeedbackRecordResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.welvalix.RefreshListView;
import com.welvalix.RefreshListView.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FeedbackRecordActivity extends BaseActivity {
	private Logger LOGGER = Logger.getLogger(FeedbackRecordActivity.class);
	private HeaderMenu headerMenu;

	private RefreshListView mApplyListView;
	private FeedbackRecordAdapter mFeedbackRecordAdapter;
	/**
	 * This view is shown in place of the list when there are no records.
	 */
	private View mPromptView = null;

	private static final int QUERY_REFRESH = 1;
	private static final int QUERY_LOAD = 2;
	/**
	 * Records whether the next query replaces the list or appends to it; each refresh or
	 * load-more sets it before starting a task, which keeps its own copy.
	 */
	private int query = QUERY_REFRESH;
	private Page mPage = new Page();

	/**
	 * False until the first onResume, so the automatic refresh happens once rather than on every
	 * return to the screen.
	 */
	private boolean onResume;
	private ArrayList<FeedbackRecord> mApplyList = new ArrayList<FeedbackRecord>();

	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_record_view);
		EventBus.getDefault().register(this);

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!onResume) {
			onResume = true;
			// The list's refresh starts 300 ms after the first resume, on the main thread's
			// handler.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mApplyListView.startRefresh();
				}
			}, 300);
		}
	}

	private void initView() {
		mFeedbackRecordAdapter = new FeedbackRecordAdapter(
				FeedbackRecordActivity.this, mApplyList);
		mApplyListView = (RefreshListView) findViewById(R.id.lv_feedback_list);
		mPromptView = findViewById(R.id.prompt_for_view_ll);
		mApplyListView.setAdapter(mFeedbackRecordAdapter);
		// Load-more stays off until a successful response shows there are more records.
		mApplyListView.setPullLoadEnable(false);

		mApplyListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				query = QUERY_REFRESH;
				// Only refresh resets mPage. Load-more leaves it alone, so its next start follows
				// on from the last page.
				mPage.afresh();
				new FeedbackRecordQueryTask().executeParallel();
			}

			@Override
			public void onLoadMore() {
				query = QUERY_LOAD;
				new FeedbackRecordQueryTask().executeParallel();
			}
		});

		headerMenu = new HeaderMenu(getWindow());
		headerMenu.setLeftBG(R.drawable.back);
		headerMenu.setTitle("反馈记录");
		headerMenu.setLeftClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showApplyList() {
		mApplyListView.setVisibility(View.VISIBLE);
		mPromptView.setVisibility(View.GONE);
	}

	private void showPrompt() {
		mApplyListView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.VISIBLE);
	}

	/**
	 * 刷新通知
	 */
	public void onEvent(RefreshEvent event) {
		// EventBus delivers posted RefreshEvents to this onEvent method while the activity is
		// registered. Only type 1 starts a refresh.
		if (event != null && 1 == event.getType()) {
			mApplyListView.startRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Cancels the tasks that registered with mTracker through their constructors.
		mTracker.cancelAll();
	}

	/**
	 * 反馈记录查询任务
	 */
	private class FeedbackRecordQueryTask extends
			HttpAsyncTask<String, String, FeedbackRecordResult> {
		/**
		 * The field initializer runs when the listener creates the task, right after it sets
		 * query. A later refresh or load-more therefore cannot change how this response is
		 * applied.
		 */
		private final int mQuery = query;

		public FeedbackRecordQueryTask() {
			super(mTracker, FeedbackRecordActivity.this, false);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public FeedbackRecordResult doInBackground(String... params) {
			String url = URLs.getFeedbackRecordUrl();
			HttpUtils http = new HttpUtils();
			FeedbackRecordResult result = null;
			try {
				LOGGER.debug("获取意见反馈记录列表", url);
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());
				RequestParams requestParam = new RequestParams();
				// The paging window is sent as start and count form parameters read from mPage.
				requestParam.addBodyParameter("start",
						String.valueOf(mPage.getNextStart()));
				requestParam.addBodyParameter("count",
						String.valueOf(mPage.getCount()));
				ResponseStream stream = http.sendSync(HttpMethod.POST, url,
						requestParam);
				String response = stream.readString();
				result = JsonUtils.parseT(response, FeedbackRecordResult.class);
				LOGGER.debug("获取意见反馈记录列表-result", response);
			} catch (Exception e) {
				// The exception is logged, and null goes on to onSuccess's failure branch.
				LOGGER.error("获取意见反馈记录列表", e);
			}
			return result;
		}

		@Override
		public void onCancelled(FeedbackRecordResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(FeedbackRecordResult result) {
			super.onSuccess(result);
			if (result != null && result.isOk()) {
				// Refresh clears the old rows first. An empty page then shows the prompt instead
				// of the list.
				if (mQuery == QUERY_REFRESH) {
					mApplyListView.stopRefresh();
					ArrayList<FeedbackRecord> dataList = result.getList();
					mApplyList.clear();
					if (StringUtils.isNotEmpty(dataList)) {
						showApplyList();
						mApplyList.addAll(dataList);
					} else {
						showPrompt();
					}
				} else {
					// Load-more keeps the list visible and appends rows, even when this page is
					// empty.
					showApplyList();
					mApplyListView.stopLoadMore();
					ArrayList<FeedbackRecord> dataList = result.getList();
					if (StringUtils.isNotEmpty(dataList)) {
						mApplyList.addAll(dataList);
					}
				}
				mFeedbackRecordAdapter.notifyDataSetChanged();

				// mPage is updated from this response alone. For example, a reply with 10 rows and
				// total 25 sets total 25 and actual count 10. isLast then decides whether
				// pull-to-load stays enabled.
				ArrayList<FeedbackRecord> dataList = result.getList();
				mPage.setTotal(result.getTotal());
				mPage.setActualCount(dataList != null ? dataList.size() : 0);

				if (mPage.isLast()) {
					mApplyListView.setPullLoadEnable(false);
				} else {
					mApplyListView.setPullLoadEnable(true);
				}
			} else {
				// On failure, existing rows are kept. The prompt appears only if nothing has been
				// loaded.
				if (mQuery == QUERY_REFRESH) {
					mApplyListView.stopRefresh();
					if (mApplyList.size() > 0) {
						showApplyList();
					} else {
						showPrompt();
					}
					ToastUtils.showShort(FeedbackRecordActivity.this, "数据刷新失败");
				} else {
					mApplyListView.stopLoadMore();
					if (mApplyList.size() > 0) {
						showApplyList();
					} else {
						showPrompt();
					}
					ToastUtils.showShort(FeedbackRecordActivity.this, "数据加载失败");
				}
			}
		}
	}
}
