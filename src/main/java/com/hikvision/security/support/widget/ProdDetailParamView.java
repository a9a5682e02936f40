/*
 * Loads and shows the parameter table for a product mode. doLoadParam starts a background task
 * that shows the loading view, POSTs prodMode to the parameter URL and parses the JSON reply.
 * onSuccess flattens the groups into one list of title rows and name/value rows for the ListView
 * adapter. An empty, failed or unparseable reply shows the prompt view instead of the list. Every
 * task is registered with mTaskTracker, so cancelLoadParam stops all of them.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ProdParamListAdapter;
import com.hikvision.security.support.bean.ProdDetailAttr;
import com.hikvision.security.support.bean.ProdDetailParam;
import com.hikvision.security.support.bean.ProdGroupAttr;
import com.hikvision.security.support.bean.URLs;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ProdDetailParamResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ProdDetailParamView extends LinearLayout {

	private static final Logger LOGGER = Logger
			.getLogger(ProdDetailParamView.class);

	private Context mContext;
	private ListView mListView;
	private View mLoadingView;
	private View mPromptView;
	private ProdParamListAdapter mAdapter;
	/**
	 * Shared by every task this view starts; each task registers itself through its constructor.
	 */
	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();
	/**
	 * The adapter holds this same list, which is refilled in place; reassigning the field would
	 * detach it from the adapter.
	 */
	private ArrayList<ProdGroupAttr> groupAttrs = new ArrayList<ProdGroupAttr>();

	public ProdDetailParamView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ProdDetailParamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.prod_param_view, null);
		mListView = (ListView) view.findViewById(R.id.elv_prod_param);
		mLoadingView = view.findViewById(R.id.loading_for_view_ll);
		mPromptView = view.findViewById(R.id.prompt_for_view_ll);
		mAdapter = new ProdParamListAdapter(mContext, groupAttrs);
		mListView.setAdapter(mAdapter);
		addView(view);
	}

	/**
	 * Hides the loading view; onSuccess then decides whether the list or the prompt is shown.
	 */
	private void showProcureList() {
		mListView.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	private void showLoading() {
		mListView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call starts a new task; earlier ones keep running unless cancelLoadParam is called.
	 */
	public void doLoadParam(final String prodMode) {
		new ProdDetailQueryTask(prodMode).executeParallel();
	}

	public void cancelLoadParam() {
		mTaskTracker.cancelAll();
	}

	private class ProdDetailQueryTask extends
			ParallelTask<Object, String, ProdDetailParamResult> {

		private String mProdMode;

		public ProdDetailQueryTask(String prodMode) {
			super(mTaskTracker);
			mProdMode = prodMode;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showLoading();
		}

		@Override
		public ProdDetailParamResult doInBackground(Object... params) {
			String url = URLs.getProdParamUrls();
			HttpUtils http = new HttpUtils();
			ProdDetailParamResult result = null;
			try {
				RequestParams requestParam = getQueryDetailParams(mProdMode);
				ResponseStream stream = http.sendSync(
						HttpRequest.HttpMethod.POST, url, requestParam);
				String json = stream.readString();
				LOGGER.debug("查询产品参数详情响应信息：" + json);
				result = JsonUtils.parseT(json, ProdDetailParamResult.class);
			} catch (Exception e) {
				LOGGER.error("查询产品参数详情响应信息：" + e);
			}
			return result;
		}

		@Override
		public void onSuccess(ProdDetailParamResult result) {
			showProcureList();
			// Three cases end with the prompt instead of the list: a null result, a result that is
			// not ok, and an empty parameter list.
			if (result != null) {
				if (result.isOk()) {
					ArrayList<ProdDetailParam> paramList = result
							.getParamList();
					if (StringUtils.isNotEmpty(paramList)) {
						mListView.setVisibility(VISIBLE);
						mPromptView.setVisibility(GONE);
						// Cleared before adding, so the new data replaces old rows instead of
						// appending to them.
						groupAttrs.clear();
						groupAttrs.addAll(converProdParams(paramList));
						mAdapter.notifyDataSetChanged();
					} else {
						mListView.setVisibility(GONE);
						mPromptView.setVisibility(VISIBLE);
					}
				} else {
					mListView.setVisibility(GONE);
					mPromptView.setVisibility(VISIBLE);
				}
			} else {
				mListView.setVisibility(GONE);
				mPromptView.setVisibility(VISIBLE);
			}
		}

	}

	private RequestParams getQueryDetailParams(String prodMode)
			throws UnsupportedEncodingException {
		RequestParams requestParam = new RequestParams();
		requestParam.addBodyParameter("prodMode", prodMode);
		return requestParam;
	}
	
	/**
	 * Example: group A with two attributes and group B with none gives [A title, A attr 1, A attr
	 * 2]; B is dropped. Title rows carry only the group's typeName.
	 */
	private ArrayList<ProdGroupAttr> converProdParams(
			ArrayList<ProdDetailParam> paramList) {
		ArrayList<ProdGroupAttr> groupAttrList = new ArrayList<ProdGroupAttr>();
		if (!StringUtils.isEmpty(paramList)) {
			for (ProdDetailParam prodDetailParam : paramList) {
				ArrayList<ProdDetailAttr> detailAttrList = prodDetailParam
						.getAttrList();
				if (!StringUtils.isEmpty(detailAttrList)) {
					ProdGroupAttr titleGroupAttr = new ProdGroupAttr();
					titleGroupAttr.setTitle(true);
					titleGroupAttr.setAttrName(prodDetailParam.getTypeName());
					groupAttrList.add(titleGroupAttr);
					for (ProdDetailAttr prodDetailAttr : detailAttrList) {
						ProdGroupAttr contentGroupAttr = new ProdGroupAttr();
						contentGroupAttr.setTitle(false);
						contentGroupAttr.setAttrName(prodDetailAttr.getAttrName());
						contentGroupAttr
								.setAttrValue(prodDetailAttr.getAttrValue());
						groupAttrList.add(contentGroupAttr);
					}
				}
			}
		}
		return groupAttrList;
	}

}
