/*
 * Shows the message records of one subscription type as a pull-to-refresh list with paging.
 * onCreate resolves the type from the data URI and then from the intent extras, builds the view
 * model and adapter, and only then wires the views, which need both. The view model drives the
 * screen through three LiveData streams. New pages are appended to the adapter, the loading flag
 * ends the refresh or the paging footer, and the empty flag switches the footer to the empty
 * layout.
 */
package com.dalsabex.push.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.push.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.log.Logger;
import app.message.MessageRouter;
import message.adapter.MessageRecordAdapter;
import app.push.databinding.ListPageBase;
import d.m.e.message.MessageResources;
import d.m.e.message.MessageViewModel;
import app.message.ui.MessageRecordPtrHandler;

import in.srain.cube.views.ptr.header.PtrDefaultHeader;

@Route(name = "消息详情页", path = "/message/record")
public class MessageRecordActivity extends NewBaseActivity {

    /**
     * When true, back behaves normally; when false, back opens the cloud message page first.
     */
    @Autowired
    public boolean mIsList;
    /**
     * Zero-based subscription type, used for the title, the settings menu and the view model's
     * query.
     */
    @Autowired
    public int mSubscribeType;

    public MessageResources categoryHelper;
    public MessageViewModel viewModel;
    public MessageRecordAdapter adapter;
    public ListPageBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_record);
        // Must run before inject, because inject uses this value as its default, so a
        // "mSubscribeType" extra still overrides the URI.
        parseIntentType();// 判断跳转
        ARouter.getInstance().inject(this);
        // Runs before initViews, which needs categoryHelper, adapter and viewModel.
        initViewModel();
        initViews();

        String userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        Logger.tag("Morgan").log("MessageRecordActivity:userId->" + userId + ";userName->" + userName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.clear();
    }

    @Override
    public void onBackPressed() {
        if (!mIsList) {
            MessageRouter.navigateToCloudMessage();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 解析跳转
     */
    public final void parseIntentType() {
        String uriStr = getIntent().getDataString();
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        // For example, "?type=3&from=push" gives the value "3" and the type 2; when no "&"
        // follows, the rest of the string is taken.
        final String target = "type=";
        int startPos = uriStr.indexOf(target);
        if (startPos < 0) {
            return;
        }
        int endPos = uriStr.indexOf("&", startPos);
        String value;
        // The search for "&" starts at the match, so endPos is either -1 or past startPos.
        if (endPos > startPos) {
            value = uriStr.substring(startPos + target.length(), endPos);
        } else {
            value = uriStr.substring(startPos + target.length());
        }
        try {
            // URI types start at 1, so 1 maps to 0; a value that is not a number is logged and the
            // field keeps its value.
            mSubscribeType = Integer.valueOf(value) - 1;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public final void initViews() {
        binding.headerBar.setTitle(categoryHelper.getSubscribeTitle(mSubscribeType));
        binding.headerBar.setBackListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Types 7 and 9 get no settings menu; every other type opens the subscription settings for
        // itself.
        if (mSubscribeType != 7
                && mSubscribeType != 9) {
            binding.headerBar.setMenuImage(R.drawable.navi_setting);
            binding.headerBar.setMenuListener(view -> {
                MessageRouter.navigateToSubscribeSetting(mSubscribeType);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        header.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // The refresh indicator stays visible for at least 500 ms.
        binding.refreshLayout.setLoadingMinTime(500);
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new MessageRecordPtrHandler(this));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        // An empty result marks the footer as failed. With no items, the footer (the empty layout
        // set below) is enabled and redrawn; if items exist but all fit on screen, the footer is
        // hidden.
        viewModel.getEmptyState().observe(this, empty -> {
            if (empty) {
                adapter.showLoadFailed();
                if (adapter.getItemCount() == 0) {
                    adapter.setLoadMoreEnabled(true);
                    adapter.notifyDataSetChanged();
                } else if (!isListScrollable(layoutManager)) {
                    adapter.hideLoadMore();
                }
            }
        });
        // The footer starts disabled with the empty layout, and the messages observer enables it
        // once data arrives.
        adapter.setLoadMoreLayout(R.layout.message_record_empty);
        adapter.setLoadMoreEnabled(false);
        adapter.setLoadMoreListener(() -> viewModel.loadNextPage());

        binding.recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so observed pages have an
        // adapter to go into.
        viewModel.reload();
    }

    public final void initViewModel() {
        categoryHelper = MessageResources.getInstance();
        adapter = new MessageRecordAdapter();
        viewModel = obtainViewModel(this);
        viewModel.setSubscribeType(mSubscribeType);
        // Each delivered page is appended rather than replacing the list, and it turns paging on.
        viewModel.getMessages().observe(this, list -> {
            adapter.setLoadMoreEnabled(true);
            adapter.addData(list);
        });
        // When loading stops, the first page ends any pull-to-refresh, while a later page calls
        // showLoading if paging was triggered. The initial loading view is hidden in both cases.
        viewModel.getLoading().observe(this, loading -> {
            if (!loading) {
                if (viewModel.isFirstPage()) {
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.refreshComplete();
                    }
                } else {
                    if (adapter.getLoadTriggered()) {
                        adapter.showLoading();
                    }
                }
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Obtains the ViewModel from its provider.
     */
    public static MessageViewModel obtainViewModel(FragmentActivity activity) {
        // NewInstanceFactory builds MessageViewModel through its no-argument constructor, and the
        // provider keeps one instance per activity.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();

        return ViewModelProviders.of(activity, factory)
                .get(MessageViewModel.class);
    }

    /**
     * Returns false only when the first and last items are both visible. With 5 items, visible
     * positions 0–4 mean no scrolling and 0–3 mean scrolling; a null adapter also gives false.
     */
    public boolean isListScrollable(LinearLayoutManager manager) {
        if (null == adapter) {
            return false;
        }
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition != 0 || lastVisibleItemPosition != adapter.getItemCount() - 1) {
            return true;
        }
        return false;
    }
}
