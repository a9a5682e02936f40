/*
 * Shows one maintenance point passed in through the intent extras: its name and address go into
 * two text fields, and a Baidu map is zoomed, centred and marked at its coordinates. Tapping the
 * contact field opens a confirm dialog that offers to dial the stored phone number. onCreate has
 * to call initViews before loadIntentData, because loading writes into the text fields and uses
 * mapView and baiduMap. The marker icon is created with the instance, shared by the one marker,
 * and recycled in onDestroy after the map is destroyed.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.listener.MaintenancePointDetailCancelClickListener;
import app.ui.listener.MaintenancePointDetailMoveRunnable;
import app.ui.listener.MaintenancePointDetailDialClickListener;

/**
 * FileName : MaintenancePointDetailActivity.java
 * Description : 维修点详情
 */
public class MaintenancePointDetailActivity extends NewBaseActivity implements View.OnClickListener {

    public EditText nameView;

    public EditText addressView;

    /**
     * Stays 0.0 together with longitude when the intent has no extras, so the map then centres on
     * and marks (0, 0).
     */
    public double latitude;

    public double longitude;

    public MapView mapView;

    public BaiduMap baiduMap;

    /**
     * Null when there are no extras or no "phone" key, which showContactDialog turns into a toast
     * instead of a dialog.
     */
    public String phone;

    /**
     * Decoded when the activity object is constructed, before onCreate, so it is ready when
     * loadIntentData adds the marker.
     */
    public BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.maintenance_point_marker);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two ids bound in bindClickListeners reach this switch, and any other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_contact_phone:
                showContactDialog();
                break;
            default:
                break;
        }
        // The click is reported to the analytics helper after the switch, including the back click
        // that has already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id.
        setContentView(R.layout.activity_maintenance_point_detail);
        initViews();
        loadIntentData();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is torn down before its marker icon bitmap is recycled.
        mapView.onDestroy();
        markerIcon.recycle();
    }

    public final void bindClickListeners() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_contact_phone).setOnClickListener(this);
    }

    public final void initViews() {
        nameView = (EditText) findViewById(R.id.et_service_branch_name);
        addressView = (EditText) findViewById(R.id.et_service_branch_address);
        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        // The initial zoom of 14 is set here, and loadIntentData later only moves the centre, so
        // this zoom level is kept.
        MapStatusUpdate update = MapStatusUpdateFactory
                .zoomTo(14f);
        baiduMap.setMapStatus(update);
    }

    /**
     * <p>加载传递数据</P>
     */
    public final void loadIntentData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            phone = bundle.getString("phone");
            nameView.setText(bundle.getString("name"));
            addressView.setText(bundle.getString("address"));
        }

        // Built from the fields, so it uses the extras when present and otherwise (0, 0).
        MapStatusUpdate update = MapStatusUpdateFactory
                .newLatLng(new LatLng(latitude, longitude));
        // The centre move is posted to the map view's queue so it runs on a later UI-thread pass,
        // after onCreate has returned.
        mapView.post(new MaintenancePointDetailMoveRunnable(this, update));
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker is added at once at the same point the deferred move will centre on.
        MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(markerIcon);
        baiduMap.addOverlay(markerOption);
    }

    public final void showContactDialog() {
        if (phone != null) {
            ConfirmDialog dialog = new ConfirmDialog(this, false);
            dialog.setContent(phone, true);
            dialog.setLeftText("取消");
            dialog.setRightText("拨号");
            dialog.show();
            // The buttons are wired after show(), and both listeners receive the activity and the
            // dialog.
            dialog.getLeftButton().setOnClickListener(new MaintenancePointDetailCancelClickListener(this, dialog));
            dialog.getRightButton().setOnClickListener(new MaintenancePointDetailDialClickListener(this, dialog));
        } else {
            ToastUtils.showText("暂无联系方式");
        }
    }

}
