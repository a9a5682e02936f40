/*
 * Creates a Tencent instance for the QQ app id and shares one QQShareContent through it: shareToQQ
 * sends bundle(false) with at most the first image URL, and shareToZone sends bundle(true) with
 * the whole image list.
 */
package com.hikvision.security.support.share;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQController {
    private Tencent mTencent;
    private Context mContext;
    private QQShareContent qqShareContent;

    public QQController(Context context, QQShareContent shareContent) {
        mTencent = Tencent.createInstance(ShareConfig.APP_ID_QQ, context);
        mContext = context;
        qqShareContent = shareContent;
    }

    public void shareToQQ(Activity activity, IUiListener iUIListener) {
        mTencent.shareToQQ(activity, qqShareContent.bundle(false), iUIListener);
    }

    public void shareToZone(Activity activity, IUiListener iUIListener) {
        mTencent.shareToQzone(activity, qqShareContent.bundle(true), iUIListener);
    }
}
