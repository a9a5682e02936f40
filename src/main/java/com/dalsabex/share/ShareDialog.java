package com.dalsabex.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsabex.share.sharektx.ShareData;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import app.share3.QqShareManager;
import app.share3.ShareContent;
import app.share3.ShareParams;
import app.share3.WeChatShareHelper;

/**
 * Bottom sheet that shares one web page to WeChat friends, WeChat moments, QQ or QQ zone. The
 * page is set with initShareWebPageContent; the optional listener hears which target was chosen.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface ShareClickListener {
        void onWeChatShare(ShareData shareData);

        void onQQShare(ShareData shareData);

        void onWeChatMomentsShare(ShareData shareData);

        void onQQZoneShare(ShareData shareData);
    }

    private static final String[] TARGETS = {"微信好友", "朋友圈", "QQ", "QQ空间"};

    private final ShareClickListener listener;
    private ShareData shareData = new ShareData(null, null, null, null);

    public ShareDialog(Context context) {
        this(context, null);
    }

    public ShareDialog(Context context, ShareClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < TARGETS.length; i++) {
            TextView target = new TextView(context);
            target.setText(TARGETS[i]);
            target.setTag(i);
            target.setGravity(Gravity.CENTER);
            target.setPadding(0, 48, 0, 48);
            target.setOnClickListener(this);
            row.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 36, 0, 36);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void initShareWebPageContent(String url, String title, String description, String imageUrl) {
        shareData = new ShareData(url, title, description, imageUrl);
    }

    public ShareData getShareData() {
        return shareData;
    }

    @Override
    public void onClick(View v) {
        switch ((Integer) v.getTag()) {
            case 0:
                shareToWx();
                break;
            case 1:
                shareToWxLine();
                break;
            case 2:
                shareToQQ();
                break;
            default:
                shareToQQZone();
                break;
        }
    }

    public void shareToWx() {
        shareToWeChat(false);
        if (listener != null) listener.onWeChatShare(shareData);
    }

    public void shareToWxLine() {
        shareToWeChat(true);
        if (listener != null) listener.onWeChatMomentsShare(shareData);
    }

    public void shareToQQ() {
        QqShareManager manager = qqShare();
        if (manager != null) manager.shareToQQ((Activity) getOwnerActivity(), QQ_LISTENER);
        if (listener != null) listener.onQQShare(shareData);
        dismiss();
    }

    public void shareToQQZone() {
        QqShareManager manager = qqShare();
        if (manager != null) manager.shareToQzone((Activity) getOwnerActivity(), QQ_LISTENER);
        if (listener != null) listener.onQQZoneShare(shareData);
        dismiss();
    }

    private void shareToWeChat(boolean timeline) {
        ShareContent content = new ShareContent();
        content.setWebpageUrl(shareData.getUrl());
        content.setTitle(shareData.getTitle());
        content.setDescription(shareData.getDescription());
        content.setImageUrl(shareData.getImageUrl());
        new WeChatShareHelper(getContext(), content).shareWebpageAsync(timeline);
        dismiss();
    }

    private QqShareManager qqShare() {
        Context context = getContext();
        if (!(context instanceof Activity)) return null;
        setOwnerActivity((Activity) context);
        ShareParams params = new ShareParams();
        params.setTitle(shareData.getTitle());
        params.setTargetUrl(shareData.getUrl());
        params.setSummary(shareData.getDescription());
        ArrayList<String> images = new ArrayList<>();
        if (shareData.getImageUrl() != null) images.add(shareData.getImageUrl());
        params.imageUrls = images;
        return new QqShareManager(context, params);
    }

    private static final IUiListener QQ_LISTENER = new IUiListener() {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };
}
