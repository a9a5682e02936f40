/*
 * Shows the user's shopping list as two checkable lists, schemes and products, and lets the user
 * mark checked entries as purchased or unpurchased, delete them, or contact a seller about them.
 * QueryTask fetches the list and fills the two ArrayList fields that back the scheme and product
 * adapters. Every check change in either adapter recomputes the header action label, the delete
 * button state and the contact button label from both adapters together. MarkProcureTask,
 * DeleteProcureTask and ContactDistributorTask each build their request from the currently checked
 * ids. On success, the mark and delete tasks update the local lists and clear all checks rather
 * than reloading. Each task registers with one shared tracker, which onDestroy cancels, and
 * EventBus login or refresh events trigger a new query.
 */
package com.hikvision.security.support.ui;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.CheckAdapter;
import com.hikvision.security.support.adapter.PopupListAdapter;
import com.hikvision.security.support.adapter.ProcurementProdListAdapter;
import com.hikvision.security.support.adapter.ProcurementSchemeListAdapter;
import com.hikvision.security.support.bean.ProcurmentListResult;
import com.hikvision.security.support.bean.ProdPurchase;
import com.hikvision.security.support.bean.SchemeBrief;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.dialog.CustomDialog;
import com.hikvision.security.support.event.LoginEvent;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.ComplexPropertyPreFilter;
import com.hikvision.security.support.json.ContactDistributorReq;
import com.hikvision.security.support.json.ContactDistributorResult;
import com.hikvision.security.support.json.ProdBuyReq;
import com.hikvision.security.support.json.SchemeBuyReq;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.NoScrollListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：购物清单
 */
public class ProcurementListActivity extends BaseActivity {
    private final Logger LOGGER = Logger.getLogger(ProcurementListActivity.class);

    /**
     * Both containers contain a child with the id tv_group_name, so each group header must be
     * looked up inside its own container rather than through findViewById on the activity.
     */
    private LinearLayout mLtSchemeContainer;
    private LinearLayout mLtProdContainer;
    private TextView mTvSchemeGroupName;
    private TextView mTvProdGroupName;
    private NoScrollListView mLvSchemeList;
    private NoScrollListView mLvProdList;
    private Button mContactDistributor;
    private Button mDeleteProcure;
    private HeaderMenu mHeaderMenu;

    private ProcurementSchemeListAdapter mProcurementSchemeListAdapter;
    private ProcurementProdListAdapter mProcurementProdListAdapter;

    /**
     * These lists are passed to the two adapters in initAdapter. QueryTask and DeleteProcureTask
     * change them and then call notifyDataSetChanged on the matching adapter, and the isAll...
     * checks read item flags from them.
     */
    private ArrayList<SchemeBrief> procurmentSchemeList = new ArrayList<SchemeBrief>();
    private ArrayList<ProdPurchase> procurmentProdList = new ArrayList<ProdPurchase>();

    //异步任务跟踪，销毁时统一取消
    private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

    /**
     * This flag is true only until the first onResume. After that, reloads come only from
     * LoginEvent or RefreshEvent, so returning to this screen does not query again.
     */
    private boolean onResume = true;

    @Override
    protected void onCreate(Bundle arg0) {
        // EventBus registration here is paired with unregister in onDestroy. initView must run
        // first because initListener and initAdapter dereference the views it looks up.
        super.onCreate(arg0);
        setContentView(R.layout.procurement_list);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //避免多次触发
        if (onResume) {
            // The flag is cleared before the task starts, so only the first resume of this
            // activity instance ever runs QueryTask from here.
            onResume = false;
            new QueryTask().executeParallel();
        }
    }

    /**
     * 监听登录刷新
     *
     */
    public void onEvent(LoginEvent event) {
        // Any login event reloads the whole list; the event's contents are not read.
        new QueryTask().executeParallel();
    }

    /**
     * 监听刷新事件
     *
     */
    public void onEvent(RefreshEvent event) {
        // Only refresh events whose type is 0 reload the list; null events and any other type are
        // ignored.
        if (event != null && event.getType() == 0) {
            new QueryTask().executeParallel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        mLtSchemeContainer = (LinearLayout) findViewById(R.id.ll_scheme_container);
        mTvSchemeGroupName = (TextView) mLtSchemeContainer.findViewById(R.id.tv_group_name);
        mLvSchemeList = (NoScrollListView) findViewById(R.id.lv_scheme_list);
        mLtProdContainer = (LinearLayout) findViewById(R.id.ll_prod_container);
        mTvProdGroupName = (TextView) mLtProdContainer.findViewById(R.id.tv_group_name);
        mLvProdList = (NoScrollListView) findViewById(R.id.lv_prod_list);
        mContactDistributor = (Button) findViewById(R.id.btn_contact_distributor);
        mDeleteProcure = (Button) findViewById(R.id.btn_delete_procure);

        // Both actions start inactive because nothing is checked yet; the check listeners in
        // initAdapter enable the delete button and show the header action once an item is checked.
        mDeleteProcure.setEnabled(false);

        mTvSchemeGroupName.setText(getString(R.string.scheme_list));
        mTvProdGroupName.setText(getString(R.string.prod_list));

        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setTitle("购物清单");
        mHeaderMenu.toggleRight(View.GONE);

        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是需要执行标记购买还是取消标记
                ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                // The header action unmarks (status 0) only when every checked product and every
                // checked scheme is already purchased; otherwise it marks (status 1). For example,
                // one purchased product plus one unpurchased scheme passes the product test but
                // fails the scheme test, so the code falls through to MarkProcureTask(1). If
                // nothing is checked, both empty tests pass and status 0 is chosen, but the action
                // is hidden in that state.
                if (StringUtils.isEmpty(prodList) || isAllProdPurchased(prodList)) {
                    if (StringUtils.isEmpty(schemeList) || isAllSchemePurchased(schemeList)) {
                        //选中项目均已经标记为已经购买，执行取消标注
                        new MarkProcureTask(0).executeParallel();
                        return;
                    }
                }

                //执行标注为已经购买
                new MarkProcureTask(1).executeParallel();
            }
        });

        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcurementListActivity.this.finish();
            }
        });
    }

    private void initListener() {
        mLvSchemeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position maps directly to an adapter item, and the scheme detail
                // screen is opened with that scheme's id.
                SchemeBrief schemeBrief = (SchemeBrief) mProcurementSchemeListAdapter.getItem(i);
                Redirect.startShoppingDetail(ProcurementListActivity.this, schemeBrief.getId());
            }
        });
        mLvProdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ProdPurchase prodPurchase = (ProdPurchase) mProcurementProdListAdapter.getItem(i);
                // A urlType of 1 opens the native product detail by product model. Every other
                // value opens the item's htmlUrl in the web view.
                if (prodPurchase.getUrlType() == 1) {
                    Redirect.startProdDetail(ProcurementListActivity.this, prodPurchase.getProdMode());
                } else {
                    Redirect.startCordovaWebviewWithUrl(ProcurementListActivity.this, prodPurchase.getHtmlUrl());
                }
            }
        });

        mContactDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup decides between the location screen and the contact request; nothing
                // is sent until the user picks an option there.
                showPopView();
            }
        });

        mDeleteProcure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                // This is true only when both checked-id lists are empty, so deletion needs at
                // least one checked scheme or product.
                if (!StringUtils.isNotEmpty(schemeList) && !StringUtils.isNotEmpty(prodList)) {
                    ToastUtils.showShort(ProcurementListActivity.this, "未选中任何方案或产品");
                    return;
                }

                // 创建删除确认对话框
                CustomDialog customDialog = new CustomDialog.Builder(ProcurementListActivity.this)
                        .setTitle("删除提示")
                        .setMessage("您确认要删除选中购物清单吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //执行删除清单
                                new DeleteProcureTask().executeParallel();
                                dialog.dismiss();
                            }
                        })
                        .create();
                // Deletion runs only from the dialog's positive button. DeleteProcureTask reads
                // the checked ids when it builds its request, so the selection at that moment is
                // what gets deleted.
                customDialog.show();
            }
        });
    }

    private void initAdapter() {
        // The adapters receive the same list objects that the tasks refill or trim, which is why
        // those tasks only need to call notifyDataSetChanged afterwards.
        mProcurementSchemeListAdapter = new ProcurementSchemeListAdapter(this, procurmentSchemeList);
        mProcurementProdListAdapter = new ProcurementProdListAdapter(this, procurmentProdList);

        mProcurementSchemeListAdapter.setOnItemCheckedChangeListener(new CheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(boolean isChecked, Object obj) {
                // The new state is recomputed from both adapters, because the header action, the
                // delete button and the contact label all depend on the combined selection, not
                // only on the list that changed.
                ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                //当选中项目为0时清空按钮的显示
                if (StringUtils.isEmpty(schemeList) && StringUtils.isEmpty(prodList)) {
                    // When nothing is checked, the screen returns to its initial state: header
                    // action hidden, delete disabled and the default contact label.
                    mHeaderMenu.toggleRight(View.GONE);
                    mDeleteProcure.setEnabled(false);
                    mContactDistributor.setText(R.string.contact_distributor);
                    return;
                }

                mDeleteProcure.setEnabled(true);
                mHeaderMenu.toggleRight(View.VISIBLE);

                //检查是否全部标记购买
                if (StringUtils.isEmpty(prodList) || isAllProdPurchased(prodList)) {
                    // The label chosen here follows the same rule the header click uses, so the
                    // text always names the action that a click will send.
                    if (StringUtils.isEmpty(schemeList) || isAllSchemePurchased(schemeList)) {
                        //选中项目均已经标记为已经购买，执行取消标注
                        mHeaderMenu.setRightTxt(R.string.mark_unpurchased);
                    } else {
                        mHeaderMenu.setRightTxt(R.string.mark_purchased);
                    }
                } else {
                    mHeaderMenu.setRightTxt(R.string.mark_purchased);
                }

                //检查所有选中的产品和方案是否均是自由经销商
                if (StringUtils.isEmpty(prodList) || isAllHikProd(prodList)) {
                    // The default contact label is kept only when every checked product and scheme
                    // has its isHikProd or isHikScheme flag set. A single checked item without the
                    // flag switches the label to contact_retail.
                    if (StringUtils.isEmpty(schemeList) || isAllHikScheme(schemeList)) {
                        //选中项目均属于自由经销商
                        mContactDistributor.setText(R.string.contact_distributor);
                    } else {
                        mContactDistributor.setText(R.string.contact_retail);
                    }
                } else {
                    mContactDistributor.setText(R.string.contact_retail);
                }
            }
        });

        mProcurementProdListAdapter.setOnItemCheckedChangeListener(new CheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(boolean isChecked, Object tag) {
                // This listener repeats the scheme listener's logic exactly, so any change to the
                // button rules must be made in both listeners.
                ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                if (StringUtils.isEmpty(schemeList) && StringUtils.isEmpty(prodList)) {
                    mHeaderMenu.toggleRight(View.GONE);
                    mDeleteProcure.setEnabled(false);
                    mContactDistributor.setText(R.string.contact_distributor);
                    return;
                }

                mDeleteProcure.setEnabled(true);
                mHeaderMenu.toggleRight(View.VISIBLE);

                //检查是否全部标记购买
                if (StringUtils.isEmpty(prodList) || isAllProdPurchased(prodList)) {
                    if (StringUtils.isEmpty(schemeList) || isAllSchemePurchased(schemeList)) {
                        //选中项目均已经标记为已经购买，执行取消标注
                        mHeaderMenu.setRightTxt(R.string.mark_unpurchased);
                    } else {
                        mHeaderMenu.setRightTxt(R.string.mark_purchased);
                    }
                } else {
                    mHeaderMenu.setRightTxt(R.string.mark_purchased);
                }

                //检查所有选中的产品和方案是否均是自由经销商
                if (StringUtils.isEmpty(prodList) || isAllHikProd(prodList)) {
                    if (StringUtils.isEmpty(schemeList) || isAllHikScheme(schemeList)) {
                        //选中项目均属于自由经销商
                        mContactDistributor.setText(R.string.contact_distributor);
                    } else {
                        mContactDistributor.setText(R.string.contact_retail);
                    }
                } else {
                    mContactDistributor.setText(R.string.contact_retail);
                }
            }
        });
        // Adapters are attached only after their check listeners are set.
        mLvSchemeList.setAdapter(mProcurementSchemeListAdapter);
        mLvProdList.setAdapter(mProcurementProdListAdapter);
    }


    /**
     * 检测当前的清单方案是否全部标注为购买
     *
     * @param schemeList
     *            当前提交的清单列表
     * @return 判断结果
     */
    private boolean isAllSchemePurchased(ArrayList<String> schemeList) {
        // For each checked id, the method scans the whole scheme list and returns false at the
        // first matching scheme that is not purchased, so the cost is checked count times list
        // size. An empty or missing checked list returns false. A checked id that matches no
        // scheme is skipped and does not make the result false. For example, checking ids a and b
        // where only a exists and is purchased returns true.
        boolean execResult = true;

        if (StringUtils.isEmpty(schemeList)) {
            execResult = false;
        } else {
            for (String schemeId : schemeList) {
                for (SchemeBrief schemeBrief : procurmentSchemeList) {
                    if (schemeId.equals(schemeBrief.getId())) {
                        //判断单项是否被标注为购买
                        if (!schemeBrief.isPurchased()) {
                            return false;
                        }
                    }
                }
            }
        }

        return execResult;
    }

    /**
     * 检测当前的清单产品是否全部标注为购买
     *
     * @param prodList
     *            当前提交的清单列表
     * @return 判断结果
     */
    private boolean isAllProdPurchased(ArrayList<String> prodList) {
        // Same scan as isAllSchemePurchased, but checked product ids are matched against each
        // item's upCode, not an id. An empty checked list returns false, and codes with no
        // matching product are ignored.
        boolean execResult = true;

        if (StringUtils.isEmpty(prodList)) {
            execResult = false;
        } else {
            for (String upCode : prodList) {
                for (ProdPurchase prodPurchase : procurmentProdList) {
                    if (upCode.equals(prodPurchase.getUpCode())) {
                        //判断单项是否被标注为购买
                        if (!prodPurchase.isPurchased()) {
                            return false;
                        }
                    }
                }
            }
        }

        return execResult;
    }

    /**
     * 检测当前的清单方案是否属于自由经销商
     *
     * @param schemeList
     *            当前提交的清单列表
     * @return 判断结果
     */
    private boolean isAllHikScheme(ArrayList<String> schemeList) {
        // Returns false at the first checked scheme whose isHikScheme flag is false. An empty
        // checked list returns false, and ids with no match leave the result true.
        boolean execResult = true;

        if (StringUtils.isEmpty(schemeList)) {
            execResult = false;
        } else {
            for (String schemeId : schemeList) {
                for (SchemeBrief schemeBrief : procurmentSchemeList) {
                    if (schemeId.equals(schemeBrief.getId())) {
                        //判断单项是否被标注为自由经销商
                        if (!schemeBrief.isHikScheme()) {
                            return false;
                        }
                    }
                }
            }
        }

        return execResult;
    }

    /**
     * 检测当前的清单产品是否属于自由经销商
     *
     * @param prodList
     *            当前提交的清单列表
     * @return 判断结果
     */
    private boolean isAllHikProd(ArrayList<String> prodList) {
        // Matches checked codes against upCode and returns false at the first matching product
        // without the isHikProd flag. An empty list returns false.
        boolean execResult = true;

        if (StringUtils.isEmpty(prodList)) {
            execResult = false;
        } else {
            for (String upCode : prodList) {
                for (ProdPurchase prodPurchase : procurmentProdList) {
                    if (upCode.equals(prodPurchase.getUpCode())) {
                        //判断单项是否被标注为自由经销商
                        if (!prodPurchase.isHikProd()) {
                            return false;
                        }
                    }
                }
            }
        }

        return execResult;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tracked tasks stops pending results from being applied to a destroyed
        // screen. Unregistering stops the activity from receiving further events.
        mTaskTracker.cancelAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the whole shopping list with a GET request. It passes false as the third constructor
     * argument, where the three action tasks pass true.
     */
    private class QueryTask extends HttpAsyncTask<Void, Void, ProcurmentListResult> {
        public QueryTask() {
            super(mTaskTracker, ProcurementListActivity.this, false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ProcurmentListResult doInBackground(Void... voids) {
            ProcurmentListResult result = null;
            String url = URLs.getProcurmentList();
            HttpUtils http = new HttpUtils();
            try {
                // The application's shared cookie store is attached, so the request carries the
                // same session cookies as the rest of the app.
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                LOGGER.debug("购物清单列表", url);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                String resultJson = stream.readString();
                result = JsonUtils.parseT(resultJson, ProcurmentListResult.class);
                LOGGER.debug("购物清单列表-result", resultJson);
            } catch (Exception e) {
                // Any network or parse failure is logged and leaves result null, which onSuccess
                // reports as a failed query.
                LOGGER.error("购物清单列表", e);
            }
            return result;
        }

        @Override
        public void onCancelled(ProcurmentListResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(ProcurmentListResult result) {
            super.onSuccess(result);
            if (result != null) {
                // Both lists are emptied only when a result arrived, so a failed query keeps the
                // previously shown entries.
                procurmentSchemeList.clear();
                procurmentProdList.clear();

                // A result with neither scheme nor product data shows the empty-list toast and
                // leaves both lists cleared.
                if (!result.hasSchemeData() && !result.hasProdData()) {
                    ToastUtils.showLong(ProcurementListActivity.this, "无购物清单");
                } else {
                    if (result.hasSchemeData()) {
                        procurmentSchemeList.addAll(result.getSchemeData());
                        // Sections are only made visible here; DeleteProcureTask hides a section
                        // once its list becomes empty.
                        mLtSchemeContainer.setVisibility(View.VISIBLE);
                        mLvSchemeList.setVisibility(View.VISIBLE);
                    }

                    if (result.hasProdData()) {
                        procurmentProdList.addAll(result.getProdData());
                        mLtProdContainer.setVisibility(View.VISIBLE);
                        mLvProdList.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastUtils.showLong(ProcurementListActivity.this, "查询购物清单失败");
            }
            // Both adapters are refreshed on every outcome, including the cleared lists after an
            // empty result.
            mProcurementSchemeListAdapter.notifyDataSetChanged();
            mProcurementProdListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 联系经销商异步执行类
     */
    private class ContactDistributorTask extends HttpAsyncTask<Void, Void, ContactDistributorResult> {
        public ContactDistributorTask() {
            // Sends the checked schemes and products to the server and, on success, opens the
            // text-message screen with the link the server returns.
            super(mTaskTracker, ProcurementListActivity.this, true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ContactDistributorResult doInBackground(Void... voids) {
            ContactDistributorResult result = null;
            String url = URLs.getPurchaseListLinkUrls();
            HttpUtils http = new HttpUtils();
            try {
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                LOGGER.debug("购物清单列表", url);
                // The form body from getSubmitParams is sent as a POST with the session cookies.
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, getSubmitParams());
                String json = stream.readString();
                result = JsonUtils.parseT(json, ContactDistributorResult.class);
                LOGGER.debug("购物清单列表-result", json);
            } catch (Exception e) {
                LOGGER.error("购物清单列表", e);
            }
            return result;
        }

        /**
         * Builds a ContactDistributorReq holding one SchemeBuyReq per checked scheme id and one
         * ProdBuyReq per checked product upCode. A list that has no checked entries is not set on
         * the request. The request is serialised with fastjson and sent as the single form field
         * wd.
         */
        private RequestParams getSubmitParams() {
            RequestParams requestParam = new RequestParams();
            ContactDistributorReq req = new ContactDistributorReq();

            //获取联系方案列表
            ArrayList<String> schemeIdList = mProcurementSchemeListAdapter.getCheckedIds();
            // The scheme list is created only when at least one scheme is checked, and it keeps
            // the adapter's order of checked ids.
            if (StringUtils.isNotEmpty(schemeIdList)) {
                ArrayList<SchemeBuyReq> schemeList = new ArrayList<SchemeBuyReq>();
                for (int i = 0; i < schemeIdList.size(); i++) {
                    SchemeBuyReq schemeBuyReq = new SchemeBuyReq();
                    schemeBuyReq.setId(schemeIdList.get(i));
                    schemeList.add(schemeBuyReq);
                }

                req.setUserSchemes(schemeList);
            }

            //获取联系产品列表
            ArrayList<String> prodIdList = mProcurementProdListAdapter.getCheckedIds();
            if (StringUtils.isNotEmpty(prodIdList)) {
                ArrayList<ProdBuyReq> prodList = new ArrayList<ProdBuyReq>();
                for (int i = 0; i < prodIdList.size(); i++) {
                    ProdBuyReq prodBuyReq = new ProdBuyReq();
                    prodBuyReq.setUpCode(prodIdList.get(i));
                    prodList.add(prodBuyReq);
                }

                req.setUserProducts(prodList);
            }

            //排除部分字段
            ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();
            // The map is a HashMap subclass filled in an instance initializer, and it tells the
            // filter to drop the property named status when serialising ContactDistributorReq.
            filter.setExcludes(new HashMap<Class<?>, String[]>() {
                // An anonymous HashMap subclass is Serializable, so it declares its own
                // serialVersionUID.
                private static final long serialVersionUID = -8411128674046835592L;

                {
                    put(ContactDistributorReq.class, new String[] { "status" });
                }
            });

            String json = JSON.toJSONString(req, filter);

            // The server receives the whole request as JSON in the wd parameter, not as separate
            // form fields.
            requestParam.addBodyParameter("wd", json);
            return requestParam;
        }

        @Override
        public void onCancelled(ContactDistributorResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(ContactDistributorResult result) {
            super.onSuccess(result);
            if (result != null) {
                // Only an ok result carries a usable link; otherwise the server's message is
                // shown.
                if (result.isOk()) {
                    String link = result.getUrl();
                    //跳转到选择集成商短信界面
                    Redirect.startSendText(ProcurementListActivity.this, link);
                } else {
                    ToastUtils.showLong(ProcurementListActivity.this, result.getMessage());
                }
            } else {
                // A null result means the request or the parse threw inside doInBackground.
                ToastUtils.showLong(ProcurementListActivity.this, "清单提交失败！");
            }
        }
    }

    /**
     * 标记购物车执行类
     */
    private class MarkProcureTask extends HttpAsyncTask<Void, Void, Base> {
        /**
         * This is the status sent as uclStatus and then written onto each checked item. The header
         * click passes 1 to mark items purchased and 0 to unmark them.
         */
        private int status;

        public MarkProcureTask(int status) {
            super(mTaskTracker, ProcurementListActivity.this, true);
            this.status = status;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Base doInBackground(Void... voids) {
            Base result = null;
            String url = URLs.getMarkProcureUrls();
            HttpUtils http = new HttpUtils();
            try {
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                LOGGER.debug("购物清单列表", url);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, getSubmitParams());
                String json = stream.readString();
                result = JsonUtils.parseT(json, Base.class);
                LOGGER.debug("购物清单列表-result", json);
            } catch (Exception e) {
                LOGGER.error("购物清单列表", e);
            }
            return result;
        }

        private RequestParams getSubmitParams() {
            RequestParams requestParam = new RequestParams();
            ContactDistributorReq req = new ContactDistributorReq();

            //获取联系方案列表
            ArrayList<String> schemeIdList = mProcurementSchemeListAdapter.getCheckedIds();
            if (StringUtils.isNotEmpty(schemeIdList)) {
                ArrayList<SchemeBuyReq> schemeList = new ArrayList<SchemeBuyReq>();
                for (int i = 0; i < schemeIdList.size(); i++) {
                    SchemeBuyReq schemeBuyReq = new SchemeBuyReq();
                    schemeBuyReq.setId(schemeIdList.get(i));
                    schemeList.add(schemeBuyReq);
                }

                req.setUserSchemes(schemeList);
            }

            //获取联系产品列表
            ArrayList<String> prodIdList = mProcurementProdListAdapter.getCheckedIds();
            if (StringUtils.isNotEmpty(prodIdList)) {
                ArrayList<ProdBuyReq> prodList = new ArrayList<ProdBuyReq>();
                for (int i = 0; i < prodIdList.size(); i++) {
                    ProdBuyReq prodBuyReq = new ProdBuyReq();
                    prodBuyReq.setUpCode(prodIdList.get(i));
                    prodList.add(prodBuyReq);
                }

                req.setUserProducts(prodList);
            }

            // Unlike the other two requests, this one sets uclStatus and is serialised with
            // JsonUtils.toStr instead of the filtered fastjson call.
            req.setUclStatus(status);

            String json = JsonUtils.toStr(req);
            requestParam.addBodyParameter("wd", json);
            return requestParam;
        }

        @Override
        public void onCancelled(Base result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(Base result) {
            super.onSuccess(result);
            if (result != null) {
                if (result.isOk()) {
                    // On success, the new status is written onto each checked item locally, so
                    // later isAll...Purchased checks see the change without reloading the list.
                    ArrayList<SchemeBrief> schemeList = mProcurementSchemeListAdapter.getCheckedDatas();
                    for (SchemeBrief schemeBrief : schemeList) {
                        schemeBrief.setStatus(status);
                    }

                    ArrayList<ProdPurchase> prodList = mProcurementProdListAdapter.getCheckedDatas();
                    for (ProdPurchase prodPurchase : prodList) {
                        prodPurchase.setUpStatus(status);
                    }

                    //重置清单
                    mProcurementSchemeListAdapter.cleanCheckItems();
                    // After the checks are cleared, the delete button and header action are reset
                    // directly, because the check listeners are not relied on to do it here.
                    mProcurementProdListAdapter.cleanCheckItems();
                    mProcurementSchemeListAdapter.notifyDataSetChanged();
                    mProcurementProdListAdapter.notifyDataSetChanged();
                    mDeleteProcure.setEnabled(false);
                    mHeaderMenu.toggleRight(View.GONE);
                } else {
                    ToastUtils.showLong(ProcurementListActivity.this, result.getMessage());
                }
            } else {
                ToastUtils.showLong(ProcurementListActivity.this, "清单标记失败！");
            }
        }
    }

    /**
     * 删除购物车执行类
     */
    private class DeleteProcureTask extends HttpAsyncTask<Void, Void, Base> {
        public DeleteProcureTask() {
            // Deletes the checked schemes and products on the server. On success, it removes them
            // from the local lists instead of reloading.
            super(mTaskTracker, ProcurementListActivity.this, true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Base doInBackground(Void... voids) {
            Base result = null;
            String url = URLs.getDeleteProcureUrls();
            HttpUtils http = new HttpUtils();
            try {
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                LOGGER.debug("购物清单列表", url);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, getSubmitParams());
                String json = stream.readString();
                result = JsonUtils.parseT(json, Base.class);
                LOGGER.debug("购物清单列表-result", json);
            } catch (Exception e) {
                LOGGER.error("购物清单列表", e);
            }
            return result;
        }

        private RequestParams getSubmitParams() {
            RequestParams requestParam = new RequestParams();
            ContactDistributorReq req = new ContactDistributorReq();

            //获取联系方案列表
            ArrayList<String> schemeIdList = mProcurementSchemeListAdapter.getCheckedIds();
            if (StringUtils.isNotEmpty(schemeIdList)) {
                ArrayList<SchemeBuyReq> schemeList = new ArrayList<SchemeBuyReq>();
                for (int i = 0; i < schemeIdList.size(); i++) {
                    SchemeBuyReq schemeBuyReq = new SchemeBuyReq();
                    schemeBuyReq.setId(schemeIdList.get(i));
                    schemeList.add(schemeBuyReq);
                }

                req.setUserSchemes(schemeList);
            }

            //获取联系产品列表
            ArrayList<String> prodIdList = mProcurementProdListAdapter.getCheckedIds();
            if (StringUtils.isNotEmpty(prodIdList)) {
                ArrayList<ProdBuyReq> prodList = new ArrayList<ProdBuyReq>();
                for (int i = 0; i < prodIdList.size(); i++) {
                    ProdBuyReq prodBuyReq = new ProdBuyReq();
                    prodBuyReq.setUpCode(prodIdList.get(i));
                    prodList.add(prodBuyReq);
                }
                req.setUserProducts(prodList);
            }

            //排除部分字段
            ComplexPropertyPreFilter filter = new ComplexPropertyPreFilter();
            filter.setExcludes(new HashMap<Class<?>, String[]>() {
                private static final long serialVersionUID = -8411128674046835592L;

                {
                    // Like the contact request, the delete request drops the status property
                    // through the same filter and sends the JSON as wd.
                    put(ContactDistributorReq.class, new String[] { "status" });
                }
            });

            String json = JSON.toJSONString(req, filter);
            requestParam.addBodyParameter("wd", json);
            return requestParam;
        }

        @Override
        public void onCancelled(Base result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(Base result) {
            super.onSuccess(result);
            if (result != null) {
                if (result.isOk()) {
                    ArrayList<SchemeBrief> schemeList = mProcurementSchemeListAdapter.getCheckedDatas();
                    ArrayList<ProdPurchase> prodList = mProcurementProdListAdapter.getCheckedDatas();

                    // Removal happens only when every checked item is found in the backing list;
                    // if any one is missing, that list is left unchanged.
                    if (procurmentSchemeList.containsAll(schemeList)) {
                        procurmentSchemeList.removeAll(schemeList);
                    }
                    if (procurmentProdList.containsAll(prodList)) {
                        procurmentProdList.removeAll(prodList);
                    }

                    //重置清单
                    mProcurementSchemeListAdapter.cleanCheckItems();
                    mProcurementProdListAdapter.cleanCheckItems();
                    mProcurementSchemeListAdapter.notifyDataSetChanged();
                    mProcurementProdListAdapter.notifyDataSetChanged();

                    // A section whose list became empty is hidden along with its header container;
                    // QueryTask is the only place that shows it again.
                    if (StringUtils.isEmpty(procurmentSchemeList)) {
                        mLtSchemeContainer.setVisibility(View.GONE);
                        mLvSchemeList.setVisibility(View.GONE);
                    }

                    if (StringUtils.isEmpty(procurmentProdList)) {
                        mLtProdContainer.setVisibility(View.GONE);
                        mLvProdList.setVisibility(View.GONE);
                    }

                    // Everything was unchecked above, so the actions return to their disabled and
                    // hidden state.
                    mDeleteProcure.setEnabled(false);
                    mHeaderMenu.toggleRight(View.GONE);
                } else {
                    ToastUtils.showLong(ProcurementListActivity.this, result.getMessage());
                }
            } else {
                ToastUtils.showLong(ProcurementListActivity.this, "清单删除失败！");
            }
        }
    }


    /**
     * 创建PopWindow（所属其他菜单），实现选择框的逻辑
     */
    private void showPopView() {
        // 一个PopupWindow的布局
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_list_view, null);
        // 设置pop弹出的动画
        popView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        popView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.down_in));
        // 设置PopWindow的大小
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获取布局中的ListView
        ListView listView = (ListView) popView.findViewById(R.id.popup_listview);
        // 需要在ListView中显示的字符串数组
        List<String> stringList = Arrays.asList(getResources().getStringArray(
                R.array.contact_reseller_options));
        // Arrays.asList returns a fixed-size list backed by the array, so the options are copied
        // into a growable ArrayList for the adapter.
        ArrayList<String> newList = new ArrayList<String>();
        for (String str : stringList) {
            newList.add(str);
        }

        // 获取一个为PopupWindow而设置的Adapter对象
        PopupListAdapter adapter = new PopupListAdapter(this, newList);
        // 设置Adapter
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Option 0 opens the location screen with mode 1 when every checked product and
                // scheme has its isHikProd or isHikScheme flag, and with mode 2 otherwise. With
                // nothing checked, both empty tests pass and mode 1 is used.
                if (position == 0) {
                    //判断是否处于自主经销商的范围之内
                    ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                    ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                    if (StringUtils.isEmpty(prodList) || isAllHikProd(prodList)) {
                        if (StringUtils.isEmpty(schemeList) || isAllHikScheme(schemeList)) {
                            //跳转到直接联系分销商的界面
                            Redirect.startLocationDetail(ProcurementListActivity.this, 1);
                            pop.dismiss();
                            return;
                        }
                    }

                    // Reached when at least one checked item lacks the flag; the popup is
                    // dismissed after the branch.
                    Redirect.startLocationDetail(ProcurementListActivity.this, 2);
                } else if (position == 1) {
                    ArrayList<String> schemeList = mProcurementSchemeListAdapter.getCheckedIds();
                    ArrayList<String> prodList = mProcurementProdListAdapter.getCheckedIds();

                    // Option 1 needs at least one checked scheme or product before
                    // ContactDistributorTask sends the selection.
                    if (!StringUtils.isNotEmpty(schemeList) && !StringUtils.isNotEmpty(prodList)) {
                        ToastUtils.showShort(ProcurementListActivity.this, "未选中任何方案或产品");
                    } else {
                        //执行联系经销商操作
                        new ContactDistributorTask().executeParallel();
                    }
                }
                // Every option, including positions other than 0 and 1, closes the popup, which
                // restores the background alpha through the dismiss listener.
                pop.dismiss();
            }
        });

        // 设置允许在外点击消失
        pop.setFocusable(true);
        // 设置背景
        pop.setOutsideTouchable(true);
        // A background drawable is set together with focusable and outside-touchable, so a touch
        // outside the popup closes it.
        pop.setBackgroundDrawable(new BitmapDrawable());

        // 设置pop关闭监听，用于改变背景透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener is the single place that undoes the dimming, so any way of
                // closing the popup restores full opacity.
                backgroundAlpha(1f);
            }
        });

        // The popup is anchored to the bottom of the decor view at full width, as sized in the
        // constructor.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pop.update();

        // The window is dimmed to half opacity only after the popup is shown; onDismiss sets it
        // back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 在点击menu后设置背景的透明度
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        // The value is written to the activity window's alpha, where 0 is fully transparent and 1
        // is opaque, and then reapplied through setAttributes so it takes effect.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        this.getWindow().setAttributes(lp);
    }
}
