/*
 * Lists the service outlets of one province, which the caller passes as a ChannelDist under
 * INTENT_EXTRA_DIST. onCreate reads the extra and builds the views. Only when the extra and its
 * province code are both present does it start ChannelQueryTask, whose result either fills
 * mChannelList or shows the prompt view. Tapping a row opens a popup with that channel's details
 * and dims the window until the popup is dismissed.
 */
package com.hikvision.security.support.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ChannelListAdapter;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.LiteRequest;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ServiceBranchResult;
import com.hikvision.security.support.widget.ChannelPopView;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;

/**
 * 服务网点经销商列表显示
 */
public class ServiceBranchChannelActivity extends BaseActivity {

	/**
	 * Key under which callers put a Serializable ChannelDist; resolveIntent casts it back.
	 */
	public static final String INTENT_EXTRA_DIST = "extra_dist";

	private static final Logger LOGGER = Logger
			.getLogger(ServiceBranchChannelActivity.class);

	private HeaderMenu mHeaderMenu;

	private View mLoadingView = null;
	private View mPromptView = null;

	private ListView mChannelListView;

	private ChannelDist mChannelDist;

	private ChannelListAdapter mAdapter;

	private ArrayList<Channel> mChannelList = new ArrayList<Channel>();

	/**
	 * Each ChannelQueryTask registers here, and onDestroy cancels any that are still pending.
	 */
	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_channel_view);

		// resolveIntent must run before initViews, which reads mChannelDist to set the title.
		resolveIntent();
		initViews();

		// A missing extra or an empty province code starts no query, so the list stays empty and
		// no server result is ever shown.
		if (mChannelDist != null) {
			String provCode = mChannelDist.getProvCode();
			if (StringUtils.isNotEmpty(provCode)) {
				new ChannelQueryTask().executeParallel(provCode);
			}
		}
	}

	/**
	 * 解析Intent中的信息
	 */
	private void resolveIntent() {
		mChannelDist = (ChannelDist) getIntent().getSerializableExtra(
				INTENT_EXTRA_DIST);
	}

	private void initViews() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		// initViews runs even when the extra is missing, so the title is set only when mChannelDist is present.
		if (mChannelDist != null) {
			mHeaderMenu.setTitle(mChannelDist.getProvName());
		}

		mChannelListView = (ListView) findViewById(R.id.purchase_channel);

		mLoadingView = findViewById(R.id.loading_for_view_ll);
		mPromptView = findViewById(R.id.prompt_for_view_ll);

		mAdapter = new ChannelListAdapter(this, mChannelList);
		mChannelListView.setAdapter(mAdapter);

		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mChannelListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Channel channel = (Channel) mAdapter.getItem(position);
						showChannelInfoPopView(channel);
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
		mChannelListView.setVisibility(View.VISIBLE);
		mPromptView.setVisibility(View.GONE);
	}

	private void showPrompt() {
		mChannelListView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.VISIBLE);
	}

	private class ChannelQueryTask extends
			ParallelTask<String, Void, ServiceBranchResult> {

		public ChannelQueryTask() {
			super(mTaskTracker);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// The loading view is shown before the background request starts; onSuccess hides it
			// again in every branch.
			showLoading();
		}

		@Override
		public ServiceBranchResult doInBackground(String... params) {

			String provCode = params[0];

			String url = URLs.getServiceBranchDetail(provCode);

			// LiteRequest.doGet both fetches and parses into ServiceBranchResult; onSuccess treats
			// a null return as a failed request.
			return LiteRequest.doGet(url, ServiceBranchResult.class);
		}

		@Override
		public void onSuccess(ServiceBranchResult result) {
			// Only an ok result touches mChannelList. A non-ok result shows the prompt and toasts
			// the server's message. A null result shows the prompt with the server-busy string. In
			// both of those cases any earlier rows stay in the list.
			hideLoading();
			if (result != null) {
				if (result.isOk()) {
					mChannelList.clear();
					if (result.hasData()) {
						ArrayList<Channel> distList = result.getServiceList();
						mChannelList.addAll(distList);
						showDistList();
					} else {
						showPrompt();
					}

					mAdapter.notifyDataSetChanged();
				} else {
					showPrompt();
					ToastUtils.showShort(ServiceBranchChannelActivity.this,
							result.getMessage());
				}
			} else {
				showPrompt();
				ToastUtils.showShort(ServiceBranchChannelActivity.this,
						R.string.server_busy_error);
			}
		}
	}

	/**
	 * 弹出渠道信息对话框
	 * 
	 * @param channel
	 */
	private void showChannelInfoPopView(Channel channel) {
		if (channel != null) {
			ChannelPopView view = new ChannelPopView(
					ServiceBranchChannelActivity.this);
			view.setContent(channel);
			// 新建对话框
			final PopupWindow procureListPopView = new PopupWindow(view,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setOnCloseClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					procureListPopView.dismiss();
				}
			});

			procureListPopView.setFocusable(true);
			procureListPopView.setOutsideTouchable(true);
			// An empty BitmapDrawable is set as the background because, on older platform
			// versions, PopupWindow needs a background before an outside touch will dismiss it.
			procureListPopView.setBackgroundDrawable(new BitmapDrawable());
			procureListPopView
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							// Restores full opacity however the popup closes, whether through the
							// close button or an outside touch.
							backgroundAlpha(1f);
						}
					});
			procureListPopView.showAtLocation(mChannelListView, Gravity.CENTER, 0, 0);
			procureListPopView.update();
			// Dims only after the popup is shown; onDismiss undoes it. 0.5f halves the window's
			// opacity and 1f restores it.
			backgroundAlpha(0.5f);
		}
	}

	/**
	 * Writes the alpha into the layout params of this activity's whole window, so the entire
	 * screen behind the popup changes, not only the list.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
}
