/*
 * Top-level service-branch screen. On creation it starts ChannelDistQueryTask, which fetches the
 * province list and fills mChannelList, or shows the prompt view when the request fails or returns
 * no data. Tapping a province hands that ChannelDist to the outlet list screen, and the header
 * buttons lead to the map location screen and the contact screen. The query is tied to
 * mTaskTracker, so onDestroy cancels it if it is still pending.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hikvision.common.logger.Logger;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ServiceDistListAdapter;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.LiteRequest;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ChannelDistResult;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;

/**
 * 服务网点渠道商列表
 */
public class ServiceBranchDistActivity extends BaseActivity {

	private static final Logger LOGGER = Logger
			.getLogger(ServiceBranchDistActivity.class);

	private HeaderMenu mHeaderMenu;

	private View mLoadingView = null;
	private View mPromptView = null;

	private ListView mChannelDistListView;

	private ServiceDistListAdapter mAdapter;

	/**
	 * Holds the province entries; it is only cleared and refilled in place, so mAdapter always
	 * holds this same instance.
	 */
	private ArrayList<ChannelDist> mChannelList = new ArrayList<ChannelDist>();

	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_dist_view);
		// The header and views are built before the task starts, so showLoading and the adapter
		// exist when it runs.
		initHeader();
		initViews();

		// Runs once per creation, with no reload on resume, so the list is fetched again only if
		// the activity is recreated.
		new ChannelDistQueryTask().executeParallel();
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle(getString(R.string.service_branch_query));
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mHeaderMenu.setExtraBG(R.drawable.ic_map);
		mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Redirect.startServiceBranchLocation(ServiceBranchDistActivity.this);
			}
		});

		mHeaderMenu.setRightBG(R.drawable.ic_contact_us);
		mHeaderMenu.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Redirect.startContactUs(ServiceBranchDistActivity.this);
			}
		});
	}

	private void initViews() {
		mChannelDistListView = (ListView) findViewById(R.id.lv_channel_dist);

		mLoadingView = findViewById(R.id.loading_for_view_ll);
		mPromptView = findViewById(R.id.prompt_for_view_ll);

		mAdapter = new ServiceDistListAdapter(this, mChannelList);
		mChannelDistListView.setAdapter(mAdapter);
		mChannelDistListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						ChannelDist channelDist = (ChannelDist) parent
								.getItemAtPosition(position);
						Redirect
								.startServiceChannel(
										ServiceBranchDistActivity.this,
										channelDist);
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mTaskTracker.cancelAll();
	}

	private void hideLoading() {
		mLoadingView.setVisibility(View.GONE);
	}

	private void showLoading() {
		mLoadingView.setVisibility(View.VISIBLE);
	}

	private void showDistList() {
		mChannelDistListView.setVisibility(View.VISIBLE);
		mPromptView.setVisibility(View.GONE);
	}

	private void showPrompt() {
		mChannelDistListView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.VISIBLE);
	}

	private class ChannelDistQueryTask extends
			ParallelTask<Void, Void, ChannelDistResult> {

		public ChannelDistQueryTask() {
			super(mTaskTracker);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showLoading();
		}

		@Override
		public ChannelDistResult doInBackground(Void... params) {

			String url = URLs.getServiceBranch();

			// LiteRequest.doGet fetches and parses in one call; a null return reaches onSuccess as
			// a failed request.
			ChannelDistResult result = LiteRequest.doGet(url,
					ChannelDistResult.class);
			return result;
		}

		@Override
		public void onSuccess(ChannelDistResult result) {
			// Loading is hidden first in every branch. An ok result clears the list and either
			// refills it and shows it, or shows the prompt when there is no data. A non-ok result
			// toasts the server message. A null result toasts the server-busy string. In the last
			// two cases earlier rows are kept.
			hideLoading();
			if (result != null) {
				if (result.isOk()) {
					mChannelList.clear();
					if (result.hasData()) {
						ArrayList<ChannelDist> distList = result
								.getProvinceList();
						mChannelList.addAll(distList);
						showDistList();
					} else {
						showPrompt();
					}

					mAdapter.notifyDataSetChanged();
				} else {
					showPrompt();
					ToastUtils.showShort(ServiceBranchDistActivity.this,
							result.getMessage());
				}
			} else {
				showPrompt();
				ToastUtils.showShort(ServiceBranchDistActivity.this,
						R.string.server_busy_error);
			}
		}
	}
}
