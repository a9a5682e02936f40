/*
 * Shows one tab of message categories in a pull-to-refresh list. onCreate registers the fragment
 * on the event bus, reads the tab index from its arguments and builds the adapter for that index.
 * onCreateView shows a loading placeholder and connects the list, the divider and the refresh
 * header. The list is filled only when an enabled EnabledEvent arrives, and the fragment stays
 * registered until onDestroy.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.push.R;
import com.dalsabex.push.bean.CategoryItemBean;

import app.task.DisposableFragment;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.event.EventBus;
import message.adapter.CategoryItemAdapter;
import app.message.dialog.DividerDecoration;
import d.m.e.event.Availability;
import d.m.e.event.EnabledEvent;
import d.m.e.message.MessageManager;

import app.account.AccountManager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageListFragment extends DisposableFragment {

    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<CategoryItemBean> adapter;
    public int index;
    public List<CategoryItemBean> categoryItems;
    public PtrFrameLayout refreshLayout;
    public View emptyView;

    /**
     * The view is inflated once and cached. Its text depends on whether index is 0 or anything
     * else.
     */
    public final View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.message_list_empty, null);
            TextView view = emptyView.findViewById(R.id.message_tv);
            if (index == 0) {
                view.setText("暂时没有消息");
            } else {
                view.setText("暂时没有通知");
            }
        }
        return emptyView;
    }

    /**
     * Without arguments, or without an "index" entry, index stays 0, because Bundle.getInt returns
     * 0 for a missing key.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().registerSafe(this);
        readArguments();
        adapter = new CategoryItemAdapter(getActivity(), index, R.layout.item_message_list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        refreshLayout = view.findViewById(R.id.ptrFrameLayout);
        recyclerView = refreshLayout.findViewById(R.id.recyclerView);
        // The loading view serves as the empty view until an EnabledEvent leaves the adapter
        // empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.default_loading, null));
        recyclerView.setAdapter(adapter);
        DividerDecoration decoration = new DividerDecoration(getActivity());
        recyclerView.addItemDecoration(decoration);
        PtrDefaultHeader header = new PtrDefaultHeader(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The refresh indicator stays for at least 500 ms, even when the refresh finishes sooner.
        refreshLayout.setLoadingMinTime(500);
        refreshLayout.setPtrHandler(new MessagePtrHandler(MessageListFragment.this));
        return view;
    }

    @Subscribe
    public void onDataChanged(Availability availability) {
        availability.isAvailable();
        // Nothing here follows the availability: the list follows EnabledEvent.
    }

    @Subscribe
    public void onUnreadNumberChanged(EnabledEvent event) {
        // A disabled event is ignored and leaves the current list and empty view as they are.
        if (event.getEnabled()) {
            // For an expired account, index 1 maps to the special items, index 2 to the common
            // items, and any other index keeps the previous categoryItems. Otherwise index 0 maps
            // to the special items and every other index to the common items. For example, index 1
            // loads the special items when the account is expired and the common items when it is
            // not.
            if (AccountManager.INSTANCE.isExpired()) {
                if (index == 1) {
                    categoryItems = MessageManager.getInstance().getSpecialItems();
                } else if (index == 2) {
                    categoryItems = MessageManager.getInstance().getCommonItems();
                }
            } else {
                if (index == 0) {
                    categoryItems = MessageManager.getInstance().getSpecialItems();
                } else {
                    categoryItems = MessageManager.getInstance().getCommonItems();
                }
            }
            adapter.setData(categoryItems);
            // Only an empty result swaps in the empty view; a non-empty update keeps whichever
            // empty view was set before.
            if (adapter.getDataCount() == 0) {
                adapter.setEmptyView(getEmptyView());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }
}
