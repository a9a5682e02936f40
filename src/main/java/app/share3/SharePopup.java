/*
 * Shows a bottom sheet of share targets over a dimmed activity and routes each tap to WeChat or
 * QQ. The constructor inflates the layout, builds the popup and wires the five buttons to onClick,
 * so show can be called right after construction. show dims the window to 0.5 alpha, and
 * PopupDismissListener restores 1.0 whenever the popup closes. Each button dismisses the popup
 * before starting its share.
 */
package app.share3;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ui.callbacks.toast.ToastUtils;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;

public class SharePopup implements View.OnClickListener {
    public Activity activity;
    public WeChatShareHelper wxShare;
    public QqShareManager qqShare;
    public View contentView;
    public PopupWindow popupWindow;
    public IUiListener qqListener;
    public boolean timeline;

    public SharePopup(Activity activity, WeChatShareHelper wxShare, QqShareManager qqShare, String sharePicPath) {
        this.activity = activity;
        this.wxShare = wxShare;
        this.qqShare = qqShare;
        qqListener = new QqShareListener(this);
        initPopup();
        bindClicks();
    }

    public static void dimWindow(SharePopup popup, Activity activity, float f) {
        popup.setWindowAlpha(activity, f);

    }

    public static Activity getActivity(SharePopup sharePopup) {
        return sharePopup.activity;
    }

    public final void initPopup() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        // Full-screen and focusable, with outside touches allowed. A background drawable must be
        // set for outside touches and the back key to dismiss a PopupWindow on older platform
        // versions.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }
    /**
     * Changes to the object returned by getAttributes take effect only once setAttributes writes
     * it back. The dim-behind flag is added on every call, including the 1.0 reset.
     */
    public final void setWindowAlpha(Activity activity, float f) {
        WindowManager.LayoutParams attributes = activity.getWindow()
                .getAttributes();
        attributes.alpha = f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Relies on initPopup having run first; before that, contentView is null.
     */
    public final void bindClicks() {
        LinearLayout llCancel = (LinearLayout) contentView.findViewById(R.id.ll_share_cancel);
        LinearLayout llWeChat = (LinearLayout) contentView.findViewById(R.id.ll_share_wechat);
        LinearLayout llTimeline = (LinearLayout) contentView.findViewById(R.id.ll_share_timeline);
        LinearLayout llQQ = (LinearLayout) contentView.findViewById(R.id.ll_share_qq);
        LinearLayout llQZone = (LinearLayout) contentView.findViewById(R.id.ll_share_qzone);
        llWeChat.setOnClickListener(this);
        llTimeline.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llQZone.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    public void show() {
        setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.ll_share_wechat:
                popupWindow.dismiss();
                // WeChat is called only when its app is installed; otherwise a toast is shown.
                // When the timeline field is true, the thumbnail is downloaded from the image URL
                // off the main thread. Otherwise the local file is read synchronously. The false
                // argument targets a chat session.
                if (wxShare.getApi().isWXAppInstalled()) {
                    if (timeline) {
                        wxShare.shareWebpageAsync(false);
                    } else {
                        wxShare.shareWebpage(false);
                    }
                } else {
                    ToastUtils.show("");
                }
                break;
            case R.id.ll_share_timeline:
                popupWindow.dismiss();
                // Same as the chat case, except the argument true targets Moments. The timeline
                // field picks the thumbnail source, and the argument picks the scene.
                if (wxShare.getApi().isWXAppInstalled()) {
                    if (timeline) {
                        wxShare.shareWebpageAsync(true);
                    } else {
                        wxShare.shareWebpage(true);
                    }
                } else {
                    ToastUtils.show("");
                }
                break;
            case R.id.ll_share_qq:
                popupWindow.dismiss();
                // Both QQ targets use the one listener made in the constructor, so both show the
                // same toasts.
                qqShare.shareToQQ(activity, qqListener);
                break;
            case R.id.ll_share_qzone:
                popupWindow.dismiss();
                qqShare.shareToQzone(activity, qqListener);
                break;
            case R.id.ll_share_cancel:
                popupWindow.dismiss();
                break;
        }
        // Reports the click to the analytics helper after the branch runs, for every button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 为 true 时微信分享从图片地址加载缩略图,否则使用本地缩略图
     */
    public void setTimeline(boolean timeline) {
        this.timeline = timeline;
    }
}
