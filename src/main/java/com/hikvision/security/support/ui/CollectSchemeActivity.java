/*
 * Lists the user's collected schemes and opens a tapped scheme's detail page in a web view,
 * started for a result. A CollectTask does an HTTP GET using the application's cookie store and
 * parses the JSON. Back on the main thread it refills collectList, which the adapter displays, and
 * switches between the list and the empty prompt. The list reloads on the first resume, on return
 * from the detail page, on every LoginEvent and on a RefreshEvent of type 2. EventBus registration
 * in onCreate is matched by the unregister in onDestroy, which also cancels pending tasks.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.CollectSchemeAdapter;
import com.hikvision.security.support.bean.CollectScheme;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.event.LoginEvent;
import com.hikvision.security.support.event.RefreshEvent;
import com.hikvision.security.support.json.CollectSchemeResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.NoDataView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 收藏方案列表，可以查看详情
 */
public class CollectSchemeActivity extends BaseActivity {

    private Logger LOGGER = Logger.getLogger(CollectSchemeActivity.class);

    /**
     * Handed to collectAdapter in initView; onSuccess refills this same list in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<CollectScheme> collectList = new ArrayList<CollectScheme>(); // 收藏列表
    private CollectSchemeAdapter collectAdapter; // 收藏列表适配器

    private ListView lvCollect; // 收藏列表

    /**
     * Each CollectTask registers here through its constructor, so onDestroy can cancel them all
     * with one call.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager(); // 任务跟踪
    /**
     * True until the first onResume. Later resumes do not reload; reloads come from
     * onActivityResult and the EventBus events instead.
     */
    private boolean onResume = true;
    private String type;

    // 方案详情返回
    private static final int SCHEME_DETAIL_REQUEST_CODE = 0;

    private HeaderMenu mHeaderMenu; // 标题

    private NoDataView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_list);

        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onResume) {
            onResume = false;
            new CollectTask().executeParallel();
        }
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        lvCollect = (ListView) findViewById(R.id.lv_collect);
        collectAdapter = new CollectSchemeAdapter(CollectSchemeActivity.this, collectList);
        lvCollect.setAdapter(collectAdapter);
        lvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                    long id) {
                // The item comes from the adapter, and its schId builds the detail URL. The
                // request code lets onActivityResult reload the list when the detail page closes.
                CollectScheme collectScheme = (CollectScheme) adapterView.getItemAtPosition(position);
                Redirect.startCordovaWebviewWithUrlForResult(CollectSchemeActivity.this,
                        SCHEME_DETAIL_REQUEST_CODE, false, "",
                        URLs.getSceneDetail(collectScheme.getSchId()));
            }
        });
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setTitle("收藏的方案");

        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CollectSchemeActivity.this.finish();
            }
        });

        // Pairs the list with the prompt layout; onSuccess calls toggle with whether any items
        // were loaded.
        noDataView = new NoDataView(getWindow(), R.id.lv_collect, R.id.prompt_for_view_ll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload, including a cancelled detail page.
        if (requestCode == SCHEME_DETAIL_REQUEST_CODE) {
            new CollectTask().executeParallel();
        }
    }

    /**
     * EventBus finds this by its onEvent name and parameter type once register has run in
     * onCreate.
     */
    public void onEvent(LoginEvent event) {
        new CollectTask().executeParallel();
    }

    /**
     * 刷新事件，类型为 2 时重新加载收藏列表
     */
    public void onEvent(RefreshEvent event) {
        if (event != null && 2 == event.getType()) {
            new CollectTask().executeParallel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unregistering, so that no task started by an earlier event is left
        // running against a destroyed activity.
        mTracker.cancelAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收藏方案列表任务
     */
    private class CollectTask extends HttpAsyncTask<String, Void, CollectSchemeResult> {

        public CollectTask() {
            super(mTracker, CollectSchemeActivity.this, false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public CollectSchemeResult doInBackground(String... params) {
            HttpUtils http = new HttpUtils();
            // Asks only for collections of the SCHEME_NEW type, identified by that type's code.
            String url = URLs.getSearchCollect(Const.CollectType.SCHEME_NEW.code());

            CollectSchemeResult result;
            try {
                // Reuses the application's cookie store, so the request carries the same session
                // cookies as the rest of the app.
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                LOGGER.debug("收藏方案-url", url);
                ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                String strResult = responseStream.readString();
                result = JsonUtils.parseT(strResult, CollectSchemeResult.class);
                LOGGER.debug("收藏方案-result", strResult);
            } catch (Exception e) {
                LOGGER.error("收藏方案", e);
                result = null;
            }
            return result;
        }

        @Override
        public void onCancelled(CollectSchemeResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(CollectSchemeResult result) {
            super.onSuccess(result);
            // The list is cleared before the check, so a failed or empty response empties it. For
            // example, with 3 items shown and a response where isOk is false, the list becomes 0
            // items, toggle(false) runs and the prompt is shown.
            collectList.clear();
            if (result != null && result.isOk() && result.hasData()) {
                collectList.addAll(result.getCollectList());
            }
            noDataView.toggle(collectList.size() > 0);
            collectAdapter.notifyDataSetChanged();
        }
    }
}
