/*
 * Shows the points-redemption confirm page and sends the redemption. Extras from the launching
 * intent pick one of two paths: an ids string loads and later submits a list, otherwise id and num
 * load and submit a single gift, and whether ids is null is what onClick uses to tell the paths
 * apart. Each request is an RxJava chain that creates an Observable from a source class, maps it
 * through a parser, runs on the io scheduler and delivers on the main thread, with its Disposable
 * stored in the inherited subscription field. The address picker reports back through
 * onActivityResult, which overwrites addressId and the shown contact fields.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsabex.address.select.b2b.DealerAddressSelectActivity;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.integralmall.bean.ConfirmExchangeBean;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeSuccessBean;
import com.hikvision.security.support.b2b.integralmall.bean.GiftEntityBean;
import com.hikvision.security.support.widget.FullGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.apply.image.BindingListAdapter;
import app.integral.exchange.ExchangeSuccessParser;
import app.integral.exchange.ExchangeConfirmErrorHandler;
import app.integral.exchange.ExchangeConfirmListConsumer;
import app.integral.exchange.ExchangeConfirmListSource;
import app.integral.exchange.ExchangeConfirmParser;
import app.integral.exchange.ExchangeConfirmRequest;
import app.integral.exchange.ExchangeConfirmSuccessConsumer;
import app.integral.exchange.ExchangeListSubmitSource;
import app.integral.exchange.ExchangeSubmitSource;
import app.integral.exchange.ExchangeSubmitSuccessConsumer;
import app.integral.exchange.ExchangeSuccessConsumer;
import app.integral.exchange.RemarkInputClickListener;
import app.integral.exchange.ExchangeSubmitErrorConsumer;

import app.ui.callbacks.toast.ToastUtils;

import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back arrow, the address editor and the submit button, all
 * routed through onClick.
 */
public class ExchangeConfirmActivity extends NewBaseActivity implements
        View.OnClickListener {
    private AppHeaderBar headerBar;

    private TextView nameView;
    private TextView mobileView;
    private TextView addressView;
    private View emptyView;
    private FullGridView giftGrid;
    private TextView integralView;
    private BindingListAdapter<GiftEntityBean> giftAdapter;
    private List<GiftEntityBean> gifts;
    private EditText input;
    /**
     * id and num are read only on the single-gift path; when ids is given they keep their default
     * 0.
     */
    private int id;
    private int num;
    /**
     * Set from the default address in the confirm reply or from the address picker, whichever
     * arrives last; 0 until then.
     */
    private int addressId;
    /**
     * Copied from the confirm reply; it is 0 before that reply arrives, so a submit tap before
     * then is not blocked by it.
     */
    private int integralEnough;
    private TextView totalView;
    private Button exchangeButton;
    /**
     * Non-null only when the intent carried ids; onClick uses that to choose the list submit over
     * the single submit.
     */
    private String ids;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are found before the adapter is attached and listeners bound, and data loads last
        // because its callbacks write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_confirm);
        initViews();
        initAdapter();
        bindListeners();
        initData();
    }

    private void initData() {
        // Shown before any request starts; showConfirm and the inline error handler of the list
        // load each dismiss it.
        showLoadingDialog();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ids = bundle.getString("ids");
            // A present ids string wins; only without it are id and num read, and Bundle.getInt
            // returns 0 for a missing key.
            if (ids != null) {
                loadConfirmByIds(ids);
            } else {
                id = bundle.getInt("id");
                num = bundle.getInt("num");
                loadConfirm(id, num);
            }
        }
    }

    private void initAdapter() {
        giftAdapter = new BindingListAdapter<>(this, R.layout.item_for_gridview_integral_record, 38);
        giftGrid.setAdapter(giftAdapter);
    }

    private void bindListeners() {
        headerBar.setBackListener(this);
        input.setOnClickListener(new RemarkInputClickListener(this));
        exchangeButton.setOnClickListener(this);
    }

    private void initViews() {
        headerBar = (AppHeaderBar) findViewById(com.hikvision.aop.R.id.app_header);
        headerBar.setTitle("确认兑换");
        nameView = (TextView) findViewById(R.id.tv_name);
        mobileView = (TextView) findViewById(R.id.tv_phone);
        addressView = (TextView) findViewById(R.id.tv_address);
        emptyView = findViewById(com.hikvision.aop.R.id.empty_view);
        findViewById(R.id.edit_address).setOnClickListener(this);
        exchangeButton = (Button) findViewById(R.id.btn_submit);
        giftGrid = (FullGridView) findViewById(R.id.gv_gifts);
        integralView = (TextView) findViewById(R.id.tv_can_exchange);
        input = (EditText) findViewById(R.id.et_remark);
        input.setCursorVisible(false);
        totalView = (TextView) findViewById(R.id.tv_total);
    }

    private void submitExchange() {
        // Uses ExchangeSuccessConsumer, while the list path uses ExchangeSubmitSuccessConsumer;
        // the parser and error consumer are shared.
        subscription = Observable.create(new ExchangeSubmitSource(this))
                .map(new ExchangeSuccessParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeSuccessConsumer(this), new ExchangeSubmitErrorConsumer(this));

    }

    private void submitExchangeByIds() {
        subscription = Observable.create(new ExchangeListSubmitSource(this))
                .map(new ExchangeSuccessParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeSubmitSuccessConsumer(this), new ExchangeSubmitErrorConsumer(this));
    }

    /**
     * Errors here are handled inline rather than by a separate class: the dialog is closed, the
     * error stub shows a fixed message and the throwable is logged.
     */
    private void loadConfirmByIds(String ids) {
        subscription = Observable.create(new ExchangeConfirmListSource(this, ids))
                .map(new ExchangeConfirmParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeConfirmListConsumer(this), throwable -> {
                    dismissLoadingDialog();
                    showError("系统异常,请稍后重试");
                    Logger.e(throwable);
                });

    }


    /**
     * tv_error is looked up after inflate because the view only joins the hierarchy once the stub
     * is inflated.
     */
    private void showError(String error) {
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_error);
        viewStub.inflate();
        TextView textView = (TextView) findViewById(com.hikvision.aop.R.id.tv_error);
        textView.setText(error);
    }

    /**
     * Single-gift confirm load; unlike the list path, its success and error handling sit in
     * separate classes.
     */
    private void loadConfirm(int id, int num) {
        subscription = Observable.create(new ExchangeConfirmRequest(this, id, num))
                .map(new ExchangeConfirmParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeConfirmSuccessConsumer(this), new ExchangeConfirmErrorHandler(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick; a cancelled picker
        // leaves addressId and the shown address unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            addressId = bundle.getInt("addressId");
            nameView.setText(bundle.getString("name"));
            mobileView.setText(bundle.getString("mobile"));
            addressView.setText(bundle.getString("address"));
        }
    }

    /**
     * Builds 共计N件,消耗M积分 and colors both numbers. Example: num 3 and integral 150 give
     * 共计3件,消耗150积分; the first span runs from index 2, just after 共计, to the index of 件, covering
     * 3, and the second from one past 耗 up to 积, covering 150.
     */
    private SpannableString buildSummary(int num, int integral) {
        StringBuffer str = new StringBuffer();
        str.append("共计");
        str.append(num);
        str.append("件,");
        str.append("消耗");
        str.append(integral);
        str.append("积分");
        SpannableString text = new SpannableString(str.toString());
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")), 2,
                str.indexOf("件"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")),
                str.indexOf("耗") + 1,
                str.indexOf("积"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;

    }

    /**
     * Fills the page only when the reply code is the string 0; another code shows the server
     * message in the error stub and as a toast, and a null reply shows a fixed busy message.
     */
    private void showConfirm(ConfirmExchangeBean response) {
        dismissLoadingDialog();
        if (response != null) {
            if ("0".equals(response.getCode())) {
                emptyView.setVisibility(View.GONE);
                integralView.setText(String.format("%1$d积分",response.getData().getRemainNum()));
                // Without a default address, the address fields and addressId keep their earlier
                // values.
                if (response.getData().getDefaultAddressVO() != null) {
                    nameView.setText(String.format("收货人：%1$s", response.getData().getDefaultAddressVO().getUserName()));
                    mobileView.setText(response.getData().getDefaultAddressVO().getMobile());
                    addressView.setText(response.getData().getDefaultAddressVO().getDetailAddress());
                    addressId = response.getData().getDefaultAddressVO().getId();
                }
                integralEnough = response.getData().getIntegralEnough();
                // Only relabels and greys the button; onClick separately refuses to submit while
                // integralEnough is 1.
                if (integralEnough == 1) {
                    exchangeButton.setText("积分不足");
                    exchangeButton.setBackgroundColor(getColor(com.hikvision.aop.R.color.color_dddddd));
                }
                gifts = new ArrayList<>();
                List<ConfirmExchangeBean.DataBean.GiftBean> giftsEntity = response.getData().getGift();
                for (int i = 0; i<giftsEntity.size(); i++) {
                    // Copies each reply gift into the item bean the grid binds, mapping picUrl to
                    // imgUrl and count to num.
                    GiftEntityBean entity = new GiftEntityBean();
                    entity.setName(giftsEntity.get(i).getName());
                    entity.setImgUrl(giftsEntity.get(i).getPicUrl());
                    entity.setNum(giftsEntity.get(i).getCount());
                    entity.setIntegral(giftsEntity.get(i).getIntegralNum());
                    gifts.add(entity);
                }
                giftAdapter.setItems(gifts, -1);
                // Totals are summed per line: gifts of 2 at 100 points and 1 at 50 give totalNum 3
                // and integral 2*100+1*50 = 250.
                int totalNum = 0;
                int integral = 0;
                for (int i = 0; i< giftsEntity.size(); i++) {
                    totalNum = totalNum + giftsEntity.get(i).getCount();
                    integral = integral + giftsEntity.get(i).getIntegralNum()*giftsEntity.get(i).getCount();
                }
                totalView.setText(buildSummary(totalNum,integral));
            } else {
                showError(response.getMessage());
                ToastUtils.show(response.getMessage(), Toast.LENGTH_LONG);
            }
        } else {
            showError("系统繁忙，请稍后重试");
        }
    }

    private void showExchangeSuccess(ExchangeSuccessBean response) {
        // A null reply does nothing; code 0 opens the success screen with orderId and consumeNum,
        // and any other code shows the server message as an error toast.
        if (response != null) {
            if ("0".equals(response.getCode())) {
                Intent intent = new Intent(this, ExchangeSuccessActivity.class);
                intent.putExtra("orderId", response.getData().getOrderId());
                intent.putExtra("consumeNum", response.getData().getConsumeNum());
                startActivity(intent);
            } else {
                ToastUtils.showError(response.getMessage());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // The back arrow's id comes from the header bar's resources, and setBackListener(this)
        // routes its taps here.
        if (viewId == com.hikvision.aop.R.id.img_back) {
            finish();
        } else if (viewId == R.id.edit_address) {
            // The picked address comes back in onActivityResult under request code 1.
            Intent intent = new Intent(this, DealerAddressSelectActivity.class);
            startActivityForResult(intent, 1);
        } else if (viewId == R.id.btn_submit) {
            // integralEnough == 1 means the points are not sufficient
            if (integralEnough != 1) {
                if (ids==null){
                    submitExchange();
                } else {
                    submitExchangeByIds();
                }
            }
        }
        // Click tracking runs for every tapped view, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Accessors used by the request and Rx callback classes.
    public static void handleConfirm(ExchangeConfirmActivity activity, ConfirmExchangeBean response) {
        activity.showConfirm(response);
    }

    public static void handleExchange(ExchangeConfirmActivity activity, ExchangeSuccessBean response) {
        // The dialog is closed before the reply is handled, so it closes even when the reply is
        // null.
        activity.dismissLoadingDialog();
        activity.showExchangeSuccess(response);
    }

    public static void showErrorText(ExchangeConfirmActivity activity, String error) {
        activity.showError(error);
    }

    public static int getGiftId(ExchangeConfirmActivity activity) {
        // Gives 0 when the activity was opened with ids, since id is only read on the single-gift
        // path.
        return activity.id;
    }

    public static int getNum(ExchangeConfirmActivity activity) {
        return activity.num;
    }

    public static int getAddressId(ExchangeConfirmActivity activity) {
        return activity.addressId;
    }

    public static String getIds(ExchangeConfirmActivity activity) {
        return activity.ids;
    }

    public static String getRemark(ExchangeConfirmActivity activity) {
        // Reads the remark when called, so it holds whatever was typed up to that moment.
        return activity.input.getText().toString();
    }
}
