/*
 * Shows the user's list of gifts that can be exchanged and lets them select items. The selection
 * either goes on to ExchangeConfirmActivity or opens a confirm dialog that leads to
 * requestExchange, depending on editMode. onCreate builds the views, the adapter and the
 * listeners, then loadList runs an RxJava chain that does the request and parsing on the io
 * scheduler and hands the result to helper consumers on the main thread. Selection state is spread
 * across validList, selectedList, each item's select flag and allSelected, and the select, clear
 * and toggle methods keep these in step. Static accessors let other classes read and change that
 * state through an activity instance.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.integral.exchange.ExchangeDeleteConsumer;
import app.integral.exchange.ExchangeDeleteSource;
import app.integral.exchange.ExchangeDialogCancelListener;
import app.integral.exchange.ExchangeDialogConfirmListener;
import app.integral.exchange.ExchangeItemClickListener;
import app.integral.exchange.ExchangeListActionClickListener;
import app.integral.exchange.ExchangeListErrorConsumer;
import app.integral.exchange.ExchangeListErrorHandler;
import app.integral.exchange.ExchangeListErrorLogger;
import app.integral.exchange.ExchangeListFetcher;
import app.integral.exchange.ExchangeListNumConsumer;
import app.integral.exchange.ExchangeListNumParser;
import app.integral.exchange.ExchangeListParser;
import app.integral.exchange.ExchangeListRefreshHandler;
import app.integral.exchange.ExchangeListRequest;
import app.integral.exchange.ExchangeListResponseParser;
import app.integral.exchange.ExchangeListSuccessConsumer;
import integral.ui.adapter.ExchangeListAdapter;
import integral.ui.adapter.ValidGiftBinder;

import service.locator.ServiceLocator;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ExchangeListActivity")
public class ExchangeListActivity extends NewBaseActivity implements View.OnClickListener {

    public AppHeaderBar headerBar;
    public ValidGiftBinder adapter;
    public TextView emptyView, countText, priceText;
    public PtrFrameLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageButton selectAllButton;
    /**
     * When true, the count button checks stock and opens ExchangeConfirmActivity, and totals are
     * shown. When false, the price is hidden and the button opens a confirm dialog with itemId 3
     * instead.
     */
    public boolean editMode = true;
    //全选标识
    public boolean allSelected;
    /**
     * Stays null until setValidList runs, so the selection methods that loop over it need the list
     * loaded first.
     */
    public List<ExchangeListBean.DataBean.ValidBean> validList;
    public List<ExchangeListBean.DataBean.InvalidBean> invalidList;
    /**
     * Holds the same item objects as validList whose select flag was set. clearSelection treats an
     * empty list as meaning nothing is selected.
     */
    public List<ExchangeListBean.DataBean.ValidBean> selectedList = new ArrayList<>();
    public LinearLayout selectAllLayout;
    //刷新标识
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Order matters: initViews finds recyclerView and the text views, initAdapter needs
        // recyclerView, and bindListeners needs both the adapter and those views.
        initViews();
        initAdapter();
        bindListeners();
        showLoadingDialog();
        loadList();
    }

    /**
     * 切换完成/编辑
     */
    public final void toggleEditMode() {

        if (editMode) {
            editMode = false;
            headerBar.setMenuTitle("");
            headerBar.setMenuTextColor(ServiceLocator.getColor(R.color.red_f02c38));
            countText.setText("");
            priceText.setVisibility(View.INVISIBLE);
        } else {
            editMode = true;
            headerBar.setMenuTitle("");
            headerBar.setMenuTextColor(ServiceLocator.getColor(R.color.text_dark2));
            countText.setText("");
            priceText.setVisibility(View.VISIBLE);
            // Entering this mode resets the total to zero, because clearSelection below drops
            // every selection.
            showTotalIntegral(0);
        }
        // Runs on both branches, so no selection carries over a mode change.
        clearSelection();
    }

    public final void clearSelection() {

        // The all-selected flag and icon are reset on their own, so they are cleared even when
        // selectedList is already empty.
        if (allSelected) {
            allSelected = false;
            selectAllButton.setImageResource(R.drawable.img_uncheck);
        }
        // With nothing in selectedList, the per-item reset and the adapter refresh are skipped.
        if (selectedList.size() == 0) {
            return;
        }
        selectedList.clear();
        for (int i = 0; i < validList.size(); i++) {
            validList.get(i).setSelect(false);
        }
        adapter.notifyChanged();
    }

    public final View createPopupView() {

        // Inflated without a parent, so the layout params on the layout's root are not applied.
        // The caller decides where the view goes.
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_exchange_invalid_goods,
                null);
        TextView action = popupView.findViewById(R.id.tvAction);
        GridView gridView = popupView.findViewById(R.id.gvInvaliditys);
        // This local adapter hides the adapter field. The field remains the RecyclerView's
        // ValidGiftBinder.
        ExchangeListAdapter adapter = new ExchangeListAdapter(this);
        gridView.setAdapter(adapter);
        action.setOnClickListener(new ExchangeListActionClickListener(this));
        // The grid is filled from invalidList, so this is meant to run after setInvalidList has
        // stored the list.
        adapter.setItems(invalidList);
        return popupView;
    }

    public final void initAdapter() {
        adapter = new ValidGiftBinder(R.layout.item_valid_gift, this);
        recyclerView.setAdapter(adapter);
    }

    public final void loadList() {
        // Reassigns the inherited subscription field. ExchangeListRequest and ExchangeListParser
        // run on the io scheduler, and success or failure reaches its consumer on the main thread,
        // where views may be touched.
        subscription = Observable.create(new ExchangeListRequest(this))
                              .map(new ExchangeListParser(this))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ExchangeListSuccessConsumer(this), new ExchangeListErrorHandler(this));
    }

    public final void bindListeners() {

        adapter.setItemClickListener(new ExchangeItemClickListener(this));
        // The activity handles both back and menu clicks itself, and onClick tells them apart by
        // the ids img_back and menu_container.
        headerBar.setBackListener(this);
        headerBar.setMenuListener(this);

        selectAllLayout.setOnClickListener(this);
        countText.setOnClickListener(this);
    }

    public final void initViews() {

        headerBar = findViewById(R.id.app_header);
        headerBar.setTitle("");
        headerBar.setMenuTitle("");
        headerBar.setMenuTextColor(ServiceLocator.getColor(R.color.text_dark2));

        countText = findViewById(R.id.tv_exchange_count);
        priceText = findViewById(R.id.tv_exchange_integral);
        selectAllButton = findViewById(R.id.select_all);
        selectAllLayout = findViewById(R.id.selectAllLayout);
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.ptrFrameLayout);
        // The same header object is the view shown and a registered UI handler, so it receives the
        // pull and refresh state changes it draws.
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The refresh indicator stays for at least 1500 ms, even when the work finishes sooner.
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setPtrHandler(new ExchangeListRefreshHandler(this));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_count:
                // An empty selection does nothing in either mode. In editMode the stock is checked
                // before navigating; otherwise the confirm dialog opens with itemId 3, which
                // requestExchange maps to selectedList.
                if (editMode && selectedList.size() > 0) {
                    StringBuffer ids = new StringBuffer();
                    boolean canExchange = true;
                    // Stops at the first item whose remaining quantity is below its chosen count.
                    // For example, residueNum 1 with count 2 sets canExchange to false, so the
                    // toast is shown instead of navigating.
                    for (int i = 0; i < selectedList.size(); i++) {
                        ids.append(selectedList.get(i).getId()).append("");
                        if (selectedList.get(i).getResidueNum() < selectedList.get(i).getCount()) {
                            canExchange = false;
                            break;
                        }
                    }
                    if (canExchange) {
                        Intent intent = new Intent(this, ExchangeConfirmActivity.class);
                        // The joined ids, minus the last character of the buffer, go to
                        // ExchangeConfirmActivity under the "ids" extra.
                        intent.putExtra("ids", ids.substring(0, ids.length() - 1));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("", 1);
                    }
                } else if (!editMode && selectedList.size() > 0) {
                    showConfirmDialog(3, "");
                }
                break;
            case R.id.selectAllLayout:
                if (allSelected) {
                    deselectAll();
                } else {
                    selectAll();
                }
                break;
            case R.id.menu_container:
                toggleEditMode();
                break;
            case R.id.img_back:
                ExchangeListActivity.this.finish();
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every click, including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选中并计算
     */
    public final void selectAll() {

        // Every valid item is flagged and appended to selectedList in validList order, so index i
        // names the same item in both lists and the totals can read selectedList.get(i). Totals
        // are summed only in editMode: items at 100 points x 2 and 50 points x 1 give price 250
        // and count 3.
        allSelected = true;
        selectAllButton.setImageResource(R.drawable.img_check);
        // Cleared first so that items picked one at a time are not added a second time.
        selectedList.clear();
        int price = 0, count = 0;
        for (int i = 0; i < validList.size(); i++) {
            validList.get(i).setSelect(true);
            selectedList.add(validList.get(i));
            if (editMode) {
                price += selectedList.get(i).getIntegralNum() * selectedList.get(i).getCount();
                count += selectedList.get(i).getCount();
            }
        }
        if (editMode) {
            showTotalIntegral(price);
            showTotalCount(count);
        }
        adapter.notifyChanged();
    }

    public final void deselectAll() {
        // Acts only when allSelected is set. A partial selection made item by item is left
        // untouched here.
        if (allSelected) {
            allSelected = false;
            selectAllButton.setImageResource(R.drawable.img_uncheck);
            for (int i = 0; i < validList.size(); i++) {
                validList.get(i).setSelect(false);
            }
            if (editMode) {
                showTotalIntegral(0);
                showTotalCount(0);
            }
            adapter.notifyChanged();
            selectedList.clear();
        }
    }

    public final void showErrorView() {

        // A ViewStub leaves the hierarchy once inflated, so later lookups return null. The check
        // lets repeat calls skip inflating and just set the text again.
        ViewStub errorStub = (ViewStub) findViewById(R.id.ic_error);
        if (errorStub != null)
            errorStub.inflate();
        ((TextView) findViewById(R.id.tv_error)).setText(
                "");
        headerBar.setMenuTitle("");
    }

    public final void refreshComplete() {
        // Ends the pull-to-refresh animation only when the loading flag has been set through
        // setLoading.
        if (loading) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Same steps as showErrorView, reachable through its own static accessor.
     */
    public final void showLoadErrorView() {

        ViewStub errorStub = (ViewStub) findViewById(R.id.ic_error);
        if (errorStub != null)
            errorStub.inflate();
        ((TextView) findViewById(R.id.tv_error)).setText(
                "");
        headerBar.setMenuTitle("");
    }

    public final void showTotalIntegral(int price) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("").append(price);
        SpannableString sp = new SpannableString(buffer.toString());
        // Colors from index 6 to the end of the buffer, so the colored part is whatever follows
        // the first six characters.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6,
                buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(sp);
    }

    public final void showTotalCount(int count) {
        countText.setText(String.format("", count));
    }

    /**
     * The dialog is shown before its buttons get listeners. itemId is passed to
     * ExchangeDialogConfirmListener so the right button can tell which use opened the dialog.
     */
    public final void showConfirmDialog(final int itemId, String content) {

        final ConfirmDialog dialog = new ConfirmDialog(this, false);
        dialog.setLeftText("");
        dialog.setRightText("");
        dialog.setContent(content, true);
        dialog.show();
        dialog.getLeftButton().setOnClickListener(new ExchangeDialogCancelListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new ExchangeDialogConfirmListener(this, dialog, itemId));
    }

    public final void requestExchange(final int itemId) {

        // itemId 3 joins ids from selectedList and 4 from invalidList. Any other value, or an
        // empty source list, leaves the buffer empty, and substring(0, -1) below then throws
        // StringIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer();
        switch (itemId) {
            case 3:
                for (int i = 0; i < selectedList.size(); i++) {
                    sb.append(selectedList.get(i).getId()).append("");
                }
                break;
            case 4:
                for (int j = 0; j < invalidList.size(); j++) {
                    sb.append(invalidList.get(j).getId()).append("");
                }
                break;
            default:
                break;
        }
        String ids = sb.substring(0, sb.length() - 1);
        // The ids go to ExchangeDeleteSource and the response passes through
        // ExchangeListResponseParser. ExchangeDeleteConsumer is given itemId alongside the result,
        // and errors go to ExchangeListErrorConsumer.
        subscription = Observable.create(new ExchangeDeleteSource(this, ids))
                              .map(new ExchangeListResponseParser(this))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ExchangeDeleteConsumer(this, itemId),
                                      new ExchangeListErrorConsumer(this));
    }

    public final void updateNum(int itemId, int num, int position) {
        // Sends a new quantity for one item. position is handed to ExchangeListNumConsumer with
        // the parsed result, and errors go to ExchangeListErrorLogger.
        subscription = Observable.create(new ExchangeListFetcher(this, itemId, num))
                              .map(new ExchangeListNumParser(this))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ExchangeListNumConsumer(this, position),
                                      new ExchangeListErrorLogger(this));
    }

    /**
     * Static accessors and setters let other classes reach this activity's fields and methods
     * through an instance. Each setter returns the value it stores.
     */
    public static List<ExchangeListBean.DataBean.ValidBean> getValidList(ExchangeListActivity activity) {
        return activity.validList;
    }

    public static List<ExchangeListBean.DataBean.ValidBean> getSelectedList(ExchangeListActivity activity) {
        return activity.selectedList;
    }

    public static void loadList(ExchangeListActivity activity) {
        activity.loadList();
    }

    public static void deselectAll(ExchangeListActivity activity) {
        activity.deselectAll();
    }

    public static void showErrorView(ExchangeListActivity activity) {
        activity.showErrorView();
    }

    public static void refreshComplete(ExchangeListActivity activity) {
        activity.refreshComplete();
    }

    public static TextView getEmptyView(ExchangeListActivity activity) {
        return activity.emptyView;
    }

    public static View createPopupView(ExchangeListActivity activity) {
        return activity.createPopupView();
    }

    public static void showLoadErrorView(ExchangeListActivity activity) {
        activity.showLoadErrorView();
    }

    public static boolean isEditMode(ExchangeListActivity activity) {
        return activity.editMode;
    }

    public static ValidGiftBinder getAdapter(ExchangeListActivity activity) {
        return activity.adapter;
    }

    public static boolean isAllSelected(ExchangeListActivity activity) {
        return activity.allSelected;
    }

    public static ImageButton getSelectAllButton(ExchangeListActivity activity) {
        return activity.selectAllButton;
    }

    public static List<ExchangeListBean.DataBean.InvalidBean> getInvalidList(ExchangeListActivity activity) {
        return activity.invalidList;
    }

    public static List<ExchangeListBean.DataBean.ValidBean> setValidList(ExchangeListActivity activity,
            List<ExchangeListBean.DataBean.ValidBean> list) {
        activity.validList = list;
        return list;
    }

    public static void showTotalIntegral(ExchangeListActivity activity, int price) {
        activity.showTotalIntegral(price);
    }

    public static void showTotalCount(ExchangeListActivity activity, int count) {
        activity.showTotalCount(count);
    }

    /**
     * Setting this to true is what lets refreshComplete stop the pull-to-refresh animation.
     */
    public static boolean setLoading(ExchangeListActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static boolean setAllSelected(ExchangeListActivity activity, boolean allSelected) {
        activity.allSelected = allSelected;
        return allSelected;
    }

    public static void showConfirmDialog(ExchangeListActivity activity, int itemId, String content) {
        activity.showConfirmDialog(itemId, content);
    }

    public static List<ExchangeListBean.DataBean.InvalidBean> setInvalidList(ExchangeListActivity activity,
            List<ExchangeListBean.DataBean.InvalidBean> list) {
        activity.invalidList = list;
        return list;
    }

    public static void requestExchange(ExchangeListActivity activity, int itemId) {
        activity.requestExchange(itemId);
    }

    public static void updateNum(ExchangeListActivity activity, int itemId, int num, int position) {
        activity.updateNum(itemId, num, position);
    }
}
