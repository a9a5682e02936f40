/*
 * Shows notices from the topic list page in a bare RecyclerView built in code. onCreateView builds
 * the adapter, routes taps to the notice detail page and starts loadNotices at once. loadNotices
 * fetches and parses on the io scheduler, then hands the data to the adapter on the main thread,
 * keeping the subscription in the inherited disposable field.
 */
package app.main.module.core.b2b.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.MessageCenterBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.apply.image.MessageCenterAdapter;
import app.ui.callbacks.toast.ToastUtils;
import app.b2b.count.net.ApiClient;
import app.common.util.json.JsonParser;
import app.task.DisposableFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The notices of the message centre; a tapped notice opens its detail page.
 */
public class SeckillFragment extends DisposableFragment {

    public MessageCenterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MessageCenterAdapter(R.layout.item_message_center_b2b);
        // The id is read from the adapter's current items at tap time, so the position must still
        // index that list.
        adapter.setListener((view, position) -> ARouter.getInstance().build("/home/NoticeDetailActivity")
                .withInt("id", adapter.getItems().get(position).getId()).navigation(activity));
        recyclerView.setAdapter(adapter);
        loadNotices();
        return recyclerView;
    }

    public final void loadNotices() {
        // create emits one response and never calls onComplete; an exception from the request or
        // the parse reaches the error handler instead.
        disposable = Observable.<ResponseStream>create(emitter -> emitter.onNext(ApiClient.request(URLs.getTopicListPage())))
                .map(responseStream -> JsonParser.fromJson(responseStream.readString(), MessageCenterBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> adapter.setItems(bean.getData()), throwable -> {
                    throwable.printStackTrace();
                    // No toast is shown once the fragment has no context.
                    if (getContext() != null) {
                        ToastUtils.show("数据加载失败");
                    }
                });
    }
}
