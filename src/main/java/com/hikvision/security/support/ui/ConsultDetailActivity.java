/*
 * Shows one consultation article with its latest comments, and lets the user like, collect,
 * comment on and share it. onCreate binds the views, reads the article id from the launching
 * Intent and starts LoadDetailTask. That task's success fills the title, date, counters and HTML
 * body, starts LoadCommentsTask for the first five comments and builds the WeChat and QQ share
 * objects. Clicks routed through onClick start further ParallelTask subclasses, each registered
 * with mTaskManager so that onDestroy can cancel them all. Listener classes outside this file
 * reach shared state such as mDeletePosition, sendDisabled, the input box and the like widgets
 * through the static accessors at the end.
 */
package com.hikvision.security.support.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.shinebutton.ShineButton;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.ConsultCommentsBean;
import com.hikvision.security.support.bean.ConsultDetailBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.widget.BackEditText;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import app.account.AccountManager;
import app.ui.adapter.ConsultCommentAdapter;
import app.tools.CommentCountFormatter;
import app.ui.listener.CommentDeleteClickListener;
import app.ui.listener.ConsultDetailBackListener;
import app.ui.listener.ConsultDetailFavoriteListener;
import app.ui.listener.ConsultDetailShowClickListener;
import app.ui.listener.ConsultDetailTextWatcher;
import app.ui.listener.ConsultImageTouchListener;
import app.ui.listener.ShareUiListener;
import app.share3.QqShareManager;
import app.share3.ShareContent;
import app.share3.ShareParams;
import app.share3.SharePopup;
import app.share3.WeChatShareHelper;
import util.text.StringUtils;
import app.auth.LoginRouter;
import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Every request is tied to mClassId, the value of the "articleId" extra. The displayed counters
 * are partly updated locally before or without a server reply.
 */
public class ConsultDetailActivity extends NewBaseActivity implements View.OnClickListener {
    public TextView                  mTextTitle;
    public TextView                  mTextDate;
    public HtmlTextView              descr;
    /**评论ListView*/
    public RecyclerView              mCommentList;
    public ConsultCommentAdapter mCommentAdapter;
    public TextView                  consult_comment;
    /**
     * Starts true and is changed here only through isSendDisabled/setSendDisabled, which the
     * listener classes use.
     */
    public boolean                   sendDisabled = true;
    public FrameLayout               edit_linear;
    public FrameLayout               click_frame;
    public BackEditText              comment_edit;
    public ImageView                 back;
    public ImageView                 img_share;
    public TextView                  favorite;
    public TextView                  comment;
    public Button                    btn_submit;
    public ShineButton               mShineButton;
    public TextView                  mTextWatchCount;
    public TextView                  mTextCommentCount;
    public TextView                  mTextCommentCount2;
    public RelativeLayout            mCommentLayout;
    public RelativeLayout consult_detail_favorite_layout;

    public ImageView                 mImageWeChatFriend;
    public ImageView                 mImageWeChat;
    public ImageView                 mImageQQFriend;
    public ImageView                 mImageQQ;
    /**微信分享帮助类*/
    public WeChatShareHelper         mShareHelper;
    /**QQ分享类*/
    public QqShareManager            mQQShareManager;
    /**QQ分享回调Listener*/
    public IUiListener               iUiListener;
    /**分享URL*/
    public String                    shareUrl;

    /**
     * Null until LoadDetailTask succeeds; the category click branch dereferences it, so it relies
     * on the detail having loaded.
     */
    public ConsultDetailBean detailBean;
    /**
     * Null until comments load or the first comment is added; LoadCommentsTask replaces it
     * wholesale, and AddCommentTask edits it in place.
     */
    public List<ConsultCommentsBean.DataBean> commentList;
    /**
     * The like count from the detail response; liking shows watchCount + 1 but never changes this
     * field.
     */
    public int                       watchCount;
    /**
     * The collect count from the detail response; it is not changed when the user collects or
     * uncollects, so uncollecting redisplays this original value.
     */
    public int                       collectCount;
    /**
     * Starts false and is flipped locally on every collect click before the request completes.
     */
    public boolean                   isFavorite;
    /**
     * Holds the "articleId" extra and is sent as articleId in every request and in the share URL.
     */
    public String mClassId;
    public View                      mContentView;
    /**
     * Inflated only on a failed or empty detail response.
     */
    public ViewStub                  mExceptionStub;
    /**评论输入框是否显示*/
    public boolean                   isEdit;
    /**任务管理器*/
    public ParallelTask.TaskManager  mTaskManager = new ParallelTask.TaskManager();
    /**当前删除Position,没有时为-1*/
    public int mDeletePosition = -1;
    /**输入框TextWatcher*/
    public TextWatcher mTextWatcher = new ConsultDetailTextWatcher(this);

    /**
     * The call order matters: initViews must come first because every later step uses the views.
     * initCommentList must precede bindListeners, which sets an item listener on mCommentAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        initViews();
        loadArticleFromIntent();
        initCommentList();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending detail, comment, like and collect tasks once the activity is being
        // destroyed.
        mTaskManager.cancelAll();
    }

    public final void initCommentList() {
        // The adapter gets the row layout and this activity. Its data arrives later, through
        // setData from LoadCommentsTask or AddCommentTask.
        mCommentAdapter = new ConsultCommentAdapter(R.layout.item_consult_detail_comment,this);
        mCommentList.setAdapter(mCommentAdapter);
    }
    /**填充选择的文章详情*/
    public final void loadArticleFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            mClassId = bundle.getString("articleId");
            String title = bundle.getString("question");
            if (null != title) {
                ((TextView)findViewById(com.hikvision.aop.R.id.tv_title)).setText(title);
            }
            // Runs asynchronously, and its onSuccess does all detail rendering and starts the
            // comment load.
            new LoadDetailTask().executeParallel(mClassId);
        }
    }
    /**绑定Listeners*/
    public final void bindListeners() {

        // Most views share this activity as click handler, so onClick dispatches on the view id.
        comment.setOnClickListener(this);
        //联动收起键盘UI
        click_frame.setOnClickListener(this);
        back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        consult_comment.setOnClickListener(this);
        favorite.setOnClickListener(this);
        mCommentLayout.setOnClickListener(this);
        consult_detail_favorite_layout.setOnClickListener(this);
        // The input box gets its own back-key, click and text-change listeners, which call back
        // into this activity through the static accessors.
        comment_edit.setBackListener(new ConsultDetailBackListener(this));
        comment_edit.setOnClickListener(new ConsultDetailShowClickListener(this));
        comment_edit.addTextChangedListener(mTextWatcher);
        mShineButton.setOnCheckStateChangeListener(new ConsultDetailFavoriteListener(this));
        mImageWeChat.setOnClickListener(this);
        mImageWeChatFriend.setOnClickListener(this);
        mImageQQ.setOnClickListener(this);
        mImageQQFriend.setOnClickListener(this);
        // Created here, so QQ shares work only after bindListeners has run.
        iUiListener = new ShareUiListener(this);
        mCommentAdapter.setOnItemClickListener(new CommentDeleteClickListener(this));
    }
    /**初始化视图*/
    public final void initViews() {
        // Opens the loading dialog that only LoadDetailTask.onSuccess dismisses. The title bar,
        // back button and list ids come from a different R class than the rest.
        showLoadingDialog();
        mTextTitle = (TextView) findViewById(R.id.textTitle);
        mTextDate = (TextView) findViewById(R.id.textDate);
        mContentView = findViewById(R.id.contentView);
        descr = (HtmlTextView) findViewById(R.id.descr);
        descr.setOnTouchListener(new ConsultImageTouchListener(this));
        btn_submit = (Button) findViewById(R.id.btn_submit);
        mShineButton = (ShineButton) findViewById(R.id.shine_button);
        mCommentLayout = (RelativeLayout) findViewById(R.id.consult_detail_comment_layout);
        consult_detail_favorite_layout = (RelativeLayout) findViewById(R.id.consult_detail_favorite_layout);
        mTextWatchCount = (TextView) findViewById(R.id.consult_detail_watches_count);
        mTextCommentCount = (TextView) findViewById(R.id.consult_detail_comment_count);
        mTextCommentCount2 = (TextView) findViewById(R.id.consult_detail_comment_count_2);
        consult_comment = (TextView) findViewById(R.id.consult_all);
        favorite = (TextView) findViewById(R.id.consult_favorite);
        comment = (TextView) findViewById(R.id.consult_comment);
        mCommentList = (RecyclerView) findViewById(com.hikvision.aop.R.id.recyclerView);
        edit_linear = (FrameLayout) findViewById(R.id.edit_linear);
        back = (ImageView) findViewById(com.hikvision.aop.R.id.img_back);
        img_share = (ImageView) findViewById(R.id.img_share);
        comment_edit = (BackEditText) findViewById(R.id.comment_edit);
        click_frame = (FrameLayout) findViewById(R.id.motionLayout);
        // Auto-measure plus a non-fixed size let the comment list size itself to its rows. Nested
        // scrolling is off so the list does not scroll on its own, apart from the rest of the
        // page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mCommentList.setLayoutManager(linearLayoutManager);
        mCommentList.setHasFixedSize(false);
        mCommentList.setNestedScrollingEnabled(false);
        //分享
        mImageWeChat = (ImageView) findViewById(R.id.img_wechat);
        mImageWeChatFriend = (ImageView) findViewById(R.id.img_wechat_friend);
        mImageQQ = (ImageView) findViewById(R.id.img_qq);
        mImageQQFriend = (ImageView) findViewById(R.id.img_qq_friend);
    }
    //设置分享信息
    public final void setupShare(String title) {
        // For example, with mClassId "42" the URL is the H5 base followed by
        // "fx/index.html#/?articleId=42".
        shareUrl = URLs.getH5Url() + "fx/index.html#/?articleId=" + mClassId;

        ShareContent content = new ShareContent();
        content.setTitle(title);//标题
        content.setDescription("");//描述
        content.setWebpageUrl(shareUrl);//分享地址

        // The WeChat helper gets the title, an empty description and shareUrl.
        mShareHelper = new WeChatShareHelper(this, content);

        ShareParams params = new ShareParams();

        ArrayList<String> imgUrlList = new ArrayList<>();

        // QQ shares carry the app logo as their single image, plus the same title and URL.
        imgUrlList.add(URLs.getAppLogoUrl());
        params.setImageUrls(imgUrlList);
        params.setTitle(title);//分享title
        params.setTargetUrl(shareUrl);//分享地址
        mQQShareManager = new QqShareManager(this, params);
    }

    /**打开评论列表页面*/
    public final void openCommentPage(String articleId) {
        // Request code 22 is the value onActivityResult checks for.
        Intent intent = new Intent(this, ConsultCommentActivity.class);
        intent.putExtra("id", articleId);
        startActivityForResult(intent, 22);
    }

    /**
     * On RESULT_OK it reloads the first five comments and subtracts the returned "deleteCount"
     * from the shown total. It relies on mTextCommentCount holding plain digits.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                //评论数量
                new LoadCommentsTask().executeParallel();
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    // A missing key yields 0 from getInt, leaving the total unchanged. For
                    // example, text "12" with deleteCount 3 shows 9 in both count views.
                    int deleteCount = bundle.getInt("deleteCount");
                    int count = Integer.valueOf(mTextCommentCount.getText().toString()) - deleteCount;
                    mTextCommentCount.setText(String.valueOf(count));
                    mTextCommentCount2.setText(String.format(getString(R.string.size_comment_count), count));
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A branch that sends the user to login breaks out early, but still reaches the analytics
        // tracking call after the switch.
        switch (v.getId()) {
            //返回
            case com.hikvision.aop.R.id.img_back:
                finish();
                break;
            case R.id.consult_detail_favorite_layout:
            //点赞layout的点击事件
                mShineButton.shine();
                mShineButton.setChecked(true);
                //网络请求点赞操作
                consult_detail_favorite_layout.setEnabled(false);
                new GoodCountTask().executeParallel(mClassId);
                mTextWatchCount.setTextColor(ContextCompat.getColor(this, R.color.black));
                mShineButton.setClickable(false);
                mTextWatchCount.setText(CommentCountFormatter.format(this.watchCount + 1));
                break;
            //取消
            case R.id.motionLayout:
                // Only the keyboard and the overlay are hidden; the typed text, edit_linear and
                // isEdit stay as they are.
                hideKeyboard();
                //隐藏输入框
                click_frame.setVisibility(View.GONE);
                break;
            //提交评论
            case R.id.btn_submit:
                // Any non-empty text is sent, including whitespace only. The input is cleared and
                // hidden only when AddCommentTask reports success.
                if (comment_edit.getText().toString().length() > 0) {
                    new AddCommentTask().executeParallel(mClassId, comment_edit.getText().toString());
                    hideKeyboard();
                } else {
                    ToastUtils.show("请输入评论内容");
                }
                break;
            //微信好友分享
            case R.id.img_wechat_friend:
                // The two WeChat branches call the same helper, differing only in the boolean
                // passed to shareWebpageAsync.
                if (checkShareUrl()) {
                    mShareHelper.shareWebpageAsync(false);
                }
                break;
            //微信朋友圈分享
            case R.id.img_wechat:
                if (checkShareUrl()) {
                    mShareHelper.shareWebpageAsync(true);
                }
                break;
            //QQ好友分享
            case R.id.img_qq:
                // Both QQ branches pass iUiListener, created in bindListeners, to receive the
                // share result.
                if (checkShareUrl()) {
                    mQQShareManager.shareToQQ(this, iUiListener);
                }
                break;
            //QQ空间分享
            case R.id.img_qq_friend:
                if (checkShareUrl()) {
                    mQQShareManager.shareToQzone(this, iUiListener);
                }
                break;
            case R.id.img_share:
                if (checkShareUrl()) {
                    // The popup receives both share objects, which exist only after setupShare, as
                    // checkShareUrl guarantees.
                    new SharePopup(this, mShareHelper, mQQShareManager, "咨询详情")
                            .show();
                }
                break;
            // The "all comments" text and the comment-count layout both open the full comment page
            // for this article.
            case R.id.consult_all:
                openCommentPage(mClassId);
                break;
            case R.id.consult_detail_comment_layout:
                openCommentPage(mClassId);
                break;
            case R.id.consult_comment:
                // Logged-out users are sent to SMS login and no input is shown.
                if (!AccountManager.INSTANCE.isLoggedIn()) {
                    //直接去登录页面
                    LoginRouter.openSmsLogin(false);
                    break;
                }
                // Shows the input row, overlay and keyboard, then sets isEdit so a back key press
                // closes the input instead of the page.
                edit_linear.setVisibility(View.VISIBLE);
                //显示输入框
                click_frame.setVisibility(View.VISIBLE);
                showKeyboard();
                comment_edit.requestFocus();
                isEdit = true;
                break;
            //点击收藏按钮
            case R.id.consult_favorite:
                if (!AccountManager.INSTANCE.isLoggedIn()) {
                    //直接去登录页面
                    LoginRouter.openSmsLogin(false);
                    break;
                }
                // Both directions update the button and isFavorite before the request. The tasks
                // only toast on success, so a failed request leaves the local state as set here.
                // For example, with collectCount 7, uncollecting shows the count format filled
                // with 7.
                if (isFavorite) {
                    favorite.setBackgroundResource(R.drawable.btn_consult_earn);
                    favorite.setText(String.format(getString(R.string.size_collect_count), this.collectCount));
                    isFavorite = false;
                    //发请求取消收藏
                    new CancelCollectTask().executeParallel(mClassId);
                } else {
                    favorite.setBackgroundResource(R.drawable.btn_consult_favorite);
                    favorite.setText("已收藏");
                    new CollectTask().executeParallel(mClassId);
                    isFavorite = true;
                }
                break;
            //跳转到分类页面
            case R.id.consult_category:
                // Reads the class id and name from detailBean, so it needs a loaded detail.
                Intent intent = new Intent(this, ConsultActivity.class);
                intent.putExtra("classId", detailBean.getData().getClass_id());
                intent.putExtra("title", detailBean.getData().getClass_name());
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after every branch, including the login redirects and the default case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**检测分享链接*/
    public final boolean checkShareUrl() {
        // Returns true only once setupShare has produced a non-empty URL; otherwise it toasts and
        // the share branch does nothing.
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.show("暂无分享链接");
            return false;
        }
        return true;
    }

    /**监听输入框关闭输入法显示View*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //接收软键盘系统按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && isEdit) {
            click_frame.setVisibility(View.GONE);
            edit_linear.setVisibility(View.INVISIBLE);
            comment_edit.setText("");
            isEdit = false;
            return true;
        } else {
            // Any other key also hides the overlay before the event goes to the default handling.
            click_frame.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**显示键盘*/
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, and it is called only while the input
        // method is active.
        if (imm.isActive()){
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**隐藏键盘*/
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            // Any view in the window gives a usable token; the comment layout is used here.
            imm.hideSoftInputFromWindow(mCommentLayout.getWindowToken(), 0);
        }
    }
    //增加评论后台任务
    private class AddCommentTask extends ParallelTask<String, Void, ConsultCommentsBean> {
        public AddCommentTask() {
            super(mTaskManager);
        }
        @Override
        public ConsultCommentsBean doInBackground(String[] params) {
            String url = URLs.getAddCommentInfo();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            requestParams.addBodyParameter("commentInfo", params[1]);
            requestParams.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            try {
                // The request runs synchronously on the background thread. Any exception,
                // including a parse failure, returns null, which onSuccess reports as a system
                // error.
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, ConsultCommentsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onSuccess(ConsultCommentsBean bean) {
            // The overlay is hidden on every outcome, but the input row and text are cleared only
            // on success.
            click_frame.setVisibility(View.GONE);
            if (bean != null) {
                if (bean.resultIsOk()) {
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    //输入完清空
                    edit_linear.setVisibility(View.INVISIBLE);
                    comment_edit.setText("");
                    ToastUtils.show("评论成功");
                    //评论条数+
                    int count = Integer.valueOf(mTextCommentCount.getText().toString()) + 1;
                    mTextCommentCount.setText(String.valueOf(count));
                    mTextCommentCount2.setText(String.format(getString(R.string.size_comment_count), count));

                    //最多显示5条评论
                    if (commentList.size() < 5) {
                        //加载刚评论的部分
                        commentList.add(0, bean.getData().get(0));
                        //更新adapter
                        mCommentAdapter.setData(commentList);
                    } else {
                        mCommentAdapter.notifyRemoved(commentList.size() - 1);
                        commentList.remove(commentList.size() - 1);
                        //插入第0位置
                        mCommentAdapter.addItem(0, bean.getData().get(0));
                    }

                } else {
                    ToastUtils.show(bean.getMessage());
                }
            } else {
                ToastUtils.show("系统异常,请稍后请重试");
            }
        }

        @Override
        public void onCancelled(ConsultCommentsBean bean) {
            super.onCancelled(bean);
        }
    }
    /**删除评论*/
    public class DeleteCommentTask extends ParallelTask<String, Void, BaseBean> {

        public DeleteCommentTask() {
            super(mTaskManager);
        }

        @Override public BaseBean doInBackground(String[] params) {
            String url = URLs.deleteCommentInfo();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            requestParams.addBodyParameter("commentId", params[1]);
            requestParams.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            // Any exception returns null, which onSuccess reports with a generic toast.
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, BaseBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
        }

        @Override public void onSuccess(BaseBean bean) {
            if (bean != null) {
                if (bean.resultIsOk()) {
                    ToastUtils.show("已删除此评论");
                    // Removes the row first, then resets the position so a later delete must set
                    // it again.
                    mCommentAdapter.removeItem(mDeletePosition);
                    mDeletePosition = -1;

                    // Decrements the displayed total. For example, "5" becomes 4 in both count
                    // views.
                    int count = Integer.valueOf(mTextCommentCount.getText().toString()) - 1;
                    mTextCommentCount.setText(String.valueOf(count));
                    mTextCommentCount2.setText(String.format(getString(R.string.size_comment_count), count));
                } else {
                    ToastUtils.show(bean.getMessage());
                    mDeletePosition = -1;
                }
            } else {
                ToastUtils.show("系统异常,请稍后重试!");
                mDeletePosition = -1;
            }
        }

        @Override public void onCancelled(BaseBean bean) {
            super.onCancelled(bean);
        }
    }
    //评论列表加载后台任务,只加载5条
    private class LoadCommentsTask extends ParallelTask<Void, Void, ConsultCommentsBean> {

        @Override public ConsultCommentsBean doInBackground(Void[] params) {
            String url = URLs.getCommentInfoList();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", mClassId);
            // Always fetches page 1 with 5 items, matching the at-most-five display kept by
            // AddCommentTask.
            requestParams.addBodyParameter("pageIndex", "1");
            requestParams.addBodyParameter("pageNumber", "5");
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, ConsultCommentsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public LoadCommentsTask() {
            super(mTaskManager);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onSuccess(ConsultCommentsBean bean) {
            // On failure or a null result the current list and adapter are left untouched.
            if (bean != null) {
                if (bean.resultIsOk()) {
                    // Replaces the list reference, so later AddCommentTask edits act on the
                    // server-supplied list.
                    commentList = bean.getData();
                    mCommentAdapter.setData(commentList);
                }
            }
        }

        @Override
        public void onCancelled(ConsultCommentsBean bean) {
            super.onCancelled(bean);
        }
    }
    //详情的后台加载任务
    private class LoadDetailTask extends ParallelTask<String, Void, ConsultDetailBean> {

        public LoadDetailTask() {
            super(mTaskManager);
        }

        @Override
        public ConsultDetailBean doInBackground(String[] params) {
            String url = URLs.getConsultDetail();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, ConsultDetailBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onSuccess(ConsultDetailBean bean) {
            // The loading dialog is dismissed on every outcome, success or failure.
            mContentView.setVisibility(View.GONE);
            dismissLoadingDialog();
            if (bean != null) {
                if (bean.resultIsOk()) {
                    // 评论内容请求
                    new LoadCommentsTask().executeParallel();
                    detailBean = bean;
                    // 问题标题
                    mTextTitle.setText(detailBean.getData().getWz_title() == null
                            ? "" : detailBean.getData().getWz_title());
                    // 问题日期
                    mTextDate.setText(detailBean.getData().getWz_date() != null
                        ? detailBean.getData().getWz_date() : "");

                    watchCount = bean.getData().getGoodCount();
                    mTextWatchCount.setText(CommentCountFormatter.format(watchCount));
                    // The first count view gets the formatter's output; the second gets the raw
                    // count in the string resource.
                    mTextCommentCount.setText(String.valueOf(CommentCountFormatter.format(bean.getData().getCommentCount())));
                    // 收藏数
                    collectCount = bean.getData().getCollectionCount();

                    favorite.setText(String.format(getString(R.string.size_collect_count), collectCount));
                    mTextCommentCount2.setText(String.format(getString(R.string.size_comment_count), bean.getData().getCommentCount()));
                    // 咨询内容
                    if (detailBean.getData().getWz_desc() != null){
                        // Rendered as HTML only when non-null, with HtmlHttpImageGetter loading
                        // embedded images into descr.
                        descr.setHtml(detailBean.getData().getWz_desc(),new HtmlHttpImageGetter(descr,null,true));
                    }
                    //初始化分享功能
                    setupShare(detailBean.getData().getWz_title());

                } else {
                    // A non-OK result swaps the content for the inflated exception view and hides
                    // the included layout.
                    mExceptionStub = (ViewStub) findViewById(R.id.view_exception);
                    mExceptionStub.inflate();
                    findViewById(R.id.included).setVisibility(View.GONE);
                }
            } else {
                // A null result, from a network or parse exception, gets the same exception view
                // as a non-OK result.
                mExceptionStub = (ViewStub) findViewById(R.id.view_exception);
                mExceptionStub.inflate();
                findViewById(R.id.included).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(ConsultDetailBean bean) {
            super.onCancelled(bean);
        }

    }
    /**点赞后台任务*/
    public class GoodCountTask extends ParallelTask<String, Void, BaseBean> {

        public GoodCountTask() {
            super(mTaskManager);
        }

        @Override public BaseBean doInBackground(String[] params) {
            String url = URLs.getConsultGoodCount();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            // Any exception returns null, which is ignored.
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, BaseBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
        }

        @Override public void onSuccess(BaseBean bean) {
        }

        @Override public void onCancelled(BaseBean bean) {
            super.onCancelled(bean);
        }
    }
    /**收藏后台任务*/
    private class CollectTask extends ParallelTask<String, Void, BaseBean> {

        public CollectTask() {
            super(mTaskManager);
        }

        @Override public BaseBean doInBackground(String[] params) {
            String url = URLs.getAddCollectionToFavor();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            requestParams.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, BaseBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
        }

        @Override public void onSuccess(BaseBean bean) {
            if (bean != null) {
                if (bean.resultIsOk()) {
                    ToastUtils.show("收藏成功");
                }
            }
        }

        @Override public void onCancelled(BaseBean bean) {
            super.onCancelled(bean);
        }
    }
    /**取消收藏后台任务*/
    private class CancelCollectTask extends ParallelTask<String, Void, BaseBean> {

        public CancelCollectTask() {
            super(mTaskManager);
        }

        @Override public BaseBean doInBackground(String[] params) {
            String url = URLs.cancelCollectConsultItem();
            HttpUtils httpUtils = HttpClientHolder.HttpUtilsProvider.getHttpUtils();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("articleId", params[0]);
            requestParams.addBodyParameter("userName", AccountManager.INSTANCE.getPhone());
            try {
                ResponseStream responseStream =
                        httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);
                String json = responseStream.readString();
                return JsonParser.fromJson(json, BaseBean.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
        }

        @Override public void onSuccess(BaseBean bean) {
            if (bean != null) {
                if (bean.resultIsOk()) {
                    ToastUtils.show("已取消收藏");
                }
            }
        }

        @Override public void onCancelled(BaseBean bean) {
            super.onCancelled(bean);
        }
    }

    // Accessors the page's listener classes call
    public static String getArticleId(ConsultDetailActivity a) { return a.mClassId; }
    /**
     * Each accessor reads or writes the field of the given activity directly, with no checks; the
     * getters may return null before the matching load has happened.
     */
    public static ConsultDetailBean getDetail(ConsultDetailActivity a) { return a.detailBean; }
    public static List<ConsultCommentsBean.DataBean> getComments(ConsultDetailActivity a) { return a.commentList; }
    public static int getDeletingPosition(ConsultDetailActivity a) { return a.mDeletePosition; }
    /**
     * Must be called before starting DeleteCommentTask, whose onSuccess removes this position.
     */
    public static void setDeletingPosition(ConsultDetailActivity a, int position) { a.mDeletePosition = position; }
    public static Button getSendButton(ConsultDetailActivity a) { return a.btn_submit; }
    public static BackEditText getCommentInput(ConsultDetailActivity a) { return a.comment_edit; }
    public static boolean isSendDisabled(ConsultDetailActivity a) { return a.sendDisabled; }
    public static void setSendDisabled(ConsultDetailActivity a, boolean disabled) { a.sendDisabled = disabled; }
    public static FrameLayout getCommentOverlay(ConsultDetailActivity a) { return a.click_frame; }
    public static TextView getGoodCountText(ConsultDetailActivity a) { return a.mTextWatchCount; }
    public static ShineButton getGoodButton(ConsultDetailActivity a) { return a.mShineButton; }
    public static RelativeLayout getGoodLayout(ConsultDetailActivity a) { return a.consult_detail_favorite_layout; }
    /**
     * Returns watchCount, the like count from the detail response, which local likes do not
     * change.
     */
    public static int getGoodCount2(ConsultDetailActivity a) { return a.watchCount; }
}
