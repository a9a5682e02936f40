/*
 * Shows the list of provinces to choose from and fetches it from the server when the page opens.
 * onCreate builds the list and header, then loadArguments reads the b2b and isAddress extras and
 * starts ProvinceLoadTask. Its doInBackground picks one of three endpoints and parses the JSON
 * reply into a RegionBean. onSuccess passes a successful reply through handleResult to
 * showRegions, which drops entries without a region name before giving the list to the adapter;
 * failures become toasts. Row clicks go to ProvinceItemClickListener, and an AreaSelectEvent
 * reaching onEvent closes the page.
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

import app.account.AccountManager;
import app.address.select.ui.AreaListAdapter;
import app.address.select.ui.ProvinceCloseClickListener;
import app.address.select.ui.ProvinceItemClickListener;
import app.state.AddressUrls;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.decoration.VerticalSpaceDecoration;
import app.http.HttpClientHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 省份选择列表
 */
public class SelectAProvinceActivity extends NewBaseActivity {
    /**
     * Created in initViews, and it must exist before bindItemClick and showRegions use it.
     */
    public AreaListAdapter adapter;
    public boolean isB2b;
    public boolean isAddress;
    /**
     * Passed to every load task's constructor, so that onDestroy can cancel the tasks through
     * cancelAll.
     */
    public ParallelTask.TaskManager taskHolder = new ParallelTask.TaskManager();
    /**
     * Holds the filtered regions the adapter shows; showRegions replaces it with the list from
     * each reply.
     */
    public List<RegionBean.DataBean> regions = new ArrayList<>();

    /**
     * The task starts even when there are no extras; both flags then stay false and the app
     * province URL is used.
     */
    public final void loadArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isB2b = bundle.getBoolean("b2b");
            isAddress = bundle.getBoolean("isAddress");
        }
        (new ProvinceLoadTask()).executeParallel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before loadArguments and bindItemClick because the task's result and the
        // click binding both need the adapter it creates.
        setContentView(R.layout.activity_select_area);
        initViews();
        loadArguments();
        bindItemClick();
    }

    @Override
    public void onDestroy() {
        // Cancels the tasks registered with taskHolder before the activity is torn down.
        taskHolder.cancelAll();
        super.onDestroy();
    }

    /**
     * Closes this page when an AreaSelectEvent is received, such as the one the district page
     * posts from its save action once the whole selection is made.
     */
    @Subscribe
    public void onEvent(AreaSelectEvent event) {
        finish();
    }

    public final void bindItemClick() {
        adapter.setClickListener(new ProvinceItemClickListener(this));
    }

    public final void initViews() {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(0.5F, false));

        AppHeaderBar headerBar = (AppHeaderBar) findViewById(R.id.appHeader);
        headerBar.setTitle("地区选择");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaListAdapter(false);
        recyclerView.setAdapter(adapter);

        headerBar.setBackListener(new ProvinceCloseClickListener(this));
    }

    /**
     * Static bridge from the task's onSuccess to showRegions on the given activity.
     */
    public static void handleResult(SelectAProvinceActivity activity, RegionBean districtBean) {
        activity.showRegions(districtBean);
    }

    public final void showRegions(RegionBean districtBean) {
        // If getData() returns null, filtering is skipped and null is passed to setAreas as is.
        regions = districtBean.getData();
        if (regions != null && regions.size() > 0) {
            List<RegionBean.DataBean> dataBeen = regions;
            for (int i = 0, size = dataBeen.size(); i < size; i++) {
                RegionBean.DataBean bean = dataBeen.get(i);
                // Removes null or unnamed entries in place, stepping i and size back so the
                // element that shifts into slot i is checked next. Example: [A, null, empty, B]
                // removes index 1, rechecks index 1 (now the empty entry) and removes it too, then
                // keeps B, leaving [A, B].
                if (bean == null || TextUtils.isEmpty(bean.getRegionName())) {
                    dataBeen.remove(i);
                    i--;
                    size--;
                }
            }
        }
        adapter.setAreas(regions);

    }


    private class ProvinceLoadTask extends ParallelTask<String, Void, RegionBean> {

        public ProvinceLoadTask() {
            super(taskHolder);
        }

        @Override
        public void onSuccess(RegionBean result) {
            // The dialog is dismissed first so that it closes on every outcome: success, an error
            // reply or null.
            dismissLoadingDialog();
            super.onSuccess(result);
            // null comes from doInBackground when the request or the JSON parsing threw; a non-OK
            // reply shows the server's own message instead.
            if (result != null) {
                if (result.isOk()) {
                    handleResult(SelectAProvinceActivity.this, result);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            } else {
                ToastUtils.show("系统繁忙,请稍后重试!");
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public RegionBean doInBackground(String... params) {
            String url = "";
            // Three cases: b2b with isAddress uses the mobile province URL, b2b alone uses the
            // address province URL, and anything else uses the app province URL.
            if (isB2b && isAddress) {
                url = AddressUrls.getProvinceMobileUrl();
            } else if (isB2b) {
                url = AddressUrls.getAddressProvinceUrl();
            } else {
                url = AddressUrls.getAppProvinceUrl();
            }
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RegionBean districtBean;
            try {
                ResponseStream rs;
                // The request body follows the same cases: the token case posts pId plus the
                // account's access token, plain b2b posts only pId, and the app request has no
                // body parameters.
                if (isB2b && isAddress) {
                    RequestParams params2 = new RequestParams();
                    // pId is the fixed value "86" in both b2b branches.
                    params2.addBodyParameter("pId", "86");
                    params2.addBodyParameter("accessToken", AccountManager.INSTANCE.getAccessToken());
                    rs = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params2);
                } else if (isB2b) {
                    RequestParams params2 = new RequestParams();
                    params2.addBodyParameter("pId", "86");
                    rs = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params2);
                } else {
                    rs = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url);
                }
                String readString = rs.readString();
                districtBean = JSON.parseObject(readString, RegionBean.class);
            } catch (Exception e) {
                return null;
            }
            return districtBean;
        }

    }

}
