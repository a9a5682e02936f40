/*
 * Shows a product detail page with a gallery, two HTML web views, a SKU list and a cart badge, and
 * lets the user add the chosen SKU to the cart, call the shop or share the product. Each network
 * call follows one pattern: ApiClient.request runs on the io scheduler, the response text is
 * parsed, the result is handled on the main thread, and the Disposable is kept in requests, which
 * onDestroy clears. bindProductDetail fills the shop, item and phone fields, which addToCart,
 * showCallDialog and showShareDialog read later.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.aop.R;
import com.hikvision.product.widget.productGallery.json.GalleryImageBean;
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean;
import com.hikvision.security.support.b2b.bean.CartTotalBean;
import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.event.RefreshCartEvent;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;
import app.share3.QqShareManager;
import app.share3.ShareContent;
import app.share3.ShareParams;
import app.share3.SharePopup;
import app.share3.WeChatShareHelper;
import app.b2b.count.net.ApiClient;
import app.apply.image.SkuAdapter;
import app.main.module.core.b2b.listener.CallCancelListener;
import app.main.module.core.b2b.listener.CallConfirmListener;
import app.main.module.core.b2b.listener.AppBarOffsetListener;
import app.main.module.core.b2b.listener.SkuSelectListener;
import app.ui.binding.ProductDetailBinding;
import app.util.GsonUtil;
import app.common.util.json.JsonParser;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

public class OtherProductDetailActivity extends NewBaseActivity implements View.OnClickListener {
	public SkuAdapter detailAdapter;
	public List<ProductDetail.SkusBean> skus;
	public int productId;
	public QBadgeView cartBadge;
	public int shopId;
	public int saleType;
	public int itemId;
	public int skuId;
	public String shopPhone;
	public boolean needRefreshCart;
	public ProductDetailBinding binding;
	public int cartItemType;
	/**
	 * -1 means no SKU is chosen; purchase taps are refused with a toast until setSelectedSku
	 * stores another value.
	 */
	public int selectedSku = -1;
	public String picUrl;
	public String productTitle;
	/**
	 * Holds every pending request so onDestroy can dispose them together and no callback touches
	 * views after the activity is gone.
	 */
	private final CompositeDisposable requests = new CompositeDisposable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
		showLoading();
		// setupWidgets and initRecycler must run before the requests start, because the callbacks
		// use cartBadge and detailAdapter, which those two methods create.
		setupWidgets();
		initRecycler();
		refreshCartBadge();
		loadDetail();
		bindListeners();

		Logger.t("devlog").d("OtherProductDetailActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		// openCart sets this flag, so the badge is reloaded once when the user comes back from the
		// cart screen, not on every resume.
		if (needRefreshCart) {
			needRefreshCart = false;
			refreshCartBadge();
		}
	}

	@Override
	public void onDestroy() {
		requests.clear();
		super.onDestroy();
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
			case R.id.img_back:
				finish();
				break;
			case R.id.favorite_image:
				showCallDialog();
				break;
			case R.id.share_image:
				// The share link embeds the product id: id 42 gives
				// spxqfx/index.html#/detail?id=42&classification=1 after the H5 base URL.
				String url = URLs.getH5Url() + "spxqfx/index.html#/detail?id=" + productId + "&classification=1";
				showShareDialog(url, productTitle, "我在星盾云商上发现了一个不错的商品，赶快来看看吧~ ");
				break;
			case R.id.cart:
				openCart();
				break;
			case R.id.purchase_button:
				if (selectedSku == -1) {
					ToastUtils.showToast("请选择型号");
					break;
				}
				addToCart();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public final void initRecycler() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setAutoMeasureEnabled(true);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setNestedScrollingEnabled(false);
		detailAdapter = new SkuAdapter(R.layout.item_sku);
		binding.recyclerView.setAdapter(detailAdapter);
	}

	public final void refreshCartBadge() {
		disposable = Observable.create(new ObservableOnSubscribe<ResponseStream>() {
			@Override
			public void subscribe(ObservableEmitter<ResponseStream> emitter) throws Exception {
				ResponseStream stream = ApiClient.request(URLs.getCartTotal());

				// A null stream emits nothing, so neither consumer runs and the badge keeps its
				// previous number.
				if (stream != null) {
					emitter.onNext(stream);
				}
			}
		}).map(new Function<ResponseStream, CartTotalBean>() {
			@Override
			public CartTotalBean apply(ResponseStream stream) throws Exception {
				String source = stream.readString();
				if (source != null) {
					return JsonParser.parse(source, CartTotalBean.class);
				}
				// RxJava 2 rejects null values from map, so a null here ends the stream in the
				// error consumer rather than in accept.
				return null;
			}
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<CartTotalBean>() {
				@Override
				public void accept(CartTotalBean cartTotalBean) throws Exception {
					// Only a code of 0 updates the badge; the number getData returns is shown as
					// the badge count.
					if (cartTotalBean != null && "0".equals(cartTotalBean.getCode())) {
						cartBadge.setBadgeNumber(cartTotalBean.getData());
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					throwable.printStackTrace();
				}
			});
		requests.add(disposable);
	}

	/**
	 * These static accessors read and write the activity's fields for code that holds only an
	 * activity reference; each setter returns the value it stored.
	 */
	public static List getSkus(OtherProductDetailActivity activity) {
		return activity.skus;
	}

	public static ProductDetailBinding getBinding(OtherProductDetailActivity activity) {
		return activity.binding;
	}

	public static int getSelectedSku(OtherProductDetailActivity activity) {
		return activity.selectedSku;
	}

	public static String getShopPhone(OtherProductDetailActivity activity) {
		return activity.shopPhone;
	}

	public static int setSelectedSku(OtherProductDetailActivity activity, int value) {
		activity.selectedSku = value;
		return value;
	}

	public static int setSkuId(OtherProductDetailActivity activity, int value) {
		activity.skuId = value;
		return value;
	}

	public final void addToCart() {
		disposable = Observable.create(new ObservableOnSubscribe<ResponseStream>() {
			@Override
			public void subscribe(ObservableEmitter<ResponseStream> emitter) throws Exception {
				// cartItemType comes from the intent; the other form values come from fields
				// filled by bindProductDetail and setSkuId, and they are still 0 before those run.
				ResponseStream stream = ApiClient.request(URLs.getCartAdd(),
					new String[]{"skuId", "cartItemType", "itemId", "shopId","saleType"},
					new String[]{String.valueOf(skuId), String.valueOf(cartItemType), String.valueOf(itemId), String.valueOf(shopId), String.valueOf(saleType)});
				if (stream != null) {
					emitter.onNext(stream);
				}
			}
		}).map(new Function<ResponseStream, BaseBean>() {
			@Override
			public BaseBean apply(ResponseStream stream) throws Exception {
				String source = stream.readString();

				if (source != null) {
					return JsonParser.parse(source, BaseBean.class);
				}
				return null;
			}
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<BaseBean>() {
				@Override
				public void accept(BaseBean bean) throws Exception {
					if (bean != null) {
						// On success the badge is reloaded and RefreshCartEvent is posted so other
						// EventBus subscribers can reload their cart; otherwise the server's
						// message is shown.
						if ("0".equals(bean.getCode())) {
							refreshCartBadge();
							ToastUtils.showToast("加入成功");
							EventBus.getDefault().post(new RefreshCartEvent());
						} else {
							ToastUtils.showToast(bean.getMessage());
						}
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// Network or parse failures end here and show a generic failure toast.
					throwable.printStackTrace();
					ToastUtils.showToast("加入失败");
				}
			});
		requests.add(disposable);
	}


	public final void showCallDialog() {
		// No phone is known until bindProductDetail runs, so a tap before the detail arrives does
		// nothing.
		if (shopPhone == null) {
			return;
		}
		ConfirmDialog dialog = new ConfirmDialog(this, false);
		dialog.setContent("本店铺一级经销商联系电话是 " + shopPhone + ",确认点击拨打？", true);
		dialog.setTitle("联系客服");
		dialog.setCancelText("取消");
		dialog.setConfirmText("拨号");
		dialog.show();
		// The listeners are set on the dialog's own buttons after show, and each one receives both
		// the activity and the dialog.
		dialog.getConfirmButton().setOnClickListener(new CallConfirmListener(this, dialog));
		dialog.getCancelButton().setOnClickListener(new CallCancelListener(this, dialog));
	}

	public final void loadDetail() {
		Bundle bundle = getIntent().getExtras();
		// Without extras no request is made and productId stays 0.
		if (bundle == null) {
			return;
		}
		productId = bundle.getInt("id");
		cartItemType = bundle.getInt("cartItemType");
		disposable = Observable.create(new ObservableOnSubscribe<ResponseStream>() {
			@Override
			public void subscribe(ObservableEmitter<ResponseStream> emitter) throws Exception {
				// isHot is always sent as the string false.
				ResponseStream stream = ApiClient.request(URLs.getItemsDetail(),
					new String[]{"id", "isHot"},
					new String[]{String.valueOf(productId), String.valueOf(false)});
				if (stream != null) {
					emitter.onNext(stream);
				}
			}
		}).map(new Function<ResponseStream, BaseResponse<ProductDetail>>() {
			@Override
			public BaseResponse<ProductDetail> apply(ResponseStream stream) throws Exception {
				String string = stream.readString();
				if (string != null) {
					return GsonUtil.parse(string,
						BaseResponse.class, ProductDetail.class);
				}
				return null;
			}
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<BaseResponse<ProductDetail>>() {
				@Override
				public void accept(BaseResponse<ProductDetail> response) throws Exception {
					// Both consumers call hideLoading and hide the in-layout loadingView, so
					// either a reply or an error clears the spinner.
					hideLoading();
					binding.loadingView.setVisibility(View.GONE);
					bindProductDetail(response);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					hideLoading();
					binding.loadingView.setVisibility(View.GONE);
					throwable.printStackTrace();
				}
			});
		requests.add(disposable);
	}

	public final void bindListeners() {
		binding.shareImage.setOnClickListener(OtherProductDetailActivity.this);
		binding.backImage.setOnClickListener(OtherProductDetailActivity.this);
		binding.purchaseButton.setOnClickListener(OtherProductDetailActivity.this);
		binding.titleText.setOnClickListener(OtherProductDetailActivity.this);
		binding.contentFrame.setOnClickListener(OtherProductDetailActivity.this);
		binding.favoriteImage.setOnClickListener(this);
		detailAdapter.setListener(new SkuSelectListener(this));
		binding.appBar.a(new AppBarOffsetListener(this));
	}

	/**
	 * Tracks whether the collapsed header is shown, so updateHeaderAlpha changes visibility only
	 * when alpha crosses 130, not on every offset.
	 */
	public boolean headerVisible = false;

	//设置 menu 透明度等
	public int updateHeaderAlpha(int color, float mVerticalOffsetRatio) {
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// Scales the colour's alpha by the ratio and keeps its RGB. With alpha 255, a ratio of 0.6
		// gives 153, which is above 130, so countText and backImage appear and shareImage hides; a
		// ratio of 0.5 gives 127 and reverses that. Exactly 130 changes nothing.
		int alpha = (int) (Color.alpha(color) * mVerticalOffsetRatio);

		if (alpha > 130 && !headerVisible) {
			headerVisible = true;
			binding.countText.setVisibility(View.VISIBLE);
			binding.backImage.setVisibility(View.VISIBLE);
			binding.shareImage.setVisibility(View.INVISIBLE);
		} else if (alpha < 130 && headerVisible) {
			headerVisible = false;
			binding.countText.setVisibility(View.INVISIBLE);
			binding.backImage.setVisibility(View.INVISIBLE);
			binding.shareImage.setVisibility(View.VISIBLE);
		}

		return Color.argb(alpha, red, green, blue);
	}


	public final void bindProductDetail(BaseResponse<ProductDetail> response) {
		if (response != null) {
			// Only code 0 is bound; a null response or any other code leaves the page and the
			// fields unchanged.
			if (response.getCode()==0) {
				ProductDetail detail = response.getData();
				binding.setProduct(detail);
				if (detail != null) {
					GalleryVideoBean videoBean = detail.getVideoInfo();
					// The gallery gets the optional video plus at most one image, the item
					// picture, which is skipped when its URL is empty.
					List<GalleryImageBean> imageBeen = new ArrayList<>(1);
					ProductDetail.ItemBean itemBean = detail.getItem();
					if (itemBean != null) {
						String url = itemBean.getPicUrl();
						if (!TextUtils.isEmpty(url)) {
							imageBeen.add(new GalleryImageBean(url));
						}
					}
					binding.productGallery.setData(videoBean, imageBeen);
					// parameter and desc are loaded into the two web views as HTML text with no
					// base URL.
					binding.descWebView.loadDataWithBaseURL(null, detail.getParameter(), "text/html", "charset=UTF-8", null);
					binding.detailWebView.loadDataWithBaseURL(null, detail.getDesc(), "text/html", "charset=UTF-8", null);
					// These fields feed later actions: the shop and item ids and saleType go into
					// addToCart, shopPhone into showCallDialog, and picUrl and productTitle into
					// sharing.
					skus = detail.getSkus();
					detailAdapter.setData(skus);
					shopId = detail.getShopVO().getId();
					saleType = detail.getItem().getSaleType();
					itemId = detail.getItem().getId();
					shopPhone = detail.getShopVO().getPhone();
					picUrl = detail.getItem().getPicUrl();//分享商品头像
					productTitle = detail.getItem().getTitle();
				}
			}
		}
	}

	public final void setupWidgets() {
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		// Both web views get the same settings: UTF-8 default encoding, zoom support off, a wide
		// viewport fitted to the screen, an initial scale of 100 and the largest text size.
		WebSettings webSettings = binding.descWebView.getSettings();
		WebSettings settings = binding.detailWebView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAppCacheEnabled(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		binding.descWebView.setInitialScale(100);
		binding.detailWebView.setInitialScale(100);
		webSettings.setTextSize(WebSettings.TextSize.LARGEST);

		settings.setDefaultTextEncodingName("utf-8");
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(false);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setTextSize(WebSettings.TextSize.LARGEST);

		// The badge is attached to contentFrame, and refreshCartBadge then updates it with the
		// cart count.
		cartBadge = new QBadgeView(this);
		cartBadge.setBadgeBackgroundColor(0xFFF02C38);
		cartBadge.bindTarget(binding.contentFrame);
		cartBadge.setBadgeTextSize(10.0F, true);
		cartBadge.setGravityOffset(18.0F, 2.0F, true);
		cartBadge.stroke(0xffffffff, 1.0F, true);
		cartBadge.setShowShadow(false);
	}

	public final void openCart() {
		Intent intent = new Intent(this, CartActivity.class);
		startActivity(intent);
		needRefreshCart = true;
	}

	public final void showShareDialog(String targetUrl, String des, String summary) {
		ShareContent content = new ShareContent();
		content.setTitle(des);
		content.setDescription(summary);
		// Without a picture, the WeChat content gets an empty thumb path and the popup offers no
		// timeline option; otherwise the image URL is the image host plus picUrl.
		if (picUrl == null) {
			content.setThumbPath("");
		} else {
			content.setImageUrl(URLs.getImgUrl() + picUrl);
		}
		WeChatShareHelper wechatManager = new WeChatShareHelper(this, content);

		ShareParams params = new ShareParams();
		ArrayList<String> images = new ArrayList<>();
		// The QQ share always uses the app logo as its image, not the product picture.
		images.add(URLs.getAppLogoUrl());
		params.setImageUrls(images);
		params.setTitle(des);
		params.setSummary(summary);
		params.setTargetUrl(targetUrl);

		QqShareManager qqManager = new QqShareManager(this, params);
		SharePopup sharePopup = new SharePopup(this, wechatManager, qqManager, "安防计算器");
		if (picUrl != null) {
			sharePopup.setTimeline(true);
		}
		sharePopup.show();
	}
}
