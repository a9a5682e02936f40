/*
 * Base activity that builds a modal loading dialog with a frame animation, registers with an event
 * bus and keeps RxJava disposables for teardown. onCreate registers with the bus, then builds the
 * dialog and a new CompositeDisposable. The dialog methods therefore work only after onCreate has
 * run, because loadingDialog, loadingText and loadingAnimation are null before then. onDestroy
 * closes the dialog, disposes the single subscription and the composite, and then unregisters from
 * the bus.
 */
package com.dalsabex.base.mvc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalsabex.base.R;
import com.dalsabex.base.mvbase.BaseSupportActivity;
import app.task.BackKeyListener;
import app.task.DismissListener;
import app.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 应用相关用途的基类
 *
 * @deprecated 推荐使用 {@link BaseSupportActivity}
 */
@Deprecated
public class NewBaseActivity extends BaseSupportActivity  {
	
	/**
	 * Subscriptions added here are disposed together in onDestroy.
	 */
	public CompositeDisposable disposable;
	
	/**
	 * A single subscription, disposed in onDestroy if it is set and still active.
	 */
	public Disposable subscription;
	/**
	 * 数据加载动画图片
	 */
	public ImageView loadingImage;
	
	public static ImageView getLoadingImage(NewBaseActivity activity) {
		return activity.loadingImage;
	}
	
	/**
	 * 加载文字
	 */
	public TextView loadingText;
	
	/**
	 * 数据加载动画
	 */
	public AnimationDrawable loadingAnimation;
	
	public static AnimationDrawable getLoadingAnimation(NewBaseActivity activity) {
		return activity.loadingAnimation;
	}
	
	/**
	 * 数据加载到动画对话框
	 */
	public AlertDialog loadingDialog;
	
	
	/**
	 * 初始化加载数据动画对话框
	 */
	public final void createLoadingDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.page_loading_dialog);
		// The dialog cannot be cancelled by the back key or by touching outside it. Key events go
		// to the listener set below.
		builder.setCancelable(false);
		View rootView = LayoutInflater.from(this).inflate(R.layout.default_loading_on_dialog, null);
		builder.setView(rootView);
		loadingImage = (ImageView) rootView.findViewById(R.id.img_page_loading);
		loadingText = (TextView) rootView.findViewById(R.id.tv_loading_text);
		// The cast needs the layout's image view to hold an AnimationDrawable; any other drawable
		// throws ClassCastException.
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		loadingDialog = builder.create();
		Window window = loadingDialog.getWindow();
		// The light status bar flag exists only from API 23 onward, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//Android M的下
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			//状态栏字体颜色变深
		}
		window.setWindowAnimations(R.style.page_loading_dialog_anim);
		loadingDialog.setOnKeyListener(new BackKeyListener(this));
		loadingDialog.setOnDismissListener(new DismissListener(this));
	}
	
	
	/**
	 * 关闭加载数据动画
	 */
	public void dismissLoadingDialog() {
		loadingDialog.dismiss();
	}
	
	/**
	 * 打开加载数据动画对话框
	 */
	public void showLoadingDialog() {
		// The animation starts only after the dialog is shown. Dismissing the dialog does not stop
		// it here.
		loadingDialog.show();
		loadingAnimation.start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().registerSafe(this);
		createLoadingDialog();
		disposable = new CompositeDisposable();
		
	}
	
	@Override
	public void onDestroy() {
		// Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		EventBus.getInstance().unregister(this);
	}
	
	@Subscribe
	public void onTest(Object o) {
	
	}
	
	/**
	 * 设置加载文字
	 *
	 * @param msg 需要显示的信息
	 */
	public void showLoadingMessage(String msg) {
		// The text stays on the shared dialog, so later plain showLoadingDialog calls still show
		// this message until it is changed.
		loadingText.setText(msg);
		showLoadingDialog();
	}
	
	/**
	 * 打开另一个 Activity
	 */
	public void openActivity(Activity activity, Class targetActivity) {
		// The passed activity is used only as the Intent's context; the launch itself always runs
		// through this activity.
		Intent intent = new Intent(activity, targetActivity);
		startActivity(intent);
	}
}
