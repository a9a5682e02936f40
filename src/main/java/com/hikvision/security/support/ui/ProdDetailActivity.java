/*
 * Shows one product's details from a model code taken from the launching intent. On the first
 * resume it fetches the detail record in the background and fills an auto-scrolling image pager,
 * text fields, feature icons and a WebView description, while the parameter view loads its own
 * data from the same code. Header buttons go back, toggle the favourite state or open a share
 * popup, and a button adds the product to the user's list; favourite and add-to-list send
 * logged-out users to login instead. The fetched record in mProdDetail is shared by these actions:
 * favourite and share need it set first.
 */
package com.hikvision.security.support.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.common.util.ViewUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.ADAdapter;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdDetail;
import com.hikvision.security.support.bean.ProdImg;
import com.hikvision.security.support.bean.SceneProduct;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.common.util.UIHelper;
import com.hikvision.security.support.dialog.LoadingDialog;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.ComplexPropertyPreFilter;
import com.hikvision.security.support.json.ProdDetailResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.share.QQController;
import com.hikvision.security.support.share.QQShareContent;
import com.hikvision.security.support.share.SharePopupWindow;
import com.hikvision.security.support.share.WXController;
import com.hikvision.security.support.share.WXShareContent;
import com.hikvision.security.support.widget.AutoScrollViewPager;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.ProdDetailParamView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 产品详情
 *
 * @类名 ProdDetailActivity
 */
public class ProdDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final Logger LOGGER = Logger.getLogger(LoginActivity.class);

    /**
     * Passed to the detail query and add-to-list tasks so onDestroy can cancel them with one call;
     * the favourite task is not given it.
     */
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

    private HeaderMenu mHeaderMenu;

    private AutoScrollViewPager vpAd;
    private ADAdapter adAdapter;
    private CirclePageIndicator circlePageIndicator;

    private TextView mTvProdMode;
    private TextView mTvProdName;
    private TextView mTvProdPrice;
    private TextView mTvProdFeature;
    private ImageView mIvSupportAudio;
    private ImageView mIvSupportWifi;
    private Button mBtnAddList;

    private RadioGroup rgProdDetail;
    private RadioButton rbProdDesc;
    private RadioButton rbProdParam;
    private WebView mWvProdDesc;
    private ProdDetailParamView mLtProdParam;

    private String mProdMode;
    private ProdDetail mProdDetail;
    /**
     * Same list instance the ad adapter was built with, so appending here and calling
     * notifyDataSetChanged is how images reach the pager. It stays empty until a detail result
     * arrives.
     */
    private ArrayList<View> mAdViewList = new ArrayList<View>();

    /**
     * True only until the first onResume clears it, so the detail and parameter queries run once
     * per activity instance, not every time the screen returns to the foreground.
     */
    private boolean onResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prod_detail_view);

        // Order matters: mProdMode must be resolved before onResume queries with it, views must be
        // found before listeners are attached to them, and checkDefault runs after initListener so
        // the checked-change listener is already in place when the description tab is selected.
        resolveIntent();
        initHeader();
        initView();
        initData();
        initListener();
        checkDefault();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the queries start, so a later resume, even while the first
        // query is still running, does not start a second query that would add the images to the
        // pager again.
        if (onResume) {
            onResume = false;
            // 查询产品详情
            new ProdDetailQueryTask().executeParallel();
            // 查询产品参数
            mLtProdParam.doLoadParam(mProdMode);
        }
    }

    /**
     * Prefers the plain "prodMode" string extra. Only when that is empty does it read the JSON in
     * the "key_data_json" extra, for example {"prodMode":"A1"} gives "A1". With no extras at all
     * mProdMode stays as the extra returned.
     */
    private void resolveIntent() {
        this.mProdMode = getIntent().getStringExtra("prodMode");
        if (StringUtils.isEmpty(this.mProdMode)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) return;
            String prodModeJson = bundle.getString("key_data_json", "");
            this.mProdMode = JSON.parseObject(prodModeJson).getString("prodMode");
        }
    }

    private void initHeader() {
        this.mHeaderMenu = new HeaderMenu(this.getWindow());
        this.mHeaderMenu.setLeftBG(R.drawable.back);
        this.mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.mHeaderMenu.setExtraBG(R.drawable.collect);
        this.mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SecurityApplication.getInstance().isLogin()) {
                    if (mProdDetail != null) {
                        // The button stays disabled until CollectProdTask.onSuccess re-enables it,
                        // so repeated taps cannot start overlapping toggle requests.
                        mHeaderMenu.setExtraEnabled(false);
                        // The direction comes from the locally stored collected flag, which
                        // CollectProdTask.onSuccess flips after each successful request, so the
                        // next tap sends the opposite action.
                        if (mProdDetail.isCollected()) {
                            // 取消收藏
                            new CollectProdTask(CollectProdTask.CANCEL_COLLECT).executeParallel();
                        } else {
                            // 收藏
                            new CollectProdTask(CollectProdTask.SUBMIT_COLLECT).executeParallel();
                        }
                    } else {
                        ToastUtils.showShort(ProdDetailActivity.this, "产品信息异常，无法收藏或取消");
                    }
                } else {
                    Redirect.startLogin(ProdDetailActivity.this);
                }
            }
        });
        this.mHeaderMenu.setRightBG(R.drawable.share);
        this.mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProdDetail == null) {
                    ToastUtils.showLong(ProdDetailActivity.this, "无分享数据");
                } else {
                    // Sharing needs a non-empty page URL; it becomes the target link of both share
                    // contents built below.
                    String htmlUrl = mProdDetail.getHtmlUrl();
                    if (StringUtils.isEmpty(htmlUrl)) {
                        ToastUtils.showLong(ProdDetailActivity.this, "无分享链接");
                    } else {
                        // Both contents get the same title, description and target URL; the first
                        // takes a local image file and the second a list of image URLs, each from
                        // the detail record.
                        WXShareContent wxShareContent = new WXShareContent();
                        wxShareContent.setTitle(mProdDetail.getProdName());
                        wxShareContent.setDesc(mProdDetail.getShareDesc());
                        wxShareContent.setImageFile(mProdDetail.getImageFile());
                        wxShareContent.setTargetUrl(mProdDetail.getHtmlUrl());
                        WXController wxController = new WXController(ProdDetailActivity.this, wxShareContent);

                        QQShareContent qqShareContent = new QQShareContent();
                        qqShareContent.setImageUrls(mProdDetail.getImageUrls());
                        qqShareContent.setTitle(mProdDetail.getProdName());
                        qqShareContent.setSummary(mProdDetail.getShareDesc());
                        qqShareContent.setTargetUrl(mProdDetail.getHtmlUrl());
                        QQController qqController = new QQController(ProdDetailActivity.this, qqShareContent);

                        SharePopupWindow sharePopupWindow = new SharePopupWindow(ProdDetailActivity.this, wxController, qqController);
                        sharePopupWindow.show();
                    }
                }
            }
        });
    }

    private void initView() {
        this.vpAd = (AutoScrollViewPager) findViewById(R.id.vp_ad);
        this.vpAd.setSlideBorderMode(2);
        this.adAdapter = new ADAdapter(ProdDetailActivity.this, this.mAdViewList);
        this.vpAd.setAdapter(this.adAdapter);
        // 开始自动滚动
        this.vpAd.startAutoScroll();
        // 圆形指示器
        this.circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // Binds the dot indicator to the pager so it follows page changes, including those made by
        // auto scroll.
        this.circlePageIndicator.setViewPager(this.vpAd);
        this.circlePageIndicator.setCurrentItem(adAdapter.getCount() - 1);

        this.mTvProdMode = (TextView) findViewById(R.id.prod_mode);
        this.mTvProdName = (TextView) findViewById(R.id.prod_name);
        this.mTvProdPrice = (TextView) findViewById(R.id.prod_price);
        this.mTvProdFeature = (TextView) findViewById(R.id.prod_feature);
        this.mIvSupportAudio = (ImageView) findViewById(R.id.support_audio);
        this.mIvSupportWifi = (ImageView) findViewById(R.id.support_wifi);
        this.mBtnAddList = (Button) findViewById(R.id.btn_add_tolist);
        this.rgProdDetail = (RadioGroup) findViewById(R.id.rg_prod_detail);
        this.rbProdDesc = (RadioButton) findViewById(R.id.rb_prod_desc);
        this.rbProdParam = (RadioButton) findViewById(R.id.rb_prod_param);
        this.mLtProdParam = (ProdDetailParamView) findViewById(R.id.lt_prod_param);

        // The WebView is set up last, and onDestroy later destroys it and clears the field.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        this.mWvProdDesc = (WebView) findViewById(R.id.wv_prod_desc);
        this.mWvProdDesc.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存
        this.mWvProdDesc.getSettings().setDomStorageEnabled(true);
        this.mWvProdDesc.getSettings().setLoadsImagesAutomatically(true);// 自动加载图片
        this.mWvProdDesc.getSettings().setBlockNetworkImage(false);// 不阻止加载网络图片
        this.mWvProdDesc.getSettings().setUseWideViewPort(true);// 是否使用预设的ViewPort（wide viewport）
        this.mWvProdDesc.getSettings().setLoadWithOverviewMode(true);// 是否按照概览模式加载页面（zoomed out to fit the screen width in the
        // WebView）
        this.mWvProdDesc.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置布局算法
        this.mWvProdDesc.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.mWvProdDesc.getSettings().setJavaScriptEnabled(true);// 让WebView能够执行Javascript
        this.mWvProdDesc.setWebChromeClient(new WebChromeClient());
        // Exposes a HikJavascript instance to scripts in the loaded page under the name "jsApi";
        // this only works because JavaScript is enabled just above.
        this.mWvProdDesc.addJavascriptInterface(new HikJavascript(this), "jsApi");
        this.mWvProdDesc.setWebViewClient(new HikJavascript.MyWebViewClient());
    }

    /**
     * Selecting the description tab lets the checked-change listener show the WebView and hide the
     * parameter view.
     */
    private void checkDefault() {
        this.rbProdDesc.setChecked(true);
    }

    /**
     * 清理分离的view
     */
    private void cleanupDetachedViews() {
        // Nulling the field after destroy matters: values() checks it before loadUrl, so a detail
        // result that arrives after destruction does not touch the destroyed WebView.
        if (this.mWvProdDesc != null) {
            this.mWvProdDesc.destroy();
            this.mWvProdDesc = null;
        }
    }

    private void initData() {

    }

    private void initListener() {
        this.mBtnAddList.setOnClickListener(this);
        this.rgProdDetail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two tab ids are handled; any other checked id falls through and changes
                // nothing.
                switch (checkedId) {
                    case R.id.rb_prod_desc:
                        // 产品描述
                        mWvProdDesc.setVisibility(View.VISIBLE);
                        mLtProdParam.setVisibility(View.GONE);
                        break;
                    case R.id.rb_prod_param:
                        // 产品参数
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mLtProdParam.setVisibility(View.VISIBLE);
                                mWvProdDesc.setVisibility(View.GONE);
                            }
                        });

                        ScrollView scrollView = (ScrollView) findViewById(R.id.sv_prod_detail);
                        // The target is the current vertical offset, so the scroll view is asked
                        // to stay where it is while the visible pane changes.
                        scrollView.smoothScrollTo(0, scrollView.getScrollY());

                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cleanupDetachedViews();
        // Cancels only tasks registered with mTaskTracker; the favourite task was created without
        // it.
        this.mTaskTracker.cancelAll();
    }

    /**
     * Does nothing for a null record. Images are appended, not replacing earlier ones, which
     * relies on the query running only once per instance.
     */
    private void values(ProdDetail prodDetail) {
        if (prodDetail != null) {
            ArrayList<ProdImg> imgs = prodDetail.getImages();
            if (StringUtils.isNotEmpty(imgs)) {
                mAdViewList.addAll(getProdImgViewList(imgs));
                this.adAdapter.notifyDataSetChanged();
            }

            // Sets the header icon from the server's collected flag, matching the flag the
            // favourite button reads on its next tap.
            if (prodDetail.isCollected()) {
                this.mHeaderMenu.setExtraBG(R.drawable.collect_f);
            } else {
                this.mHeaderMenu.setExtraBG(R.drawable.collect);
            }

            ViewUtils.setText(this.mTvProdMode, prodDetail.getProdMode());
            ViewUtils.setText(this.mTvProdName, prodDetail.getProdName());

            // Price rules: hidden when logged out; showPrice 1 formats maintenance_for_price with
            // the high price, or hides it when that is empty; showPrice 2 shows the string with no
            // argument; any other value hides it. Example: logged in, showPrice 1, high price "99"
            // shows the string formatted with "99".
            if (SecurityApplication.getInstance().isLogin()) {
                if (prodDetail.getShowPrice() == 1) {
                    if (prodDetail.isHighPriceEmpty()) {
                        ViewUtils.setVisibilitySafe(this.mTvProdPrice, View.GONE);
                    } else {
                        ViewUtils.setText(this.mTvProdPrice, getString(R.string.maintenance_for_price, prodDetail.getHighPrice()));
                    }
                } else if (prodDetail.getShowPrice() == 2) {
                    ViewUtils.setText(this.mTvProdPrice, getString(R.string.maintenance_for_price));
                } else {
                    ViewUtils.setVisibilitySafe(this.mTvProdPrice, View.GONE);
                }
            } else {
                ViewUtils.setVisibilitySafe(this.mTvProdPrice, View.GONE);
            }

            if (StringUtils.isNotEmpty(prodDetail.getKeys())) {
                ViewUtils.setVisibilitySafe(this.mTvProdFeature, View.VISIBLE);
                ViewUtils.setText(this.mTvProdFeature, prodDetail.getKeys());
            } else {
                ViewUtils.setVisibilitySafe(this.mTvProdFeature, View.GONE);
            }

            // The audio and Wi-Fi icons are only ever made visible here, never hidden, so when a
            // flag is false the icon keeps its layout visibility.
            if (prodDetail.isAudio()) {
                this.mIvSupportAudio.setVisibility(View.VISIBLE);
            }

            if (prodDetail.isWifi()) {
                this.mIvSupportWifi.setVisibility(View.VISIBLE);
            }

            // The description page is loaded only when a URL is present and the WebView has not
            // been destroyed.
            if (StringUtils.isNotEmpty(prodDetail.getHtmlUrl())) {
                if (this.mWvProdDesc != null) {
                    this.mWvProdDesc.loadUrl(prodDetail.getHtmlUrl());
                }
            }
        }
    }

    /**
     * userId is sent only for a logged-in user and carries the user name; prodMode is always sent,
     * even if it could not be resolved from the intent.
     */
    private RequestParams getQueryDetailParams() throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();

        if (SecurityApplication.getInstance().isLogin()) {
            requestParam.addBodyParameter("userId", SecurityApplication.getInstance().getUserName());
        }

        requestParam.addBodyParameter("prodMode", this.mProdMode);

        return requestParam;
    }

    /**
     * Builds a single product entry with the current model and quantity 1, serializes it with
     * JsonUtils.toStr and sends it as the "wd" body field.
     */
    private RequestParams getSubmitListParams() throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();

        SceneProduct product = new SceneProduct();
        ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();
        filter.setIncludes(new HashMap<Class<?>, String[]>() {
            {
                put(ProdBrief.class, new String[]{"prodMode", "prodNum"});
            }
        });
        product.setProdMode(mProdMode);
        product.setProdNum(1);

        String json = JsonUtils.toStr(product);
        requestParam.addBodyParameter("wd", json);

        return requestParam;
    }

    /**
     * The user name goes in the "mobile" field, type is fixed at 2, and the model code is the
     * collected id. action must be CollectProdTask.SUBMIT_COLLECT (1) or CANCEL_COLLECT (2), as
     * the inline comment says.
     */
    private RequestParams getCollectProdParams(int action) throws UnsupportedEncodingException {
        RequestParams requestParam = new RequestParams();

        requestParam.addBodyParameter("mobile", SecurityApplication.getInstance().getUserName());
        requestParam.addBodyParameter("type", String.valueOf(2));
        requestParam.addBodyParameter("collectId", mProdMode);
        requestParam.addBodyParameter("action", String.valueOf(action)); // 1添加  2取消

        return requestParam;
    }

    /**
     * Produces one image view per ProdImg, in list order, from each item's resource path; a null
     * or empty list yields an empty list.
     */
    private ArrayList<View> getProdImgViewList(ArrayList<ProdImg> adList) {
        ArrayList<View> viewList = new ArrayList<View>();
        if (StringUtils.isNotEmpty(adList)) {
            for (int i = 0; i < adList.size(); i++) {
                viewList.add(createAdItem(adList.get(i).getResPath()));
            }
        }
        return viewList;
    }

    private View createAdItem(String url) {
        ImageView view = (ImageView) View.inflate(this, R.layout.main_ad_item, null);
        // R.drawable.ad1 is passed to the loader as its default image for this view.
        LoadImageUtils.loadImage(this, url, view, R.drawable.ad1);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_add_tolist:
                // Not logged in means the user is sent to login and no request is made; the user
                // has to tap again afterwards.
                if (SecurityApplication.getInstance().isLogin()) {
                    new SubmitListTask().executeParallel();// 加清单
                } else {
                    Redirect.startLogin(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a wait dialog before the request, runs a synchronous POST off the UI thread, and on
     * completion hides the dialog and either fills the screen or shows a message.
     */
    private class ProdDetailQueryTask extends ParallelTask<Object, String, ProdDetailResult> {

        LoadingDialog dialog;

        public ProdDetailQueryTask() {
            super(ProdDetailActivity.this.mTaskTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = UIHelper.showWait(ProdDetailActivity.this);
        }

        @Override
        public ProdDetailResult doInBackground(Object... params) {
            String url = URLs.getProdDetailUrls();
            // A fresh HttpUtils per request; unlike the list and favourite tasks, no cookie store
            // is set on it.
            HttpUtils http = new HttpUtils();

            ProdDetailResult result;
            try {
                RequestParams requestParam = getQueryDetailParams();
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParam);
                String json = stream.readString();
                LOGGER.debug("查询产品详情响应信息：" + json);
                result = JsonUtils.parseT(json, ProdDetailResult.class);
            } catch (Exception e) {
                LOGGER.error("查询产品详情响应信息：" + e);
                result = null;
            }
            return result;
        }

        @Override
        public void onSuccess(ProdDetailResult result) {
            // The dialog is hidden first so it closes on every outcome, including a null result.
            UIHelper.hideWait(ProdDetailActivity.this, this.dialog);
            if (result != null) {
                if (result.isOk()) {
                    // The field is assigned before the null check, so a successful response
                    // without a detail leaves mProdDetail null and the favourite and share buttons
                    // keep refusing.
                    ProdDetailActivity.this.mProdDetail = result.getProdDetail();
                    if (ProdDetailActivity.this.mProdDetail != null) {
                        values(ProdDetailActivity.this.mProdDetail);
                    } else {
                        ToastUtils.showShort(ProdDetailActivity.this, "未查询到产品详情数据");
                    }
                } else {
                    // A non-OK response shows the server's own message.
                    ToastUtils.showShort(ProdDetailActivity.this, result.getMessage());
                }
            } else {
                ToastUtils.showShort(ProdDetailActivity.this, R.string.server_busy_error);
            }
        }
    }

    /**
     * 加入清单
     *
     * @类名 SubmitListTask
     */
    private class SubmitListTask extends HttpAsyncTask<Object, String, Base> {

        /**
         * Registered with mTaskTracker, so onDestroy cancels it; the third constructor argument is
         * true here and false for CollectProdTask.
         */
        public SubmitListTask() {
            super(ProdDetailActivity.this.mTaskTracker, ProdDetailActivity.this, true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Base doInBackground(Object... params) {
            String url = URLs.getSubmitProdListUrls();
            HttpUtils http = new HttpUtils();

            Base base;
            try {
                // Uses the application-wide cookie store for this request, which the detail query
                // does not do.
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                RequestParams requestParam = getSubmitListParams();
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParam);
                String json = stream.readString();
                LOGGER.debug("提交清单响应信息：" + json);
                // Parsed as the plain Base type, since only the OK flag and message are read from
                // the response.
                base = JsonUtils.parseT(json, Base.class);
            } catch (Exception e) {
                LOGGER.error("提交清单响应信息：" + e);
                base = null;
            }
            return base;
        }

        @Override
        public void onSuccess(Base result) {
            // The base class handler runs before any toast is shown here.
            super.onSuccess(result);
            if (result != null) {
                if (result.isOk()) {
                    ToastUtils.showShort(ProdDetailActivity.this, "清单添加成功");
                } else {
                    ToastUtils.showShort(ProdDetailActivity.this, result.getMessage());
                }
            } else {
                ToastUtils.showShort(ProdDetailActivity.this, R.string.server_busy_error);
            }
        }
    }

    /**
     * 收藏
     *
     * @类名 CollectProdTask
     */
    private class CollectProdTask extends HttpAsyncTask<Object, String, Base> {

        /**
         * These values are sent unchanged as the request's action field, so they must match what
         * getCollectProdParams documents: 1 adds, 2 cancels.
         */
        public static final int SUBMIT_COLLECT = 1;
        public static final int CANCEL_COLLECT = 2;

        private int action = SUBMIT_COLLECT;

        public CollectProdTask(int action) {
            // No tracker is passed, so onDestroy's cancelAll does not cover this task.
            super(null, ProdDetailActivity.this, false);
            this.action = action;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows a progress toast that matches the requested direction before the request
            // starts.
            if (this.action == SUBMIT_COLLECT) {
                ToastUtils.showShort(ProdDetailActivity.this, "收藏中，请稍等...");
            } else {
                ToastUtils.showShort(ProdDetailActivity.this, "取消中，请稍等...");
            }
        }

        @Override
        public Base doInBackground(Object... params) {
            String url = URLs.getCollectUrls();
            HttpUtils http = new HttpUtils();

            Base base;
            try {
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                // The action chosen at construction is the only thing that differs between adding
                // and cancelling requests.
                RequestParams requestParam = getCollectProdParams(this.action);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParam);
                String json = stream.readString();
                LOGGER.debug("收藏响应信息：" + json);
                base = JsonUtils.parseT(json, Base.class);
            } catch (Exception e) {
                LOGGER.error("收藏响应信息：" + e);
                base = null;
            }
            return base;
        }

        @Override
        public void onSuccess(Base result) {
            super.onSuccess(result);

            // Re-enabled on every outcome, undoing the disable in the header click handler so the
            // user can try again after a failure.
            mHeaderMenu.setExtraEnabled(true);

            if (result != null) {
                if (result.isOk()) {
                    if (this.action == SUBMIT_COLLECT) {
                        mHeaderMenu.setExtraBG(R.drawable.collect_f);
                        // mProdDetail is non-null here because the click handler only starts this
                        // task when it is set. Updating the flag keeps the next tap's direction in
                        // step with the icon.
                        mProdDetail.setCollected(true);
                        ToastUtils.showShort(ProdDetailActivity.this, "收藏成功");
                    } else {
                        mHeaderMenu.setExtraBG(R.drawable.collect);
                        mProdDetail.setCollected(false);
                        ToastUtils.showShort(ProdDetailActivity.this, "取消成功");
                    }
                    // Posts RefreshEvent(1) on the default EventBus after either successful
                    // action, so subscribers elsewhere learn the favourites changed.
                    EventBus.getDefault().post(new RefreshEvent(1));
                } else {
                    ToastUtils.showShort(ProdDetailActivity.this, result.getMessage());
                }
            } else {
                // A null result means the request or parsing failed; the flag and icon are left
                // unchanged.
                ToastUtils.showShort(ProdDetailActivity.this, R.string.server_busy_error);
            }
        }
    }

}
