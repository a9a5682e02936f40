/*
 * Shows one gift from the points mall and lets the user redeem it. onCreate finds the views and
 * wires the listeners, then starts two background requests: the gift detail and the user's point
 * info. Each request runs on the io scheduler and delivers on the main thread. The detail response
 * fills the text views, the photo pager and the HTML description, and stores the values later read
 * by the bottom exchange dialog: exchangeTimes, remainNum, integralNum and firstPicUrl. Listener
 * and Rx helper classes in another package reach this state through the static accessors and
 * trigger exchangeGift or loadIntegralInfo.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.security.support.b2b.integralmall.bean.GiftDetailBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.common.util.json.JsonParser;
import app.log.Logger;
import app.ui.adapter.PhotoPagerAdapter;
import app.b2b.count.net.ApiClient;
import app.security.support.main.mall.integral.ExchangeCountDecreaseListener;
import app.security.support.main.mall.integral.ExchangeDialogCloseListener;
import app.security.support.main.mall.integral.ExchangeOptionOneClickListener;
import app.security.support.main.mall.integral.ExchangeOptionTwoClickListener;
import app.security.support.main.mall.integral.GiftExchangeErrorConsumer;
import app.security.support.main.mall.integral.GiftExchangeMapper;
import app.security.support.main.mall.integral.GiftExchangeSource;
import app.security.support.main.mall.integral.GiftExchangeSuccessConsumer;
import app.security.support.main.mall.integral.GiftPageChangeListener;
import app.security.support.main.mall.integral.IntegralInfoErrorConsumer;
import app.security.support.main.mall.integral.IntegralInfoMapper;
import app.security.support.main.mall.integral.IntegralInfoSource;
import app.security.support.main.mall.integral.IntegralInfoSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import q.rorbin.badgeview.QBadgeView;
import com.hikvision.security.support.R;

public class GiftDetailActivity extends NewBaseActivity implements View.OnClickListener {
    public QBadgeView badge;
    public FrameLayout exchangeLayout;
    public ImageView backButton;
    public TextView exchangeButton;
    public TextView buyNowButton;
    public TextView nameView;
    public TextView totalNumView;
    public TextView integralView;
    public TextView readNumView;
    public TextView picCountView;
    public WebView descWebView;
    public ViewPager viewPager;
    public View emptyView;
    public PhotoPagerAdapter picAdapter;
    public int picCount;
    /**
     * True when the dialog was opened from the exchange button and false when it was opened from
     * buy-now; dialog helpers read it through isExchangeMode.
     */
    public boolean exchangeMode;
    /**
     * Compared with exchangeTimes when the dialog is built, to grey out the second option when no
     * more remain.
     */
    public int remainNum;
    public AlertDialog exchangeDialog;
    public int giftId;
    public int exchangeTimes;
    public String firstPicUrl;
    public int integralNum;
    /**
     * Set when the exchange list is opened so that onResume reloads the point info once the user
     * comes back.
     */
    public boolean needRefresh;

    // Accessors used by the listener and Rx callback classes.
    public static AlertDialog getExchangeDialog(GiftDetailActivity activity) {
        return activity.exchangeDialog;
    }

    public static boolean isExchangeMode(GiftDetailActivity activity) {
        return activity.exchangeMode;
    }

    public static int getRemainNum(GiftDetailActivity activity) {
        return activity.remainNum;
    }

    public static int getGiftId(GiftDetailActivity activity) {
        return activity.giftId;
    }

    public static int getExchangeTimes(GiftDetailActivity activity) {
        return activity.exchangeTimes;
    }

    public static int getPicCount(GiftDetailActivity activity) {
        return activity.picCount;
    }

    public static TextView getPicCountView(GiftDetailActivity activity) {
        return activity.picCountView;
    }

    public static QBadgeView getBadge(GiftDetailActivity activity) {
        return activity.badge;
    }

    public static void refreshIntegralInfo(GiftDetailActivity activity) {
        activity.loadIntegralInfo();
    }

    /**
     * The chain is held in the base class's subscription field, which loadGiftDetail also writes,
     * so that field keeps only whichever of the two chains started last.
     */
    public final void exchangeGift(int exchangeTimes) {
        this.subscription = Observable.create(new GiftExchangeSource(this, exchangeTimes)).map(new GiftExchangeMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GiftExchangeSuccessConsumer(this), new GiftExchangeErrorConsumer(this));
    }

    /**
     * Builds the dialog only once: onClick reuses exchangeDialog when it is non-null, so the
     * count, points and image set here keep the values they had at first build unless the
     * listeners change them.
     */
    public final void showExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ExchangeDialog);
        builder.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_gift_exchange, null);
        builder.setView(dialogView);
        this.exchangeDialog = builder.create();
        // The window exists only after create(), so these layout tweaks must follow it. Zero
        // padding, bottom gravity (80) and a width of -1 (MATCH_PARENT) make the dialog a
        // full-width sheet at the bottom of the screen.
        Window window = this.exchangeDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(80);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ExchangeDialogAnimation);
        // The light status bar flag (8192) exists only from API 23 on, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        TextView exchangeOne = (TextView) dialogView.findViewById(R.id.tv_exchange_one);
        TextView exchangeTwo = (TextView) dialogView.findViewById(R.id.tv_exchange_two);
        TextView exchangeCount = (TextView) dialogView.findViewById(R.id.tv_exchange_count);
        exchangeCount.setText(String.valueOf(this.exchangeTimes));
        TextView integ = (TextView) dialogView.findViewById(R.id.tv_integral_count);
        integ.setText(String.valueOf(this.integralNum));
        ImageView prodImage = (ImageView) dialogView.findViewById(R.id.iv_exchange_product);
        // When the gift has no pictures, firstPicUrl stays null and the error drawable is shown
        // instead.
        RequestBuilder<Drawable> load = GlideHelper.with(this).load(this.firstPicUrl);
        load.error(com.hikvision.aop.R.drawable.product_default);
        load.into(prodImage);
        this.exchangeDialog.show();
        // Example: with remainNum 2 and exchangeTimes 2 the condition holds, so the second option
        // gets the shallow background and grey text.
        if (this.exchangeTimes >= this.remainNum) {
            exchangeTwo.setBackgroundResource(R.drawable.shape_right_shallow);
            exchangeTwo.setTextColor(ContextCompat.getColor(this, com.hikvision.aop.R.color.color_dddddd));
        }
        dialogView.findViewById(R.id.iv_exchange_close).setOnClickListener(new ExchangeDialogCloseListener(this));
        // Each listener gets the count view and both option views, so it can update them in place
        // without looking them up again.
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new ExchangeCountDecreaseListener(this, exchangeCount));
        exchangeOne.setOnClickListener(new ExchangeOptionOneClickListener(this, exchangeCount, exchangeOne, exchangeTwo));
        exchangeTwo.setOnClickListener(new ExchangeOptionTwoClickListener(this, exchangeCount, exchangeOne, exchangeTwo));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The tracking call at the end runs after every branch, including finish().
            case com.hikvision.aop.R.id.img_back:
                finish();
                break;
            case R.id.tv_exchange:
                // Both buttons open the same dialog; only exchangeMode tells the dialog's
                // listeners which action was chosen.
                this.exchangeMode = true;
                Dialog dialog = this.exchangeDialog;
                if (dialog != null) {
                    dialog.show();
                    break;
                } else {
                    showExchangeDialog();
                    break;
                }
            case R.id.tv_buy_now:
                this.exchangeMode = false;
                Dialog dialog2 = this.exchangeDialog;
                if (dialog2 != null) {
                    dialog2.show();
                    break;
                } else {
                    showExchangeDialog();
                    break;
                }
            case R.id.fl_exchange:
                openActivity(this, ExchangeListActivity.class);
                this.needRefresh = true;
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        initViews();
        initListeners();
        loadGiftDetail();
        loadIntegralInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each return from the exchange list triggers one
        // refresh.
        if (this.needRefresh) {
            this.needRefresh = false;
            loadIntegralInfo();
        }
    }

    public final void loadIntegralInfo() {
        // Unlike the other chains, this one is added to the disposable collection, so repeated
        // refreshes accumulate there instead of replacing one another.
        this.disposable.add(Observable.create(new IntegralInfoSource(this)).map(new IntegralInfoMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IntegralInfoSuccessConsumer(this), new IntegralInfoErrorConsumer(this)));
    }

    public final void loadGiftDetail() {
        showLoadingDialog();
        Bundle extra = getIntent().getExtras();
        // giftId must be set before the request below, because the request body is built from it.
        this.giftId = extra.getInt("");
        this.subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            String url = URLs.getIntegralGiftDetail();
            String[] params = {"id"};
            String[] values = {String.valueOf(this.giftId)};
            ResponseStream responseStream = ApiClient.request(url, params, values);
            // A null response is turned into an error, so the error consumer hides the loading
            // dialog and shows the error view.
            if (responseStream != null) {
                emitter.onNext(responseStream);
            } else {
                emitter.onError(new Exception("Gift detail returned no response"));
            }
        }).map((Function<ResponseStream, GiftDetailBean>) stream -> {
            String json = stream.readString();
            if (json != null) {
                return (GiftDetailBean) JsonParser.jsonToBean(json, GiftDetailBean.class);
            }
            return null;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<GiftDetailBean>) giftDetailBean -> {
            dismissLoadingDialog();
            if (giftDetailBean == null) {
                showError("");
            } else if ("0".equals(giftDetailBean.getCode())) {
                // 8 is View.GONE, which hides the empty placeholder once real data has arrived.
                this.emptyView.setVisibility(8);
                this.nameView.setText(giftDetailBean.getData().getName());
                this.totalNumView.setText(String.format("", Integer.valueOf(giftDetailBean.getData().getTotalNum())));
                // integralNum and exchangeTimes are kept in fields because showExchangeDialog
                // reads them when the dialog is first built.
                this.integralNum = giftDetailBean.getData().getIntegralNum();
                this.integralView.setText(String.format("", Integer.valueOf(this.integralNum)));
                this.readNumView.setText(String.format("", Integer.valueOf(giftDetailBean.getData().getReadNum())));
                this.picAdapter.setData(giftDetailBean.getData().getPicUrls(), false);
                this.exchangeTimes = giftDetailBean.getData().getExchangeTimes();
                if (giftDetailBean.getData().getPicUrls() != null && giftDetailBean.getData().getPicUrls().size() > 0) {
                    this.firstPicUrl = (String) giftDetailBean.getData().getPicUrls().get(0);
                    this.picCount = giftDetailBean.getData().getPicUrls().size();
                    this.picCountView.setText(String.format("", Integer.valueOf(this.picCount)));
                } else {
                    // 4 is View.INVISIBLE, which hides the counter but keeps its space in the
                    // layout; picCount and firstPicUrl keep their previous values.
                    this.picCountView.setVisibility(4);
                }
                this.remainNum = giftDetailBean.getData().getRemainNum();
                // The description is an HTML string with no base URL, so it is rendered directly
                // rather than fetched.
                this.descWebView.loadDataWithBaseURL(null, giftDetailBean.getData().getDesc(), "text/html", "charset=UTF-8", null);
            } else {
                showError(giftDetailBean.getMessage());
            }
        }, (Consumer<Throwable>) e -> {
            showError("");
            dismissLoadingDialog();
            Logger.logError(e);
        });
    }

    public final void initListeners() {
        this.backButton.setOnClickListener(this);
        this.exchangeButton.setOnClickListener(this);
        this.buyNowButton.setOnClickListener(this);
        this.exchangeLayout.setOnClickListener(this);
        // The page listener reads picCount and picCountView through the accessors to update the
        // counter as the user swipes.
        this.viewPager.addOnPageChangeListener(new GiftPageChangeListener(this));
    }

    public final void initViews() {
        this.exchangeLayout = (FrameLayout) findViewById(R.id.fl_exchange);
        this.backButton = (ImageView) findViewById(com.hikvision.aop.R.id.img_back);
        this.exchangeButton = (TextView) findViewById(R.id.tv_exchange);
        this.buyNowButton = (TextView) findViewById(R.id.tv_buy_now);
        this.nameView = (TextView) findViewById(R.id.tv_name);
        this.totalNumView = (TextView) findViewById(R.id.tv_total_num);
        this.integralView = (TextView) findViewById(R.id.tv_integral);
        this.readNumView = (TextView) findViewById(R.id.tv_read_num);
        this.picCountView = (TextView) findViewById(R.id.tv_pic_count);
        this.viewPager = (ViewPager) findViewById(com.hikvision.aop.R.id.viewPager);
        this.descWebView = (WebView) findViewById(R.id.webView);
        this.emptyView = findViewById(com.hikvision.aop.R.id.empty_view);
        // The badge is attached to the exchange-list entry; callers reach it through getBadge to
        // set its count.
        this.badge = new QBadgeView(this);
        this.badge.setBadgeBackgroundColor(-50384);
        this.badge.bindTarget(this.exchangeLayout);
        this.badge.setBadgeTextSize(10.0f, true);
        this.badge.setGravityOffset(8.0f, 8.0f, true);
        this.badge.stroke(-1, 1.5f, true);
        this.badge.setShowShadow(false);
        this.picAdapter = new PhotoPagerAdapter(this, true);
        this.viewPager.setAdapter(this.picAdapter);
        // Zoom is switched off. Wide viewport with overview mode fits the page to the screen
        // width, text is drawn at 150 percent and the initial scale is 100. Cache mode -1 is
        // LOAD_DEFAULT.
        WebSettings settings = this.descWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(-1);
        settings.setAppCacheEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(150);
        this.descWebView.setInitialScale(100);
    }

    /**
     * The TextView exists only after the stub has been inflated, so the lookup must follow
     * inflate().
     */
    public final void showError(String msg) {
        ((ViewStub) findViewById(R.id.view_stub_error)).inflate();
        ((TextView) findViewById(com.hikvision.aop.R.id.tv_error)).setText(msg);
    }

    public static void startExchange(GiftDetailActivity activity, int exchangeTimes) {
        activity.exchangeGift(exchangeTimes);
    }
}
