/*
 * Shows the districts of one city as a selectable list and returns the chosen one. loadArguments
 * reads the AreaSelectEvent passed under "areaSelectEvent" and starts DistrictLoadTask with its
 * city code. The task posts that code to the b2b or the app district endpoint and parses the JSON
 * into a RegionBean, which showRegions filters into the adapter. The header's save menu writes the
 * region at selectedIndex into that same event, posts it on the default EventBus and finishes this
 * page. The province and city pages receive that event in onEvent and close themselves.
 */
package com.dalsabex.address.add.b2b;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.dalsabex.address.R;
import com.dalsabex.address.bean.RegionBean;
import com.dalsabex.address.event.AreaSelectEvent;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.address.select.ui.AreaListAdapter;
import app.address.select.ui.DistrictItemClickListener;
import app.state.AddressUrls;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.decoration.VerticalSpaceDecoration;
import app.http.HttpClientHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * * 地区选择
 */
public class SelectDistrictActivity extends NewBaseActivity{

    public AreaListAdapter adapter;
    public ParallelTask.TaskManager taskHolder = new ParallelTask.TaskManager();
    public List<RegionBean.DataBean> regions = new ArrayList<>();
    /**
     * -1 means no district is chosen. While it is negative the save menu only tracks the click;
     * otherwise it reads regions at this index.
     */
    public int selectedIndex = -1;
    /**
     * Received from the city page; it is filled with the chosen district and posted as the result.
     */
    public AreaSelectEvent areaEvent;

    public final void loadArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras no task starts and areaEvent stays null.
            areaEvent = bundle.getParcelable("areaSelectEvent");
            (new DistrictLoadTask()).executeParallel(areaEvent.getCityCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        // initViews comes first, since the task's result and bindItemClick both use the adapter it
        // creates.
        initViews();
        loadArguments();
        bindItemClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tasks that registered with taskHolder through their constructors.
        taskHolder.cancelAll();
    }

    public final void bindItemClick() {
        adapter.setClickListener(new DistrictItemClickListener(this));
    }

    public final void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The result of getItemAnimator is cast and setSupportsChangeAnimations(false) is called on it. This is done before
        // the decoration and the adapter are set up.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(0.5F, false));

        AppHeaderBar headerBar = (AppHeaderBar) findViewById(R.id.appHeader);
        headerBar.setTitle("地区选择");
        // The menu title labels the save action wired up below.
        headerBar.setMenuTitle("保存");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with true, whereas the province and city pages pass false.
        adapter = new AreaListAdapter(true);
        recyclerView.setAdapter(adapter);

        headerBar.setBackListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        headerBar.setMenuListener(v -> {
            // selectedIndex indexes the filtered regions list, which is the same list handed to
            // the adapter, so it refers to the rows shown.
            if (selectedIndex >= 0) {
                EventBus publisher = EventBus.getDefault();
                areaEvent.setRegionName(regions.get(selectedIndex).getRegionName());
                areaEvent.setRegionCode(regions.get(selectedIndex).getRegionCode());
                // Posting the same event instance gives subscribers, including the onEvent
                // handlers of the province and city pages, the full selection; this page then
                // closes itself.
                publisher.post(areaEvent);
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void handleResult(SelectDistrictActivity activity, RegionBean districtBean) {
        activity.showRegions(districtBean);
    }

    public final void showRegions(RegionBean districtBean) {
        // A null data list reaches setAreas unchanged.
        regions = districtBean.getData();
        if (regions!= null && regions.size() > 0) {
            List<RegionBean.DataBean> dataBeen = regions;
            for (int i = 0, size = dataBeen.size(); i < size; i++) {
                RegionBean.DataBean bean = dataBeen.get(i);
                // Removes null or unnamed entries in place, stepping i and size back so the
                // element moved into slot i is checked next. Example: [null, null, C] removes
                // index 0 twice and then keeps C, giving [C].
                if (bean == null || TextUtils.isEmpty(bean.getRegionName())) {
                    dataBeen.remove(i);
                    i--;
                    size--;
                }
            }
        }
        adapter.setAreas(regions);

    }

    private class DistrictLoadTask extends ParallelTask<String, Void, RegionBean> {

        public DistrictLoadTask() {
            super(taskHolder);
        }

        @Override
        public void onSuccess(RegionBean result) {
            // Dismissed first so the dialog closes whatever the outcome.
            dismissLoadingDialog();
            super.onSuccess(result);
            if(result!=null){
                if (result.isOk()) {
                    handleResult(SelectDistrictActivity.this, result);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }else {
                ToastUtils.show("系统繁忙,请稍后重试!");
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public RegionBean doInBackground(String... params) {
            // params[0] is the city code. b2b requests send it as pId to the district URL; other
            // requests send it as cityCode to the city-part URL.
            RequestParams params1 = new RequestParams();
            String url = "";
            if (areaEvent.isB2b()) {
                url = AddressUrls.getDistrictUrl();
                params1.addBodyParameter("pId", params[0]);
            } else {
                url = AddressUrls.getCityPartUrl();
                params1.addBodyParameter("cityCode", params[0]);
            }
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RegionBean districtBean;
            try {
                ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params1);
                String readString = rs.readString();
                districtBean = JSON.parseObject(readString, RegionBean.class);
            } catch (Exception e) {
                return null;
            }
            return districtBean;
        }

    }

}
