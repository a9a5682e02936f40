/*
 * Lists the products the user has collected, loading them with a cookie-bearing GET request. A
 * CollectTask runs on the first onResume and again on each LoginEvent and each RefreshEvent of
 * type 1, received through an EventBus registration held from onCreate to onDestroy. Each finished
 * task refills collectList in place, toggles the no-data view and notifies the adapter that wraps
 * that same list.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.CollectPrdAdapter;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.LoginEvent;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.CollectPrdResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.NoDataView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CollectPrdActivity extends BaseActivity {

	private Logger LOGGER = Logger.getLogger(CollectPrdActivity.class);

	private ListView lvCollect;

	// 收藏的产品列表数据
	private ArrayList<ProdBrief> collectList = new ArrayList<ProdBrief>();

	private CollectPrdAdapter collectAdapter;

	private HeaderMenu mHeaderMenu;

	/**
	 * Tracks every CollectTask so onDestroy can cancel those still running.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();

	private NoDataView noDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_list);
		EventBus.getDefault().register(this);
		initView();
	}

	/**
	 * True only until the first onResume, so coming back to the screen does not reload; later
	 * reloads come only from events.
	 */
	private boolean onResume = true;

	@Override
	protected void onResume() {
		super.onResume();
		if (onResume) {
			onResume = false;
			new CollectTask().executeParallel();
		}
	}

	/**
	 * Every login event reloads, whatever its content, because the collected products depend on
	 * the session.
	 */
	public void onEvent(LoginEvent event) {
		new CollectTask().executeParallel();
	}

	public void onEvent(RefreshEvent event) {
		// Only refresh events of type 1 reload this list; other types are ignored.
		if (event != null && 1 == event.getType()) {
			new CollectTask().executeParallel();
		}
	}

	private void initView() {
		lvCollect = (ListView) findViewById(R.id.lv_collect);

		collectAdapter = new CollectPrdAdapter(this, collectList);
		lvCollect.setAdapter(collectAdapter);

		lvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// 点击进入产品详情
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProdBrief prodBrief = (ProdBrief) collectAdapter
						.getItem(position);
				// Opens the product detail using the product mode of the tapped item.
				Redirect.startProdDetail(CollectPrdActivity.this,
						prodBrief.getProdMode());
			}
		});

		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle("收藏的产品");
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CollectPrdActivity.this.finish();
			}
		});

		// Wraps the list view and the prompt layout; toggle decides which one is visible.
		noDataView = new NoDataView(getWindow(), R.id.lv_collect,
				R.id.prompt_for_view_ll);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mTracker.cancelAll();
		EventBus.getDefault().unregister(this);
	}

	private class CollectTask extends
			HttpAsyncTask<String, Void, CollectPrdResult> {

		public CollectTask() {
			super(mTracker, CollectPrdActivity.this, false);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public CollectPrdResult doInBackground(String... params) {
			HttpUtils http = new HttpUtils();
			String url = URLs.getSearchCollect(Const.CollectType.PRD.code());
			CollectPrdResult result = null;
			try {
				// The application's cookie store is attached so the GET carries the current
				// session.
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());
				LOGGER.debug("收藏-url", url);
				ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String resultText = stream.readString();
				// Any failure, whether network, reading or JSON parsing, is logged and turns into
				// a null result.
				result = JsonUtils.parseT(resultText, CollectPrdResult.class);
				LOGGER.debug("收藏-result", resultText);
			} catch (Exception e) {
				LOGGER.error("收藏", e);
				result = null;
			}
			return result;
		}

		@Override
		public void onCancelled(CollectPrdResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(CollectPrdResult result) {
			super.onSuccess(result);

			// The list is cleared whatever the outcome, so a null or failed result shows the
			// no-data view instead of stale items; for example, result null leaves size 0, and
			// toggle(false) is called.
			collectList.clear();

			if (null != result && result.isOk() && result.hasData()) {
				collectList.addAll(result.getCollectList());
			}

			noDataView.toggle(collectList.size() > 0);

			collectAdapter.notifyDataSetChanged();

		}
	}
}
