/*
 * Lists the gifts that points can be exchanged for, with pull-to-refresh, and opens an exchange
 * dialog for a gift. onCreate wires up the header, the pull header and the list, then calls
 * reloadExchangeList. That method fetches and parses on an io thread and delivers to
 * MineIntegralSelectedGiftsConsumer or MineIntegralErrorHandler on the main thread. The static
 * helpers take the activity as an argument, so those separate listener and handler classes reach
 * its rows, adapter and refreshing flag through them.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoaderManager;
import app.integral.exchange.DialogDismissClickListener;
import app.integral.exchange.ExchangeConfirmClickListener;
import app.integral.exchange.ExchangeCountPlusClickListener;
import app.integral.exchange.ExchangeQuantityClickListener;
import app.integral.exchange.GiftItemClickListener;
import app.integral.exchange.IntegralSelectedGiftsParser;
import app.integral.exchange.IntegralSelectedGiftsRequest;
import app.integral.exchange.MineIntegralErrorHandler;
import app.integral.exchange.MineIntegralRefreshHandler;
import app.integral.exchange.MineIntegralSelectedGiftsConsumer;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;
import integral.ui.adapter.SelectedGiftAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的积分: the selected gifts that points can be exchanged for, each with an exchange dialog that
 * picks the amount and goes on to the exchange confirmation.
 */
public class MineIntegralActivity extends NewBaseActivity {

    public SelectedGiftAdapter adapter;
    public List<IntegralSelectedGiftsBean.DataBean.RowsBean> rows = new ArrayList<>();
    public PtrFrameLayout refreshLayout;
    /**
     * Set through setRefreshing and cleared by finishRefresh, which uses it to decide whether to
     * close the pull header.
     */
    public boolean refreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing once super.onCreate returns, the layout and the
        // first load are skipped.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_mine_integral);
        AppHeaderBar headerBar = findViewById(R.id.app_header);
        headerBar.setTitle("我的积分");
        headerBar.setBackListener(v -> finish());
        refreshLayout = findViewById(R.id.ptrFrameLayout);
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        // The header serves as both the view and a UI handler, so it follows the pull state it
        // displays.
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new MineIntegralRefreshHandler(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedGiftAdapter(R.layout.item_on_mine_integral);
        adapter.setItemClickListener(new GiftItemClickListener(this));
        recyclerView.setAdapter(adapter);
        reloadExchangeList(this);
    }

    public static void reloadExchangeList(MineIntegralActivity activity) {
        // The subscription is added to the activity's disposable instead of being returned. The
        // request and parsing run on io; the consumer and error handler run on the main thread.
        activity.disposable.add(Observable.create(new IntegralSelectedGiftsRequest(activity))
                .map(new IntegralSelectedGiftsParser(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineIntegralSelectedGiftsConsumer(activity), new MineIntegralErrorHandler(activity)));
    }

    public static void finishRefresh(MineIntegralActivity activity) {
        // Calls refreshComplete only when the flag is set, so a load not marked through
        // setRefreshing leaves the pull header alone. A second call does nothing.
        if (activity.refreshing) {
            activity.refreshing = false;
            activity.refreshLayout.refreshComplete();
        }
    }

    public static void setRefreshing(MineIntegralActivity activity, boolean refreshing) {
        activity.refreshing = refreshing;
    }

    public static void setRows(MineIntegralActivity activity, List<IntegralSelectedGiftsBean.DataBean.RowsBean> rows) {
        // A null list becomes a new empty one, so rows is not null after this call.
        activity.rows = rows == null ? new ArrayList<>() : rows;
    }

    public static List<IntegralSelectedGiftsBean.DataBean.RowsBean> getRows(MineIntegralActivity activity) {
        return activity.rows;
    }

    public static SelectedGiftAdapter getAdapter(MineIntegralActivity activity) {
        return activity.adapter;
    }

    /**
     * The exchange dialog: the amount goes up and down in steps of exchangeTimes, never past the
     * remaining number; confirming opens the exchange confirmation for the gift.
     */
    public static void showExchangeDialogFor(MineIntegralActivity activity, int exchangeTimes, int integralNum,
                                             String picUrl, int id, int remainNum) {
        // Inflated with no parent, so the root's layout_ attributes are ignored.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gift_exchange, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Raises a zero or negative exchangeTimes to a step of 1, so exchangeTimes 0 gives step 1
        // and exchangeTimes 5 gives 5. The amount starts at that step.
        int step = Math.max(1, exchangeTimes);
        TextView minus = view.findViewById(R.id.tv_exchange_one);
        TextView plus = view.findViewById(R.id.tv_exchange_two);
        TextView amount = view.findViewById(R.id.tv_exchange_count);
        TextView integral = view.findViewById(R.id.tv_integral_count);
        amount.setText(String.valueOf(step));
        integral.setText(integralNum + "积分");
        ImageLoaderManager.getInstance().loadUrl(picUrl).into((ImageView) view.findViewById(R.id.iv_exchange_product));
        // The two button listeners take the same values in different orders: step comes before
        // remainNum here but after it on the next line.
        minus.setOnClickListener(new ExchangeQuantityClickListener(activity, amount, step, minus, remainNum, plus));
        plus.setOnClickListener(new ExchangeCountPlusClickListener(activity, amount, remainNum, step, minus, plus));
        view.findViewById(R.id.iv_exchange_close).setOnClickListener(new DialogDismissClickListener(activity, dialog));
        // Receives the amount view rather than a number, so it reads whatever count the buttons
        // left there. It also receives the gift id and the dialog.
        view.findViewById(R.id.btn_sure).setOnClickListener(new ExchangeConfirmClickListener(activity, amount, remainNum, id, dialog));
        dialog.show();
    }
}
