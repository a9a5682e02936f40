/*
 * Product keyword search screen. The query can come from the text box, a hot-word cell or a
 * history row, and doSearchTask starts a SearchTask that stores the key in history, fetches and
 * parses matching products, and fills the result list. Each onResume reloads saved history and hot
 * words through SearchHistoryTask and SearchHotTask. All three task types share mTracker, so
 * cancelAll in onPause cancels whichever are still pending. toggleListView switches between the
 * result list and the hot-word and history container, which comes back whenever the text box is
 * emptied or a search yields nothing.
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
import com.hikvision.security.support.adapter.SearchPrdResultAdapter;
import com.hikvision.security.support.bean.HotWord;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.SearchHistory;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.dao.SearchHistoryDao;
import com.hikvision.security.support.json.HotResult;
import com.hikvision.security.support.json.SearchPrdResult;
import com.hikvision.security.support.listener.OnDataChangeListener;
import com.hikvision.security.support.main.SecurityApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

public class SearchPrdActivity extends BaseActivity implements
		View.OnClickListener {

	private Logger LOGGER = Logger.getLogger(SearchPrdActivity.class);

	private ListView lvResult;

	private GridView gvHotWord;

	private SearchPrdResultAdapter searchResultAdapter;

	private SearchHistoryAdapter searchHistoryAdapter;

	private HotWordAdapter hotWordAdapter;

	/**
	 * Backing list for searchResultAdapter, like the two lists below for their adapters: it is
	 * only cleared and refilled in place, never reassigned, so the adapter always holds the same
	 * instance.
	 */
	private ArrayList<ProdBrief> searchResultList = new ArrayList<ProdBrief>();

	private ArrayList<SearchHistory> searchHistoryList = new ArrayList<SearchHistory>();

	private ArrayList<HotWord> hotWordList = new ArrayList<HotWord>();

	private Button btnBack;

	private ImageView ivSearch;

	private EditText etSearch;

	private View llHistoryContainer;

	private View svContainer;

	private ListView lvHistory;

	/**
	 * Every task this screen creates passes this tracker to its base class, which is how the
	 * single cancelAll in onPause reaches all of them.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	private SearchHistoryDao searchHistoryDao;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Created before any task can run, since the history tasks read from it and SearchTask
		// writes to it.
		searchHistoryDao = new SearchHistoryDao(this);
		setContentView(R.layout.search);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so history and hot words are refreshed each time;
		// the two loads are independent and either may finish first.
		new SearchHistoryTask().executeParallel();
		new SearchHotTask().executeParallel();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pending loads and searches are cancelled when the screen leaves the foreground; onResume
		// starts fresh loads on return.
		mTracker.cancelAll();
	}

	private void initView() {
		ivSearch = (ImageView) findViewById(R.id.iv_search);
		llHistoryContainer = findViewById(R.id.ll_history_container);
		svContainer = findViewById(R.id.sv_hot_and_result);
		lvHistory = (ListView) findViewById(R.id.lv_search_history);
		etSearch = (EditText) findViewById(R.id.et_search);
		etSearch.setHint("请输入产品关键字");
		btnBack = (Button) findViewById(R.id.btn_back);

		btnBack.setOnClickListener(this);
		ivSearch.setOnClickListener(this);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action starts a query; returning false leaves the
				// event to the default handling as well.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearchTask();
				}
				return false;
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the box hides the results and brings back the hot-word and history
				// container; typing text never starts a search by itself.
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				HotWord hotWord = (HotWord) parent.getItemAtPosition(position);
				// Writing the word into the box first lets doSearchTask read it exactly as if it
				// had been typed.
				etSearch.setText(hotWord.getSearchKey());
				doSearchTask();
			}
		});

		lvResult = (ListView) findViewById(R.id.lv_search_result);
		searchResultAdapter = new SearchPrdResultAdapter(this, searchResultList);
		lvResult.setAdapter(searchResultAdapter);
		lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProdBrief prodBrief = (ProdBrief) parent
						.getItemAtPosition(position);
				// The tapped product's getProdMode value is what identifies it to the detail
				// screen.
				Redirect.startProdDetail(SearchPrdActivity.this,
						prodBrief.getProdMode());
			}
		});

		searchHistoryAdapter = new SearchHistoryAdapter(this,
				searchHistoryList, new OnDataChangeListener() {

					@Override
					public void onChange(Object obj) {
						// Reloads history from the store when the adapter reports a change; the
						// reloaded rows reach the list only when that task's onSuccess runs.
						new SearchHistoryTask().executeParallel();
						searchHistoryAdapter.notifyDataSetChanged();
					}
				});
		lvHistory.setAdapter(searchHistoryAdapter);
		lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SearchHistory sh = (SearchHistory) parent
						.getItemAtPosition(position);
				etSearch.setText(sh.getKey());
				doSearchTask();
			}
		});

	}

	/**
	 * 切换结果列表的显示
	 * 
	 * @param isShow
	 */
	private void toggleListView(boolean isShow) {
		// Exactly one of the two views is visible: true shows lvResult and hides svContainer,
		// false does the reverse.
		lvResult.setVisibility(isShow ? View.VISIBLE : View.GONE);
		svContainer.setVisibility(isShow ? View.GONE : View.VISIBLE);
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
		default:
			break;
		}
	}

	private void doSearchTask() {
		// An empty key only shows a short toast and starts nothing. A non-empty key starts the
		// search and also a history reload.
		String search = etSearch.getText().toString();
		if (StringUtils.isNotEmpty(search)) {
			new SearchTask().executeParallel(search);
			new SearchHistoryTask().executeParallel();
		} else {
			ToastUtils.showShort(this, "请输入关键字");
		}
	}

	/**
	 * Fetches hot product keywords with a blocking GET and parses the JSON into HotResult. Any
	 * exception is logged and turns into a null result, which onSuccess reports with a toast.
	 */
	private class SearchHotTask extends
			ParallelTask<String, String, HotResult> {
		public SearchHotTask() {
			super(mTracker);
		}

		@Override
		public HotResult doInBackground(String... params) {
			HotResult result = null;
			HttpUtils http = new HttpUtils();
			String url = URLs.getHotKey(Const.HotKeyType.PRD.code());
			try {
				LOGGER.debug("搜索热门词", url);
				ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String resultStr = stream.readString();
				result = JsonUtils.parseT(resultStr, HotResult.class);
				LOGGER.debug("搜索热门词-result", resultStr);
			} catch (Exception e) {
				LOGGER.error("搜索热门词", e);
			}
			return result;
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
		public void onSuccess(HotResult s) {
			// Cleared first, so a failed or empty response leaves no stale words; the adapter is
			// notified in all three cases.
			hotWordList.clear();
			if (s == null) {
				ToastUtils.showShort(SearchPrdActivity.this, "查询热门词失败");
			} else if (s.hasData()) {
				hotWordList.addAll(s.getHotList());
			}
			hotWordAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads saved search keys through searchHistoryDao. onSuccess shows the history block only
	 * when at least one key comes back.
	 */
	private class SearchHistoryTask extends
			ParallelTask<String, String, ArrayList<SearchHistory>> {
		public SearchHistoryTask() {
			super(mTracker);
		}

		@Override
		public ArrayList<SearchHistory> doInBackground(String... params) {
			ArrayList<SearchHistory> result = searchHistoryDao.getHistories();
			return result;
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
		public void onSuccess(ArrayList<SearchHistory> s) {
			searchHistoryList.clear();
			// A null list is treated as size 0, so the block is hidden rather than failing.
			int size = s != null ? s.size() : 0;
			if (size > 0) {
				searchHistoryList.addAll(s);
				searchHistoryAdapter.notifyDataSetChanged();
				llHistoryContainer.setVisibility(View.VISIBLE);
			} else {
				llHistoryContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Takes the key as params[0] and saves it to history before the network call. The request
	 * carries the application's cookie store, and a parsed result has markKeyWord applied with the
	 * key before onSuccess receives it.
	 */
	private class SearchTask extends
			ParallelTask<String, String, SearchPrdResult> {
		public SearchTask() {
			super(mTracker);
		}

		@Override
		public SearchPrdResult doInBackground(String... params) {
			SearchPrdResult result = null;
			String key = params[0];
			// Saved before the request, so the key stays in history even when the request or the
			// parsing fails.
			searchHistoryDao.insert(SearchHistory.create(key));

			HttpUtils http = new HttpUtils();
			String url = URLs.getSearchPrd(key);
			try {
				// Uses the cookie store held by SecurityApplication, so its stored cookies go out
				// with this request.
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());
				LOGGER.debug("搜索产品", url);
				ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String resultStr = stream.readString();
				result = JsonUtils.parseT(resultStr, SearchPrdResult.class);
				if (result != null) {
					result.markKeyWord(SearchPrdActivity.this, key);
				}
				LOGGER.debug("搜索产品-result", resultStr);
			} catch (Exception e) {
				LOGGER.error("搜索产品", e);
			}
			return result;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onCancelled(SearchPrdResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(SearchPrdResult s) {
			// Three outcomes. Data shows the list with the products. A result without data hides
			// the list and toasts the server message, or a default text when that message is
			// empty. A null result from a failed request or parse hides the list with the default
			// text. Example: hasData false with an empty message gives toggleListView(false) and
			// the default toast.
			searchResultList.clear();
			if (s != null) {
				if (s.hasData()) {
					toggleListView(true);
					searchResultList.addAll(s.getPrdList());
				} else {
					toggleListView(false);
					String message = s.getMessage();
					if (StringUtils.isNotEmpty(message)) {
						ToastUtils.showShort(SearchPrdActivity.this, message);
					} else {
						ToastUtils.showShort(SearchPrdActivity.this, "暂无搜索结果");
					}
				}
			} else {
				toggleListView(false);
				ToastUtils.showShort(SearchPrdActivity.this, "暂无搜索结果");
			}
			searchResultAdapter.notifyDataSetChanged();
		}

	}
}
