/*
 * Shows contact details loaded from the server: a QR code image and its description, a WeChat
 * account, a service phone, an email and an online service URL. On the first onResume,
 * ContactUsQueryTask shows the loading view, fetches and parses a ContactUsResult, then hides
 * loading and either fills the views through values or shows the no-data prompt. Tapping the phone
 * or email row passes the displayed text to Redirect. The online row logs the signed-in user into
 * the chat SDK and opens a chat window, or starts login if nobody is logged in. The header's right
 * button builds WeChat and QQ share contents around the app's share URL and shows them in a share
 * popup.
 */
package com.hikvision.security.support.ui;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.google.Zxing.recog.RecognitionManager;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.common.util.ViewUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ContactUs;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.User;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.ContactUsResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.share.QQController;
import com.hikvision.security.support.share.QQShareContent;
import com.hikvision.security.support.share.SharePopupWindow;
import com.hikvision.security.support.share.WXController;
import com.hikvision.security.support.share.WXShareContent;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 日志输出
	 */
	public static final Logger LOGGER = Logger.getLogger(ContactUsActivity.class);

	/**
	 * 标题
	 */

	private HeaderMenu mHeaderMenu;
	/**
	 * 联系方式描述信息
	 */

	private TextView mTvQrDesc;
	/**
	 * 微信二维码图片
	 */
	private ImageView mIvQrCode;
	/**
	 * 微信账号
	 */
	private TextView mTvWxAccount;
	/**
	 * 服务电话
	 */
	private TextView mTvServiceTel;
	/**
	 * 服务邮箱
	 */
	private TextView mTvServiceEmail;
	/**
	 * 在线服务
	 */
	private TextView mTvOnlineUrl;
	/**
	 * 点击拨打服务电话整体布局
	 */
	private RelativeLayout mRtServiceTel;
	/**
	 * 点击发送邮件
	 */
	private RelativeLayout mRtServiceEmail;
	/**
	 * 在线服务
	 */
	private RelativeLayout mRtServiceOnline;
	/**
	 * 联系我们存在时容器
	 */
	private View mContactUsContainer;
	/**
	 * 载入底层
	 */
	private View mLoadingView = null;
	/**
	 * 空白提示
	 */
	private View mPromptView = null;
	/**
	 * 任务跟踪
	 */
	private ParallelTask.TaskManager mTaskTracker = new ParallelTask.TaskManager();

	/**
	 * 是否是第一次启动
	 */
	private boolean onResume = true;

	/**
	 * 二维码识别分析管理者
	 */
	private RecognitionManager mRecogManager;

	/**
	 * initView must run before initListener, because the listeners are attached to views that
	 * initView looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us_view);
		initHeader();
		initView();
		initData();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only once per activity instance; later resumes keep whatever was already shown.
		if (onResume) {
			onResume = false;
			new ContactUsQueryTask().executeParallel();
		}
	}

	/**
	 * 构造标题
	 */
	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mHeaderMenu.setTitle(getString(R.string.contact_us));
		mHeaderMenu.setRightBG(R.drawable.share);
		mHeaderMenu.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The share title is the application's label resource, read as a string.
				String title = getResources().getString(getApplicationInfo().labelRes);
				getResources().getDrawable(R.drawable.logo);
				String htmlUrl = URLs.getShareAppUrl();
				String desc = "快来邀请您的朋友一起使用吧";
				// With no share URL, only a toast appears and no popup or controllers are built.
				if (StringUtils.isEmpty(htmlUrl)) {
					ToastUtils.showLong(ContactUsActivity.this, "无分享链接");
				} else {
					// 微信
					WXShareContent wXShareContent = new WXShareContent();
					wXShareContent.setTitle(title);
					wXShareContent.setDesc(desc);
					wXShareContent.setImageFile("");
					wXShareContent.setTargetUrl(htmlUrl);
					WXController wXController = new WXController(
							ContactUsActivity.this, wXShareContent);
				
					// QQ
					QQShareContent qqShareContent = new QQShareContent();
					// An anonymous ArrayList subclass whose instance initializer adds one element,
					// the app logo URL, as the QQ share image.
					qqShareContent.setImageUrls(new ArrayList<String>() {
						{
							add(URLs.getAppLogoUrl());
						}
					});
					qqShareContent.setTitle(title);
					qqShareContent.setSummary(desc);
					qqShareContent.setTargetUrl(htmlUrl);
					QQController qQController = new QQController(
							ContactUsActivity.this, qqShareContent);

					// The popup receives both prepared controllers; which platform is used depends
					// on what the user picks in it.
					SharePopupWindow pop = new SharePopupWindow(
							ContactUsActivity.this, wXController, qQController);
					pop.show();

				}
			}
		});
	}

	/**
	 * 构造视图
	 */
	private void initView() {
		mTvQrDesc = (TextView) findViewById(R.id.qrcode_description);
		mIvQrCode = (ImageView) findViewById(R.id.qrcode_img);
		mTvWxAccount = (TextView) findViewById(R.id.service_weixin_id);
		mTvServiceEmail = (TextView) findViewById(R.id.service_email_value);
		mTvServiceTel = (TextView) findViewById(R.id.service_tel_value);
		mTvOnlineUrl = (TextView) findViewById(R.id.service_online_value);

		mRtServiceTel = (RelativeLayout) findViewById(R.id.service_tel_container);
		mRtServiceEmail = (RelativeLayout) findViewById(R.id.service_email_container);
		mRtServiceOnline = (RelativeLayout) findViewById(R.id.service_online_container);

		mContactUsContainer = findViewById(R.id.contact_us_container);
		mLoadingView = findViewById(R.id.loading_for_view_ll);
		mPromptView = findViewById(R.id.prompt_for_view_ll);
	}

	/**
	 * 初始化资源
	 */
	private void initData() {
		// 音量键控制媒体音量
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 创建二维码识别管理者
		mRecogManager = new RecognitionManager(this) {
			@Override
			public void decodeSuccess(final String result, Bitmap barcode) {
				super.decodeSuccess(result, barcode);
			}

			@Override
			public void decodeFailed() {
				super.decodeFailed();
			}
		};
	}

	/**
	 * 监听器初始化
	 */
	private void initListener() {
		mRtServiceEmail.setOnClickListener(this);
		mRtServiceTel.setOnClickListener(this);
		mRtServiceOnline.setOnClickListener(this);

		// Returning false leaves the long press unconsumed, so the system's normal long-click
		// handling continues.
		mIvQrCode.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				return false;
			}
		});

	}

	/**
	 * view转成bitamp类型
	 */
	private Bitmap convertViewToBitmap(View view) {

		// 开启视图缓存功能
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels tasks registered with mTaskTracker, including a ContactUsQueryTask that is still
		// running.
		mTaskTracker.cancelAll();
	}



	@Override
	public void onClick(View v) {
		// Only the three service rows register this activity as their click listener in
		// initListener, so the default branch does nothing.
		switch (v.getId()) {
		case R.id.service_tel_container:
			// Dials whatever text the phone view shows; values sets it from servicetel, and before
			// that the view shows its layout text.
			Redirect.startCallPhone(this, mTvServiceTel.getText().toString());
			break;
		case R.id.service_email_container:
			Redirect.startSendEmail(this, mTvServiceEmail.getText().toString());
			break;
		case R.id.service_online_container:
			// If the user is logged in but getUser_2 returns null, the tap does nothing.
			if (SecurityApplication.getInstance().isLogin()) {
				User user=SecurityApplication.getInstance().getUser_2();
				if (null!=user) {
					int level=1;
					String phone=user.getMobile();
					// The user's mobile number is passed as both arguments, together with a fixed
					// level of 1; chat is opened only after this login reports success.
					int code=Ntalker.getInstance().login(user.getMobile(),user.getMobile(),level);
					if(code==0){ //code为0表示登录成功
						String settingid="YOUR_NTALKER_SETTING_ID";
						String title="客服康康";
						int code2=Ntalker.getInstance().startChat(getApplicationContext(),settingid,title,null,null,null,false);
						if(code2==0){//code为0表示聊天窗口打开成功
							LOGGER.info("智能客服打开聊窗成功");
						}else{
							//code非0表示聊天窗口打开失败
							LOGGER.error("智能客服打开聊窗失败，错误码:"+code2);
						}
					}else{
						LOGGER.error("智能客服登录失败，错误码:"+code);
					}
				}
			}else {
				Redirect.startLogin(this);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 关闭进度条
	 */
	private void hideLoading() {
		// Called from onSuccess of ContactUsQueryTask; showLoading is called from its
		// onPreExecute, so loading stays visible for the whole request.
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * 打开进度条
	 */
	private void showLoading() {
		mLoadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示值
	 */
	private void showContact() {
		// 显示联系方式，隐藏提示信息
		mContactUsContainer.setVisibility(View.VISIBLE);
		mPromptView.setVisibility(View.GONE);
	}

	/**
	 * 显示提示么有数据
	 */
	private void showPrompt() {
		// 隐藏视图显示提示信息
		mContactUsContainer.setVisibility(View.GONE);
		mPromptView.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载联系方式值
	 */
	private void values(ContactUs contactUs) {
		// With a null contactUs, every view keeps its previous content.
		if (contactUs != null) {
			LoadImageUtils.loadImage(this, contactUs.getWxqrurl(), mIvQrCode,
					R.drawable.download_qrcode);

			// An empty description leaves the layout's default text in place.
			if (StringUtils.isNotEmpty(contactUs.getQrdesc())) {
				ViewUtils.setText(mTvQrDesc, contactUs.getQrdesc());
			}
			// An empty account hides the account view entirely rather than showing blank text.
			if (StringUtils.isNotEmpty(contactUs.getWxaccount())) {
				ViewUtils.setText(mTvWxAccount, contactUs.getWxaccount());
			} else {
				ViewUtils.setVisibilitySafe(mTvWxAccount, View.GONE);
			}

			ViewUtils.setText(mTvServiceTel, contactUs.getServicetel());
			ViewUtils.setText(mTvServiceEmail, contactUs.getServiceemail());
			String onlineurl=contactUs.getOnlineurl();
			String userName=SecurityApplication.getInstance().getUserName();
			// When a user name is present it is appended as a query parameter. For example, a base
			// of "…?a=1" with user name u1 becomes "…?a=1&memberid=u1".
			if (StringUtils.isNotEmpty(userName)) {
				onlineurl=onlineurl+"&memberid="+userName;
			}
			mTvOnlineUrl.setTag(onlineurl);
		}
	}

	/**
	 * 查询联系方式
	 */
	private class ContactUsQueryTask extends
			ParallelTask<Object, String, ContactUsResult> {
		public ContactUsQueryTask() {
			// Registering with mTaskTracker is what lets onDestroy cancel this task.
			super(mTaskTracker);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// 显示进度条
			showLoading();
		}

		@Override
		public ContactUsResult doInBackground(Object... params) {
			// 请求Url
			String url = URLs.getContactUsUrls();
			// http访问服务器

			HttpUtils httpUtil = new HttpUtils();
			ContactUsResult result = null;
			// Any exception returns null, which onSuccess reports as the server being busy.
			try {
				ResponseStream rs = httpUtil.sendSync(HttpRequest.HttpMethod.GET, url);
				String jsonStr = rs.readString();
				LOGGER.debug("查询联系我们响应信息：" + jsonStr);
				result = JsonUtils.parseT(jsonStr, ContactUsResult.class);
			} catch (Exception e) {
				LOGGER.error("查询联系我们响应信息：" + e);
				return null;
			}
			return result;
		}

		@Override
		public void onSuccess(ContactUsResult result) {
			super.onSuccess(result);
			// 关闭进度条
			hideLoading();
			// There are four outcomes. A null result shows the prompt and a server-busy toast. A
			// result where isOk is false shows the prompt and the server's message. An OK result
			// with no ContactUs shows only the prompt. An OK result with data shows the contact
			// views and fills them.
			if (result != null) {
				if (result.isOk()) {
					ContactUs contactu = result.getResult();
					if (contactu != null) {
						// 构造联系方式内容
						showContact();
						values(contactu);
					} else {
						showPrompt();
					}
				} else {
					showPrompt();
					ToastUtils.showShort(ContactUsActivity.this,
							result.getMessage());
				}
			} else {
				showPrompt();
				ToastUtils.showShort(ContactUsActivity.this, R.string.server_busy_error);
				return;
			}
		}
	}
}
