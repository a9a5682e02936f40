/*
 * Shows a side-by-side comparison table for products whose SKU ids arrive in the intent extra
 * "ids". onCreate calls readArguments, which starts ContrastLoadTask before the views and adapter
 * are bound, so the task's result handling depends on loadingView and contrastAdapter being set by
 * the time the result arrives. The task fetches the data by POST for b2b mode or by GET otherwise,
 * and parses it with fastjson. onSuccess then builds one column per product and an ordered,
 * deduplicated set of attribute names. populateTable fills a full matrix with one row per
 * attribute, then keeps a second matrix holding only the rows whose values differ. The two tabs
 * switch the adapter between these matrices, and the allShown/diffShown flags make a tap on the
 * tab already active do nothing.
 */
package com.hikvision.security.support.product.contrast;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ContrastModelBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.widget.excelpanel.ExcelPanel;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.account.AccountManager;
import app.support.module.main.contrast.adapter.ContrastAdapter;
import app.support.module.main.model.ContrastItem;
import app.support.nav.task.AuthAwareTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品对比界面
 */
public class ContrastProductsActivity extends NewBaseActivity implements View.OnClickListener {

    public ImageView backButton;
    /**
     * Rows follow the order of attrItems and columns follow productItems. Stays null until
     * populateTable runs.
     */
    public List<List<ContrastItem>> attrValueMatrix;
    public List<ContrastItem> attrItems = new ArrayList<>();
    /**
     * Paired with diffShown, and exactly one of the two is true. The full table is the starting
     * view.
     */
    public boolean allShown = true;
    public ExcelPanel excelPanel;
    public TextView allTab, diffTab;
    public ContrastAdapter contrastAdapter;

    public View indicatorView;
    public LinearLayout loadingView; // 加载动画

    /**
     * 任务配置
     */
    public ParallelTask.TaskManager taskConfig = new ParallelTask.TaskManager();

    /**
     * 商品属性名
     */
    public Map<String, String> attrNames = new LinkedHashMap<>();
    /**
     * 对比的产品
     */
    public List<ContrastItem> productItems = new ArrayList<>();
    /**
     * Scratch set that populateTable reuses for each row. Only the keys matter; the values are
     * always "".
     */
    public Map<String, String> distinctValues = new HashMap<>();
    public boolean b2bMode;
    public String skuIds;
    /**
     * Holds the same row list objects as attrValueMatrix, not copies. Index k lines up with
     * diffItems index k.
     */
    public List<List<ContrastItem>> diffValueMatrix;
    public List<ContrastItem> diffItems = new ArrayList<>();
    public boolean diffShown;

    /**
     * Must run after bindViews, because excelPanel is assigned there, and after readArguments,
     * because it reads b2bMode.
     */
    public final void initAdapter() {
        contrastAdapter = new ContrastAdapter(this);
        contrastAdapter.setB2bMode(b2bMode);
        excelPanel.setAdapter(contrastAdapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_diff:
                // Acts only while the full tab is active. The indicator slides from 0 to the full
                // tab's width, for example 0→180 px when allTab is 180 px wide.
                if (allShown) {
                    slideIndicator(indicatorView, 0, allTab.getWidth());
                    diffTab.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38));
                    allTab.setTextColor(ContextCompat.getColor(this, R.color.text_dark2));
                    diffShown = true;
                    allShown = false;
                    contrastAdapter.update(diffItems, productItems, diffValueMatrix);
                }
                break;
            case R.id.btn_all:
                // Reverse of the diff case: the slide runs from allTab's width back to 0, and the
                // adapter gets the full row set again.
                if (diffShown) {
                    slideIndicator(indicatorView, allTab.getWidth(), 0);
                    allTab.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38));
                    diffTab.setTextColor(ContextCompat.getColor(this, R.color.text_dark2));
                    allShown = true;
                    diffShown = false;
                    contrastAdapter.update(attrItems, productItems, attrValueMatrix);
                }
                break;
        }
        // Runs for every click that reaches this method, including back, after the switch has
        // finished.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrast_products);
        // Runs first, so the network request is already under way while the remaining views are
        // bound.
        readArguments();
        initTitleBar();
        bindViews();
        initAdapter();
        bindClickListeners();
    }

    /**
     * 初始化标题栏
     */
    public final void initTitleBar() {
        TextView titleTV = findViewById(R.id.tv_title);
        titleTV.setText("对比详情");
        //返回按钮
        backButton = findViewById(R.id.img_back);
    }

    /**
     * 为一些视图绑定点击事件
     */
    public final void bindClickListeners() {
        allTab.setOnClickListener(this);
        diffTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 绑定视图
     */
    public final void bindViews() {
        excelPanel = findViewById(R.id.content_container);
        allTab = findViewById(R.id.btn_all);
        diffTab = findViewById(R.id.btn_diff);
        indicatorView = findViewById(R.id.indicator);
        loadingView = findViewById(R.id.loading_view);
    }

    /**
     * 读取参数
     */
    public final void readArguments() {
        Bundle bundle = getIntent().getExtras();
        // true 表示b2b模式
        b2bMode = AccountManager.INSTANCE.isExpired();
        if (null != bundle) {
            skuIds = bundle.getString("ids");
            // 去掉末尾的分隔符
            skuIds = skuIds.substring(0, skuIds.length() - 1);
            new ContrastLoadTask().executeParallel(skuIds);
        }
    }

    /**
     * 取数据的异步任务
     */
    private class ContrastLoadTask extends AuthAwareTask<String, Void, ContrastModelBean> {

        public ContrastLoadTask() {
            super(taskConfig, ContrastProductsActivity.this, false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onCancelled(ContrastModelBean contrastModelBean) {
            super.onCancelled(contrastModelBean);
        }

        @Override
        public void onSuccess(ContrastModelBean contrastModelBean) {
            super.onSuccess(contrastModelBean);
            // A null result comes from doInBackground's catch block, so the spinner is hidden and
            // a generic error toast is shown.
            if (null == contrastModelBean) {
                // 系统异常,请稍后重试!
                loadingView.setVisibility(View.GONE);
                ToastUtils.showToast("系统异常,请稍后重试!");
                return;
            }

            // Code "0" means success. Any other code hides the spinner and shows the server's
            // message. On success, populateTable hides the spinner instead.
            if ("0".equals(contrastModelBean.getCode())) {
                // Adds one product column per data entry, in response order. Because attrNames is
                // a LinkedHashMap, attribute names keep their first-seen order and repeats are
                // dropped. For example, products with [color, size] and [size, weight] give the
                // rows color, size, weight.
                for (int i = 0; i < contrastModelBean.getData().size(); i++) {
                    ContrastItem item = new ContrastItem();
                    item.setName(contrastModelBean.getData().get(i).getSkuBean().getName());
                    item.setImage(contrastModelBean.getData().get(i).getImage());
                    item.setPicUrl(contrastModelBean.getData().get(i).getSkuBean().getPicUrl());
                    productItems.add(item);
                    for (int j = 0; j < contrastModelBean.getData().get(i).getAttrList().size(); j++) {
                        attrNames.put(contrastModelBean.getData().get(i).getAttrList().get(j).getName(), "");
                    }
                }
                populateTable(attrNames, contrastModelBean);
            } else {
                loadingView.setVisibility(View.GONE);
                ToastUtils.showToast(contrastModelBean.getMessage());
            }
        }

        @Override
        public ContrastModelBean doInBackground(String... strings) {
            // Runs off the main thread, and sendSync blocks until the response stream is
            // available.
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            try {
                String code = strings[0];
                RequestParams requestParams = new RequestParams();
                // In b2b mode, the access token and skuIds go in a POST body. Otherwise skuIds
                // goes in the GET query string. Both branches parse the reply into the same bean
                // type.
                if (b2bMode) {
                    // b2b用户
                    String url = URLs.getContrastProductsB2B();
                    requestParams.addBodyParameter("accessToken",
                            AccountManager.INSTANCE.getAuthorizationHeader());
                    requestParams.addBodyParameter("skuIds", code);
                    ResponseStream responseStream =
                            httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                    return JSON.parseObject(responseStream.readString(), ContrastModelBean.class);
                } else {
                    // 普通用户
                    String url = URLs.getContrastProducts();
                    requestParams.addQueryStringParameter("skuIds", code);
                    ResponseStream responseStream =
                            httpUtils.sendSync(HttpRequest.HttpMethod.GET, url, requestParams);
                    return JSON.parseObject(responseStream.readString(), ContrastModelBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 根据数据填充对比表格
     *
     * @param attrNames 所有产品的属性名,按插入顺序去重
     */
    public final void populateTable(Map<String, String> attrNames, ContrastModelBean contrastModelBean) {
        // First pass: one header item per attribute name, in attrNames' iteration order.
        Iterator it = attrNames.keySet().iterator();
        // 先填充属性
        while (it.hasNext()) {
            ContrastItem item = new ContrastItem();
            // 哈希表的key就是产品属性名
            item.setAttrName((String) it.next());
            attrItems.add(item);
        }

        // Second pass: each cell holds the value from that product's attrMap for the row's
        // attribute name.
        attrValueMatrix = new ArrayList<>();
        // 遍历属性
        for (int i = 0; i < attrItems.size(); i++) {
            // list下标代表行数
            List<ContrastItem> list = new ArrayList<>();
            // j代表列,即第几个产品
            for (int j = 0; j < productItems.size(); j++) {
                ContrastItem item = new ContrastItem();
                // A cell is added only when the column index exists in the response data, so a row
                // never holds more cells than there are data entries.
                if (j < contrastModelBean.getData().size()) {
                    // 保护
                    item.setValue(
                            contrastModelBean.getData().get(j).getAttrMap().get(attrItems.get(i).getAttrName()));
                    list.add(item);
                }
            }
            attrValueMatrix.add(list);
        }

        // The full table is shown and the spinner hidden before the diff rows are computed.
        // diffItems and diffValueMatrix only become complete once the loop below has finished.
        contrastAdapter.update(attrItems, productItems, attrValueMatrix);
        loadingView.setVisibility(View.GONE);

        // 再找出属性值有差异的行
        diffValueMatrix = new ArrayList<>();
        // i代表第几行
        for (int i = 0; i < attrValueMatrix.size(); i++) {
            // Cleared for each row so that its size counts that row's distinct values. For
            // example, "1080p", "1080p", "4MP" give 2 keys, so the row goes into the diff table.
            // Three equal values give 1 key and the row is left out. With a single product, no row
            // has more than one key, so the diff table stays empty.
            distinctValues.clear();
            // 如果产品列表中有一个产品对于该行有不同的属性值,那么他需要被放入diffValueMatrix容器中
            for (int j = 0; j < attrValueMatrix.get(i).size(); j++) {
                distinctValues.put(attrValueMatrix.get(i).get(j).getValue(), "");
            }
            if (distinctValues.size() > 1) {
                /* 说明有不同的产品属性值 */
                diffValueMatrix.add(attrValueMatrix.get(i));
                diffItems.add(attrItems.get(i));
            }
        }
    }

    /**
     * 滑动指示器
     *
     * @param v         view
     * @param fromXDelt startX
     * @param toXDelt   endX
     */
    public final void slideIndicator(View v, float fromXDelt, float toXDelt) {
        // The deltas are relative to the view's laid-out position. setFillAfter keeps the end
        // offset after the 300 ms run, and each new run starts from the given from value, not the
        // current offset, so callers pass matching endpoints.
        Animation trans = new TranslateAnimation(fromXDelt, toXDelt, 0, 0);
        trans.setDuration(300);
        trans.setFillAfter(true);
        v.startAnimation(trans);
    }
}
