/*
 * Runs the search screen: a keyword field, a grid of hot words, the stored search history and a
 * result list. On resume it loads the history from SearchHistoryDao and the hot words from the
 * server, each in its own ParallelTask tied to mTracker, which onPause cancels. A search can start
 * from the keyboard's search action, the search icon, a hot word or a history row. doSearchTask
 * then starts SearchTask, which records the keyword in the history before it requests results, and
 * it also reloads the history. toggleListView swaps the result list with the hot-word and history
 * area, and a tapped result is routed by its type to a matching screen.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.HotWordAdapter;
import com.hikvision.security.support.adapter.SearchHistoryAdapter;
import com.hikvision.security.support.adapter.SearchResultAdapter;
import com.hikvision.security.support.bean.HotWord;
import com.hikvision.security.support.bean.Search;
import com.hikvision.security.support.bean.SearchHistory;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.dao.SearchHistoryDao;
import com.hikvision.security.support.json.HotResult;
import com.hikvision.security.support.json.SearchResult;
import com.hikvision.security.support.listener.OnDataChangeListener;
import com.hikvision.security.support.main.SecurityApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	private Logger LOGGER = Logger.getLogger(SearchActivity.class);
	private EditText etSearch;
	private View svContainer; // 搜索结果区域和 热门词区域整体
	private Button btnBack;
	private ImageView ivSearch;
	private ListView lvResult;
	private SearchResultAdapter searchResultAdapter;
	private ArrayList<Search> searchResultList = new ArrayList<Search>();

	private GridView gvHotWord;
	private HotWordAdapter hotWordAdapter;
	private ArrayList<HotWord> hotWordList = new ArrayList<HotWord>();

	private View llHistoryContainer;
	private ListView lvHistory;
	private SearchHistoryAdapter searchHistoryAdapter;
	private ArrayList<SearchHistory> searchHistoryList = new ArrayList<SearchHistory>();
	/**
	 * Created before the layout so the history tasks started in onResume can use it; it is read
	 * and written on background threads.
	 */
	private SearchHistoryDao searchHistoryDao;

	/**
	 * Every task here is built with this tracker, which lets onPause stop them all with one call.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchHistoryDao = new SearchHistoryDao(this);
		setContentView(R.layout.search);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both lists are reloaded on each resume, so history saved since the last visit and fresh
		// hot words appear.
		new SearchHistoryTask().executeParallel();
		new SearchHotTask().executeParallel();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the tasks still tracked by mTracker when the screen leaves the foreground.
		mTracker.cancelAll();
	}

	private void initView() {
		ivSearch = (ImageView) findViewById(R.id.iv_search);
		llHistoryContainer = findViewById(R.id.ll_history_container);
		svContainer = findViewById(R.id.sv_hot_and_result);
		lvHistory = (ListView) findViewById(R.id.lv_search_history);

		etSearch = (EditText) findViewById(R.id.et_search);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		ivSearch.setOnClickListener(this);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearchTask();
				}
				// Returning false leaves the editor's default handling of the action in place.
				return false;
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A null Editable counts as length 0. Clearing the field hides the results and
				// shows the hot-word and history area again. Typing alone never starts a search.
				int length = s != null ? s.toString().length() : 0;
				if (length == 0) {
					toggleListView(false);
				}
			}
		});

		gvHotWord = (GridView) findViewById(R.id.gv_hot_word);
		hotWordAdapter = new HotWordAdapter(this, hotWordList);
		gvHotWord.setAdapter(hotWordAdapter);
		gvHotWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped hot word's key replaces the field text first, so doSearchTask reads
				// the new keyword.
				HotWord item = (HotWord) parent.getItemAtPosition(position);
				etSearch.setText(item.getSearchKey());
				doSearchTask();
			}
		});

		lvResult = (ListView) findViewById(R.id.lv_search_result);

		searchResultAdapter = new SearchResultAdapter(this, searchResultList);
		lvResult.setAdapter(searchResultAdapter);
		lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Search result = (Search) parent.getItemAtPosition(position);
				String type = result.getType();
				// The type code picks the target, and an unknown type does nothing. For products,
				// urlType 2 opens the given URL in the webview without a title; any other urlType
				// opens product detail by id.
				if (Const.SearchResutType.PRD.code.equals(type)) {
					if (result.getUrlType() == 2) {
						// 预览url
						Redirect.startCordovaWebviewWithUrl(SearchActivity.this, false, "", result.getUrl());
					}else{
						Redirect.startProdDetail(SearchActivity.this, result.getId());
					}
				} else if (Const.SearchResutType.TECHARTICLE.code.equals(type)) {
					// A technical article with an empty URL only shows a toast.
					if (StringUtils.isNotEmpty(result.getUrl())) {
						Redirect.startCordovaWebviewWithUrl(SearchActivity.this, true, result.getTitle(), result.getUrl());
					} else {
						ToastUtils.showLong(SearchActivity.this, "技术文章链接无效");
					}
				} else if (Const.SearchResutType.PURCHASE.code.equals(type)) {
					// 购买 地址，跳转到 购买列表
					Redirect.startLocationDetail(SearchActivity.this, 0);
				} else if (Const.SearchResutType.SEARCHBRANCH.code.equals(type)) {
					// 服务支持 地址
					Redirect.startServiceBranchLocation(SearchActivity.this);
				} else if (Const.SearchResutType.SCHEME_NEW.code.equals(type)) {
					// 场景新地址
					Redirect.startCordovaWebviewWithUrl(SearchActivity.this, URLs.getSceneDetail(result.getId()));
				}
			}
		});

		// When the adapter reports a change, the current list is redrawn at once and the history
		// is reloaded from the DAO. SearchHistoryTask then replaces the list, or hides the
		// container if nothing is left.
		searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistoryList, new OnDataChangeListener() {
			@Override
			public void onChange(Object data) {
				new SearchHistoryTask().executeParallel();
				searchHistoryAdapter.notifyDataSetChanged();
			}
		});
		lvHistory.setAdapter(searchHistoryAdapter);
		lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SearchHistory item = (SearchHistory) parent.getItemAtPosition(position);
				// Same flow as a hot word: fill the field with the stored key, then search it.
				etSearch.setText(item.getKey());
				doSearchTask();
			}
		});
	}

	/**
	 * Exactly one of the two areas is visible. Passing true shows the result list and hides
	 * svContainer, and false does the reverse.
	 */
	private void toggleListView(boolean showResultView) {
		lvResult.setVisibility(showResultView ? View.VISIBLE : View.GONE);
		svContainer.setVisibility(!showResultView ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.iv_search:
			doSearchTask();
			break;
		}
	}

	private void doSearchTask() {
		String key = etSearch.getText().toString();
		// An empty keyword only shows a toast and starts no task. A non-empty key also triggers a
		// history reload so the list can show the new entry.
		if (StringUtils.isNotEmpty(key)) {
			new SearchTask().executeParallel(key);
			new SearchHistoryTask().executeParallel();
		} else {
			ToastUtils.showShort(SearchActivity.this, "请输入关键字");
		}
	}

	private class SearchHotTask extends ParallelTask<String, String, HotResult> {
		public SearchHotTask() {
			super(mTracker);
		}

		@Override
		public HotResult doInBackground(String... params) {
			HttpUtils http = new HttpUtils();
			// Requests hot words of the ALL type.
			String url = URLs.getHotKey(Const.HotKeyType.ALL.code());
			HotResult data = null;
			try {
				// Uses the application's cookie store, so this request shares cookies with the
				// app's other requests.
				http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
				LOGGER.debug("搜索热门词", url);
				ResponseStream res = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String str = res.readString();
				data = JsonUtils.parseT(str, HotResult.class);
				LOGGER.debug("搜索热门词-result", str);
			} catch (Exception e) {
				LOGGER.error("搜索热门词", e);
			}
			return data;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onCancelled(HotResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(HotResult result) {
			// The grid is cleared before the result is checked. A failed request, which gives
			// null, shows a toast; a result without data leaves the grid empty and shows no
			// message.
			hotWordList.clear();
			if (result != null) {
				if (result.hasData()) {
					hotWordList.addAll(result.getHotList());
				}
			} else {
				ToastUtils.showShort(SearchActivity.this, "查询热门词失败");
			}
			hotWordAdapter.notifyDataSetChanged();
		}

	}

	private class SearchHistoryTask extends ParallelTask<String, String, ArrayList<SearchHistory>> {
		public SearchHistoryTask() {
			super(mTracker);
		}

		@Override
		public ArrayList<SearchHistory> doInBackground(String... params) {
			// Keeps the database read off the UI thread; the result reaches the list in onSuccess.
			return searchHistoryDao.getHistories();
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onCancelled(ArrayList<SearchHistory> result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(ArrayList<SearchHistory> result) {
			searchHistoryList.clear();
			// Null counts as no history. The adapter is notified only when rows exist; otherwise
			// the whole history container is hidden.
			int size = result != null ? result.size() : 0;
			if (size > 0) {
				searchHistoryList.addAll(result);
				searchHistoryAdapter.notifyDataSetChanged();
				llHistoryContainer.setVisibility(View.VISIBLE);
			} else {
				llHistoryContainer.setVisibility(View.GONE);
			}
		}

	}

	private class SearchTask extends ParallelTask<String, String, SearchResult> {

		public SearchTask() {
			super(mTracker);
		}

		@Override
		public SearchResult doInBackground(String... params) {
			// doSearchTask always passes exactly one non-empty key, so params[0] is present.
			String key = params[0];
			// The keyword is saved to history before the network call, so it is recorded even when
			// the search request fails.
			searchHistoryDao.insert(SearchHistory.create(key));
			HttpUtils http = new HttpUtils();
			String url = URLs.getSearch(key);
			SearchResult data = null;
			try {
				http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
				LOGGER.debug("搜索产品", url);
				ResponseStream res = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String str = res.readString();
				data = JsonUtils.parseT(str, SearchResult.class);
				// markKeyWord runs here on the worker thread with the keyword, before the result
				// is handed to the UI.
				if (data != null) {
					data.markKeyWord(SearchActivity.this, key);
				}
				LOGGER.debug("搜索产品-result", str);
			} catch (Exception e) {
				LOGGER.error("搜索产品", e);
			}
			return data;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onCancelled(SearchResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(SearchResult result) {
			// Old results are cleared first. Any outcome without data hides the list and shows a
			// toast: the server's message if it is non-empty, otherwise a default text.
			searchResultList.clear();
			if (result != null) {
				boolean hasData = result.hasData();
				if (hasData) {
					// 查询有结果，有的 列表，隐藏 其他的view
					toggleListView(true);
					searchResultList.addAll(result.getSearchList());
				} else {
					// 查询没有结果
					toggleListView(false);
					String message = result.getMessage();
					if (StringUtils.isNotEmpty(message)) {
						ToastUtils.showShort(SearchActivity.this, message);
					} else {
						ToastUtils.showShort(SearchActivity.this, "暂无搜索结果");
					}
				}
			} else {
				toggleListView(false);
				ToastUtils.showShort(SearchActivity.this, "暂无搜索结果");
			}
			// Runs on every path, so the adapter always reflects the list, including the emptied
			// one.
			searchResultAdapter.notifyDataSetChanged();
		}

	}
}
