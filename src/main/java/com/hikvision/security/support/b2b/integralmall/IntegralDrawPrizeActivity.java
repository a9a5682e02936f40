/*
 * Shows the list of points prize-draw entries with pull-to-refresh. onCreate builds the header bar
 * and the refresh frame, creates the adapter, starts the first load and then attaches the item
 * listener. Each load runs the request and parser helpers on the io scheduler and delivers the
 * result on the main thread to showPrizes through the LuckWheelConsumer and onPrizesLoaded. The
 * refreshing flag, set through setRefreshing, decides whether a result must also end the
 * pull-to-refresh animation.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.LuckWheelBean;

import app.integral.exchange.IntegralDrawPrizeCloseListener;
import app.integral.exchange.IntegralDrawPrizeErrorHandler;
import app.integral.exchange.IntegralDrawPrizeRefreshHandler;
import app.integral.exchange.LuckWheelConsumer;
import app.integral.exchange.LuckWheelItemClickListener;
import app.integral.exchange.LuckWheelParser;
import app.integral.exchange.LuckWheelRequest;
import app.apply.image.LuckWheelAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

@Route(path = "/home/IntegralDrawPrizeActivity")
public class IntegralDrawPrizeActivity extends NewBaseActivity {
    public RecyclerView recyclerView;
    public PtrFrameLayout ptrFrameLayout;
    public LuckWheelAdapter adapter;
    public boolean refreshing;
    /**
     * Holds the last non-empty list; it stays null until a load succeeds, and getPrizes returns it
     * to the item click listener.
     */
    public List<LuckWheelBean.DataBean> prizes;

    // Accessors used by the listener and Rx callback classes.
    public static List<LuckWheelBean.DataBean> getPrizes(IntegralDrawPrizeActivity activity) {
        return activity.prizes;
    }

    public static void stopRefreshing(IntegralDrawPrizeActivity activity) {
        activity.finishRefreshing();
    }

    public static LuckWheelAdapter getAdapter(IntegralDrawPrizeActivity activity) {
        return activity.adapter;
    }

    public static void requestPrizes(IntegralDrawPrizeActivity activity) {
        activity.loadPrizes();
    }

    public final void initAdapter() {
        this.adapter = new LuckWheelAdapter(R.layout.item_luck_wheel_b2b);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_draw_prize);
        initViews();
        // The adapter needs the RecyclerView from initViews, and initListeners needs the adapter,
        // so this order must be kept.
        initAdapter();
        loadPrizes();
        initListeners();
    }

    public final void initListeners() {
        this.adapter.setListener(new LuckWheelItemClickListener(this));
    }

    public final void loadPrizes() {
        this.subscription = Observable.create(new LuckWheelRequest(this)).map(new LuckWheelParser(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LuckWheelConsumer(this), new IntegralDrawPrizeErrorHandler(this));
    }

    public final void initViews() {
        AppHeaderBar appHeaderBar = (AppHeaderBar) findViewById(R.id.app_header);
        appHeaderBar.setTitle("");
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        this.ptrFrameLayout.setHeaderView(header);
        this.ptrFrameLayout.addPtrUIHandler(header);
        // The refresh header stays visible for at least 1500 ms, even when the response arrives
        // sooner.
        this.ptrFrameLayout.setLoadingMinTime(1500);
        this.ptrFrameLayout.setPtrHandler(new IntegralDrawPrizeRefreshHandler(this));
        appHeaderBar.setBackListener(new IntegralDrawPrizeCloseListener(this));
    }

    public final void finishRefreshing() {
        // The first load does not go through a pull, so refreshing is false and refreshComplete is
        // skipped.
        if (this.refreshing) {
            this.refreshing = false;
            this.ptrFrameLayout.refreshComplete();
        }
    }

    public static void onPrizesLoaded(IntegralDrawPrizeActivity activity, LuckWheelBean bean) {
        activity.showPrizes(bean);
    }

    public static boolean setRefreshing(IntegralDrawPrizeActivity activity, boolean refreshing) {
        // Returns the argument unchanged.
        activity.refreshing = refreshing;
        return refreshing;
    }

    public final void showPrizes(LuckWheelBean prizes) {
        // The refresh state is cleared before the response is inspected, so every outcome ends the
        // pull animation.
        finishRefreshing();
        if (prizes != null) {
            // Code "0" with a non-empty list replaces the items. Code "0" with a null or empty
            // list shows the empty layout. Any other code or a null bean shows the error layout,
            // and in those cases prizes keeps its previous value.
            if ("0".equals(prizes.getCode())) {
                if (prizes.getData() != null) {
                    if (prizes.getData().size() == 0) {
                        this.adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                        return;
                    }
                    this.prizes = prizes.getData();
                    this.adapter.setItems(this.prizes);
                    return;
                }
                this.adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                return;
            }
            this.adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            return;
        }
        this.adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
    }
}
