/*
 * Shows the cities of one province and fetches them from the server. loadArguments takes the
 * AreaSelectEvent passed under "areaSelectEvent" and starts CityLoadTask with its province code.
 * doInBackground posts that code to the b2b or the app city endpoint, depending on the event's
 * isB2b flag, and parses the JSON into a RegionBean. A successful reply goes through handleResult
 * to showRegions, which drops unnamed entries and fills the adapter; other outcomes become toasts.
 * CityItemClickListener handles row clicks, and receiving an AreaSelectEvent closes the page.
 */
package com.dalsabex.address.add.b2b;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import app.address.select.ui.CityItemClickListener;
import app.state.AddressUrls;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.decoration.VerticalSpaceDecoration;
import app.http.HttpClientHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择城市
 */
public class SelectCityActivity extends NewBaseActivity {

    public AreaListAdapter adapter;
    /**
     * The selection carried in from the previous page: its province code drives the request and
     * its isB2b flag picks the endpoint.
     */
    public AreaSelectEvent areaEvent;
    public ParallelTask.TaskManager taskHolder = new ParallelTask.TaskManager();
    public List<RegionBean.DataBean> regions = new ArrayList<>();

    public final void loadArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras nothing is loaded and areaEvent stays null, so the list stays empty.
            areaEvent = bundle.getParcelable("areaSelectEvent");
            (new CityLoadTask()).executeParallel(areaEvent.getProvinceCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        // initViews must run before loadArguments and bindItemClick, since both rely on the
        // adapter it creates.
        initViews();
        loadArguments();
        bindItemClick();
    }

    @Override
    public void onDestroy() {
        taskHolder.cancelAll();
        super.onDestroy();
    }

    /**
     * Finishes this page when an AreaSelectEvent arrives, such as the one the district page posts
     * on save.
     */
    @Subscribe
    public void onEvent(AreaSelectEvent event) {
        finish();
    }

    public final void bindItemClick() {
        adapter.setClickListener(new CityItemClickListener(this));
    }

    public final void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(0.5F, false));

        AppHeaderBar headerBar = (AppHeaderBar) findViewById(R.id.appHeader);
        headerBar.setTitle("地区选择");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaListAdapter(false);
        recyclerView.setAdapter(adapter);

        // The back button closes only this page and reports the click to the Sensors Data tracker.
        headerBar.setBackListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void handleResult(SelectCityActivity activity, RegionBean districtBean) {
        activity.showRegions(districtBean);
    }

    public final void showRegions(RegionBean districtBean) {
        // A null data list skips filtering and is passed to setAreas unchanged.
        regions = districtBean.getData();
        if (regions!= null && regions.size() > 0) {
            List<RegionBean.DataBean> dataBeen = regions;
            for (int i = 0, size = dataBeen.size(); i < size; i++) {
                RegionBean.DataBean bean = dataBeen.get(i);
                // Filters in place: after removing index i, both i and size drop by one so the
                // next element, now at i, is not skipped. Example: [X, null, Y] removes index 1,
                // size becomes 2, and Y at index 1 is checked next.
                if (bean == null || TextUtils.isEmpty(bean.getRegionName())) {
                    dataBeen.remove(i);
                    i--;
                    size--;
                }
            }
        }
        adapter.setAreas(regions);
    }

    private class CityLoadTask extends ParallelTask<String, Void, RegionBean> {

        public CityLoadTask() {
            super(taskHolder);
        }

        @Override
        public void onSuccess(RegionBean result) {
            // Dismissed before anything else, so the dialog closes on success, on an error reply
            // and on null alike.
            dismissLoadingDialog();
            super.onSuccess(result);
            // null means the request or the parsing threw in doInBackground.
            if(result!=null){
                if (result.isOk()) {
                    handleResult(SelectCityActivity.this, result);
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
            // params[0] is the province code from loadArguments. b2b requests send it as pId to
            // the address city URL, and other requests send it as provinceCode to the app city
            // URL.
            RequestParams params1 = new RequestParams();
            String url = "";
            if (areaEvent.isB2b()) {
                url = AddressUrls.getAddressCityUrl();
                params1.addBodyParameter("pId", params[0]);
            } else {
                url = AddressUrls.getAppCityUrl();
                params1.addBodyParameter("provinceCode", params[0]);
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
