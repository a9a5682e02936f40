/*
 * Shows the user's point history as a list split into date sections, loaded one page at a time.
 * onCreate sets up the sticky-header list, shows the loading dialog and requests the current page.
 * The loader and mapper helpers produce an IntegralNumDetailBean, which renderDetail groups by
 * date into the shared dates list and dateGroups map before handing both to the adapter. The
 * load-more listener advances page through incrementPage and calls requestData, so each later
 * response is appended to the existing sections. totalPages, computed from the first page, decides
 * when the adapter is told there is nothing more to load.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.stickyheaders.StickyHeaderLayoutManager;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralNumDetailBean;

import app.ui.callbacks.toast.ToastUtils;
import app.security.support.main.mall.integral.IntegralDetailBackListener;
import app.security.support.main.mall.integral.IntegralDetailLoadMoreListener;
import app.integral.exchange.IntegralDetailLoader;
import app.security.support.main.mall.integral.IntegralDetailMapper;
import integral.ui.adapter.IntegralDetailAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/IntegralDetailActivity")
public class IntegralDetailActivity extends NewBaseActivity {
    public RecyclerView recyclerView;
    public PtrFrameLayout ptrFrameLayout;
    public IntegralDetailAdapter adapter;
    public int totalPages;
    /**
     * Section dates in display order; dateGroups holds the rows for each date, and its
     * LinkedHashMap keeps insertion order to match this list.
     */
    public List<String> dates = new ArrayList();
    public Map<String, List<IntegralNumDetailBean.DataBean.RowsBean>> dateGroups = new LinkedHashMap();
    /**
     * Starts at 1; renderDetail treats page 1 as a fresh list and any later page as an append.
     */
    public int page = 1;

    // Accessors used by the listener and Rx callback classes.
    public static int getPage(IntegralDetailActivity activity) {
        return activity.page;
    }

    public static int incrementPage(IntegralDetailActivity activity) {
        // Post-increment: returns the page number from before the increment.
        return activity.page++;
    }

    public static void requestData(IntegralDetailActivity activity) {
        activity.loadData();
    }

    public final void loadData() {
        // On success and on failure the loading dialog is dismissed first, so it never stays on
        // screen after a response.
        this.subscription = Observable.create(new IntegralDetailLoader(this)).map(new IntegralDetailMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<IntegralNumDetailBean>) detail -> {
            dismissLoadingDialog();
            renderDetail(detail);
        }, (Consumer<Throwable>) e -> {
            dismissLoadingDialog();
            showError("");
            e.printStackTrace();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        initViews();
        // initViews must come first, because it creates the adapter that renderDetail fills and
        // shows the loading dialog that the callbacks dismiss.
        loadData();
    }

    public final void initViews() {
        this.ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new IntegralDetailAdapter();
        this.recyclerView.setAdapter(this.adapter);
        ((TextView) findViewById(R.id.tv_title)).setText("");
        findViewById(R.id.img_back).setOnClickListener(new IntegralDetailBackListener(this));
        this.adapter.setLoadMoreListener(new IntegralDetailLoadMoreListener(this));
        showLoadingDialog();
    }

    public final void showError(String message) {
        ViewStub errorStub = (ViewStub) findViewById(R.id.view_stub_error);
        // The stub is null once it has been inflated, so the first call inflates it and later
        // calls only update the text.
        if (errorStub != null)
            errorStub.inflate();
        ((TextView) findViewById(R.id.tv_error)).setText(message);
    }

    // Rows arrive sorted by date; consecutive rows with the same date form one section.
    public final void renderDetail(IntegralNumDetailBean detail) {
        if (detail != null) {
            if ("".equals(detail.getCode())) {
                // An empty first page shows the error view and returns before totalPages is set or
                // the adapter receives any data.
                if (this.page == 1) {
                    if (detail.getData().getRows().size() == 0) {
                        showError("");
                        return;
                    }
                    // Ceiling division: totalCount 45 and pageSize 20 give (45 + 19) / 20 = 3
                    // pages, while totalCount 40 gives 59 / 20 = 2.
                    this.totalPages = (detail.getData().getTotalCount() + detail.getData().getPageSize() - 1) / detail.getData().getPageSize();
                    List<IntegralNumDetailBean.DataBean.RowsBean> rows = detail.getData().getRows();
                    List<IntegralNumDetailBean.DataBean.RowsBean> group = null;
                    // Example: rows dated A, A, B give dates [A, B], with A mapped to the first
                    // two rows and B to the third.
                    for (int i = 0; i < rows.size(); i++) {
                        if (this.dates.size() > 0) {
                            if (!this.dates.get(this.dates.size() - 1).equals(rows.get(i).getDate())) {
                                group = new ArrayList();
                                this.dates.add(rows.get(i).getDate());
                                group.add(rows.get(i));
                                this.dateGroups.put(rows.get(i).getDate(), group);
                            } else {
                                group.add(rows.get(i));
                            }
                        } else {
                            group = new ArrayList();
                            this.dates.add(rows.get(i).getDate());
                            group.add(rows.get(i));
                            this.dateGroups.put(rows.get(i).getDate(), group);
                        }
                    }
                    this.adapter.setData(this.dateGroups, this.dates);
                    return;
                }
                // An empty later page sets load state 3 without changing the sections.
                if (detail.getData().getRows().size() == 0) {
                    this.adapter.setLoadState(3);
                    this.adapter.notifyDataChanged();
                    return;
                }
                List<IntegralNumDetailBean.DataBean.RowsBean> rows2 = detail.getData().getRows();
                for (int i2 = 0; i2 < rows2.size(); i2++) {
                    // A row whose date equals the last section's date joins that section, so a day
                    // split across two pages stays one section.
                    if (!this.dates.get(this.dates.size() - 1).equals(rows2.get(i2).getDate())) {
                        List<IntegralNumDetailBean.DataBean.RowsBean> group2 = new ArrayList<>();
                        this.dates.add(rows2.get(i2).getDate());
                        group2.add(rows2.get(i2));
                        this.dateGroups.put(rows2.get(i2).getDate(), group2);
                    } else {
                        this.dateGroups.get(this.dates.get(this.dates.size() - 1)).add(rows2.get(i2));
                    }
                }
                // The last page and an empty later page both end in state 3; state 1 is used while
                // pages remain.
                if (this.page >= this.totalPages) {
                    this.adapter.setLoadState(3);
                } else {
                    this.adapter.setLoadState(1);
                }
                this.adapter.notifyDataChanged();
                return;
            }
            // A non-success code is reported as a toast; on a later page the adapter also gets
            // load state 2 so the list shows the failure, while page 1 keeps its loading state.
            ToastUtils.show(detail.getMessage(), 1);
            if (this.page > 1) {
                this.adapter.setLoadState(2);
                return;
            }
            return;
        }
        showError("");
        if (this.page > 1) {
            this.adapter.setLoadState(2);
        }
    }
}
