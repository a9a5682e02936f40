/*
 * Shows purchase channels as markers on a Baidu map around the user's position and lets the user
 * start driving directions to one of them. The show type comes from the launching intent, either
 * as a plain int extra or from inside a JSON string. Each location callback and each filter choice
 * starts a ChannelQueryTask with that type and the current city and coordinates. The task posts
 * one or two requests off the main thread, and its onSuccess replaces mChannelList and redraws the
 * markers through updateOverlay, which also fits the camera to them. Every marker carries its
 * Channel in an extra bundle, so the marker click listener can build a popup and a navigation
 * intent from it.
 */
package com.hikvision.security.support.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.common.util.UnitUtils;
import app.core.view.ViewUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ChannelResult;
import com.hikvision.security.support.widget.ChannelFilterPopView;
import com.hikvision.security.support.widget.ChannelPopView;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购渠道地图位置
 * 
 */
public class ChannelLocationActivity extends BaseLocationActivity {

	private static final Logger LOGGER = Logger
			.getLogger(ChannelLocationActivity.class);

	// 传递给地图的查看类型
	public static final String INTENT_EXTRA_SHOWTYPE = "showType";

	/**
	 * Title bar built in initHeader, carrying the back, list and filter buttons.
	 */
	private HeaderMenu mHeaderMenu;

	/**
	 * Each ChannelQueryTask hands this manager to its superclass constructor, so onDestroy can
	 * cancel every query still outstanding.
	 */
	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

	// 表示查看的渠道列表
	private ArrayList<Channel> mChannelList = new ArrayList<Channel>();
	// 显示的渠道类型
	private int mShowType = 0;

	/**
	 * Key for the Channel stored in each marker's extra bundle; updateOverlay writes it and the
	 * marker click listener reads it, so both sides must use this same key.
	 */
	private static final String BUNDLE_EXTRA_CHANNEL = "channel";

	/**
	 * JSON text of the last reported city, latitude and longitude, rebuilt on each non-null
	 * location callback.
	 */
	private String mJsonLocation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mShowType must be resolved here, because every ChannelQueryTask built later reads it.
		resolveIntent();

		initHeader();
		initListener();
	}

	/***
	 * 解析意图
	 */
	private void resolveIntent() {
		// 由普通activity启动
		if (getIntent().hasExtra(INTENT_EXTRA_SHOWTYPE)) {
			// A plain int extra takes precedence; without a usable value the default 0 falls into
			// the query task's combined branch.
			mShowType = getIntent().getIntExtra(INTENT_EXTRA_SHOWTYPE, 0);
		} else {
			final Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// 从JSON数据中解析查看类型
				String prodModeJson = bundle.getString(
						"key_data_json", "");
				JSONObject jsonObject = JSON.parseObject(prodModeJson);

				if (jsonObject != null) {
					// getIntValue yields 0 when the field is absent, so JSON without showType
					// behaves like type 0.
					mShowType = jsonObject.getIntValue(INTENT_EXTRA_SHOWTYPE);
				}
			}
		}
	}

	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setTitle(R.string.purchase_channel);
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ChannelLocationActivity.this.finish();
			}

		});

		mHeaderMenu.setExtraBG(R.drawable.ic_list);
		mHeaderMenu.setExtraClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list button leaves the map for the channel distribution screen, always
				// passing the fixed argument 3 whatever mShowType is.
				Redirect.startChannelDist(ChannelLocationActivity.this,
						3);
			}

		});

		mHeaderMenu.setRightBG(R.drawable.filter);
		mHeaderMenu.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showChannelFilterPopView(v);
			}

		});
	}

	private void initListener() {

		// A popup is built only when the clicked marker holds a Channel in its bundle; otherwise
		// the listener returns false and the map handles the click itself.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(final Marker marker) {
				boolean consume = false;
				ChannelPopView popView = new ChannelPopView(
						ChannelLocationActivity.this);
				popView.setCloseVisibility(View.GONE);
				popView.setViewWidth(ViewUtils
						.getScreentWidth(ChannelLocationActivity.this));
				Bundle bundle = marker.getExtraInfo();
				if (bundle != null) {

					final Channel channel = (Channel) bundle
							.getSerializable(BUNDLE_EXTRA_CHANNEL);
					if (channel != null) {
						popView.setNaviVisibility(View.VISIBLE);
						popView.setOnNaviClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Navigation needs a location fix, because the route's origin
								// coordinates and address come from mBDLocation.
								if (mBDLocation != null) {

									// 调用百度地图客户端进行驾车路线规划
									final String url;
									try {
										final String appName = ChannelLocationActivity.this
												.getResources()
												.getString(
														ChannelLocationActivity.this
																.getApplicationInfo().labelRes);
										url = String
												.format("intent://map/direction?"
														+ "origin=latlng:%1$s,%2$s|name:%3$s&"
														+ "destination=latlng:%4$s,%5$s|name=%6$s&"
														+ "mode=driving&"
														+ "src=%7$s"
														+ "#Intent;"
														+ "scheme=bdapp;"
														+ "package=com.baidu.BaiduMap;" + "end",
														mBDLocation
																.getLatitude(),
														mBDLocation
																.getLongitude(),
														mBDLocation
																.getAddrStr(),
														channel.getLatitude(),
														channel.getLongitude(),
														channel.getName(),
														appName);
										// Intent.getIntent parses that URI; a malformed one only
										// prints a stack trace, and if no installed app can handle
										// it the ActivityNotFoundException is swallowed, so the
										// tap does nothing.
										Intent intent = Intent.getIntent(url);
										startActivity(intent); // 启动调用
									} catch (URISyntaxException e) {
										e.printStackTrace();
									} catch (ActivityNotFoundException e) {
										// 未安装百度地图客户端时忽略
									}

								}
							}
						});

						popView.setContent(channel);

						LatLng ll = marker.getPosition();
						// Each marker click replaces mInfoWindow with a new window anchored at
						// that marker's position.
						mInfoWindow = new InfoWindow(popView, ll, -47);

						// The map click listener is registered again on every marker click;
						// tapping empty map hides the window, while POI taps return false and are
						// not consumed.
						mBaiduMap
								.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

									@Override
									public boolean onMapPoiClick(MapPoi arg0) {
										return false;
									}

									@Override
									public void onMapClick(LatLng arg0) {
										mBaiduMap.hideInfoWindow();
									}
								});

						// 显示InfoWindow
						mBaiduMap.showInfoWindow(mInfoWindow);

						// The click counts as handled only once a popup has actually been shown.
						consume = true;
					}
				}
				return consume;
			}

		});
	}

	private void updateOverlay(List<Channel> channelList) {
		// All overlays are cleared first, so an empty or null list leaves the map blank and does
		// not move the camera.
		clearOverlay(null);

		if (!StringUtils.isEmpty(channelList)) {
			// Both corner pairs are seeded from the first channel, so the min and max comparisons
			// start from a real point.
			Channel tmpChannel = channelList.get(0);
			double northeastLat = tmpChannel.getLatitude();
			double northeastLng = tmpChannel.getLongitude();
			double southwestLat = tmpChannel.getLatitude();
			double southwestLng = tmpChannel.getLongitude();

			OverlayOptions channelOverlay = null;
			for (Channel channel : channelList) {
				LatLng latLng = new LatLng(channel.getLatitude(),
						channel.getLongitude());
				// Each channel type gets its own icon, and types outside 1 to 4 reuse the type-2
				// icon; every marker has zIndex 9 and can be dragged.
				if (channel.getType() == 2) {
					channelOverlay = new MarkerOptions().position(latLng)
							.icon(bd).zIndex(9).draggable(true);
				} else if (channel.getType() == 1) {
					channelOverlay = new MarkerOptions().position(latLng)
							.icon(bd2).zIndex(9).draggable(true);
				} else if (channel.getType() == 3) {
					channelOverlay = new MarkerOptions().position(latLng)
							.icon(bd3).zIndex(9).draggable(true);
				} else if (channel.getType() == 4) {
					channelOverlay = new MarkerOptions().position(latLng)
							.icon(bd4).zIndex(9).draggable(true);
				} else {
					channelOverlay = new MarkerOptions().position(latLng)
							.icon(bd).zIndex(9).draggable(true);
				}
				Marker marker = (Marker) mBaiduMap.addOverlay(channelOverlay);

				Bundle bundle = new Bundle();
				bundle.putSerializable(BUNDLE_EXTRA_CHANNEL, channel);
				marker.setExtraInfo(bundle);

				// 调整视角为查看的渠道
				if (northeastLat > channel.getLatitude()) {
					northeastLat = channel.getLatitude();
				}
				if (northeastLng > channel.getLongitude()) {
					northeastLng = channel.getLongitude();
				}
				if (southwestLat < channel.getLatitude()) {
					southwestLat = channel.getLatitude();
				}
				if (southwestLng < channel.getLongitude()) {
					southwestLng = channel.getLongitude();
				}
			}

			LatLng northeast = new LatLng(northeastLat, northeastLng);
			LatLng southwest = new LatLng(southwestLat, southwestLng);

			// With a single channel both corners coincide, so the bounds shrink to one point.
			LatLngBounds bounds = new LatLngBounds.Builder().include(northeast)
					.include(southwest).build();

			// The bounds update is posted to the map view so it applies after the view's pending
			// layout work, not during this call.
			final MapStatusUpdate msz = MapStatusUpdateFactory.newLatLngBounds(bounds);
			mMapView.post(new Runnable() {
				@Override
				public void run() {
					mBaiduMap.setMapStatus(msz);
				}
			});

			mBaiduMap
					.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
						public void onMarkerDrag(Marker marker) {
							// 拖动中
						}

						// Dragging moves only the marker; the Channel in its bundle keeps its
						// original coordinates, and the toast just reports the new position.
						public void onMarkerDragEnd(Marker marker) {
							ToastUtils.showShort(ChannelLocationActivity.this,
									"拖拽结束，新位置：" + marker.getPosition().latitude
											+ ", " + marker.getPosition().longitude);
						}

						public void onMarkerDragStart(Marker marker) {
							// 拖动开始
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancels every query task still tracked, including ones started by location callbacks or
		// the filter.
		mTaskTracker.cancelAll();
	}

	/**
	 * 定位回调方法
	 */
	@Override
	public void onLocation(BDLocation location) {

		// A null location starts no query but is still handed to the superclass.
		if (location != null) {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("city", location.getCity());
			jsonObj.put("latitude", location.getLatitude());
			jsonObj.put("longitude", location.getLongitude());
			mJsonLocation = jsonObj.toJSONString();
			ChannelQueryTask channelQueryTask = new ChannelQueryTask(mShowType,
					location.getCity(), location.getLatitude(),
					location.getLongitude());
			// Every callback starts a new task, so overlapping queries each replace the markers
			// when their results arrive.
			channelQueryTask.executeParallel();
		}
		super.onLocation(location);
	}

	/**
	 * 显示经销商地图过滤器弹窗
	 * 
	 * @param v
	 */
	private void showChannelFilterPopView(View v) {
		final ChannelFilterPopView filterView = new ChannelFilterPopView(this);
		final PopupWindow procureListPopView = new PopupWindow(filterView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pre-selects the type currently shown so the filter reflects it.
		filterView.checkItem(mShowType);
		filterView
				.setOnFilterItemClickListener(new ChannelFilterPopView.OnFilterItemClickListener() {

					@Override
					public void onItemClick(int type) {
						// A choice is ignored and the popup stays open until a location fix
						// exists; mShowType changes only when a query actually starts.
						if (mBDLocation != null) {
							mShowType = type;
							filterView.checkItem(mShowType);
							ChannelQueryTask channelQueryTask = new ChannelQueryTask(
									type, mBDLocation.getCity(),
									mBDLocation.getLatitude(),
									mBDLocation.getLongitude());
							channelQueryTask.executeParallel();
							procureListPopView.dismiss();
						}
					}
				});
		// Being focusable and outside-touchable with a background drawable lets a tap outside the
		// popup dismiss it.
		procureListPopView.setFocusable(true);
		procureListPopView.setOutsideTouchable(true);
		procureListPopView.setBackgroundDrawable(new BitmapDrawable());
		procureListPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}

		});
		procureListPopView.showAsDropDown(v, UnitUtils.dip2px(this, -10),
				UnitUtils.dip2px(this, 15));
		procureListPopView.update();
	}

	/**
	 * @description 查询经销商任务
	 */
	private class ChannelQueryTask extends
			ParallelTask<Void, Void, ChannelResult> {

		/**
		 * The type and location are captured at construction, so the background request uses a
		 * snapshot even if mShowType or mBDLocation change later.
		 */
		private int type;
		private String city;
		private double latitude;
		private double longitude;

		public ChannelQueryTask(int type, String city, double latitude,
				double longitude) {
			super(mTaskTracker);
			this.type = type;
			this.city = city;
			this.latitude = latitude;
			this.longitude = longitude;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public ChannelResult doInBackground(Void... params) {
			ChannelResult channelResult = null;
			try {
				// Filter type 1 queries resellers with "2", type 2 with "1", type 4 with "4", and
				// type 3 queries the channel URL with "3"; any other value, such as the default 0,
				// sends both requests and merges them.
				if (type == 1) {
					channelResult = HttpUtils.doPost(URLs.getResellerUrls(),
							ChannelResult.class,
							getQueryResellerParams(String.valueOf(2)));
				} else if (type == 2) {
					channelResult = HttpUtils.doPost(URLs.getResellerUrls(),
							ChannelResult.class,
							getQueryResellerParams(String.valueOf(1)));
				} else if (type == 3) {
					channelResult = HttpUtils.doPost(URLs.getChannelUrls(),
							ChannelResult.class,
							getQueryChannelParams(String.valueOf(3)));
				} else if (type == 4) {
					channelResult = HttpUtils.doPost(URLs.getResellerUrls(),
							ChannelResult.class,
							getQueryResellerParams(String.valueOf(4)));
				} else {
					// 请求代理商客商
					ChannelResult channelResultTmp = HttpUtils.doPost(
							URLs.getResellerUrls(), ChannelResult.class,
							getQueryResellerParams("2,1,4"));

					ChannelResult channelResultTmp2 = HttpUtils.doPost(
							URLs.getChannelUrls(), ChannelResult.class,
							getQueryChannelParams(String.valueOf(3)));

					// The merged result is OK if either request succeeded, and lists from
					// successful responses with data are appended, resellers first; for example, a
					// failed reseller request plus five channels yields an OK result holding five
					// channels.
					if ((channelResultTmp != null && channelResultTmp.isOk())
							|| (channelResultTmp2 != null && channelResultTmp2
									.isOk())) {
						channelResult = ChannelResult.newOk();

						ArrayList<Channel> channels = new ArrayList<Channel>();
						if (channelResultTmp != null
								&& channelResultTmp.isOk()
								&& channelResultTmp.hasData()) {
							channels.addAll(channelResultTmp.getChannelList());
						}

						if (channelResultTmp2 != null
								&& channelResultTmp2.isOk()
								&& channelResultTmp2.hasData()) {
							channels.addAll(channelResultTmp2.getChannelList());
						}

						channelResult.setChannelList(channels);
					} else {
						channelResult = ChannelResult.newFail();
					}
				}
			} catch (Exception e) {
				// Any exception, even from just one of the two merged requests, discards
				// everything and returns null, which onSuccess reports as server busy.
				LOGGER.error("查询采购渠道响应信息：" + e);
				channelResult = null;
			}
			return channelResult;
		}

		private RequestParams getQueryChannelParams(String type) {
			RequestParams requestParam = new RequestParams();
			// The channel query sends only the type, while the reseller query also sends city and
			// coordinates; String.valueOf turns a null city into the text "null".
			requestParam.addBodyParameter("type", String.valueOf(type));
			return requestParam;
		}

		private RequestParams getQueryResellerParams(String type) {
			RequestParams requestParam = new RequestParams();
			requestParam.addBodyParameter("type", String.valueOf(type));
			requestParam.addBodyParameter("city", String.valueOf(city));
			requestParam.addBodyParameter("latitude", String.valueOf(latitude));
			requestParam
					.addBodyParameter("longitude", String.valueOf(longitude));
			return requestParam;
		}

		@Override
		public void onSuccess(ChannelResult channelResult) {

			if (channelResult != null) {

				if (channelResult.isOk()) {
					// The list is cleared before checking for data, so an OK but empty result
					// removes the old markers and shows the no-data toast.
					mChannelList.clear();
					if (channelResult.hasData()) {
						ArrayList<Channel> distList = channelResult
								.getChannelList();
						mChannelList.addAll(distList);
						updateOverlay(mChannelList);
					} else {
						updateOverlay(null);
						ToastUtils.showShort(ChannelLocationActivity.this,
								getString(R.string.no_data_prompt));
					}
				} else {
					// A non-OK result only shows the server's message and leaves the previous
					// markers and mChannelList unchanged.
					ToastUtils.showShort(ChannelLocationActivity.this,
							channelResult.getMessage());
				}
			} else {
				ToastUtils.showShort(ChannelLocationActivity.this,
						R.string.server_busy_error);
			}
		}
	}

}
