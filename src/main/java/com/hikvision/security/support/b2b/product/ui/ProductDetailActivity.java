/*
 * Shows one product's detail screen. onCreate sets up the web view, the two count badges and the
 * SKU and attribute lists, then starts background requests for the cart count, the compare count
 * and the product detail, with each result handled on the main thread. The detail result fills the
 * gallery, the HTML description and the SKU list, takes skuId, shopId, itemId, saleType and the
 * share fields from the first SKU and the item, and then loads attributes for that SKU. Tapping a
 * SKU moves the selection and reloads its attributes; add-to-cart and add-to-compare post the
 * current skuId and refresh the matching badge on success. Opening the cart or compare screen sets
 * a flag that onResume uses to refresh that badge once.
 */
package com.hikvision.security.support.b2b.product.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.google.android.material.appbar.AppBarLayout;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.aop.R;
import com.hikvision.product.widget.productGallery.json.GalleryImageBean;
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean;
import com.hikvision.security.support.b2b.activity.CartActivity;
import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.b2b.bean.CartTotalBean;
import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.hikvision.security.support.b2b.bean.SkuAttrBean;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.event.RefreshCartEvent;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.GsonUtil;
import app.common.util.json.JsonParser;
import app.activity.ActivityStack;
import app.ui.animation.ViewAnimationsKt;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.log.Logger;
import app.network.NetworkState;
import app.ui.binding.ProductInfoBinding;
import app.b2b.count.net.ApiClient;
import core.shop.support.app.launch.StartAppHelper;
import app.apply.image.SkuAdapter;
import app.apply.image.SkuAttrAdapter;
import core.shop.support.app.product.listener.detail.CartAddErrorHandler;
import core.shop.support.app.product.listener.detail.DialogDismissListener;
import core.shop.support.app.product.listener.detail.ServicePhoneListener;
import app.share3.ShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import org.greenrobot.eventbus.EventBus;

// 商品详情页
public class ProductDetailActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Created by setContentView in onCreate before any other step runs; every init method and
     * callback reaches views through it.
     */
    public ProductInfoBinding binding;
    /**
     * Built in initRecyclerViews and given its click listener in bindListeners, so that order in
     * onCreate is required.
     */
    public SkuAdapter skuAdapter;// sku适配库
    public SkuAttrAdapter attrAdapter;
    /**
     * Same list instance handed to skuAdapter in bindProduct; selection flags and drawables are
     * changed on these entries directly. Null until the detail response is bound.
     */
    public List<ProductDetail.SkusBean> skus;//sku集合

    public String shopPhone;// 店铺电话

    /**
     * Starts at 0 to match the first SKU that bindProduct marks selected; onClick treats -1 as no
     * selection, and the shown code otherwise assigns only listener positions.
     */
    public int selectedSkuIndex = 0;//选中的sku下标
    /**
     * Read from the launch extras; sent in the detail request and embedded in the share link.
     */
    public int productId;//商品id
    public int shopId;//店家id
    /**
     * Unlike productId, comes from the detail response's item and is sent with add-to-cart.
     */
    public int itemId;//商品id
    /**
     * Current SKU for cart, compare and attribute requests; set from SKU 0 in bindProduct and
     * updated by the SKU listener, 0 before that.
     */
    public int skuId;//sku id
    public int saleType;//销售方式
    public String picUrl;//商品图片地址
    public String title;//商品名称
    public String source;
    /**
     * Read from the launch extras and forwarded unchanged in the add-to-cart request.
     */
    public int cartItemType;//商品大类

    /**
     * Created in initWebAndBadges, which must run before refreshCartTotal and refreshCompareNum
     * because their callbacks write the numbers into these badges.
     */
    public QBadgeView compareBadge, cartBadge;//对比和购物车的红点

    /**
     * Records which toolbar state is shown, so blendColor swaps views only when the alpha
     * threshold is crossed, not on every scroll offset.
     */
    public boolean headerCollapsed = false;
    /**
     * Set when leaving for the cart or compare screen and cleared by onResume, so each return
     * triggers exactly one refresh.
     */
    public boolean needRefreshCart;
    public boolean needRefreshCompare;

    // 供外部监听读取店铺电话
    public static String getShopPhone(ProductDetailActivity activity) {
        // Returns null until bindProduct has stored the phone from the detail response.
        return activity.shopPhone;
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, nothing else happens.
        if (Jzvd.backPress()) return;
        // With no earlier activity in the stack, going back would leave the app, so the home
        // screen is started instead.
        if (ActivityStack.getInstance().getPreviousActivity() == null)
            StartAppHelper.startHome();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_detail);

        // Order matters: badges exist before the count refreshes and skuAdapter exists before
        // bindListeners; the detail result arrives on the main thread later, after the listeners
        // are bound.
        showLoading();
        initWebAndBadges();
        initRecyclerViews();
        refreshCartTotal();
        refreshCompareNum();
        loadProductDetail();
        bindListeners();

        Logger.tag("").debug("ProductDetailActivity");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the gallery's resources when the screen is destroyed.
        binding.gallery.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshCart) {
            needRefreshCart = false;
            refreshCartTotal();
        }

        if (needRefreshCompare){
            needRefreshCompare =false;
            refreshCompareNum();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops gallery playback and releases all video players while the screen is not visible.
        binding.gallery.pause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 刷新购物车数字
     */
    public final void refreshCartTotal() {
        // GET on an io thread; a null response emits nothing, so the badge keeps its previous
        // number.
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream result = ApiClient.get(URLs.getCartTotal());
            if (result != null) emitter.onNext(result);
        })
        .map((Function<ResponseStream, CartTotalBean>) result -> {
            String json = result.readString();
            if (json != null) return JsonParser.fromJson(json, CartTotalBean.class);

            return null;
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<CartTotalBean>) bean -> {
            // Only a response with code "0" updates the badge; its data is the count shown.
            if (bean != null && "0".equals(bean.getCode()))
                cartBadge.setBadgeNumber(bean.getData());
        }, (Consumer<Throwable>) Logger::error);
    }

    /**
     * 刷新比较数字
     */
    public final void refreshCompareNum() {
        // Same pipeline as refreshCartTotal against the compare endpoint, parsed into the same
        // CartTotalBean shape.
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream result = ApiClient.get(URLs.getCompareNum());
            if (result != null) emitter.onNext(result);
        })
                .map((Function<ResponseStream, CartTotalBean>) result -> {
                    String json = result.readString();
                    if (json != null) return JsonParser.fromJson(json, CartTotalBean.class);

                    return null;
                })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<CartTotalBean>) bean -> {
            if (bean != null && "0".equals(bean.getCode())) {
                compareBadge.setBadgeNumber(bean.getData());
            }
        }, (Consumer<Throwable>) Logger::error);
    }


    /**
     * 点击事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Unlike R.id.back, which finishes at once, this path goes through onBackPressed, so
            // the video handling and the home fallback apply.
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.bt_btn://分享
                // Share link is the H5 base URL plus productId; title and picUrl stay null until
                // bindProduct has run.
                ShareUtils.share(URLs.getH5Url() + "spxqfx/index.html#/detail?id=" + productId + "&classification=0", title, "我在优选商城上发现了一个不错的商品，赶快来看看吧~ ", picUrl);
                break;
            case R.id.bt_contact_service://联系客服
                showServiceDialog();
                break;
            case R.id.ll_collect://对比界面
                // Guard before posting, so no compare request is made without a selected SKU.
                if (selectedSkuIndex == -1){
                    ToastUtils.show("");
                    break;
                }
                addToCompare();
                break;
            case R.id.rl_compare_list://对比列表界面
                openCompareList();
                break;
            case R.id.ll_shopping_cart://购物车界面
                openCart();
                break;
            case R.id.bt_add_to_cart://添加到购物车
                if (selectedSkuIndex == -1){
                    ToastUtils.show("");
                    break;
                }
                addToCart();
                break;
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开购物车
     */
    public final void openCart() {
        Intent intent = new Intent(ProductDetailActivity.this, CartActivity.class);
        startActivity(intent);

        // Flag set here so the badge is refreshed in onResume on return, not while the cart screen
        // is open.
        needRefreshCart = true;
    }

    /**
     * 打开对比列表
     */
    public final void openCompareList() {
        Intent intent = new Intent(ProductDetailActivity.this, CompareListActivity.class);
        startActivity(intent);

        needRefreshCompare = true;
    }


    /**
     * 联系电话
     */
    public final void showServiceDialog() {
        // No dialog appears before the detail response has supplied a phone number.
        if (shopPhone == null) return;
        ConfirmDialog customDialog = new ConfirmDialog(ProductDetailActivity.this, false);
        customDialog.setMessage("本店铺一级经销商联系电话是 " + shopPhone + "", true);
        customDialog.setTitle("");
        customDialog.setPositiveText("");
        customDialog.setNegativeText("");
        customDialog.show();
        // Button listeners are attached after show(); the positive one gets the activity and the
        // dialog, the negative one closes it.
        customDialog.getPositiveButton().setOnClickListener(new ServicePhoneListener(this, customDialog));
        customDialog.getNegativeButton().setOnClickListener(new DialogDismissListener(this, customDialog));
    }

    /**
     * 添加到购物车
     */
    public final void addToCart() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) (emitter) -> {
            // Keys and values are matched by position; skuId, itemId, shopId and saleType come
            // from bindProduct and are all 0 before it runs.
            ResponseStream result = ApiClient.post(URLs.getCartAdd(),
                    new String[]{"skuId", "cartItemType", "itemId", "shopId", "saleType"},
                    new String[]{String.valueOf(skuId), String.valueOf(cartItemType), String.valueOf(itemId), String.valueOf(shopId), String.valueOf(saleType)});
            if (result != null) {
                emitter.onNext(result);
            }
        })
                .map((Function<ResponseStream, BaseBean>) result -> {

                    // 添加到购物车
                    String jsonStr = result.readString();
                    if (jsonStr != null) {
                        // 转换数据格式
                        return JsonParser.fromJson(jsonStr, BaseBean.class);
                    }

                    return null;
                })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
            if (bean != null) {
                // On success the cart badge is refetched and RefreshCartEvent is posted so other
                // EventBus subscribers can update their carts.
                if ("0".equals(bean.getCode())) {
                    refreshCartTotal();
                    ToastUtils.show("");

                    EventBus.getDefault().post(new RefreshCartEvent());
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        }, new CartAddErrorHandler(this));

    }

    /**
     * 添加到对比列表
     */
    public final void addToCompare() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) (emitter) -> {
            // Only skuId is sent; the server resolves the rest from it.
            ResponseStream result = ApiClient.post(URLs.addCompareList(), new String[]{"skuId"}, new String[]{String.valueOf(skuId)});
            if (result != null) {
                emitter.onNext(result);
            }
        })
                .map((Function<ResponseStream, BaseBean>) result -> {

                    // 添加到对比列表
                    String jsonStr = result.readString();
                    if (jsonStr != null) {
                        // 转换数据格式
                        return JsonParser.fromJson(jsonStr, BaseBean.class);
                    }

                    return null;
                })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<BaseBean>) bean -> {
            if (bean != null) {
                if ("0".equals(bean.getCode())) {
                    ToastUtils.show("");
                    // 刷新对比红点
                    refreshCompareNum();
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            } else ToastUtils.show("");
        }, (Consumer<Throwable>) e -> Logger.error(e));

    }

    /**
     * 注册监听
     */
    public final void bindListeners() {
        //返回
        binding.expandedBack.setOnClickListener(this);
        // The expanded and collapsed back views both route to onClick; blendColor decides which
        // one is visible.
        binding.collapsedBack.setOnClickListener(this);
        //分享
        binding.shareButton.setOnClickListener(this);
        //客服
        binding.serviceButton.setOnClickListener(this);
        //购物车
        binding.cartButton.setOnClickListener(this);
        //对比列表
        binding.compareListButton.setOnClickListener(this);
        //加入购物车
        binding.addCartButton.setOnClickListener(this);
        //加入对比
        binding.addCompareButton.setOnClickListener(this);

        //SKU监听
        skuAdapter.setListener((view, position) -> {
            //选中时颜色，文本变化
            if (!skus.get(position).isSelect()) {
                // Runs only when an unselected SKU is tapped. Example: with 0 selected and 2
                // tapped, SKU 2 gets the highlight, price and name, then SKU 0 loses its highlight
                // and the index becomes 2.
                skus.get(position).setSelect(true);
                skus.get(position).setDrawable(R.drawable.shape_radius_f02c38_r);
                binding.priceText.setText("" + skus.get(position).getPrice());
                binding.productName.setText(skus.get(position).getProductName());

                //上一个选中的sku变为未选中样式
                skus.get(selectedSkuIndex).setSelect(false);
                skus.get(selectedSkuIndex).setDrawable(R.drawable.shape_radius_e6e6e6_r1);
                // Updated last because the two lines above still need the previous index.
                selectedSkuIndex = position;
            }
            // Runs even when the tapped SKU was already selected, so attributes are reloaded
            // either way.
            skuId = skus.get(selectedSkuIndex).getSkuId();
            loadSkuAttrs();
        });


        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Fraction of the app bar scrolled away, from 0 when expanded to 1 when collapsed;
            // offset -300 with a range of 600 gives 0.5.
            float scale = Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange();
            binding.toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.white), scale));
            // Past 0.6 the gallery is mostly hidden, so playback is paused.
            if (scale > .6) {
                binding.gallery.pause();

            }
        });
    }

    public final void loadSkuAttrs() {
        // Posts the current skuId; tapping SKUs quickly starts overlapping requests, and each
        // result replaces the attribute list.
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream result = ApiClient.post(URLs.getSkuAttr(), new String[]{"skuId"}, new String[]{String.valueOf(skuId)});
            if (result != null) emitter.onNext(result);
        })
                .map((Function<ResponseStream, SkuAttrBean>) result -> {
                    String json = result.readString();
                    if (json != null) return JsonParser.fromJson(json, SkuAttrBean.class);
                    return null;
                })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<SkuAttrBean>) bean -> {
            // Loading view is hidden whether or not the response succeeded.
            binding.loadingView.setVisibility(View.GONE);
            if (bean != null && "0".equals(bean.getCode())) {
                // Flattens groups into one list: each group entry is followed by its child items.
                // Two groups with 2 and 1 children give 5 items.
                List baseBeanList = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    baseBeanList.add(bean.getData().get(i));
                    baseBeanList.addAll(((SkuAttrBean.DataBeanX) bean.getData().get(i)).getData());
                }
                // Replaces any attributes shown for the previous SKU.
                attrAdapter.setItems(baseBeanList);
            }
        }, (Consumer<Throwable>) e -> {
            binding.loadingView.setVisibility(View.GONE);
            e.printStackTrace();
        });
    }

    /**
     * 初始化控件
     */
    public final void initRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        binding.skuList.setLayoutManager(linearLayoutManager);
        binding.skuList.setHasFixedSize(true);
        // Nested scrolling is off so the SKU list scrolls with the page rather than on its own.
        binding.skuList.setNestedScrollingEnabled(false);
        skuAdapter = new SkuAdapter(R.layout.skus_listview_item);
        binding.skuList.setAdapter(skuAdapter);

        // Attribute adapter receives the flattened group-and-child list from loadSkuAttrs.
        attrAdapter = new SkuAttrAdapter(this);
        binding.attrList.setLayoutManager(new LinearLayoutManager(this));
        binding.attrList.setAdapter(attrAdapter);
    }

    /**
     * 加载商品详情
     */
    public final void loadProductDetail() {
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made, and nothing here hides the loading state.
        if (extras == null) return;
        //商品id
        productId = extras.getInt("");
        //商品所在页面位置
        source = extras.getString("source");
        // Held in a local so the emitter lambda can read it.
        boolean isHot = extras.getBoolean("isHot");
        //商品类型
        cartItemType = extras.getInt("cartItemType");

        if (NetworkState.isConnected()) {
            subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) (emitter) -> {
                String[] keys, values;
                // For this source value, a third key/value pair is added to the request; otherwise
                // only two pairs are sent.
                if (TextUtils.equals("not_product_list", source)) {
                    keys = new String[]{"", "isHot", "itemType"};
                    values = new String[]{String.valueOf(productId), !isHot ? "" : "", "2"};
                } else {
                    keys = new String[]{"", "isHot"};
                    values = new String[]{String.valueOf(productId), !isHot ? "" : ""};
                }
                ResponseStream result = ApiClient.post(URLs.getItemsDetail(), keys, values);
                if (result != null) emitter.onNext(result);
                else emitter.onError(new Exception("Product detail returned no response"));
            })
                    .map((Function<ResponseStream, BaseResponse>) result -> {
                        String json = result.readString();
                        if (json != null) {
                            // Parses the body as BaseResponse whose data is typed as
                            // ProductDetail.
                            return GsonUtil.parseGeneric(json, BaseResponse.class, ProductDetail.class);
                        }
                        return null;
                    })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<BaseResponse>) response -> {
                // Both branches clear the loading UI before binding data or logging the error.
                hideLoadMore();
                binding.loadingView.setVisibility(View.GONE);

                // 绑定数据
                bindProduct(response);
            }, (Consumer<Throwable>) e -> {
                hideLoadMore();
                binding.loadingView.setVisibility(View.GONE);

                Logger.error(e);
            });
        } else {
            // Offline: only a long toast is shown and no request starts.
            ToastUtils.showLong("");
        }
    }

    /**
     * 商品数据
     */
    public final void bindProduct(BaseResponse<ProductDetail> response) {
        // Only code 0 is bound; any other response leaves the screen unchanged.
        if ((response != null && response.getCode() == 0)) {

            binding.setProductDetail(response.getData());
            //主图 视屏
            GalleryVideoBean videoInfo = response.getData().getVideoInfo();
            List<String> strings = response.getData().getPicUrls();

            // Stays null when there are no picture URLs, so the gallery receives only the video
            // info.
            List<GalleryImageBean> imageBeans = null;
            if (strings != null && strings.size() > 0) {
                imageBeans = new ArrayList<>(strings.size());
                for (String  s : strings) {
                    imageBeans.add(new GalleryImageBean(s));
                }
            }

            binding.gallery.setData(videoInfo, imageBeans);

            //商品详情
            binding.webView.loadDataWithBaseURL(null, response.getData().getDesc(), "text/html", "charset=UTF-8", null);

            //sku
            skus = response.getData().getSkus();
            // Requires at least one SKU: entry 0 is marked selected and its skuId becomes current,
            // matching selectedSkuIndex 0.
            skuAdapter.setItems(skus);
            skus.get(0).setSelect(true);
            skus.get(0).setDrawable(R.drawable.shape_radius_f02c38_r);

            //数据绑定完成，获取shopId、itemId
            shopId = response.getData().getShopVO().getId();
            // Shop and item fields feed the add-to-cart request; shopPhone enables the service
            // dialog.
            saleType = response.getData().getItem().getSaleType();
            itemId = response.getData().getItem().getId();
            shopPhone = response.getData().getShopVO().getPhone();
            skuId = skus.get(0).getSkuId();

            picUrl = response.getData().getItem().getPicUrl();
            title = response.getData().getItem().getTitle();
            // Attributes for SKU 0 load only after skuId is set, so the request carries the right
            // id.
            loadSkuAttrs();

        }
    }

    /**
     * Keeps the color's RGB and scales its alpha by ratio. For white, 255 × 0.5 gives 127
     * (expanded) and 255 × 0.52 gives 132 (collapsed); exactly 130 changes nothing.
     */
    public int blendColor(int color, float ratio) {
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * ratio);
        // Crossing above 130 shows the title and collapsed back view; dropping below 130 reverses
        // it. headerCollapsed makes each swap happen once.
        if (alpha > 130 && !headerCollapsed) {
            headerCollapsed = true;
            binding.toolbarTitle.setVisibility(View.VISIBLE);
            ViewAnimationsKt.fadeIn(binding.collapsedBack);
            binding.expandedBack.setVisibility(View.INVISIBLE);

        } else if (alpha < 130 && headerCollapsed) {
            headerCollapsed = false;
            binding.toolbarTitle.setVisibility(View.INVISIBLE);
            binding.collapsedBack.setVisibility(View.INVISIBLE);
            ViewAnimationsKt.fadeIn(binding.expandedBack);

        }
        color = Color.argb(alpha, r, g, b);
        return color;
    }

    public final void initWebAndBadges() {
        // Toolbar becomes the action bar with the up arrow hidden; the custom back views handle
        // navigation.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        WebSettings settings = binding.webView.getSettings();
        //webview设置(商品详情)
        binding.webView.setInitialScale(100);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setLoadWithOverviewMode(true);//适应屏幕
        settings.setUseWideViewPort(true);//调整到适合webview大小
        // The largest preset text size is used for the description.
        settings.setTextSize(WebSettings.TextSize.LARGEST);

        //对比红点
        compareBadge = new QBadgeView(this);
        // Both badges share identical styling: red fill, white stroke, small text at the top-end
        // corner, no shadow.
        compareBadge.setBadgeBackgroundColor(0xffF02C38);
        compareBadge.bindTarget(binding.compareListButton);
        compareBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        compareBadge.setBadgeTextSize(10f, true);
        compareBadge.setGravityOffset(2f, 2f, true);
        compareBadge.stroke(0xffffffff, 1f, true);
        compareBadge.setShowShadow(false);

        //购物车红点
        cartBadge = new QBadgeView(this);
        cartBadge.setBadgeBackgroundColor(0xffF02C38);
        // Cart badge is attached to the cart button, while the compare badge is attached to the
        // compare-list button.
        cartBadge.bindTarget(binding.cartButton);
        cartBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        cartBadge.setBadgeTextSize(10f, true);
        cartBadge.setGravityOffset(2f, 2f, true);
        cartBadge.stroke(0xffffffff, 1f, true);
        cartBadge.setShowShadow(false);
    }
}
