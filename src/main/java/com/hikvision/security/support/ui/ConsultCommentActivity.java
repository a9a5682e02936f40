/*
 * Shows the comments of one article in a pull-to-refresh, paged list, and lets a logged-in user
 * post a comment or delete one. onCreate reads the article id from the launching intent, wires the
 * views and adapter, then starts the first page load. The listener classes drive refresh,
 * load-more and delete through the static accessors at the bottom, which read and write pageIndex,
 * isRefreshing and selectedPosition. Each network call runs in a ParallelTask registered with
 * taskManager, POSTs form parameters, and parses the JSON reply into a bean whose onSuccess
 * updates the adapter. Posts and deletes report a running net deletion count back to the caller
 * through setResult.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.ConsultCommentsBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.NetworkState;
import app.ui.adapter.ConsultCommentAdapter;
import app.ui.listener.CommentTextWatcher;
import app.ui.listener.ConsultCommentDeleteClickListener;
import app.ui.listener.ConsultCommentLoadMoreListener;
import app.ui.listener.ConsultCommentRefreshHandler;
import app.account.AccountManager;
import app.auth.LoginRouter;
import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章评论页面
 */
public class ConsultCommentActivity extends NewBaseActivity implements View.OnClickListener {

    // 文章评论列表
    public RecyclerView recyclerView;
    /**
     * Every task class here passes this manager to its super constructor, so onDestroy can cancel
     * all of them with one call.
     */
    public ParallelTask.TaskManager taskManager = new ParallelTask.TaskManager();
    // 评论列表适配器
    public ConsultCommentAdapter adapter;

    /**
     * Set from the first page the server returns; it stays null until a first page succeeds or a
     * successful post creates it.
     */
    public List<ConsultCommentsBean.DataBean> comments;

    // 如果是第一次请求，页数为1
    public int pageIndex = 1;

    // 用于识别是否有更多内容的标识
    public boolean sendDisabled = true;

    // 刷新控件
    public PtrFrameLayout refreshLayout;

    // 刷新状态
    public boolean isRefreshing;

    // 评论文字
    public TextView titleView;

    // 返回键
    public ImageView backButton;
    /**
     * Read from the "id" extra in readArticleId; it stays null when the intent has no extras.
     */
    public String articleId;
    public Button sendButton;

    // 标识当前点中的是哪一条评论信息
    public int selectedPosition = -1;

    // editText 输入框
    public EditText commentInput;

    // 监听输入的内容
    public TextWatcher textWatcher = new CommentTextWatcher(this);

    // 用来判断记录是否有被删除的评论信息
    public int deleteCount;

    /**
     * Inflated without a parent and handed to the adapter as its state view; shown when the first
     * page is empty, when a load fails, or after the last comment is deleted.
     */
    public final View createErrorView() {
        return LayoutInflater.from(this).inflate(R.layout.default_error, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Posting needs both a logged-in account and non-empty text; otherwise the user is sent to
        // SMS login or warned by a toast, and no request is made.
        int id = v.getId();
        if (id == R.id.button_send) {// 发表评论

            if (AccountManager.INSTANCE.isLoggedIn()) {
                if (commentInput.getText().toString().length() > 0) {
                    // 对已发布的评论按钮做二次处理,不可用
                    sendButton.setEnabled(false);
                    // The button stays disabled until AddCommentTask reaches onSuccess or
                    // onCancelled, so a second tap cannot post the same text again while the
                    // request is running.
                    new AddCommentTask().executeParallel(String.valueOf(articleId), commentInput.getText().toString());
                } else {
                    ToastUtils.show("请输入评论内容!");
                }
            } else {
                //进行登录跳转
                LoginRouter.openSmsLogin(false);
            }
        } else if (id == R.id.img_back) {
            finish();
        }
        // Runs for every click, after the branch above, so the analytics event is recorded even
        // when the click only shows a toast or finishes the page.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_comment);
        // The order matters: articleId must be read before loadComments sends it, recyclerView
        // must be found before initAdapter attaches to it, and the adapter must exist before
        // LoadCommentsTask.onPreExecute sets its loading view and before bindListeners registers
        // on it.
        readArticleId(); // 获取文章id
        findViews();// 绑定组件
        initAdapter();// 设置适配器
        loadComments();// 获取评论信息
        bindListeners();// 绑定事件监听
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every task still registered with taskManager when the page is destroyed.
        taskManager.cancelAll();
    }

    /**
     * Posts a new comment; args are the article id then the comment text, and the logged-in
     * account's phone number is sent as userName.
     */
    private class AddCommentTask extends ParallelTask<String, Void, ConsultCommentsBean> {

        public AddCommentTask() {
            super(ConsultCommentActivity.this.taskManager);
        }

        // args:articleId,commentInfo
        @Override
        public ConsultCommentsBean doInBackground(String... args) {
            String url = URLs.getAddCommentInfo();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams rp = new RequestParams();
            rp.addBodyParameter("articleId", args[0]);
            rp.addBodyParameter("commentInfo", args[1]);
            rp.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            try {
                ResponseStream stream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, rp);
                String resultString = stream.readString();
                // Any network or parse failure is printed and becomes a null result, which
                // onSuccess reports with the system-error toast.
                return JsonParser.parse(resultString, ConsultCommentsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onCancelled(ConsultCommentsBean consultCommentsBean) {
            super.onCancelled(consultCommentsBean);
            sendButton.setEnabled(true);
        }

        @Override
        public void onSuccess(ConsultCommentsBean result) {
            // 恢复发表按钮可用
            sendButton.setEnabled(true);
            if (result != null) {
                if (result.resultIsOk()) {
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }
                    hideKeyboard();
                    ToastUtils.show("评论成功");
                    commentInput.clearFocus();
                    commentInput.setText("");
                    if (comments.size() == 0) {
                        // An empty list is filled through setItems; a non-empty one gets the new
                        // comment inserted at position 0, above the older ones, so the newest
                        // shows first.
                        comments.add(result.getData().get(0));
                        adapter.setItems(comments);
                    } else {
                        adapter.addItem(0, result.getData().get(0));
                    }
                    // 记录被删除评论数
                    deleteCount--;
                    Intent intent = new Intent();
                    intent.putExtra("deleteCount", deleteCount);
                    // The result intent is replaced after every post or delete, so the caller
                    // receives the count as it stands when the page closes.
                    setResult(RESULT_OK, intent);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            } else {
                ToastUtils.show("系统异常,请稍后请重试");
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is closed through the send button's window token, which belongs to the same
        // window as the comment input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
        }
    }

    public final View createLoadingView() {
        return LayoutInflater.from(this).inflate(R.layout.default_loading, null);
    }

    public final View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.default_blank, null);
    }

    // 初始化列表适配器
    public final void initAdapter() {
        // 绑定对象
        adapter = new ConsultCommentAdapter(R.layout.item_comment_adapter, this);
        // 关联组件
        recyclerView.setAdapter(adapter);
    }

    // 调用AsyncTask 执行异步操作
    public final void loadComments() {
        // The request uses pageIndex as it is now, so setPageIndex or incrementPageIndex must run
        // before this to choose which page is fetched.
        new LoadCommentsTask().executeParallel(articleId, String.valueOf(pageIndex));
    }

    public final void readArticleId() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            articleId = data.getString("id");
        }
    }

    // 绑定监听事件
    public final void bindListeners() {
        // EditText 输入框内容监听,控制发表按钮状态
        commentInput.addTextChangedListener(textWatcher);

        // 列表上拉加载更多
        adapter.setOnLoadMoreListener(new ConsultCommentLoadMoreListener(this));

        // 列表内容刷新监听
        refreshLayout.setPtrHandler(new ConsultCommentRefreshHandler(this));

        // 点击事件
        sendButton.setOnClickListener(this);
        // Both buttons share onClick above, which tells them apart by view id.
        backButton.setOnClickListener(this);

        // 列表内容项长按监听
        adapter.setOnItemClickListener(new ConsultCommentDeleteClickListener(this));
    }

    /*
      * 绑定组件
      */
    public final void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 评论
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("评论");

        sendButton = (Button) findViewById(R.id.button_send);

        backButton = (ImageView) findViewById(R.id.img_back);

        commentInput = (EditText) findViewById(R.id.editText);

        // 刷新控件与封装
        refreshLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        // The default header is registered both as the visible header and as a UI handler, so it
        // receives the pull and refresh state changes it animates.
        PtrDefaultHeader headerView = new PtrDefaultHeader(this);
        // 刷新控件样式
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        // 刷新动画的最短时间(ms)
        refreshLayout.setLoadingMinTime(1500);
    }

    /**
     * Loads one page of comments; args are the article id then pageIndex as a string.
     */
    private class LoadCommentsTask extends ParallelTask<String, Void, ConsultCommentsBean> {

        public LoadCommentsTask() {
            super(ConsultCommentActivity.this.taskManager);
        }

        // 请求参数 加载消息数据接口（articleId/pageIndex）
        @Override
        public ConsultCommentsBean doInBackground(String... params) {
            String url = URLs.getCommentInfoList();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams rp = new RequestParams();
            rp.addBodyParameter("articleId", params[0]);
            rp.addBodyParameter("pageIndex", params[1]);
            try {
                ResponseStream stream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, rp);
                String resultString = stream.readString();
                return JsonParser.parse(resultString, ConsultCommentsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onCancelled(ConsultCommentsBean consultListBean) {
            super.onCancelled(consultListBean);
        }

        @Override
        public void onSuccess(ConsultCommentsBean result) {
            // 结束刷新动作
            if (isRefreshing == true) {
                // isRefreshing is set through setRefreshing; whatever the outcome, the pull header
                // is closed before the result is handled.
                isRefreshing = false;
                refreshLayout.refreshComplete();
            }

            // 加载更多失败时恢复页码，保留已有列表
            if (pageIndex > 1 && (result == null || !result.resultIsOk())) {
                // A failed load-more steps pageIndex back, so when page 3 fails pageIndex is 2
                // again and the next incrementPageIndex asks for page 3 once more; rows already
                // shown stay.
                pageIndex--;
                adapter.loadMoreFail();
                return;
            }
            if (result != null) {
                if (result.resultIsOk()) {
                    // 加载更多数据时的处理
                    if (pageIndex > 1) {
                        // Pages hold 10 comments: a shorter page, say 7, means nothing follows and
                        // load-more is ended, while a full page of 10 leaves load-more open.
                        if (result.getData().size() < 10) {// 加载到了最后一页数据
                            adapter.addItems(result.getData());
                            adapter.loadMoreEnd();
                        } else {
                            adapter.addItems(result.getData());
                            adapter.loadMoreComplete();
                        }
                    } else {// 第一页数据加载
                        comments = result.getData();
                        if (comments.size() == 0) {// 无数据
                            // An empty first page shows the default_error layout instead of a
                            // list.
                            adapter.setStateView(createErrorView());
                        } else {
                            if (comments.size() == 10) {
                                adapter.setItems(comments);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.setItems(comments);
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                } else {
                    // 断网处理
                    if (!NetworkState.isNetworkAvailableResolved()) {
                        // A failed result shows default_blank when no network is available and
                        // default_error when it is.
                        adapter.setStateView(createEmptyView());
                    } else {
                        adapter.setStateView(createErrorView());
                    }
                }
            } else {
                // 断网处理
                adapter.setStateView(createErrorView());
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Every load, refresh and load-more included, first replaces the state view with the
            // loading layout.
            adapter.setStateView(createLoadingView());
        }
    }

    /**
     * Deletes one comment; args are the article id then the comment id, and selectedPosition must
     * be set through setSelectedPosition before execution because onSuccess removes the row at
     * that position.
     */
    public class DeleteCommentTask extends ParallelTask<String, Void, BaseBean> {

        public DeleteCommentTask() {
            super(ConsultCommentActivity.this.taskManager);
        }

        // 请求参数 删除文章评论信息 （articleId/commentId/userName）
        @Override
        public BaseBean doInBackground(String... args) {
            String url = URLs.deleteCommentInfo();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams rp = new RequestParams();
            rp.addBodyParameter("articleId", args[0]);
            rp.addBodyParameter("commentId", args[1]);
            rp.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            try {
                ResponseStream stream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, rp);
                String resultString = stream.readString();
                return JsonParser.parse(resultString, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onCancelled(BaseBean consultListBean) {
            super.onCancelled(consultListBean);
        }

        @Override
        public void onSuccess(BaseBean result) {
            if (result != null) {
                if (result.resultIsOk()) {
                    ToastUtils.show("已删除此评论");
                    adapter.removeItem(selectedPosition);
                    // selectedPosition goes back to -1 in every outcome, so a later delete cannot
                    // reuse a stale row position.
                    selectedPosition = -1;
                    deleteCount++;
                    Intent intent = new Intent();
                    intent.putExtra("deleteCount", deleteCount);
                    setResult(RESULT_OK, intent);
                    // Checks the comments field after the row is removed; when it is empty the
                    // error layout is shown in place of the list.
                    if (comments.size() == 0) {
                        adapter.setStateView(createErrorView());
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                    selectedPosition = -1;
                }
            } else {
                ToastUtils.show("系统异常,请稍后重试!");
                selectedPosition = -1;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Accessors the list's listener classes call
    public static Button getSendButton(ConsultCommentActivity a) { return a.sendButton; }
    public static EditText getCommentInput(ConsultCommentActivity a) { return a.commentInput; }
    public static boolean isSendDisabled(ConsultCommentActivity a) { return a.sendDisabled; }
    public static void setSendDisabled(ConsultCommentActivity a, boolean disabled) { a.sendDisabled = disabled; }
    public static void incrementPageIndex(ConsultCommentActivity a) { a.pageIndex++; }
    public static void setPageIndex(ConsultCommentActivity a, int pageIndex) { a.pageIndex = pageIndex; }
    public static void setRefreshing(ConsultCommentActivity a, boolean refreshing) { a.isRefreshing = refreshing; }
    /**
     * Runs loadComments with whatever pageIndex the caller has already set.
     */
    public static void triggerLoadComments(ConsultCommentActivity a) { a.loadComments(); }
    public static String getArticleId(ConsultCommentActivity a) { return a.articleId; }
    public static List<ConsultCommentsBean.DataBean> getComments(ConsultCommentActivity a) { return a.comments; }
    public static int getSelectedPosition(ConsultCommentActivity a) { return a.selectedPosition; }
    /**
     * A value of -1 means no comment is selected.
     */
    public static void setSelectedPosition(ConsultCommentActivity a, int position) { a.selectedPosition = position; }

}
