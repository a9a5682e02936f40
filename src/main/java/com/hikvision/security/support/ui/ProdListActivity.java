/*
 * Shows the products of a category passed in the Intent, fetched from a server by a background
 * query, with a grid or list display, sort and filter tabs, and a comparison mode. The first
 * onResume runs a type-2 query. Its result fills the list and, when parameters come back, builds
 * the sort and filter tabs. Those tabs then run type-1 queries that carry the chosen sort and the
 * selected parameters. onSuccess refills the shared mProductList, which one ProdListAdapter backs
 * for both views. The compare button toggles the adapter's edit mode, in which taps check up to
 * nine products to pass on for comparison.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ProdListAdapter;
import com.hikvision.security.support.adapter.SingleFeatureSortAdapter;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdParam;
import com.hikvision.security.support.bean.ProdSubType;
import com.hikvision.security.support.bean.ProdTopType;
import com.hikvision.security.support.bean.SortParam;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.UIHelper;
import com.hikvision.security.support.json.ProdListReq;
import com.hikvision.security.support.json.ProdListResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.extab.ExpandTabView;
import com.hikvision.security.support.widget.extab.MultiFeatureFilterView;
import com.hikvision.security.support.widget.extab.SingleFeatureSortView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the item click listener for both the grid and the list, and updateLayout registers it
 * on whichever one is shown.
 */
public class ProdListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    
    private static final Logger LOGGER = Logger.getLogger(ProdListActivity.class);
    
    /**
     * Holds the back button, which shows the top type name, and the right button, which toggles
     * between grid and list.
     */
    private HeaderMenu mHeaderMenu;
    
    /** 产品列表容器 */
    private View mPordListContainer;
    
    /** 筛选列表容器 */
    private View mParamViewContainer;
    
    /** 选项卡 */
    private ExpandTabView expandTabView;
    
    /** 开始对比按钮 */
    private Button btnContrast;
    
    /**
     * The grid and the list share one adapter, and updateLayout keeps only one of them visible.
     */
    private GridView mPordGridView = null;
    
    private ListView mPordListView = null;
    
    private ProdListAdapter mProdListAdapter = null;
    
    /**
     * Passed to the adapter in initView and refilled in place by onSuccess, so the adapter sees
     * new data after notifyDataSetChanged without being recreated.
     */
    private ArrayList<ProdBrief> mProductList = new ArrayList<ProdBrief>();
    
    /**
     * Holds the filter parameters from the latest type-2 result.
     */
    private ArrayList<ProdParam> mProdParamList = new ArrayList<ProdParam>();
    
    /**
     * Parallel to mTextArray: the title at index i belongs to the tab view at index i, and
     * getPositon finds that index by comparing view references.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();
    
    private ArrayList<String> mTextArray = new ArrayList<String>();
    
    /** 加载中 */
    private View mLoadingView = null;
    
    /** 无数据提示 */
    private View mPromptView = null;
    
    private ProdTopType mTopType;
    
    private ProdSubType mSubType;
    
    private RelativeLayout mRtProdListContainer;
    
    /**
     * Every ProdQueryTask registers with this manager, which lets onDestroy cancel them all
     * together.
     */
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();
    
    // 仅在首次onResume时查询
    private boolean onResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prod_list_view);
        // resolveIntent must run before initHeader, because the header reads mTopType and
        // mSubType.
        resolveIntent();
        initHeader();
        // initView creates the adapter, which both listener setups and updateLayout read.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onResume) {
            // The flag is cleared before the query starts, so a later resume does not reload the
            // list or add the tabs a second time.
            onResume = false;
            // Initial query uses type 2, sort 0 and no parameters, and only this type makes
            // onSuccess build the tab view.
            new ProdQueryTask(2, 0, null).executeParallel();
        }
    }

    /**
     * @Description: 解析Intent，取出其中的数据
     * @return: void
     */
    private void resolveIntent() {
        Intent intent = getIntent();
        // mSubType may be absent, in which case the header omits the title and the request sends
        // null for the subtype id.
        mSubType = (ProdSubType) intent.getSerializableExtra("prodSubType");
        mTopType = (ProdTopType) intent.getSerializableExtra("prodTopType");
    }

    /**
     * 标题栏
     */
    private void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        // With a subtype, the title shows the subtype name; both branches label the back button
        // with the top type name.
        if (mSubType != null) {
            mHeaderMenu.setLeftBG(R.drawable.back, mTopType.getTypeName());
            mHeaderMenu.setTitle(mSubType.getTypeName());
        } else {
            mHeaderMenu.setLeftBG(R.drawable.back, mTopType.getTypeName());
        }
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeaderMenu.setRightBG(R.drawable.ic_list);
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The toggle works only once products exist. It flips the adapter mode, shows the
                // icon for the other mode, and rebinds the adapter through updateLayout.
                if (StringUtils.isNotEmpty(mProductList)){
                    mProdListAdapter.setGridView(!mProdListAdapter.isGridView());
                    if (mProdListAdapter.isGridView()) {
                        mHeaderMenu.setRightBG(R.drawable.ic_list);
                    } else {
                        mHeaderMenu.setRightBG(R.drawable.ic_grid);
                    }
                    updateLayout();
                }
            }
        });
    }
    
    private void initView(){
        mRtProdListContainer = (RelativeLayout) findViewById(R.id.main_slayout);
        mPordListContainer = findViewById(R.id.prod_list_container);
        mParamViewContainer = findViewById(R.id.param_view_container);
        mLoadingView = findViewById(R.id.loading_for_view_ll);
        mPromptView = findViewById(R.id.prompt_for_view_ll);
        expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
        btnContrast = (Button) findViewById(R.id.btn_contrast);
        mPordGridView = (GridView) findViewById(R.id.product_grid);
        mPordListView = (ListView) findViewById(R.id.product_list);
        mProdListAdapter = new ProdListAdapter(this, mProductList);
        // Binds the adapter to the view that matches its starting mode before any data arrives.
        updateLayout();
    }
    
    private void initData(){
    }

    /**
     * @Description:初始化各种监听器
     * @return: void
     */
    private void initListener() {
        btnContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示产品对比按钮
                if (mProdListAdapter.isEdit()) {
                    btnContrast.setText(getString(R.string.prod_contrast));
                    //进行产品对比
                    ArrayList<ProdBrief> prodList = mProdListAdapter.getCheckedDatas();
                    if (StringUtils.isNotEmpty(prodList)) {
                        Redirect.startProdContrast(ProdListActivity.this, prodList);
                    }
                } else {
                    btnContrast.setText(getString(R.string.complete));
                }
                // getCheckedDatas has already run by this point, so clearing the checks here loses
                // nothing, and a new edit session starts with nothing checked.
                mProdListAdapter.cleanCheckItems();
                mProdListAdapter.setEdit(!mProdListAdapter.isEdit());
                mProdListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Closes the open tab, then renames the tab that owns the view to showText when the current
     * title differs.
     */
    private void onRefresh(View view, String showText) {
        expandTabView.onPressBack();
        int position = getPositon(view);
        // getPositon returns -1 for a view that is not a registered tab, which skips the rename.
        if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
            expandTabView.setTitle(showText, position);
        }
        LOGGER.debug("showText:" + showText);
    }

    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        // A false result means the tab view had nothing to close, so the activity finishes
        // instead.
        if (!expandTabView.onPressBack()) {
            finish();
        }
    }
    
    /**
     * Reverses showLoading: the product container appears and the loading view is hidden.
     */
    private void showProdList() {
        mPordListContainer.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }
    
    private void showLoading() {
        mPordListContainer.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the view for the current mode, and shows the prompt view when there are no
     * products.
     */
    private void hasProdList(boolean hasProdList) {
        if (hasProdList) {
            if (mProdListAdapter.isGridView()){
                mPordGridView.setVisibility(View.VISIBLE);
            } else {
                mPordListView.setVisibility(View.VISIBLE);
            }
            mPromptView.setVisibility(View.GONE);
        } else {
            if (mProdListAdapter.isGridView()){
                mPordGridView.setVisibility(View.GONE);
            } else {
                mPordListView.setVisibility(View.GONE);
            }
            mPromptView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the queries tracked by mTaskTracker when the activity is destroyed.
        mTaskTracker.cancelAll();
    }

    /**
     * The sort tab is always added first, at index 0. The filter tab is added at index 1, and only
     * when the server returned parameters.
     */
    private void setTabView(ArrayList<ProdParam> paramList) {
        final SingleFeatureSortView singleSortView = new SingleFeatureSortView(this);
        final MultiFeatureFilterView multiFilterView = new MultiFeatureFilterView(this);
        singleSortView.setSortParams(SortParam.getSortParams());
        mViewArray.add(singleSortView);
        mTextArray.add("排序");
        singleSortView.setOnSortItemClickListener(new SingleFeatureSortAdapter.OnSortItemClickListener() {
            @Override
            public void onItemClick(SortParam item) {
                // Picking a sort runs a type-1 query with that sort and the current filter
                // selections, then closes the tab.
                ArrayList<ProdParam> prodParams = getSelProdParams(multiFilterView);
                new ProdQueryTask(1, item.getType(), prodParams).executeParallel();
                expandTabView.onPressBack();
            }
        });
        if (StringUtils.isNotEmpty(paramList)) {
            multiFilterView.setDataList(paramList);
            mViewArray.add(multiFilterView);
            mTextArray.add("筛选");
            multiFilterView.setOnPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ProdParam> prodParams = getSelProdParams(multiFilterView);
                    ArrayList<SortParam> sortParams = singleSortView.getSelParams();
                    // With no sort selected, it falls back to 0, as in the initial query.
                    // Otherwise it uses the type of the first selected sort.
                    int sort = 0;
                    if (StringUtils.isNotEmpty(sortParams)) {
                        sort = sortParams.get(0).getType();
                    }
                    new ProdQueryTask(1, sort, prodParams).executeParallel();
                    expandTabView.onPressBack();
                }
            });
        }
        expandTabView.setValue(mTextArray, mViewArray);
    }
    
    /**
     * Gathers the values of the selected-parameter map in HashMap iteration order, and returns an
     * empty list when the view is null or nothing is selected.
     */
    private ArrayList<ProdParam> getSelProdParams(MultiFeatureFilterView multiFilterView) {
        ArrayList<ProdParam> prodParams = new ArrayList<ProdParam>();
        if (multiFilterView != null) {
            HashMap<Integer, ProdParam> moreParams = multiFilterView.getSelParams();
            if (moreParams != null) {
                for (Map.Entry<Integer, ProdParam> entry : moreParams.entrySet()) {
                    ProdParam value = entry.getValue();
                    Integer key = entry.getKey();
                    prodParams.add(value);
                }
            }
        }
        return prodParams;
    }
    
    private class ProdQueryTask extends ParallelTask<Object, String, ProdListResult> {
        
        /**
         * Sent to the server as a string, and a value of 2 also makes onSuccess build the tab
         * view.
         */
        private int type;
        
        private int sort;
        
        private ArrayList<ProdParam> prodParams;
        
        public ProdQueryTask(int type, int sort, ArrayList<ProdParam> prodParams) {
            super(mTaskTracker);
            this.type = type;
            this.sort = sort;
            this.prodParams = prodParams;
        }

        /**
         * 在线程异步执行之前，可进行UI界面的初始化、参数设置、进度条显示
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        /**
         * 后台操作方法
         */
        @Override
        public ProdListResult doInBackground(Object... params) {
            // sendSync blocks, which this background method allows. Any exception from building,
            // sending or parsing is logged and leaves result null, which onSuccess reports as a
            // busy server.
            String url = URLs.getProdListUrls();
            HttpUtils http = new HttpUtils();
            ProdListResult result = null;
            try {
                RequestParams requestParam = getQueryListParams(type, sort, prodParams);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParam);
                String json = stream.readString();
                LOGGER.debug("查询产品详情响应信息：" + json);
                result = JsonUtils.parseT(json, ProdListResult.class);
            } catch (Exception e) {
                LOGGER.error("查询产品详情响应信息：" + e);
            }
            return result;
        }

        /**
         * 后台返回时操作方法
         * 
         * @param result
         *            doInBackground方法返回值
         */
        @Override
        public void onSuccess(ProdListResult result) {
            super.onSuccess(result);
            // The container is shown for every outcome, and hasProdList then picks either the
            // products or the prompt.
            showProdList();
            if (result != null) {
                if (result.isOk()) {
                    // The list is cleared only on an ok reply, so a failed reply hides the view
                    // but leaves the old products in the adapter.
                    mProductList.clear();
                    if (result.hasProdList()){
                        hasProdList(true);
                        mProductList.addAll(result.getProdList());
                    } else {
                        hasProdList(false);
                    }
                    mProdListAdapter.notifyDataSetChanged();
                    
                    // Only the initial query rebuilds the tabs, so type-1 queries keep the tabs
                    // and their selections.
                    if (type == 2) {
                        // 筛选数据
                        if (result.hasParamList()) {
                            mProdParamList.clear();
                            mProdParamList.addAll(result.getParamList());
                            mParamViewContainer.setVisibility(View.VISIBLE);
                            ArrayList<ProdParam> paramList = result.getParamList();
                            setTabView(paramList);
                        }
                        
                        // The price note appears only when the user is not logged in, there are
                        // products, and isAllPriceEmpty is false.
                        if (!SecurityApplication.getInstance().isLogin() && result.hasProdList() && !result.isAllPriceEmpty()) {
                            UIHelper.showNoPriceMsg(ProdListActivity.this, mRtProdListContainer);
                        }
                    }
                } else {
                    hasProdList(false);
                    ToastUtils.showShort(ProdListActivity.this, result.getMessage());
                }
            } else {
                hasProdList(false);
                ToastUtils.showShort(ProdListActivity.this, R.string.server_busy_error);
            }
        }
    }
    
    /**
     * 查询参数
     * @throws UnsupportedEncodingException 
     */
    private RequestParams getQueryListParams(int type, int sort, ArrayList<ProdParam> prodParams) throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();
        
        // The request carries type, sort, the top type id, the subtype id or null, and the
        // parameter list, which is null for the initial query.
        ProdListReq req = new ProdListReq(String.valueOf(type),
                String.valueOf(sort), String.valueOf(mTopType.getId()),
                mSubType == null ? null : String.valueOf(mSubType.getId()),
                prodParams);
        String json = JsonUtils.toStr(req);
        LOGGER.debug("filterReqJson:" + json);
        // The whole request travels as one form body parameter that holds the JSON text.
        requestParam.addBodyParameter("wd", json);
        return requestParam;
    }

    /**
     * 点击列表项，查看详情；编辑状态，点击列表项，选中/取消
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The product is read before the branch but used only outside edit mode.
        ProdBrief product = mProdListAdapter.getItem(position);
        if (mProdListAdapter.isEdit()) {
            int selCount = mProdListAdapter.getCheckedCount();
            // Caps checks at 9. With 9 checked, tapping an unchecked item only shows the prompt,
            // but tapping a checked one is allowed and unchecks it, leaving 8 and a label
            // formatted with 8 and 9.
            if (!mProdListAdapter.isChecked(position) && selCount >= 9) {
                ToastUtils.showShort(ProdListActivity.this, getString(R.string.contrast_maxcount_prompt, 9));
            } else {
                mProdListAdapter.onItemClick(parent, view, position, id);
                int selCount2 = mProdListAdapter.getCheckedCount();
                // The label shows the count whenever at least one product is checked, and the
                // plain complete label at zero.
                if (selCount2 > 0) {
                    btnContrast.setText(getString(R.string.complete_count_format, selCount2, 9));
                } else {
                    btnContrast.setText(getString(R.string.complete));
                }
            }
        } else {
            // A urlType of 1 opens the detail screen by product model, and any other value opens
            // the product's html URL in a web view.
            if (product.getUrlType() == 1) {
                Redirect.startProdDetail(ProdListActivity.this, product.getProdMode());
            } else {
                Redirect.startCordovaWebviewWithUrl(ProdListActivity.this, product.getHtmlUrl());
            }
        }
    }
    
    /**
     * 捕获返回键的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        
        // In edit mode, the back key leaves that mode as the compare button would, but starts no
        // comparison. Otherwise default handling runs, which for the back key reaches
        // onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mProdListAdapter.isEdit()) {
            btnContrast.setText(getString(R.string.prod_contrast));
            mProdListAdapter.cleanCheckItems();
            mProdListAdapter.setEdit(false);
            mProdListAdapter.notifyDataSetChanged();
            
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
    
    /**
     * Sets the adapter and this click listener on the view that matches the current mode and hides
     * the other view, which lets the header toggle switch modes.
     */
    private void updateLayout() {
        if (mProdListAdapter.isGridView()) {
            mPordGridView.setVisibility(View.VISIBLE);
            mPordGridView.setAdapter(mProdListAdapter);
            mPordGridView.setOnItemClickListener(ProdListActivity.this);
            mPordListView.setVisibility(View.GONE);
        } else {
            mPordListView.setVisibility(View.VISIBLE);
            mPordListView.setAdapter(mProdListAdapter);
            mPordListView.setOnItemClickListener(ProdListActivity.this);
            mPordGridView.setVisibility(View.GONE);
        }
    }
    
}
