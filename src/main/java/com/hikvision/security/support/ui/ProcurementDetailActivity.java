/*
 * Shows and edits the shopping list of one scheme. QueryTask loads the scheme's points and
 * products from the server into a list, and the total price is recomputed whenever the adapter
 * reports a changed product count. Leaving through the header back button or the back key starts
 * SubmitTask, which posts the edited name and the point list back. The contact button opens a
 * bottom popup: one option opens a location screen, the other runs ContactDistributorTask, which
 * first submits the list and then asks for a link to send. mProcurmentResult is shared by all of
 * these, and submit and contact do nothing while it is null.
 */
package com.hikvision.security.support.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.NumberUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.PopupListAdapter;
import com.hikvision.security.support.adapter.ProcurementDetailAdapter;
import com.hikvision.security.support.adapter.ProcurementPrdListAdapter;
import com.hikvision.security.support.bean.SceneProduct;
import com.hikvision.security.support.bean.SchemeDetail;
import com.hikvision.security.support.bean.SchemePoint;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.ComplexPropertyPreFilter;
import com.hikvision.security.support.json.ContactDistributorReq;
import com.hikvision.security.support.json.ContactDistributorResult;
import com.hikvision.security.support.json.ProcurmentResult;
import com.hikvision.security.support.json.SchemeBuyReq;
import com.hikvision.security.support.json.SchemeSubmitReq;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProcurementDetailActivity extends BaseActivity {
	
	private Logger LOGGER = Logger.getLogger(ProcurementDetailActivity.class);
	
	/**
	 * Intent extra key read by resolveIntent; the id it carries is sent as schemeId when querying
	 * and as the scheme id in the submit and contact requests.
	 */
	public static final String EXTRA_SCHEME_ID = "schemeId";
	
	/**---------------------------View-----------------------------------*/
	private EditText etSchmeName;
	private ListView lvDetail;
	private TextView tvTotalPrice;
	private RelativeLayout rtTotalPriceContainer;
	private Button  btnContactDistributor;
	/**
	 * These three views are switched by showData, showLoading and showPrompt, which always leave
	 * exactly one of them visible.
	 */
	private View mSchemeContainerView;
	private View mLoadingView = null;
	private View mPromptView = null;
	
	/**---------------------------Data-----------------------------------*/
	private ProcurmentResult mProcurmentResult;
	/**
	 * Backs the list adapter and is cleared and refilled on each query result. mProcurmentResult
	 * above is set only when a result has points, so it stays null after an empty or failed first
	 * load.
	 */
	private ArrayList<SchemePoint> procurmentDetailList = new ArrayList<SchemePoint>();
	private ProcurementDetailAdapter procurementDetailAdapter;
	private String mSchemeId;

	/**---------------------------Header-----------------------------------*/
	private HeaderMenu mHeaderMenu;
	/**
	 * Tracks QueryTask and ContactDistributorTask; SubmitTask passes null instead of this manager.
	 */
	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.procurement_detail);
		// Order matters: the query reads mSchemeId set here, and initAdapter needs lvDetail found
		// by initView.
		resolveIntent();
		initView();
		initAdapter();
		new QueryTask().executeParallel();
	}
	
	private void resolveIntent() {
		mSchemeId = getIntent().getStringExtra(EXTRA_SCHEME_ID);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void initView() {
		lvDetail = (ListView) findViewById(R.id.lv_procurement_detail);
		etSchmeName = (EditText) findViewById(R.id.et_scheme_name);
		tvTotalPrice = (TextView) findViewById(R.id.tv_total_price_value);
		rtTotalPriceContainer = (RelativeLayout) findViewById(R.id.rt_total_price_container);
		btnContactDistributor = (Button) findViewById(R.id.btn_contact_distributor);
		mSchemeContainerView = findViewById(R.id.ll_scheme_container);
		mLoadingView = findViewById(R.id.loading_for_view_ll);
		mPromptView = findViewById(R.id.prompt_for_view_ll);
		
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setTitle("购物清单");
		mHeaderMenu.setLeftClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The submit runs in the background, so the activity can finish at once without
				// waiting for the upload.
				doSubmitTask();
				ProcurementDetailActivity.this.finish();
			}
		});
		
		btnContactDistributor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopView();
			}
		});
	}
	
	private void showData() {
		mSchemeContainerView.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.GONE);
	}
	
	private void showLoading() {
		mSchemeContainerView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
	}
	
	private void showPrompt() {
		mSchemeContainerView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
		mPromptView.setVisibility(View.VISIBLE);
	}
	
	private void initAdapter() {
		procurementDetailAdapter = new ProcurementDetailAdapter(this, procurmentDetailList);
        // Recomputes the total from each product's high price times its count. Example: products
        // at 100 x 3 and 50 x 2 give 300 + 100 = 400. If the list is empty, the shown total is
        // left unchanged.
        procurementDetailAdapter.setOnProdNumChangedListener(new ProcurementPrdListAdapter.OnProdNumChangedListener() {
			
			@Override
			public void onChanged() {
				if(!StringUtils.isEmpty(procurmentDetailList)){
					double totalPrice = 0;
					for (SchemePoint schemePoint : procurmentDetailList) {
						List<SceneProduct> prodList = schemePoint.getProdList();
						if(!StringUtils.isEmpty(prodList)){
							for (SceneProduct sceneProduct : prodList) {
								totalPrice = NumberUtils.addAmount(totalPrice, NumberUtils.multiplyAmountDouble(sceneProduct.getHighPrice(), sceneProduct.getProdNum()));
							}
						}
					}
					// The sum is formatted by formatMoneyNoPoint2 and then put into the
					// format_price string.
					tvTotalPrice.setText(getString(R.string.format_price, NumberUtils.formatMoneyNoPoint2(totalPrice)));
				};
			}
		});

        lvDetail.setAdapter(procurementDetailAdapter);
	}
	
	/**
	 * Fills the name field and chooses how the price row appears from showPrice. With 1, the
	 * server price is shown, or the row is hidden with 0 when the price is empty. With 2, a
	 * maintenance text is shown. Any other value hides the row. A null detail leaves all views
	 * untouched.
	 */
	private void values(SchemeDetail schemeDetail) {
		if(schemeDetail != null){
			etSchmeName.setText(schemeDetail.getName());
			// Moves the cursor to the end of the loaded name.
			etSchmeName.setSelection(etSchmeName.getText().toString().length());
			if(schemeDetail.getShowPrice() == 1){
				if(StringUtils.isNotEmpty(schemeDetail.getPrice())){
					rtTotalPriceContainer.setVisibility(View.VISIBLE);
					tvTotalPrice.setText(getString(R.string.format_price, schemeDetail.getPrice()));
				}else{
					tvTotalPrice.setText(getString(R.string.format_price, 0));
					rtTotalPriceContainer.setVisibility(View.GONE);
				}
			}else if(schemeDetail.getShowPrice() == 2){
				rtTotalPriceContainer.setVisibility(View.VISIBLE);
				tvTotalPrice.setText(R.string.maintenance_for_price);
			}else {
				tvTotalPrice.setText(getString(R.string.format_price, 0));
				rtTotalPriceContainer.setVisibility(View.GONE);
			}
			// The button label depends only on isHikScheme.
			btnContactDistributor.setText(schemeDetail.isHikScheme() ? getString(R.string.contact_distributor) : getString(R.string.contact_retail));
		}
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// The submit starts before super handles the key. Returning super's result leaves the
		// normal back handling in place.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			  doSubmitTask();
	    }  
		return super.onKeyDown(keyCode, event);  
    } 
	
	/**
	 * Called from both exits. It does nothing besides logging until a query has returned points.
	 */
	public void doSubmitTask() {
		if (mProcurmentResult != null) {
			new SubmitTask().executeParallel();
		} else {
			LOGGER.debug("无购物清单，不需要更新");
		}
	}
	
	/**
	 * Runs a synchronous POST, so it must be called off the main thread; both SubmitTask and
	 * ContactDistributorTask call it from doInBackground. The name is taken from the edit field at
	 * call time.
	 */
	private boolean doSubmitPrdNum() throws UnsupportedEncodingException {
		boolean isSuccess = false;
		RequestParams requestParam = new RequestParams();
		SchemeSubmitReq schemeSubmitReq = new SchemeSubmitReq();
		schemeSubmitReq.setId(mSchemeId);
		schemeSubmitReq.setName(etSchmeName.getText().toString());
		
		if (mProcurmentResult != null && mProcurmentResult.hasPointList()) {
			schemeSubmitReq.setPointList(mProcurmentResult.getPointList());
		}
		// Leaves out the point name and the product name, image and both prices, so the request
		// carries the remaining point and product fields.
		ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();
		filter.setExcludes(new HashMap<Class<?>, String[]>() {
			private static final long serialVersionUID = -8411128674046835592L;
			{
				put(SchemePoint.class, new String[]{"pointName"});
				put(SceneProduct.class, new String[]{"prodName", "prodImg", "lowPrice", "highPrice"});
			}
		});
		String json = JSON.toJSONString(schemeSubmitReq, filter, 
				new SerializerFeature[0]);
		
		LOGGER.debug("提交产品购物清单-参数",json);
		
		// The whole request travels as one JSON string in the wd body parameter.
		requestParam.addBodyParameter("wd", json);
		try {
			String urls = URLs.getSubmitSchemeProdListUrls();
			HttpUtils http = new HttpUtils();
			http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
			//同步
			LOGGER.debug("提交产品购物清单",urls);
			ResponseStream response = http.sendSync(HttpMethod.POST, urls, requestParam);
			String result = response.readString();
			// Success needs a parsed Base whose isOk is true. Network or parse exceptions are
			// logged and give false.
			Base singleResult = JsonUtils.parseT(result, Base.class);
			if (singleResult != null && singleResult.isOk()) {
				isSuccess = true;
			}
			LOGGER.debug("提交产品购物清单-result",result);
		} catch (Exception e) {
			LOGGER.error("提交产品购物清单",e);
		}
		return isSuccess;
	}
	
	private class QueryTask extends HttpAsyncTask<Void, Void, ProcurmentResult> {

		public QueryTask() {
			super(mTaskTracker, ProcurementDetailActivity.this, false);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Hides the scheme container until onSuccess picks data or prompt.
			showLoading();
		}
		
		@Override
		public ProcurmentResult doInBackground(Void... params) {
			String url = URLs.getProcurmentDetail();
			final HttpUtils http = new HttpUtils();
			ProcurmentResult procurmentResult = null;
			try {
				http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
				LOGGER.debug("购物清单",url);
				RequestParams reqParams = new RequestParams();
				reqParams.addBodyParameter("schemeId", mSchemeId);
				ResponseStream response = http.sendSync(HttpMethod.POST, url, reqParams);
				String result = response.readString();
				// Any exception leaves the result null, which onSuccess turns into the prompt view
				// and a failure toast.
				procurmentResult = JsonUtils.parseT(result, ProcurmentResult.class);
				LOGGER.debug("购物清单-result",result);
			} catch (Exception e) {
				LOGGER.error("购物清单",e);
				procurmentResult = null;
			}
			return procurmentResult;
		}
		
		@Override
		public void onCancelled(ProcurmentResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(ProcurmentResult result) {
			super.onSuccess(result);
			 // Clears first, so old rows disappear even on failure; the adapter is notified at the
			 // end in every branch.
			 procurmentDetailList.clear();
			 if(result != null) {
				 // The header values are applied even when the scheme has no points.
				 values(result.getSchemeDetail());
				 if (result.hasPointList()) {
					 showData();
					 // Only a result with points is kept for later submit and contact.
					 mProcurmentResult = result;
					 procurmentDetailList.addAll(result.getPointList());
				 } else {
					 showPrompt();
					 ToastUtils.showLong(ProcurementDetailActivity.this, "该方案无配单");
				 }
			 }else {
				 showPrompt();
				 ToastUtils.showLong(ProcurementDetailActivity.this, "查询配搭详情失败");
			 }
			 procurementDetailAdapter.notifyDataSetChanged();
		}

	}

	/*** 提交 */
	private class SubmitTask extends HttpAsyncTask<Void, Void, Boolean> {

		/**
		 * Passes a null tracker, unlike the other two tasks.
		 */
		public SubmitTask() {
			super(null, ProcurementDetailActivity.this, false);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		public Boolean doInBackground(Void... params) {
			boolean isSuccess = false;
			try {
				// Checks the same condition as doSubmitTask again when the task actually runs.
				if (mProcurmentResult != null) {
					isSuccess = doSubmitPrdNum();
				} else {
					LOGGER.debug("无购物清单，不需要更新");
				}
			}catch (Exception e){
				e.printStackTrace();
				LOGGER.debug("提交购物清单",e);
			}
			return isSuccess;
		}
		
		@Override
		public void onCancelled(Boolean result) {
			super.onCancelled(result);
		}


		@Override
		public void onSuccess(Boolean result) {
			super.onSuccess(result);
			// The refresh event is posted only when the server confirmed the submit.
			if(result){
				EventBus.getDefault().post(new RefreshEvent(0));
			}
		}

	}
	
	/*** 联系分销商  */
	private class ContactDistributorTask extends HttpAsyncTask<Void, Void, ContactDistributorResult> {

		/**
		 * Passes true as the last argument, where QueryTask and SubmitTask pass false.
		 */
		public ContactDistributorTask() {
			super(mTaskTracker, ProcurementDetailActivity.this, true);
		}
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}


		@Override
		public ContactDistributorResult doInBackground(Void... params) {
			String url = URLs.getPurchaseListLinkUrls();
			final HttpUtils http = new HttpUtils();
			ContactDistributorResult result = null;
			try {
				// The list is submitted first, so the link is generated against the counts just
				// sent. If the submit fails, a failed result with a message is returned instead of
				// requesting the link.
				boolean isSuccess = doSubmitPrdNum();
				if(!isSuccess){
					result = ContactDistributorResult.newFailed("提交购物清单失败");
				}else{
					http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
					LOGGER.debug("生成配单链接",url);
					//同步
					ResponseStream response = http.sendSync(HttpMethod.POST, url, getSubmitParams());
					String json1 = response.readString();
					result = JsonUtils.parseT(json1, ContactDistributorResult.class);
					LOGGER.debug("生成配单链接-result",json1);
				}
			} catch (Exception e) {
				// A null result here is shown in onSuccess as a generic submit-failure toast.
				LOGGER.error("生成配单链接",e);
				result = null;
			}
			return result;
		}

		/**
		 * Builds a request for a single scheme, holding only mSchemeId, serialized into the wd
		 * parameter.
		 */
		private RequestParams getSubmitParams() {
			RequestParams requestParam = new RequestParams();
			ContactDistributorReq distributorReq = new ContactDistributorReq();
			ArrayList<SchemeBuyReq> schemeList = new ArrayList<SchemeBuyReq>(1); 
			SchemeBuyReq schemeBuyReq = new SchemeBuyReq();
			schemeBuyReq.setId(mSchemeId);
			schemeList.add(schemeBuyReq);
			distributorReq.setUserSchemes(schemeList);
			String json = JsonUtils.toStr(distributorReq);
			requestParam.addBodyParameter("wd",json);
			return requestParam;
		}
		
		@Override
		public void onCancelled(ContactDistributorResult result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(ContactDistributorResult result) {
			super.onSuccess(result);

			if(result != null){
				// On an ok result, the returned url is handed to Redirect.startSendText. Otherwise
				// the server message is shown as a toast.
				if (result.isOk()) {
					String userName = result.getUrl();
					Redirect.startSendText(ProcurementDetailActivity.this, userName);
				} else {
					ToastUtils.showLong(ProcurementDetailActivity.this, result.getMessage());
				}
			}else{
				ToastUtils.showLong(ProcurementDetailActivity.this, "清单提交失败！");
			}
		}

	}

	/**
	 * 显示popView
	 */
	private void showPopView() {
		// Inflates the popup list, fills it with the contact_reseller_options strings and shows it
		// at the bottom over a dimmed window.
		View popView = LayoutInflater.from(this).inflate(R.layout.popup_list_view, null);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		popView.startAnimation(fadeInAnimation);
		Animation downInAnimation = AnimationUtils.loadAnimation(this, R.anim.down_in);
		popView.startAnimation(downInAnimation);
		final PopupWindow popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ListView listView = (ListView) popView.findViewById(R.id.popup_listview);
		// The string array is copied into an ArrayList for the adapter.
		List<String> arrayList = Arrays.asList(getResources().getStringArray(R.array.contact_reseller_options));
		ArrayList<String> mDataList = new ArrayList<String>();
		for (String str : arrayList) {
			mDataList.add(str);
		}
		PopupListAdapter adapter = new PopupListAdapter(this, mDataList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 opens the location screen with 1 for a scheme where isHikScheme is
				// true, 2 for other schemes, and 0 when no ok result is loaded. Position 1 starts
				// the contact task only when a result exists. Any position dismisses the popup.
				if(position == 0){
					if(mProcurmentResult != null && mProcurmentResult.isOk()){
						SchemeDetail schemeDetail = mProcurmentResult.getSchemeDetail();
						if(schemeDetail != null && schemeDetail.isHikScheme()){
							Redirect.startLocationDetail(ProcurementDetailActivity.this, 1);
						}else{
							Redirect.startLocationDetail(ProcurementDetailActivity.this, 2);
						}
					}else{
						Redirect.startLocationDetail(ProcurementDetailActivity.this, 0);
					}
				}else if(position == 1){
					if (mProcurmentResult != null) {
						new ContactDistributorTask().executeParallel();
					} else {
						ToastUtils.showLong(ProcurementDetailActivity.this, "无购物清单");
					}
				}
				popupWindow.dismiss();
			}
		});
		// Focusable and outside-touchable, together with a background drawable, let touches
		// outside the popup and the back key dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    // Dismissing in any way restores full window opacity, undoing the dimming set after
	    // showing.
	    popupWindow.setOnDismissListener(new OnDismissListener() {  
	            @Override  
	            public void onDismiss() {  
	                backgroundAlpha(1f);  
	            }  
        }); 
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM , 0, 0);
		popupWindow.update();
		// The window is dimmed only after the popup has been shown.
		backgroundAlpha(0.5f);	
	}
	
	/**
	 * Sets the alpha of this activity's whole window, so 0.5 dims everything behind the popup and
	 * 1 restores it.
	 */
	public void backgroundAlpha(float bgAlpha){  
        WindowManager.LayoutParams lp = getWindow().getAttributes();  
        lp.alpha = bgAlpha;  
        getWindow().setAttributes(lp);  
    }  
}
