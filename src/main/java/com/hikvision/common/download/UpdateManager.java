package com.hikvision.common.download;

import android.content.Context;
import android.content.Intent;

import com.hikvision.common.enums.UpdateApkType;

/**
 * 在线版本更新控制器。
 * <p>负责控制在线版本更新服务，从开启、停止到用户按钮点击反馈通知服务，
 * 都通过此类来完成。
 * </p>
 * 
 * @see OnNotAgainDisplayCheckedChangeListener
 * @see OnVersionUpdateListener
 * @see OnVersionUpdateClickListener
 * 
 * */
public class UpdateManager {
	
	/**是否显示检测更新提示*/
	private boolean isshowcheckprompt;
	/**加载遮罩层样式*/
	private int maskloadingtheme;
	/**加载遮罩层背景*/
	private int maskloadingbackground;
	/**加载遮罩层加载动画*/
	private int maskloadinganimation;
	/**服务请求资源路径*/
	private String requesturl;
	/**应用程序版本标识号*/
	private int appversioncode;
	/**对话框标题部分背景*/
	private int dialogtitlebackground;
	/**对话框内容部分背景*/
	private int dialogcontentbackground;
	/**对话框按钮部分背景*/
	private int dialogbuttonsbackground;
	/**APK更新包名称*/
	private String updateapkname;
	/**APK更新包保存到SD卡目录*/
	private String savesdcarddirectory;
	/**下载APK更新包进度条样式*/
	private int updatepgbarlayoutid;
	/**APK更新类型*/
	private int apkupdatetype;
	/**是否启动闪屏检测*/
	private boolean issplashcheck = false;
	/**对话框内容部分底部布局*/
	private int contentbottomlayout = 0;
	/**“不再提示”复选框控件id*/
	private int notagaindisplaycheckboxid = 0;
	/**是否不再提醒更新*/
	private boolean isnotagainremindupdate = false;
	
	/**
	 * 设置是否显示检测更新提示。
	 * 
	 * @param isshow true表示显示检测更新提示，否则为false
	 * 
	 * @see UpdateManager
	 * */
	public void setCheckUpdatePrompt(boolean isshow){
		isshowcheckprompt = isshow;
	}
	
	/**
	 * 设置加载遮罩层样式。
	 * 
	 * @param resid	信息框样式资源ID
	 * 
	 * @see UpdateManager
	 * */
	public void setLoadingTheme(int resid){
		maskloadingtheme = resid;
	}
	
	/**
	 * 设置加载遮罩层背景。
	 * 
	 * @param resid
	 * 		信息框颜色资源ID
	 * 
	 * @see UpdateManager
	 * */
	public void setLoadingBackground(int resid){
		maskloadingbackground = resid;
	}
	
	/**
	 * 设置加载遮罩层加载动画。
	 * 
	 * @param resid
	 * 		动画资源ID
	 * @see UpdateManager
	 * */
	public void setLoadingAnimation(int resid){
		maskloadinganimation = resid;
	}
	
	/**
	 * 设置服务请求资源路径。
	 * 
	 * @param url	资源路径
	 * 
	 * @see UpdateManager
	 * */
	public void setRequestUrl(String url){
		requesturl = url;
	}
	
	/**
	 * 设置应用程序版本标识号。
	 * 
	 * @param vcode	版本标识号
	 * 
	 * @see UpdateManager
	 * */
	public void setApplicationVersionCode(int vcode){
		appversioncode = vcode;
	}
	
	/**
	 * 设置更新APK对话框标题部分背景。
	 * 
	 * @param resid
	 * 		图片资源ID
	 * @see UpdateManager
	 * */
	public void setDialogTitleBackground(int resid){
		dialogtitlebackground = resid;
	}
	
	/**
	 * 设置更新APK对话框内容部分背景。
	 * 
	 * @param resid
	 * 		图片资源ID
	 * @see UpdateManager
	 * */
	public void setDialogContentBackground(int resid){
		dialogcontentbackground = resid;
	}
	
	/**
	 * 设置更新APK对话框按钮部分背景。
	 * 
	 * @param resid
	 * 		图片资源ID
	 * @see UpdateManager
	 * */
	public void setDialogButtonsBackground(int resid){
		dialogbuttonsbackground = resid;
	}
	
	/**
	 * 设置APK更新包名称。
	 * 
	 * @param apkname	APK更新包名
	 * 
	 * @see UpdateManager
	 * */
	public void setUpdateApkName(String apkname){
		updateapkname = apkname;
	}
	
	/**
	 * 设置APK更新包保存到SD卡目录。
	 * 
	 * @param directory	SD卡目录
	 * 
	 * @see UpdateManager
	 * */
	public void setSaveSdCardDirectory(String directory){
		savesdcarddirectory = directory;
	}
	
	/**
	 * 设置下载APK更新包进度条样式。
	 * 
	 * @param resid
	 * 		进度条样式资源ID
	 * 
	 * @see UpdateManager
	 * */
	public void setProgressBarLayoutId(int resid){
		updatepgbarlayoutid = resid;
	}
	
	/**
	 * 设置APK更新类型。
	 * 
	 * @param type
	 * 		当前APK更新类型
	 * @see UpdateApkType
	 * @see UpdateManager
	 * 
	 * */
	public void setApkUpdateType(UpdateApkType type){
		// A null type throws NullPointerException here, before any field changes.
		this.apkupdatetype = type.getValue();
	}
	
	/**
	 * 设置启动闪屏检测是否打开。
	 * 
	 * @param flag	true表示打开，否则为false
	 * 
	 * @see UpdateManager
	 * */
	public void setIsSplashCheck(boolean flag){
		issplashcheck = flag;
	}
	
	/**
	 * 设置更新对话框内容底部的布局。
	 * 
	 * @param resid
	 * 		底部布局ID
	 * 
	 * @see UpdateManager
	 * */
	public void setContentBottomLayout(int resid){
		contentbottomlayout = resid;
	}
	
	/**
	 * 设置复选框组件的id（它是内嵌在对话框内容布局底部的复选框组件）。
	 * 
	 * @param resid
	 * 		复选框组件ID
	 * 
	 * @see UpdateManager
	 * */
	public void setNotAgainDisplayCheckboxId(int resid){
		notagaindisplaycheckboxid = resid;
	}
	
	/**
	 * 设置是否不再提醒更新。
	 * 
	 * @param flag
	 * 		是否不再提醒更新
	 * 
	 * @see UpdateManager
	 * */
	public void setIsNotAgainRemindUpdate(boolean flag){
		isnotagainremindupdate = flag;
	}
	
	/**
	 * 启用更新服务。
	 * <p>此方法会在{@link Context#startService(Intent)}的基础上再次封装，以便更加一目了然
	 * </p>
	 * @param context	Activity的上下文对象
	 * @param isautoupdate 指定启用更新服务的是否为自动更新，否则为普通的在线检测更新
	 * 
	 * @see UpdateManager
	 * */
	public void start(Context context,boolean isautoupdate){
		// The service reads its settings only from this intent's extras, so every field must be
		// copied here; a setter called after start has no effect until start is called again.
		Intent _intent = new Intent(context,UpdateService.class);
		// The context and the three listeners are held in static fields of UpdateService, so they
		// are shared by every UpdateManager instance and the last one set wins.
		UpdateService.currcontext = context;
		_intent.putExtra(UpdateConst.IS_SHOW_CHECK_UPDATE_PROMPT_KEY,isshowcheckprompt);
		_intent.putExtra(UpdateConst.MASK_LOADING_THEME_KEY,maskloadingtheme);
		_intent.putExtra(UpdateConst.MASK_LOADING_BACKGROUND_KEY,maskloadingbackground);
		_intent.putExtra(UpdateConst.MASK_LOADING_ANIMATION_KEY, maskloadinganimation);
		_intent.putExtra(UpdateConst.REQUEST_APPLICATION_URL_KEY,requesturl);
		_intent.putExtra(UpdateConst.APPLICATION_VERSION_CODE_KEY,appversioncode);
		_intent.putExtra(UpdateConst.DIALOG_TITLE_BACKGROUND_KEY,dialogtitlebackground);
		_intent.putExtra(UpdateConst.DIALOG_CONTENT_BACKGROUND_KEY,dialogcontentbackground);
		_intent.putExtra(UpdateConst.DIALOG_BUTTONS_BACKGROUND_KEY,dialogbuttonsbackground);
		_intent.putExtra(UpdateConst.UPDATE_APK_NAME_KEY,updateapkname);
		_intent.putExtra(UpdateConst.SAVE_SDCARD_DIRECTORY_KEY,savesdcarddirectory);
		_intent.putExtra(UpdateConst.PROGRESS_BAR_KEY,updatepgbarlayoutid);
		// Unlike the other extras, this flag comes from the argument rather than a field, so each
		// start call chooses between auto update and plain checking.
		_intent.putExtra(UpdateConst.IS_AUTO_UPDATE_KEY,isautoupdate);
		// The enum is stored as its int value because that is what the setter kept; if
		// setApkUpdateType was never called, 0 is sent.
		_intent.putExtra(UpdateConst.UPDATE_APK_TYPE_KEY, apkupdatetype);
		_intent.putExtra(UpdateConst.IS_SPLASH_CHECK_KEY,issplashcheck);
		// A value of 0 is sent when no bottom layout was set, as the field defaults to 0.
		_intent.putExtra(UpdateConst.DIALOG_CONTENT_BOTTOM_LAYOUT_KEY,contentbottomlayout);
		// Like the bottom layout, this id defaults to 0 when unset, and it is meant to name a
		// checkbox inside the layout given by setContentBottomLayout.
		_intent.putExtra(UpdateConst.NOT_AGAIN_DISPLAY_CHECKBOX_ID,notagaindisplaycheckboxid);
		_intent.putExtra(UpdateConst.IS_NOT_AGAIN_REMIND_UPDATE_KEY,isnotagainremindupdate);
		context.startService(_intent);
	}
	
	/**
	 * 关闭更新服务。
	 * <p>此方法会在{@link Context#stopService(Intent)}的基础上再次封装，以便更加一目了然
	 * </p>
	 * @param context	Activity的上下文对象
	 * 
	 * @see UpdateManager
	 * */
	public void stop(Context context){
		// stopService matches the service by component, so a fresh intent without extras is
		// enough.
		Intent _intent = new Intent(context,UpdateService.class);
		context.stopService(_intent);
		// The static context is cleared only after the stop request, so the stopping service can
		// still use it; the listeners stay set and carry over to the next start.
		UpdateService.currcontext = null;
	}
	
	/**
	 * 在线版本更新监听器。
	 * <p>此监听器思路见 {@link OnVersionUpdateListener} 类
	 * </p>
	 * 
	 * @param listener	版本更新监听器
	 * 
	 * @see OnVersionUpdateListener
	 * @see UpdateManager
	 * */
	public void setOnVersionUpdate(OnVersionUpdateListener listener){
		// This writes a static field, so the listener outlives this manager and is replaced by the
		// next call from any instance.
		UpdateService.vulistener = listener;
	}
	
	/**
	 * 不再显示复选框状态改变监听器。 
	 * <p>此监听器思路见 {@link OnNotAgainDisplayCheckedChangeListener} 类
	 * </p>
	 * 
	 * @param listener	不再显示复选框状态改变监听器
	 * 
	 * @see OnNotAgainDisplayCheckedChangeListener
	 * @see UpdateManager
	 * */
	public void setOnNotAgainDisplayCheckedChangeListener(OnNotAgainDisplayCheckedChangeListener listener){
		UpdateService.nadcclistener = listener;
	}
	
	/**
	 * 在线版本更新点击监听器。 
	 * <p>此监听器思路见 {@link OnVersionUpdateClickListener} 类
	 * </p>
	 * 
	 * @param listener	在线版本更新点击监听器
	 * 
	 * @see OnVersionUpdateClickListener
	 * @see UpdateManager
	 * */
	public void setOnVersionUpdateClickListener(OnVersionUpdateClickListener listener){
		UpdateService.vuclicklistener = listener;
	}
}
