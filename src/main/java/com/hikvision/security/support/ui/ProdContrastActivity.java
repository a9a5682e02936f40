/*
 * Shows a side-by-side parameter comparison of the products passed in the launching intent, with
 * one column per product and one row per attribute. On creation a background task posts the
 * product modes to the server and reorders the returned parameter entries to match the product
 * order. updateParamList then pivots those entries, together with image, mode and name rows built
 * locally, into ProdCustParam rows. The image row becomes a header with per-product delete
 * buttons, and the other rows feed a ListView that can be limited to rows whose values differ. The
 * header and every row hold a CHScrollView registered in mHScrollViews, so scrolling any one of
 * them moves the rest to the same offset; removing a product edits the cached lists and rebuilds
 * without a new request.
 */
package com.hikvision.security.support.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.common.util.UnitUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdContrastParam;
import com.hikvision.security.support.bean.ProdDetailAttr;
import com.hikvision.security.support.bean.URLs;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ComplexPropertyPreFilter;
import com.hikvision.security.support.json.ProdContrastParamResult;
import com.hikvision.security.support.widget.CHScrollView;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProdContrastActivity extends BaseActivity implements CHScrollView.OnScrollChangedListener,
        CHScrollView.OnCurScrollViewListener {

    private static final Logger LOGGER =
            Logger.getLogger(ProdContrastActivity.class);
    /**
     * Intent extra key under which the caller passes the Serializable ArrayList of ProdBrief to
     * compare; it is read once in resolveIntent.
     */
    public static final String CONTRAST_PROD_LIST = "contrastProdList";
    /**
     * Attribute ids of the three rows built from the product list rather than from the server
     * response; contains() finds rows by these ids, so each must differ from the others.
     */
    private static final String CUST_IMG_ATTR_ID = "imgAttrId";
    private static final String CUST_MODE_ATTR_ID = "modeAttrId";
    private static final String CUST_NAME_ATTR_ID = "nameAttrId";

    /**
     * Products in column order, shrunk by the header delete buttons; resortParamList orders the
     * server entries by this list. It stays null when the intent carries no extras.
     */
    private ArrayList<ProdBrief> mProdList;
    /**
     * Server parameter entries kept in the same order as mProdList, so entry i fills column i of
     * every attribute row.
     */
    private ArrayList<ProdContrastParam> mContrastParamList = new ArrayList<>();
    /**
     * Rows built from the current data, minus the image row (which goes to the header) and minus
     * rows whose values are all empty; updateParamList refills it in place.
     */
    private ArrayList<ProdCustParam> mCustParamList = new ArrayList<>();
    private HeaderMenu mHeaderMenu;

    private ListView mListView;
    private LinearLayout mLvTitle;

    private View mLoadingView;
    private View mPromptView;

    /**
     * Every horizontal scroller kept in step by onScrollChanged; index 0 is the header scroller
     * added in initViews, and both updateParamList and addHViews rely on that position.
     */
    protected List<CHScrollView> mHScrollViews = new ArrayList<CHScrollView>();
    /**
     * Scroller handed over through the CHScrollView callbacks; this class only stores it and
     * returns it.
     */
    private HorizontalScrollView mCurScrollView;

    /**
     * Tracks the query task so that onDestroy can cancel it.
     */
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

    /**
     * True shows every row; false keeps only rows whose values differ across products. The right
     * header button toggles it.
     */
    private boolean isShowAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prod_contrast_scrollview);
        // Must run before the query task starts, because the request body is built from mProdList.
        resolveIntent();

        initHeader();
        // The views must exist before the task starts, since onPreExecute calls showLoading on
        // them.
        initViews();
        /**获取产品参数详情数据。*/
        new ProdDetailQueryTask().executeParallel();
    }

    private void resolveIntent() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            mProdList = (ArrayList<ProdBrief>) extras.getSerializable
                    (CONTRAST_PROD_LIST);
        }
    }

    protected void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setTitle(R.string.prod_contrast);
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHeaderMenu.setRightBG(R.drawable.show);
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the row filter changes here; updateParamList rebuilds from the cached
                // server data without a new request.
                isShowAll = !isShowAll;
                mHeaderMenu.setRightBG(isShowAll ? R.drawable.show :
                        R.drawable.hide);
                updateParamList();
            }
        });
    }

    private ArrayList<ProdCustParam> getNotEqualParams(ArrayList<ProdCustParam>
                                                               params) {
        // Keeps rows for which isAllAttrEqual is false, which includes rows with no cells.
        // Example: values [A, A] are dropped, while [A, B] and [A, null] are kept. Empty input
        // gives an empty list, not null.
        ArrayList<ProdCustParam> custParams = new ArrayList<>();

        if (!StringUtils.isEmpty(params)) {
            for (int i = 0; i < params.size(); i++) {
                ProdCustParam custParam = params.get(i);

                if (!custParam.isAllAttrEqual()) {
                    custParams.add(custParam);
                }
            }
        }
        return custParams;
    }

    /**
     * 显示加载进度条。
     */
    private void showLoading() {
        mLvTitle.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载进度条。
     */
    private void hideLoading() {
        // hideLoading and hidePrompt set the same visibilities, leaving only the title row and the
        // list visible.
        mLvTitle.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 显示提示信息。
     */
    private void showPrompt() {
        mLvTitle.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mPromptView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏提示信息。
     */
    private void hidePrompt() {
        mLvTitle.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mPromptView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }


    private void initViews() {
        // The header scroller is registered first so that it sits at index 0 of mHScrollViews.
        CHScrollView headerScroll = (CHScrollView) findViewById(R.id
                .item_scroll_header);
        headerScroll.setOnScrollChangedListener(this);
        headerScroll.setOnCurScrollViewListener(this);
        mHScrollViews.add(headerScroll);
        mListView = (ListView) findViewById(R.id.scroll_list);
        mLvTitle = (LinearLayout) findViewById(R.id.scroll_list_title);
        mLoadingView = findViewById(R.id.loading_for_view_ll);
        mPromptView = findViewById(R.id.prompt_for_view_ll);
        // Adapter over the still-empty row list; updateParamList replaces it once data arrives.
        ScrollAdapter adapter = new ScrollAdapter(this, mCustParamList);
        mListView.setAdapter(adapter);
    }

    /**
     * 初始化头结构。
     */
    private void initListHeader(final ProdCustParam param) {
        TextView title = (TextView) findViewById(R.id.scroll_header_title);
        LinearLayout container = (LinearLayout) findViewById(R.id
                .scroll_header_container);
        // Clearing first lets this run again after every rebuild or removal without duplicating
        // header cells.
        container.removeAllViews();

        title.setText(param.getAttrName());

        final ArrayList<ProdCustAttr> custAttrs = param.getCustAttrs();

        // Delete buttons appear only with three or more products, so these buttons cannot bring a
        // comparison below two products.
        boolean isShowDel = (custAttrs.size() > 2);

        for (int i = 0; i < custAttrs.size(); i++) {
            final ProdCustAttr custAttr = custAttrs.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout
                    .prod_contrast_headeritem, null);
            ImageView prodImg = (ImageView) view.findViewById(R.id.prod_img);
            // In the image row, each cell's value is the product image taken from
            // ProdBrief.getProdImg.
            LoadImageUtils.loadImage(this, custAttr.getAttrValue(),
                    prodImg, R.drawable.product_default);

            ImageView prodDel = (ImageView) view.findViewById(R.id.prod_del);
            if (isShowDel) {
                prodDel.setVisibility(View.VISIBLE);
                prodDel.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**移除当前需要对比的产品，自动刷新列表数据。*/
                        removeContrastProd(custAttr.getProdMode());
                    }
                });
            } else {
                prodDel.setVisibility(View.GONE);
            }
            // Each cell is 100dp wide; ScrollAdapter uses the same width so that header columns
            // line up with row cells.
            container.addView(view, new LinearLayout.LayoutParams
                    (UnitUtils.dip2px(this, 100), ViewGroup.LayoutParams
                            .MATCH_PARENT));

            if (i < custAttrs.size() - 1) {
                View splitView = LayoutInflater.from(this).inflate(
                        R.layout.prod_compare_vertical_split_view, null);
                // This call resolves to addView(child, width, height), so the divider is 1 pixel
                // wide and appended after the cell rather than inserted at index 1. With n
                // products the container holds n cells and n-1 dividers.
                container.addView(splitView, 1, ViewGroup.LayoutParams
                        .MATCH_PARENT);
            }
        }
    }

    private void removeContrastProd(String prodMode) {
        // Removes the first product and the first server entry whose mode matches, which keeps the
        // two lists aligned, then rebuilds the rows locally. A null or empty mode does nothing.
        if (!StringUtils.isEmpty(prodMode)) {

            for (int i = 0; i < mProdList.size(); i++) {
                ProdBrief prodBrief = mProdList.get(i);

                if (prodMode.equals(prodBrief.getProdMode())) {
                    mProdList.remove(i);
                    break;
                }
            }

            for (int i = 0; i < mContrastParamList.size(); i++) {
                ProdContrastParam contrastParam = mContrastParamList.get(i);

                if (prodMode.equals(contrastParam.getProdMode())) {
                    mContrastParamList.remove(i);
                    break;
                }
            }
            updateParamList();
        }
    }

    private void updateParamList() {
        // Rebuilds every row from mProdList and mContrastParamList. Example: two products with
        // server attributes X and Y give rows image, mode, name, X, Y; the header takes the image
        // row and the list takes mode, name, X and Y, less any row whose values are all empty.
        mCustParamList.clear();
        ArrayList<ProdCustParam> params = convertParams(mContrastParamList);
        // Row 0 is the image row, because getProdFixedParams creates it before any other row.
        initListHeader(params.get(0));

        mCustParamList.addAll(filterAllEqualNull(params.subList(1, params
                .size())));

        // A new adapter is set so that rows are inflated again. The filtered case gets a separate
        // list, while the show-all case shares mCustParamList.
        ScrollAdapter adapter = new ScrollAdapter(this, isShowAll ?
                mCustParamList : getNotEqualParams(mCustParamList));
        // Done before setAdapter, so the rows inflated for the new adapter register through
        // addHViews into a list that holds only the header.
        mHScrollViews.subList(1, mHScrollViews.size()).clear();
        mListView.setAdapter(adapter);
    }

    /**
     * 过滤掉值全部为空的数据结构。
     */
    private ArrayList<ProdCustParam> filterAllEqualNull(List<ProdCustParam>
                                                                params) {
        // A row is dropped only when no cell holds a non-empty value; padded blank cells count as
        // empty. Example: [null, ""] is dropped, while [null, "IP67"] is kept.
        ArrayList<ProdCustParam> custParams = new ArrayList<>();

        if (!StringUtils.isEmpty(params)) {
            for (ProdCustParam prodCustParam : params) {
                if (!prodCustParam.isAllAttrNull()) {
                    custParams.add(prodCustParam);
                }
            }
        }
        return custParams;
    }

    /**
     * 获取产品自定义的固定参数化数据。
     *
     * @param prodList 需要展示的产品列表。
     */
    private ArrayList<ProdCustParam> getProdFixedParams
    (ArrayList<ProdBrief> prodList) {
        // For each product, appends one cell to each of the image, mode and name rows, creating
        // each row on first use. The rows therefore land at indexes 0, 1 and 2, each with one cell
        // per product in list order. Example: two products give three rows of two cells each.
        ArrayList<ProdCustParam> datas = new ArrayList<>();

        if (!StringUtils.isEmpty(prodList)) {
            for (int i = 0; i < prodList.size(); i++) {
                ProdBrief brief = prodList.get(i);

                /**添加图片数据。*/
                int index = contains(datas, CUST_IMG_ATTR_ID);
                ProdCustParam param;

                if (index != -1) {
                    param = datas.get(index);
                } else {
                    param = new ProdCustParam();
                    param.setAttrId(CUST_IMG_ATTR_ID);
                    param.setAttrName("图片");
                    datas.add(param);
                }

                ArrayList<ProdCustAttr> custAttrs = param.getCustAttrs();

                // A newly created row has no cell list yet; one is created here and attached
                // through setCustAttrs below.
                if (StringUtils.isEmpty(custAttrs)) {
                    custAttrs = new ArrayList<>();
                }
                ProdCustAttr custAttr = new ProdCustAttr();
                custAttr.setAttrValue(brief.getProdImg());
                custAttr.setProdMode(brief.getProdMode());
                custAttrs.add(custAttr);

                param.setCustAttrs(custAttrs);

                /**添加型号数据。*/
                ProdBrief modeBrief = prodList.get(i);

                // modeBrief, and nameBrief below, refer to the same element as brief.
                index = contains(datas, CUST_MODE_ATTR_ID);
                ProdCustParam modeParam;

                if (index != -1) {
                    modeParam = datas.get(index);
                } else {
                    modeParam = new ProdCustParam();
                    modeParam.setAttrId(CUST_MODE_ATTR_ID);
                    modeParam.setAttrName("型号");
                    datas.add(modeParam);
                }

                custAttrs = modeParam.getCustAttrs();

                if (StringUtils.isEmpty(custAttrs)) {
                    custAttrs = new ArrayList<>();
                }
                ProdCustAttr modeCustAttr = new ProdCustAttr();
                // The mode serves both as the value shown and as the key the header delete button
                // passes to removeContrastProd.
                modeCustAttr.setAttrValue(modeBrief.getProdMode());
                modeCustAttr.setProdMode(modeBrief.getProdMode());
                custAttrs.add(modeCustAttr);

                modeParam.setCustAttrs(custAttrs);

                /**添加名称数据。*/
                ProdBrief nameBrief = prodList.get(i);
                index = contains(datas, CUST_NAME_ATTR_ID);
                ProdCustParam nameParam;

                if (index != -1) {
                    nameParam = datas.get(index);
                } else {
                    nameParam = new ProdCustParam();
                    nameParam.setAttrId(CUST_NAME_ATTR_ID);
                    nameParam.setAttrName("名称");
                    datas.add(nameParam);
                }

                custAttrs = nameParam.getCustAttrs();

                if (StringUtils.isEmpty(custAttrs)) {
                    custAttrs = new ArrayList<>();
                }
                ProdCustAttr nameCustAttr = new ProdCustAttr();
                nameCustAttr.setAttrValue(nameBrief.getProdName());
                nameCustAttr.setProdMode(nameBrief.getProdMode());
                custAttrs.add(nameCustAttr);

                nameParam.setCustAttrs(custAttrs);
            }
        }
        return datas;
    }

    /**
     * 把服务端返回的数据转换成自定义的对象。
     */
    private ArrayList<ProdCustParam> convertParams(ArrayList<ProdContrastParam>
                                                           paramList) {
        // Starts from the three fixed rows, then adds one row per distinct attrId across all
        // server entries, in first-seen order. The column of each cell is the entry's index i in
        // paramList.
        ArrayList<ProdCustParam> datas = getProdFixedParams(mProdList);

        if (!StringUtils.isEmpty(paramList)) {
            for (int i = 0; i < paramList.size(); i++) {
                String prodMode = paramList.get(i).getProdMode();
                ArrayList<ProdDetailAttr> attrs = paramList.get(i)
                        .getAttrList();

                if (StringUtils.isNotEmpty(attrs)) {
                    for (int j = 0; j < attrs.size(); j++) {
                        ProdDetailAttr attr = attrs.get(j);
                        int index = contains(datas, attr.getAttrId());
                        ProdCustParam param;

                        if (index != -1) {
                            param = datas.get(index);
                        } else {
                            param = new ProdCustParam();
                            param.setAttrId(attr.getAttrId());
                            param.setAttrName(attr.getAttrName());
                            datas.add(param);
                        }

                        ArrayList<ProdCustAttr> custAttrs =
                                param.getCustAttrs();

                        if (StringUtils.isEmpty(custAttrs)) {
                            custAttrs = new ArrayList<>();
                        }
                        // Pads with blank cells so that entry i's value lands at index i when
                        // earlier products lack this attribute. Example: an attribute present only
                        // in entries 0 and 2 has size 1 after entry 0, gets one blank pad at i =
                        // 2, then reaches size 3. Products after the last one holding the
                        // attribute get no cell, so such a row is shorter than the product count.
                        while (custAttrs.size() < i) {
                            custAttrs.add(new ProdCustAttr());
                        }
                        ProdCustAttr custAttr = new ProdCustAttr();
                        custAttr.setAttrValue(attr.getAttrValue());
                        custAttr.setProdMode(prodMode);
                        custAttrs.add(custAttr);

                        param.setCustAttrs(custAttrs);
                    }

                }
            }
        }
        return datas;
    }

    public int contains(ArrayList<ProdCustParam> datas, String attrId) {
        // Linear search for the first row with this attrId. Returns -1 when nothing matches, the
        // list is empty or attrId is null.
        int index = -1;
        if (!StringUtils.isEmpty(datas) && attrId != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (attrId.equals(datas.get(i).getAttrId())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * The offset is read from the first registered scroller, which is the header added in
     * initViews. scrollTo is posted because the new view has no layout yet when getView runs.
     * Scrollers from discarded rows are dropped when a new adapter is set.
     */
    public void addHViews(final CHScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHScrollView scrollView = mHScrollViews.get(0);
            final int scrollX = scrollView.getScrollX();
            // A zero offset needs no post, because a newly inflated scroller already sits at 0.
            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        // Registering with this activity makes the new row both follow the other scrollers and
        // drive them.
        hScrollView.setOnScrollChangedListener(this);
        hScrollView.setOnCurScrollViewListener(this);
        mHScrollViews.add(hScrollView);
    }

    @Override
    public void onScrollChanged(View who, int l, int t, int oldl, int oldt) {
        // A scroll of one scroller is pushed to every other registered scroller with
        // smoothScrollTo, so the header and all live rows share one horizontal offset.
        for (CHScrollView scrollView : mHScrollViews) {
            //防止重复滑动
            if (who != scrollView) {
                //滑动同步
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    @Override
    public HorizontalScrollView getCurScrollView() {
        return mCurScrollView;
    }

    @Override
    public void setCurScrollView(HorizontalScrollView scrollView) {
        mCurScrollView = scrollView;
    }

    /**
     * Posts the product modes to the parameter URL in the background and hands the parsed result
     * back to the UI. The constructor registers the task with mTaskTracker.
     */
    private class ProdDetailQueryTask extends
            ParallelTask<Object, String, ProdContrastParamResult> {

        public ProdDetailQueryTask() {
            super(mTaskTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            /**显示加载动画。*/
            showLoading();
        }

        @Override
        public ProdContrastParamResult doInBackground(Object... params) {
            String url = URLs.getProdListParamUrls();
            HttpUtils http = new HttpUtils();
            ProdContrastParamResult result;

            try {
                RequestParams requestParam = getQueryDetailParams();

                // sendSync blocks the calling thread; here it runs inside doInBackground.
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod
                        .POST, url, requestParam);
                String json = stream.readString();
                LOGGER.debug("查询产品参数详情响应信息：" + json);
                result = JsonUtils.parseT(json, ProdContrastParamResult.class);
            } catch (Exception e) {
                LOGGER.error("查询产品参数详情响应信息：" + e);
                // Any failure, including encoding, network or parse errors, yields null, which
                // onSuccess turns into the prompt view.
                result = null;
            }

            return result;
        }

        @Override
        public void onSuccess(ProdContrastParamResult result) {
            /**隐藏进度条*/
            hideLoading();

            // Three outcomes show the prompt: a null result, isOk false, or an empty parameter
            // list. Only a non-empty list replaces mContrastParamList and rebuilds the rows.
            if (result != null) {

                if (result.isOk()) {
                    hidePrompt();

                    ArrayList<ProdContrastParam> paramList = result
                            .getParamList();

                    if (StringUtils.isNotEmpty(paramList)) {
                        mContrastParamList.clear();

                        /**重新排序后的结果。*/
                        mContrastParamList.addAll(resortParamList(paramList));
                        updateParamList();
                    } else {
                        showPrompt();
                    }
                } else {
                    showPrompt();
                }
            } else {
                showPrompt();
            }
        }
    }

    private ArrayList<ProdContrastParam> resortParamList(ArrayList<ProdContrastParam> paramList) {
        // Reorders server entries to follow mProdList, so that entry i matches product i and the
        // fixed rows' columns. Entries whose mode matches no product are dropped, and several
        // entries for one mode stay adjacent. Returns an empty list when either input is empty.
        ArrayList<ProdContrastParam> resortParamList = new ArrayList<>();

        if (!StringUtils.isEmpty(paramList) && !StringUtils.isEmpty(mProdList)) {
            for (ProdBrief prodBrief : mProdList) {
                for (ProdContrastParam prodContrastParam : paramList) {
                    if (prodBrief.getProdMode().equals(prodContrastParam
                            .getProdMode())) {
                        resortParamList.add(prodContrastParam);
                    }
                }
            }
        }
        return resortParamList;
    }

    private RequestParams getQueryDetailParams() throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();

        // The filter's includes map ProdBrief to the single property prodMode, so only each
        // product's mode is selected for serialization. The resulting JSON goes in the POST body
        // under the name wd.
        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();
        filter.setIncludes(new HashMap<Class<?>, String[
                ]>() {{
            put(ProdBrief.class, new String[]{"prodMode"});
        }});

        String json = JSON.toJSONString(mProdList, filter);
        requestParam.addBodyParameter("wd", json);
        return requestParam;
    }

    /**
     * Shows one list row per ProdCustParam: a title, plus one 100dp text cell per value inside a
     * CHScrollView that is registered for scroll sync.
     */
    class ScrollAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<ProdCustParam> datas;

        public ScrollAdapter(Context context, ArrayList<ProdCustParam> datas) {
            this.context = context;
            // Holds the list it is given, not a copy; in show-all mode that list is mCustParamList
            // itself.
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas != null ? datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProdCustParam itemData = datas.get(position);
            ViewHolder holder;
            // A recycled view whose cell count differs from this row's is discarded, and its
            // scroller is unregistered so it no longer takes part in scroll sync.
            if (convertView != null && ((ViewHolder) convertView.getTag()).views.length
                    != itemData.size()) {
                mHScrollViews.remove(convertView.findViewById(R.id.item_scroll));
                convertView = null;
            }
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout
                        .prod_contrast_scrollitem, null);

                // Registered before the row is filled, so the new row picks up the header's
                // current offset.
                addHViews((CHScrollView) convertView.findViewById(R.id
                        .item_scroll));
                holder.itemContainer = (LinearLayout) convertView
                        .findViewById(R
                                .id.item_data_container);
                holder.title = (TextView)
                        convertView.findViewById(R.id.item_title);

                // The cell count is fixed from the row that first inflates this view. A recycled
                // view is reused only when that count matches the current row's size(), so the
                // loop below reads holder.views by size(). The column count only changes through
                // removal, and removal also sets a new adapter.
                holder.views = new View[itemData.size()];

                for (int i = 0; i < itemData.size(); i++) {
                    View tv = LayoutInflater.from(context).inflate(R.layout
                            .prod_contrast_hlvitem, null);
                    holder.itemContainer.addView(tv, new LinearLayout
                            .LayoutParams(UnitUtils.dip2px
                            (ProdContrastActivity.this, 100),
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    holder.views[i] = tv;

                    if (i < itemData.size() - 1) {
                        View splitView = LayoutInflater.from(context)
                                .inflate(R.layout
                                .prod_compare_vertical_split_view, null);
                        // Same addView(child, width, height) overload as in the header: a 1-pixel
                        // divider is appended after each cell except the last.
                        holder.itemContainer.addView(splitView, 1, ViewGroup
                                .LayoutParams.MATCH_PARENT);
                    }
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //设置值不等的列表背景色。
            if (itemData.isAllAttrEqual()) {
                convertView.setBackgroundResource(R.color.white);
            } else {
                convertView.setBackgroundResource(R.color.param_not_equal);
            }

            holder.title.setText(itemData.getAttrName());

            // Only size() cells are filled, so a row shorter than the product count shows fewer
            // cells.
            for (int i = 0; i < itemData.size(); i++) {
                ((TextView) holder.views[i]).setText(itemData.getCustAttrs()
                        .get(i).getAttrValue());
            }
            return convertView;
        }

        class ViewHolder {
            public TextView title;
            public LinearLayout itemContainer;
            public View[] views;
        }
    }

    /**
     * One cell: the value shown, plus the mode of the product whose column it belongs to. Padding
     * cells leave both null.
     */
    private static class ProdCustAttr {
        private String prodMode;
        private String attrValue;

        public String getProdMode() {
            return prodMode;
        }

        public void setProdMode(String prodMode) {
            this.prodMode = prodMode;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }

    /**
     * One comparison row, keyed by attrId, with its cells in product column order.
     */
    private static class ProdCustParam {
        private String attrId;
        private String attrName;
        private ArrayList<ProdCustAttr> custAttrs;

        public String getAttrId() {
            return attrId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public ArrayList<ProdCustAttr> getCustAttrs() {
            return custAttrs;
        }

        public void setCustAttrs(ArrayList<ProdCustAttr> custAttrs) {
            this.custAttrs = custAttrs;
        }

        public int size() {
            // Zero when the cell list is absent or empty.
            return StringUtils.isEmpty(custAttrs) ? 0 : custAttrs.size();
        }

        /**
         * 判断每一条产品参数数据的属性值是否全部相同。
         */
        public boolean isAllAttrEqual() {
            // An empty row counts as not equal. Otherwise each value is compared with the first,
            // and two nulls count as equal. Example: [8MP, 8MP] gives true, [8MP, null] gives
            // false, and a single cell gives true.
            if (StringUtils.isEmpty(custAttrs)) {
                return false;
            } else {
                String custPreAttr = custAttrs.get(0).getAttrValue();

                for (int i = 1; i < custAttrs.size(); i++) {
                    String custNextAttr = custAttrs.get(i).getAttrValue();

                    if (custPreAttr != null) {
                        if (!custPreAttr.equals(custNextAttr)) {
                            return false;
                        }
                    } else {
                        if (custNextAttr != null) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        public boolean isAllAttrNull() {
            // True when no cell holds a non-empty value, and also when the row has no cells at
            // all.
            if (!StringUtils.isEmpty(custAttrs)) {
                for (int i = 0; i < custAttrs.size(); i++) {
                    String custCurAttr = custAttrs.get(i).getAttrValue();

                    if (StringUtils.isNotEmpty(custCurAttr)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tasks tracked for this activity, including the parameter query.
        mTaskTracker.cancelAll();
    }
}
