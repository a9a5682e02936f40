/*
 * Gathers static helpers that each build one Intent, attach the extras a target screen reads, and
 * start it from the caller's Context; no state is shared between calls. The web-app helpers pack
 * url, title, isHeader, data, postData and methodPost into a Bundle for HikCordovaWebApp under
 * Const keys, while others use string literals the target must read back verbatim. Only some
 * helpers add FLAG_ACTIVITY_NEW_TASK, which Android requires when the Context is not an Activity,
 * and the ForResult variants take an Activity so the reply reaches its onActivityResult.
 */
package com.hikvision.security.support.common;

import static com.hikvision.security.support.common.Const.BUNDLE_KEY_ADD_DEVICE_INFO;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_DATA;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_ISHEADER;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_METHOD_POST;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_POST_DATA;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_TITLE;
import static com.hikvision.security.support.common.Const.BUNDLE_KEY_URL;
import static com.hikvision.security.support.common.Const.INTENT_EXTRA_JSON_DATA;
import static com.hikvision.security.support.common.Const.INTENT_EXTRA_PRODMODE;
import static com.hikvision.security.support.common.Const.INTENT_EXTRA_PRODSUBTYPE;
import static com.hikvision.security.support.common.Const.INTENT_EXTRA_PRODTOPTYPE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.bean.FeedbackRecord;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdSubType;
import com.hikvision.security.support.bean.ProdTopType;
import com.hikvision.security.support.json.RegisterReq;
import com.hikvision.security.support.ui.AfterService2Activity;
import com.hikvision.security.support.ui.AfterServiceActivity;
import com.hikvision.security.support.ui.CalProcessActivity;
import com.hikvision.security.support.ui.ChannelActivity;
import com.hikvision.security.support.ui.ChannelDistActivity;
import com.hikvision.security.support.ui.ChannelLocationActivity;
import com.hikvision.security.support.ui.CollectPrdActivity;
import com.hikvision.security.support.ui.CollectSchemeActivity;
import com.hikvision.security.support.ui.ContactUsActivity;
import com.hikvision.security.support.ui.EditUserInfoActivity;
import com.hikvision.security.support.ui.FeedbackActivity;
import com.hikvision.security.support.ui.FeedbackAnswerActivity;
import com.hikvision.security.support.ui.FeedbackRecordActivity;
import com.hikvision.security.support.ui.ForgetActivity;
import com.hikvision.security.support.ui.HikCordovaWebApp;
import com.hikvision.security.support.ui.ImageDetailActivity;
import com.hikvision.security.support.ui.ImagePagerActivity;
import com.hikvision.security.support.ui.LoginActivity;
import com.hikvision.security.support.ui.OnlineActivity;
import com.hikvision.security.support.ui.ProcurementDetailActivity;
import com.hikvision.security.support.ui.ProcurementListActivity;
import com.hikvision.security.support.ui.ProdContrastActivity;
import com.hikvision.security.support.ui.ProdDetailActivity;
import com.hikvision.security.support.ui.ProdListActivity;
import com.hikvision.security.support.ui.PurchaseChannelActivity;
import com.hikvision.security.support.ui.RegisterActivity;
import com.hikvision.security.support.ui.RegisterUserInfoActivity;
import com.hikvision.security.support.ui.SceneModeActivity;
import com.hikvision.security.support.ui.SearchActivity;
import com.hikvision.security.support.ui.SearchPrdActivity;
import com.hikvision.security.support.ui.ServiceBranchChannelActivity;
import com.hikvision.security.support.ui.ServiceBranchDistActivity;
import com.hikvision.security.support.ui.ServiceBranchLocationActivity;
import com.hikvision.security.support.ui.SetIngActivity;
import com.hikvision.security.support.ui.TechnologGuideActivity;
import com.hikvision.security.support.ui.TerminalSNQueryActivity;
import com.hikvision.security.support.ui.UnbindApplyActivity;
import com.hikvision.security.support.ui.UnbindListActivity;
import com.hikvision.security.support.ui.VideoCalListActivity;

import java.util.ArrayList;

/**
 * Intent跳转工具类
 * 
 */
public class Redirect {

	/**
	 * Only startSendText logs, when no app can take the shared text.
	 */
	private static final Logger LOGGER = Logger.getLogger(Redirect.class);

	public static void startSetIng(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SetIngActivity.class);
		context.startActivity(intent);
	}

	// 跳转Cordova框架webapp
	public static void startCordovaWebviewWithUrl(Context context, String url) {
		// Adds FLAG_ACTIVITY_NEW_TASK, so this overload can be called from an Application or
		// Service context; it sets no title or isHeader, so the web app finds those extras absent.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_URL, url);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// 以POST方式跳转Cordova框架webapp
	public static void startCordovaWebviewWithPostUrl(Context context, String url) {
		// Marks the load as POST through methodPost but sends no postData, unlike
		// startCordovaWebviewWithPostData; without NEW_TASK the context has to be an Activity.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_URL, url);
		bundle.putBoolean(BUNDLE_KEY_METHOD_POST, true);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivity(intent);
	}

	/**
	 * Passes content under BUNDLE_KEY_DATA instead of a URL; how HikCordovaWebApp chooses between
	 * data and url is decided in that class.
	 */
	public static void startCordovaWebviewWithData(Context context, String data) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_DATA, data);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivity(intent);
	}

	/**
	 * setFlags replaces every flag on the intent; the intent is new here, so it has the same
	 * effect as the addFlags used in other helpers.
	 */
	public static void startCordovaWebviewWithUrl(Context context, boolean isHeader, String title, String url) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean(BUNDLE_KEY_ISHEADER, isHeader);
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivity(intent);
	}

	/**
	 * Sets no NEW_TASK flag, because a result request launched into a new task gets
	 * RESULT_CANCELED back at once; the page's reply arrives at context.onActivityResult with
	 * requestCode.
	 */
	public static void startCordovaWebviewWithUrlForResult(Activity context, int requestCode, boolean isHeader, String title, String url) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean(BUNDLE_KEY_ISHEADER, isHeader);
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_URL, url);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivityForResult(intent, requestCode);

	}

	/**
	 * Same as the two-argument data overload plus header flag and title; no NEW_TASK, so an
	 * Activity context is needed.
	 */
	public static void startCordovaWebviewWithData(Context context, boolean isHeader, String title, String data) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean(BUNDLE_KEY_ISHEADER, isHeader);
		bundle.putString(BUNDLE_KEY_TITLE, title);
		bundle.putString(BUNDLE_KEY_DATA, data);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivity(intent);
	}

	/**
	 * The only helper that supplies both postData and methodPost set to true alongside the url.
	 */
	public static void startCordovaWebviewWithPostData(Context context, String url, String postData) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_URL, url);
		bundle.putString(BUNDLE_KEY_POST_DATA, postData);
		bundle.putBoolean(BUNDLE_KEY_METHOD_POST, true);
		intent.putExtras(bundle);
		intent.setClass(context, HikCordovaWebApp.class);
		context.startActivity(intent);
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
	 * user, so no call permission is needed; phone "12345" becomes the URI tel:12345.
	 */
	public static void startCallPhone(Context context, String phone) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}

	/**
	 * ACTION_SENDTO with a mailto: URI offers only apps that handle email; there is no catch here
	 * as in startSendText, so a device without such an app makes startActivity throw
	 * ActivityNotFoundException.
	 */
	public static void startSendEmail(Context context, String mailTo) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:" + mailTo));
		context.startActivity(intent);
	}

	public static void startAfterService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AfterServiceActivity.class);
		context.startActivity(intent);
	}

	public static void startAfterService2(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AfterService2Activity.class);
		context.startActivity(intent);
	}

	public static void startTechnologGuide(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, TechnologGuideActivity.class);
		context.startActivity(intent);
	}

	// 采购渠道查询
	public static void startChannelDist(Context context, int type) {
		// The int travels under the literal key "type", which startPurchaseChannel also uses for
		// its scene value.
		Intent intent = new Intent();
		intent.setClass(context, ChannelDistActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * The target reads the district under "extra_dist" and the scene under "type";
	 * startServiceChannel sends the same "extra_dist" key to a different screen.
	 */
	public static void startPurchaseChannel(Context context, ChannelDist channelDist, int scene) {
		Intent intent = new Intent();
		intent.setClass(context, PurchaseChannelActivity.class);
		intent.putExtra("extra_dist", channelDist);
		intent.putExtra("type", scene);
		context.startActivity(intent);
	}

	public static void startSearch(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SearchActivity.class);
		context.startActivity(intent);
	}

	// 选择产品
	public static void startSearchPrd(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SearchPrdActivity.class);
		context.startActivity(intent);
	}

	public static void startSelectSceneMode(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SceneModeActivity.class);
		context.startActivity(intent);
	}

	// 采购产品查询，根据父子节点名查询
	public static void startProdList(Context context, ProdTopType prodTopType, ProdSubType prodSubType) {
		// Both types travel under Const keys, so ProdListActivity must read them with
		// INTENT_EXTRA_PRODTOPTYPE and INTENT_EXTRA_PRODSUBTYPE.
		Intent intent = new Intent();
		intent.putExtra(INTENT_EXTRA_PRODTOPTYPE, prodTopType);
		intent.putExtra(INTENT_EXTRA_PRODSUBTYPE, prodSubType);
		intent.setClass(context, ProdListActivity.class);
		context.startActivity(intent);
	}

	// 直购产品详情，展示产品详情信息
	public static void startProdDetail(Context context, String prodMode) {
		// prodMode is the only input passed to ProdDetailActivity from here, under
		// INTENT_EXTRA_PRODMODE.
		Intent intent = new Intent();
		intent.putExtra(INTENT_EXTRA_PRODMODE, prodMode);
		intent.setClass(context, ProdDetailActivity.class);
		context.startActivity(intent);
	}

	// 登录
	public static void startLogin(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
	}
	
	// 注册
	public static void startRegister(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, RegisterActivity.class);
		context.startActivity(intent);
	}
	
	// 注册完善用户信息
	public static void startRegisterUserInfo(Context context, RegisterReq registerReq) {
		// The request object travels under the literal key "registerReq", which
		// RegisterUserInfoActivity must use to read it.
		Intent intent = new Intent();
		intent.setClass(context, RegisterUserInfoActivity.class);
		intent.putExtra("registerReq", registerReq);
		context.startActivity(intent);
	}

	// 忘记密码
	public static void startForget(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ForgetActivity.class);
		context.startActivity(intent);
	}

	// 登录 登陆成功，返回到上一个页面
	public static void startLoginForResult(Activity context, int requestCode) {
		// The login result returns to context.onActivityResult carrying requestCode, e.g.
		// Const.REQUEST_CODE_MINE_TO_LOGIN (1000).
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivityForResult(intent, requestCode);
	}

	// 编辑用户信息
	public static void startEditUserInfo(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, EditUserInfoActivity.class);
		context.startActivity(intent);
	}

	// 收藏方案
	public static void startCollectScheme(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, CollectSchemeActivity.class);
		context.startActivity(intent);
	}

	// 收藏产品
	public static void startCollectPrd(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, CollectPrdActivity.class);
		context.startActivity(intent);
	}

	// 方案列表
	public static void startProcurementList(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ProcurementListActivity.class);
		context.startActivity(intent);
	}

	// 采购方案详情
	public static void startShoppingDetail(Context context, String schemeId) {
		// schemeId is sent as a String under the literal key "schemeId".
		Intent intent = new Intent();
		intent.putExtra("schemeId", schemeId);
		intent.setClass(context, ProcurementDetailActivity.class);
		context.startActivity(intent);
	}

	// 办事处查询
	public static void startLocationDetail(Context context, int branchType) {
		// With CLEAR_TOP, if ChannelLocationActivity is already in the task, the activities above
		// it are closed instead of a second copy being stacked; branchType travels under
		// "showType".
		Intent intent = new Intent();
		intent.setClass(context, ChannelLocationActivity.class);
		intent.putExtra("showType", branchType);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	// 附近服务渠道列表
	public static void startChannel(Context context, String location) {
		// The location string travels under Const.INTENT_EXTRA_JSON_DATA ("json_data"); CLEAR_TOP
		// keeps a single ChannelActivity in the task.
		Intent intent = new Intent();
		intent.putExtra(INTENT_EXTRA_JSON_DATA, location);
		intent.setClass(context, ChannelActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	// 联系我们
	public static void startContactUs(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ContactUsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startVideoCalList(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, VideoCalListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * putSerializable accepts only a Serializable, so DeviceInfo must implement it for this to
	 * compile; NEW_TASK lets non-Activity contexts call this helper.
	 */
	public static void startCalProcess(Context context, DeviceInfo deviceInfo) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(BUNDLE_KEY_ADD_DEVICE_INFO, deviceInfo);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		intent.setClass(context, CalProcessActivity.class);
		context.startActivity(intent);
	}

	public static void startFeedback(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	public static void startFeedbackRecord(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FeedbackRecordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The record travels under "feedback_record" for FeedbackAnswerActivity to read.
	 */
	public static void startFeedbackAnswer(Context context, FeedbackRecord feedbackRecord) {
		Intent intent = new Intent();
		intent.setClass(context, FeedbackAnswerActivity.class);
		intent.putExtra("feedback_record", feedbackRecord);
		context.startActivity(intent);
	}

	public static void startSNQeury(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, TerminalSNQueryActivity.class);
		context.startActivity(intent);
	}

	/**
	 * CLEAR_TOP is shared with startServiceBranchList and startServiceChannel, so returning to one
	 * of these screens closes whatever was opened above it in the task.
	 */
	public static void startServiceBranchLocation(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ServiceBranchLocationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startServiceBranchList(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ServiceBranchDistActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Reuses the "extra_dist" key of startPurchaseChannel but sends no "type" value.
	 */
	public static void startServiceChannel(Context context, ChannelDist channelDist) {
		Intent intent = new Intent();
		intent.setClass(context, ServiceBranchChannelActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("extra_dist", channelDist);
		context.startActivity(intent);
	}

	public static void startImagePager(Context context, int imagePosition, ArrayList<String> imageUrls) {
		// The two-argument Intent constructor sets the target class at once, the same as new
		// Intent() followed by setClass in the helpers above.
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", imagePosition);
		context.startActivity(intent);
	}

	/**
	 *  直购产品信息比较
	 * @param list
	 */
	public static void startProdContrast(Context context,ArrayList<ProdBrief> list) {
		// The whole list goes under "contrastProdList" through putExtra's Serializable overload,
		// so every ProdBrief in it must be serializable when the intent is parcelled.
		Intent intent = new Intent(context,ProdContrastActivity.class);
		intent.putExtra("contrastProdList",list);
		context.startActivity(intent);
	}

	// 调用系统执行文本发送操作
	public static void startSendText(Context context,String content) {
		// createChooser shows the app picker every time, titled with R.string.send_to; the catch
		// logs instead of failing when startActivity throws, so the caller gets no sign that
		// nothing was sent.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT,content);
		sendIntent.setType("text/plain");
		try {
			context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.send_to)));
		}catch (Exception e){
			LOGGER.info("没有找到可以用于发送内容的组件："+e);
		}
	}

	/**
	 * The literal "url" is the same text as Const.BUNDLE_KEY_URL.
	 */
	public static void startSupportOnline(Context context,String url) {
		Intent intent = new Intent(context,OnlineActivity.class);
		intent.putExtra("url",url);
		context.startActivity(intent);
	}

	/**
	 * 解绑申请清单
	 * @param context
	 */
	public static void startUnbindApplyList(Context context) {
		Intent intent = new Intent(context,UnbindListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 申请解绑信息
	 * @param context
	 * @param unbindApplyId
	 * @param unbindApplyStatus
	 * @param unbindApplyExplain
	 */
	public static void startUnbindApply(Context context,String unbindApplyId, int unbindApplyStatus,String unbindApplyExplain) {
		// Status travels as an int, and the id and explanation as strings, each under a key named
		// like its parameter.
		Intent intent = new Intent(context,UnbindApplyActivity.class);
		intent.putExtra("unbindApplyId",unbindApplyId);
		intent.putExtra("unbindApplyStatus",unbindApplyStatus);
		intent.putExtra("unbindApplyExplain",unbindApplyExplain);
		context.startActivity(intent);
	}

	/**
	 * The literals "url" and "resid" match Const.BUNDLE_KEY_URL and BUNDLE_KEY_RESID, so
	 * ImageDetailActivity can read them through either form.
	 */
	public static void startPhotoDetail(Context context, String url,int resId){
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.putExtra("resid", resId);
		intent.setClass(context, ImageDetailActivity.class);
		context.startActivity(intent);
	}
}
