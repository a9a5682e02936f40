/*
 * Bottom-anchored popup with four share targets (WeChat chat, WeChat timeline, QQ and QZone) that
 * forwards each tap to the WXController or QQController it was given. Both constructors store the
 * controllers and a QQ result listener, then inflate the layout and wire the click handlers, so
 * show can be called right after construction. The three-argument constructor supplies a listener
 * that only writes debug logs.
 */
package com.hikvision.security.support.share;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class SharePopupWindow implements View.OnClickListener {


    private Activity mActivity;
    private View view;
    private TextView tvWX;
    private TextView tvTimeline;
    private TextView tvQQ;
    private TextView tvQQZone;
    private PopupWindow popupWindow;
    private WXController wxController;
    private QQController qqController;
    /**
     * Receives the error, complete and cancel callbacks of QQ and QZone shares.
     */
    private IUiListener uiListener;

    private Logger LOGGER = Logger.getLogger(SharePopupWindow.class);


    public SharePopupWindow(Activity activity,
                            WXController wxController,
                            QQController qqController) {
        this.mActivity = activity;
        this.wxController = wxController;
        this.qqController = qqController;
        this.uiListener = new IUiListener() {
            @Override
            public void onError(UiError uiError) {
                LOGGER.debug("QQ分享-onError", uiError.errorMessage);
            }

            @Override
            public void onComplete(Object o) {
                LOGGER.debug("QQ分享-onComplete");

            }

            @Override
            public void onCancel() {
                LOGGER.debug("QQ分享-onCancel");
            }
        };
        // init must run before initView, since initView looks up the buttons inside the view that
        // init inflates.
        init();
        initView();
    }

    public SharePopupWindow(Activity activity,
                            WXController wxController,
                            QQController qqController, IUiListener uiListener) {
        this.mActivity = activity;
        this.wxController = wxController;
        this.qqController = qqController;
        this.uiListener = uiListener;
        init();
        initView();
    }

    private void init() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.share_popup, null);
        view.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
        view.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.down_in));

        popupWindow = new PopupWindow(view,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable together with a non-null background lets taps outside the popup and the back
        // key dismiss it; older Android versions ignore outside touches when no background is set.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void initView() {
        tvWX = (TextView) view.findViewById(R.id.tv_weixin);
        tvTimeline = (TextView) view.findViewById(R.id.tv_timeline);
        tvQQ = (TextView) view.findViewById(R.id.tv_qq);
        tvQQZone = (TextView) view.findViewById(R.id.tv_qq_zone);
        tvWX.setOnClickListener(this);
        tvTimeline.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvQQZone.setOnClickListener(this);
    }

    public void show() {
        // The decor view only supplies the window; Gravity.BOTTOM with offsets 0,0 places the
        // full-width popup flush with the screen bottom.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    @Override
    public void onClick(View view) {
        // Both WeChat buttons send the same web page share and differ only in the timeline flag.
        switch (view.getId()) {
            case R.id.tv_weixin:
                wxController.wxWebPageWithLocal(false);
                break;

            case R.id.tv_timeline:
                wxController.wxWebPageWithLocal(true);
                break;

            // QQ targets take the hosting activity and the stored listener.
            case R.id.tv_qq:
                qqController.shareToQQ(mActivity, uiListener);
                break;

            case R.id.tv_qq_zone:
                qqController.shareToZone(mActivity, uiListener);
                break;

            default:
                break;

        }
    }

}
