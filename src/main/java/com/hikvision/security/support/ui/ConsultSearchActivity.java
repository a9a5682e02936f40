/*
 * Searches articles by keyword and lists the results page by page. The search button, the
 * keyboard's editor action, the back view and load-more reach the activity through listener
 * classes and the static accessors at the bottom. search() hides the keyboard, resets pageIndex to
 * 1 and starts a SearchTask, whose onSuccess fills or extends the adapter. Nothing is loaded in
 * onCreate, so the list stays empty until the first search.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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

import app.network.NetworkState;
import app.ui.adapter.ConsultListAdapter;
import app.ui.listener.ConsultSearchLoadMoreListener;
import app.ui.listener.ConsultSearchClickListener;
import app.ui.listener.ConsultSearchCloseClickListener;
import app.ui.listener.ConsultSearchEditorActionListener;
import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.common.util.json.JsonParser;

/**
 * 搜索文章页面
 */
public class ConsultSearchActivity extends NewBaseActivity {
	// 文章列表
	public RecyclerView recyclerView;
	// 列表项目适配器
	public ConsultListAdapter adapter;
	// 搜索关键字
	public EditText keywordInput;
	public TextView searchButton;
	// 并发任务管理
	public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();
	// 如果是第一次请求，页数为1
	public int pageIndex = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置视图内容
		setContentView(R.layout.activity_consult_search);
		
		findViews();
		// 设置适配器
		initAdapter();
		// 绑定事件监听
		bindListeners();
	}

	// 执行搜索操作
	public final void search() {
		// 收起虚拟键盘
		hideKeyboard();
		// Resetting to 1 makes onSuccess replace the list through setItems instead of appending to
		// the previous keyword's results.
		pageIndex = 1;
		new SearchTask().executeParallel();
	}
	// =======================视图控制用方法==========================
	public final View createErrorView() {
		return LayoutInflater.from(this).inflate(R.layout.default_error, null);
	}

	public final View createLoadingView() {
		return LayoutInflater.from(this).inflate(R.layout.default_loading, null);
	}
	public final View createEmptyView() {
		return LayoutInflater.from(this).inflate(R.layout.default_blank, null);
	}

	public final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (manager.isActive()) {
			// Uses the search button's window token to close the keyboard opened for keywordInput.
			manager.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
		}
	}

	// 初始化列表适配器
	public final void initAdapter() {
		// 绑定对象
		adapter = new ConsultListAdapter(this);
		// 关联组件
		recyclerView.setAdapter(adapter);
	}

	// ===============用于初始数据显示的异步类======================
	// 请求参数 获取文章列表接口（pageIndex/keyWord）
	public class SearchTask extends ParallelTask<String, Void, ConsultListBean> {

		/**
		 * Fixed for the life of the task, so text typed while a request is running does not change
		 * what that request sends.
		 */
		private final String keyword;

		public SearchTask() {
			super(ConsultSearchActivity.this.taskManager);
			keyword = keywordInput.getText().toString();
			// The loading view is set as soon as the task is built, before it executes; pageIndex,
			// by contrast, is read later inside doInBackground when the request is sent.
			adapter.setStateView(createLoadingView());
		}

		@Override
		public ConsultListBean doInBackground(String... strings) {
			String url = URLs.getConsultList();
			HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();

			RequestParams rp = new RequestParams();
			// A search starts at page 1 (search() resets it), so it replaces the list.
			rp.addBodyParameter("pageIndex", String.valueOf(pageIndex));
			// The keyword is read from the input on the UI thread when the task is built, not
			// on the background thread at request time.
			rp.addBodyParameter("keyWord", keyword);

			// 以post的方式访问接口
			try {
				ResponseStream stream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, rp);
				String responseString = stream.readString();
				// A network or parse failure is printed and returned as null, which onSuccess
				// shows with the error layout.
				return JsonParser.parse(responseString, ConsultListBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		public void onCancelled(ConsultListBean consultListBean) {
			super.onCancelled(consultListBean);
		}

		@Override
		public void onSuccess(ConsultListBean consultListBean) {
			if (consultListBean != null) {
				if (consultListBean.resultIsOk()) {
					// 加载更多数据时的处理
					if (pageIndex > 1) {
						// Pages hold 10 articles: page 2 returning 4 appends them and ends
						// load-more, while a full page of 10 appends and keeps load-more open.
						if (consultListBean.getData().size() < 10) {// 加载到了最后一页数据
							adapter.addItems(consultListBean.getData());
							adapter.loadMoreEnd();

						} else {
							adapter.addItems(consultListBean.getData());
							adapter.loadMoreComplete();
						}
					} else {// 第一页数据加载
						// A first page of exactly 10 leaves load-more open; any other size, 0
						// included, is set as the list and load-more is ended.
						if (consultListBean.getData().size() == 10) {
							adapter.setItems(consultListBean.getData());
							adapter.loadMoreComplete();
						} else {
							adapter.setItems(consultListBean.getData());
							adapter.loadMoreEnd();
						}
					}
				} else {
					// 断网处理
					if (!NetworkState.isNetworkAvailableResolved()) {
						// A failed result shows default_blank when no network is available and
						// default_error otherwise; pageIndex is not stepped back, so after a
						// failed load-more it keeps the incremented page.
						adapter.setStateView(createEmptyView());
					} else {
						adapter.setStateView(createErrorView());
					}
				}
			} else {
				// 断网处理
				adapter.setStateView(createErrorView());
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	}

	// 绑定监听事件
	public final void bindListeners() {
		adapter.setOnLoadMoreListener(new ConsultSearchLoadMoreListener(this));
		// 搜索按钮点击事件监听
		searchButton.setOnClickListener(new ConsultSearchClickListener(this));
		// 编辑器动作事件监听
		keywordInput.setOnEditorActionListener(new ConsultSearchEditorActionListener(this));
		// The back view is looked up only to attach its listener; no field keeps it.
		findViewById(R.id.img_back).setOnClickListener(new ConsultSearchCloseClickListener(this));
	}

	// 绑定组件
	public final void findViews() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		keywordInput = (EditText) findViewById(R.id.ed_search);
		searchButton = (TextView) findViewById(R.id.tv_search);
		// 编辑器获取焦点
		keywordInput.requestFocus();
	}

	// Accessors the search page's listener classes call
	public static EditText getKeywordInput(ConsultSearchActivity a) { return a.keywordInput; }
	public static void triggerSearch(ConsultSearchActivity a) { a.search(); }
	/**
	 * Only changes pageIndex; triggerSearch cannot fetch a later page because search() sets
	 * pageIndex back to 1.
	 */
	public static void incrementPageIndex(ConsultSearchActivity a) { a.pageIndex++; }
}
